/*
 * Lazily builds one shared ApiService on the first getService call and returns that same instance
 * afterwards. It also stores the application context that AuthInterceptor reads, so getService
 * must run before any request is made.
 * The base URL is the system property api.base.url when it is set (the start and the tests point
 * it at the stand-in server in stubs/), else the app's own host.
 */
package app.network;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static ApiService service;
    public static Context appContext;

    public static ApiService getService(Context context) {
        if (service == null) {
            appContext = context.getApplicationContext();

            // Interceptors run in the order added, so retries happen beneath the auth step and
            // reuse the headers it attached. Each timeout is 3 seconds, and the pool keeps up to 3
            // idle connections for 10 minutes.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(3, TimeUnit.SECONDS)
                    .writeTimeout(3, TimeUnit.SECONDS)
                    .readTimeout(3, TimeUnit.SECONDS)
                    .addInterceptor(AuthInterceptor.INSTANCE)
                    .addInterceptor(RetryInterceptor.INSTANCE)
                    .connectionPool(new ConnectionPool(3 , 10 , TimeUnit.MINUTES))
                    .build();

            service = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.base.url", "https://exampleapp.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build()
                    .create(ApiService.class);
        }

        return service;
    }
}
