/*
 * Shows a short toast with the given text when run; TtsProgressListener posts it to the main
 * thread, where toasts must be shown.
 */
package app.feedback.dialog;

import android.content.Context;
import android.widget.Toast;

public final class ErrorToastRunnable implements Runnable {
    public final Context context;
    public final String text;

    public ErrorToastRunnable(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public final void run() {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
