/*
 * Makes a sliding drawer size itself to its content. Along the sliding axis its size is the handle
 * plus the content, and across that axis it is the larger of the two. The constructor reads the
 * orientation once. onMeasure measures the handle first so that the content gets only the space
 * the handle leaves.
 */
package hczx.hospital.hcmt.app.view.waterwarn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SlidingDrawer;

/**
 * A SlidingDrawer that can wrap its content: it measures as its handle plus its content instead
 * of filling the space it is given (SlidingDrawer itself refuses wrap_content).
 */
public class WrappingSlidingDrawer extends SlidingDrawer {

    private final boolean mVertical;

    public WrappingSlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the raw android:orientation attribute. When the attribute is absent, the default
        // makes the drawer vertical.
        mVertical = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android",
                "orientation", ORIENTATION_VERTICAL) == ORIENTATION_VERTICAL;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View handle = getHandle();
        View content = getContent();
        measureChild(handle, widthMeasureSpec, heightMeasureSpec);
        int width;
        int height;
        if (mVertical) {
            // The content gets the height left after the handle, floored at zero, under the
            // parent's mode. For example, an AT_MOST 500 spec with a 60 px handle gives the
            // content AT_MOST 440.
            int rest = Math.max(0, MeasureSpec.getSize(heightMeasureSpec) - handle.getMeasuredHeight());
            content.measure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(rest, MeasureSpec.getMode(heightMeasureSpec)));
            height = handle.getMeasuredHeight() + content.getMeasuredHeight();
            width = Math.max(handle.getMeasuredWidth(), content.getMeasuredWidth());
        } else {
            int rest = Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - handle.getMeasuredWidth());
            content.measure(MeasureSpec.makeMeasureSpec(rest, MeasureSpec.getMode(widthMeasureSpec)),
                    heightMeasureSpec);
            width = handle.getMeasuredWidth() + content.getMeasuredWidth();
            height = Math.max(handle.getMeasuredHeight(), content.getMeasuredHeight());
        }
        setMeasuredDimension(width, height);
    }
}
