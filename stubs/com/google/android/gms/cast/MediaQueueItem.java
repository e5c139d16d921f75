/*
 * Stand-in for Google Cast's MediaQueueItem (not served here): one entry of a queue.
 */
package com.google.android.gms.cast;

public class MediaQueueItem {
    public final MediaInfo media;

    public MediaQueueItem(MediaInfo media) {
        this.media = media;
    }

    public static class Builder {
        public final MediaInfo media;

        public Builder(MediaInfo media) {
            this.media = media;
        }

        public MediaQueueItem build() {
            return new MediaQueueItem(media);
        }
    }
}
