/*
 * Handles a tap on the banner dialog's link. It closes the dialog, shows the activity's temporary
 * loading state, and then opens the URI stored in the msg_url setting, which is read through the
 * dialog's application context.
 */
package app.promo.dialog;

import android.net.Uri;
import android.view.View;

import app.feedback.dialog.ErrorReporter;
import app.config.SettingsRepository;
import app.ui.base.BaseActivity;
import common.util.AppUtils;

import java.util.Objects;

public final class MessageUrlClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final BannerDialog dialog;

    public MessageUrlClickListener(BannerDialog dialog, BaseActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BannerDialog bannerDialog = this.dialog;
        BaseActivity baseActivity = this.activity;
        Objects.requireNonNull(bannerDialog);
        try {
            bannerDialog.dialog.dismiss();
            baseActivity.showTemporaryLoading();
            AppUtils.openUri(baseActivity, Uri.parse(SettingsRepository.getInstance(bannerDialog.context).dao.getValue("msg_url")));
        } catch (IllegalArgumentException e) {
            ErrorReporter.logException(e);
        }
    }
}
