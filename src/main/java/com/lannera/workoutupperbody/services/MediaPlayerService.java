/*
 * Controls the shared BackgroundMusicPlayer singleton, which can drive a local MediaPlayer and a
 * cast RemoteMediaClient, and reflects its playing flag in a foreground media notification. Each
 * control method changes the player first and then calls updateNotification. That method compares
 * the new state with lastState to decide whether to leave the foreground or post the notification.
 * A phone-state receiver, registered in onCreate and unregistered in onDestroy, pauses on any call
 * state other than idle and, if that pause stopped playing music, calls resumePlayback on idle. On
 * API 26 and later, onCreate also creates the low-importance channel the notification uses.
 */
package com.lannera.workoutupperbody.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.activities.RunActivity;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import app.feedback.dialog.ErrorReporter;
import app.feedback.dialog.BackgroundMusicPlayer;

public class MediaPlayerService extends Service {
    /**
     * Returned from onBind. A bound client gets the service itself through
     * LocalBinder.getService.
     */
    public final IBinder binder = new LocalBinder();
    public NotificationManagerCompat notificationManager;
    /**
     * Holds 1 after an update that posted the foreground notification and 0 otherwise. Both
     * updateNotification and stopAll reset it.
     */
    public int lastState = 0;

    public class LocalBinder extends Binder {
        public MediaPlayerService getService() {
            return MediaPlayerService.this;
        }

    }

    public boolean isPlaying()
    {
        return BackgroundMusicPlayer.getInstance(this).playing;
    }

    /**
     * The local and the remote player are each paused only if they are playing right now. The
     * shared playing flag is then cleared, whatever its earlier value. The method always returns
     * true.
     */
    public boolean pausePlayback()
    {
        BackgroundMusicPlayer player = BackgroundMusicPlayer.getInstance(this);

        MediaPlayer mediaPlayer = player.mediaPlayer;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            player.mediaPlayer.pause();
        }

        RemoteMediaClient remoteMediaClient = player.remoteClient;
        if (remoteMediaClient != null && remoteMediaClient.isPlaying()) {
            player.remoteClient.pause();
        }

        player.playing = false;
        updateNotification();

