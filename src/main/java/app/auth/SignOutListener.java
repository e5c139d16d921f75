/*
 * Runs after the combined sign-out tasks complete, whether or not they succeeded, then re-reads
 * the current user and opens the sign-in screen again.
 */
package app.auth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class SignOutListener implements OnCompleteListener
{
    public final AuthManager manager;

    public SignOutListener(AuthManager manager)
    {
        this.manager = manager;
    }

    @Override
    public final void onComplete(Task task)
    {
        AuthManager authManager = this.manager;
        authManager.viewModel.refreshUser();
        authManager.launchSignIn();
    }
}
