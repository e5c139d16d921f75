/*
 * A failure that the user can resolve by starting the given intent for the given request code.
 */
package app.auth.ui.core.data.common;

import android.app.PendingIntent;

public class ResolutionException extends Exception {
  public final PendingIntent resolution;
  public final int requestCode;

  public ResolutionException(PendingIntent resolution, int requestCode) {
    this.resolution = resolution;
    this.requestCode = requestCode;
  }
}
