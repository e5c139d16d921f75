/*
 * Holds the auth state shared with AuthManager: the current user, the latest token data and a
 * single-delivery new-session event. refreshUser reads the user from FirebaseAuth and either
 * starts a forced token refresh, whose listener fills these holders, or posts null.
 */
package app.auth;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import app.notify2.SingleEventLiveData;

public class AuthViewModel extends ViewModel
{
    // Expose the current user
    public final MutableLiveData<FirebaseUser> userLiveData = new MutableLiveData<>();
    public final MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();
    public final SingleEventLiveData<Void> signOutEvent = new SingleEventLiveData<>();

    public AuthViewModel()
    {
        // Construction itself starts a token fetch when a user is already signed in.
        refreshUser();
    }

    /**
     * Refreshes the user session.
     */
    public String refreshUser()
    {
        // Get the current Firebase user
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // The previous user is captured before the asynchronous refresh, so AuthResultListener can
        // compare it with the new one.
        FirebaseUser previousUser = userLiveData.getValue();

        // Fetch the session token
        if (currentUser != null)
        {
            // Refresh the session token
            currentUser.getIdToken(true)
                    .addOnCompleteListener(new AuthResultListener(this,
                            previousUser, currentUser));
            return currentUser.getUid();
        }

        // Post the current user
        userLiveData.postValue(null);
        return null;
    }
}
