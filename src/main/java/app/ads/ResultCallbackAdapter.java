/*
 * Lets a RewardCallback stand where a ResultCallback is expected. It passes the boolean through
 * unchanged after casting to RewardResultListener, so a callback that is not such a listener
 * throws ClassCastException.
 */
package app.ads;

import app.workout.core.dialog.RewardResultListener;

/** Forwards the result of an AdManager.ResultCallback to an AdManager.RewardCallback. */
public final class ResultCallbackAdapter implements AdManager.ResultCallback {
  public final AdManager.RewardCallback callback;

  public ResultCallbackAdapter(AdManager.RewardCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void onResult(boolean result) {
    ((RewardResultListener) callback).onResult(result);
  }
}
