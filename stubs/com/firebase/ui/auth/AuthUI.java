/*
 * Stand-in for FirebaseUI Auth's AuthUI (not served here): the provider ids and provider configs a
 * sign-in screen is built from, and signOut, which signs the local user out of the FirebaseAuth
 * stand-in. No identity provider (Google, Facebook, Smart Lock) is contacted.
 */
package com.firebase.ui.auth;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds provider ids and configs for the sign-in screen; the two provider sets list only four and
 * two ids, fewer than FirebaseUI, whose sets also include providers such as Twitter, GitHub and
 * phone.
 */
public class AuthUI {
    public static final Set<String> SUPPORTED_PROVIDERS = new HashSet<>(Arrays.asList("anonymous", "password", "facebook.com", "google.com"));
    public static final Set<String> SOCIAL_PROVIDERS = new HashSet<>(Arrays.asList("facebook.com", "google.com"));
    public static AuthUI instance;
    public final FirebaseApp app;

    public AuthUI(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized AuthUI getInstance() {
        if (instance == null) instance = new AuthUI(FirebaseApp.getInstance());
        return instance;
    }

    public FirebaseApp getApp() {
        return app;
    }

    /**
     * Returns an already completed task, unlike FirebaseUI, whose task completes only after its
     * asynchronous sign-out.
     */
    public Task<Void> signOut(Context context) {
        FirebaseAuth.getInstance().signOut();
        return Tasks.forResult(null);
    }

    public static class IdpConfig {
        public final String providerId;

        public IdpConfig(String providerId) {
            this.providerId = providerId;
        }

        public String getProviderId() {
            return providerId;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof IdpConfig && providerId.equals(((IdpConfig) o).providerId);
        }

        @Override
        public int hashCode() {
            return providerId.hashCode();
        }

        public static class Builder {
            public final String providerId;

            public Builder(String providerId) {
                this.providerId = providerId;
            }

            public IdpConfig build() {
                return new IdpConfig(providerId);
            }
        }

        public static class AnonymousBuilder extends Builder {
            public AnonymousBuilder() {
                super("anonymous");
            }
        }

        public static class EmailBuilder extends Builder {
            public EmailBuilder() {
                super("password");
            }
        }

        public static class FacebookBuilder extends Builder {
            public FacebookBuilder() {
                super("facebook.com");
            }
        }

        public static class GoogleBuilder extends Builder {
            public GoogleBuilder() {
                super("google.com");
            }
        }
    }
}
