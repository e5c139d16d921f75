/*
 * Stand-in for Firebase Auth's GetTokenResult (not served here): an ID token and its expiry in
 * seconds since the epoch.
 */
package com.google.firebase.auth;

public class GetTokenResult {
    public final String token;
    public final long expirationTimestamp;

    public GetTokenResult(String token, long expirationTimestamp) {
        this.token = token;
        this.expirationTimestamp = expirationTimestamp;
    }

    public String getToken() {
        return token;
    }

    public long getExpirationTimestamp() {
        return expirationTimestamp;
    }
}
