/*
 * Stand-in for FirebaseUI Auth's KickoffActivity, the sign-in screen (not served here). It shows
 * nothing: it signs a fixed local profile in with the email provider (FirebaseAuth stand-in) and
 * finishes with RESULT_OK and that IdpResponse, as a completed sign-in does.
 */
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.firebase.ui.auth.data.model.FlowParameters;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class KickoffActivity extends Activity {
    public static Intent createIntent(Context context, FlowParameters flowParams) {
        return new Intent(context, KickoffActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAuth.getInstance().updateCurrentUser(new FirebaseUser("local-user", "Local User", "user@localhost", "password"));
        setResult(RESULT_OK, new IdpResponse("password").toIntent());
        finish();
    }
}
