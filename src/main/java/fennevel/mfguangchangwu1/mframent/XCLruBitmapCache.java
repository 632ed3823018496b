/*
 * Adapts an LruCache to Volley's ImageCache, measuring both the limit and each entry in kilobytes.
 */
package fennevel.mfguangchangwu1.mframent;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * The image loader's bitmap cache: an LRU cache of an eighth of the heap, sized in kilobytes.
 */
public class XCLruBitmapCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

    public XCLruBitmapCache() {
        // A 256 MB heap gives 262144 KB / 8 = 32768 KB.
        super((int) (Runtime.getRuntime().maxMemory() / 1024 / 8));
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // Must use the same unit as the limit; a bitmap under 1 KB counts as 0.
        return value.getByteCount() / 1024;
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
