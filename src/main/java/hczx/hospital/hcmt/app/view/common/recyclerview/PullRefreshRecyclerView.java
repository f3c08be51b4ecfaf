/*
 * setAdapter wraps the caller's adapter so that one footer row follows its items while loading
 * more is enabled. A load needs four things: the scroll comes to rest with the last position
 * visible, no load is running, loading more is enabled and no end has been set. The footer then
 * shows its loading state and onLoadMore is called once. Any change in the wrapped adapter is
 * passed on as a full data-set change.
 */
package hczx.hospital.hcmt.app.view.common.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * RecyclerView that shows a LoadingMoreFooter after the last item and asks its LoadingListener
 * for more data when scrolling stops at the end. The caller ends each load with reset() and says
 * with setNoMore whether further pages exist. Pull refresh has no callback among the callers, so
 * setPullRefreshEnabled only records the setting.
 */
public class PullRefreshRecyclerView extends RecyclerView {
    /**
     * View type of the footer row; the wrapped adapter must not use this value for its own rows.
     */
    private static final int TYPE_FOOTER = -10001;

    private boolean mPullRefreshEnabled = true;
    private boolean mLoadingMoreEnabled = true;
    /**
     * True from the moment onLoadMore is called until reset(), which stops a second load from
     * starting while one runs.
     */
    private boolean mLoadingData;
    private boolean mNoMore;
    private LoadingListener mLoadingListener;
    private final LoadingMoreFooter mFootView;

    public PullRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public PullRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One footer view per list, reused as the view of the footer row.
        mFootView = new LoadingMoreFooter(context);
        mFootView.setState(LoadingMoreFooter.STATE_COMPLETE);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mLoadingMoreEnabled = enabled;
        if (!enabled) {
            // Turning loading off also hides the footer, and the footer row drops out of the
            // wrapper's count.
            mFootView.setState(LoadingMoreFooter.STATE_COMPLETE);
        }
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    /**
     * Ends the running load: the footer is hidden and scrolling to the end may load again.
     */
    public void reset() {
        mLoadingData = false;
        mFootView.setState(LoadingMoreFooter.STATE_COMPLETE);
    }

    public void setNoMore(boolean noMore) {
        mNoMore = noMore;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Every adapter set here is wrapped, so getAdapter returns the wrapper rather than the
        // caller's adapter.
        super.setAdapter(new WrapAdapter(adapter));
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Acts only on the idle state, so a load starts when the list settles and not while it is
        // dragged or flung.
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || mLoadingData || !mLoadingMoreEnabled || mNoMore) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
            // The flag and footer state are set before the callback, so a listener that calls
            // reset() at once leaves them cleared.
            mLoadingData = true;
            mFootView.setState(LoadingMoreFooter.STATE_LOADING);
            mLoadingListener.onLoadMore();
        }
    }

    public interface LoadingListener {
        void onLoadMore();
    }

    /**
     * The caller's adapter plus one footer row; changes in the caller's adapter are passed on.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> mAdapter;

        @SuppressWarnings("unchecked")
        WrapAdapter(Adapter adapter) {
            mAdapter = adapter;
            // The wrapper observes the caller's adapter, so notifying that adapter is how new data
            // reaches the list.
            mAdapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        private boolean isFooter(int position) {
            // The footer sits at the position just past the wrapped items, and only while loading
            // more is enabled.
            return mLoadingMoreEnabled && position == mAdapter.getItemCount();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                // An empty anonymous subclass, because ViewHolder is abstract.
                return new ViewHolder(mFootView) {
                };
            }
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The footer needs no binding, since its look comes from mFootView's state.
            if (!isFooter(position)) {
                mAdapter.onBindViewHolder(holder, position);
            }
        }

        @Override
        public int getItemViewType(int position) {
            return isFooter(position) ? TYPE_FOOTER : mAdapter.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            // 10 wrapped items give 11 rows with loading enabled and 10 without; an empty wrapped
            // adapter still shows the footer row.
            return mAdapter.getItemCount() + (mLoadingMoreEnabled ? 1 : 0);
        }
    }
}
