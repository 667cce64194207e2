package com.jalletia.devring.http.support.observer;

import com.jalletia.devring.http.support.throwable.HttpThrowable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observes one request: the parsed result goes to onResult, any failure to onError as an
 * HttpThrowable.
 */
public abstract class CommonObserver<T> implements Observer<T> {

    public abstract void onResult(T result);

    public abstract void onError(HttpThrowable httpThrowable);

    /**
     * The Disposable is dropped, so the request cannot be cancelled through this observer.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    /**
     * Every failure is wrapped, including non-HTTP ones; the original stays as the cause.
     */
    @Override
    public void onError(Throwable e) {
        onError(new HttpThrowable(e));
    }

    /**
     * An Observable that completes without a value calls neither onResult nor onError.
     */
    @Override
    public void onComplete() {
    }
}
