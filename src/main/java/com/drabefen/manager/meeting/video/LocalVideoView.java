/*
 * Shows the back camera's preview on this surface and feeds each preview frame to VideoDevice as
 * the local video source. The constructor builds a VideoParam from the saved config and the native
 * conference settings, then opens the camera right away. setCameraParam picks the preview size,
 * frame rate range and pixel format, writes the chosen size and format back into that VideoParam,
 * and passes it to the native layer. The surface callbacks tie the camera's life to the surface:
 * creation rebinds or reopens it, and destruction releases it. setVideoParam reapplies new
 * settings and saves them to the config.
 */
package com.drabefen.manager.meeting.video;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.drabefen.manager.config.ConfigEntity;
import com.drabefen.manager.config.ConfigService;
import com.drabefen.nativeapi.adaptor.VideoParam;
import com.drabefen.nativeapi.interfaces.ConfConfig;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;
import com.drabefen.nativeapi.interfaces.VideoDevice;

import java.util.List;
import java.util.Locale;

public class LocalVideoView extends SurfaceView implements SurfaceHolder.Callback {
	private static final String TAG = "video";
	private Camera mCamera = null;
	private Context mContext = null;
	/**
	 * Shared by getVideoParam, setCameraParam and saveConfig; setPreviewSize overwrites its width
	 * and height with the size the camera really uses.
	 */
	private VideoParam videoParam = null;
    private SurfaceHolder currentHolder = null;
    /**
     * Substrings matched against Build.MODEL by isSpecialDevice.
     */
    private String[] deviceModes = {"Nexus"};
    
    public LocalVideoView(Context context) {
        super(context);
        initSurfaceHolder();
    
        // mContext must be set before getVideoParam, which loads the config with it, and
        // videoParam must exist before openCamera applies it.
        mContext = context;
        videoParam = getVideoParam();
        openCamera();
    }
    
    private void initSurfaceHolder() {
    	 currentHolder = getHolder();
    	 currentHolder.addCallback(this);
    }
   
    
    /**
     * Does nothing if the camera is not open or param is null, so a call before openCamera
     * succeeds leaves param unchanged. Exceptions from the camera are passed to the caller.
     */
    private void setCameraParam(VideoParam param) throws Exception{
    	if(mCamera == null) {
    		return;
    	}
    	if(param == null) {
    		return;
    	}
		Camera.Parameters parameters = mCamera.getParameters();
		
		/* supported camera params */
		List<Camera.Size> pvSizes = parameters.getSupportedPreviewSizes();
		List<Integer> pvFormats = parameters.getSupportedPreviewFormats();
		List<int[]> frameRateRange = parameters.getSupportedPreviewFpsRange();
		
		// Preview is stopped while size, rate and format change, then restarted at the end with
		// the new frame callback attached.
		mCamera.stopPreview();
		
		setPreviewSize(pvSizes, parameters, param);
		
		// Uses the last listed fps range; its first element is the minimum and its last the
		// maximum.
		int[] ranges = frameRateRange.get(frameRateRange.size()-1);
		parameters.setPreviewFpsRange(ranges[0], ranges[ranges.length-1]);
		Log.i(TAG, "set fps range min : " + ranges[0] + ", max : " + ranges[ranges.length-1]);	
		
		// Must run after setPreviewSize, because applyVideoParam sends param to the native layer
		// and needs the size that was just chosen.
		setPreviewFormats(pvFormats, parameters, param);
		
		Configuration conf = getResources().getConfiguration();
		if (conf.orientation == Configuration.ORIENTATION_PORTRAIT) {    
			parameters.set("orientation", "portrait");    
			parameters.set("rotation", 90);    
			mCamera.setDisplayOrientation(90);
		}
		
		mCamera.setParameters(parameters);
		mCamera.setPreviewCallback(new Camera.PreviewCallback ()
		{
			public void onPreviewFrame(byte[] data, Camera camera)
			{
				if (data == null || data.length == 0)
				{
					return;
				}

				// The timestamp is in whole seconds, so all frames within the same second share
				// one value.
				VideoDevice.getInstance().WriteVideoSample(
						System.currentTimeMillis() / 1000, data, data.length);
			}
		});
		mCamera.startPreview();
    }
    	
