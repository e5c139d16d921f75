/*
 * Drives sign-in as one instance shared process-wide. init binds it to an activity, registers the
 * result launcher and connects the view model's LiveData to the observers that store tokens and
 * report new sessions. launchSignIn builds the provider list and theme-checked flow parameters,
 * then starts KickoffActivity. onActivityResult refreshes the user and sends the id and login
 * method to analytics. signOut2 signs out of each provider, after which SignOutListener refreshes
 * the user and relaunches sign-in. init must run first, because every other method reads context,
 * viewModel or resultLauncher.
 */
package app.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.firebase.ui.auth.KickoffActivity;
import com.lannera.workoutupperbody.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import app.analytics.AnalyticsTracker;
import app.ui.base.BaseActivity;
import f.g.a.a.e_2;
import f.k.d.q.s;

import java.util.ArrayList;

public class AuthManager implements ActivityResultCallback
{
    /**
     * Each init call replaces context, viewModel and resultLauncher with those of the latest
     * activity, so the fields always reflect the most recent caller.
     */
    public static AuthManager instance;

    public AuthViewModel viewModel;
    public Context context;
    public ActivityResultLauncher<Intent> resultLauncher;

    /**
     * Creates the instance on first call only, and the result stays unusable until init has run on
     * it.
     */
    public static AuthManager getInstance()
    {
        if (instance == null)
            instance = new AuthManager();
        return instance;
    }

    /**
     * Launches the sign in UI.
     */
    public void launchSignIn()
    {
        // Check the network connection
        if (resultLauncher == null || !f.g.a.a.j_2.m0(context))
        {
            // Refresh data and notify the user that the internet connection is required
            viewModel.refreshUser();
            Toast.makeText(context, R.string.err_no_internet, Toast.LENGTH_SHORT).show();
            // Returning here opens no UI, and the launcher is null whenever init has not yet run
            // on this instance.
            return;
        }

        // Configure anonymous sign in
        ArrayList<e_2.a> providers = new ArrayList<>();
        Bundle guestBundle = new Bundle();
        // The anonymous provider is accepted only if it appears in a_4 or b; otherwise setup
        // aborts with an exception.
        if (!e_2.a_4.contains("anonymous") && !e_2.b.contains("anonymous"))
            throw new IllegalArgumentException("Unknown provider: anonymous");
        // The guest entry carries an empty Bundle and goes first in the list.
        providers.add(new e_2.a("anonymous", guestBundle, null));

        // Configure the other identity providers
        e_2.a email = new e_2.a.e_3().a();
        providers.add(email);

        e_2.a facebook = new e_2.a.d_2().a();
        providers.add(facebook);

        e_2.a google = new e_2.a.c_2().a();
        // The list now holds four entries, in the order anonymous, email, facebook, google as
        // named here, and that order is passed on unchanged.
        providers.add(google);

        // Make the sign in intent
        e_2 authUI = e_2.a();
        ArrayList<e_2.a> idpConfigs = providers;

        f.g.a.a.j_2.z(idpConfigs, "idpConfigs cannot be null");

        // With four entries always added above, this check cannot trigger here; it rejects only a
        // list whose sole entry is anonymous.
        if (idpConfigs.size() == 1 && ((e_2.a) idpConfigs.get(0)).a_4.equals("anonymous"))
            throw new IllegalStateException("Sign in as guest cannot be the only sign in method. In this case, sign the user in anonymously your self; no UI is needed.");

        ArrayList<e_2.a> configs = new ArrayList<>();
        for (e_2.a idpConfig : idpConfigs)
        {
            // Duplicates are found through contains, so they depend on e_2.a equality, and a
            // repeat aborts with its a_4 id in the message.
            if (configs.contains(idpConfig))
            {
                String errMsg = "Each provider can only be set once. " + idpConfig.a_4 + " was set twice.";
                throw new IllegalArgumentException(errMsg);
            }
            configs.add(idpConfig);
        }

        // Check for style theme
        f.k.d.h_2 app = authUI.f_4;
        app.a();
        Context context = app.d;
        Object[] args = new Object[0];
        boolean isThemeValid = false;
        try
        {
            // The check passes only if LoginTheme resolves to a style resource. A missing resource
            // throws NotFoundException, which is swallowed and leaves the flag false, so the else
            // branch below throws.
            if ("style".equals(context.getResources().getResourceTypeName(R.style.LoginTheme)))
                isThemeValid = true;
        }
        catch (Resources.NotFoundException e) {}
        if (isThemeValid)
        {
            String tosUrl = this.context.getString(R.string.link_tos);
            String privacyPolicyUrl = this.context.getString(R.string.link_policy);

            f.g.a.a.j_2.z(tosUrl, "tosUrl cannot be null");
            f.g.a.a.j_2.z(privacyPolicyUrl, "privacyPolicyUrl cannot be null");

            // The c_2 provider is the fallback for an empty list, and with four entries present
            // this branch is not taken.
            if (configs.isEmpty())
                configs.add(new e_2.a.c_2().a());

            app = authUI.f_4;
            app.a();

            Context appContext = app.d;
            app = authUI.f_4;
            app.a();

            String str = app.e;
            // The parameters combine the app's e field, the deduplicated providers, the login
            // theme, -1, both policy links and fixed flags, whose meanings are defined by b_2.
            f.g.a.a.l.a.b_2 flowParameters = new f.g.a.a.l.a.b_2(str, configs,
                    R.style.LoginTheme,
                    -1, tosUrl, privacyPolicyUrl, true, true,
                    false, false, null, null);
            Intent authIntent = f.g.a.a.m.c_2.r(appContext, KickoffActivity.class, flowParameters);

            // The result comes back to onActivityResult, because init registered this object as
            // the launcher's callback.
            resultLauncher.launch(authIntent);
        }
        else
        {
            String str = String.format("theme identifier is unknown or not a style definition", args);
            throw new IllegalArgumentException(str);
        }
    }

