/*
 * Holds the views of the section detail screen (activity_section_detail): the header image with
 * its mask and Cast button, the title, subtitle and description, the workout count and estimate,
 * the edit button, the exercise list and the start button. The thumbnail, mask and title carry the
 * transition names the section cards share with this screen.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lannera.workoutupperbody.R;

public final class SectionDetailBinding implements ViewBinding {
    @NonNull public final View rootView;
    @NonNull public final ImageView thumbnail;
    @NonNull public final MediaRouteButton castButton;
    @NonNull public final TextView title;
    @NonNull public final TextView subtitle;
    @NonNull public final TextView description;
    @NonNull public final TextView workoutCount;
    @NonNull public final TextView estimate;
    @NonNull public final View btnEdit;
    @NonNull public final RecyclerView list;
    @NonNull public final TextView btnStart;

    public SectionDetailBinding(@NonNull View rootView) {
        this.rootView = rootView;
        thumbnail = rootView.findViewById(R.id.thumbnail);
        castButton = rootView.findViewById(R.id.cast_button);
        title = rootView.findViewById(R.id.title);
        subtitle = rootView.findViewById(R.id.subtitle);
        description = rootView.findViewById(R.id.description);
        workoutCount = rootView.findViewById(R.id.workout_count);
        estimate = rootView.findViewById(R.id.estimate);
        btnEdit = rootView.findViewById(R.id.btn_edit);
        list = rootView.findViewById(R.id.list);
        btnStart = rootView.findViewById(R.id.btn_start);
    }

    @NonNull @Override public View getRoot() { return rootView; }

    @NonNull
    public static SectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return new SectionDetailBinding(inflater.inflate(R.layout.activity_section_detail, null, false));
    }
}
