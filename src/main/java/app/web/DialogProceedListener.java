/*
 * A dialog button listener that calls proceed() on the captured SslErrorHandler, so the WebView
 * goes on loading the page that raised the certificate error.
 */
package app.web;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class DialogProceedListener implements DialogInterface.OnClickListener {

    public final SslErrorHandler handler;

    public DialogProceedListener(SslErrorHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.handler.proceed();
    }
}
