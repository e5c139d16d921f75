/*
 * Fifth step of the preparation: after the challenge users are saved, run emits the single value 0
 * through Single.just and delivers it on the main thread to SplashSuccessConsumer, while SplashErrorConsumer
 * takes any failure.
 */
package app.converter.section;


import app.ui.base.BaseActivity;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import listener.ChangeListener;

/**
 * Action which is run after saving the challenge users, to notify the splash activity on the main thread
 */
public final class ScheduleSplashAction implements io.reactivex.functions.Action {
    public final BaseActivity presenter;
    public final ChangeListener view;

    public ScheduleSplashAction(BaseActivity presenter, ChangeListener view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public final void run() {
        BaseActivity baseActivity = presenter;
        ChangeListener changeListener = view;
        // Both consumers share the same view, and each casts it to SplashActivity.
        io.reactivex.disposables.Disposable disposable = Single.just(0).observeOn(AndroidSchedulers.mainThread()).subscribe(new SplashSuccessConsumer(changeListener), new SplashErrorConsumer(changeListener));
        baseActivity.disposables.add(disposable);
    }
}
