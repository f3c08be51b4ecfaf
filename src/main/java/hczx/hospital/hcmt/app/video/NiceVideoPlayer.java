/*
 * Wraps an inflated layout that holds a TextureView and two buttons. The play button drives a
 * MediaPlayer that is created lazily, and the full-screen button moves that layout between this
 * view and the activity's content view. The surface and the player can appear in either order,
 * because open() and onSurfaceTextureAvailable each attach the surface if the other already
 * exists. Opening registers this player with NiceVideoPlayerManager, and release() leaves full
 * screen and frees the MediaPlayer.
 */
package hczx.hospital.hcmt.app.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import hczx.hospital.hcmt.app.R;

import java.io.IOException;

/**
 * Plays one video URL with Android's MediaPlayer on a TextureView. Its play button starts,
 * pauses and resumes; its full-screen button moves the picture over the whole activity and back.
 */
public class NiceVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {

    /**
     * The inflated layout is kept apart from this view so that enterFullScreen can move it to
     * another parent.
     */
    private final View mContainer;
    private String mUrl;
    private MediaPlayer mMediaPlayer;
    /**
     * Non-null only while the TextureView's surface texture exists.
     */
    private Surface mSurface;
    private boolean mFullScreen;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContainer = LayoutInflater.from(context).inflate(R.layout.nice_video_player, this, false);
        addView(mContainer);
        ((TextureView) mContainer.findViewById(R.id.video_texture)).setSurfaceTextureListener(this);
        mContainer.findViewById(R.id.video_play).setOnClickListener(v -> playOrPause());
        mContainer.findViewById(R.id.video_full).setOnClickListener(v -> {
            if (mFullScreen) {
                exitFullScreen();
            } else {
                enterFullScreen();
            }
        });
    }

    public void setUp(String url) {
        mUrl = url;
    }

    private void playOrPause() {
        // With no player yet, a tap creates and prepares one; later taps toggle between pause and
        // resume.
        if (mMediaPlayer == null) {
            open();
        } else if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        } else {
            mMediaPlayer.start();
        }
    }

    private void open() {
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        mMediaPlayer = new MediaPlayer();
        // prepareAsync returns at once, and playback starts from this callback when the source is
        // ready.
        mMediaPlayer.setOnPreparedListener(MediaPlayer::start);
        if (mSurface != null) {
            mMediaPlayer.setSurface(mSurface);
        }
        try {
            mMediaPlayer.setDataSource(mUrl);
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            LogUtil.e("open " + mUrl, e);
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    void release() {
        // Leaves full screen first, so the layout is back inside this view before the player goes.
        if (mFullScreen) {
            exitFullScreen();
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    boolean isFullScreen() {
        return mFullScreen;
    }

    private void enterFullScreen() {
        // Casts the context to Activity, so this player must live in an activity; the container is
        // added over the whole content area.
        ViewGroup content = (ViewGroup) ((Activity) getContext()).findViewById(android.R.id.content);
        removeView(mContainer);
        content.addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mFullScreen = true;
    }

    void exitFullScreen() {
        ((ViewGroup) mContainer.getParent()).removeView(mContainer);
        addView(mContainer);
        mFullScreen = false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(null);
        }
        mSurface.release();
        mSurface = null;
        // Returning true lets the TextureView release the surface texture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
