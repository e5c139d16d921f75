/*
 * Shows a cart badge whose count subscription exists only while the view is attached to a window.
 * On attach, it builds an observable from the shared cart store's total-count relay and a
 * scheduler. It subscribes an observer that reaches this view only through a weak listener
 * carrying the badge count callback. On detach, it disposes that observer and clears the field, so
 * each attach and detach pair leaves no subscription behind.
 */
package com.lannera.workoutupperbody.domain.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.fitness.app.domain.cart.CartStore;
import common.fitness.app.domain.cart.CartStoreImpl;
import app.rx.callback.WeakListener;
import app.rx.callback.WeakObserver;
import common.fitness.app.domain.view.widget.CartBadgeCountCallback;
import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Objects;

/**
 * Frame layout which observes the total item count of the current cart while attached to a window.
 * */
public final class CartBadgeView extends FrameLayout {

    public static final int INITIAL_COUNT = 0;

    public final CartStore cartStore;

    /**
     * Subscription to cart total count updates
     */
    public Disposable subscription;

    public CartBadgeView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        cartStore = new CartStoreImpl();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Observe the cart's total count through a weak reference to this view.
        Objects.requireNonNull((CartStoreImpl) cartStore);
        // The relay comes from the holder's shared instance rather than from cartStore, so every
        // badge observes the same count source; the cast above only checks that the field is
        // non-null.
        BehaviorRelay<Integer> countSource = CartStoreImpl.Holder.INSTANCE.totalCountRelay;
        Scheduler scheduler = AndroidSchedulers.mainThread();
        Objects.requireNonNull(countSource);
        Observable countObservable = countSource.subscribeOn(scheduler);
        // The weak listener keeps the subscription from holding this view strongly, and the
        // callback assigned next is what receives each count.
        WeakListener listener = new WeakListener<>(this);
        listener.onResponse = CartBadgeCountCallback.INSTANCE;
        WeakObserver observer = new WeakObserver(listener);
        countObservable.subscribe(observer);
        // Keeping the observer as the subscription is what lets onDetachedFromWindow dispose it
        // later.
        subscription = observer;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The field is null before any attach and after a detach, so a repeated detach does
        // nothing.
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

    }


}
