package app.logging;

import okhttp3.logging.HttpLoggingInterceptor;

/** Configuration for network logging. */
public final class LogConfig {
  /** Log level for the OkHttp logger. */
  public static final HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.BODY;
}
