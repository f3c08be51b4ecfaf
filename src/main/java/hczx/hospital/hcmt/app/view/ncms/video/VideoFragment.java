/*
 * Shows the videos for one category pair passed as fragment arguments. On every resume it loads
 * page 1 of either the column listing or, when a keyword is held, the search results. The
 * presenter arrives through setPresenter and must be set before onResume. Each success callback
 * replaces the layout manager and adapter with the new results. The player held by
 * NiceVideoPlayerManager is released when the fragment stops, or when the row holding that player
 * is recycled.
 */
package hczx.hospital.hcmt.app.view.ncms.video;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import hczx.hospital.hcmt.app.R;
import hczx.hospital.hcmt.app.base.BaseFragment;
import hczx.hospital.hcmt.app.data.models.ColumnsModel;
import hczx.hospital.hcmt.app.data.models.SearchsModel;
import hczx.hospital.hcmt.app.video.NiceVideoPlayer;
import hczx.hospital.hcmt.app.video.NiceVideoPlayerManager;
import hczx.hospital.hcmt.app.video.VideoAdapter;
import hczx.hospital.hcmt.app.video.VideoViewHolder;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_videos)
public class VideoFragment extends BaseFragment implements VideoContract.View {

    VideoContract.Presenter mPresenter;

    @FragmentArg
    String midGrpCls;

    @FragmentArg
    String bigGrpCls;

    private int page;

    @ViewById(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Kept across state restore; onResume uses it to choose between a search (non-empty) and the
     * column listing (null or empty).
     */
    @InstanceState
    String mKeyword = null;

    private String label = "0";

    @AfterViews
    void initViews() {
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases whichever player the manager singleton currently holds, so playback does not
        // continue after the fragment stops.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Order matters: event delivery and start() come first because start() creates the
        // repository that the load calls below use.
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
        if (TextUtils.isEmpty(mKeyword)) {
            mPresenter.getColumn(bigGrpCls, midGrpCls, "1");
            label = "1";
        } else {
            mPresenter.getSearch(bigGrpCls, midGrpCls, mKeyword, "1");
            label = "0";
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void setPresenter(VideoContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void updateViewComplete(boolean canLoadMore) {
    }

    @Override
    public void getColumnSuccess(ColumnsModel columnsModel) {
        // Keeps the page number the server reported, parsed from text; a non-numeric value throws
        // NumberFormatException.
        page = Integer.valueOf(columnsModel.getPage());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setHasFixedSize(true);
        VideoAdapter adapter = new VideoAdapter(mActivity, columnsModel.getConts());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                // Rows are cast to VideoViewHolder as built by VideoAdapter; the player is
                // released only when it is the manager's current one, so recycling other rows
                // leaves playback running.
                NiceVideoPlayer niceVideoPlayer = ((VideoViewHolder) holder).mVideoPlayer;
                if (niceVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                }
            }
        });
    }

    @Override
    public void getSearchSuccess(SearchsModel searchsModel) {
        page = Integer.valueOf(searchsModel.getPage());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setHasFixedSize(true);
        VideoAdapter adapter = new VideoAdapter(mActivity, searchsModel.getConts());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                NiceVideoPlayer niceVideoPlayer = ((VideoViewHolder) holder).mVideoPlayer;
                if (niceVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                }
            }
        });
    }

    /**
     * Runs a page-1 search with the given keyword without storing it, so the next onResume still
     * uses the stored mKeyword.
     */
    public void search(String mKeyword) {
        mPresenter.getSearch(bigGrpCls, midGrpCls, mKeyword, "1");
    }
    /**
     * Stores the keyword that onResume will search for; null or empty falls back to the column
     * listing.
     */
    public void mKeyword(String mKeyword) {
        this.mKeyword = mKeyword;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
