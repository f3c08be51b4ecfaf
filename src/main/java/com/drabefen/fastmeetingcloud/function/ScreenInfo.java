package com.drabefen.fastmeetingcloud.function;

/**
 * Screen size in pixels for the current orientation, set by DeviceUtil.
 */
public class ScreenInfo {
    public static int WIDTH;
    public static int HEIGHT;
}
