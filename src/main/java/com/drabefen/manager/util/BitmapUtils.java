/*
 * Renders whiteboard shapes from WBGraphics objects onto an Android Bitmap. Each public draw
 * method reduces the shape's point list to a path or a bounding box. It then builds a Paint from
 * the shape's colour, width and style fields and draws through a new Canvas wrapped around the
 * given bitmap, which therefore must be mutable. Colours pass through
 * ColorUtils.cppColorToJavaColor, and the private helpers setWBLineStyle and setWBFillMode turn
 * style and fill codes into dash patterns and stroke or fill modes.
 */
package com.drabefen.manager.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.drabefen.nativeapi.adaptor.WBGraphics;

/**
 * 白板工具类，使用Android API 进行图片以及文字的绘制
 */

public class BitmapUtils {

    /**
     * Smooths the freehand stroke with quadratic curves: each point after the first uses the
     * previous point as the control point and ends at the integer midpoint of the two. For points
     * (0,0), (10,0), (10,10) this gives moveTo(0,0), then quadTo to (5,0), then quadTo via (10,0)
     * to (10,5).
     */
    public static void drawLine(android.graphics.Bitmap bitmap, WBGraphics.WBLineGraphics graphicsObj) {
        Path path = null;
        Point prePoint = null;
        for (Point point : graphicsObj.m_point) {
            if (path == null) {
                path = new Path();
                path.moveTo(point.x, point.y);
                prePoint = point;
            } else {
                path.quadTo(prePoint.x, prePoint.y, (prePoint.x + point.x) / 2, (prePoint.y + point.y) / 2);
                prePoint = point;
            }
        }
        // The curves stop at midpoints, so this straight segment carries the path on to the final
        // point itself.
        path.lineTo(prePoint.x, prePoint.y);
        Paint linePaint = new Paint();
        int color = (int)graphicsObj.m_point_color;
        linePaint.setColor(ColorUtils.cppColorToJavaColor(color));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(graphicsObj.m_point_width);
        linePaint.setAntiAlias(true);
        setWBLineStyle(graphicsObj.m_line_style, graphicsObj.m_point_width, linePaint);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawPath(path, linePaint);
    }

    /**
     * Same smoothing and styling as the two-argument drawLine, with an extra alpha override.
     */
    public static void drawLine(android.graphics.Bitmap bitmap, WBGraphics.WBLineGraphics graphicsObj, int transparent) {
        Path path = null;
        Point prePoint = null;
        for (Point point : graphicsObj.m_point) {
            if (path == null) {
                path = new Path();
                path.moveTo(point.x, point.y);
                prePoint = point;
            } else {
                path.quadTo(prePoint.x, prePoint.y, (prePoint.x + point.x) / 2, (prePoint.y + point.y) / 2);
                prePoint = point;
            }
        }
        path.lineTo(prePoint.x, prePoint.y);
        Paint linePaint = new Paint();
        int color = (int)graphicsObj.m_point_color;
        linePaint.setColor(ColorUtils.cppColorToJavaColor(color));
        // setColor also sets alpha from the colour, so setAlpha must come after it for transparent
        // (0 to 255) to take effect.
        linePaint.setAlpha(transparent);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(graphicsObj.m_point_width);
        linePaint.setAntiAlias(true);
        setWBLineStyle(graphicsObj.m_line_style, graphicsObj.m_point_width, linePaint);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawPath(path, linePaint);
    }

