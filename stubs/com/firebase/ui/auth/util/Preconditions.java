/*
 * Stand-in for FirebaseUI Auth's Preconditions (not served here).
 */
package com.firebase.ui.auth.util;

public final class Preconditions {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
