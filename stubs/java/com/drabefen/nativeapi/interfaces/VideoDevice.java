// Stand-in for the native meeting engine (not available): the video input that takes camera frames.
package com.drabefen.nativeapi.interfaces;

/** Camera frames go nowhere: there is no encoder or network behind the stand-in. */
public class VideoDevice {
    private static final VideoDevice instance = new VideoDevice();

    public static VideoDevice getInstance() {
        return instance;
    }

    public void WriteVideoSample(long sampleTime, byte[] data, int length) {
    }
}
