/*
 * Shows the meeting's "more" menu, with rows for the main-speaker request, meeting info and share
 * plus a back image, all forwarding taps to the presenter. The presenter drives the view back
 * through the setters: it switches the main-speaker row among three icon/text states, enables or
 * hides rows, and asks for the info dialog or the share sheet. initViews calls presenter.start(),
 * so setPresenter must run before onCreateView; onResume and visibility changes are forwarded too.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseFragment;
import com.drabefen.fastmeetingcloud.contract.IMoreContract;
import com.drabefen.fastmeetingcloud.view.MeetingInfoDialog;

/*************************************************************************
 * Description:More tab fragment
 ************************************************************************/

public class MoreFragment extends BaseFragment implements IMoreContract.IMoreView, View.OnClickListener {
    RelativeLayout mainSpeakerLayout;
    RelativeLayout meetingInfoLayout;
    RelativeLayout shareLayout;

    ImageView backImageView;

    ImageView mainImageView;
    TextView mainTextView;

    TextView titleTextView;
    private IMoreContract.IMorePresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views are looked up first because initViews also starts the presenter, whose
        // callbacks write to these fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initViews(view);
        initValues();
        initListeners();
        return view;
    }

    @Override
    protected View loadLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_more, null);
    }

    @Override
    protected void initViews(View view) {
        backImageView = (ImageView)view.findViewById(R.id.back_imageview);

        mainImageView = (ImageView)view.findViewById(R.id.iv_more_main);
        mainTextView = (TextView) view.findViewById(R.id.tv_more_main);

        mainSpeakerLayout = (RelativeLayout) view.findViewById(R.id.layout_main);
        meetingInfoLayout = (RelativeLayout) view.findViewById(R.id.layout_info);
        shareLayout = (RelativeLayout) view.findViewById(R.id.layout_share);

        titleTextView = (TextView)view.findViewById(R.id.tv_title_textview);
        // The title and all views are assigned before start(), so a presenter calling back during
        // start finds them, but no click listener exists until initListeners runs.
        titleTextView.setText(R.string.title_more);

        presenter.start();
    }

    @Override
    protected void initValues() {

    }

    @Override
    protected void initListeners() {

        mainSpeakerLayout.setOnClickListener(this);
        meetingInfoLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        backImageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each row only forwards to the presenter; any other id is ignored because there is no
        // default.
        switch (v.getId()) {
            case R.id.layout_main:
                presenter.onMainSpeaker();
                break;
            case R.id.layout_info:
                presenter.onMeetingInfo();
                break;
            case R.id.layout_share:
                presenter.onShare();
                break;
            case R.id.back_imageview:
                presenter.onBack();
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // hidden is inverted, so the presenter receives true when the menu becomes visible.
        presenter.onMoreViewVisible(!hidden);
    }

    @Override
    public void setPresenter(IMoreContract.IMorePresenter iMorePresenter) {
        this.presenter = iMorePresenter;
    }

    @Override
    public void setShareLayoutEnable(boolean enable) {
        // Changes only the enabled state; the row stays in the layout, unlike
        // setShareLayoutVisibility, which can remove it with GONE.
        shareLayout.setEnabled(enable);
    }

    @Override
    public void setMainSpeakerLayoutVisibility(boolean isVisibility) {
        // GONE rather than INVISIBLE, so the hidden row takes no space and the rows below move up.
        mainSpeakerLayout.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setShareLayoutVisibility(boolean isVisibility) {
        shareLayout.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setMainSpeakerLayoutNone() {
        // Each of the three main-speaker states (none, applying, applied) pairs one icon with one
        // label through setMainSpeakerState.
        setMainSpeakerState(R.drawable.more_speaker, R.string.title_mainspeck);
    }

    @Override
    public void setMainSpeakerLayoutWait() {
        setMainSpeakerState(R.drawable.more_speaker_applying, R.string.title_mainspeck_appling);
    }

    @Override
    public void setMainSpeakerLayoutDone() {
        setMainSpeakerState(R.drawable.more_speaker_applied, R.string.title_mainspeck_applied);
    }

    @Override
    public void showMeetingInfo() {
        // A new dialog is built on each call.
        MeetingInfoDialog meetingInfoDialog = new MeetingInfoDialog(getContext());
        meetingInfoDialog.show();
    }

    @Override
    public void showShare(String attendUrl) {
        // The invite text is the invite_msg string followed directly by the URL, with no separator
        // added here.
        String sendText = getString(R.string.invite_msg) + attendUrl;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, sendText);
        intent.setType("text/plain");
        // Plain-text ACTION_SEND wrapped in a chooser titled share_to, so the user picks the
        // target app each time.
        startActivity(Intent.createChooser(intent,
                getString(R.string.share_to)));
    }

    private void setMainSpeakerState(int drawableId, int stringId) {
        // The icon and label change together, so the row never shows an icon from one state with
        // the text of another.
        mainImageView.setImageResource(drawableId);
        mainTextView.setText(stringId);
    }
}
