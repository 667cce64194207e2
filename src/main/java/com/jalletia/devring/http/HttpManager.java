package com.jalletia.devring.http;

import android.os.Handler;
import android.os.Looper;

import com.jalletia.devring.cache.support.MemoryCache;
import com.jalletia.devring.http.support.interceptor.HttpProgressInterceptor;
import com.jalletia.devring.http.support.observer.CommonObserver;

import javax.inject.Inject;
import javax.inject.Singleton;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;

/**
 * The services of the app's Retrofit, and the running of their requests.
 */
@Singleton
public class HttpManager {

    private final Retrofit retrofit;

    /**
     * Wraps the main looper's Handler.post, so observer callbacks run on the main thread in the
     * order they were posted.
     */
    private final Scheduler mainThread = Schedulers.from(new Handler(Looper.getMainLooper())::post);

    @Inject
    public HttpManager(HttpProgressInterceptor progressInterceptor, Retrofit retrofit, MemoryCache memoryCache, HttpConfig httpConfig) {
        this.retrofit = retrofit;
    }

    /**
     * Each call returns a new proxy of the interface; Retrofit throws IllegalArgumentException if
     * service is not an interface.
     */
    public <T> T getService(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Sends the request on an IO thread and hands the parsed body, or the failure, to the observer
     * on the main thread. The tag names the request; nothing cancels requests by tag.
     */
    public <T> void commonRequest(Observable<T> observable, CommonObserver<T> observer, String tag) {
        // No Disposable is kept here; onSubscribe of the observer is the only place one can be
        // held.
        observable.subscribeOn(Schedulers.io()).observeOn(mainThread).subscribe(observer);
    }
}
