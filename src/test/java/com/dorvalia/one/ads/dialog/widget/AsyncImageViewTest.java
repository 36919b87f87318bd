/*
 * Tests AsyncImageView against a local HTTP server. An image is downloaded once and shown, then
 * reused by a second view without a new request. A view keeps the bitmap it already shows when
 * given the same address again, and a missing image leaves no drawable. Requests are counted on
 * the server thread, and the test waits on that count and on GameApplication.queueMap before
 * reading the views.
 */
package com.dorvalia.one.ads.dialog.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.dorvalia.one.GameApplication;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.syridor.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdk.core.BitmapCache;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class AsyncImageViewTest {

    @Test
    public void downloadsShowsAndCachesAnImage() throws Exception {
        Activity activity = Game.start().get();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4 by 3 RGB PNG encoded in memory is the only image served.
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
        final byte[] image = png.toByteArray();
        // AtomicInteger because the handler runs on the server's own thread.
        final AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system pick a free port, read back below to build the address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                requests.incrementAndGet();
                boolean found = exchange.getRequestURI().getPath().equals("/icons/game.png");
                // Only /icons/game.png is found; any other path gets 404 with length -1, which
                // sends no body.
                exchange.sendResponseHeaders(found ? 200 : 404, found ? image.length : -1);
                if (found)
                    exchange.getResponseBody().write(image);
                exchange.close();
            }
        });
        server.start();
        String address = "http://127.0.0.1:" + server.getAddress().getPort() + "/icons/";
        try {
            AsyncImageView first = new AsyncImageView(activity);
            first.setImageUrl(activity, address + "game.png");
            // One request is counted, then the result is delivered on the main looper.
            waitForDownloads(requests, 1);
            assertNotNull(first.getDrawable());

            AsyncImageView second = new AsyncImageView(activity);
            second.setImageUrl(activity, address + "game.png");
            // Set at once, without waiting, while the request count stays 1, so the image came
            // from what the first download stored.
            assertNotNull(second.getDrawable());
            assertEquals(1, requests.get());

            // the address already shown is not looked up again
            Bitmap shown = ((BitmapDrawable) first.getDrawable()).getBitmap();
            // A different 1 by 1 bitmap is stored under the key the test uses for game.png, so the
            // assertSame checks below fail if either view reads the cache again.
            BitmapCache.put("img-" + "game.png".hashCode(), Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
            first.setImageUrl(activity, address + "game.png");
            second.setImageUrl(activity, address + "game.png");
            assertSame(shown, ((BitmapDrawable) first.getDrawable()).getBitmap());
            assertSame(shown, ((BitmapDrawable) second.getDrawable()).getBitmap());

            AsyncImageView missing = new AsyncImageView(activity);
            missing.setImageUrl(activity, address + "missing.png");
            // The second request is the 404, and the view is left with no drawable.
            waitForDownloads(requests, 2);
            assertNull(missing.getDrawable());
        } finally {
            // Stopped with no delay even when an assertion fails.
            server.stop(0);
        }
    }

    /** Waits until the server has had its requests and no download is marked in flight, then delivers the result. */
    private static void waitForDownloads(AtomicInteger requests, int expected) throws InterruptedException {
        // Polls every 50 ms for at most 100 rounds, about five seconds, until the count reaches
        // expected and queueMap is empty; for example, expected 2 passes once the 404 request is
        // counted and no key remains.
        for (int i = 0; i < 100 && (requests.get() < expected || !GameApplication.queueMap.isEmpty()); i++)
            Thread.sleep(50);
        assertEquals(expected, requests.get());
        assertEquals(0, GameApplication.queueMap.size());
        // Drains the main looper so the result reaches the view before the caller asserts.
        Game.idle();
    }
}
