/*
 * A shared callback whose onCompleted discards the response, for calls that need a
 * GraphRequest.Callback but no result.
 */
package app.analytics;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

public final class EmptyCallback implements GraphRequest.Callback {

    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public final void onCompleted(GraphResponse response) {

    }
}
