/*
 * Points the map service's host at a local MockWebServer and checks the place search two ways:
 * through TxSearchLocationViewModel, whose LiveData gets the parsed suggestions, and through
 * DevRing's commonRequest with TxSearchLocationModel's observable, whose error must reach onError
 * on the main looper. The static await helper idles the main looper between sleeps, because a
 * Robolectric main looper runs posted work only when idled.
 */
package com.valdanix.westlink.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jalletia.devring.DevRing;
import com.jalletia.devring.http.support.observer.CommonObserver;
import com.jalletia.devring.http.support.throwable.HttpThrowable;
import com.valdanix.westlink.bean.TxSearchResultBean;
import com.valdanix.westlink.model.TxSearchLocationModel;

import java.util.function.Supplier;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The place search against a local server that the map service's host is pointed at.
 */
@RunWith(RobolectricTestRunner.class)
public class TxSearchLocationViewModelTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void pointTheMapHostAtTheServer() throws Exception {
        server.start();
        // From here requests for apis.map.qq.com go to the local server's root URL.
        DevRing.ringComponent().httpConfig().mapHost("apis.map.qq.com", server.url("/").toString());
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /** Runs the main looper until value gives something, for at most ten seconds. */
    public static <T> T await(Supplier<T> value) throws InterruptedException {
        // At most 200 rounds of 50 ms, ten seconds; the loop stops as soon as the value is
        // non-null, and after the last round the value may still be null.
        for (int i = 0; i < 200 && value.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return value.get();
    }

    @Test
    public void theSuggestionsReachTheLiveData() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":0,\"data\":[{\"id\":\"p1\",\"title\":\"天河公园\",\"address\":\"天河路\","
                + "\"type\":0,\"_distance\":1530,\"location\":{\"lat\":23.1,\"lng\":113.4}}]}"));
        TxSearchLocationViewModel viewModel = new TxSearchLocationViewModel();
        viewModel.getLiveData();
        viewModel.searchLocation("公园", 23.1, 113.4);

        TxSearchResultBean result = await(viewModel.getLiveData()::getValue);
        assertEquals("天河公园", result.data.get(0).title);
        assertEquals(1530, result.data.get(0)._distance);
        // Zero tolerance: the JSON's 113.4 must parse to the same float as the literal 113.4f.
        assertEquals(113.4f, result.data.get(0).location.lng, 0f);
        HttpUrl url = server.takeRequest().getRequestUrl();
        // The request shows the suggestion path, the keyword, and the location sent as latitude
        // then longitude, 23.1,113.4.
        assertEquals("/ws/place/v1/suggestion/", url.encodedPath());
        assertEquals("公园", url.queryParameter("keyword"));
        assertEquals("23.1,113.4", url.queryParameter("location"));
    }

    @Test
    public void aFailedRequestReachesOnErrorOnTheMainThread() throws Exception {
        // A 500 answer makes the request fail, and the HttpThrowable's message is expected to
        // contain 500.
        server.enqueue(new MockResponse().setResponseCode(500));
        // One-element arrays let the anonymous observer store what it got for the test to read
        // after await.
        HttpThrowable[] error = new HttpThrowable[1];
        Looper[] looper = new Looper[1];
        DevRing.httpManager().commonRequest(new TxSearchLocationModel().searchLocation("公园", 23.1, 113.4), new CommonObserver<TxSearchResultBean>() {
            @Override
            public void onResult(TxSearchResultBean result) {
                // Any result for a 500 answer fails the test.
                fail();
            }

            @Override
            public void onError(HttpThrowable httpThrowable) {
                error[0] = httpThrowable;
                looper[0] = Looper.myLooper();
            }
        }, "location_search");

        assertTrue(await(() -> error[0]).getMessage().contains("500"));
        // onError must have run on the main looper, the one await idles.
        assertSame(Looper.getMainLooper(), looper[0]);
    }
}
