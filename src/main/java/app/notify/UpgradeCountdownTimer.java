/*
 * Counts down to a deadline, writing the time left as hh:mm:ss into the binding's text view on
 * every tick and replacing it with the zero-countdown string when time runs out. The
 * UpgradeManager argument is not kept; only the binding and context are stored for the callbacks.
 */
package app.notify;

import android.content.Context;
import android.os.CountDownTimer;

import com.lannera.workoutupperbody.R;

import app.ui.binding.SummaryCardBinding;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class UpgradeCountdownTimer extends CountDownTimer {

	public final SummaryCardBinding binding;
	public final Context context;

	public UpgradeCountdownTimer(UpgradeManager upgradeManager,
								 long millisInFuture,
								 long countDownInterval,
								 SummaryCardBinding binding,
								 Context context) {
		super(millisInFuture, countDownInterval);
		this.binding = binding;
		this.context = context;
	}

	@Override
	public void onFinish() {
		// Runs once at the end, so the last tick's text never stays on screen.
		binding.text.setText(context.getString(R.string.zero_count_down));
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Each field subtracts the larger units already shown: 3,725,000 ms gives 1 hour, 62 - 60
		// = 2 minutes and 3725 - 3720 = 5 seconds, so 01:02:05.
		String hms = String.format(Locale.getDefault(), "%02d:%02d:%02d",
				TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
				TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(
						TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
				TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
						TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

		binding.text.setText(hms);
	}
}
