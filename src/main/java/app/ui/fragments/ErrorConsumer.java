/*
 * Shared RxJava error handler that casts each received error to Throwable and passes it to
 * ErrorReporter for logging.
 */
package app.ui.fragments;

import app.feedback.dialog.ErrorReporter;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public static final ErrorConsumer instance = new ErrorConsumer();

    @Override
    public final void accept(Object error) {
        ErrorReporter.logException((Throwable) error);
    }
}
