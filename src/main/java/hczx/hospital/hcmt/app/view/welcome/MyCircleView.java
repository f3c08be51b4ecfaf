/*
 * Draws a centred row of page-indicator dots near the bottom edge; setCount sets how many, and
 * choose marks one and redraws.
 */
package hczx.hospital.hcmt.app.view.welcome;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 小圆点指示器视图
 */

public class MyCircleView extends View {

    private int count;
    private static final float radius = 6;
    private int choose = 0;

    public MyCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void choose(int pos) {
        choose = pos;
        invalidate();
    }

    public void setCount(int cnt) {
        count = cnt;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        int width = getWidth();
        int height = getHeight();
        int gap = 30;

        // Dot centres are 30 px apart with the row centred: a width of 300 with 3 dots gives a
        // start of 120, so centres fall at 120, 150 and 180, each 20 px above the bottom.
        int start_x = (width - (count - 1) * gap) / 2;
        for (int i = 0; i < count; i++) {
            // The chosen dot is drawn with radius 11 in a darker colour, the others with radius 6.
            if (choose == i) {
                mPaint.setColor(Color.parseColor("#3283D4"));
                canvas.drawCircle(start_x + i * gap, height - 20, 11, mPaint);
            } else {
                mPaint.setColor(Color.parseColor("#DCDDDD"));
                canvas.drawCircle(start_x + i * gap, height - 20, radius, mPaint);
            }
        }
    }

}
