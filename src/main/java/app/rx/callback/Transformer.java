/*
 * Maps one value of type T to a result of type R.
 */
package app.rx.callback;

public interface Transformer<T, R> {
    R apply(T from);
}
