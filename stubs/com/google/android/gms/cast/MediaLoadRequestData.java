/*
 * Stand-in for Google Cast's MediaLoadRequestData (not served here): a queue to load and whether
 * it starts playing.
 */
package com.google.android.gms.cast;

/**
 * Keeps only autoplay and the queue, while Cast's MediaLoadRequestData also carries media info,
 * start position and more.
 */
public class MediaLoadRequestData {
    public final Boolean autoplay;
    public final MediaQueueData queueData;

    public MediaLoadRequestData(Boolean autoplay, MediaQueueData queueData) {
        this.autoplay = autoplay;
        this.queueData = queueData;
    }

    public static class Builder {
        public Boolean autoplay = true;
        public MediaQueueData queueData;

        public Builder setAutoplay(Boolean autoplay) {
            this.autoplay = autoplay;
            return this;
        }

        public Builder setQueueData(MediaQueueData queueData) {
            this.queueData = queueData;
            return this;
        }

        public MediaLoadRequestData build() {
            return new MediaLoadRequestData(autoplay, queueData);
        }
    }
}
