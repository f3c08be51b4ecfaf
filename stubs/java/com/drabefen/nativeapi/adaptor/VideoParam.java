// Stand-in for the native meeting engine (not available): local video settings read from ConfConfig and applied through ConfDataContainer.
package com.drabefen.nativeapi.adaptor;

/** Capture size, rate, codec, colour space and orientation of the local video. */
public class VideoParam {
    public int nWidth;
    public int nHeigth;
    public int nFrameRate;
    public int nBitrate;
    public int nEncoderID;
    public int nKeyFrameInterval;
    public int nVideoCsp;
    public boolean bVSlip;
    public int rotationAngle;
}
