/*
 * Keeps a zero-height text header as the first child and treats the second child as the scrolling
 * content. onInterceptTouchEvent takes over a downward drag once it passes the touch slop while
 * the content is at its top. onTouchEvent then sizes the header to half the drag, and on release
 * either holds the header at the trigger height and calls the listener, or collapses it. While
 * refreshing, or while disabled, touches pass through until finishRefresh.
 */
package hczx.hospital.hcmt.app.view.referchview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Vertical container with pull-to-refresh: pulling down while its content is scrolled to the top
 * opens a header; releasing it far enough calls the RefreshListener, and finishRefresh closes it.
 */
public class RefershView extends LinearLayout {
    private final TextView mHeader;
    private final int mTriggerHeight;
    private final int mTouchSlop;
    private boolean mRefreshEnabled;
    private boolean mRefreshing;
    private float mDownY;
    private RefreshListener mListener;

    public RefershView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The trigger is 60dp: on a density-3 screen that is 180px, reached by a 360px drag
        // because the header grows at half the finger distance.
        mTriggerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        // Added in the constructor, before any children from the layout, so the header sits at
        // index 0.
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
    }

    public void setRefreshListener(RefreshListener listener) {
        mListener = listener;
    }

    /**
     * Ends a refresh: the header tells the outcome, then closes.
     */
    public void finishRefresh(boolean success) {
        mRefreshing = false;
        mHeader.setText(success ? "刷新成功" : "刷新失败");
        // The outcome text stays for 500ms before the header collapses. Touches are accepted again
        // at once, because mRefreshing is already cleared.
        postDelayed(() -> setHeaderHeight(0), 500);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mRefreshEnabled || mRefreshing) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Child 1 is the content; when there is none, a pull is always allowed.
            View content = getChildCount() > 1 ? getChildAt(1) : null;
            // canScrollVertically(-1) is false only at the top, so the drag is taken only when the
            // content cannot scroll further up.
            return ev.getY() - mDownY > mTouchSlop && (content == null || !content.canScrollVertically(-1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mRefreshEnabled || mRefreshing) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Half the finger distance, never negative: a 100px drag opens a 50px header, and
                // dragging back above the start point closes it.
                int height = (int) Math.max(0, (event.getY() - mDownY) / 2);
                mHeader.setText(height >= mTriggerHeight ? "松开刷新" : "下拉刷新");
                setHeaderHeight(height);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The header's last height from the drag decides, so it must have reached the
                // trigger before release.
                if (mHeader.getLayoutParams().height >= mTriggerHeight) {
                    mRefreshing = true;
                    mHeader.setText("正在刷新…");
                    // The header snaps to exactly the trigger height while the refresh runs.
                    setHeaderHeight(mTriggerHeight);
                    if (mListener != null) {
                        mListener.onRefresh();
                    }
                } else {
                    setHeaderHeight(0);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void setHeaderHeight(int height) {
        mHeader.getLayoutParams().height = height;
        mHeader.requestLayout();
    }

    public interface RefreshListener {
        void onRefresh();
    }
}
