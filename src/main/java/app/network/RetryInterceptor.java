/*
 * Re-sends a request while its response is unsuccessful, up to three extra attempts spaced five
 * seconds apart. It returns the last response whatever its status.
 */
package app.network;

import app.feedback.dialog.ErrorReporter;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class RetryInterceptor implements Interceptor {
    public static final RetryInterceptor INSTANCE = new RetryInterceptor();

    private final static int MAX_RETRY = 3;

    @Override
    public final Response intercept(Chain chain) throws IOException {
        ApiService service = ApiClient.service;
        Request request = chain.request();
        Response response = chain.proceed(request);

        int retryCount = 0;
        // Only non-2xx responses are retried; an IOException from proceed propagates at once
        // without any retry.
        while (!response.isSuccessful() && retryCount < MAX_RETRY) {
            retryCount++;

            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                ErrorReporter.logException(e);
                Thread.currentThread().interrupt();
                break;
            }

            // The previous response must be closed before proceeding again so that its connection
            // is released.
            response.close();
            response = chain.proceed(request);
        }

        return response;
    }
}
