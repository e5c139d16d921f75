/*
 * Plays background music either on a connected cast device or on a local MediaPlayer, choosing by
 * CastSessionHandler.isConnected each time playback starts. On a cast device, a shuffled queue of
 * 81 streamed tracks is loaded into the session's RemoteMediaClient. Locally, one random streamed
 * track is prepared, with the bundled looping track as a fallback when offline or on failure.
 * MediaPlayer callbacks drive the local path: onPrepared starts the player and turns on playlist
 * mode, after which each finished streamed track is replaced by another random one. The playing,
 * stopped and playlistMode flags are shared between the start methods and these callbacks.
 */
package app.feedback.dialog;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;

import common.util.AppUtils;
import app.data.prefs.AppPreferences;

import com.lannera.workoutupperbody.R;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueData;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Background music playback, either locally or on a cast device.
 */
public class BackgroundMusicPlayer implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener,
        CastSessionHandler.CastListener {
    /**
     * Assigned under the class lock in getInstance; the constructor stays public.
     */
    public static BackgroundMusicPlayer instance;

    // Application context
    public final Context appContext;

    // Remote media (cast)
    public RemoteMediaClient remoteClient = null;

    // Media player reference, uses the MediaPlayer Java API
    public MediaPlayer mediaPlayer;

    // Internal tracker of the playback status of the service
    public boolean playing = false;

    // Flag used to abort playback when user stops during buffer.
    public boolean stopped = false;

    // Set once a track has started; a finished non-looping track is then followed by another one
    public boolean playlistMode = false;

    /**
     * Registers this player as the cast session's listener, replacing whatever listener was set
     * before, so a later instance would take over those callbacks.
     */
    public BackgroundMusicPlayer(Context context) {
        appContext = context.getApplicationContext();

        CastSessionHandler castSessionHandler = CastSessionHandler.getInstance(appContext);
        castSessionHandler.listener = this;
    }

    /**
     * Get background music player instance.
     * @param context Context
     * @return Background music player
     */
    public static BackgroundMusicPlayer getInstance(Context context) {
        synchronized (BackgroundMusicPlayer.class) {
            if (instance == null) {
                instance = new BackgroundMusicPlayer(context);
            }
            return instance;
        }
    }

    /**
     * Play the bundled background track.
     */
    public final boolean playRawBackground() {
        try (AssetFileDescriptor resource = appContext.getResources().openRawResourceFd(R.raw.play_background)) {
            // The field is overwritten with a new MediaPlayer that loops the bundled track.
            // Playback begins in onPrepared once asynchronous preparation finishes, not here.
            this.mediaPlayer = new MediaPlayer();
            this.mediaPlayer.setDataSource(resource.getFileDescriptor(), resource.getStartOffset(), resource.getLength());
            this.mediaPlayer.setLooping(true);
            this.mediaPlayer.setOnPreparedListener(this);
            this.mediaPlayer.setOnCompletionListener(this);
            this.mediaPlayer.setOnErrorListener(this);
            this.mediaPlayer.prepareAsync();
            return true;
        } catch (Exception ex) {
            ErrorReporter.logException(ex);
            return false;
        }
    }

    /**
     * Prepare the remote media player.
     */
    public final boolean loadCastQueue(boolean autoplay) {
        // Use the cached remote client of the cast session, fetching it on first use
        CastSessionHandler castHandler = CastSessionHandler.getInstance(appContext);
        RemoteMediaClient client;
        // The client fetched from a live session is cached on the handler, so later calls reuse
        // it. Without a session the client is null and the method returns false.
        if (castHandler.remoteMediaClient == null) {
            CastSession session = castHandler.castSession;
            if (session == null) {
                client = null;
            } else {
                castHandler.remoteMediaClient = session.getRemoteMediaClient();
                client = castHandler.remoteMediaClient;
            }
        } else {
            client = castHandler.remoteMediaClient;
        }
        remoteClient = client;
        if (remoteClient == null) {
            return false;
        }

        // Load a new queue unless playback is paused
        if (!remoteClient.isPaused()) {
            // Construct the base URL
            String urlMusicDirectory = "https://cdn.media-store.example/music/%s.mp3";
            int arraySize = 81;

            // Queue items
            List<MediaQueueItem> queueItems = new ArrayList<>(arraySize);

            // Shuffle the order of tracks
            List<Integer> trackSequence = new ArrayList<>();
            // Numbers 1 to 81 are drawn out of temp at random indexes and removed, so
            // trackSequence holds each track exactly once in random order. For example, drawing
            // from [1,2,3] at index 1, then 0, then 0 gives [2,1,3].
            List<Integer> temp = new ArrayList<>(arraySize);
            for (int i = 1; i <= arraySize; i++) {
                temp.add(i);
            }
            while (temp.size() > 0) {
                int nextInt = AppUtils.getRandom().nextInt(temp.size());
                int track = temp.remove(nextInt);
                trackSequence.add(track);
            }

            // Build a queue item for each track
            for (int i = 0; i < trackSequence.size(); i++) {
                // Each track number fills the %s placeholder of the base URL.
                String currentUrlMusicDirectory = String.format(urlMusicDirectory, trackSequence.get(i));

                MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK);
                metadata.putString(MediaMetadata.KEY_TITLE, appContext.getString(R.string.workout_radio));
                // Math.random() * 3 rounds to a value from 0 to 3, so each item gets a cover
                // numbered 1 to 4, chosen independently of its track.
                int randomCoverNumber = (int) (Math.round(Math.random() * 3) + 1);
                String urlImage = String.format("https://cdn.media-store.example/images/%s.png", randomCoverNumber);
                metadata.addImage(new WebImage(Uri.parse(urlImage)));

                MediaInfo mediaInfo = new MediaInfo.Builder(currentUrlMusicDirectory)
                        .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                        .setContentType("audio/mpeg")
                        .setMetadata(metadata)
                        .build();
                MediaQueueItem queueItem = new MediaQueueItem.Builder(mediaInfo).build();
                queueItems.add(queueItem);
            }

            // Load the current queue for playback.
            remoteClient.load(new MediaLoadRequestData.Builder()
                    .setAutoplay(autoplay)
                    .setQueueData(new MediaQueueData.Builder()
                            .setItems(queueItems)
                            .build())
                    .build());
        }
        return true;
    }

    /**
     * Play a random song.
     */
    public final boolean playRandomTrack() {
        // Already prepared
        if (mediaPlayer != null) {
            // An existing player is reused whatever it holds, so repeated calls never prepare a
            // second track.
            return true;
        }

        // Write the track to the media player.
        boolean success = true;
        Context context = appContext;
        int randNum;
        try {
            // When offline, no streaming is attempted; success becomes false so the bundled track
            // is used instead.
            if (AppUtils.isNetworkAvailable(context)) {
                randNum = (int) (Math.random() * 81.0) + 1;
                String urlMusicDirectory = String.format("https://cdn.media-store.example/music/%s.mp3", randNum);

                // The player does not loop, so reaching the end triggers onCompletion, which in
                // playlist mode fetches another random track.
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.setOnPreparedListener(this);
                mediaPlayer.setOnErrorListener(this);
                mediaPlayer.setLooping(false);
                mediaPlayer.setDataSource(urlMusicDirectory);
                mediaPlayer.prepareAsync();
            } else {
                success = false;
            }
        } catch (Exception ex) {
            // Exceptions from setDataSource or prepareAsync are logged and routed to the bundled
            // fallback below.
            ErrorReporter.logException(ex);
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            success = false;
        }

        // Fall back to the bundled track
        if (!success) {
            // The result now depends only on whether the bundled track could be set up.
            success = playRawBackground();
        }
        return success;
    }

    /**
     * Restarts the bundled background track on the existing media player.
     */
    public final void restartRawBackground() {
        // Requires mediaPlayer to exist already. reset returns it to the idle state that
        // setDataSource needs, and try-with-resources closes the descriptor when the block ends.
        try (AssetFileDescriptor resource = appContext.getResources().openRawResourceFd(R.raw.play_background)) {
            this.mediaPlayer.reset();
            this.mediaPlayer.setDataSource(resource.getFileDescriptor(), resource.getStartOffset(), resource.getLength());
            this.mediaPlayer.setLooping(true);
            // Looping makes onCompletion take its first branch, so no further random track is
            // requested after this.
            this.mediaPlayer.prepareAsync();
        } catch (IOException e) {
            ErrorReporter.logException(e);
        }
    }

    /**
     * Media callback.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        //noinspection StatementWithEmptyBody
        if (mediaPlayer.isLooping()) {
            // Do nothing
        } else if (playlistMode) {
            // Stop the current song and start another random one
            mediaPlayer.stop();
            try {
                Context context = appContext;
                // When online, another random streamed track is prepared on the same player and
                // started later by onPrepared. When offline, the player switches to the looping
                // bundled track through restartRawBackground.
                if (AppUtils.isNetworkAvailable(context)) {
                    int randNum = (int) (Math.random() * 81.0) + 1;
                    String urlMusicDirectory = String.format("https://cdn.media-store.example/music/%s.mp3", randNum);
                    // After stop, reset is required before setDataSource will accept a new source.
                    mediaPlayer.reset();
                    mediaPlayer.setLooping(false);
                    mediaPlayer.setDataSource(urlMusicDirectory);
                    mediaPlayer.prepareAsync();
                } else {
                    restartRawBackground();
                }
            } catch (Exception e) {
                ErrorReporter.logException(e);
            }
        } else {
            // Do nothing
        }
    }

    /**
     * Buffering progress is received but ignored.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    /**
     * Media callback.
     * @param what Error number
     * @param extra Extra error code
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Only the playing flag is cleared. Returning false tells MediaPlayer the error was not
        // handled, which makes it call onCompletion next.
        playing = false;
        return false;
    }

    /**
     * Media callback, triggered when the media player finishes building.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {

        // Start as soon as prepared, unless playback was stopped meanwhile
        if (mp != null && !mp.isPlaying() && !stopped) {
            // Checking stopped lets a stop made during buffering win over preparation that
            // finishes later. playlistMode turns on here, so any later completion of a non-looping
            // track loads a new one.
            mp.start();
            playlistMode = true;
            playing = true;
        }
    }

    /**
     * Start playback.
     */
    public void play() {
        // Do nothing if playback was stopped
        if (stopped) {
            // Within this class only startPlayback clears stopped, so after a stop this method
            // does nothing until startPlayback runs.
            return;
        }

        // Play audio from prepared MediaPlayer
        if (CastSessionHandler.getInstance(appContext).isConnected()) {
            // If the remote player is paused, no new queue is loaded, so remoteClient.play below
            // resumes the existing queue.
            loadCastQueue(true);

            if (remoteClient != null && !remoteClient.isPlaying()) {
                remoteClient.play();
            }
        } else {
            // A player created by this call is started by onPrepared; the explicit start here only
            // matters for a player that already existed and is not playing.
            boolean hadPlayer = mediaPlayer != null;
            playRandomTrack();
            if (hadPlayer && mediaPlayer != null && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        }

        // Mark the media player as "playing".
        playing = true;
    }

    /**
     * Apply volume.
     */
    public void setVolume(int volumePercent) {
        // Logarithmic scale; 100 and above are treated as 99
        float volume = (float) (1.0 - Math.log(100.0f - (volumePercent >= 100 ? 99.0f : volumePercent)) / Math.log(100.0));

        // Uses the same curve as the other players; for example, 80 gives about 0.35. The cast
        // branch needs remoteClient already set by loadCastQueue, and the local branch needs
        // mediaPlayer already created, because neither is null-checked.
        if (CastSessionHandler.getInstance(appContext).isConnected()) {
            // On a cast device the value becomes the receiver's stream volume.
            remoteClient.setStreamVolume(volume);
        } else {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    /**
     * Start playback.
     */
    public int startPlayback() {
        // Unlike play, this method does not check stopped and clears it at the end, so it also
        // restarts playback after a stop.
        CastSessionHandler castSessionHandler = CastSessionHandler.getInstance(appContext);
        castSessionHandler.initCast();

        // Play audio from prepared MediaPlayer
        if (CastSessionHandler.getInstance(appContext).isConnected()) {
            loadCastQueue(true);

            // Force the remote media client to resume playback
            if (remoteClient != null && !remoteClient.isPlaying()) {
                remoteClient.play();
                // The saved music volume is applied only when this call actually resumed remote
                // playback.
                setVolume(AppPreferences.getInstance(appContext).getMusicVolume());
            }
        } else {
            boolean hadPlayer = mediaPlayer != null;
            boolean success = playRandomTrack();
            // success is false only when both streaming and the bundled fallback failed to set up;
            // in that case nothing is started and no volume is applied.
            if (success && mediaPlayer != null && !mediaPlayer.isPlaying()) {
                if (hadPlayer) {
                    mediaPlayer.start();
                }
                setVolume(AppPreferences.getInstance(appContext).getMusicVolume());
            }
        }

        // Mark the media player as "playing".
        playing = true;
        stopped = false;
        // Always returns 1, whichever path ran and whether or not it succeeded.
        return 1;
    }

}
