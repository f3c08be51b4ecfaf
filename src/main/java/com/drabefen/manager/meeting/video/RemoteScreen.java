/*
 * Shows one remote participant's video in a surface, with a loading indicator until the first
 * frame is rendered. It moves between three states: openVideo subscribes and registers a renderer
 * (NONE to START), pauseVideo freezes the last picture and pauses receiving (START to PAUSE),
 * restartVideo resumes receiving (PAUSE to START), and closeVideo tears everything down back to
 * NONE. The indicator is the built-in ProgressBar unless setProgressBarResource has supplied an
 * animated image, which then replaces it on every show and hide path. The render callback posts a
 * task that hides the indicator 800 ms after the first frame.
 */
package com.drabefen.manager.meeting.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.drabefen.manager.application.BaseApplication;
import com.drabefen.nativeapi.interfaces.MultiAVMP;
import com.drabefen.nativeapi.interfaces.VideoRenderManager;
import com.drabefen.nativeapi.interfaces.VideoRenderNotify;

public class RemoteScreen extends BaseScreen {
	private static final int STATE_NONE = 0;
	private static final int STATE_START = 1;
	private static final int STATE_PAUSE = 2;

	private ProgressBar progressBar;
	private int state = STATE_NONE;
	/**
	 * Makes sure only the first render notice after an open or a pause schedules the indicator to
	 * hide.
	 */
	private boolean loadFinish = false;
	private ImageView progressImageView = null;
	private Animation progressAnimation = null;
	private Context mContext;

	public RemoteScreen(Context context) {
		super(context);
		mContext = context;
		initViews(context);
	}

	private void initViews(Context context) {
		surfaceView = new SurfaceView(context);
		surfaceView.setVisibility(View.GONE);

		// 初始化ProgressBar
		progressBar = new ProgressBar(context);
		progressBar.setVisibility(View.GONE);
		progressBar.setIndeterminate(true);
		FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		progressParams.gravity = Gravity.CENTER;
		progressBar.setLayoutParams(progressParams);

		// 加入
		addView(surfaceView, 0, 0);
		addView(focusImageView); // 焦点;
		addView(infoTextView); // 姓名数字;
		addView(progressBar); // 动画;
	}

	@Override
	public void setProgressBackground(int background) {
		progressBar.setIndeterminateDrawable(mContext.getResources()
				.getDrawable(background));
	}

	/**
	 * Once called, progressImageView is non-null, and setProgressState is used instead of
	 * progressBar everywhere.
	 */
	public void setProgressBarResource(int resId, int animId) {
		progressImageView = new ImageView(mContext);
		progressImageView.setImageResource(resId);

		progressAnimation = AnimationUtils.loadAnimation(
				BaseApplication.getContext(), animId);
		LinearInterpolator lin = new LinearInterpolator();
		progressAnimation.setInterpolator(lin);

		FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		progressParams.gravity = Gravity.CENTER;
		progressImageView.setLayoutParams(progressParams);
		progressImageView.setVisibility(View.GONE);

		addView(progressImageView);
	}

	private void setProgressState(boolean isRun) {
		if (isRun) {
			progressImageView.setVisibility(View.VISIBLE);
			progressImageView.startAnimation(progressAnimation);
		} else {
			progressImageView.setVisibility(View.GONE);
			progressImageView.clearAnimation();
		}

	}

