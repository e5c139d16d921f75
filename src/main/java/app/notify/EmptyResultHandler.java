/*
 * Casts each API result to AuthorizeResult, which throws ClassCastException for any other type,
 * and keeps no state.
 */
package app.notify;

import app.network.ApiCallback;
import app.network.model.AuthorizeResult;

public class EmptyResultHandler extends ApiCallback {

	public EmptyResultHandler(UpgradeManager upgradeManager) {
	}

	@Override
	public void onResult(Object result) {
		AuthorizeResult authResult = (AuthorizeResult) result;
	}
}
