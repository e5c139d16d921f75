/*
 * Views of the level screen (activity_level): the current level's icon, the next level's title,
 * the calories left to it, the progress within the current level and the list of levels.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lannera.workoutupperbody.R;

public final class LevelBinding implements ViewBinding {
    @NonNull public final View root;
    @NonNull public final ImageView levelIcon;
    @NonNull public final TextView nextLevelTitle;
    @NonNull public final TextView burnLabel;
    @NonNull public final ProgressBar levelProgress;
    @NonNull public final RecyclerView levelList;

    public LevelBinding(@NonNull View root) {
        this.root = root;
        levelIcon = root.findViewById(R.id.img_level);
        nextLevelTitle = root.findViewById(R.id.txt_next_level);
        burnLabel = root.findViewById(R.id.txt_burn);
        levelProgress = root.findViewById(R.id.pb_level);
        levelList = root.findViewById(R.id.rv_list);
    }

    @NonNull
    public static LevelBinding inflate(@NonNull LayoutInflater inflater) {
        return new LevelBinding(inflater.inflate(R.layout.activity_level, null, false));
    }

    @NonNull @Override public View getRoot() { return root; }
}
