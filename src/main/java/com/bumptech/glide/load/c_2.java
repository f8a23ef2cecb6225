/*
 * Asks a list of image header parsers, in list order, for an image type or an orientation, and
 * returns the first definite answer: an orientation other than -1, or a type other than UNKNOWN.
 * Stream inputs are marked at the start and reset after every parser, and ByteBuffer inputs get
 * j4.a_2.c after every parser. Descriptor inputs go through the reader classes a_2 and b_2, which
 * open a fresh stream for each parser. An empty list or a null input yields -1 or UNKNOWN.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class c_2 {

    public interface b_2 {
    }

    public interface a_2 {
    }

    public static int a(List<ImageHeaderParser> list, InputStream inputStream, r3.b_2 byteArrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // Streams without mark support are wrapped so that the mark and the resets below work.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
        }
        // Mark the start so the stream can be reset after each parser.
        inputStream.mark(5242880);
        // i stays -1 for an empty list. The mark allows 5242880 bytes (5 × 1024 × 1024) to be
        // read, and under the InputStream contract a parser that reads further may make reset()
        // fail.
        int i = -1;
        for (int i2 = 0; i2 < list.size(); i2++) {
            ImageHeaderParser imageHeaderParser = list.get(i2);
            try {
                i = imageHeaderParser.d(inputStream, byteArrayPool);
                if (i != -1) {
                    break;
                }
            } finally {
                inputStream.reset();
            }
        }
        return i;
    }

    public static int b(List<ImageHeaderParser> list, a_2 orientationReader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // The cast accepts only the concrete b_2 reader, and any other a_2 implementation
            // throws ClassCastException.
            int readOrientation = ((com.bumptech.glide.load.b_2) orientationReader).a(list.get(i));
            if (readOrientation != -1) {
                return readOrientation;
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> list, InputStream inputStream, r3.b_2 byteArrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, byteArrayPool);
        }
        // Mark the start so the stream can be reset after each parser.
        inputStream.mark(5242880);
        for (int i = 0; i < list.size(); i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                ImageHeaderParser.ImageType b10 = imageHeaderParser.b(inputStream);
                if (b10 != ImageHeaderParser.ImageType.UNKNOWN) {
                    return b10;
                }
            } finally {
                inputStream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType d(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        for (int i = 0; i < list.size(); i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                ImageHeaderParser.ImageType a10 = imageHeaderParser.a(byteBuffer);
                if (a10 != ImageHeaderParser.ImageType.UNKNOWN) {
                    return a10;
                }
            } finally {
                j4.a_2.c(byteBuffer);
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> list, b_2 imageTypeReader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType readType = ((com.bumptech.glide.load.a_2) imageTypeReader).a(list.get(i));
            if (readType != ImageHeaderParser.ImageType.UNKNOWN) {
                return readType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
