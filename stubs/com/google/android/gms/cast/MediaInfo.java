/*
 * Stand-in for Google Cast's MediaInfo (not served here): what a queue item plays.
 */
package com.google.android.gms.cast;

/**
 * Fields are read directly and there are no getters, unlike Cast's MediaInfo, which offers
 * getContentId, getStreamType and similar.
 */
public class MediaInfo {
    public static final int STREAM_TYPE_BUFFERED = 1;
    public final String contentId;
    public int streamType;
    public String contentType;
    public MediaMetadata metadata;

    public MediaInfo(String contentId) {
        this.contentId = contentId;
    }

    public static class Builder {
        public final MediaInfo info;

        public Builder(String contentId) {
            info = new MediaInfo(contentId);
        }

        public Builder setStreamType(int streamType) {
            info.streamType = streamType;
            return this;
        }

        public Builder setContentType(String contentType) {
            info.contentType = contentType;
            return this;
        }

        public Builder setMetadata(MediaMetadata metadata) {
            info.metadata = metadata;
            return this;
        }

        public MediaInfo build() {
            return info;
        }
    }
}
