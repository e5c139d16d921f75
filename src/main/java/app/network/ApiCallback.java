/*
 * Base of the callbacks for the app's API calls. A successful reply's body goes to onSuccess, which
 * hands it on to onResult, so a subclass overrides whichever of the two it needs. An unsuccessful
 * reply (after RetryInterceptor's attempts) and a failed call (no connection, timeout) are only
 * reported to ErrorReporter: the caller's state stays as it was, and the next call tries again.
 */
package app.network;

import app.feedback.dialog.ErrorReporter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(response.body());
        } else {
            ErrorReporter.logEvent(call.request().url() + " answered " + response.code());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        ErrorReporter.logException(t);
    }

    public void onSuccess(T data) {
        onResult(data);
    }

    public void onResult(Object data) {
    }
}
