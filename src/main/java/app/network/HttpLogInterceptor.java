/*
 * Logs HTTP traffic around each call that passes through it, at the level last set. The check and
 * the reads happen inside intercept on the calling thread, so a level change applies from the next
 * request on. The whole request body is written into memory to log it. The response body is logged
 * from a peeked copy, so the response returned up the chain can still be read.
 */
package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Logs each request and its response: with BODY the method, URL, status and both bodies; with
 * NONE nothing.
 */
public class HttpLogInterceptor implements Interceptor {

    /**
     * Only two levels exist, so any level other than NONE logs everything.
     */
    public enum LogLevel {
        NONE, BODY
    }

    /**
     * Receives each logged line as one string; where the lines go is up to the caller.
     */
    public interface Logger {
        void log(String message);
    }

    private final Logger logger;
    /**
     * Volatile so that a level set on one thread is seen by network threads; it starts at NONE, so
     * nothing is logged until setLevel is called.
     */
    private volatile LogLevel level = LogLevel.NONE;

    public HttpLogInterceptor(Logger logger) {
        this.logger = logger;
    }

    public void setLevel(LogLevel level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // At NONE the request goes on untouched and no body is read.
        if (level == LogLevel.NONE) {
            return chain.proceed(request);
        }
        logger.log("--> " + request.method() + " " + request.url());
        // Requests without a body, such as plain GETs, log only the method and URL line.
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            logger.log(buffer.readUtf8());
        }
        // The response line is logged after proceed returns, so the two lines of one call can be
        // far apart.
        Response response = chain.proceed(request);
        // peekBody leaves the body for the caller to read
        ResponseBody body = response.peekBody(Long.MAX_VALUE);
        // Uses the URL of the request the response carries, which is the request that produced it.
        logger.log("<-- " + response.code() + " " + response.request().url());
        logger.log(body.string());
        return response;
    }
}
