/*
 * Logs whatever throwable it receives through ErrorReporter; the single shared INSTANCE is passed
 * wherever a load step needs an error handler.
 */
package app.converter.section;

import app.feedback.dialog.ErrorReporter;

/**
 * Logs any error from a subscription
 */
public final class LogErrorConsumer implements io.reactivex.functions.Consumer {
    public static final LogErrorConsumer INSTANCE = new LogErrorConsumer();

    @Override
    public final void accept(Object obj) {
        ErrorReporter.logException((Throwable) obj);
    }
}
