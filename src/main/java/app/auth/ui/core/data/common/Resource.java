/*
 * The outcome of a credential task: a value on success or the exception that ended it.
 */
package app.auth.ui.core.data.common;

public final class Resource<T> {
  public final T value;
  public final Exception exception;

  private Resource(T value, Exception exception) {
    this.value = value;
    this.exception = exception;
  }

  public static <T> Resource<T> success(T value) {
    return new Resource<>(value, null);
  }

  public static <T> Resource<T> error(Exception exception) {
    return new Resource<>(null, exception);
  }
}
