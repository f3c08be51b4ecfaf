/*
 * Opens an Android camera, fits its preview and orientation to a video parameter set, and feeds
 * each non-empty preview frame to the native video device. openCamera(Context, boolean) must run
 * first: it loads the parameters from the saved config and the native settings, opens camera 1
 * when there are two or more, adapts size, frame-rate range and pixel format to what the camera
 * supports, then saves and applies the result. setSurfaceViewHolder attaches the preview and the
 * frame callback. Switching cameras releases the device, reopens it and repeats the configuration.
 * The singleton holds the camera, its id, the orientation mode and the parameters as shared state.
 */
package com.drabefen.manager.model;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;

import com.drabefen.manager.config.ConfigEntity;
import com.drabefen.manager.config.ConfigService;
import com.drabefen.manager.util.LogUtil;
import com.drabefen.nativeapi.adaptor.VideoParam;
import com.drabefen.nativeapi.interfaces.ConfConfig;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;
import com.drabefen.nativeapi.interfaces.MeetingRoomConfState;
import com.drabefen.nativeapi.interfaces.VideoDevice;

import java.io.File;
import java.util.List;

public class CameraDeviceController {
    /**
     * Two or more cameras are needed before a specific id is opened or a switch is allowed.
     */
    private static final int CAMERA_COUNT_DEFAULT = 2;
    private static final int DEFAULT_REAR_CAMERA_ID = 0;
    private static final int DEFAULT_FRONT_CAMERA_ID = 1;

    private static final int DEFAULT_MAX_FRAMERATE = 30;//视频的默认最大帧率
    private static CameraDeviceController instance;
    private static String TAG = "CameraDeviceController";
    private MeetingRoomConfState meetingRoomConfState;
    private SurfaceHolder surfaceViewHolder;
	
	//有些手机默认摄像头预览是90度,某些手机默认是270度
    private String[] deviceModes = {"Nexus"};

    /**
     * Static, so the last orientation passed to openCamera or openLastCamera also applies to later
     * reopenings and switches.
     */
    private static boolean screenIsPort = false;
    private Camera mCamera = null;
    private int mCurrentCameraId;
    /**
     * Loaded by openCamera(Context, boolean) and then edited in place during configuration. The
     * orientation code writes into it without a null check, so it must be loaded before a camera
     * is opened.
     */
    private VideoParam videoParam;

    public static CameraDeviceController getInstance() {
        if (null == instance) {
            instance = new CameraDeviceController();
        }
        return instance;
    }

    void setMeetingRoomConfState(MeetingRoomConfState meetingRoomConfState) {
        this.meetingRoomConfState = meetingRoomConfState;

    }

