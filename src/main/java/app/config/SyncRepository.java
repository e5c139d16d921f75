/*
 * Uploads day and section history recorded since the last sync marker. syncHistory reads that
 * marker from the settings table, collects DayHistory and SectionHistory rows newer than it, and
 * sends them in one map through ApiClient. When onSuccess runs it stores the current time as the
 * new marker. Calls are serialized by locking the application context, and the method returns once
 * the request is queued.
 */
package app.config;

import android.content.Context;

import app.auth.AuthManager;
import app.data.model.DayHistory;
import app.data.model.SectionHistory;
import app.data.model.Setting;
import app.db.dao.DayHistoryDao;
import app.db.dao.SectionHistoryDao;
import app.db.dao.SettingDao;
import app.network.ApiCallback;
import app.network.ApiClient;
import app.network.model.StatusResult;

import com.lannera.workoutupperbody.data.room.AppDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SyncRepository {
    public static SyncRepository instance;

    public final Context context;
    public final SettingDao settingsDao;
    public final DayHistoryDao dayDao;
    public final SectionHistoryDao sectionHistoryDao;

    public SyncRepository(Context context) {
        this.context = context.getApplicationContext();
        AppDatabase db = AppDatabase.getInstance(context);
        db.getChallengeUserDao();
        settingsDao = db.getSettingsDao();
        dayDao = db.getDayHistoryDao();
        sectionHistoryDao = db.getSectionHistoryDao();
    }

    public static SyncRepository getInstance(Context context) {
        SyncRepository repository = instance;
        if (repository == null) {
            repository = new SyncRepository(context);
            instance = repository;
        }
        return repository;
    }

    public boolean syncHistory() {
   		synchronized (this.context) {
			// Without a signed-in user nothing is read or sent, and the result is false.
			if (AuthManager.getInstance().getCurrentUser() == null) return false;

			String setting = settingsDao.getValue("2be4d3c5790b475ababcd3f8145dceebc");
			long lastUpdate = 0;
			// A missing or unparsable marker falls back to 0 ("abc" gives 0), so both queries
			// start from 0.
			if (setting != null) {
				try {
					lastUpdate = Long.parseLong(setting);
				} catch (NumberFormatException ignore) {
				}
			}

			String dateText = String.valueOf(lastUpdate);

			Map<String, Object> map = new HashMap<>();

			List<DayHistory> workoutUsers = this.dayDao.getSinceTimestamp(lastUpdate);
			if (workoutUsers.size() > 0) {
				map.put("day_history", new ArrayList<>(workoutUsers));
			}

			List<SectionHistory> sectionUsers = this.sectionHistoryDao.getHistoryFrom(lastUpdate);
			if (sectionUsers.size() > 0) {
				map.put("section_history", new ArrayList<>(sectionUsers));
			}

			// Empty lists are left out of the map. When both are empty, no request is made and the
			// result is false.
			if (map.size() > 0) {
				ApiClient.getService(this.context)
						.uploadHistory(map)
						.enqueue(new ApiCallback<StatusResult>() {
							// The marker is written only here, so if onSuccess is not called the
							// next run starts from the old marker and sends the same rows again.
							@Override
							public void onSuccess(StatusResult data) {
								SyncRepository.getInstance(SyncRepository.this.context)
										.settingsDao
										.insert(new Setting("2be4d3c5790b475ababcd3f8145dceebc",
                                                String.valueOf(System.currentTimeMillis())));
							}
						});
				// true means the upload was queued, not that it finished.
				return true;
			}
			return false;
		}
    }
}
