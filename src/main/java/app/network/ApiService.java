/*
 * Declares the Retrofit endpoints that ApiClient turns into a working client. Each method returns
 * a Call whose body Gson serializes and whose path resolves against the client's base URL. Every
 * call sends a Data-Agent header, and the sync call also sends Cache-Control with max-age 600.
 */
package app.network;

import app.network.model.AuthorizeResult;
import app.network.model.FeedbackRequest;
import app.network.model.StatusResult;
import app.network.model.UserContract;
import app.network.model.VersionInfo;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiService {

    @Headers({"Data-Agent: exampleapp"})
    @POST("api/authorize")
    Call<AuthorizeResult> authorize(@Body UserContract contract);

    @Headers({"Cache-Control: max-age=600", "Data-Agent: exampleapp"})
    @POST("api/fit/sync")
    Call<StatusResult> uploadHistory(@Body Map<String, Object> data);

    @Headers({"Data-Agent: exampleapp"})
    @POST("api/update")
    Call<AuthorizeResult> sendStatus(@Body VersionInfo versionInfo);

    @Headers({"Data-Agent: exampleapp"})
    @POST("api/feedback")
    Call<StatusResult> sendFeedback(@Body FeedbackRequest contract);
}
