/*
 * After a successful token task, wraps the result's token and its expiration timestamp as the
 * user info, and sets them on the view model for UserInfoObserver to store.
 */
package app.auth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;

public final class SignInResultListener implements OnCompleteListener {
    public final AuthManager manager;

    public SignInResultListener(AuthManager manager)
    {
        this.manager = manager;
    }

    @Override
    public final void onComplete(Task task)
    {
        AuthManager authManager = this.manager;

        // A failed task or a missing view model is ignored, so the stored token stays unchanged.
        if (task.isSuccessful())
        {
            AuthViewModel authViewModel = authManager.viewModel;
            if (authViewModel != null)
            {
                UserInfo userInfo = new UserInfo(((GetTokenResult) task.getResult()).getToken(), ((GetTokenResult) task.getResult()).getExpirationTimestamp());
                authViewModel.userInfo.setValue(userInfo);
            }
        }
    }
}
