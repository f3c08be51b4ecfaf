package com.drabefen.fastmeetingcloud.util;

/**
 * Checks on typed input.
 */
public class InputUtil {

    /**
     * True when the text has only blanks.
     */
    public static boolean isAllSpace(String text) {
        return text.trim().length() == 0;
    }
}
