/*
 * Stand-in for FirebaseUI Auth's KickoffActivity, the sign-in screen (not served here). It shows a
 * plain form, name (text1) and email (text2) with a sign-in button, and signs the user typed in
 * with the email provider (FirebaseAuth stand-in, the email as the user id), finishing with
 * RESULT_OK and that IdpResponse as a completed sign-in does; back cancels. No identity provider
 * is contacted.
 */
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.firebase.ui.auth.data.model.FlowParameters;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class KickoffActivity extends Activity implements View.OnClickListener {
    public EditText name;
    public EditText email;

    public static Intent createIntent(Context context, FlowParameters flowParams) {
        return new Intent(context, KickoffActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        name = field(form, android.R.id.text1, "Name");
        email = field(form, android.R.id.text2, "Email");
        Button signIn = new Button(this);
        signIn.setId(android.R.id.button1);
        signIn.setText("Sign in");
        signIn.setOnClickListener(this);
        form.addView(signIn);
        setContentView(form);
    }

    public EditText field(LinearLayout form, int id, String hint) {
        EditText field = new EditText(this);
        field.setId(id);
        field.setHint(hint);
        form.addView(field);
        return field;
    }

    @Override
    public void onClick(View view) {
        String address = email.getText().toString();
        FirebaseAuth.getInstance().updateCurrentUser(new FirebaseUser(address, name.getText().toString(), address, "password"));
        setResult(RESULT_OK, new IdpResponse("password").toIntent());
        finish();
    }
}
