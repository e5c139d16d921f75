/*
 * A WebViewClient tied to an activity. Both URL-override callbacks go through handleUrl, cookies
 * are persisted after every page load, connection errors show a short toast and SSL errors show an
 * alert dialog. The request-based onReceivedError passes main-frame errors on to the four-argument
 * version, so both callback forms share one error check.
 */
package app.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.lannera.workoutupperbody.R;

import app.feedback.dialog.ErrorReporter;

public class ActivityWebViewClient extends WebViewClient {
    public final Activity activity;

    public ActivityWebViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The request-based callback hands its Uri straight to handleUrl.
        return this.handleUrl(view, request.getUrl());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The string-based callback parses the URL into a Uri so that both overrides share
        // handleUrl.
        return this.handleUrl(view, Uri.parse(url));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Persist cookies once the page has loaded
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().acceptCookie();
        // Syncing through both the older CookieSyncManager and CookieManager.flush writes cookies
        // to storage on old and new platform levels alike.
        CookieSyncManager.getInstance().sync();
        CookieManager.getInstance().flush();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Only ERROR_CONNECT shows the toast; any other code gets just the default handling above.
        if (errorCode == ERROR_CONNECT) {
            Toast.makeText(this.activity, R.string.can_not_connect_internet, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (!request.isForMainFrame()) return;
        // getDescription returns a CharSequence, so it is turned into a String before being passed
        // on.
        onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The superclass's default handling cancels the load, so the dialog below only informs the
        // user.
        super.onReceivedSslError(view, handler, error);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setMessage(R.string.notification_error_ssl_cert_invalid);
        builder.setNegativeButton(R.string.cancel, null);
        builder.create().show();
    }

    /**
     * Web pages (http, https) load in the view itself; a link of any other scheme (market:,
     * mailto:, tel:) opens the app that handles it, and one no app can open is dropped.
     */
    public boolean handleUrl(WebView view, Uri uri) {
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) return false;
        try {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            ErrorReporter.logException(e);
        }
        return true;
    }
}
