/*
 * Fourth step of the preparation: every loaded challenge becomes a ChallengeUser stamped with the
 * current time. The list is inserted with getSectionUserDao().insertAll, and ScheduleSplashAction
 * then notifies the splash screen.
 */
package app.converter.section;

import androidx.room.migration.Migration;

import app.data.model.Challenge;
import app.data.model.ChallengeUser;
import app.ui.base.BaseActivity;
import com.lannera.workoutupperbody.data.room.AppDatabase;
import listener.ChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Consumes challenges to create and save their challenge users
 */
public final class ToExerciseEntitiesConsumer implements i.d.c0.e_2 {
    public final BaseActivity presenter;
    public final ChangeListener view;

    public ToExerciseEntitiesConsumer(BaseActivity presenter, ChangeListener view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public final void accept(Object obj) {
        BaseActivity baseActivity = presenter;
        ChangeListener changeListener = view;
        List<Challenge> list = (List) obj;
        Migration migration = AppDatabase.MIGRATION;
        ArrayList arrayList = new ArrayList();
        for (Challenge challenge : list) {
            // The challenge id is used for both id arguments. The flag is 1 only when both status
            // and enabled equal 1, so status 1 with enabled 0 gives 0.
            arrayList.add(new ChallengeUser(String.valueOf(challenge.id), String.valueOf(challenge.id), challenge.status == 1 && challenge.enabled == 1 ? 1 : 0, System.currentTimeMillis()));
        }
        i.d.z.c_2 subscribe = AppDatabase.getInstance(baseActivity).getSectionUserDao().insertAll(arrayList).i(new ScheduleSplashAction(baseActivity, changeListener));
        baseActivity.disposables.b(subscribe);
    }
}
