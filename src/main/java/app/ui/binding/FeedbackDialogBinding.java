/*
 * Holds the views of the written-feedback dialog (dialog_add_review): a LinearLayout root with a
 * photo, name and description header, a rating bar, a text field and cancel and submit buttons.
 * The constructor takes them in the layout's id order; the text field and the rating are kept for
 * the submit listener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FeedbackDialogBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final EditText post;
    @NonNull public final AppCompatRatingBar ratingBar;

    /**
     * btCancel, btSubmit, feedbackDescription, feedbackName and profilePhoto are accepted but not
     * stored.
     */
    public FeedbackDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btCancel,
                                 @NonNull AppCompatButton btSubmit, @NonNull EditText post,
                                 @NonNull TextView feedbackDescription, @NonNull TextView feedbackName,
                                 @NonNull CircleImageView profilePhoto,
                                 @NonNull AppCompatRatingBar ratingBar) {
        this.rootView = rootView; this.post = post; this.ratingBar = ratingBar;
    }

    @NonNull @Override public View getRoot() { return rootView; }
}
