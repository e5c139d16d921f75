/*
 * Shows a dialog with no title and a transparent window background, built from an inflated layout
 * that offers a reward row and an upgrade row. onCreate checks that all six expected views exist
 * before using any of them. It then wires each row and its button to a shared click listener, one
 * listener for the reward side and one for the upgrade side. A missing view aborts creation, with
 * that view's resource name in the exception message.
 */
package app.feedback.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.base.BaseActivity;

import com.lannera.workoutupperbody.R;

public class UnlockDialog extends Dialog {

	public interface UnlockListener {
		void onUnlockConfirmed(boolean unlocked);
    }

    public final BaseActivity owner;
	public UnlockListener listener;


	public UnlockDialog(@NonNull BaseActivity owner) {
		super(owner);
		this.owner = owner;
	}

	/**
	 * An IllegalArgumentException thrown by dismiss is logged through ErrorReporter instead of
	 * propagating, so callers need not guard against it.
	 */
	@Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (final IllegalArgumentException ex) {
            ErrorReporter.logException(ex);
        }
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before any content is set, because a window feature cannot be requested after
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//noinspection ConstantConditions
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		View rootView = getLayoutInflater().inflate(R.layout.dialog_unlock_item, null, false);

		// Every view of the layout must be present; otherwise the first missing one is reported
		int missingId = R.id.btn_reward;
		// missingId is moved forward just before each lookup, so when a lookup returns null it
		// already names that view. For example, if btn_upgrade is absent, missingId holds
		// btn_upgrade when the nesting falls through.
		AppCompatButton btnReward = rootView.findViewById(R.id.btn_reward);
		if (btnReward != null) {
			missingId = R.id.btn_upgrade;
			AppCompatButton btnUpgrade = rootView.findViewById(R.id.btn_upgrade);
			if (btnUpgrade != null) {
				missingId = R.id.content;
				if ((AppCompatTextView) rootView.findViewById(R.id.content) != null) {
					missingId = R.id.icon;
					if ((AppCompatImageView) rootView.findViewById(R.id.icon) != null) {
						missingId = R.id.lyt_reward;
						LinearLayout lytReward = rootView.findViewById(R.id.lyt_reward);
						if (lytReward != null) {
							missingId = R.id.lyt_upgrade;
							LinearLayout lytUpgrade = rootView.findViewById(R.id.lyt_upgrade);
							if (lytUpgrade != null) {
								missingId = R.id.title;
								if ((AppCompatTextView) rootView.findViewById(R.id.title) != null) {
									// The cast assumes the layout's top element is a LinearLayout;
									// content is set only after every view has been confirmed.
									setContentView((LinearLayout) rootView);
									setCancelable(true);

									// One listener instance serves both the row and its button, so
									// tapping either one behaves the same.
									AdClickListener adClickListener = new AdClickListener(this);
									lytReward.setOnClickListener(adClickListener);
									btnReward.setOnClickListener(adClickListener);

									UnlockClickListener unlockClickListener = new UnlockClickListener(this);
									lytUpgrade.setOnClickListener(unlockClickListener);
									btnUpgrade.setOnClickListener(unlockClickListener);
									return;
								}
							}
						}
					}
				}
			}
		}
		// Reached only when some lookup returned null; getResourceName turns the ID into its
		// package-qualified name for the message.
		String resourceName = rootView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