    /**
     * Joins the points with straight segments for the shaft, then adds a head that points along
     * the final segment.
     */
    public static void drawArrow(android.graphics.Bitmap bitmap, WBGraphics.WBArrowGraphics graphics) {
        Path path = null;
        Point nextToLast = null;
        Point last = null;
        for (Point point : graphics.m_point) {
            // nextToLast trails one point behind last, which gives the start of the final segment.
            // For the first point it is reset to that point itself.
            nextToLast = last;
            last = point;
            if (path == null) {
                path = new Path();
                path.moveTo(point.x, point.y);
                nextToLast = point;
            } else {
                path.lineTo(last.x, last.y);
            }
        }
        Paint arrowPaint = new Paint();
        int color = (int)graphics.m_point_color;
        arrowPaint.setColor(ColorUtils.cppColorToJavaColor(color));
        arrowPaint.setStyle(Paint.Style.STROKE);
        arrowPaint.setStrokeWidth(graphics.m_point_width);
        arrowPaint.setAntiAlias(true);
        setWBLineStyle(graphics.m_line_style, graphics.m_point_width, arrowPaint);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawPath(path, arrowPaint);
        // The head gets its own paint with no dash effect, so it stays an unbroken outline even
        // when the shaft is dashed.
        Paint p2 = new Paint();
        p2.setColor(ColorUtils.cppColorToJavaColor(color));
        p2.setStyle(Paint.Style.STROKE);
        p2.setStrokeWidth(graphics.m_point_width);
        p2.setAntiAlias(true);
        drawAL(canvas, p2, nextToLast.x, nextToLast.y, last.x, last.y);
    }

    /**
     * Draws a triangular head with its tip at (ex, ey), pointing along the vector from (sx, sy).
     * Its size is fixed by H and L in pixels and does not depend on the stroke width.
     */
    private static void drawAL(Canvas canvas, Paint p_arrow, int sx, int sy, int ex, int ey) {
        // H是箭头的高度,L是箭头底边的半宽
        double H = 8;
        double L = 3.5;
        int x3 = 0;
        int y3 = 0;
        int x4 = 0;
        int y4 = 0;
        // awrad is the half-angle at the tip, atan(3.5/8), about 0.41 rad, and arraow_len is the
        // side length, sqrt(76.25), about 8.73. For a segment pointing right, the rotated side
        // vectors come out as (8, 3.5) and (8, -3.5). The base corners therefore sit 8 pixels
        // behind the tip and 3.5 pixels to either side.
        double awrad = Math.atan(L / H);
        double arraow_len = Math.sqrt(L * L + H * H);
        double[] arrXY_1 = rotateVec(ex - sx, ey - sy, awrad, true, arraow_len);
        double[] arrXY_2 = rotateVec(ex - sx, ey - sy, -awrad, true, arraow_len);
        double x_3 = ex - arrXY_1[0];
        double y_3 = ey - arrXY_1[1];
        double x_4 = ex - arrXY_2[0];
        double y_4 = ey - arrXY_2[1];

        // intValue truncates toward zero, so each corner snaps to a whole pixel; with ey = 20, the
        // corner at 16.5 lands on 16.
        Double X3 = new Double(x_3);
        x3 = X3.intValue();
        Double Y3 = new Double(y_3);
        y3 = Y3.intValue();
        Double X4 = new Double(x_4);
        x4 = X4.intValue();
        Double Y4 = new Double(y_4);
        y4 = Y4.intValue();
        // 画箭头三角形
        Path triangle = new Path();
        triangle.moveTo(ex, ey);
        triangle.lineTo(x3, y3);
        triangle.lineTo(x4, y4);
        triangle.close();
        canvas.drawPath(triangle, p_arrow);
    }

    /**
     * Rotates (px, py) by ang radians with the 2D rotation matrix and, when isChLen is true,
     * rescales the result to length newLen. When isChLen is false, both returned entries stay 0.
     */
    private static double[] rotateVec(int px, int py, double ang, boolean isChLen, double newLen) {
        double mathstr[] = new double[2];
        double vx = px * Math.cos(ang) - py * Math.sin(ang);
        double vy = px * Math.sin(ang) + py * Math.cos(ang);
        if (isChLen) {
            double d = Math.sqrt(vx * vx + vy * vy);
            vx = vx / d * newLen;
            vy = vy / d * newLen;
            mathstr[0] = vx;
            mathstr[1] = vy;
        }
        return mathstr;
    }

