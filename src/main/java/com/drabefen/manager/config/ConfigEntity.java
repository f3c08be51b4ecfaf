package com.drabefen.manager.config;

/**
 * The local camera settings kept between meetings; a frame rate of 0 means none saved yet.
 */
public class ConfigEntity {
    public int vedioFrameRate;
    public int vedioBitrate;
    /** "width*height" */
    public String vedioSize = "";
    public int nCodec;
}
