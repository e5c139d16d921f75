/*
 * Is posted to the main looper by onUserRewarded and reports true. It casts the callback to
 * RewardResultListener, so a RewardCallback that is not such a listener throws ClassCastException
 * here.
 */
package app.ads;

import app.workout.core.dialog.RewardResultListener;

/** Reports a granted reward to the pending reward callback. */
public final class RewardCallbackRunnable implements Runnable {
  public final AdManager.RewardCallback callback;

  public RewardCallbackRunnable(AdManager.RewardCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void run() {
    ((RewardResultListener) callback).onResult(true);
  }
}
