/*
 * Stateless Rx error consumer, shared through INSTANCE, that casts each item to Throwable and
 * hands it to ErrorReporter.
 */
package app.ui.dialog;

import app.feedback.dialog.ErrorReporter;
import io.reactivex.functions.Consumer;

public final class ErrorLoggingConsumer implements Consumer {
    public static final ErrorLoggingConsumer INSTANCE = new ErrorLoggingConsumer();

    @Override
    public final void accept(Object object) {
        ErrorReporter.logException((Throwable)object);
    }
}
