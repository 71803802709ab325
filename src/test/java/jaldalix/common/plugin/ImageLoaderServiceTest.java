/*
 * Exercises the host-facing image loader service on real PNG and GIF files written to the
 * activity's cache directory. It also uses a loopback HttpServer that serves any absolute file
 * path and counts each request. Asynchronous loads go through shown(), which loads into a fresh
 * ImageView and spins the main looper in awaitChange until a drawable appears. Sync loads,
 * resizing and the disk cache are checked by direct calls. The served counter lets the disk-cache
 * test tell a network fetch from a cache hit.
 */
package jaldalix.common.plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bytedance.ttgame.tob.common.host.base.api.glide.IImageLoaderService;
import com.bytedance.ttgame.tob.common.host.base.api.glide.ImageOption;
import com.bytedance.ttgame.tob.common.host.base.api.glide.ImageSourceStruct;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/** The image loader service as the host gets it, on image files and a loopback HTTP server. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderServiceTest {
    private Activity activity;
    private IImageLoaderService service;
    private HttpServer server;
    /**
     * Counts every request, including those answered with 404.
     */
    private final AtomicInteger served = new AtomicInteger();

    @Before
    public void setUp() throws IOException {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        new TestHost(activity).install();
        service = ServiceManager.getService(IImageLoaderService.class);
        // Port 0 lets the system choose a free port, which url() reads back; a backlog of 0 leaves
        // the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The request path is used as a local file path, so any file can be served by putting
            // its absolute path in the URL.
            File file = new File(exchange.getRequestURI().getPath());
            boolean found = file.isFile();
            served.incrementAndGet();
            byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
            // For a missing file the length -1 tells the JDK server that there is no body, and
            // writing the empty array then sends nothing.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** An image file of the given size and format ("png" or "gif"), written with the JDK. */
    public static File image(File dir, String name, int width, int height, String format) throws IOException {
        File file = new File(dir, name);
        // Writes a plain RGB image of the given size, so decoded bitmaps can be compared by width
        // and height alone.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), format, file);
        return file;
    }

    private String url(File file) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + file.getAbsolutePath();
    }

    /** Runs the main looper until the view shows something other than what it showed before, for at most 30 s. */
    private static Drawable awaitChange(ImageView view, Drawable before) throws InterruptedException {
        // The loop ends on the first change of drawable identity or at the deadline. On timeout it
        // returns whatever is shown, possibly still the old drawable, so the caller's assertion
        // fails instead of hanging.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        while (System.nanoTime() < end && view.getDrawable() == before) {
            // The sleep gives background decoding time to run; idling the main looper then
            // delivers results posted to the view.
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return view.getDrawable();
    }

    private static int[] size(Drawable drawable) {
        // Works only for BitmapDrawable; any other drawable type throws ClassCastException here.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return new int[]{bitmap.getWidth(), bitmap.getHeight()};
    }

    private File png(String name, int width, int height) throws IOException {
        return image(activity.getCacheDir(), name, width, height, "png");
    }

    private Drawable shown(Object source, ImageOption option) throws InterruptedException {
        ImageView view = new ImageView(activity);
        // Chooses the ImageSourceStruct or the String overload; a source of any other type fails
        // the String cast.
        if (source instanceof ImageSourceStruct) {
            service.loadBitmap(activity, (ImageSourceStruct) source, view, option);
        } else {
            service.loadBitmap(activity, (String) source, view, option);
        }
        // Waiting for a change from null means waiting for anything at all to be shown.
        return awaitChange(view, null);
    }

    /**
     * A null width or height leaves that dimension unset on the option.
     */
    private static ImageOption option(ImageView.ScaleType scaleType, Integer width, Integer height) {
        ImageOption option = new ImageOption();
        option.scaleType = scaleType;
        option.width = width;
        option.height = height;
        return option;
    }

    @Test
    public void aPathIsLoadedIntoTheViewWithTheOptionApplied() throws Exception {
        String path = png("a.png", 40, 20).getAbsolutePath();
        // With no option the 40x20 file comes back at its own size; CENTER_CROP to 10x10 with
        // rounded corners gives exactly 10x10.
        assertArrayEquals(new int[]{40, 20}, size(shown(path, null)));
        ImageOption cropped = option(ImageView.ScaleType.CENTER_CROP, 10, 10);
        cropped.roundCorner = 3;
        assertArrayEquals(new int[]{10, 10}, size(shown(path, cropped)));
    }

    @Test
    public void theFirstSourceSetWinsInTheOrderUriFileResourceUrl() throws Exception {
        File uriImage = png("uri.png", 40, 20);
        File fileImage = png("file.png", 30, 30);
        ImageSourceStruct source = new ImageSourceStruct();
        source.sourceUrl = url(png("url.png", 12, 6));
        source.sourceDrawableResId = android.R.drawable.ic_delete;
        source.sourceFile = fileImage;
        source.sourceUri = Uri.fromFile(uriImage);
        assertArrayEquals(new int[]{40, 20}, size(shown(source, null)));
        source.sourceUri = null;
        assertArrayEquals(new int[]{30, 30}, size(shown(source, null)));
        source.sourceFile = null;
        // The expected size is that of the resource's own bitmap, so the check does not depend on
        // the platform's icon dimensions.
        Bitmap resource = ((BitmapDrawable) activity.getDrawable(android.R.drawable.ic_delete)).getBitmap();
        assertArrayEquals(new int[]{resource.getWidth(), resource.getHeight()}, size(shown(source, null)));
        source.sourceDrawableResId = null;
        assertArrayEquals(new int[]{12, 6}, size(shown(source, null)));

        // With no source set nothing is loaded; one looper pass is enough to show the view stays
        // empty.
        source.sourceUrl = null;
        ImageView view = new ImageView(activity);
        service.loadBitmap(activity, source, view, null);
        ShadowLooper.idleMainLooper();
        assertNull(view.getDrawable());
    }

    @Test
    public void aSyncLoadTakesTheResizeOptionAndGivesNullWhenItFails() throws Exception {
        String path = png("a.png", 40, 20).getAbsolutePath();
        // A 40x20 file with an 8x6 size and no scale type gives exactly 8x6, so the aspect ratio
        // is not kept. A missing file gives null rather than an exception.
        Bitmap bitmap = service.loadBitmapSync(activity, path, option(null, 8, 6));
        assertEquals(8, bitmap.getWidth());
        assertEquals(6, bitmap.getHeight());
        assertNull(service.loadBitmapSync(activity, path + ".missing", null));
    }

    @Test
    public void aGifIsShownAndAnImageThatIsNoGifShowsTheErrorImage() throws Exception {
        // A 30x10 GIF; its drawable's intrinsic width of 30 confirms the decode.
        File gif = image(activity.getCacheDir(), "a.gif", 30, 10, "gif");
        ImageView view = new ImageView(activity);
        service.loadGif(activity, gif.getAbsolutePath(), view, null);
        Drawable drawable = awaitChange(view, null);
        assertEquals(30, drawable.getIntrinsicWidth());

        ImageOption option = new ImageOption();
        option.placeHolder = android.R.drawable.ic_delete;
        ImageView other = new ImageView(activity);
        // Loading a PNG as a GIF fails. The placeholder is shown at once, then replaced by an
        // error image built from the same resource id.
        service.loadGif(activity, png("a.png", 4, 4).getAbsolutePath(), other, option);
        // Captured before waiting, because awaitChange needs the drawable that was there first.
        Drawable placeholder = other.getDrawable();
        Drawable error = awaitChange(other, placeholder);
        assertEquals(android.R.drawable.ic_delete, org.robolectric.Shadows.shadowOf(placeholder).getCreatedFromResId());
        assertEquals(android.R.drawable.ic_delete, org.robolectric.Shadows.shadowOf(error).getCreatedFromResId());
    }

    @Test
    public void aBitmapIsResizedToExactlyTheSizeAsked() throws Exception {
        Bitmap bitmap = service.loadBitmapSync(activity, png("a.png", 40, 20).getAbsolutePath(), null);
        // From 40x20 to exactly 7x9, with no aspect ratio kept.
        Bitmap resized = service.resizeBitmapSync(activity, bitmap, 7, 9);
        assertEquals(7, resized.getWidth());
        assertEquals(9, resized.getHeight());
    }

    @Test
    public void theCacheKeepsWhatItsWritersWriteByKey() throws Exception {
        assertNull(service.getCache("missing"));
        // The writer receives the cache file. Returning true keeps the entry under the key, and
        // returning false leaves no entry, so getCache gives null.
        service.putCache("written", file -> {
            try {
                Files.write(file.toPath(), new byte[]{1, 2, 3});
                return true;
            } catch (IOException e) {
                return false;
            }
        });
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(service.getCache("written").toPath()));
        service.putCache("refused", file -> false);
        assertNull(service.getCache("refused"));

        // Entries written through DiskCacheManager, whether as bytes or as a copied file, are read
        // back through the same getCache, and delete removes them.
        DiskCacheManager.INSTANCE.put("bytes", new byte[]{4, 5});
        assertArrayEquals(new byte[]{4, 5}, Files.readAllBytes(service.getCache("bytes").toPath()));
        File source = png("copied.png", 2, 2);
        DiskCacheManager.INSTANCE.putFile("copied", source);
        assertArrayEquals(Files.readAllBytes(source.toPath()), Files.readAllBytes(service.getCache("copied").toPath()));
        DiskCacheManager.INSTANCE.delete("copied");
        assertNull(service.getCache("copied"));
    }

    @Test
    public void optionsMapToScaleSizeFormatAndDiskCache() throws Exception {
        String path = png("a.png", 40, 20).getAbsolutePath();
        // FIT_CENTER into 20x20 halves 40x20 to 20x10. CENTER_INSIDE into 100x100 does not
        // enlarge, so it stays 40x20, and into 10x10 it gives 10x5. A width with a null height and
        // FIT_XY with no size leave 40x20.
        assertArrayEquals(new int[]{20, 10}, size(shown(path, option(ImageView.ScaleType.FIT_CENTER, 20, 20))));
        assertArrayEquals(new int[]{40, 20}, size(shown(path, option(ImageView.ScaleType.CENTER_INSIDE, 100, 100))));
        assertArrayEquals(new int[]{10, 5}, size(shown(path, option(ImageView.ScaleType.CENTER_INSIDE, 10, 10))));
        assertArrayEquals(new int[]{40, 20}, size(shown(path, option(null, 10, null))));
        ImageOption rounded = option(ImageView.ScaleType.FIT_XY, null, null);
        rounded.roundCorner = 5;
        assertArrayEquals(new int[]{40, 20}, size(shown(path, rounded)));

        ImageOption rgb565 = new ImageOption();
        rgb565.format = Bitmap.Config.RGB_565;
        // The format option sets the decoded bitmap's config.
        assertEquals(Bitmap.Config.RGB_565, service.loadBitmapSync(activity, path, rgb565).getConfig());

        String url = url(new File(path));
        ImageOption skip = new ImageOption();
        // With skipDiskCached both loads reach the server, for 2 requests. Of the two default
        // loads only the first fetches, for 3 in total, and the second comes from the disk cache.
        skip.skipDiskCached = true;
        shown(url, skip);
        shown(url, skip);
        assertEquals(2, served.get());
        shown(url, null);
        shown(url, null);
        assertEquals(3, served.get());
    }

    @Test
    public void aFailedLoadShowsThePlaceholderAsTheErrorImage() throws Exception {
        ImageOption option = new ImageOption();
        option.placeHolder = android.R.drawable.ic_delete;
        ImageView view = new ImageView(activity);
        // The 404 response gives the placeholder first and then the same resource as the error
        // image. One request is counted, so the failed load is not retried.
        service.loadBitmap(activity, url(new File("/missing.png")), view, option);
        Drawable placeholder = view.getDrawable();
        assertEquals(android.R.drawable.ic_delete, org.robolectric.Shadows.shadowOf(placeholder).getCreatedFromResId());
        Drawable error = awaitChange(view, placeholder);
        assertEquals(android.R.drawable.ic_delete, org.robolectric.Shadows.shadowOf(error).getCreatedFromResId());
        assertEquals(1, served.get());
    }
}
