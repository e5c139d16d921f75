/*
 * A feedback dialog that closes once however often its close button is tapped: dismiss sets
 * dismissing and ignores further calls until ResetFlagRunnable, posted behind the dismissal,
 * clears the flag again.
 */
package app.feedback.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class FeedbackPrompt extends Dialog {
    public boolean dismissing;

    public FeedbackPrompt(Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        if (dismissing) return;
        dismissing = true;
        super.dismiss();
        new Handler(Looper.getMainLooper()).post(new ResetFlagRunnable(this));
    }
}
