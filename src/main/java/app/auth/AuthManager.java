/*
 * Drives sign-in as one instance shared process-wide. init binds it to an activity, registers the
 * result launcher and connects the view model's LiveData to the observers that store tokens and
 * report new sessions. launchSignIn builds the provider list and theme-checked flow parameters,
 * then starts KickoffActivity. onActivityResult refreshes the user, sends the id and login method
 * to analytics and opens the profile setup for the user who signed in. signOut2 signs out of each
 * provider, after which SignOutListener refreshes the user and relaunches sign-in. init must run
 * first, because every other method reads context, viewModel or resultLauncher.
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
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.KickoffActivity;
import com.firebase.ui.auth.data.model.FlowParameters;
import com.firebase.ui.auth.util.Preconditions;
import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.activities.ProfileSetupActivity;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import app.analytics.AnalyticsTracker;
import app.ui.base.BaseActivity;
import common.util.AppUtils;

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
        if (resultLauncher == null || !AppUtils.isNetworkAvailable(context))
        {
            // Refresh data and notify the user that the internet connection is required
            viewModel.refreshUser();
            Toast.makeText(context, R.string.err_no_internet, Toast.LENGTH_SHORT).show();
            // Returning here opens no UI, and the launcher is null whenever init has not yet run
            // on this instance.
            return;
        }

        // Configure anonymous sign in
        ArrayList<AuthUI.IdpConfig> providers = new ArrayList<>();
        // The anonymous provider is accepted only if it appears in SUPPORTED_PROVIDERS or
        // SOCIAL_PROVIDERS; otherwise setup aborts with an exception.
        if (!AuthUI.SUPPORTED_PROVIDERS.contains("anonymous") && !AuthUI.SOCIAL_PROVIDERS.contains("anonymous"))
            throw new IllegalArgumentException("Unknown provider: anonymous");
        // The guest entry goes first in the list.
        providers.add(new AuthUI.IdpConfig.AnonymousBuilder().build());

        // Configure the other identity providers
        AuthUI.IdpConfig email = new AuthUI.IdpConfig.EmailBuilder().build();
        providers.add(email);

        AuthUI.IdpConfig facebook = new AuthUI.IdpConfig.FacebookBuilder().build();
        providers.add(facebook);

        AuthUI.IdpConfig google = new AuthUI.IdpConfig.GoogleBuilder().build();
        // The list now holds four entries, in the order anonymous, email, facebook, google as
        // named here, and that order is passed on unchanged.
        providers.add(google);

        // Make the sign in intent
        AuthUI authUI = AuthUI.getInstance();
        ArrayList<AuthUI.IdpConfig> idpConfigs = providers;

        Preconditions.checkNotNull(idpConfigs, "idpConfigs cannot be null");

        // With four entries always added above, this check cannot trigger here; it rejects only a
        // list whose sole entry is anonymous.
        if (idpConfigs.size() == 1 && ((AuthUI.IdpConfig) idpConfigs.get(0)).getProviderId().equals("anonymous"))
            throw new IllegalStateException("Sign in as guest cannot be the only sign in method. In this case, sign the user in anonymously your self; no UI is needed.");

        ArrayList<AuthUI.IdpConfig> configs = new ArrayList<>();
        for (AuthUI.IdpConfig idpConfig : idpConfigs)
        {
            // Duplicates are found through contains, so they depend on IdpConfig equality, and a
            // repeat aborts with its provider id in the message.
            if (configs.contains(idpConfig))
            {
                String errMsg = "Each provider can only be set once. " + idpConfig.getProviderId() + " was set twice.";
                throw new IllegalArgumentException(errMsg);
            }
            configs.add(idpConfig);
        }

        // Check for style theme
        FirebaseApp app = authUI.getApp();
        Context context = app.getApplicationContext();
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

            Preconditions.checkNotNull(tosUrl, "tosUrl cannot be null");
            Preconditions.checkNotNull(privacyPolicyUrl, "privacyPolicyUrl cannot be null");

            // The Google provider is the fallback for an empty list, and with four entries present
            // this branch is not taken.
            if (configs.isEmpty())
                configs.add(new AuthUI.IdpConfig.GoogleBuilder().build());

            app = authUI.getApp();

            Context appContext = app.getApplicationContext();
            app = authUI.getApp();

            String str = app.getName();
            // The parameters combine the app's name, the deduplicated providers, the login
            // theme, -1, both policy links and fixed flags, whose meanings are defined by
            // FlowParameters.
            FlowParameters flowParameters = new FlowParameters(str, configs,
                    R.style.LoginTheme,
                    -1, tosUrl, privacyPolicyUrl, true, true,
                    false, false, null, null);
            Intent authIntent = KickoffActivity.createIntent(appContext, flowParameters);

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
     * AuthUI.signOut signs out of every provider (Facebook, Google, Smart Lock auto sign-in and
     * FirebaseAuth); SignOutListener runs once it completes, whether or not it succeeded.
     */
    public void signOut2()
    {
        AuthUI.getInstance().signOut(this.context)
                .addOnCompleteListener(new SignOutListener(this));
    }

    public FirebaseUser getCurrentUser()
    {
        // This reads FirebaseAuth directly instead of userLiveData, so it can differ from the
        // cached user while a refresh is pending.
        return FirebaseAuth.getInstance().getCurrentUser();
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
        IdpResponse idpResponse = IdpResponse.fromResultIntent(result.getData());

        if (result.getResultCode() == Activity.RESULT_OK)
        {
            // Returns the current user id, or null when no user exists, and also starts the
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
                    firebaseAnalytics.setUserId(id);

                // Record the login event
                AnalyticsTracker loginTracker = AnalyticsTracker.getInstance(this.context);
                // A missing response is logged with the literal string "null", giving the bundle
                // method="null".
                String method = idpResponse != null ? idpResponse.getProviderType() : "null";
                Bundle bundle = new Bundle();
                bundle.putString("method", method);
                loginTracker.firebaseAnalytics.logEvent("login", bundle);
                context.startActivity(new Intent(context, ProfileSetupActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }

        if (idpResponse != null)
            idpResponse.toString();
    }
}
