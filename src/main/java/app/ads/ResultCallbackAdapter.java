/*
 * Lets a RewardCallback stand where a ResultCallback is expected. It passes the boolean through
 * unchanged.
 */
package app.ads;

/** Forwards the result of an AdManager.ResultCallback to an AdManager.RewardCallback. */
public final class ResultCallbackAdapter implements AdManager.ResultCallback {
  public final AdManager.RewardCallback callback;

  public ResultCallbackAdapter(AdManager.RewardCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void onResult(boolean result) {
    callback.onResult(result);
  }
}
