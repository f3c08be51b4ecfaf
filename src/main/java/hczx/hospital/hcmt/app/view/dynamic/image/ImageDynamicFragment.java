/*
 * Shows a list of video entries in a RecyclerView, fed by its presenter with either a plain column
 * listing or a keyword search. On each resume it starts the presenter and requests page "1". It
 * chooses search when a keyword has been stored and the listing otherwise, and each result
 * replaces the whole adapter. Playback is released when the fragment stops and when the row
 * holding the current player is recycled.
 */
package hczx.hospital.hcmt.app.view.dynamic.image;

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
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_image)
public class ImageDynamicFragment extends BaseFragment implements ImageDynamicContract.View {


    @ViewById(R.id.recycler_view_image)
    RecyclerView mRecyclerView;
    /**
     * Set only through setPresenter, which the presenter's constructor calls; it must be set
     * before onResume runs.
     */
    ImageDynamicContract.Presenter mPresenter;
    private int page;
    private String label = "0";
    /**
     * Stored keyword, kept across recreation; null or empty means the plain listing.
     */
    @InstanceState
    String mKeyword = null;


    @AfterViews
    void initViews() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // start is what creates the presenter's repository, so it has to come before the request
        // calls below.
        mPresenter.startReceiveDataEvent();
        mPresenter.start();
        // TextUtils.isEmpty treats null and "" alike, so clearing the search box reverts to the
        // listing on the next resume.
        if (TextUtils.isEmpty(mKeyword)) {
            mPresenter.getColumn("30", "", "1");
            label = "1";
        } else {
            mPresenter.getSearch("30", "", mKeyword, "1");
            label = "0";
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes both start calls from onResume, so each resume and pause pair is balanced.
        mPresenter.stopReceiveDataEvent();
        mPresenter.stop();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the shared player so a video does not keep playing after the fragment leaves
        // the screen.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    /**
     * Searches immediately with the argument, always from page "1"; it does not update the stored
     * keyword.
     */
    public void ImageSerch(String mKeyword) {
        mPresenter.getSearch("30", "", mKeyword, "1");
    }

    /**
     * Only stores the value; no request is made until the next onResume.
     */
    public void mKeyword(String mKeyword) {
        this.mKeyword = mKeyword;
    }

    @Override
    public void setPresenter(ImageDynamicContract.Presenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public void updateViewComplete(boolean status) {

    }

    @Override
    public void getColumnSuccess(ColumnsModel columnsModel) {
        page = Integer.valueOf(columnsModel.getPage());
        // Every result gets a fresh layout manager and adapter, so the list shows only this
        // response's entries and earlier results are dropped.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setHasFixedSize(true);
        VideoAdapter adapter = new VideoAdapter(mActivity, columnsModel.getConts());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                // The cast relies on VideoAdapter creating VideoViewHolder rows; when a recycled
                // row holds the manager's current player, that player is released so the video
                // does not go on in a reused row.
                NiceVideoPlayer niceVideoPlayer = ((VideoViewHolder) holder).mVideoPlayer;
                if (niceVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                }
            }
        });
    }

    @Override
    public void getSearchSuccess(SearchsModel searchsModel) {
        // Same rebuild as getColumnSuccess, fed from the search model.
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
}