    /**
     * Picks the largest supported size within the requested width and height, then writes it back
     * into videoParam. If none fits, the camera's current preview size is used. A size replaces
     * the current pick only if both dimensions are at least as large. So for a 640x480 request
     * with 640x360 listed before 480x480, 640x360 stays.
     */
    private void setPreviewSize(List<Camera.Size> pvSizes, Camera.Parameters parameters, VideoParam videoParam) {
    	Camera.Size pixelSize = null;
		Camera.Size tmpSize;

		Log.i(TAG, "start setPreviewSize : width=" + videoParam.nWidth
				+ ", height=" + videoParam.nHeigth);

		for (Camera.Size item : pvSizes) {
			if (item.width <= videoParam.nWidth
					&& item.height <= videoParam.nHeigth) {
				if (pixelSize == null) {
					pixelSize = item;
				} else {
					if ((pixelSize.width <= item.width)
							&& (pixelSize.height <= item.height)) {
						tmpSize = item;
						pixelSize = tmpSize;
					}
				}
			}
		}
		
		if (pixelSize == null) {
			pixelSize = parameters.getPreviewSize();
		}
		Log.i(TAG, "[find]... setPreviewSize width=" + pixelSize.width
				+ ", height=" + pixelSize.height);
		videoParam.nWidth = pixelSize.width;
		videoParam.nHeigth = pixelSize.height;
		parameters.setPreviewSize(pixelSize.width, pixelSize.height);
    }
    
    /**
     * NV21 is preferred over YV12. If the camera lists neither, no format is set and
     * applyVideoParam is skipped, so the native layer does not receive these settings.
     */
    private void setPreviewFormats(List<Integer> pvFormats, Camera.Parameters parameters, VideoParam videoParam) {
    	if (pvFormats.contains(ImageFormat.NV21)) {
			Log.i(TAG, "ImageFormat : NV21");
			parameters.setPreviewFormat(ImageFormat.NV21);
			applyVideoParam(videoParam, 9);
		} else if (pvFormats.contains(ImageFormat.YV12)) {
			Log.i(TAG, "ImageFormat : YV12");
			parameters.setPreviewFormat(ImageFormat.YV12);
			applyVideoParam(videoParam, 2);
		}
    }

	/**
	 * The key frame interval is twice the frame rate of the view's videoParam field, not of param:
	 * at 10 fps it is 20. The encoder ID is always forced to 3.
	 */
	private void applyVideoParam(VideoParam param, int tifCspType) {
		param.nVideoCsp = tifCspType;
		param.bVSlip = isSpecialDevice(); // 有些机型（目前是nexus）相机数据是倒的。
		param.nKeyFrameInterval = videoParam.nFrameRate * 2;
		if (param.nEncoderID != 3) {
			param.nEncoderID = 3;
		}
		ConfDataContainer.getInstance().ApplyVideoParam(param); // 设置本地视频参数
	}

	/**
	 * Returns false for an empty model name. Any model containing "Nexus" returns true.
	 */
	private boolean isSpecialDevice() {
		boolean flag = false;
		String model = Build.MODEL;
		for(int i=0; i<deviceModes.length; i++) {
			if(!TextUtils.isEmpty(model) && model.contains(deviceModes[i])) {
				flag = true;
				break;
			}
		}
		return flag;
	}
   