    /**
     * Configuration errors are printed and swallowed, so a failure leaves whatever camera
     * parameters were already set.
     */
    void setVideoParam(VideoParam videoParam) {
        try {
            setCameraParam(videoParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns without effect when no camera is open or no parameters are given. The preview is
     * stopped before the size and format change, and the surface binding at the end starts it
     * again.
     */
    private void setCameraParam(VideoParam receptVideoParam) throws Exception {
        if (this.mCamera == null) {
            return;
        }

        if (receptVideoParam == null) {
            return;
        }
        Camera.Parameters curParams = this.mCamera.getParameters();

        List<Camera.Size> localSizes = curParams.getSupportedPreviewSizes();
        List<Integer> formats = curParams.getSupportedPreviewFormats();
        List<int[]> fpsRange = curParams.getSupportedPreviewFpsRange();

        this.mCamera.stopPreview();

        setPreviewSize(localSizes, curParams, receptVideoParam);
        // Takes the last range the camera reports and uses its first and last values as the
        // minimum and maximum.
        int[] ints = fpsRange.get(fpsRange.size() - 1);
        curParams.setPreviewFpsRange(ints[0], ints[ints.length - 1]);
        Log.i(TAG,"set fps range min : "+ints[0]+", max : "+ ints[ints.length-1]);

        setPreviewFormats(formats, curParams, receptVideoParam);

        if (isRearCamera()) {
            // 0号Camera才做自动对焦
            curParams.setFocusMode("continuous-video");
        }
        this.mCamera.setParameters(curParams);
        setSurfaceViewHolder(surfaceViewHolder);
        // Runs after the chosen preview size has been written back into receptVideoParam. When
        // that is this same object, a stored 1280 by 720 becomes 640 by 480 here.
        videoParam.nWidth = receptVideoParam.nWidth > 640 ? 640 : receptVideoParam.nWidth;
        videoParam.nHeigth = receptVideoParam.nHeigth > 480 ? 480 : receptVideoParam.nHeigth;
    }

    /**
     * Sets both the camera's display rotation and the rotation reported to the native encoder,
     * then applies the parameters. In portrait the display always turns 90 degrees, while the
     * reported angle is 90 for the rear camera and 270 for the front; landscape uses 0 for both.
     */
    private void setDisplayOrientation() {
        if (mCamera != null) {
            if (isSpecialDevice()) {
                if (isRearCamera()) {
                    mCamera.setDisplayOrientation(90);
                    videoParam.rotationAngle = 90;
                    videoParam.bVSlip = false;
                } else {
                    mCamera.setDisplayOrientation(270);
                    videoParam.rotationAngle = 270;
                    videoParam.bVSlip = false;
                }
            } else {
                if (screenIsPort) {
                    mCamera.setDisplayOrientation(90);
                    if (isRearCamera()) {
                        videoParam.rotationAngle = 90;
                    } else {
                        videoParam.rotationAngle = 270;
                    }
                } else {
                    mCamera.setDisplayOrientation(0);
                    videoParam.rotationAngle = 0;
                }
            }
            ConfDataContainer.getInstance().ApplyVideoParam(videoParam);
        }
    }

    /**
     * Picks the largest supported size that fits inside the requested width and height. It
     * replaces the current best only with a size at least as wide and as tall. For a 640 by 480
     * request with 1280x720, 640x480 and 320x240 on offer, it picks 640x480. When nothing fits, as
     * with a 100 by 100 request, it falls back to the smallest area, here 320x240. The choice is
     * written back into receptVideoParam.
     */
    private void setPreviewSize(List<Camera.Size> localSizes, Camera.Parameters curParams, VideoParam receptVideoParam) {
        //获取本地摄像头支持的最佳分辨率
        Camera.Size bestSize = null;
        Log.i(TAG,"start setPreviewSize : width="+receptVideoParam.nWidth+", height="+receptVideoParam.nHeigth);
        for (Camera.Size size : localSizes) {
            if (size.width > receptVideoParam.nWidth || size.height > receptVideoParam.nHeigth) {
                continue;
            }

            if (bestSize == null) {
                bestSize = size;
                continue;
            }
            if (bestSize.width <= size.width &&  bestSize.height <= size.height) {
                bestSize = size;
            }
        }
        if (bestSize == null) {
            for (Camera.Size size : localSizes) {
                if (bestSize == null || size.width * size.height < bestSize.width * bestSize.height) {
                    bestSize = size;
                }
            }
        }
        Log.i(TAG,"[find]... setPreviewSize width="+bestSize.width+", height="+bestSize.height);
        receptVideoParam.nWidth = bestSize.width;
        receptVideoParam.nHeigth = bestSize.height;
        curParams.setPreviewSize(bestSize.width, bestSize.height);
    }

    private void setPreviewFormats(List<Integer> formats, Camera.Parameters curParams, VideoParam receptVideoParam) {
        // NV21 is preferred over YV12. When neither is supported, the format and the native
        // parameters are left unchanged.
        if (formats.contains(ImageFormat.NV21)) {
            Log.i(TAG,"ImageFormat : NV21");
            curParams.setPreviewFormat(ImageFormat.NV21);
            applyVideoParam(receptVideoParam, 9);
        } else if (formats.contains(ImageFormat.YV12)) {
            Log.i(TAG,"ImageFormat : YV12");
            curParams.setPreviewFormat(ImageFormat.YV12);
            applyVideoParam(receptVideoParam, 2);
        }
    }

    /**
     * 设置应用视频参数
     *
     * @param videoParam 视频参数
     * @param nCsp       视频数据格式
     */
    private void applyVideoParam(VideoParam videoParam, int nCsp) {
        // The parameter hides the field of the same name, so these writes go to the object passed
        // in.
        videoParam.nVideoCsp = nCsp;
        videoParam.bVSlip = isSpecialDevice();
        // Two seconds' worth of frames between key frames: 30 fps gives 60.
        videoParam.nKeyFrameInterval = videoParam.nFrameRate * 2;
        // Forces encoder id 3 for every applied set, overriding any id loaded from the saved
        // config.
        if (videoParam.nEncoderID != 3) {
            videoParam.nEncoderID = 3;
        }
        ConfDataContainer.getInstance().ApplyVideoParam(videoParam);
    }


    public void broadcastLocalVideo(boolean bSend) {
        // Sends state 2 when starting and 0 when stopping. Stopping also moves to the front
        // camera, so the next start uses it.
        int state = bSend ? 2 : 0;
        //停止发送，切换到前置摄像头
        if (!bSend) {
            switchRearAndFrontCamera(true);
        }
        if (meetingRoomConfState != null) {
            meetingRoomConfState.UserVideoState(UserModel.getInstance().getLocalUser().getUserID(), (byte) 0, (byte) state);
        }
    }

    private boolean isSpecialDevice() {
        boolean bool = false;
		//获取手机型号
        String phoneMode = Build.MODEL;
        // An empty model name matches nothing, so the device counts as ordinary.
        for (int i = 0; i < deviceModes.length; i++) {
            String temp = "";
            if (TextUtils.isEmpty(phoneMode)) {
                break;
            }
            temp = deviceModes[i];
			//把手机型号和默认列表中的型号对比
            if (phoneMode.contains(temp)) {
                bool = true;
                break;
            }
        }
        return bool;
    }

    public boolean hasMultipleCameras() {
        return Camera.getNumberOfCameras() >= CAMERA_COUNT_DEFAULT;
    }

    public boolean isRearCamera() {
        return mCurrentCameraId == DEFAULT_REAR_CAMERA_ID;
    }

    /**
     * Reopens the previously used camera id and keeps the parameters already loaded instead of
     * reading the config again.
     */
    public void openLastCamera(Context context, boolean screenIsPort) {
        CameraDeviceController.screenIsPort = screenIsPort;
        openCamera(context, mCurrentCameraId);
    }

    public void openCamera(Context context, boolean screenIsPort) {
        LogUtil.i(TAG, " Camera Device open ! ");
        CameraDeviceController.screenIsPort = screenIsPort;
        videoParam = getVideoParam(context);
        openCamera(context, DEFAULT_FRONT_CAMERA_ID);
    }

    private void openCamera(int cameraId){
        // A second open while a camera is held does nothing, not even the orientation update.
        if (mCamera != null) {
            LogUtil.d(TAG,"Camera has be opened! please close it and try again...");
        } else {
            try {
                // On a single-camera device the requested id is ignored and camera 0 is used.
                if (hasMultipleCameras()) {
                    mCamera = Camera.open(cameraId);
                    mCurrentCameraId = cameraId;
                } else {
                    mCamera = Camera.open(DEFAULT_REAR_CAMERA_ID);
                    mCurrentCameraId = DEFAULT_REAR_CAMERA_ID;
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.d(TAG,"Camera has be opened! please close it and try again...");
            }

            setDisplayOrientation();
        }
    }

    /**
     * Configuration errors are swallowed, yet the parameters are still saved and applied, so the
     * config records whatever values the object held at that point.
     */
    private void openCamera(Context context, int cameraId) {

        try {
            openCamera(cameraId);
            setCameraParam(videoParam);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (videoParam != null) {
            saveConfig(videoParam, context);
        }
    }

    //切换前后摄像头
    public void switchRearAndFrontCamera(boolean isUseFrontCamera) {
        if (hasMultipleCameras() && mCamera != null) {
            int toSwitchCameraId;
            if (isUseFrontCamera) {
                toSwitchCameraId = DEFAULT_FRONT_CAMERA_ID;
            } else {
                toSwitchCameraId = DEFAULT_REAR_CAMERA_ID;
            }

            // Nothing happens when the requested camera is already active.
            if (this.mCurrentCameraId != toSwitchCameraId) {
                try {
                    mCamera.stopPreview();
                    mCamera.setPreviewCallback(null);
                    mCamera.release();
                    mCamera = null;
                } catch (Exception e) {
                    LogUtil.e(TAG, e.getMessage());
                }
                // The reopened camera gets its orientation and configuration again and, when a
                // surface was bound earlier, the same preview surface.
                openCamera(toSwitchCameraId);
                setVideoParam(videoParam);
                if(surfaceViewHolder != null){
                    setSurfaceViewHolder(surfaceViewHolder);
                }
            }
        }
    }

    //拍照
    private Uri CamereImageCapture(Context context, String path) {
        // Releases the camera before building the capture file Uri and reopens the same camera id
        // afterwards.
        this.closeCamera();

        File file = new File(path, "temp_photo.jpg");
        Uri ret = Uri.fromFile(file);
        try {
            Intent intent = new Intent();
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, ret);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        openCamera(context, mCurrentCameraId);
        return ret;
    }

    //绑定surface view
    public void setSurfaceViewHolder(SurfaceHolder surfaceViewHolder) {
        // The holder is remembered only while a camera is open. A holder passed before opening is
        // not kept and must be passed again.
        if (mCamera == null) {
            return;
        }
        this.surfaceViewHolder = surfaceViewHolder;
        try {
            mCamera.stopPreview();
            mCamera.setPreviewDisplay(surfaceViewHolder);
            mCamera.setPreviewCallback(new Camera.PreviewCallback() {

                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {

                    if (data == null || data.length == 0) {
                        return;
                    }

                    // Integer division drops the milliseconds, so frames within the same second
                    // share one timestamp.
                    long dblSampleTime = System.currentTimeMillis()/1000;
                    VideoDevice.getInstance().WriteVideoSample(dblSampleTime, data, data.length);
                }
            });
            mCamera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //关闭摄像机
    public void closeCamera() {
        LogUtil.i(TAG, " Camera Device stopped and release ! ");
        if (mCamera == null) {
            return;
        }

        try {
            // The callback is cleared before the preview stops and the camera is released, so no
            // frame reaches the native side from a released camera.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        } catch (Exception e) {
            LogUtil.d(TAG,"close camera error !");
        }
    }

    private void saveConfig(VideoParam param, final Context context) {
        ConfigEntity configEntity = ConfigService.getConfigEntityInstance();
        configEntity.vedioFrameRate = param.nFrameRate;
        configEntity.vedioBitrate = param.nBitrate;
        // The size is stored as "width*height", for example "640*480", which getVideoParam splits
        // on the asterisk.
        configEntity.vedioSize = param.nWidth + "*" + param.nHeigth;
        configEntity.nCodec = param.nEncoderID;
        ConfigService.SaveConfig(context);
        ConfDataContainer.getInstance().ApplyVideoParam(param);
    }

    /**
     * Builds defaults from the native video settings and replaces them all with the saved config
     * when its frame rate is nonzero.
     */
    private VideoParam getVideoParam(Context context) {
        ConfigEntity configEntity = ConfigService.LoadConfig(context);
        VideoParam ret = new VideoParam();
        VideoParam curvideoSetting = ConfConfig.getInstance().ReadVideoParam((byte)0);
        LogUtil.i(TAG, "update VideoSetting width = " + curvideoSetting.nWidth + ", height = " + curvideoSetting.nHeigth);
        LogUtil.i(TAG, "nBitrate" + curvideoSetting.nBitrate + ", nFrameRate=" + curvideoSetting.nFrameRate);
        // The native frame rate is kept only when the native bitrate is exactly 384000; otherwise
        // 30 is used. A zero bitrate becomes 128000, each dimension is capped on its own at 640
        // and 480, and calcBitRate then caps the bitrate. Native 1280x720 at 0 bps and 15 fps
        // gives 640x480 at 30 fps, and min(128000, about 719000) keeps 128000.
        ret.nFrameRate = curvideoSetting.nBitrate == 384000 ? curvideoSetting.nFrameRate : DEFAULT_MAX_FRAMERATE;
        ret.nBitrate =  curvideoSetting.nBitrate == 0 ? 128*1000 : curvideoSetting.nBitrate;
        ret.nWidth = curvideoSetting.nWidth > 640 ? 640 : curvideoSetting.nWidth;
        ret.nHeigth = curvideoSetting.nHeigth > 480 ? 480 : curvideoSetting.nHeigth;
        ret.nBitrate = Math.min(ret.nBitrate, calcBitRate(ret.nWidth, ret.nHeigth, ret.nFrameRate));
        ret.nEncoderID = 3;
		//如果配置文件的帧率不为0，覆盖默认值
        if (configEntity.vedioFrameRate != 0) {
            ret.nFrameRate = configEntity.vedioFrameRate;
            ret.nBitrate = configEntity.vedioBitrate;
            ret.nEncoderID = configEntity.nCodec;
            String[] vedioSize = configEntity.vedioSize.split("\\*");
            ret.nWidth = Integer.parseInt(vedioSize[0]);
            ret.nHeigth = Integer.parseInt(vedioSize[1]);
        }
        return ret;
    }

    /**
     * Multiplies 10000 by the frame rate and by 2 raised to the log base 3 of the area divided by
     * 320x240. At 320x240 and 30 fps the factor is 1, giving 300000. At 640x480 the area ratio of
     * 4 gives a factor of about 2.4, roughly 719000. A zero width or height gives 0.
     */
    private int calcBitRate(int nWidth, int nHeight, int nFrameRate) {
        int nBaseWidth = 320;
        int nBaseHeight = 240;
        double ret = Math.pow(2, Math.log((double)(nWidth * nHeight) / (nBaseWidth * nBaseHeight)) / Math.log(3))
                * 10000 * nFrameRate;
        LogUtil.d(TAG,"the calc bitRate : " + ret+"  ----> : width"+nWidth+", height:" +nHeight+", frameRate:"+nFrameRate);
        return (int) ret;
    }

}
