/*
 * Is posted with a delay by onAdLoadFailed to retry the interstitial load. An
 * IllegalArgumentException from loadAd is logged through ErrorReporter so it never escapes the
 * handler.
 */
package app.ads;

import app.feedback.dialog.ErrorReporter;

/** Retries loading the interstitial ad of an AdManager. */
public final class InterstitialLoadRunnable implements Runnable {
  public final AdManager manager;

  public InterstitialLoadRunnable(AdManager manager) {
    this.manager = manager;
  }

  @Override
  public final void run() {
    try {
      // interstitialAd is checked to be non-null in onAdLoadFailed before this runnable is posted.
      manager.interstitialAd.loadAd();
    } catch (IllegalArgumentException e) {
      ErrorReporter.logException(e);
    }
  }
}