    /**
     * Facebook state is cleared synchronously when f_2.b is set. The Google sign-out and the
     * disableAutoSignIn chain run as tasks and are awaited together.
     */
    public void signOut2()
    {
        e_2 authUI = e_2.a();
        Context context = this.context;

        Task signOutTask = f.g.a.a.j_2.U(context)
                .disableAutoSignIn().continueWith(new f.g.a.a.c_2(authUI));

        Task[] tasks = new Task[2];
        if (f.g.a.a.n.a.f_2.b)
        {
            // Sign out from Facebook
            LoginManager.getInstance().logOut();
        }
        tasks[0] = GoogleSignIn.getClient(context, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
        tasks[1] = signOutTask;

        // whenAll completes once both tasks end, whether or not they succeed; d_2 runs next, then
        // SignOutListener.
        Tasks.whenAll(tasks)
                .continueWith(new f.g.a.a.d_2(authUI))
                .addOnCompleteListener(new SignOutListener(this));
    }

    public s getCurrentUser()
    {
        // This reads FirebaseAuth directly instead of userLiveData, so it can differ from the
        // cached user while a refresh is pending.
        return FirebaseAuth.getInstance().f_4;
    }

    public AuthManager()
    {
    }

    /**
     * This must be called before the activity reaches STARTED, because registerForActivityResult
     * throws when registered later. It returns this so calls can be chained.
     */
    public AuthManager init(BaseActivity activity)
    {
        // The application context outlives the activity, so the shared instance does not keep the
        // activity alive through this field.
        context = activity.getApplicationContext();

        // Init the authentication manager
        viewModel = new ViewModelProvider(activity).get(AuthViewModel.class);

        // Init the result launcher
        resultLauncher = activity.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this
        );

        // Update the user information
        viewModel.userInfo.observe(activity,
                new UserInfoObserver(activity));

        // Synchronize the data when a fresh session is issued
        // signOutEvent means that a new session is started
        viewModel.signOutEvent.observe(activity,
                new SessionReportObserver(this, activity));

        viewModel.userLiveData.observe(activity, String::valueOf);
        return this;
    }

    @Override
    public void onActivityResult(Object arg)
    {
        ActivityResult result = (ActivityResult) arg;
        // The response is read before the result code is checked, so the login method is available
        // below, and it may be null.
        f.g.a.a.i_2 idpResponse = f.g.a.a.i_2.b(result.getData());

        if (result.getResultCode() == Activity.RESULT_OK)
        {
            // Returns the current W() value, or null when no user exists, and also starts the
            // token refresh that feeds userInfo and signOutEvent.
            String id = viewModel.refreshUser();

            if (id != null && context != null)
            {
                Context context = this.context;
                AnalyticsTracker tracker = AnalyticsTracker.getInstance(context);

                // Pass the user id to the analytics
                AppEventsLogger.setUserID(id);
                FirebaseAnalytics firebaseAnalytics = tracker.firebaseAnalytics;
                if (firebaseAnalytics != null)
                    firebaseAnalytics.b.zzn(id);

                // Record the login event
                AnalyticsTracker loginTracker = AnalyticsTracker.getInstance(this.context);
                // A missing response is logged with the literal string "null", giving the bundle
                // method="null".
                String method = idpResponse != null ? idpResponse.e() : "null";
                Bundle bundle = new Bundle();
                bundle.putString("method", method);
                loginTracker.firebaseAnalytics.b.zzg("login", bundle);
            }
        }

        if (idpResponse != null)
            idpResponse.toString();
    }
}
