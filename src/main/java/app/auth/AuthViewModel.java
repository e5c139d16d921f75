/*
 * Holds the auth state shared with AuthManager: the current user, the latest token data and a
 * single-delivery new-session event. refreshUser reads the user from FirebaseAuth and either
 * starts a forced token refresh, whose listener fills these holders, or posts null.
 */
package app.auth;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.auth.FirebaseAuth;

import app.notify2.SingleEventLiveData;
import f.k.d.q.s;

public class AuthViewModel extends ViewModel
{
    // Expose the current user
    public final MutableLiveData<s> userLiveData = new MutableLiveData<>();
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
        s currentUser = FirebaseAuth.getInstance().f_4;
        // The previous user is captured before the asynchronous refresh, so AuthResultListener can
        // compare it with the new one.
        s previousUser = userLiveData.getValue();

        // Fetch the session token
        if (currentUser != null)
        {
            // Refresh the session token
            FirebaseAuth.getInstance(currentUser.Z()).j(currentUser, true)
                    .addOnCompleteListener(new AuthResultListener(this,
                            previousUser, currentUser));
            return currentUser.W();
        }

        // Post the current user
        userLiveData.postValue(null);
        return null;
    }
}
