/*
 * Stand-in for the Cast framework's SessionManager (not served here). With no Cast device there is
 * never a session, so listeners are never called.
 */
package com.google.android.gms.cast.framework;

public class SessionManager {
    public <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
    }

    public CastSession getCurrentCastSession() {
        return null;
    }
}
