/*
 * Is posted with a delay by onAdLoadFailed to retry the rewarded load. An IllegalArgumentException
 * from loadAd is logged through ErrorReporter rather than thrown out of the handler.
 */
package app.ads;

import app.feedback.dialog.ErrorReporter;

/** Retries loading the rewarded ad of an AdManager. */
public final class RewardedLoadRunnable implements Runnable {
  public final AdManager manager;

  public RewardedLoadRunnable(AdManager manager) {
    this.manager = manager;
  }

  @Override
  public final void run() {
    try {
      manager.rewardedAd.loadAd();
    } catch (IllegalArgumentException e) {
      ErrorReporter.logException(e);
    }
  }
}
