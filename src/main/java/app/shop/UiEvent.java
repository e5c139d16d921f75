/*
 * A one-off event a shop view model sends its screen. Failure says which request failed and why,
 * with an optional message to show and an optional retry action.
 */
package app.shop;

public abstract class UiEvent {
    public static final class Failure extends UiEvent {
        public final int request;
        public final Throwable error;
        public final String message;
        public final Runnable retry;

        public Failure(int request, Throwable error, String message, Runnable retry) {
            this.request = request;
            this.error = error;
            this.message = message;
            this.retry = retry;
        }
    }
}
