/*
 * Reads an image type through a file descriptor for one header parser at a time. Each call wraps
 * the rewinder's descriptor in a new pooled buffered stream, and c_2.e calls it once per parser
 * until one answers with something other than UNKNOWN.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public final class a_2 implements c_2.b_2 {
    public final ParcelFileDescriptorRewinder a;
    public final r3.b_2 b;

    public a_2(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, r3.b_2 byteArrayPool) {
        this.a = parcelFileDescriptorRewinder;
        this.b = byteArrayPool;
    }

    public final ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclableBufferedInputStream recyclableBufferedInputStream = null;
        ImageHeaderParser.ImageType b10;
        try {
            recyclableBufferedInputStream = new RecyclableBufferedInputStream(new FileInputStream(this.a.a().getFileDescriptor()), this.b);
            b10 = imageHeaderParser.b(recyclableBufferedInputStream);
        } catch (Throwable th) {
            // The stream is still null when opening the descriptor or building the buffer throws,
            // so in that case only the rewinder's a() runs before the rethrow.
            if (recyclableBufferedInputStream != null) {
                recyclableBufferedInputStream.b();
            }
            this.a.a();
            throw th;
        }
        recyclableBufferedInputStream.b();
        this.a.a();
        return b10;
    }
}
