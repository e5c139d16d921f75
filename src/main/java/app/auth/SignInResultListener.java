/*
 * After a successful token task, wraps the result's a field as the token and its a() value as the
 * expiry, and sets them on the view model for UserInfoObserver to store.
 */
package app.auth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import f.k.d.q.t;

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
                UserInfo userInfo = new UserInfo(((t) task.getResult()).a, ((t) task.getResult()).a());
                authViewModel.userInfo.setValue(userInfo);
            }
        }
    }
}
