/*
 * Process-wide camera helper that opens the legacy Android camera, configures it from a VideoParam
 * and streams every preview frame to the native video device. The parameter is built once at
 * construction from conference settings and saved local settings; setCameraParam then fits preview
 * size, frame rate range and pixel format to what the hardware supports, writes the chosen size
 * back into that parameter and pushes it to the conference layer. At most one camera is held:
 * every open call does nothing while mCamera is set, so closeCamera must run before a different
 * camera can be opened. curIndex remembers which camera is in use so switchCamera can toggle
 * between indices 0 and 1.
 */
package com.drabefen.manager.meeting.video;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.widget.Toast;

import com.drabefen.manager.config.ConfigEntity;
import com.drabefen.manager.config.ConfigService;
import com.drabefen.nativeapi.adaptor.VideoParam;
import com.drabefen.nativeapi.interfaces.ConfConfig;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;
import com.drabefen.nativeapi.interfaces.VideoDevice;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class CameraControl {

    private final String TAG = "CameraControl";

    /**
     * Created on the first getInstance call; later calls return it and ignore their context
     * argument.
     */
    private static CameraControl instance = null;

    /**
     * Camera index used when more than one camera exists; with a single camera index 0 is opened
     * regardless.
     */
    private int curIndex = 0;
    private Camera mCamera = null;
    private Context mContext = null;
    private VideoParam videoParam = null;

    private CameraControl(Context context) {
        mContext = context;
        videoParam = getVideoParam();
    }

    public static CameraControl getInstance(Context context) {
        if (instance == null) {
            instance = new CameraControl(context);
        }
        return instance;
    }

    /**
     * Opens the camera last selected by curIndex and binds its preview to the surface. No camera
     * shows a localized notice and leaves mCamera null; any failure releases a partly opened
     * camera and shows a localized permission notice, so mCamera is either fully configured or
     * null afterwards.
     */
    public void openCamera(SurfaceView surfaceView) {
        if (mCamera == null) {
            try {
                int numberOfcameras = Camera.getNumberOfCameras();
                switch (numberOfcameras) {
                    case 0:
                        if (isZh()) {
                            Toast.makeText(mContext, "对不起，没有检测到摄像头。", Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            Toast.makeText(mContext, "The camera is not exist.",
                                    Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 1:
                        mCamera = Camera.open(0);
                        mCamera.setPreviewDisplay(surfaceView.getHolder());
                        setCameraParam(videoParam);
                        break;
                    default:
                        mCamera = Camera.open(curIndex);
                        mCamera.setPreviewDisplay(surfaceView.getHolder());
                        setCameraParam(videoParam);
                        break;
                }
            } catch (Exception e) {
                Log.i(TAG, "open camera exctption", e);
                if (mCamera != null) {
                    mCamera.release();
                    mCamera = null;
                }
                if (isZh()) {
                    Toast.makeText(mContext, "对不起，请检查您的摄像头权限是否打开。", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "Please check permission with camera. ",
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Same as the single-argument version but first records cameraIndex as the current camera, so
     * a later switchCamera toggles from it. The index is recorded even when a camera is already
     * open and nothing else happens.
     */
    public void openCamera(SurfaceView surfaceView, int cameraIndex) {
        if (mCamera == null) {
            curIndex = cameraIndex;
            try {
                int numberOfcameras = Camera.getNumberOfCameras();
                switch (numberOfcameras) {
                    case 0:
                        if (isZh()) {
                            Toast.makeText(mContext, "对不起，没有检测到摄像头。", Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            Toast.makeText(mContext, "The camera is not exist.",
                                    Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 1:
                        mCamera = Camera.open(0);
                        mCamera.setPreviewDisplay(surfaceView.getHolder());
                        setCameraParam(videoParam);
                        break;
                    default:
                        mCamera = Camera.open(curIndex);
                        mCamera.setPreviewDisplay(surfaceView.getHolder());
                        setCameraParam(videoParam);
                        break;
                }
            } catch (Exception e) {
                Log.i(TAG, "open camera exctption", e);
                if (mCamera != null) {
                    mCamera.release();
                    mCamera = null;
                }
                if (isZh()) {
                    Toast.makeText(mContext, "对不起，请检查您的摄像头权限是否打开。", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "Please check permission with camera. ",
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Opens and configures the camera without attaching a preview surface; setPreview can bind one
     * later. Frames still reach the native device through the preview callback once preview
     * starts.
     */
    public void openCamera(int cameraIndex) {
        if (mCamera == null) {
            curIndex = cameraIndex;
            try {
                int numberOfcameras = Camera.getNumberOfCameras();
                switch (numberOfcameras) {
                    case 0:
                        if (isZh()) {
                            Toast.makeText(mContext, "对不起，没有检测到摄像头。", Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            Toast.makeText(mContext, "The camera is not exist.",
                                    Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 1:
                        mCamera = Camera.open(0);
                        setCameraParam(videoParam);
                        break;
                    default:
                        mCamera = Camera.open(curIndex);
                        setCameraParam(videoParam);
                        break;
                }
            } catch (Exception e) {
                Log.i(TAG, "open camera exctption", e);
                if (mCamera != null) {
                    mCamera.release();
                    mCamera = null;
                }
                if (isZh()) {
                    Toast.makeText(mContext, "对不起，请检查您的摄像头权限是否打开。", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "Please check permission with camera. ",
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * The preview callback is cleared before stopping and releasing so no frame is handed to the
     * native device from a released camera.
     */
    public void closeCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    public void setPreview(SurfaceView surfaceView) {
        if (null != mCamera) {
            try {
                mCamera.setPreviewDisplay(surfaceView.getHolder());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void openFrontCamera() {
        this.openCamera(1);
    }

    public void openFrontCamera(SurfaceView surfaceView) {
        openCamera(surfaceView, 1);
    }

    public void openBackCamera() {
        this.openCamera(0);
    }

    public void openBackCamera(SurfaceView surfaceView) {
        openCamera(surfaceView, 0);
    }

    /**
     * Does nothing unless a camera is open. Toggles between index 0 and 1, for example 1 becomes
     * 0, then reopens on the given surface.
     */
    public void switchCamera(SurfaceView surfaceView) {
        if (mCamera != null) {
            closeCamera();
            if (curIndex == 0) {
                curIndex = 1;
            } else {
                curIndex = 0;
            }
            openCamera(surfaceView, curIndex);
        }
    }

    /**
     * Stores the parameter, reconfigures an open camera and saves the settings. Configuration
     * errors are only printed, so settings are saved even if the camera rejected them. With a
     * camera open the saved size is the preview size actually chosen, because setPreviewSize
     * overwrites the requested one.
     */
    public void setVideoParam(VideoParam param) {
        videoParam = param;
        try {
            setCameraParam(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        saveConfig(param);
    }

    /**
     * Returns silently with no camera or no parameter. Preview is stopped before changing
     * parameters and restarted only after setParameters and the frame callback are in place.
     */
    private void setCameraParam(VideoParam param) throws Exception {
        if (mCamera == null || param == null) {
            return;
        }

        List<Camera.Size> previewSizes = null;
        List<Integer> formats = null;
        List<int[]> fpsRanges = null;

        Camera.Parameters parameters = mCamera.getParameters();

        previewSizes = parameters.getSupportedPreviewSizes();
        formats = parameters.getSupportedPreviewFormats();
        fpsRanges = parameters.getSupportedPreviewFpsRange();

        mCamera.stopPreview();

        setPreviewSize(previewSizes, parameters, param);

        // Uses the last supported frame rate range, taking its first element as minimum and last
        // as maximum.
        int[] range = fpsRanges.get(fpsRanges.size() - 1);
        parameters.setPreviewFpsRange(range[0], range[range.length - 1]);
        Log.i(TAG, "set fps range min : " + range[0] + ", " + "max : " + range[range.length - 1]);

        setPreviewFormats(formats, parameters, param);

        // In portrait the camera image is rotated 90 degrees for both capture and display.
        Configuration config = mContext.getResources().getConfiguration();
        if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            parameters.set("orientation", "portrait");
            parameters.set("rotation", 90);
            mCamera.setDisplayOrientation(90);
        }

        mCamera.setParameters(parameters);
        // Hand every preview frame to the native video device
        mCamera.setPreviewCallback(new Camera.PreviewCallback() {

            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                if (null != data && data.length != 0) {
                    // Timestamp passed to the native side is in whole seconds.
                    VideoDevice.getInstance().WriteVideoSample(System.currentTimeMillis() / 1000, data,
                            data.length);
                }
            }
        });
        mCamera.startPreview();
    }

    /**
     * Picks the largest supported preview size that fits within the requested size.
     */
    private void setPreviewSize(List<Camera.Size> sizes, Camera.Parameters parameters, VideoParam videoParam) {
        // A fitting size replaces the current pick only if neither dimension is smaller. Example:
        // request 640x480 with 1280x720, 640x480, 320x240 supported gives 640x480. If none fits,
        // the camera's current preview size is used. The result is written back into videoParam.
        Camera.Size optimize = null;
        Log.i(TAG, "start setPreviewSize : width=" + videoParam.nWidth + ", "+ "height=" + videoParam.nHeigth);
        for (Camera.Size size : sizes) {
            if (size.width <= videoParam.nWidth && size.height <= videoParam.nHeigth) {
                if (optimize == null) {
                    optimize = size;
                    continue;
                }

                if (optimize.width <= size.width && optimize.height <= size.height) {
                    optimize = size;
                }
            }
        }
        if (optimize == null) {
            optimize = parameters.getPreviewSize();
        }
        Log.i(TAG, "[find]... setPreviewSize width=" + optimize.width + ", " +"height=" + optimize.height);
        videoParam.nWidth = optimize.width;
        videoParam.nHeigth = optimize.height;
        parameters.setPreviewSize(optimize.width, optimize.height);
    }

    /**
     * NV21 is preferred over YV12. If neither is supported the format is left unchanged and
     * applyVideoParam is not called, so the conference layer does not receive the fitted size.
     */
    private void setPreviewFormats(List<Integer> formats, Camera.Parameters parameters, VideoParam videoParam) {
        if (formats.contains(ImageFormat.NV21)) {
            Log.i(TAG, "ImageFormat : NV21");
            parameters.setPreviewFormat(ImageFormat.NV21);
            applyVideoParam(videoParam, 9);
        } else if (formats.contains(ImageFormat.YV12)) {
            Log.i(TAG, "ImageFormat : YV12");
            parameters.setPreviewFormat(ImageFormat.YV12);
            applyVideoParam(videoParam, 2);
        }
    }

    /**
     * Sets the colour space code for the chosen format and the slip flag for listed device models.
     * The key frame interval is twice the stored frame rate, for example 10 fps gives 20; the
     * encoder ID is forced to 3 before the parameter goes to the conference layer.
     */
    private void applyVideoParam(VideoParam videoParam, int tifCspType) {
        videoParam.nVideoCsp = tifCspType;
        videoParam.bVSlip = isSpecialDevice();
        videoParam.nKeyFrameInterval = this.videoParam.nFrameRate * 2;
        if (videoParam.nEncoderID != 3) {
            videoParam.nEncoderID = 3;
        }
        ConfDataContainer.getInstance().ApplyVideoParam(videoParam);
    }

    /**
     * Model name fragments matched by isSpecialDevice.
     */
    private String[] deviceModes = {"Nexus"};

    /**
     * True when the device model name contains any listed fragment; an empty model name never
     * matches.
     */
    private boolean isSpecialDevice() {
        String model = Build.MODEL;
        for (int i = 0; i < deviceModes.length; i++) {
            if (!TextUtils.isEmpty(model) && model.contains(deviceModes[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Size is stored as "width*height", for example "640*480", which getVideoParam splits on '*'
     * when loading.
     */
    private void saveConfig(VideoParam param) {
        ConfigEntity configEntity = ConfigService.getConfigEntityInstance();
        configEntity.vedioFrameRate = param.nFrameRate;
        configEntity.vedioBitrate = param.nBitrate;
        configEntity.vedioSize = param.nWidth + "*" + param.nHeigth;
        configEntity.nCodec = param.nEncoderID;
        ConfigService.SaveConfig(mContext);
    }

    /**
     * Compares the language code of the current locale to decide between the Chinese and English
     * notices.
     */
    private boolean isZh() {
        Locale locale = mContext.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        return language.endsWith("zh");
    }

    /**
     * Starts from the conference's video settings for media 0, defaulting frame rate to 10 and
     * bitrate to 128000 when those are 0, and forcing encoder 3. Saved local settings replace them
     * whenever a saved frame rate is nonzero. With neither source the parameter keeps its
     * constructor values.
     */
    private VideoParam getVideoParam() {
        ConfigEntity configEntity = ConfigService.LoadConfig(mContext);
        VideoParam param = new VideoParam();
        VideoParam localParam = ConfConfig.getInstance().ReadVideoParam((byte) 0);

        if (localParam != null) {
            Log.i("CameraControl", "update VideoSetting width = " + localParam.nWidth + ", height = " + localParam.nHeigth);
            Log.i(TAG, "nBitrate" + localParam.nBitrate + ", nFrameRate=" + localParam.nFrameRate);
            param.nFrameRate = (localParam.nFrameRate == 0) ? 10 : localParam.nFrameRate;
            param.nBitrate = (localParam.nBitrate == 0) ? 128000 : localParam.nBitrate;
            param.nWidth = localParam.nWidth;
            param.nHeigth = localParam.nHeigth;
            param.nEncoderID = 3;
        }

        // Saved local settings override the conference defaults
        if (configEntity.vedioFrameRate != 0) {
            param.nFrameRate = configEntity.vedioFrameRate;
            param.nBitrate = configEntity.vedioBitrate;
            param.nEncoderID = configEntity.nCodec;
            String[] dpwh = configEntity.vedioSize.split("\\*");
            param.nWidth = Integer.parseInt(dpwh[0]);
            param.nHeigth = Integer.parseInt(dpwh[1]);
        }

        return param;
    }

}