    /**
     * Connects the points in their listed order and closes the path back to the first point, so
     * the outline follows the corners as listed.
     */
    public static void drawRect(android.graphics.Bitmap bitmap, WBGraphics.WBRectGraphics graphics) {
        Path path = null;
        for (Point point : graphics.m_point) {
            if (path == null) {
                path = new Path();
                path.moveTo(point.x, point.y);
            } else {
                path.lineTo(point.x, point.y);
            }
        }
        path.close();
        Paint rectPaint = new Paint();
        int color = (int)graphics.m_point_color;
        rectPaint.setColor(ColorUtils.cppColorToJavaColor(color));
        setWBLineStyle(graphics.m_line_style, graphics.m_point_width, rectPaint);
        setWBFillMode(graphics.m_fill_mode, rectPaint);
        rectPaint.setStrokeWidth(graphics.m_point_width);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawPath(path, rectPaint);
        // 填充部分
        if (graphics.m_fill_mode != WBGraphics.WBFillMode.WB_FILLMODE_FRAME.getValue()) {
            // Every fill mode except FRAME gets a second, solid pass in the brush colour. The dash
            // effect is cleared so the fill has no gaps. Because this pass is drawn after the
            // outline, it covers the inner half of the stroke for FRAMEBRUSH.
            PathEffect pathEffect = null;
            rectPaint.setPathEffect(pathEffect);
            rectPaint.setStyle(Paint.Style.FILL);
            rectPaint.setColor(ColorUtils.cppColorToJavaColor((int)graphics.m_brush_color));
            canvas = new Canvas(bitmap);
            canvas.drawPath(path, rectPaint);
        }
    }

    /**
     * The oval's frame is the bounding box of the points, with left and top at the smallest x and
     * y and right and bottom at the largest. Points (30,40) and (10,90) give the box from (10,40)
     * to (30,90).
     */
    public static void drawEllipse(android.graphics.Bitmap bitmap, WBGraphics.WBEllipseGraphics graphics) {
        int top = Integer.MAX_VALUE;
        int left = Integer.MAX_VALUE;
        int right = 0;
        int bottom = 0;
        for (Point point : graphics.m_point) {
            if (left >= point.x) {
                left = point.x;
            }
            if (top >= point.y) {
                top = point.y;
            }
            if (right <= point.x) {
                right = point.x;
            }
            if (bottom <= point.y) {
                bottom = point.y;
            }
        }
        Paint rectPaint = new Paint();
        rectPaint.setColor(ColorUtils.cppColorToJavaColor((int)graphics.m_point_color));
        setWBLineStyle(graphics.m_line_style, graphics.m_point_width, rectPaint);
        setWBFillMode(graphics.m_fill_mode, rectPaint);
        rectPaint.setStrokeWidth(graphics.m_point_width);
        RectF rect = new RectF(left, top, right, bottom);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawOval(rect, rectPaint);
        // 填充部分
        if (graphics.m_fill_mode != WBGraphics.WBFillMode.WB_FILLMODE_FRAME.getValue()) {
            // As in drawRect, a brush-colour fill pass follows for every mode except FRAME.
            PathEffect pathEffect = null;
            rectPaint.setPathEffect(pathEffect);
            rectPaint.setStyle(Paint.Style.FILL);
            rectPaint.setColor(ColorUtils.cppColorToJavaColor((int)graphics.m_brush_color));
            canvas = new Canvas(bitmap);
            canvas.drawOval(rect, rectPaint);
        }
    }

