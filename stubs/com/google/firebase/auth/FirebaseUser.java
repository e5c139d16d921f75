/*
 * Stand-in for Firebase Auth's FirebaseUser (not served here): a local user made by the sign-in
 * stand-in. getIdToken hands out a local token that lasts an hour, shaped like a Firebase ID token
 * (header.claims.signature, base64url): its claims hold user_id and exp, which is all the API
 * stand-in server (stubs/exampleapp/server) reads; the signature part is random, and unsigned.
 */
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseUser {
    public final String uid;
    public final String displayName;
    public final String email;
    /** The provider the user signed in with ("password", "anonymous", ...). */
    public final String signInProvider;
    public String token;
    public long expirationTimestamp;

    public FirebaseUser(String uid, String displayName, String email, String signInProvider) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
        this.signInProvider = signInProvider;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return "anonymous".equals(signInProvider);
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return null;
    }

    public Uri getPhotoUrl() {
        return null;
    }

    public String getProviderId() {
        return "firebase";
    }

    public synchronized Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        long now = System.currentTimeMillis() / 1000;
        if (forceRefresh || token == null || expirationTimestamp <= now) {
            expirationTimestamp = now + 3600;
            int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
            token = Base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8), flags) + "."
                    + Base64.encodeToString(("{\"user_id\":\"" + uid + "\",\"exp\":" + expirationTimestamp + "}").getBytes(StandardCharsets.UTF_8), flags) + "."
                    + UUID.randomUUID();
        }
        return Tasks.forResult(new GetTokenResult(token, expirationTimestamp));
    }
}
