/*
 * Compresses a bitmap resource into an in-memory byte array, using the format and quality fixed by
 * the constructor (JPEG at quality 100), and wraps the bytes as a new resource.
 */
package image.transcode;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import app.fetch.ByteArrayFetcher;
import app.option.Options;
import resource.Resource;

public final class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format;

    public final int quality;
    public BitmapBytesTranscoder() {
        this.format = Bitmap.CompressFormat.JPEG;
        this.quality = 100;
    }
    @Override
    public final Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap bitmap = toTranscode.get();
        bitmap.compress(this.format, this.quality, os);
        // The input resource is recycled only after compress has written all of its bitmap into
        // os, so the returned bytes do not depend on it.
        toTranscode.recycle();

        return new ByteArrayFetcher(os.toByteArray());
    }
}
