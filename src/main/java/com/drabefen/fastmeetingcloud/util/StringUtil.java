package com.drabefen.fastmeetingcloud.util;

import java.util.regex.Pattern;

/**
 * Checks on text typed by the user: chat messages, server addresses and ports.
 */
public class StringUtil {
    private static final Pattern IPV4 = Pattern.compile(
            "((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");
    private static final Pattern DOMAIN = Pattern.compile(
            "([a-zA-Z0-9]([a-zA-Z0-9-]*[a-zA-Z0-9])?\\.)*[a-zA-Z]([a-zA-Z0-9-]*[a-zA-Z0-9])?");

    /**
     * The number written in the text, or 0 when there is none.
     */
    public static int getStringValue(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A chat message is empty when it has nothing but blanks and line breaks (full-width blanks
     * too).
     */
    public static boolean isEmptyChat(String chat) {
        if (chat == null) {
            return true;
        }
        for (int i = 0; i < chat.length(); i++) {
            char c = chat.charAt(i);
            if (!Character.isWhitespace(c) && !Character.isSpaceChar(c)) {
                return false;
            }
        }
        return true;
    }

    /**
     * An IPv4 address or a host name; a name made only of digits and dots must be an IPv4 address.
     */
    public static boolean isLegalServerAddress(String address) {
        if (address == null || address.length() == 0 || address.length() > 253) {
            return false;
        }
        if (IPV4.matcher(address).matches()) {
            return true;
        }
        return !address.matches("[\\d.]+") && DOMAIN.matcher(address).matches();
    }

    /**
     * A port number from 1 to 65535.
     */
    public static boolean isLegalServerPort(String port) {
        if (port == null || !port.matches("\\d{1,5}")) {
            return false;
        }
        int value = Integer.parseInt(port);
        return value >= 1 && value <= 65535;
    }
}
