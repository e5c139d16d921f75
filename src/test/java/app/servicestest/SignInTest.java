/*
 * Sign-in and sign-out from the drawer's avatar, with the API stand-in server running: the
 * sign-in screen signs the user typed in, the drawer shows the name, the server has the authorize
 * call with the user's token and profile setup opens for that user; a signed-in user's tap signs
 * out, and leaving the sign-in screen offered again keeps the user signed out.
 */
package app.servicestest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.firebase.ui.auth.KickoffActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.activities.MainActivity;
import com.lannera.workoutupperbody.ui.activities.ProfileSetupActivity;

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

/**
 * Each test gets its own API server on a free port from Support.startServer, which also resets the
 * singletons and points ApiClient at the server; tearDown stops it.
 */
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
    public void signInWithATypedNameReportsTheSessionAndOpensProfileSetup() throws Exception {
        // No user is signed in yet, so once the header name is filled in it reads the anonymous
        // text.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Support.waitFor(5, () -> main.binding.navHeader.nameText.getText().length() > 0);
        assertEquals(main.getString(R.string.anonymous), main.binding.navHeader.nameText.getText().toString());

        // A signed-out user's avatar tap starts sign-in for a result. That request is taken, and
        // the queue is cleared so the next started activity read later is profile setup.
        main.binding.navHeader.avatar.performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).clearNextStartedActivities();
        // The sign-in screen is built from the very intent main started. After it is filled in and
        // confirmed with button1, its result code and data are handed back to main as the platform
        // would.
        KickoffActivity kickoff = Robolectric.buildActivity(KickoffActivity.class, signIn.intent).setup().get();
        kickoff.name.setText("Ann Lee");
        kickoff.email.setText("ann@example.com");
        kickoff.findViewById(android.R.id.button1).performClick();
        shadowOf(main).receiveResult(signIn.intent, shadowOf(kickoff).getResultCode(), shadowOf(kickoff).getResultIntent());

        // The session report reaches the server asynchronously. The header and the stored token
        // are checked only once the server knows the email.
        Support.waitFor(10, () -> server.users.containsKey("ann@example.com"));
        assertEquals("Ann Lee", main.binding.navHeader.nameText.getText().toString());
        assertEquals(main.getString(R.string.logout), main.binding.navHeader.signInText.getText().toString());
        // The token kept in the app's settings is checked through ApiServer.userOf, which maps it
        // back to the signed-in email.
        String token = SettingsRepository.getInstance(main).dao.getValue("aa0b89c5790b4957babcddf750a3eb187");
        assertEquals("ann@example.com", ApiServer.userOf(token));
        // Main starts profile setup after sign-in, and because the queue was cleared it is the
        // first started activity left.
        Intent setup = shadowOf(main).getNextStartedActivity();
        assertEquals(ProfileSetupActivity.class.getName(), setup.getComponent().getClassName());
        ProfileSetupActivity profile = Robolectric.buildActivity(ProfileSetupActivity.class, setup).setup().get();
        // The profile screen sets its title to the user's name once it has loaded, so the wait
        // ends when the title reads Ann Lee.
        Support.waitFor(5, () -> "Ann Lee".contentEquals(profile.getTitle()));
    }

    @Test
    public void signOutFromTheAvatarStaysSignedOutWhenSignInIsLeft() throws Exception {
        // The user is already signed in and the session reported, so the avatar tap signs out
        // instead of starting sign-in.
        MainActivity main = Support.signedInMain(server);
        main.binding.navHeader.avatar.performClick();
        Support.waitFor(5, () -> main.getString(R.string.anonymous).contentEquals(main.binding.navHeader.nameText.getText()));
        // Sign-in is offered again; back leaves it.
        ShadowActivity.IntentForResult again = shadowOf(main).getNextStartedActivityForResult();
        ActivityController<KickoffActivity> kickoff = Robolectric.buildActivity(KickoffActivity.class, again.intent).setup();
        // Back leaves the sign-in screen without a user. Its result goes back to main, and the
        // looper runs so main handles it before the checks.
        kickoff.get().onBackPressed();
        shadowOf(main).receiveResult(again.intent, shadowOf(kickoff.get()).getResultCode(), shadowOf(kickoff.get()).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // Leaving sign-in must not restore a user: the current user stays null and the header
        // keeps the anonymous name.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(main.getString(R.string.anonymous), main.binding.navHeader.nameText.getText().toString());
    }
}
