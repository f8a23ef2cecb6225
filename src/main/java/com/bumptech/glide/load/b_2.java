/*
 * Reads an image's orientation through a file descriptor for one header parser at a time,
 * mirroring the type reader. Each call opens a new pooled buffered stream over the rewinder's
 * descriptor, and c_2.b calls it once per parser until one returns something other than -1.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public final class b_2 implements c_2.a_2 {
    public final ParcelFileDescriptorRewinder a;
    public final r3.b_2 b;

    public b_2(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, r3.b_2 byteArrayPool) {
        this.a = parcelFileDescriptorRewinder;
        this.b = byteArrayPool;
    }

    public final int a(ImageHeaderParser imageHeaderParser) throws IOException {
        RecyclableBufferedInputStream recyclableBufferedInputStream = null;
        int d10;
        try {
            recyclableBufferedInputStream = new RecyclableBufferedInputStream(new FileInputStream(this.a.a().getFileDescriptor()), this.b);
            d10 = imageHeaderParser.d(recyclableBufferedInputStream, this.b);
        } catch (Throwable th) {
            if (recyclableBufferedInputStream != null) {
                recyclableBufferedInputStream.b();
            }
            this.a.a();
            throw th;
        }
        // The success path repeats the error path's cleanup in the same order: the stream first,
        // then the rewinder.
        recyclableBufferedInputStream.b();
        this.a.a();
        return d10;
    }
}
