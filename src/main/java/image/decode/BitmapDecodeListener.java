/*
 * Configures an Android ImageDecoder once the image header is known. The constructor reads decode
 * format, downsample strategy, a hardware flag and a preferred color space from the options.
 * onHeaderDecoded combines these with the image's real size and color space to choose the
 * allocator, memory policy, target size and target color space. The target size comes from scaling
 * the source dimensions by the strategy's factor.
 */
package image.decode;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import app.option.Option;
import app.option.Options;

import bitmap.HardwareConfig;

public final class BitmapDecodeListener implements ImageDecoder.OnHeaderDecodedListener {
    public final int requestedWidth;
    public final int requestedHeight;
    public final DecodeFormat decodeFormat;

    public final PreferredColorSpace colorSpace;
    public final DownsampleStrategy downsampleStrategy;
    public final boolean allowHardware;
    public final HardwareConfig hardwareConfig = HardwareConfig.getInstance();

    public BitmapDecodeListener(int requestedWidth, int requestedHeight, Options options) {
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
        this.decodeFormat = options.getValue(com.bumptech.glide.load.resource.bitmap.a_2.f);
        this.downsampleStrategy = options.getValue(DownsampleStrategy.f);
        Option<Boolean> option = com.bumptech.glide.load.resource.bitmap.a_2.i;
        // A missing hardware option counts as false.
        this.allowHardware = options.getValue(option) != null && options.getValue(option);
        this.colorSpace = options.getValue(com.bumptech.glide.load.resource.bitmap.a_2.g);
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        // Hardware allocation is used only when the shared HardwareConfig allows it for the
        // requested size. Otherwise the software allocator is used.
        if (hardwareConfig.isHardwareConfigAllowed(requestedWidth, requestedHeight, allowHardware, false)) {
            decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
        } else {
            decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        }
        if (decodeFormat == DecodeFormat.PREFER_RGB_565) {
            // Only PREFER_RGB_565 requests the low-RAM memory policy; other formats keep the
            // decoder's default.
            decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
        }
        decoder.setOnPartialImageListener(new PartialImageListener());
        Size size = info.getSize();
        // Integer.MIN_VALUE means "use the original size"
        int targetWidth = requestedWidth == Integer.MIN_VALUE ? size.getWidth() : requestedWidth;
        // Integer.MIN_VALUE on either axis falls back to the source dimension. For example, a
        // 400x300 image requested at MIN_VALUE by 150 gets targets of 400 by 150.
        int targetHeight = requestedHeight == Integer.MIN_VALUE ? size.getHeight() : requestedHeight;
        float scaleFactor = downsampleStrategy.b(size.getWidth(), size.getHeight(), targetWidth,
                targetHeight);
        // The strategy's factor scales both source dimensions and the results are rounded. A
        // factor of 0.5 on 1001x600 gives 501x300, since 500.5 rounds up.
        int resizeWidth = Math.round(scaleFactor * size.getWidth());
        int resizeHeight = Math.round(scaleFactor * size.getHeight());
        if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
            size.getWidth();
            size.getHeight();
        }
        decoder.setTargetSize(resizeWidth, resizeHeight);
        if (colorSpace != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Display P3 is chosen only when it is preferred and the source color space is
                // wide-gamut. Every other case, including a null source color space, gets sRGB.
                ColorSpace.Named colorSpaceName =
                        colorSpace == PreferredColorSpace.DISPLAY_P3
                                && info.getColorSpace() != null
                                && info.getColorSpace().isWideGamut()
                                ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB;
                decoder.setTargetColorSpace(ColorSpace.get(colorSpaceName));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Below Android P, the preferred space is ignored and sRGB is requested.
                decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
            }
        }
    }
}
