/*
 * Clears the dismissing field of its FeedbackPrompt when run; it only writes that flag and leaves
 * the dialog itself open or closed as it was.
 */
package app.feedback.dialog;

/**
 * Runnable that resets the 'dismissing' flag on a FeedbackPrompt dialog.
 */
public final class ResetFlagRunnable implements Runnable {
    public final FeedbackPrompt dialog;

    public ResetFlagRunnable(FeedbackPrompt dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        dialog.dismissing = false;
    }
}
