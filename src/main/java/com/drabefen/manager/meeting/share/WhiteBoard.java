/*
 * Holds one shared whiteboard document and renders its current page: the page background and every
 * stored shape are painted into an off-screen bitmap, and onDraw paints that bitmap into the view
 * through a scale and an offset, with any unfinished pencil stroke drawn on top. Three coordinate
 * spaces are in play: page coordinates from the document, bitmap coordinates (page divided by
 * inSampleSize), and view coordinates (bitmap times scale plus offsetX and offsetY). Touch input
 * runs willDraw, then drawing for each move, then drawed, which hands finished strokes or erased
 * ids to WhiteBoardModel. addGraphics and the remove methods edit a page's shape array directly
 * and do not redraw. setPwbData and setCurrentPage must run before anything is drawn, since
 * redrawBitmap and the touch methods read pwbData, wbPageData and bitmap.
 */
package com.drabefen.manager.meeting.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;

import com.drabefen.manager.util.BitmapUtils;
import com.drabefen.manager.util.ColorUtils;
import com.drabefen.manager.util.FileShareUtils;
import com.drabefen.manager.util.LogUtil;
import com.drabefen.manager.util.MeetingConstants;
import com.drabefen.nativeapi.adaptor.RoomWndState;
import com.drabefen.nativeapi.adaptor.WBData;
import com.drabefen.nativeapi.adaptor.WBGraphics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WhiteBoard extends BaseShareBean {
    /**
     * Document model whose m_document holds the page vector; every page lookup below scans
     * m_page_vector for a matching m_page_index.
     */
    protected WBData.PWBData pwbData;
    /**
     * Page currently shown; chosen by setCurrentPage and read by redrawBitmap and both eraser
     * paths.
     */
    protected WBData.WBPageData wbPageData;
    private int totalPage;
    private int currentPage;
    private String localPath;
    /**
     * Off-screen page image in bitmap coordinates; shapes are painted into it permanently, so it
     * is kept mutable.
     */
    private Bitmap bitmap;
    /**
     * Edge flags set by fitBitmapForRect and judgeOffset; a flag is true when the scaled bitmap
     * sits against, or was clamped to, that side of rect.
     */
    public boolean isBitmapDragTop;
    public boolean isBitmapDragBottom;
    public boolean isBitmapDragLeft;
    public boolean isBitmapDragRight;

    /**
     * Points of the pencil stroke being drawn, in bitmap coordinates; recreated by willDraw and
     * set to null by drawed.
     */
    private List<Point> pointList;
    /**
     * Stroke in progress; non-null only between a pencil willDraw and drawed, and only then does
     * onDraw paint the live stroke.
     */
    private WBGraphics.WBGraphicsObj wbGraphicsObj;
    /**
     * View rectangle last passed to onDraw; fitting, zoom limits and clamping all measure against
     * it, and it is passed back in each UpdateRect call.
     */
    private Rect rect;
    /**
     * Canvas last passed to onDraw; zoom reads its maximum bitmap size.
     */
    private Canvas canvas;
    /**
     * View position of the bitmap's top-left corner; together with scale, a bitmap point p lands
     * at p * scale + offset.
     */
    private int offsetX;
    private int offsetY;
    private float scale;
    /**
     * Finger positions from the previous pinch step; zoomByTwoFinger divides the new finger
     * distance by the distance between these.
     */
    private Point firstPoint;
    private Point secondPoint;
    /**
     * Divisor from page coordinates to bitmap coordinates: a 1920-wide page with a factor of 2
     * gives a 960-wide bitmap; points are divided by it when added locally and multiplied back
     * before a stroke is sent.
     */
    private double inSampleSize;
    protected int pictureLoadingCount;
    /**
     * Fill color for the blank bitmaps made by redrawBitmap; starts white.
     */
    protected int whiteBoardBackgroundColor;
    private String fileFormat;

    /**
     * Starts on page 1 of 1 at scale and sample factor 1, with id -1, the whiteboard data type,
     * and both pinch reference points at the origin.
     */
    public WhiteBoard() {
        pwbData = null;
        wbPageData = null;
        totalPage = 1;
        currentPage = 1;
        localPath = null;
        bitmap = null;
        isBitmapDragTop = false;
        isBitmapDragBottom = false;
        isBitmapDragLeft = false;
        isBitmapDragRight = false;
        pointList = new ArrayList<>();
        wbGraphicsObj = null;
        rect = null;
        canvas = null;
        offsetX = 0;
        offsetY = 0;
        scale = 1f;
        inSampleSize = 1d;
        pictureLoadingCount = 0;
        whiteBoardBackgroundColor = Color.WHITE;
        super.id = -1;
        super.type = RoomWndState.DataType.DATA_TYPE_WB;
        firstPoint = new Point(0,0);
        secondPoint = new Point(0,0);
    }

    /**
     * Keeps any title already set, takes the page count from the document, and derives
     * inSampleSize from the first page's size only, so every page is sampled by the same factor;
     * an empty page vector leaves the factor as it was.
     */
    protected void setPwbData(WBData.PWBData pwbData) {
        this.pwbData = pwbData;
        if (this.title == null) {
            this.title = pwbData.m_document.m_file_name;
        }
        setTotalPage(pwbData.m_document.m_page_count);

        if (this.pwbData.m_document.m_page_vector != null && this.pwbData.m_document.m_page_vector.length > 0) {
            final WBData.WBPageData aFirstPage = this.pwbData.m_document.m_page_vector[0];
            this.inSampleSize = FileShareUtils.calculateInSampleSize(aFirstPage.m_page_size.cx, aFirstPage.m_page_size.cy);
        }
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Stores the number, then finds the page whose m_page_index equals it and rebuilds the bitmap
     * for it; if no page matches or no document is set, wbPageData and the bitmap stay as they
     * were.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;

        if (null != this.pwbData) {
            for (WBData.WBPageData aPageData : this.pwbData.m_document.m_page_vector) {
                if (aPageData.m_page_index == currentPage) {
                    this.wbPageData = aPageData;
                    redrawBitmap();
                    return;
                }
            }
        }
    }

    public void setLocalPath(String localPath) { this.localPath = localPath; }

    public String getFileFormat() {
        return fileFormat;
    }

    public void setFileFormat(String fileFormat) {
        this.fileFormat = fileFormat;
    }

    // view,webView  自己的canvas
    public void onDraw(Canvas canvas, Matrix matrix, Rect rect) {
        // Paints the page bitmap through the caller's matrix, which is changed in place: postScale
        // then postTranslate give view = bitmap * scale + offset, the same mapping
        // drawViewGraphics and the touch methods use. The fit is recomputed only when rect's size
        // changes, so pan and zoom survive repaints at the same size. Nothing is drawn while no
        // bitmap exists.
        if (null != this.bitmap) {
            if (this.canvas != canvas) {
                this.canvas = canvas;
            }

            if (this.rect == null || this.rect.width() != rect.width() || this.rect.height() != rect.height()) {
                this.rect = rect;
                fitBitmapForRect();
            }

            final Paint paint = new Paint();
            matrix.postScale(scale, scale);
            matrix.postTranslate(offsetX, offsetY);
            canvas.drawBitmap(bitmap, matrix, paint);

            //针对笔的特殊处理
            if (this.wbGraphicsObj != null) {
                drawViewGraphics(canvas, matrix, paint);
            }
        }
    }

    /**
     * Draws the unfinished pencil stroke straight onto the view canvas instead of into the bitmap,
     * mapping each stored bitmap point to view space and scaling the pen width by scale as well.
     */
    private void drawViewGraphics(Canvas canvas, Matrix matrix, Paint paint) {
        if (wbGraphicsObj.m_obj_type == WBGraphics.WBObjectType.WB_OBJECT_TYPE_PENCIL.getValue()) {
            final WBGraphics.WBPencilGraphics wbPencilGraphics = (WBGraphics.WBPencilGraphics) this.wbGraphicsObj;

            if (this.pointList != null) {
                Point lastAdjustPoint = null;
                Path path = null;

                for (final Point point : this.pointList) {
                    final Point adjustPoint = new Point((int) (point.x * scale + offsetX), (int) (point.y * scale + offsetY));
                    if (path == null) {
                        path = new Path();
                        path.moveTo(adjustPoint.x, adjustPoint.y);
                        lastAdjustPoint = adjustPoint;
                    } else {
                        // Each point acts as a quadratic control point ending halfway to the next,
                        // which smooths corners: points (0,0), (10,0), (20,10) at scale 1 and
                        // offset 0 give moveTo(0,0), quadTo(0,0,5,0), quadTo(10,0,15,5), and the
                        // lineTo below finishes at (20,10).
                        path.quadTo(lastAdjustPoint.x , lastAdjustPoint.y , (lastAdjustPoint.x + adjustPoint.x) / 2, (lastAdjustPoint.y + adjustPoint.y) / 2);
                        lastAdjustPoint = adjustPoint;
                    }
                }

                path.lineTo(lastAdjustPoint.x, lastAdjustPoint.y);

                // The stored color is in the native format, so it is converted back for the
                // Android paint; this paint is the same object used for the bitmap in onDraw.
                paint.setColor(ColorUtils.cppColorToJavaColor((int) wbPencilGraphics.m_point_color));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(wbPencilGraphics.m_point_width * scale);

                canvas.drawPath(path, paint);
            }
        }
    }

    /**
     * Rebuilds the bitmap of wbPageData from scratch, so wbPageData must already be set. With a
     * background and no localPath, an unsupported file name gets a blank page-sized canvas, a
     * supported one is decoded from the whiteboard picture folder under the document guid, and an
     * unknown page size falls back to a blank 1280 by 720; a set localPath is decoded directly
     * instead. Without a background a blank canvas is made. Every stored shape is then painted in
     * list order.
     */
    public void redrawBitmap() {
        // The old size is kept so the fit is redone only when the new bitmap's dimensions differ.
        final int oldBitmapWidth = this.bitmap == null ? 0 : this.bitmap.getWidth();
        final int oldBitmapHeight = this.bitmap == null ? 0 : this.bitmap.getHeight();
        if (wbPageData.m_bg != null) {
            if (localPath == null) {
                if (!FileShareUtils.isSupportFormatByFileName(wbPageData.m_bg.m_file_name)) {
                    // 判断bitmap应该有多大
                    if (wbPageData.m_page_size.cx > 0 && wbPageData.m_page_size.cy > 0) {
                        // Example: a 1920 by 1080 page with inSampleSize 2 gives a 960 by 540
                        // blank bitmap, filled with the background color below.
                        this.bitmap = Bitmap.createBitmap((int) (wbPageData.m_page_size.cx / inSampleSize), (int) (wbPageData.m_page_size.cy / inSampleSize), Bitmap.Config.ARGB_8888);
                    } else {
                        this.bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
                    }

                    final Canvas tempCanvas = new Canvas(bitmap);
                    tempCanvas.drawColor(whiteBoardBackgroundColor);
                } else {
                    if (wbPageData.m_page_size.cx > 0 && wbPageData.m_page_size.cy > 0) {
                        this.bitmap = FileShareUtils.decodeSampledBitmapFromFile(MeetingConstants.WHITE_BOARD_PICTURE_FOLDER_PATH
                                + FileShareUtils.changeFileGuidForPath(pwbData.m_document.m_file_guid) + "/" + wbPageData.m_bg.m_file_name);
                    } else {
                        //页面尺寸未知时，使用1280 * 720
                        this.bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
                        final Canvas tempCanvas = new Canvas(bitmap);
                        tempCanvas.drawColor(whiteBoardBackgroundColor);
                    }

                }
            } else {
                this.bitmap = FileShareUtils.decodeSampledBitmapFromFile(localPath);
            }

            // A failed decode returns without painting shapes or refreshing and leaves bitmap
            // null, so onDraw and the touch methods do nothing until a later redraw succeeds.
            if (this.bitmap == null) {
                return;
            }

            LogUtil.i("test",wbPageData.m_bg.m_file_name + "  bitmap memory: " +
                    this.bitmap.getByteCount() + " " + this.bitmap.getWidth() + " " + this.bitmap.getHeight());

            // Decoded bitmaps can be immutable; the mutable ARGB_8888 copy is what drawGrapics
            // paints shapes into.
            this.bitmap = this.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        } else {
            // 判断bitmap应该有多大
            if (wbPageData.m_page_size.cx > 0 && wbPageData.m_page_size.cy > 0) {
                this.bitmap = Bitmap.createBitmap((int) (wbPageData.m_page_size.cx / inSampleSize), (int) (wbPageData.m_page_size.cy / inSampleSize), Bitmap.Config.ARGB_8888);
            } else {
                this.bitmap = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
            }

            final Canvas tempCanvas = new Canvas(bitmap);
            tempCanvas.drawColor(whiteBoardBackgroundColor);
        }

        // 画图形
        if (this.bitmap.getWidth() != oldBitmapWidth || this.bitmap.getHeight() != oldBitmapHeight) {
            // Refit before painting shapes so scale and offsets match the new dimensions.
            fitBitmapForRect();
        }

        // Shapes are painted in list order, so later entries cover earlier ones; drawGrapics also
        // requests a refresh after each one.
        for (WBGraphics.WBGraphicsObj graphicsObj : wbPageData.m_graphicsobj_list) {
            drawGrapics(graphicsObj);
        }

        // 刷新ui
        WhiteBoardModel.getInstance().UpdateRect(id, rect, true);
    }

    // 修改本地白板
    public void addGraphics(int page, WBGraphics.WBGraphicsObj graphicsObj) {
        // Appends a shape to the page with the given index, without redrawing. When inSampleSize
        // is not 1 the shape is cast to a point graphics and its points are divided in place,
        // turning page coordinates into bitmap coordinates: with factor 2, (400,300) becomes
        // (200,150). An index with no matching page changes nothing.
        for (WBData.WBPageData aWBPageData : pwbData.m_document.m_page_vector) {
            if (aWBPageData.m_page_index != page) {
                continue;
            }

            if (inSampleSize != 1f) {
                final WBGraphics.WBPointGraphics aPointGraphics = (WBGraphics.WBPointGraphics) graphicsObj;
                for (Point point : aPointGraphics.m_point) {
                    point.x = (int) (point.x / inSampleSize);
                    point.y = (int) (point.y / inSampleSize);
                }
            }

            // The shape list is a fixed-size array, so it is copied to a list, extended and
            // written back as a new array.
            List<WBGraphics.WBGraphicsObj> wbGraphicsObjs = new ArrayList<>();
            wbGraphicsObjs.addAll(Arrays.asList(aWBPageData.m_graphicsobj_list));
            wbGraphicsObjs.add(graphicsObj);

            aWBPageData.m_graphicsobj_list = wbGraphicsObjs.toArray(new WBGraphics.WBGraphicsObj[wbGraphicsObjs.size()]);
            return;
        }
    }

    // 修改本地白板
    public void removeGraphics(int page, long graphicsObjId) {
        // Removes the first shape on the page whose m_id matches, without redrawing; when no id
        // matches, remove is given null, so no shape is dropped.
        for (WBData.WBPageData aWBPageData : pwbData.m_document.m_page_vector) {
            if (aWBPageData.m_page_index != page) {
                continue;
            }

            // 找到graphicsObj
            List<WBGraphics.WBGraphicsObj> wbGraphicsObjs = new ArrayList<>();
            wbGraphicsObjs.addAll(Arrays.asList(aWBPageData.m_graphicsobj_list));

            WBGraphics.WBGraphicsObj tempGraphicsObj = null;
            for (WBGraphics.WBGraphicsObj graphicsObj : wbGraphicsObjs) {
                if (graphicsObj.m_id == graphicsObjId) {
                    tempGraphicsObj = graphicsObj;
                    break;
                }
            }

            wbGraphicsObjs.remove(tempGraphicsObj);
            aWBPageData.m_graphicsobj_list = wbGraphicsObjs.toArray(new WBGraphics.WBGraphicsObj[wbGraphicsObjs.size()]);
            return;
        }
    }

    /**
     * Drops every shape on the page whose id appears in the list; an id listed twice adds the same
     * shape twice to beRrmoveObjs, which removeAll handles, and ids absent from the page are
     * ignored.
     */
    public void removeGraphicsList(int page, List<Long> graphicsObjIds) {
        for (WBData.WBPageData aWBPageData : pwbData.m_document.m_page_vector) {
            if (aWBPageData.m_page_index != page) {
                continue;
            }

            // 找到graphicsObj
            List<WBGraphics.WBGraphicsObj> wbGraphicsObjs = new ArrayList<>();
            wbGraphicsObjs.addAll(Arrays.asList(aWBPageData.m_graphicsobj_list));

            List<WBGraphics.WBGraphicsObj> beRrmoveObjs = new ArrayList<>();
            for (WBGraphics.WBGraphicsObj graphicsObj : aWBPageData.m_graphicsobj_list) {
                for (Long id : graphicsObjIds) {
                    if (graphicsObj.m_id == id) {
                        beRrmoveObjs.add(graphicsObj);
                    }
                }
            }

            wbGraphicsObjs.removeAll(beRrmoveObjs);
            aWBPageData.m_graphicsobj_list = wbGraphicsObjs.toArray(new WBGraphics.WBGraphicsObj[wbGraphicsObjs.size()]);
            return;
        }
    }

    /**
     * 判断自己是否可以绘制，可绘制则进行绘制
     */
    public void willDraw(int tool, int color, int x, int y) {

        //处理自己的偏移， 这里是针对view,webview自己处理的
        int realyX = x - offsetX;
        int realyY = y - offsetY;

        // Subtracting the offsets gives a touch point relative to the scaled bitmap, and touches
        // outside it, or before any bitmap exists, are ignored. Tool 2 erases at once; tool 7
        // starts a new solid pencil stroke whose first point is stored in bitmap coordinates by
        // dividing by scale. Other tools do nothing.
        if (bitmap == null || !isDrawInBitmap(realyX, realyY)) {
            return;
        }

        switch (tool) {
            case 2: // 橡皮擦
                List<Long> beRemoveId = new ArrayList<>();
                // A point shape is erased when the touch, divided by scale, falls strictly inside
                // the bounding box of its points: points (10,20) and (50,80) at scale 2 with touch
                // (60,100) map to (30,50), inside on both axes. Because the comparisons are
                // strict, a box with zero width or height is never hit.
                for (WBGraphics.WBGraphicsObj graphicsObj : wbPageData.m_graphicsobj_list) {
                    // Objects that are not point graphics are skipped and cannot be erased.
                    if (!(graphicsObj instanceof WBGraphics.WBPointGraphics)) {
                        continue;
                    }

                    WBGraphics.WBPointGraphics pointGraphics = (WBGraphics.WBPointGraphics) graphicsObj;
                    // The box starts inverted so the first point sets every side; a shape with no
                    // points keeps the inverted box and cannot match.
                    int top = Integer.MAX_VALUE;
                    int left = Integer.MAX_VALUE;
                    int right = 0;
                    int bottom = 0;

                    for (final Point point : pointGraphics.m_point) {
                        left = left >= point.x ? point.x : left;
                        top = top >= point.y ? point.y : top;
                        right = right <= point.x ? point.x : right;
                        bottom = bottom <= point.y ? point.y : bottom;
                    }

                    if (realyX / scale > left && realyX / scale < right && realyY / scale > top && realyY / scale < bottom) {
                        beRemoveId.add(graphicsObj.m_id);
                    }
                }

                if (beRemoveId.size() > 0) {
                    // Erasure goes through the model for the current page instead of editing
                    // wbPageData here.
                    WhiteBoardModel.getInstance().removeWBObjects(id, currentPage, beRemoveId, true);
                }

                break;
            case 7: // 笔
                this.wbGraphicsObj = new WBGraphics.WBPencilGraphics();

                WBGraphics.WBPencilGraphics wbPencilGraphics = (WBGraphics.WBPencilGraphics) wbGraphicsObj;
                wbPencilGraphics.m_line_style = WBGraphics.WBLineStyle.WB_LINESTYLE_SOLID.getValue();
                wbPencilGraphics.m_obj_type = WBGraphics.WBObjectType.WB_OBJECT_TYPE_PENCIL.getValue();
                // The color is stored in the native format; width 10 is in bitmap units, and
                // drawViewGraphics multiplies it by scale.
                wbPencilGraphics.m_point_color = ColorUtils.javaColorToCppColor(color);
                // A fresh list for each stroke, since drawed sets the previous one to null.
                this.pointList = new ArrayList<>();
                wbPencilGraphics.m_point_width = 10;

                final Point point = new Point((int) (realyX / scale), (int) (realyY / scale));
                this.pointList.add(point);
                break;
        }
    }

    /**
     * 绘制过程中处理橡皮擦，并记录笔的轨迹点
     */
    public void drawing(int tool, int x, int y) {
        // Handles one move of a gesture with the same offset and bounds rules as willDraw: the
        // eraser test runs again on every move, and the pencil appends a bitmap-coordinate point
        // only if willDraw started a stroke. Moves outside the bitmap are dropped without ending
        // the stroke.
        int realyX = (int) (x - offsetX);
        int realyY = (int) (y - offsetY);

        if (bitmap == null || !isDrawInBitmap(realyX, realyY)) {
            return;
        }

        switch (tool) {
            case 2: // 橡皮擦
                List<Long> beRemoveId = new ArrayList<>();
                for (WBGraphics.WBGraphicsObj graphicsObj : wbPageData.m_graphicsobj_list) {
                    // As in willDraw, a non-point object is skipped.
                    if (!(graphicsObj instanceof WBGraphics.WBPointGraphics)) {
                        continue;
                    }

                    WBGraphics.WBPointGraphics pointGraphics = (WBGraphics.WBPointGraphics) graphicsObj;
                    int top = Integer.MAX_VALUE;
                    int left = Integer.MAX_VALUE;
                    int right = 0;
                    int bottom = 0;

                    for (final Point point : pointGraphics.m_point) {
                        left = left >= point.x ? point.x : left;
                        top = top >= point.y ? point.y : top;
                        right = right <= point.x ? point.x : right;
                        bottom = bottom <= point.y ? point.y : bottom;
                    }

                    if (realyX / scale > left && realyX / scale < right && realyY / scale > top && realyY / scale < bottom) {
                        beRemoveId.add(graphicsObj.m_id);
                    }
                }

                if (beRemoveId.size() > 0) {
                    WhiteBoardModel.getInstance().removeWBObjects(id, currentPage, beRemoveId, true);
                }

                break;
            case 7: // 笔
                // No stroke in progress, so return before the refresh below.
                if (this.wbGraphicsObj == null) {
                    return;
                }

                WBGraphics.WBPencilGraphics wbGraphicsObj = (WBGraphics.WBPencilGraphics) this.wbGraphicsObj;
                final Point point = new Point((int) (realyX / scale), (int) (realyY / scale));
                this.pointList.add(point);
                break;
            default:
                break;
        }

        // Refresh so onDraw repaints the live stroke; reached for the eraser and unknown tools as
        // well.
        WhiteBoardModel.getInstance().UpdateRect(id, rect, true);
    }

    /**
     * 绘制结束，通知到远端
     */
    public void drawed(int tool) {
        // Ends a gesture. For a pencil stroke the collected points are multiplied back by
        // inSampleSize into page coordinates, so factor 2 turns (100,50) into (200,100), then
        // stored on the stroke and passed to the model for the current page. The eraser has no
        // finish step, since it removed shapes while moving.
        switch (tool) {
            case 2: // 橡皮擦

                break;
            case 7: // 笔
                if (this.wbGraphicsObj == null) {
                    return;
                }

                final WBGraphics.WBPencilGraphics wbPencilGraphics = (WBGraphics.WBPencilGraphics) wbGraphicsObj;

                if (inSampleSize != 1f) {
                    for (Point point : this.pointList) {
                        point.x = (int) (point.x * inSampleSize);
                        point.y = (int) (point.y * inSampleSize);
                    }
                }

                wbPencilGraphics.m_point = this.pointList.toArray(new Point[pointList.size()]);
                WhiteBoardModel.getInstance().addWbObject(id, currentPage, wbGraphicsObj, true);
                break;
        }

        // Cleared for every tool so onDraw stops painting the live stroke; the next pencil
        // willDraw creates new ones.
        this.wbGraphicsObj = null;
        this.pointList = null;
    }

    /**
     * Bounds are inclusive and use the scaled bitmap size: at scale 0.5 a 960-wide bitmap accepts
     * x from 0 to 480.
     */
    private boolean isDrawInBitmap(int realyX, int realyY) {
        if (realyX < 0 || realyY < 0 || realyX > bitmap.getWidth() * scale || realyY > bitmap.getHeight() * scale) {
            return false;
        }

        return true;
    }

    /**
     * Paints one shape permanently into the bitmap according to its m_obj_type; point shapes with
     * no points are skipped, and empty or unlisted types draw nothing but still request a refresh.
     * Pencil, beeline and line types all use the line drawer, and the mask pencil passes 127 as an
     * extra argument to it.
     */
    public void drawGrapics(WBGraphics.WBGraphicsObj graphicsObj) {
        if (graphicsObj == null || bitmap == null) {
            return;
        }

        if (graphicsObj instanceof WBGraphics.WBPointGraphics && ((WBGraphics.WBPointGraphics) graphicsObj).m_point == null) {
            return;
        }

        if (graphicsObj.m_obj_type == WBGraphics.WBObjectType.WB_OBJECT_TYPE_EMPTY.getValue()) {

        }

        if (graphicsObj.m_obj_type == WBGraphics.WBObjectType.WB_OBJECT_TYPE_BEELINE.getValue()) {
            BitmapUtils.drawLine(bitmap, (WBGraphics.WBLineGraphics) graphicsObj);
        }

        if (graphicsObj.m_obj_type == WBGraphics.WBObjectType.WB_OBJECT_TYPE_ARROW.getValue()) {
            BitmapUtils.drawArrow(bitmap, (WBGraphics.WBArrowGraphics) graphicsObj);
        }

        if (graphicsObj.m_obj_type == WBGraphics.WBObjectType.WB_OBJECT_TYPE_PENCIL.getValue()) {
            BitmapUtils.drawLine(bitmap, (WBGraphics.WBLineGraphics) graphicsObj);
        }

        if (graphicsObj.m_obj_type == WBGraphics.WBObjectType.WB_OBJECT_TYPE_MASKPENCIL.getValue()) {
            BitmapUtils.drawLine(bitmap, (WBGraphics.WBLineGraphics) graphicsObj, 127);
        }

        if (graphicsObj.m_obj_type == WBGraphics.WBObjectType.WB_OBJECT_TYPE_RECT.getValue()) {
            BitmapUtils.drawRect(bitmap, (WBGraphics.WBRectGraphics) graphicsObj);
        }

        if (graphicsObj.m_obj_type == WBGraphics.WBObjectType.WB_OBJECT_TYPE_ELLIPSE.getValue()) {
            BitmapUtils.drawEllipse(bitmap, (WBGraphics.WBEllipseGraphics) graphicsObj);
        }

        if (graphicsObj.m_obj_type == WBGraphics.WBObjectType.WB_OBJECT_TYPE_ROUNDRECT.getValue()) {
            BitmapUtils.drawRoundRect(bitmap, (WBGraphics.WBRoundRectGraphics) graphicsObj);
        }

        if (graphicsObj.m_obj_type == WBGraphics.WBObjectType.WB_OBJECT_TYPE_PIC.getValue()) {
            BitmapUtils.drawPicture(bitmap, (WBGraphics.WBPictureGraphics) graphicsObj);
        }

        if (graphicsObj.m_obj_type == WBGraphics.WBObjectType.WB_OBJECT_TYPE_LINE.getValue()) {
            BitmapUtils.drawLine(bitmap, (WBGraphics.WBLineGraphics) graphicsObj);
        }

        if (graphicsObj.m_obj_type == WBGraphics.WBObjectType.WB_OBJECT_TYPE_TEXT.getValue()) {
            BitmapUtils.drawText(bitmap, (WBGraphics.WBTextGraphics) graphicsObj);
        }

        // 刷新ui
        WhiteBoardModel.getInstance().UpdateRect(id, rect, true);
    }

    // 让bitmap显示时全部内容能都显示到矩形框上
    public void fitBitmapForRect() {
        // Scales the bitmap to fit inside rect with its aspect ratio kept, and centers it. The
        // smaller ratio wins: an 800 by 400 bitmap in a 1000 by 400 rect at the origin gives
        // wScale 1.25 and hScale 1.0, so scale is 1.0, offsetX is 500 - 800/2 = 100 and offsetY is
        // 200 - 400/2 = 0. The axis that fills rect gets its two drag flags set and the other axis
        // gets them cleared.
        if (rect == null || bitmap == null) {
            return;
        }

        final float wScale = (float) rect.width() / bitmap.getWidth();
        final float hScale = (float) rect.height() / bitmap.getHeight();

        if (wScale > hScale) {
            scale = hScale;
            setDragDirection(false, true, false, true);
        } else {
            scale = wScale;
            setDragDirection(true, false, true, false);
        }

        offsetX = rect.centerX() - ((int) (bitmap.getWidth() * scale)) / 2;
        offsetY = rect.centerY() - ((int) (bitmap.getHeight() * scale)) / 2;
    }

    // 两指捏合，先计算点之间的间距，与以前的间距相除，计算出缩放倍数
    public void zoomByTwoFinger(int x1, int y1, int x2, int y2) {
        // Multiplies the current scale by the ratio of the new finger distance to the previous
        // one: scale 0.8 with distances 100 then 150 gives 1.2. setFirstAndSecondPoint must first
        // record the starting fingers, since the constructor leaves both at the origin and a zero
        // reference distance is the divisor. The new positions then become the reference even when
        // zoom rejects the scale, so each step is relative to the last one.
        final Point newFirst = new Point(x1, y1);
        final Point newSecond = new Point(x2, y2);

        final float tempScale = scale * (float) (distance(newFirst, newSecond) / distance(firstPoint, secondPoint));

        zoom(tempScale);
        setFirstAndSecondPoint(x1, y1, x2, y2);
    }

    // 放大缩小，有限制
    private void zoom(float tempScale) {
        // Applies a scale only when at least one scaled side still fills rect and neither scaled
        // side exceeds the canvas's maximum bitmap size; otherwise the call is ignored. It needs
        // onDraw to have run, since canvas and rect come from there. Offsets are not moved toward
        // the fingers; judgeOffset only pulls them back within bounds.
        if (bitmap == null || canvas == null || rect == null) {
            return;
        }

        // 不能放大太多,白板不能小于最小，
        if ((bitmap.getWidth() * tempScale < rect.width() && bitmap.getHeight() * tempScale < rect.height())
                || (bitmap.getWidth() * tempScale > canvas.getMaximumBitmapWidth())
                || (bitmap.getHeight() * tempScale > canvas.getMaximumBitmapHeight())) {
            return;
        }

        scale = tempScale;
        judgeOffset();

        // 更新界面
        WhiteBoardModel.getInstance().UpdateRect(id, rect, true);
    }

    // 拖动bitmap
    public void move(int x, int y) {
        // Shifts the image by the negated deltas, so a positive x moves it left by x pixels, then
        // clamps the offsets and requests a repaint.
        if (bitmap == null || rect == null) {
            return;
        }

        offsetX -= x;
        offsetY -= y;

        judgeOffset();
        // 更新界面
        WhiteBoardModel.getInstance().UpdateRect(id, rect, true);
    }

    // 尽量不能让所有的位置都超过屏幕
    private void judgeOffset() {
        // Clamps the offsets so a scaled bitmap larger than rect leaves no gap at an edge, and a
        // smaller one stays inside rect. The four checks run in order, each seeing values the
        // previous one wrote, and each sets its edge flag only when it clamps.
        final int bitmapWidth = (int) (bitmap.getWidth() * scale);
        final int bitmapHeight = (int) (bitmap.getHeight() * scale);

        // 右侧超出界限
        if (offsetX <= 0 && Math.abs(offsetX) > bitmapWidth - rect.width()) {
            // Example: rect width 1000, scaled width 1200, offsetX -300: 300 exceeds 200, so
            // offsetX becomes -200, which aligns the right edges.
            offsetX = rect.width() > bitmapWidth ? 0 : rect.width() - bitmapWidth;

            isBitmapDragRight = true;
        } else {
            isBitmapDragRight = false;
        }

        // 左侧超出界限
        if (offsetX >= 0 && (offsetX + bitmapWidth > rect.width())) {
            // Example: offsetX 50 with scaled width 1200 overflows 1000, so offsetX becomes 0; a
            // bitmap narrower than rect is instead aligned to rect's right edge.
            offsetX = rect.width() > bitmapWidth ? rect.width() - bitmapWidth : 0;

            isBitmapDragLeft = true;
        } else {
            isBitmapDragLeft = false;
        }

        // 底部超出界限
        if (offsetY <= 0 && Math.abs(offsetY) > bitmapHeight - rect.height()) {
            // The vertical checks mirror the horizontal ones, using heights and offsetY.
            offsetY = rect.height() > bitmapHeight ? 0 : rect.height() - bitmapHeight;

            isBitmapDragBottom = true;
        } else {
            isBitmapDragBottom = false;
        }

        // 顶部超出界限
        if (offsetY >= 0 && (offsetY + bitmapHeight > rect.height())) {
            offsetY = rect.height() > bitmapHeight ? rect.height() - bitmapHeight : 0;

            isBitmapDragTop = true;
        } else {
            isBitmapDragTop = false;
        }
    }

    private double distance(Point first, Point second) {
        return Math.sqrt((first.x - second.x) * (first.x - second.x) + (first.y - second.y) * (first.y - second.y));
    }

    private Point getMiddlePoint(Point first, Point second) {
        return new Point((first.x + second.x) / 2, (first.y + second.y) / 2);
    }

    public void setFirstAndSecondPoint(int xFirst, int yFirst, int xSecond, int ySecond) {
        firstPoint.set(xFirst, yFirst);
        secondPoint.set(xSecond, ySecond);
    }

    private void setDragDirection (boolean left, boolean top, boolean right, boolean bottom) {
        isBitmapDragBottom = bottom;
        isBitmapDragTop = top;
        isBitmapDragLeft = left;
        isBitmapDragRight = right;
    }

    /**
     * Replaces the background of the page with the given index without redrawing; the new image is
     * used the next time redrawBitmap runs for that page, and an unmatched index changes nothing.
     */
    public void setPageBackground(int page, WBGraphics.WBPictureGraphics wbPictureGraphics) {
        for (WBData.WBPageData wbPageData : pwbData.m_document.m_page_vector) {
            if (wbPageData.m_page_index == page) {
                wbPageData.m_bg = wbPictureGraphics;
                return;
            }
        }
    }

    /**
     * When a supported background image's pixel width differs from the page width, recomputes
     * inSampleSize from the page width and the image width after sampling, then rescales this
     * page's stored points from the old factor to the new one. Only the image header is read,
     * through inJustDecodeBounds.
     */
    protected void resetPointInPage(long page, WBGraphics.WBPictureGraphics wbPictureGraphics) {
        WBData.WBPageData wbPageData = null;
        for (final WBData.WBPageData aWBPageData : pwbData.m_document.m_page_vector) {
            if (aWBPageData.m_page_index == page) {
                wbPageData = aWBPageData;
                break;
            }
        }

        if (null == wbPageData) {
            return;
        }

        if (FileShareUtils.isSupportFormatByFileName(wbPictureGraphics.m_file_name) && wbPageData.m_page_size.cx > 0 && wbPageData.m_page_size.cy > 0) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(MeetingConstants.WHITE_BOARD_PICTURE_FOLDER_PATH
                    + FileShareUtils.changeFileGuidForPath(wbPictureGraphics.m_file_guid) + "/" + wbPictureGraphics.m_file_name, options);

            // Example: page width 2000 and an image 1000 wide that is sampled by 1 give scaleWidth
            // 1000, so inSampleSize becomes 2.0.
            if (options.outWidth != wbPageData.m_page_size.cx) {
                final int bitmapScale = FileShareUtils.calculateInSampleSize(options.outWidth, options.outHeight);
                final int scaleWidth = options.outWidth / bitmapScale;

                // BitmapFactory reports -1 for outWidth when the file cannot be decoded, so this
                // guard skips the update in that case.
                if (options.outWidth > 0) {
                    final double previousInSampleSize = inSampleSize;
                    // The factor is a single field, so the new value applies to every later
                    // conversion in this object, while only this page's points are rescaled below.
                    inSampleSize = (double) wbPageData.m_page_size.cx / scaleWidth;

                    if (wbPageData.m_graphicsobj_list != null && wbPageData.m_graphicsobj_list.length > 0) {
                        for (WBGraphics.WBGraphicsObj graphicsObj : wbPageData.m_graphicsobj_list) {
                            if (graphicsObj instanceof WBGraphics.WBPointGraphics) {
                                WBGraphics.WBPointGraphics pointGraphics = (WBGraphics.WBPointGraphics) graphicsObj;
                                if (pointGraphics.m_point != null) {
                                    for (Point point : pointGraphics.m_point) {
                                        // Points are rescaled in place from the previous
                                        // inSampleSize to the new one.
                                        point.x = (int) (point.x * previousInSampleSize / inSampleSize);
                                        point.y = (int) (point.y * previousInSampleSize / inSampleSize);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
