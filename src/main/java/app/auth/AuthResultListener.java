/*
 * Handles the forced token refresh that AuthViewModel.refreshUser starts. It posts the new token
 * data and the user, and it fires the session event when the signed-in user has changed.
 */
package app.auth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;

public final class AuthResultListener implements OnCompleteListener {
    public final AuthViewModel viewModel;
    public final FirebaseUser previousUser;
    public final FirebaseUser currentUser;

    public AuthResultListener(AuthViewModel viewModel, FirebaseUser previousUser, FirebaseUser currentUser)
    {
        this.viewModel = viewModel;
        this.previousUser = previousUser;
        this.currentUser = currentUser;
    }

    @Override
    public final void onComplete(Task task)
    {
        AuthViewModel viewModel = this.viewModel;
        FirebaseUser previousUser = this.previousUser;
        FirebaseUser currentUser = this.currentUser;

        // On failure nothing is published, so userLiveData and userInfo keep their previous
        // values.
        if (task.isSuccessful())
        {
            // Post the current session token data
            // (set at once on this main-thread callback, so UserInfoObserver stores the token
            // before SessionReportObserver sends the session with it)
            viewModel.userInfo.setValue(new UserInfo(((GetTokenResult) task.getResult()).getToken(), ((GetTokenResult) task.getResult()).getExpirationTimestamp()));

            // Post the current user
            if (previousUser == null || !currentUser.getUid().equals(previousUser.getUid()))
                viewModel.signOutEvent.setValue(null);
            viewModel.userLiveData.postValue(currentUser);
        }
    }
}
