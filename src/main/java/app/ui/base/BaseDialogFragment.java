/*
 * Base of the app's dialog fragments: the dialog's root view, a title flag (a dialog without a
 * title gets no title bar), a CompositeDisposable disposed with the fragment, the analytics
 * tracker some dialogs log to, and a lenient number parser for text fields.
 */
package app.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.analytics.AnalyticsTracker;
import io.reactivex.disposables.CompositeDisposable;

public class BaseDialogFragment extends DialogFragment {
    public boolean showTitle = true;
    public View rootView;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created on first use by the dialogs that log events.
     */
    public AnalyticsTracker analytics;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (!showTitle) dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * Reads a number typed with either a point or the locale's decimal comma ("72,5" is 72.5);
     * empty or unreadable text gives defaultValue.
     */
    public float parseFloatOrDefault(CharSequence text, float defaultValue) {
        if (text == null) return defaultValue;
        try {
            return Float.parseFloat(text.toString().trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
