/*
 * Provides an Observable transformer that runs the upstream work on RxJava's io scheduler and
 * delivers its items on the Android main thread; use it with compose.
 */
package com.valdanix.westlink.mvp.common;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 线程切换
 */
public class RxSchedulers {

    /**
     * 在io线程执行，结果回到主线程
     */
    public static <T> ObservableTransformer<T, T> io_main() {
        // subscribeOn moves the subscription and upstream work, while observeOn moves only what
        // comes after it.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
