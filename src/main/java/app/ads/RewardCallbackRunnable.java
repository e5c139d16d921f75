/*
 * Is posted to the main looper by onUserRewarded and reports true to the reward callback.
 */
package app.ads;

/** Reports a granted reward to the pending reward callback. */
public final class RewardCallbackRunnable implements Runnable {
  public final AdManager.RewardCallback callback;

  public RewardCallbackRunnable(AdManager.RewardCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void run() {
    callback.onResult(true);
  }
}
