/*
 * Turns the completion of a credential task into a Resource on the view model's result. Success
 * publishes the model's stored credential. A resolvable failure becomes a ResolutionException
 * carrying the resolution and the fixed code 100. Any other failure is wrapped in an AppException
 * with code 0 and the original exception as its cause.
 */
package app.credential.resolve;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.auth.ui.core.AppException;
import app.auth.ui.core.data.common.ResolutionException;
import app.auth.ui.core.data.common.Resource;
import common.helpers.LayoutUtils;

public class ResolveCompleteListener implements OnCompleteListener<Void> {
  public final ResolveCredentialViewModel viewModel;

  public ResolveCompleteListener(ResolveCredentialViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onComplete(@NonNull Task<Void> task) {
    // The task is a Task<Void>, so success reports viewModel.credential instead of a task value;
    // that field must be set before the task completes, or the success Resource carries null.
    if (task.isSuccessful()) {
      viewModel.result.setValue(Resource.success(viewModel.credential));
    } else if (task.getException() instanceof ResolvableApiException) {
      ResolvableApiException ex = (ResolvableApiException) task.getException();
      viewModel.result.setValue(
          Resource.error(new ResolutionException(ex.getResolution(), 100)));
    } else {
      LayoutUtils.newBuilder("Non-resolvable exception: ").append(task.getException()).toString();
      viewModel.result.setValue(
          Resource.error(
              new AppException(0, "Error when saving credential.", task.getException())));
    }
  }
}
