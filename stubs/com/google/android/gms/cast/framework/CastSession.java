/*
 * Stand-in for the Cast framework's CastSession (not served here). With no Cast device none is
 * ever made, so the class is abstract.
 */
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public abstract class CastSession extends Session {
    public abstract RemoteMediaClient getRemoteMediaClient();

    public abstract String getApplicationStatus();
}
