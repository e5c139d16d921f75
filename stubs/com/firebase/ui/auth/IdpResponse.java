/*
 * Stand-in for FirebaseUI Auth's IdpResponse (not served here): the provider a sign-in used,
 * carried in the sign-in screen's result Intent.
 */
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {
    public final String providerType;

    public IdpResponse(String providerType) {
        this.providerType = providerType;
    }

    public static IdpResponse fromResultIntent(Intent resultIntent) {
        String type = resultIntent != null ? resultIntent.getStringExtra("extra_idp_response") : null;
        return type != null ? new IdpResponse(type) : null;
    }

    public Intent toIntent() {
        return new Intent().putExtra("extra_idp_response", providerType);
    }

    public String getProviderType() {
        return providerType;
    }
}
