/*
 * Gives each list item a bottom gap one divider high and paints a grey bar inside that gap.
 * getItemOffsets reserves the space and onDraw fills it, and both read the same height, so the bar
 * always matches the gap.
 */
package hczx.hospital.hcmt.app.view.common.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a 1dp light grey line under every item of a vertical list.
 */
public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {
    private final int mDividerHeight;
    private final Paint mPaint = new Paint();

    public SimpleDividerDecoration(Context context) {
        // The density is truncated to whole pixels but never drops below one, so a 0.75 screen
        // still gets a 1px divider and a 2.75 screen gets 2px.
        mDividerHeight = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        mPaint.setColor(0xffe0e0e0);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = mDividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            int top = parent.getChildAt(i).getBottom();
            c.drawRect(left, top, right, top + mDividerHeight, mPaint);
        }
    }
}