    public void closeCamera() {
        if (mCamera != null) {
        	// The frame callback is removed before the camera is stopped and released, so no frame
        	// reaches VideoDevice afterwards. Setting mCamera to null lets surfaceCreated know it
        	// must reopen.
        	mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
    
    public void openCamera() {
    	try {
    		// With no camera at all, the view shows a notice in Chinese or English and returns
    		// with mCamera still null.
    		if (Camera.getNumberOfCameras() <= 0) {
    			if (isZh()) 
    				Toast.makeText(mContext, "对不起，没有检测到摄像头。",  Toast.LENGTH_SHORT).show();
    			else 
    				Toast.makeText(mContext, "The camera is not exist.",  Toast.LENGTH_SHORT).show();
    			return;  
    		}  
    		// The facing constant is passed as the camera id.
    		mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
    		mCamera.setPreviewDisplay(currentHolder);
    		setCameraParam(videoParam);
    	} catch (Exception ex) {
    		Log.i(TAG, "open camera exctption", ex);
    		if (mCamera != null) {
    			mCamera.release();
                mCamera = null;
    		}
    		if(isZh()) {
    			Toast.makeText(mContext, "对不起，请检查您的摄像头权限是否打开。",  Toast.LENGTH_SHORT).show();
    		} else {
    			Toast.makeText(mContext, "Please check permission with camera. ",  Toast.LENGTH_SHORT).show();
    		}
    	}
    }
   
    /**
     * Returns true when the language code ends with "zh".
     */
    private boolean isZh() {
        Locale locale = getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        if (language.endsWith("zh"))
            return true;
        else
            return false;
    }

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		setBackgroundColor(Color.TRANSPARENT);
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder) {      
		try {
		    // Waits 100 ms on the calling thread before touching the camera.
		    Thread.sleep(100);
		} catch (InterruptedException e) {
		    e.printStackTrace();
		}
		// Right after construction the camera is still open and only needs the new holder and
		// settings. After surfaceDestroyed has closed it, it is opened again.
		if (mCamera != null) {
			try {
				mCamera.setPreviewDisplay(holder);
				setCameraParam(videoParam);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			openCamera();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {        
	    closeCamera();
	}
	
	public void setVideoParam(VideoParam videoParam) {
		this.videoParam = videoParam;
		// Failures while configuring are only printed, so the settings are saved even then. If the
		// camera is closed, the requested size is saved without being adjusted.
		try {
			setCameraParam(videoParam);
		} catch (Exception e) {
			e.printStackTrace();
		}
		saveConfig(videoParam);
	}

	private void saveConfig(VideoParam videoParam) {
		ConfigEntity entity = ConfigService.getConfigEntityInstance();
		entity.vedioFrameRate = videoParam.nFrameRate;
		entity.vedioBitrate = videoParam.nBitrate;
		// Stored as "width*height", for example "640*480". getVideoParam splits this back on "*".
		entity.vedioSize = videoParam.nWidth + "*" + videoParam.nHeigth;
		entity.nCodec = videoParam.nEncoderID;

		ConfigService.SaveConfig(mContext);
	}
	
	private VideoParam getVideoParam() {
		ConfigEntity entity = ConfigService.LoadConfig(mContext);
		VideoParam localVideoParam = new VideoParam();
		// Native settings with a zero frame rate fall back to 10, and a zero bitrate falls back to
		// 128000. The encoder ID is set to 3.
		VideoParam curVideoParam = ConfConfig.getInstance().ReadVideoParam(
				(byte) 0);

		if (curVideoParam != null) {
			Log.i(TAG, "update VideoSetting width = " + curVideoParam.nWidth + ", height = " + curVideoParam.nHeigth);
			Log.i(TAG, "nBitrate" + curVideoParam.nBitrate + ", nFrameRate=" + curVideoParam.nFrameRate);
			localVideoParam.nFrameRate = (curVideoParam.nFrameRate == 0) ? 10
					: curVideoParam.nFrameRate;
			localVideoParam.nBitrate = (curVideoParam.nBitrate == 0) ? 128000
					: curVideoParam.nBitrate;
			localVideoParam.nWidth = curVideoParam.nWidth;
			localVideoParam.nHeigth = curVideoParam.nHeigth;
			localVideoParam.nEncoderID = 3;
		}

		// A saved config with a nonzero frame rate replaces all native values, including the size
		// parsed from "W*H".
		if (entity.vedioFrameRate != 0) {
			localVideoParam.nFrameRate = entity.vedioFrameRate;
			localVideoParam.nBitrate = entity.vedioBitrate;
			localVideoParam.nEncoderID = entity.nCodec;
			String[] sizes = entity.vedioSize.split("\\*");
			localVideoParam.nWidth = Integer.parseInt(sizes[0]);
			localVideoParam.nHeigth = Integer.parseInt(sizes[1]);
		}

		return localVideoParam;
	}
    
}
