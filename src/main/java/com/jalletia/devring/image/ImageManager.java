/*
 * Loads bitmaps into ImageViews from the net, from resources and from files, all through one
 * private load path. Each public method builds a cache key and a Callable that decodes the bitmap.
 * load checks the in-memory LRU cache first; on a miss it runs the Callable on a two-thread pool,
 * caches the result and posts show to the main thread. Net loads add a disk step whose file name
 * comes from the URL's MD5. show wraps the bitmap in a circular or rounded drawable.
 */
package com.jalletia.devring.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.jalletia.devring.image.support.IImageManager;
import com.jalletia.devring.image.support.LoadOption;
import com.jalletia.devring.other.RingLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.ByteString;

/**
 * Decodes images with BitmapFactory off the main thread (net images fetched with OkHttp) and shows
 * them on the main thread. Decoded images are kept in memory by source; net images are also kept
 * as files in the app's cache folder.
 */
public class ImageManager implements IImageManager {

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The capacity is one eighth of the VM's maximum heap in bytes, and sizeOf counts each bitmap
     * by its byte count. With a 256 MB heap, for example, about 32 MB of pixels are held before
     * the least recently used entries are evicted.
     */
    private final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap bitmap) {
            return bitmap.getByteCount();
        }
    };

    @Override
    public void loadNet(String url, ImageView imageView) {
        loadNet(url, imageView, new LoadOption());
    }

    @Override
    public void loadNet(String url, ImageView imageView, LoadOption loadOption) {
        // The file name is the 32-character hex MD5 of the URL, which gives every URL a
        // fixed-length name under cache/images. The memory cache, by contrast, is keyed by the raw
        // URL.
        File file = new File(imageView.getContext().getCacheDir(), "images/" + ByteString.encodeUtf8(url).md5().hex());
        load(url, imageView, loadOption, () -> {
            // This check runs on the pool thread, so a file written by an earlier load counts even
            // if it appeared after loadNet was called. A cached file is decoded without any
            // network call.
            if (loadOption.isUseDiskCache() && file.exists()) {
                return BitmapFactory.decodeFile(file.getPath());
            }
            byte[] bytes;
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                // A non-2xx status becomes an IOException, so load logs it and shows nothing.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                // The whole body is read into memory before try-with-resources closes the
                // response, because the same bytes are both written to disk and decoded.
                bytes = response.body().bytes();
            }
            if (loadOption.isUseDiskCache()) {
                // The result of mkdirs is ignored. If the folder cannot be made, the
                // FileOutputStream throws, and the whole load fails and is only logged.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    out.write(bytes);
                }
            }
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        });
    }

    @Override
    public void loadRes(int resId, ImageView imageView, LoadOption loadOption) {
        // Resources are keyed as res: plus the id (for example res:42), which keeps them apart
        // from URLs and absolute file paths in the shared memory cache.
        load("res:" + resId, imageView, loadOption, () -> BitmapFactory.decodeResource(imageView.getResources(), resId));
    }

    @Override
    public void loadFile(File file, ImageView imageView) {
        loadFile(file, imageView, new LoadOption());
    }

    @Override
    public void loadFile(File file, ImageView imageView, LoadOption loadOption) {
        // Files are keyed by absolute path, so a file changed in place keeps being served from
        // memory until its entry is evicted.
        load(file.getAbsolutePath(), imageView, loadOption, () -> BitmapFactory.decodeFile(file.getPath()));
    }

    private void load(String key, ImageView imageView, LoadOption loadOption, Callable<Bitmap> decoder) {
        // With memory caching turned off, the lookup is skipped and the result is not stored later
        // either, so every such load decodes again.
        Bitmap cached = loadOption.isUseMemoryCache() ? memoryCache.get(key) : null;
        if (cached != null) {
            show(imageView, cached, loadOption);
            return;
        }
        // With only two pool threads, at most two decodes, downloads or disk reads run at once;
        // further loads wait in the pool's queue.
        executor.execute(() -> {
            try {
                Bitmap bitmap = decoder.call();
                // BitmapFactory returns null for data it cannot decode. Turning that into an
                // exception keeps null out of both the cache and the view.
                if (bitmap == null) {
                    throw new IOException("not an image");
                }
                if (loadOption.isUseMemoryCache()) {
                    memoryCache.put(key, bitmap);
                }
                // An ImageView may only be changed on the main thread, so the result is posted
                // there instead of being shown from the pool thread.
                mainHandler.post(() -> show(imageView, bitmap, loadOption));
            } catch (Exception e) {
                // Any failure is only logged, together with the key, and the view keeps whatever
                // it showed before.
                RingLog.e("图片加载失败：" + key + " " + e.getMessage());
            }
        });
    }

    private static void show(ImageView imageView, Bitmap bitmap, LoadOption loadOption) {
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), bitmap);
        // The circle option takes precedence. Otherwise the radius applies, and the default of 0
        // gives square corners.
        if (loadOption.isCircle()) {
            drawable.setCircular(true);
        } else {
            drawable.setCornerRadius(loadOption.getRoundRadius());
        }
        imageView.setImageDrawable(drawable);
    }
}
