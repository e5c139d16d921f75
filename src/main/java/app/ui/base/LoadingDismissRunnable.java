/*
 * Ends a temporary loading state: dismisses the activity's loading dialog when its time is up.
 */
package app.ui.base;

public final class LoadingDismissRunnable implements Runnable {
    public final BaseActivity activity;

    public LoadingDismissRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissLoadingDialog();
    }
}
