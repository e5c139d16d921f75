/*
 * Applies the EditText's length limit to text that accessibility services set through
 * ACTION_SET_TEXT, trimming each text argument before showing it.
 */
package app.ui.fragments;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.Objects;

public class MaxLengthAccessibilityDelegate extends View.AccessibilityDelegate {

    public final EditText editText;

    public MaxLengthAccessibilityDelegate(EditText editText) {
        super();
        this.editText = editText;
    }

    @Override
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        if (action == AccessibilityNodeInfoCompat.ACTION_SET_TEXT) {
            InputFilter[] filters = editText.getFilters();
            int maxLength = 0;
            // When several LengthFilters exist, the last one wins. With none, maxLength stays 0
            // and every text is cut to empty.
            for (InputFilter filter : filters)
                if (filter instanceof InputFilter.LengthFilter)
                    maxLength = ((InputFilter.LengthFilter) filter).getMax();
            // Each CharSequence argument is trimmed in place in the bundle and then set, so with
            // several text entries the last one processed ends up shown.
            for (String key : args.keySet()) {
                if (args.get(key) != null && args.get(key) instanceof CharSequence) {
                    CharSequence text = (CharSequence) Objects.requireNonNull(args.get(key));
                    args.putCharSequence(key, text.subSequence(0, Math.min(maxLength, text.length())));
                    editText.setText(args.getCharSequence(key));
                }
            }
            return true;
        }
        // Actions other than set-text are passed to the superclass.
        return super.performAccessibilityAction(host, action, args);
    }
}
