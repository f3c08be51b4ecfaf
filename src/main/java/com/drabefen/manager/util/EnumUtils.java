package com.drabefen.manager.util;

/**
 * Enum constants from the numbers the engine sends.
 */
public class EnumUtils {

    /**
     * The constant at that ordinal, or null when there is none.
     */
    public static <E extends Enum<E>> E enumValueOf(Class<E> enumClass, int ordinal) {
        E[] values = enumClass.getEnumConstants();
        return ordinal >= 0 && ordinal < values.length ? values[ordinal] : null;
    }
}
