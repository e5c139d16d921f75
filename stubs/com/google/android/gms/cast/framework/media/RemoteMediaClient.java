/*
 * Stand-in for the Cast framework's RemoteMediaClient (not served here). It only comes from a
 * CastSession, and with no Cast device none is ever made, so the class is abstract.
 */
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaLoadRequestData;

public abstract class RemoteMediaClient {
    public abstract boolean isPlaying();

    public abstract boolean isPaused();

    public abstract void play();

    public abstract void pause();

    public abstract void stop();

    public abstract void load(MediaLoadRequestData request);

    public abstract void setStreamVolume(double volume);
}