    /**
     * Uses the same bounding box as drawEllipse, with corner radii of twice the stroke width, so a
     * width of 3 gives radii of 6.
     */
    public static void drawRoundRect(android.graphics.Bitmap bitmap, WBGraphics.WBRoundRectGraphics graphics) {
        int top = Integer.MAX_VALUE;
        int left = Integer.MAX_VALUE;
        int right = 0;
        int bottom = 0;
        for (Point point : graphics.m_point) {
            if (left >= point.x) {
                left = point.x;
            }
            if (top >= point.y) {
                top = point.y;
            }
            if (right <= point.x) {
                right = point.x;
            }
            if (bottom <= point.y) {
                bottom = point.y;
            }
        }
        Paint rectPaint = new Paint();
        rectPaint.setColor(ColorUtils.cppColorToJavaColor((int)graphics.m_point_color));
        setWBLineStyle(graphics.m_line_style, graphics.m_point_width, rectPaint);
        setWBFillMode(graphics.m_fill_mode, rectPaint);
        rectPaint.setStrokeWidth(graphics.m_point_width);
        RectF rect = new RectF(left, top, right, bottom);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRoundRect(rect, graphics.m_point_width * 2, graphics.m_point_width * 2, rectPaint);
        // 填充部分
        if (graphics.m_fill_mode != WBGraphics.WBFillMode.WB_FILLMODE_FRAME.getValue()) {
            // The fill pass reuses the same rectangle and radii, so the fill lines up with the
            // outline.
            PathEffect pathEffect = null;
            rectPaint.setPathEffect(pathEffect);
            rectPaint.setStyle(Paint.Style.FILL);
            rectPaint.setColor(ColorUtils.cppColorToJavaColor((int)graphics.m_brush_color));
            canvas = new Canvas(bitmap);
            canvas.drawRoundRect(rect, graphics.m_point_width * 2, graphics.m_point_width * 2, rectPaint);
        }
    }

    /**
     * Stretches the whole image file into the points' bounding box. The file is looked up under
     * the app files folder, in a subfolder derived from m_file_guid. Nothing is drawn when the
     * file name's format is unsupported or when decoding returns null.
     */
    public static void drawPicture(android.graphics.Bitmap bitmap, WBGraphics.WBPictureGraphics graphics) {
        int top = Integer.MAX_VALUE;
        int left = Integer.MAX_VALUE;
        int right = 0;
        int bottom = 0;
        for (Point point : graphics.m_point) {
            if (left >= point.x) {
                left = point.x;
            }
            if (top >= point.y) {
                top = point.y;
            }
            if (right <= point.x) {
                right = point.x;
            }
            if (bottom <= point.y) {
                bottom = point.y;
            }
        }
        if (FileShareUtils.isSupportFormatByFileName(graphics.m_file_name)) {
            android.graphics.Bitmap temInBitmap = FileShareUtils.decodeSampledBitmapFromFile(MeetingConstants.WHITE_BOARD_PICTURE_FOLDER_PATH + FileShareUtils.changeFileGuidForPath(graphics.m_file_guid) + "/" + graphics.m_file_name);
            if (temInBitmap == null) {
                return;
            }
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(temInBitmap, null, new Rect(left, top, right, bottom), new Paint());
        }
    }

