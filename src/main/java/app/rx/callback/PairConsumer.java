/*
 * Callback that receives two values together in one call.
 */
package app.rx.callback;

public interface PairConsumer<T, U> {
    void accept(T first, U second);
}
