/*
 * Holds the views of one row of a plan's exercise list (workout_item_layout): a LinearLayout root
 * with a drag handle, the exercise image, its title and count, and a change button. The static
 * bind method looks the views up in an inflated row and names the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lannera.workoutupperbody.R;

public final class ListPanelBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final View dragHandle;
    @NonNull public final ImageView thumbImage;
    @NonNull public final TextView titleText;
    @NonNull public final TextView countText;
    @NonNull public final View changeButton;

    public ListPanelBinding(@NonNull LinearLayout rootView, @NonNull View dragHandle,
                            @NonNull ImageView thumbImage, @NonNull TextView titleText,
                            @NonNull TextView countText, @NonNull View changeButton) {
        this.rootView = rootView; this.dragHandle = dragHandle; this.thumbImage = thumbImage;
        this.titleText = titleText; this.countText = countText; this.changeButton = changeButton;
    }

    @NonNull @Override public View getRoot() { return rootView; }

    @NonNull
    public static ListPanelBinding bind(@NonNull View root) {
        // Each lookup stores its id first, so the exception names the view that is missing.
        int id = R.id.btn_move;
        View dragHandle = root.findViewById(id);
        if (dragHandle != null) {
            id = R.id.img_thumb;
            ImageView thumbImage = root.findViewById(id);
            if (thumbImage != null) {
                id = R.id.txt_title;
                TextView titleText = root.findViewById(id);
                if (titleText != null) {
                    id = R.id.txt_count;
                    TextView countText = root.findViewById(id);
                    if (countText != null) {
                        id = R.id.btn_change;
                        View changeButton = root.findViewById(id);
                        if (changeButton != null) {
                            return new ListPanelBinding((LinearLayout) root, dragHandle, thumbImage,
                                    titleText, countText, changeButton);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
