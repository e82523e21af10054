package com.gamesdk.common.utils;

/**
 * Replacement for the game SDK's string helper.
 */
public class StringUtils {

    /**
     * True for null, the empty string and a string of whitespace only.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }
}
