/*
 * Fourth step of the preparation: every loaded challenge becomes a ChallengeUser stamped with the
 * current time. The list is inserted with getChallengeUserDao().insert, and ScheduleSplashAction
 * then notifies the splash screen.
 */
package app.converter.section;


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
public final class ToExerciseEntitiesConsumer implements io.reactivex.functions.Consumer {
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
        ArrayList arrayList = new ArrayList();
        for (Challenge challenge : list) {
            // The challenge id is used for both id arguments. The flag is 1 only when status is 1.
            arrayList.add(new ChallengeUser(String.valueOf(challenge.id), String.valueOf(challenge.id), challenge.status == 1 ? 1 : 0, System.currentTimeMillis()));
        }
        io.reactivex.disposables.Disposable disposable = AppDatabase.getInstance(baseActivity).getChallengeUserDao().insert(arrayList).subscribe(new ScheduleSplashAction(baseActivity, changeListener), LogErrorConsumer.INSTANCE);
        baseActivity.disposables.add(disposable);
    }
}
