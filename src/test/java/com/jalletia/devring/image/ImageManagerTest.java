/*
 * Checks DevRing's image manager with PNGs generated in memory and served by MockWebServer. Every
 * shown image is expected as a RoundedBitmapDrawable. Circle and corner options must be applied,
 * and repeated URLs must be served from the memory cache, or from disk when the memory cache is
 * off. The server's request count proves that no second download happened. Files and resources
 * must also be shown, while a 404 must leave the view empty.
 */
package com.jalletia.devring.image;

import static com.valdanix.westlink.viewmodel.TxSearchLocationViewModelTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import com.jalletia.devring.DevRing;
import com.jalletia.devring.image.support.LoadOption;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * Encodes a black RGB image of the given size as PNG with ImageIO. The distinct sizes let each
     * assertion tell which image arrived.
     */
    private static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /**
     * Waits with the shared await helper until the view has a drawable. The cast fails if the
     * drawable is not a RoundedBitmapDrawable.
     */
    private RoundedBitmapDrawable shown(ImageView view) throws InterruptedException {
        return (RoundedBitmapDrawable) await(view::getDrawable);
    }

    @Test
    public void aNetImageIsShownAsACircleThenComesFromMemory() throws Exception {
        // Only one response is queued, so any second download would show up in the request count.
        server.enqueue(new MockResponse().setBody(new Buffer().write(png(40, 30))));
        String url = server.url("/avatar.png").toString();
        LoadOption option = new LoadOption();
        option.setIsCircle(true);
        ImageView view = new ImageView(app);
        DevRing.imageManager().loadNet(url, view, option);
        RoundedBitmapDrawable drawable = shown(view);
        assertTrue(drawable.isCircular());
        // The circular drawable keeps the downloaded bitmap's full 40 px width.
        assertEquals(40, drawable.getBitmap().getWidth());

        ImageView again = new ImageView(app);
        DevRing.imageManager().loadNet(url, again, option);
        // The second view is read without waiting. A memory hit must therefore be set
        // synchronously and reuse the very same Bitmap object.
        assertSame(drawable.getBitmap(), ((RoundedBitmapDrawable) again.getDrawable()).getBitmap());
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void withoutTheMemoryCacheANetImageComesBackFromDisk() throws Exception {
        server.enqueue(new MockResponse().setBody(new Buffer().write(png(20, 20))));
        String url = server.url("/advert.png").toString();
        LoadOption option = new LoadOption();
        option.setRoundRadius(12);
        // With the memory cache off, the second load must decode the bitmap again from the disk
        // cache instead of downloading it.
        option.setIsUseMemoryCache(false);
        ImageView first = new ImageView(app);
        DevRing.imageManager().loadNet(url, first, option);
        assertEquals(12f, shown(first).getCornerRadius(), 0f);
        ImageView view = new ImageView(app);
        DevRing.imageManager().loadNet(url, view, option);
        assertEquals(20, shown(view).getBitmap().getWidth());
        // Both loads together made one request, so the second image came from disk.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void filesAndResourcesAreShown_aFailedDownloadLeavesTheViewEmpty() throws Exception {
        File file = new File(app.getCacheDir(), "picked.png");
        // The 16×8 file is checked by its height of 8, which tells it apart from the other test
        // images.
        Files.write(file.toPath(), png(16, 8));
        ImageView fromFile = new ImageView(app);
        DevRing.imageManager().loadFile(file, fromFile);
        assertEquals(8, shown(fromFile).getBitmap().getHeight());

        ImageView fromRes = new ImageView(app);
        DevRing.imageManager().loadRes(android.R.drawable.ic_delete, fromRes, new LoadOption());
        // The resource load is only required to produce a RoundedBitmapDrawable.
        shown(fromRes);

        server.enqueue(new MockResponse().setResponseCode(404));
        ImageView missing = new ImageView(app);
        DevRing.imageManager().loadNet(server.url("/gone.png").toString(), missing);
        // Absence has no event to wait for. The test waits for the request to reach the server,
        // gives the failure time to come back, then runs pending main-thread work before checking
        // the view.
        server.takeRequest();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(missing.getDrawable());
    }
}
