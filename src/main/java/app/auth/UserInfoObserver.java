/*
 * Saves each UserInfo delivered to the observed LiveData into the settings store, writing the
 * token and the expiry under two fixed keys.
 */
package app.auth;

import androidx.lifecycle.Observer;

import app.config.SettingsRepository;
import app.data.model.Setting;
import app.ui.base.BaseActivity;

public final class UserInfoObserver implements Observer
{
    public final BaseActivity activity;

    public UserInfoObserver(BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object data)
    {
        BaseActivity activity = this.activity;
        UserInfo userInfo = (UserInfo) data;

        // Save the latest token and its expiry
        String token = userInfo.token;
        SettingsRepository settings = SettingsRepository.getInstance(activity);
        settings.dao.insert(new Setting("aa0b89c5790b4957babcddf750a3eb187", token));
        // The expiry is stored as a decimal string, so readers must parse it back to a long, and
        // every change issues another insert under the same two keys.
        settings.dao.insert(new Setting("ba0b8896540b4957babcddf750a3ebe51", String.valueOf(userInfo.expiry)));
    }
}
