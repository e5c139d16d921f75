/*
 * Holds the content of the main screen's navigation drawer, nested in MainNavigationBinding as
 * navHeader: the user's avatar, name and sign-in label, then the level title and the progress bar
 * through the current level.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lannera.workoutupperbody.R;

public final class NavigationContentBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final ImageView avatar;
    @NonNull public final TextView nameText;
    @NonNull public final TextView signInText;
    @NonNull public final TextView levelLabel;
    @NonNull public final ProgressBar progressBar;

    public NavigationContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull TextView nameText,
            @NonNull TextView signInText, @NonNull TextView levelLabel, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.nameText = nameText;
        this.signInText = signInText;
        this.levelLabel = levelLabel;
        this.progressBar = progressBar;
    }

    @NonNull
    public static NavigationContentBinding bind(@NonNull View view) {
        return new NavigationContentBinding((LinearLayout) view, view.findViewById(R.id.nav_avatar),
                view.findViewById(R.id.nav_name), view.findViewById(R.id.nav_sign_in),
                view.findViewById(R.id.nav_level), view.findViewById(R.id.nav_level_progress));
    }

    @NonNull @Override public View getRoot() { return rootView; }
}
