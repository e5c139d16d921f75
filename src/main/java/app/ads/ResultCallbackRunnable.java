/*
 * Is posted to the main looper by onAdHidden, so a shown interstitial's dismissal callback always
 * runs on the main thread and always receives true.
 */
package app.ads;

/** Reports a successful result to an AdManager.ResultCallback. */
public final class ResultCallbackRunnable implements Runnable {
  public final AdManager.ResultCallback callback;

  public ResultCallbackRunnable(AdManager.ResultCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void run() {
    callback.onResult(true);
  }
}
