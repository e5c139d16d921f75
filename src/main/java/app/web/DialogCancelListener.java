/*
 * A dialog button listener that calls cancel() on the captured SslErrorHandler, so the WebView
 * does not go on loading the page that raised the certificate error.
 */
package app.web;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class DialogCancelListener implements DialogInterface.OnClickListener {

    public final SslErrorHandler handler;

    public DialogCancelListener(SslErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.handler.cancel();
    }
}
