/*
 * Receives the reply to the authorize call and schedules a sync job with the manager's application
 * context.
 */
package app.auth;

import com.lannera.workoutupperbody.data.workers.SyncWorker;

import app.network.ApiCallback;
import app.network.model.AuthorizeResult;

import java.util.Objects;

public class SyncResultCallback extends ApiCallback
{
    public final AuthManager manager;

    public SyncResultCallback(AuthManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Object data)
    {
        // A null result throws here, so no sync is scheduled in that case.
        Objects.requireNonNull((AuthorizeResult) data);

        // Synchronize data
        SyncWorker.schedule(manager.context, 0);
    }
}
