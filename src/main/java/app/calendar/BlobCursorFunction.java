/*
 * Bundles several small callbacks into one class, with a kind code choosing the behavior only
 * inside apply; the other methods ignore kind. Through apply, kind 0 normalizes a Calendar and
 * wraps it in a CalendarDayCell, kind 2 joins every blob from column 0 of a cursor into one byte
 * array, and any other kind casts its input to byte[]. c parses a serialized Tink AES-EAX key into
 * a key object after checking type URL, version, key size and IV size. d classifies the device
 * from its system features, and the remaining methods delegate or set a static flag.
 */
package app.calendar;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.util.JsonReader;

import com.facebook.internal.FeatureManager;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.k_2;
import com.google.firebase.components.ComponentRegistrar;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import mh.l_2;
import mh.m_2;
import mh.s_2;
import mh.u_2;

import pc.q_2;

import xv.a0;

public final class BlobCursorFunction implements f3.a_2, FeatureManager.a_2, q_2.a_2, mh.b_2.a_2, l_2.a_2, mk.g_2.a_2, mi.g_2, vi.a_2.a_3, fs.a_2, fc.d_2 {
    /**
     * The constants differ only in kind, and their names do not decide behavior: CALENDAR_WRAPPER
     * (kind 1) and every kind from 3 up fall to the default branch of apply.
     */
    public static final BlobCursorFunction CALENDAR_NORMALIZER = new BlobCursorFunction(0);
    public static final BlobCursorFunction CALENDAR_WRAPPER = new BlobCursorFunction(1);
    public static final BlobCursorFunction BLOB_CONCATENATOR = new BlobCursorFunction(2);
    public static final BlobCursorFunction SETTINGS_ENABLER = new BlobCursorFunction(3);
    public static final BlobCursorFunction AES_EAX_KEY_PARSER = new BlobCursorFunction(4);
    public static final BlobCursorFunction DEVICE_TYPE_PROVIDER = new BlobCursorFunction(5);
    public static final BlobCursorFunction COMPONENTS_PROVIDER = new BlobCursorFunction(6);
    public static final BlobCursorFunction JSON_PARSER = new BlobCursorFunction(7);
    public static final BlobCursorFunction FEATURE_FLAG_ENABLER = new BlobCursorFunction(8);
    public static final BlobCursorFunction BACKGROUND_TASK = new BlobCursorFunction(9);
    public static final BlobCursorFunction BYTES_PASSTHROUGH = new BlobCursorFunction(10);
    /**
     * Set once in the constructor and read only by apply.
     */
    public final int kind;

    public BlobCursorFunction(int kind) {
        this.kind = kind;
    }

    @Override // f3.a_2
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Calendar calendar = (Calendar) obj;
                CalendarDates.normalize(calendar);
                return new CalendarDayCell(calendar);
            case 2:
                Cursor cursor = (Cursor) obj;
                int maxRetries = q_2.MAX_RETRIES;
                ArrayList arrayList = new ArrayList();
                int totalLength = 0;
                // The first pass collects each chunk and sums the lengths so the result is
                // allocated once; for example, blobs of 3 and 5 bytes give totalLength 8.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    arrayList.add(blob);
                    totalLength += blob.length;
                }
                byte[] joined = new byte[totalLength];
                int offset = 0;
                // The second pass copies chunks in cursor order, advancing offset by each length,
                // so in the 3- and 5-byte example the second chunk lands at offset 3; an empty
                // cursor yields a zero-length array.
                for (int index = 0; index < arrayList.size(); index++) {
                    byte[] chunk = (byte[]) arrayList.get(index);
                    System.arraycopy(chunk, 0, joined, offset, chunk.length);
                    offset += chunk.length;
                }
                return joined;
            default:
                // Input is passed through after a cast, which throws ClassCastException if it is
                // not a byte[].
                return (byte[]) obj;
        }
    }

    @Override
    public final List a(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public final gh.e_2 c(u_2 keySerialization) throws GeneralSecurityException {
        a0 keyAccess = a0.b;
        s_2 protoSerialization = (s_2) keySerialization;
        m_2 parameters = hh.j_2.a_5;
        // Any other type URL is rejected with IllegalArgumentException before any parsing.
        if (protoSerialization.f().equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            try {
                rh.i_2 keyProto = rh.i_2.N(protoSerialization.g(), k_2.a());
                // Only version 0 keys pass; a protobuf parse failure is turned into a
                // GeneralSecurityException without its cause.
                if (keyProto.L() == 0) {
                    Integer keySize = null;
                    // The key length must be 16, 24 or 32 bytes; a 20-byte key throws
                    // InvalidAlgorithmParameterException, which is itself a
                    // GeneralSecurityException.
                    if (keyProto.J().size() == 16 || keyProto.J().size() == 24 || keyProto.J().size() == 32) {
                        keySize = Integer.valueOf(keyProto.J().size());
                    } else {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(keyProto.J().size())));
                    }
                    int ivSize = keyProto.K().I();
                    // The IV size read from the key's params must be 12 or 16 bytes, while the tag
                    // size is fixed at 16.
                    if (ivSize == 12 || ivSize == 16) {
                        Integer ivSizeValue = ivSize;
                        Integer tagSize = 16;
                        // The output-prefix variant is derived from the serialization's prefix
                        // type.
                        hh.i_2.a_2 variant = hh.j_2.a(protoSerialization.e());
                        if (keySize != null) {
                            if (ivSizeValue != null) {
                                if (tagSize != null) {
                                    hh.i_2 aesParameters = new hh.i_2(keySize, ivSizeValue, tagSize, variant);
                                    hh.g_2.a_2 keyBuilder = new hh.g_2.a_2();
                                    keyBuilder.a = aesParameters;
                                    // Key bytes are wrapped with the keyAccess token, and the
                                    // serialization's id requirement is carried onto the built
                                    // key.
                                    keyBuilder.b = uh.b_2.a(keyProto.J().r(), keyAccess);
                                    keyBuilder.c = protoSerialization.b();
                                    return keyBuilder.a();
                                }
                                throw new GeneralSecurityException("Tag size is not set");
                            }
                            throw new GeneralSecurityException("IV size is not set");
                        }
                        throw new GeneralSecurityException("Key size is not set");
                    }
                    throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", Integer.valueOf(ivSize)));
                }
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            } catch (InvalidProtocolBufferException e) {
                throw new GeneralSecurityException("Parsing AesEaxcKey failed");
            }
        }
        throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
    }

    @Override
    public final Object b(JsonReader jsonReader) {
        return vi.a_2.a(jsonReader);
    }

    @Override
    public final String d(Object obj) {
        Context context = (Context) obj;
        int sdkInt = Build.VERSION.SDK_INT;
        // Checks run in a fixed order and the first match wins: television, then watch, then
        // automotive only from API 23, then embedded only from API 26, else an empty string; a
        // device reporting both television and watch gets "tv".
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : (sdkInt < 23 || !context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) ? (sdkInt < 26 || !context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) ? "" : "embedded" : "auto";
    }

    @Override
    public final void run() {
        ux.a_2.u();
    }

    @Override
    public final void e(boolean enabled) {
        d9.m_2 instance = d9.m_2.a;
        // The flag is only ever set to true here; passing false leaves its current value
        // unchanged.
        if (enabled) {
            d9.m_2.n = true;
        }
    }
}
