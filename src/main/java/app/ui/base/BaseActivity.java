/*
 * Base of the app's activities. It keeps a CompositeDisposable for work tied to the activity
 * (disposed in onDestroy), shows and dismisses a small loading dialog, hands purchase requests on
 * to UpgradeManager (whose billing client it connects when created), and has a pager hook that
 * does nothing here; activities with pages override it.
 */
package app.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import app.notify.UpgradeManager;
import app.ui.binding.DialogSimpleLoadingBinding;
import io.reactivex.disposables.CompositeDisposable;

public class BaseActivity extends AppCompatActivity {
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The loading dialog on screen, or null when none is shown.
     */
    public Dialog loadingDialog;
    private final Handler loadingHandler = new Handler(Looper.getMainLooper());
    private Runnable loadingDismiss;

    /**
     * Every screen connects the shared billing client, so plans and purchases are known wherever
     * an upgrade is offered.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UpgradeManager.getInstance().startConnection(this);
    }

    /**
     * Opens the upgrade dialog with the product name as its source; the purchase itself runs
     * through UpgradeManager and its billing client.
     */
    public void purchaseProduct(String product) {
        UpgradeManager.getInstance().showUpgradeDialog(this, product, null);
    }

    /**
     * Switches the screen's pager to the given page; without a pager there is nothing to do.
     */
    public void setPagerItem(int index) {
    }

    public void showLoadingDialog() {
        if (loadingDialog != null || isFinishing()) return;
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(DialogSimpleLoadingBinding.inflate(getLayoutInflater()).getRoot());
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Shows the loading dialog for at most three seconds; a caller may dismiss it sooner.
     */
    public void showTemporaryLoading() {
        showLoadingDialog();
        if (loadingDismiss != null) loadingHandler.removeCallbacks(loadingDismiss);
        loadingDismiss = new LoadingDismissRunnable(this);
        loadingHandler.postDelayed(loadingDismiss, 3000L);
    }

    public void dismissLoadingDialog() {
        if (loadingDismiss != null) loadingHandler.removeCallbacks(loadingDismiss);
        loadingDismiss = null;
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        loadingDialog = null;
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        disposables.dispose();
        super.onDestroy();
    }
}
