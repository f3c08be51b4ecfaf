// Stand-in for the native meeting engine (not available): audio settings applied through ConfDataContainer.
package com.drabefen.nativeapi.adaptor;

/** Audio codec, processing, device and volume settings. */
public class AudioParam {
    public int nEncoderID;
    public int nAGC;
    public int nANS;
    public int nAEC;
    public int nVAD;
    public int nFEC;
    public int bAudioEngine;
    public int nCapDevIndex;
    public int nPlayDevIndex;
    public int nCapVolume;
    public int nPlayVolume;
    public boolean bCapVolumeAutoAdjust;
}
