/*
 * Shows section cards in a RecyclerView list whose items are compared by the diff callback passed
 * in. Each card gets the section's localized title, duration label, rounded time and calorie
 * estimate, a tinted level strip and a thumbnail. Each view holder handles its own clicks. The
 * favorite button flips the item's favorite flag and saves it through WorkoutSyncRepository, while
 * a card tap opens SectionDetailActivity with a shared-element transition. The card-tap path gets
 * its screen context through sectionClickListener, so that listener must be a GroupSections. The
 * adapter is also a LifecycleOwner backed by its own registry.
 */
package f.h.a.l.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lannera.workoutupperbody.R;
import com.lannera.workoutupperbody.ui.activities.SectionDetailActivity;
import com.lannera.workoutupperbody.ui.customViews.GroupSections;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.safedk.android.utils.Logger;

import common.util.AppUtils;
import app.data.model.SectionUser;
import app.data.prefs.AppPreferences;
import app.config.WorkoutSyncRepository;
import app.ui.binding.FavoriteCardBinding;
import app.ui.base.BaseActivity;
import listener.ChangeMarker;

import java.util.Date;

public class SectionAdapter extends ListAdapter<SectionUser, SectionAdapter.SectionViewHolder>
    implements LifecycleOwner {

    /**
     * Used only by the card-tap path, which casts it to GroupSections to get a context; any other
     * ChangeMarker makes that cast throw ClassCastException.
     */
    public final ChangeMarker sectionClickListener;
    /**
     * Built with this adapter as its owner; getLifecycle hands out this registry so
     * lifecycle-aware code can observe the adapter.
     */
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }


    /**
     * diffCallback goes to ListAdapter, which uses it to compare SectionUser items whenever a new
     * list is submitted.
     */
    public SectionAdapter(@NonNull DiffUtil.ItemCallback<SectionUser> diffCallback, ChangeMarker sectionClickListener, BaseActivity context) {
        super(diffCallback);
        this.sectionClickListener = sectionClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull SectionViewHolder holder, final int position) {
        // getItem reads from the list last submitted to ListAdapter, so position must fall inside
        // that list.
        SectionUser current = getItem(position);

        // The favorite button and the whole card both report to the holder itself, whose onClick
        // tells them apart by view id.
        holder.binding.favoriteButton.setOnClickListener(holder);
        holder.binding.cardView.setOnClickListener(holder);
        // The language is read from AppPreferences on every bind, so a changed language appears
        // once the row is bound again.
        holder.binding.ratingText.setText(current.section.getLocalizedTitle( AppPreferences.getInstance(holder.context).getLanguage()));
        holder.binding.priceText.setText(current.section.getWorkoutCountText(holder.binding.priceText.getContext()));
        holder.binding.favoriteButton.setChecked(current.isFavorite, false);

        // Minutes and calories are rounded to whole numbers before formatting. For example, 12.6
        // minutes and 84.4 calories become 13 and 84, which are then placed into the
        // estimate_label string.
        holder.binding.titleText.setText( holder.context.getString(R.string.estimate_label,
                String.format("%d", Math.round(current.section.estimateCalories)),
                String.format("%d", Math.round(current.section.estimateMinutes))
        ));
        int level = current.section.level;
        // The level strip is filled by tinting with colorPrimary. The first level image is always
        // tinted, the second when level is above 1 and the third when it is above 2, so a
        // level of 2 tints two of the three.
        holder.binding.secondImage.setColorFilter(ContextCompat.getColor(holder.context, R.color.colorPrimary));
        if (level > 1) {
            holder.binding.thirdImage.setColorFilter(ContextCompat.getColor(holder.context, R.color.colorPrimary));
        } else {
            holder.binding.thirdImage.clearColorFilter();
        }
        if (level > 2) {
            holder.binding.fourthImage.setColorFilter(ContextCompat.getColor(holder.context, R.color.colorPrimary));
        } else {
            holder.binding.fourthImage.clearColorFilter();
        }
        // The thumbnail path is derived from the section's thumb through getSectionImagePath.
        AppUtils.loadImage(holder.context, AppUtils.getSectionImagePath(current.section.thumb), holder.binding.firstImage);
    }

    /**
     * Binds the inflated row by hand. Each required view is looked up in turn, and as soon as one
     * is missing a NullPointerException names its resource id.
     */
    @NonNull
    @Override
    public SectionAdapter.SectionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_item_layout, parent, false);
        // Look up every view of the item; fail with the id of the first missing one
        int missingId = R.id.btn_favorite;
        ShineButton favoriteButton = itemView.findViewById(R.id.btn_favorite);
        if (favoriteButton != null) {
            missingId = R.id.card_view;
            CardView cardView = itemView.findViewById(R.id.card_view);
            if (cardView != null) {
                missingId = R.id.img_thumb;
                AppCompatImageView thumbImage = itemView.findViewById(R.id.img_thumb);
                if (thumbImage != null) {
                    missingId = R.id.ivLevel1;
                    AppCompatImageView levelOneImage = itemView.findViewById(R.id.ivLevel1);
                    if (levelOneImage != null) {
                        missingId = R.id.ivLevel2;
                        AppCompatImageView levelTwoImage = itemView.findViewById(R.id.ivLevel2);
                        if (levelTwoImage != null) {
                            missingId = R.id.ivLevel3;
                            AppCompatImageView levelThreeImage = itemView.findViewById(R.id.ivLevel3);
                            if (levelThreeImage != null) {
                                missingId = R.id.layout_info;
                                LinearLayout infoLayout = itemView.findViewById(R.id.layout_info);
                                if (infoLayout != null) {
                                    missingId = R.id.layout_workout;
                                    LinearLayout workoutLayout = itemView.findViewById(R.id.layout_workout);
                                    if (workoutLayout != null) {
                                        missingId = R.id.mask;
                                        View maskView = itemView.findViewById(R.id.mask);
                                        if (maskView != null) {
                                            missingId = R.id.txt_estimate;
                                            AppCompatTextView estimateText = itemView.findViewById(R.id.txt_estimate);
                                            if (estimateText != null) {
                                                missingId = R.id.txt_sub;
                                                AppCompatTextView subText = itemView.findViewById(R.id.txt_sub);
                                                if (subText != null) {
                                                    missingId = R.id.txt_title;
                                                    AppCompatTextView titleText = itemView.findViewById(R.id.txt_title);
                                                    if (titleText != null) {
                                                        // The root is cast to LinearLayout, so the top view
                                                        // of section_item_layout must be one; the binding
                                                        // then carries every looked-up view to the holder.
                                                        FavoriteCardBinding binding = new FavoriteCardBinding((LinearLayout) itemView,
                                                                favoriteButton, cardView, thumbImage, levelOneImage, levelTwoImage,
                                                                levelThreeImage, infoLayout, workoutLayout, maskView, estimateText,
                                                                subText, titleText);
                                                        // The holder keeps the parent's context for the
                                                        // string, color, preference and image lookups done
                                                        // while binding.
                                                        return new SectionViewHolder(parent.getContext(), binding);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the id whose lookup failed, because each step sets it just before
        // its findViewById. getResourceName turns that id into its package:type/name form for the
        // message.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inner rather than static, so its click handler can call the adapter's getItem and read
     * sectionClickListener.
     */
    public class SectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public final FavoriteCardBinding binding;
        public final Context context;

        public SectionViewHolder(Context context, FavoriteCardBinding binding) {
            super(binding.rootView);
            this.context = context;
            this.binding = binding;
        }

        // Logs the call and skips a null intent
        public void startActivityLogged(Context context, Intent intent, Bundle options) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/core/content/ContextCompat;->startActivity(Landroid/content/Context;Landroid/content/Intent;Landroid/os/Bundle;)V");
            if (intent == null) {
                return;
            }
            // The options bundle is passed on here, and it carries the shared-element transition
            // built in onClick.
            ContextCompat.startActivity(context, intent, options);
        }

        @Override
        public void onClick(View view) {
            if (getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Favorite tap: the item object in the adapter's current list is changed in place,
            // stamped with the current time in updated and handed to the repository. Nothing here
            // asks the adapter to rebind the row.
            if (view.getId() == R.id.btn_favorite) {
                // The position is taken from this adapter so the item matches a row in its own
                // list.
                SectionUser item = getItem(getAbsoluteAdapterPosition());
                boolean oldValue = item.isFavorite;
                item.isFavorite = !oldValue;
                item.updated = new Date();
                // updateSection builds the update for the changed item, and subscribe() starts it,
                // saving the flipped flag together with the new timestamp.
                WorkoutSyncRepository.getInstance(context).updateSection(item).subscribe();
            } else {
                // Card tap: only the section id is sent to SectionDetailActivity, under the
                // section_id extra.
                String sectionId = getItem(getAbsoluteAdapterPosition()).id;
                GroupSections groupSections = (GroupSections) sectionClickListener;
                Intent intent = new Intent(groupSections.getContext(), SectionDetailActivity.class);
                intent.putExtra("section_id", sectionId);
                // These lookups search inside the clicked card, so the thumbnail, mask and title
                // must be descendants of card_view to take part in the transition.
                ImageView thumbView = view.findViewById(R.id.img_thumb);
                View maskView = view.findViewById(R.id.mask);
                View titleView = view.findViewById(R.id.txt_title);
                // thumb, mask and title are shared-element names; views on the detail screen must
                // carry the same transition names for the animation to connect.
                Pair<View, String> thumbPair = Pair.create(thumbView, "thumb");
                Pair<View, String> maskPair = Pair.create(maskView, "mask");
                Pair<View, String> titlePair = Pair.create(titleView, "title");
                // makeSceneTransitionAnimation needs an Activity, so AppUtils.getActivity resolves
                // one from the GroupSections context.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        AppUtils.getActivity(groupSections.getContext()), thumbPair, maskPair, titlePair);
                startActivityLogged(groupSections.getContext(), intent, options.toBundle());
            }
        }
    }
}
