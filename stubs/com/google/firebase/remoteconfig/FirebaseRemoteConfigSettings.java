/*
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (not served here). With no
 * server to fetch from, the fetch interval has no use and is not kept.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