    /**
     * Wraps lines at the box width (right minus left) and draws from the box's top-left corner.
     * bottom is not used, so extra lines run below the box.
     */
    public static void drawText(Bitmap bitmap, WBGraphics.WBTextGraphics graphics) {
        int top = Integer.MAX_VALUE;
        int left = Integer.MAX_VALUE;
        int right = 0;
        int bottom = 0;
        for (Point point : graphics.m_point) {
            if (left >= point.x) {
                left = point.x;
            }
            if (top >= point.y) {
                top = point.y;
            }
            if (right <= point.x) {
                right = point.x;
            }
            if (bottom <= point.y) {
                bottom = point.y;
            }
        }
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(ColorUtils.cppColorToJavaColor((int) graphics.m_text_color));
        textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, getTextStyle(graphics.m_text_font)));
        textPaint.setUnderlineText(graphics.m_text_font.lfUnderline != 0);
        // lfHeight may be negative, so its magnitude is used as the text size in pixels.
        textPaint.setTextSize(Math.abs(graphics.m_text_font.lfHeight));
        StaticLayout staticLayout = new StaticLayout(graphics.m_text, textPaint, right - left
                , Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
        Canvas canvas = new Canvas(bitmap);
        // StaticLayout draws from the canvas origin, so the translation moves that origin to
        // (left, top), and save and restore bracket the move.
        canvas.save();
        canvas.translate(left, top);
        staticLayout.draw(canvas);
        canvas.restore();
    }

    /**
     * 根据风格，设置绘制线条实线虚线类型
     * @param style
     * @param lineWidth
     * @param pathEffect
     */
    private static void setWBLineStyle(int style, int lineWidth, Paint pathEffect) {
        // Dashes are four times the line width and dots equal to it. For a width of 2, DASH gives
        // on/off lengths {8,8}, DOT gives {2,2}, DASHDOT gives {8,2,2,2} and DASHDOTDOT gives
        // {8,2,2,2,2,2}. SOLID and unknown codes add no effect.
        int m_dashWidth = 4 * lineWidth;
        int m_dotWidth = lineWidth;
        if (style == WBGraphics.WBLineStyle.WB_LINESTYLE_SOLID.getValue()) {

        }
        if (style == WBGraphics.WBLineStyle.WB_LINESTYLE_DASH.getValue()) {
            PathEffect effects = new DashPathEffect(new float[] { m_dashWidth,
                    m_dashWidth }, 0);
            pathEffect.setPathEffect(effects);
        }
        if (style == WBGraphics.WBLineStyle.WB_LINESTYLE_DOT.getValue()) {
            PathEffect effects = new DashPathEffect(new float[] { m_dotWidth,
                    m_dotWidth }, 0);
            pathEffect.setPathEffect(effects);
        }
        if (style == WBGraphics.WBLineStyle.WB_LINESTYLE_DASHDOT.getValue()) {
            PathEffect effects = new DashPathEffect(new float[] { m_dashWidth,
                    m_dotWidth, m_dotWidth, m_dotWidth }, 0);
            pathEffect.setPathEffect(effects);
        }
        if (style == WBGraphics.WBLineStyle.WB_LINESTYLE_DASHDOTDOT.getValue()) {
            PathEffect effects = new DashPathEffect(new float[] { m_dashWidth,
                    m_dotWidth, m_dotWidth, m_dotWidth, m_dotWidth, m_dotWidth }, 0);
            pathEffect.setPathEffect(effects);
        }
    }

    /**
     * 根据填充模式，设置绘制几何图形线条和填充
     * @param mode
     * @param paint
     */
    private static void setWBFillMode(int mode, Paint paint) {
        // FRAME and FRAMEBRUSH stroke the outline, and the callers add FRAMEBRUSH's fill in a
        // later pass. BRUSH fills. Any other code leaves the paint's style unchanged, which is
        // FILL for a new Paint.
        if (mode == WBGraphics.WBFillMode.WB_FILLMODE_FRAME.getValue() ||
                mode == WBGraphics.WBFillMode.WB_FILLMODE_FRAMEBRUSH.getValue()) {
            paint.setStyle(Paint.Style.STROKE);
        }
        if (mode == WBGraphics.WBFillMode.WB_FILLMODE_BRUSH.getValue()) {
            paint.setStyle(Paint.Style.FILL);
        }
    }

    /**
     * An lfItalic of 1 or more counts as italic, and a weight of at least FW_BOLD counts as bold.
     * Italic 1 with weight 400 gives ITALIC, and italic 1 with weight 700 gives BOLD_ITALIC.
     */
    private static int getTextStyle(WBGraphics.LOGFONT logfont) {
        int textStyle =  Typeface.NORMAL;
        if(logfont.lfItalic >= 1 && logfont.lfWeight >= FW_BOLD) {
            textStyle = Typeface.BOLD_ITALIC;
        } else if (logfont.lfItalic >= 1) {
            textStyle = Typeface.ITALIC;
        } else if (logfont.lfWeight >= FW_BOLD) {
            textStyle = Typeface.BOLD;
        }
        return textStyle;
    }

    private static final int FW_BOLD = 700;
}
