/*
 * Handles the forced token refresh that AuthViewModel.refreshUser starts. It posts the new token
 * data and the user, and it fires the session event when the signed-in user has changed.
 */
package app.auth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import f.k.d.q.s;
import f.k.d.q.t;

public final class AuthResultListener implements OnCompleteListener {
    public final AuthViewModel viewModel;
    public final s previousUser;
    public final s currentUser;

    public AuthResultListener(AuthViewModel viewModel, s previousUser, s currentUser)
    {
        this.viewModel = viewModel;
        this.previousUser = previousUser;
        this.currentUser = currentUser;
    }

    @Override
    public final void onComplete(Task task)
    {
        AuthViewModel viewModel = this.viewModel;
        s previousUser = this.previousUser;
        s currentUser = this.currentUser;

        // On failure nothing is published, so userLiveData and userInfo keep their previous
        // values.
        if (task.isSuccessful())
        {
            // Post the current session token data
            viewModel.userInfo.postValue(new UserInfo(((t) task.getResult()).a, ((t) task.getResult()).a()));

            // Post the current user
            if (previousUser == null || !currentUser.W().equals(previousUser.W()))
                viewModel.signOutEvent.setValue(null);
            viewModel.userLiveData.postValue(currentUser);
        }
    }
}
