/*
 * Surface view that hands itself to the shared VncViewMP instance to draw into, and turns touch
 * gestures into pan and zoom calls on it. The surface callbacks attach the view on create and
 * change, and detach it with null on destroy. Touch handling is a small state machine: one finger
 * sets DRAG, and a second finger more than 10 px away sets ZOOM. Pinch changes are sent as zoom
 * offsets around the midpoint of the two fingers. Drags are only forwarded after at least one zoom
 * has been applied.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.drabefen.fastmeetingcloud.util.LogUtil;
import com.drabefen.nativeapi.interfaces.VncViewMP;

public class ShareScreenView extends SurfaceView implements SurfaceHolder.Callback,
		View.OnTouchListener
{
	/**
	 * Gesture states; ACTION_UP resets to NONE, while releasing only the second finger leaves ZOOM
	 * set until the last finger lifts.
	 */
	private static final int NONE = 0;
	private static final int DRAG = 1;
	private static final int ZOOM = 2;
	private int mStatus = NONE;

	private int start_x;
	private int start_y;
	private int stop_x;
	private int stop_y;
	/**
	 * Set by the first applied zoom and never cleared here. Until it is set, drags move nothing.
	 */
	private boolean isZoomed;

	/**
	 * Finger spread on each axis at the last applied zoom step. It is the baseline each new spread
	 * is compared against.
	 */
	private float m_fOldOffsetX;
	private float m_fOldOffsetY;

	private VncViewMP vncViewMP;

	private final String TAG = "ShareScreenView";

	public ShareScreenView(Context context) {
		super(context);
		initData();
	}

	private void initData() {
		vncViewMP = VncViewMP.getInstance();
		// Starts with an empty view rectangle on the shared instance before any surface exists.
		vncViewMP.SetViewRect(new Rect(0, 0, 0, 0));
		getHolder().addCallback(this);
		// Places this surface as a media overlay in the window's Z order.
		setZOrderMediaOverlay(true);
		setOnTouchListener(this);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		LogUtil.i(TAG, "surfaceCreated()");
		try {
			// Clears a new surface to black before handing the view to VncViewMP. A null canvas
			// just skips the clear.
			Canvas canvas = holder.lockCanvas();
			if(canvas!=null) {
				canvas.drawColor(Color.BLACK);
				holder.unlockCanvasAndPost(canvas);
			}
			vncViewMP.SetView(this);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
							   int height)
	{
		LogUtil.i(TAG, "surfaceChanged()");
		vncViewMP.SetView(this);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		LogUtil.i(TAG, "surfaceDestroyed()");
		vncViewMP.SetView(null);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// Masking the action lets ACTION_POINTER_DOWN be matched regardless of which pointer index
		// triggered it.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_POINTER_DOWN:
			// A second finger counts as a pinch only when it lands more than 10 px from the first;
			// its spread becomes the zoom baseline.
			if (spacing(event) > 10f) {
				mStatus = ZOOM;
				m_fOldOffsetX = Math.abs(event.getX(1) - event.getX(0));
				m_fOldOffsetY = Math.abs(event.getY(1) - event.getY(0));
			}
			break;
		case MotionEvent.ACTION_DOWN:
			start_x = (int) event.getX();
			start_y = (int) event.getY();
			mStatus = DRAG;
			break;
		case MotionEvent.ACTION_MOVE:
			if (mStatus == DRAG) {
				moveView(event);
			} else if (mStatus == ZOOM) {
				// In ZOOM state, moves with a single remaining pointer are ignored, since zoomView
				// reads pointer index 1.
				if (event.getPointerCount() != 1) {
					zoomView(event);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			mStatus = NONE;
			break;
		}
		// Always consumes the event so the whole gesture sequence keeps arriving here.
		return true;
	}

	private void moveView(MotionEvent event)
	{
		synchronized (this) {
			if (event.getPointerCount() == 1) {
				stop_x = (int) event.getX();
				stop_y = (int) event.getY();
				// Pan deltas are sent only after a zoom. The start point advances with each step,
				// so every call carries just the movement since the previous event.
				if (isZoomed) {
					vncViewMP.MoveViewPos(start_x, start_y, stop_x, stop_y);
					start_x = stop_x;
					start_y = stop_y;
				}
			}
		}
	}

	private void zoomView(MotionEvent event)
	{
		float fNewX = Math.abs(event.getX(1) - event.getX(0));
		float fNewY = Math.abs(event.getY(1) - event.getY(0));
		// The cast applies to the sum before integer division, for example 101.5 + 200 gives 301,
		// then 150.
		int center_x=(int)(event.getX(1)+event.getX(0))/2;
		int center_y=(int)(event.getY(1)+event.getY(0))/2;
		int nOffX = (int) (fNewX - m_fOldOffsetX);
		int nOffY = (int) (fNewY - m_fOldOffsetY);

		// Both axes must change by more than 6 px. For example, +10 horizontal with +3 vertical is
		// skipped. The baseline is kept in that case, so small changes add up until both axes pass
		// the threshold.
		if ((nOffX > 6 || nOffX < -6) && (nOffY > 6 || nOffY < -6)) {

			LogUtil.i(TAG, "zoomView() nOffX=" + nOffX + " nOffY=" + nOffY
					+ " center_x=" + center_x
					+ " center_y=" + center_y);
			vncViewMP.ZoomViewSize(nOffX, nOffY,center_x,center_y);
			m_fOldOffsetX = fNewX;
			m_fOldOffsetY = fNewY;
			isZoomed=true;

		}
	}
	/**
	 * 计算两指之间的距离
	 *
	 * @param event
	 * @return
	 */
	private float spacing(MotionEvent event) {
		// Euclidean distance between pointers 0 and 1, used only to decide whether a second finger
		// starts a pinch.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y); }
}
