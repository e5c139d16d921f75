/*
 * Reads settings from SettingDao through a shared instance created on first use.
 */
package app.config;

import android.content.Context;

import app.db.dao.SettingDao;

import com.lannera.workoutupperbody.data.room.AppDatabase;

public class SettingsRepository {
    public static SettingsRepository instance;
    public final SettingDao dao;

    public SettingsRepository(Context context) {
        dao = AppDatabase.getInstance(context).getSettingsDao();
    }

    public static SettingsRepository getInstance(Context context) {
        SettingsRepository settingsRepo = instance;
        if (settingsRepo == null) {
            settingsRepo = new SettingsRepository(context);
            instance = settingsRepo;
        }
        return settingsRepo;
    }

    /**
     * Returns true only when the value stored under this fixed key is exactly "true". A missing
     * value or any other text, including "TRUE", gives false.
     */
    public boolean isEnabled() {
        String value = dao.getValue("c85e647410184af58ada312aabd34083");
        return "true".equals(value);
    }
}
