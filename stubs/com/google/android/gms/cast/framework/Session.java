/*
 * Stand-in for the Cast framework's Session (not served here). No session is ever made.
 */
package com.google.android.gms.cast.framework;

public abstract class Session {
    public abstract boolean isConnected();
}
