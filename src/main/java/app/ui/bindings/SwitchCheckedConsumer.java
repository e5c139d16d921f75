/*
 * Rx consumer that sets a SwitchCompat's checked state from each Boolean it receives; a null item
 * would throw on unboxing.
 */
package app.ui.bindings;

import androidx.appcompat.widget.SwitchCompat;

import io.reactivex.functions.Consumer;

public final class SwitchCheckedConsumer implements Consumer {
    public final SwitchCompat switchView;

    public SwitchCheckedConsumer(SwitchCompat switchCompat) {
        this.switchView = switchCompat;
    }

    @Override
    public final void accept(Object object) {
        this.switchView.setChecked((Boolean)object);
    }
}
