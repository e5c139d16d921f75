/*
 * Stand-in for Google Cast's MediaQueueData (not served here): the items of a queue.
 */
package com.google.android.gms.cast;

import java.util.List;

public class MediaQueueData {
    public final List<MediaQueueItem> items;

    public MediaQueueData(List<MediaQueueItem> items) {
        this.items = items;
    }

    public static class Builder {
        public List<MediaQueueItem> items;

        public Builder setItems(List<MediaQueueItem> items) {
            this.items = items;
            return this;
        }

        public MediaQueueData build() {
            return new MediaQueueData(items);
        }
    }
}