        return true;
    }

    /**
     * Returns 1 on success and 0 when the player throws. After a successful start it also calls
     * resumePlayback, which calls the player's play() and updates the notification a second time.
     */
    public int startPlayback()
    {
        try {
            BackgroundMusicPlayer.getInstance(this).startPlayback();
            updateNotification();
            resumePlayback();

            return 1;
        } catch (Exception exception){
            ErrorReporter.logException(exception);
            return 0;
        }
    }

    public void resumePlayback()
    {
        BackgroundMusicPlayer.getInstance(this).play();
        updateNotification();
    }

    /**
     * The local MediaPlayer is stopped whenever it exists, but the remote client is stopped only
     * while it is playing. The stopped flag keeps play() silent until startPlayback clears it.
     */
    public void stopAll(boolean hidden)
    {
        BackgroundMusicPlayer player = BackgroundMusicPlayer.getInstance(this);
        player.playing = false;

        if (hidden) {
            player.stopped = true;
        }

        MediaPlayer mediaPlayer = player.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }

        RemoteMediaClient remoteMediaClient = player.remoteClient;
        if (remoteMediaClient != null && remoteMediaClient.isPlaying()) {
            player.remoteClient.stop();
        }

        // The notification id is hashCode(), the same id updateNotification posts under. Resetting
        // lastState to 0 makes the next playing update post the notification again.
        notificationManager.cancel(hashCode());
        lastState = 0;
        stopForeground(true);
        // Other components listening on the local broadcast manager are told about the stop
        // through the "stop_all" action.
        LocalBroadcastManager.getInstance(MediaPlayerService.this).sendBroadcast(new Intent("stop_all"));
    }

    public final BroadcastReceiver phoneStateReceiver = new BroadcastReceiver() {
        // True while music that was playing is held paused by a call.
        private boolean pausedByCall = false;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without extras or without a call state are ignored.
            if(intent.getExtras() == null) {
                return;
            }

            final String state = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);

            if(state == null) {
                return;
            }
            // Idle means no call is active, so playback that a call paused is resumed through
            // resumePlayback; ringing or an active call pauses it.
            if(state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
                if (pausedByCall) {
                    pausedByCall = false;
                    resumePlayback();
                }

            } else {
                if (isPlaying()) {
                    pausedByCall = true;
                }
                pausePlayback();
            }
        }
    };

    // 1 while playing, 0 otherwise
    private void updateNotification() {
        // Reads the shared player flag: 1 while playing, 0 otherwise.
        int state = isPlaying() ? 1 : 0;

        int id = hashCode();

        // A change from 1 to 0 calls stopForeground(true), which removes the notification. A
        // change from 0 to 1 takes neither inner branch and is posted by the block below.
        if (lastState != state) {
            if (lastState == 1) {
                stopForeground(state != 1);
            } else if (state == 0) {
                notificationManager.cancel(id);
            }
        }

        // isPlaying() was true when state was worked out, so the ternaries in this block choose
        // the pause icon and "action_pause" unless the flag changed in between.
        if (state == 1) {
            // Get Notification parameters
            int icon = isPlaying() ? R.drawable.ic_pause_white_24dp : R.drawable.ic_play_arrow_white_24dp;
            // Tapping the notification opens RunActivity. Request code 1 keeps this PendingIntent
            // apart from the service actions, which use 0.
            PendingIntent playPause = PendingIntent.getActivity(this, 1, new Intent(this, RunActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.fullbodyworkout);

            String title = getString(R.string.music_title);
            String subTitle = getString(R.string.music_description);

            NotificationCompat.Builder notification = new NotificationCompat.Builder(this, "soundMachine_channel")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(largeIcon)
                    .setContentIntent(playPause)
                    .setContentTitle(title)
                    .setContentText(subTitle);

            // Play/Pause action
            String playPauseActionString = isPlaying() ? "action_pause" : "action_play";

            ComponentName playPauseComponentName = new ComponentName(this, MediaPlayerService.class);
            // Each button sends an explicit start intent to this same service, carrying its action
            // string.
            Intent playPauseIntent = new Intent(playPauseActionString);
            playPauseIntent.setComponent(playPauseComponentName);

            PendingIntent playPauseAction = PendingIntent.getService(this, 0, playPauseIntent, PendingIntent.FLAG_IMMUTABLE);

            notification.addAction(icon, "", playPauseAction);

            // Stop action
            ComponentName stopComponentName = new ComponentName(this, MediaPlayerService.class);
            Intent stopIntent = new Intent("action_stop");
            stopIntent.setComponent(stopComponentName);

            // This uses the same request code 0 as the play/pause action, but the action strings
            // differ, so the two PendingIntents stay distinct.
            PendingIntent stopAction = PendingIntent.getService(this, 0, stopIntent, PendingIntent.FLAG_IMMUTABLE);

            notification.addAction(R.drawable.ic_stop_white_24dp, "", stopAction);

            // The indexes 0 and 1 follow the order the actions were added: play/pause first, then
            // stop.
            androidx.media.app.NotificationCompat.MediaStyle style = new androidx.media.app.NotificationCompat.MediaStyle()
                    .setShowActionsInCompactView(0, 1);

            notification.setShowWhen(false);
            notification.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            notification.setStyle(style);

            // decodeResource returns null when the resource cannot be decoded, and in that case no
            // accent color is set.
            if (largeIcon != null) {
                notification.setColor(getResources().getColor(R.color.colorAccent));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notification.setColorized(true);
            }

            // Posts the notification under hashCode(), the id that stopAll cancels, and makes the
            // service a foreground service while music plays.
            startForeground(id, notification.build());
        }

        lastState = state;
    }

    @Override
    public IBinder onBind(Intent intent){
        return binder;
    }

    /**
     * Returns the base Service result, so the restart policy is the platform default.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        // The notification's buttons.
        if ("action_play".equals(action)) {
            startPlayback();
        } else if ("action_pause".equals(action)) {
            pausePlayback();
        } else if ("action_stop".equals(action)) {
            stopAll(true);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // notificationManager is first assigned here. Any control method that updates the
        // notification therefore depends on onCreate having run.
        registerReceiver(phoneStateReceiver, new IntentFilter("android.intent.action.PHONE_STATE"));
        notificationManager = NotificationManagerCompat.from(this);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This local variable hides the notificationManager field only for the channel setup.
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(new NotificationChannel("soundMachine_channel", "SoundMachine", NotificationManager.IMPORTANCE_LOW));
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registerReceiver call in onCreate; leaving it out would leak the receiver
        // when the service is destroyed.
        unregisterReceiver(phoneStateReceiver);
        super.onDestroy();
    }
}
