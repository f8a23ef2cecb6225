/*
 * Transcodes a drawable resource by its runtime type. A bitmap drawable is rewrapped as a pooled
 * bitmap resource and passed to one transcoder, a GIF drawable goes to the other, and any other
 * drawable gives null. The three Object fields hold either those collaborators or three strings,
 * chosen by kind, and kind also selects the toString format.
 */
package image.transcode;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import bitmap.BitmapResource;
import app.option.Options;
import pool.BitmapPool;
import resource.Resource;

public final class DrawableTranscoder implements ResourceTranscoder {

    // 0: drawable transcoder, 1: holder of notification texts
    public final int kind;

    /**
     * This field holds the pool when kind is 0 and the title when kind is 1, and the next two
     * fields split the same way. transcode casts all three to collaborator types, so it should run
     * only on kind 0 instances.
     */
    public final Object bitmapPool;
    public final Object bitmapTranscoder;
    public final Object gifTranscoder;

    public DrawableTranscoder(BitmapPool bitmapPool, ResourceTranscoder bitmapTranscoder, ResourceTranscoder gifTranscoder) {
        this.kind = 0;
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.gifTranscoder = gifTranscoder;
    }

    public DrawableTranscoder(String title, String message, String summary) {
        this.kind = 1;
        this.bitmapPool = title;
        this.bitmapTranscoder = message;
        this.gifTranscoder = summary;
    }

    @Override
    public final Resource transcode(Resource toTranscode, Options options) {
        Drawable drawable = (Drawable) toTranscode.get();
        if (drawable instanceof BitmapDrawable) {
            Resource bitmapResource =
                    BitmapResource.create(
                            ((BitmapDrawable) drawable).getBitmap(), ((BitmapPool) this.bitmapPool));

            return (Resource) ((ResourceTranscoder) this.bitmapTranscoder).transcode(bitmapResource, options);
        } else if (drawable instanceof GifDrawable) {
            // The GIF branch passes the original resource through as is, without building a new
            // resource around it.
            return (Resource) ((ResourceTranscoder) this.gifTranscoder).transcode(toTranscode, options);
        }

        return null;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                return "NotificationText(title='" + ((String) this.bitmapPool) + "', message='" + ((String) this.bitmapTranscoder) + "', summary='" + ((String) this.gifTranscoder) + "')";
            default:
                return super.toString();
        }
    }
}
