package hczx.hospital.hcmt.app.view.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that tells its listener when scrolling starts and when it has stopped, that is when
 * no scroll change has come for a short while.
 */
public class MyWebView extends WebView {

    private static final long SCROLL_END_DELAY = 200;

    private OnScrollChangeListener mListener;
    private boolean mScrolling;
    private final Runnable mScrollEnd = () -> {
        mScrolling = false;
        if (mListener != null) {
            mListener.onScrollEnd();
        }
    };

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (!mScrolling) {
            mScrolling = true;
            if (mListener != null) {
                mListener.onScrollStart();
            }
        }
        removeCallbacks(mScrollEnd);
        postDelayed(mScrollEnd, SCROLL_END_DELAY);
    }

    public interface OnScrollChangeListener {
        void onScrollStart();

        void onScrollEnd();
    }
}
