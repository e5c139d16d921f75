/*
 * Background work that, for a user who is not premium, stores a premium_lock setting of true. It
 * then calls the upgrade manager's grantPromotionDays with the discount plan and 2. It reports
 * success whether or not anything was done.
 */
package com.lannera.workoutupperbody.enhancement.billing;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import common.util.AppUtils;
import app.data.model.Setting;
import app.config.SettingsRepository;
import app.notify.UpgradeManager;

public class LockPremiumWorker extends Worker {
    public LockPremiumWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        if (!AppUtils.isPremium(getApplicationContext())) {
            SettingsRepository.getInstance(getApplicationContext()).dao.insert(new Setting("premium_lock", "true"));
            UpgradeManager manager = UpgradeManager.getInstance();
            manager.grantPromotionDays(getApplicationContext(), manager.getDiscountPlan(), 2, null);
        }
        return Result.success();
    }
}
