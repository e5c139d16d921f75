/*
 * Stand-in for the Cast framework's CastContext (not served here). No Cast device is ever found:
 * the state stays NO_DEVICES_AVAILABLE, so state listeners are never called, and the session
 * manager never has a session.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;

public class CastContext {
    public static CastContext instance;
    public final SessionManager sessionManager = new SessionManager();

    public static synchronized CastContext getSharedInstance(Context context) {
        if (instance == null) instance = new CastContext();
        return instance;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public void addCastStateListener(CastStateListener listener) {
    }

    public void removeCastStateListener(CastStateListener listener) {
    }
}
