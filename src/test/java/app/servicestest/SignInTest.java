/*
 * Sign-in and sign-out from the drawer's avatar, with the API stand-in server running: the
 * sign-in screen signs the local user in, the drawer shows the name, and the server has the
 * authorize call with the user's token; the second tap signs out and offers sign-in again.
 */
package app.servicestest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.firebase.ui.auth.KickoffActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.config.SettingsRepository;
import exampleapp.server.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = Support.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signInFromTheAvatarReportsTheSessionAndSignOutReturns() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Support.waitFor(5, () -> main.binding.navHeader.nameText.getText().length() > 0);
        assertEquals(main.getString(R.string.anonymous), main.binding.navHeader.nameText.getText().toString());

        main.binding.navHeader.avatar.performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(KickoffActivity.class.getName(), signIn.intent.getComponent().getClassName());
        ActivityController<KickoffActivity> kickoff = Robolectric.buildActivity(KickoffActivity.class, signIn.intent).setup();
        shadowOf(main).receiveResult(signIn.intent, shadowOf(kickoff.get()).getResultCode(), shadowOf(kickoff.get()).getResultIntent());

        Support.waitFor(10, () -> server.users.containsKey("local-user"));
        assertEquals("Local User", main.binding.navHeader.nameText.getText().toString());
        assertEquals(main.getString(R.string.logout), main.binding.navHeader.signInText.getText().toString());
        assertEquals("user@localhost", server.users.get("local-user").get("em").getAsString());
        String token = SettingsRepository.getInstance(main).dao.getValue("aa0b89c5790b4957babcddf750a3eb187");
        assertEquals("local-user", ApiServer.userOf(token));

        main.binding.navHeader.avatar.performClick();
        Support.waitFor(5, () -> main.getString(R.string.anonymous).contentEquals(main.binding.navHeader.nameText.getText()));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        Intent again = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(KickoffActivity.class.getName(), again.getComponent().getClassName());
    }
}
