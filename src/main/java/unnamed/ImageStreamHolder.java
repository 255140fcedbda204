/*
 * Holds a URL, an input stream and an Event slot for a Bitmap; close() closes the stream through
 * StreamUtils.closeQuietly.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.Closeable;
import java.io.InputStream;
import java.net.URL;

public final class ImageStreamHolder implements Closeable {
    public Event<Bitmap> bitmapResource;
    /**
     * volatile makes a stream assigned on one thread visible to close() on another.
     */
    public volatile InputStream stream;
    public final URL url;

    public ImageStreamHolder(URL url2) {
        this.url = url2;
    }

    public final void close() {
        try {
            StreamUtils.closeQuietly(this.stream);
        } catch (NullPointerException unused) {
        }
    }
}