	@Override
	public void openVideo(long userID, byte mediaID) {
		// Does nothing while openVideo is already set. A paused screen is resumed rather than
		// subscribed again.
		if (!openVideo) {
			openVideo = true;
			surfaceView.setVisibility(View.VISIBLE);
			infoTextView.setVisibility(View.VISIBLE);

			if (state == STATE_PAUSE) {
				restartVideo();
			} else if (state == STATE_NONE) {
				if (surfaceviewbgid != -1) {
					surfaceView.setBackgroundResource(surfaceviewbgid);
				}
				if (progressImageView == null) {
					progressBar.setVisibility(View.VISIBLE);
				} else {
					setProgressState(true);
				}

				loadFinish = false;
				VideoRenderNotify videoRenderNotify = new VideoRenderNotify() {
					@Override
					public void OnVideoRenderNotify(long userID, long render) {
						if (!loadFinish) {
							loadFinish = true;
							new Handler().postDelayed(new showVideoRunnable(),
									800);
						}

					}
				};
				this.mediaId = mediaID;
				state = STATE_START;

				setUserInfo(userID);
				// The renderer id returned here is needed by StartRecvMedia and by later calls to
				// pause, snapshot and remove the renderer.
				rederId = VideoRenderManager.getInstance().AddRemoteRender(
						userID, mediaID, surfaceView, videoRenderNotify);
				MultiAVMP.getInstance().StartRecvMedia(userID,
						(byte) 2, mediaId, rederId);
				VideoRenderManager.getInstance()
						.SetRemoteRenderDisplayMode(rederId, 2);
				Log.i("screen", "open remote video");
				Log.i("screen",
						"Remote Screen openVideo , userId : " + userID
								+ ", mediaId : " + mediaID + ", rederId : "
								+ rederId);
			}
		}
	}

	@Override
	public void closeVideo() {
		if (openVideo) {
			Log.i("screen", "close remote video");
			surfaceView.setVisibility(View.GONE);
			infoTextView.setVisibility(View.GONE);
			if (progressImageView == null) {
				progressBar.setVisibility(View.GONE);
			} else {
				setProgressState(false);
			}
			Log.i("screen", "userId : " + userId + ", mediaId : " + mediaId
					+ ", rederId : " + rederId);
			// Stops receiving and removes the renderer before clearing the ids that these calls
			// need. The reset to STATE_NONE lets the next openVideo subscribe afresh.
			MultiAVMP.getInstance()
					.StopRecvMedia(userId, (byte) 2, mediaId);
			VideoRenderManager.getInstance().RemoveRemoteRender(rederId);

			userId = 0;
			rederId = 0;
			mediaId = 0;
			openVideo = false;
			state = STATE_NONE;
		}
	}

	@Override
	public void pauseVideo() {
		if (state == STATE_START) {
			// Clearing loadFinish lets the first frame after restartVideo hide the indicator
			// again, because restartVideo itself leaves it visible.
			loadFinish = false;
			// The last rendered picture becomes the surface background so it shows while the
			// stream is paused.
			curBitmap = VideoRenderManager.getInstance()
					.GetRemoteRenderPicture(rederId);
			surfaceView.setBackgroundDrawable(new BitmapDrawable(curBitmap));
			MultiAVMP.getInstance().PauseRecvMedia(userId, (byte) 2,
					mediaId, true);
			state = STATE_PAUSE;
			surfaceView.setVisibility(View.GONE);
			if (progressImageView == null) {
				progressBar.setVisibility(View.VISIBLE);
			} else {
				setProgressState(true);
			}
			Log.i("screen", "pause remote video");
			Log.i("screen", "userId : " + userId + ", mediaId : " + mediaId
					+ ", rederId : " + rederId);
		}
	}

	@Override
	public void restartVideo() {
		// Only a paused stream is resumed. The indicator stays up until the render callback fires
		// again.
		if (state == STATE_PAUSE) {
			MultiAVMP.getInstance().PauseRecvMedia(userId, (byte) 2,
					mediaId, false);
			state = STATE_START;
			surfaceView.setVisibility(View.VISIBLE);
			Log.i("screen", "restart remote video");
			Log.i("screen", "userId : " + userId + ", mediaId : " + mediaId
					+ ", rederId : " + rederId);
		}

	}

	class showVideoRunnable implements Runnable {
		public void run() {
			// Clears the placeholder background or frozen picture so the live video shows through.
			surfaceView.setBackgroundColor(Color.TRANSPARENT);
			if (progressImageView == null) {
				progressBar.setVisibility(View.GONE);
			} else {
				setProgressState(false);
			}

		}
	}

}
