/*
 * Shows a promotional banner dialog once a Glide image request completes. As a RequestListener, it
 * reacts to a ready resource by loading the configured banner URL into the dialog's image view and
 * showing the dialog. The caller must set the dialog and config fields before the request
 * finishes. A null dialog makes the callback do nothing.
 * show sets both up for the banner of the latest "full" push (MainActivity opens with show_banner
 * from its notification): FullPushAction stored the payload as msg_* settings, msg_banner being
 * the image and msg_url the link that a tap on the image opens.
 */
package app.promo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.config.SettingsRepository;
import app.feedback.dialog.ErrorReporter;
import app.ui.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lannera.workoutupperbody.R;

import org.json.JSONObject;

import java.util.Collections;

public class BannerDialog implements RequestListener<Drawable> {
    public static BannerDialog instance;
    public final Context context;
    public JSONObject config;
    public Dialog dialog = null;

    public BannerDialog(Context context) {
        // Only the application context is kept here; the dialog, which holds the activity, is
        // released together with the static instance field when that activity is destroyed.
        this.context = context.getApplicationContext();
    }

    public static void show(BaseActivity activity) {
        BannerDialog banner = new BannerDialog(activity);
        instance = banner;
        banner.config = new JSONObject(Collections.singletonMap("banner",
                SettingsRepository.getInstance(activity).dao.getValue("msg_banner")));
        banner.dialog = new Dialog(activity);
        banner.dialog.setContentView(R.layout.dialog_banner);
        banner.dialog.findViewById(R.id.banner_image).setOnClickListener(new MessageUrlClickListener(banner, activity));
        Glide.with(banner.context).load(banner.config.optString("banner", null)).listener(banner).preload();
        releaseOnDestroy(banner, activity);
    }

    private static void releaseOnDestroy(final BannerDialog banner, BaseActivity activity) {
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                banner.dialog = null;
                if (instance == banner) {
                    instance = null;
                }
            }
        });
    }

    @Override // com.bumptech.glide.request.RequestListener
    public boolean onLoadFailed(@Nullable GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide continue its default failure handling, and no dialog is
        // shown.
        return false;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        String str;
        Dialog dialog = this.dialog;
        if (dialog != null) {
            JSONObject jsonObject = this.config;
            if (jsonObject != null) {
                // With no config or no "banner" key, str stays null and Glide receives a null
                // model.
                str = jsonObject.optString("banner", null);
            } else {
                str = null;
            }
            Glide.with(this.context).load(str).into((ImageView) this.dialog.findViewById(R.id.banner_image));
            try {
                // Any exception from show is logged rather than thrown back into Glide's callback.
                this.dialog.show();
            } catch (Exception e) {
                ErrorReporter.logException(e);
            }
        }
        // Returning false leaves the ready drawable to be delivered to its own target as usual.
        return false;
    }
}
