/*
 * Keeps one process-wide listener on the Cast session manager and relays session changes to the
 * background music player. getInstance creates the handler, then initCast must run to register it
 * and pick up any current session. The session callbacks update castSession and remoteMediaClient,
 * pause local playback into the cast queue, refresh the activity's options menu and call play on
 * the player. The listener field is expected to hold a BackgroundMusicPlayer.
 */
package app.feedback.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import app.analytics.AnalyticsTracker;
import app.ui.base.BaseActivity;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * Tracks the Google Cast session and hands playback over to the cast device
 * when a session connects.
 */
public class CastSessionHandler implements SessionManagerListener {
    /**
     * Created lazily under the class lock in getInstance.
     */
    public static CastSessionHandler instance;
    public final Context appContext;

    public CastSession castSession;
    public RemoteMediaClient remoteMediaClient;
    public CastContext castContext;
    /**
     * Cast to BackgroundMusicPlayer by the session callbacks, so any other implementation causes a
     * ClassCastException.
     */
    public CastListener listener;

    public interface CastListener {
    }

    public CastSessionHandler(Context context) {
        // Keeps only the application context, so the singleton does not hold on to an activity.
        appContext = context.getApplicationContext();
    }

    /**
     * The first caller's context wins; later contexts are ignored once instance exists.
     */
    public static CastSessionHandler getInstance(Context context) {
        CastSessionHandler handler;
        synchronized (CastSessionHandler.class) {
            if (instance == null) {
                instance = new CastSessionHandler(context);
            }
            handler = instance;
        }
        return handler;
    }

    public CastSessionHandler initCast() {
        // Setup runs once; on failure both fields are reset to null so a later initCast tries
        // again.
        if (castContext == null) {
            try {
                castContext = CastContext.getSharedInstance(appContext);
                // Registers for CastSession events only, which is why the callbacks can cast
                // Session to CastSession.
                castContext.getSessionManager().addSessionManagerListener(this, CastSession.class);
                castSession = castContext.getSessionManager().getCurrentCastSession();
            } catch (Exception e) {
                castSession = null;
                castContext = null;
                ErrorReporter.logException(e);
                e.toString();
            }
        }
        return this;
    }

    public boolean isConnected() {
        // False when no session has been stored or the stored one has disconnected.
        return castSession != null && castSession.isConnected();
    }

    public final void updateSession(CastSession castSession2) {
        castSession = castSession2;
        if (listener != null) {
            BackgroundMusicPlayer player = (BackgroundMusicPlayer) listener;

            // Hands over only when local audio is playing: it is paused and the cast queue is
            // loaded with true.
            if (player.mediaPlayer != null && player.mediaPlayer.isPlaying()) {
                player.mediaPlayer.pause();
                player.loadCastQueue(true);
            }

            // The menu refresh and the cast_connected event need the player's context to be a
            // BaseActivity.
            if (player.appContext != null && (player.appContext instanceof BaseActivity)) {
                ((BaseActivity) player.appContext).invalidateOptionsMenu();
                AnalyticsTracker.getInstance(player.appContext).logEvent("cast_connected");
            }
        }
    }

    @Override
    public void onSessionEnded(@NonNull Session session, int error) {
        // Calls play on the player singleton once the cast session has ended.
        BackgroundMusicPlayer.getInstance(appContext).play();
    }

    @Override
    public void onSessionEnding(@NonNull Session session) {
        ((CastSession) session).getApplicationStatus();
    }

    @Override
    public void onSessionResumeFailed(@NonNull Session session, int error) {
        CastSession cast = (CastSession) session;
        if (listener != null) {
            BackgroundMusicPlayer player = (BackgroundMusicPlayer) listener;
            if (player.appContext != null && (player.appContext instanceof BaseActivity)) {
                ((BaseActivity) player.appContext).invalidateOptionsMenu();
            }
        }
        cast.getApplicationStatus();
    }

    @Override
    public void onSessionResumed(@NonNull Session session, boolean wasSuspended) {
        CastSession cast = (CastSession) session;
        updateSession(cast);
        castSession = cast;
    }

    @Override
    public void onSessionResuming(@NonNull Session session, @NonNull String sessionId) {
    }

    @Override
    public void onSessionStartFailed(@NonNull Session session, int error) {
        if (listener != null) {
            BackgroundMusicPlayer player = (BackgroundMusicPlayer) listener;
            if (player.appContext != null && (player.appContext instanceof BaseActivity)) {
                ((BaseActivity) player.appContext).invalidateOptionsMenu();
            }
        }
    }

    @Override
    public void onSessionStarted(@NonNull Session session, @NonNull String sessionId) {
        CastSession cast = (CastSession) session;
        updateSession(cast);
        castSession = cast;
        // Taken from the new session before play is called on the player singleton.
        remoteMediaClient = cast.getRemoteMediaClient();
        BackgroundMusicPlayer.getInstance(appContext).play();
    }

    @Override
    public void onSessionStarting(@NonNull Session session) {
    }

    @Override
    public void onSessionSuspended(@NonNull Session session, int reason) {
    }
}
