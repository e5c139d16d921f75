/*
 * Save button of WeightDialogFragment2. It checks the entered weight, writes it in kilograms for
 * the selected day and closes the dialog when the write finishes.
 */
package app.ui.dialog;

import android.view.View;

import app.config.DailyStatsRepository;

import io.reactivex.disposables.Disposable;

public final class WeightSaveClickListener2 implements View.OnClickListener {
    public final WeightDialogFragment2 owner;

    public WeightSaveClickListener2(WeightDialogFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        final float weight = owner.parseFloatOrDefault(owner.binding.input.getText(), 0f);
        // Only entries above 0 and below 500 kg or 1100 lb are saved; anything else closes the
        // dialog without writing.
        if (weight > 0) {
            final int max = owner.unit == 0 ? 500 : 1100;
            if (weight < max) {
                // Pounds are turned back into kilograms, e.g. 154.32 lb is saved as 70 kg.
                final float weightInput = owner.unit == 1 ? weight / 2.20462f : weight;
                // Set before the asynchronous write so that onDismiss will post the result.
                owner.weightSaved = true;

                Disposable disposable = DailyStatsRepository.getInstance(owner.getContext())
                        .saveCaloriesOn(weightInput, owner.selectedDate.calendar)
                        .subscribe(new DismissRunnable2(owner));

                owner.disposables.add(disposable);
                return;
            }
        }

        owner.dismissAllowingStateLoss();
    }
}
