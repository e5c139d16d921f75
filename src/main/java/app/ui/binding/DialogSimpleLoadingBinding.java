/*
 * Binds a loading dialog layout whose root is a RelativeLayout holding a progress bar and a
 * loading text. The static inflate method builds the layout without a parent and checks that both
 * children exist. It then keeps only the root and the text as fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lannera.workoutupperbody.R;

public final class DialogSimpleLoadingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView txtLoading;

  public DialogSimpleLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbBackupRestore, @NonNull RelativeLayout rlWorkingOn,
      @NonNull TextView txtLoading) {
    this.rootView = rootView;
    this.txtLoading = txtLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes have no parent to build layout params
    // from, so whoever shows the view supplies its sizing.
    View root = inflater.inflate(R.layout.dialog_simple_loading, null, false);
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.pb_backup_restore;
      ProgressBar pbBackupRestore = root.findViewById(id);
      if (pbBackupRestore == null) {
        break missingId;
      }

      // The working-on container is the root itself, so no lookup is needed and the same object is
      // passed as both rootView and rlWorkingOn; a root of any other type throws a
      // ClassCastException here.
      RelativeLayout rlWorkingOn = (RelativeLayout) root;

      id = R.id.tv_loading;
      TextView txtLoading = root.findViewById(id);
      if (txtLoading == null) {
        break missingId;
      }

      return new DialogSimpleLoadingBinding(rlWorkingOn, pbBackupRestore, rlWorkingOn,
          txtLoading);
    }
    // id still holds whichever of pb_backup_restore or tv_loading was missing, and its resource
    // name goes into the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
