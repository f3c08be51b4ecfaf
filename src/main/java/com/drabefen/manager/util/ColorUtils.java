package com.drabefen.manager.util;

import android.graphics.Color;

/**
 * Converts between the engine's colours (0x00BBGGRR) and Android colours (0xAARRGGBB, opaque).
 */
public class ColorUtils {

    public static int cppColorToJavaColor(int cppColor) {
        return Color.rgb(cppColor & 0xff, (cppColor >> 8) & 0xff, (cppColor >> 16) & 0xff);
    }

    public static int javaColorToCppColor(int javaColor) {
        return (Color.blue(javaColor) << 16) | (Color.green(javaColor) << 8) | Color.red(javaColor);
    }
}
