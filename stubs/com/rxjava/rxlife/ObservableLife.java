package com.rxjava.rxlife;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for RxLife's ObservableLife (not served): an Observable disposed at the owner's ON_DESTROY. */
public final class ObservableLife<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    /** Call on the main thread; once the owner is destroyed nothing is subscribed. */
    public void subscribe(Observer<? super T> observer) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            observer.onSubscribe(Disposable.disposed());
            return;
        }
        LifeObserver<T> life = new LifeObserver<>(observer, lifecycle);
        lifecycle.addObserver(life);
        upstream.subscribe(life);
    }

    private static final class LifeObserver<T> implements Observer<T>, Disposable, LifecycleEventObserver {
        private final AtomicBoolean done = new AtomicBoolean();
        private final Observer<? super T> downstream;
        private final Lifecycle lifecycle;
        private volatile Disposable upstream;

        LifeObserver(Observer<? super T> downstream, Lifecycle lifecycle) {
            this.downstream = downstream;
            this.lifecycle = lifecycle;
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) dispose();
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T t) {
            if (!done.get()) downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            if (finish()) downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (finish()) downstream.onComplete();
        }

        @Override
        public void dispose() {
            if (finish() && upstream != null) upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return done.get();
        }

        /** True the first time only; stops watching the lifecycle (on the main thread). */
        private boolean finish() {
            if (!done.compareAndSet(false, true)) return false;
            if (Looper.myLooper() == Looper.getMainLooper()) lifecycle.removeObserver(this);
            else AndroidSchedulers.mainThread().scheduleDirect(() -> lifecycle.removeObserver(this));
            return true;
        }
    }
}
