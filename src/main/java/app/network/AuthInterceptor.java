/*
 * Adds the stored access token and a JSON Accept header to every outgoing request. It also starts
 * a token refresh when the stored expiry is within five minutes. The refresh runs in the
 * background through AuthManager, so the request being intercepted still carries the token read
 * here.
 */
package app.network;

import com.google.firebase.auth.FirebaseUser;

import app.auth.AuthManager;
import app.auth.SignInResultListener;
import app.config.SettingsRepository;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthInterceptor implements Interceptor {
    public static final AuthInterceptor INSTANCE = new AuthInterceptor();

    @Override
    public final Response intercept(Chain chain) throws IOException {
        /*
         * We retrieve the access token and add that as an authorization header.
         */
        SettingsRepository settings = SettingsRepository.getInstance(ApiClient.appContext);
        String accessToken = settings.dao.getValue("aa0b89c5790b4957babcddf750a3eb187");
        String expiryValue = settings.dao.getValue("ba0b8896540b4957babcddf750a3ebe51");

        // A missing or unreadable expiry counts as expired.
        long expiryTime;
        if (expiryValue != null && !expiryValue.isEmpty()) {
            try {
                expiryTime = Long.parseLong(expiryValue);
            } catch (NumberFormatException e) {
                expiryTime = Long.MIN_VALUE;
            }
        } else {
            expiryTime = Long.MIN_VALUE;
        }

        // Expiry is compared in seconds with a 300 s margin. With expiry 1000 and now 800, the
        // check computes 800 + 300 = 1100, which is later than 1000, so a refresh starts;
        // Long.MIN_VALUE always triggers it.
        if (expiryTime < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + 300L) {
            /* Token expired or about to expire. */
            // Refresh the token - but don't wait for it
            AuthManager authManager = AuthManager.getInstance();
            FirebaseUser user = authManager.getCurrentUser();
            // No refresh is started unless there is a signed-in user and AuthManager has a
            // view model to store the new token.
            if (user != null && authManager.viewModel != null) {
                user.getIdToken(true)
                        .addOnCompleteListener(new SignInResultListener(authManager));
            }
        }

        Request request = chain.request();

        // addHeader appends rather than replaces, so headers already on the request are kept
        // alongside these. Without a signed-in user there is no token, and the header is empty.
        Request newRequest = request.newBuilder()
                .addHeader("Accept", "application/json")
                .addHeader("authorization", accessToken != null ? accessToken : "")
                .build();

        return chain.proceed(newRequest);
    }
}
