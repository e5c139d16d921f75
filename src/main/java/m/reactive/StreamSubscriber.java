/*
 * Callback contract for receiving a stream's items, subscription handle, completion and errors.
 */
package m.reactive;

import org.reactivestreams.Subscription;

public interface StreamSubscriber<T> {
    void onNext(T item);
    void onSubscribe(Subscription subscription);
    void onComplete();
    void onError(Throwable t);
}
