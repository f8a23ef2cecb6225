/*
 * Groups several unrelated callbacks in one class: a mode-switched apply, a JSON reader that
 * delegates to vi.a_2, a boolean callback that queues a task on an executor, and a parser that
 * rebuilds an AES-GCM-SIV key object from its serialized form. Only apply depends on mode; the
 * shared instances differ only in that number.
 */
package app.handlers;

import android.database.Cursor;
import android.util.JsonReader;

import com.facebook.internal.FeatureManager;
import com.google.android.material.textfield.TextInputLayout;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.k_2;

import app.calendar.CalendarDayCell;

import hh.p_2;
import hh.r_2;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

import mh.n;
import mh.s_2;
import mh.u_2;

import pc.q_2;

import ui.a0;

public final class KeyedHandler implements f3.a_2, FeatureManager.a_2, q_2.a_2, TextInputLayout.e_2, mh.b_2.a_2, n.a_2, vi.a_2.a_3, fc.d_2, fs.c_2 {

    public static final KeyedHandler identity = new KeyedHandler(0);

    public static final KeyedHandler keyPass = new KeyedHandler(1);

    public static final KeyedHandler cursorPass = new KeyedHandler(2);

    public static final KeyedHandler errorPass = new KeyedHandler(3);

    public static final KeyedHandler bytePass = new KeyedHandler(4);

    public static final KeyedHandler sizePass = new KeyedHandler(5);

    public static final KeyedHandler lockPass = new KeyedHandler(6);

    public static final KeyedHandler tokenPass = new KeyedHandler(7);

    /**
     * apply singles out modes 0, 2 and 7, so every other instance gets the default result.
     */
    public static final KeyedHandler paramPass = new KeyedHandler(8);

    // Selects which behaviour apply() runs.
    public final int mode;

    public KeyedHandler(int mode) {
        this.mode = mode;
    }

    /**
     * Mode 0 maps a day cell to its date, mode 2 reads the first column of the next cursor row,
     * and mode 7 turns a report into bytes; every other mode returns the constant ks.a_2.a.
     */
    @Override
    public Object apply(Object obj) {
        switch (mode) {
            case 0:
                return ((CalendarDayCell) obj).date;
            case 2: {
                Cursor cursor = (Cursor) obj;
                // A cursor with no next row yields 0 rather than null, so callers always receive a
                // Long.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            }
            case 7: {
                a0 report = (a0) obj;
                // The report is first rendered to text by yi.a_2.b.h and then encoded as UTF-8
                // bytes.
                return yi.a_2.b.h(report).getBytes(Charset.forName("UTF-8"));
            }
            default:
                return ks.a_2.a;
        }
    }

    @Override
    public Object b(JsonReader jsonReader) throws IOException {
        return vi.a_2.d(jsonReader);
    }

    @Override
    public void e(boolean z) {
        if (z) {
            // When tb.a_2.b returns true for f9.b_2, nothing is submitted.
            if (tb.a_2.b(f9.b_2.class)) {
                return;
            }
            try {
                try {
                    // Any Exception from obtaining the executor or submitting f9.a_2.b is
                    // swallowed here, so only Errors and other non-Exception Throwables reach
                    // tb.a_2.a below.
                    d9.m_2.e().execute(f9.a_2.b);
                } catch (Exception e) {
                    // executor unavailable; the task is skipped
                }
            } catch (Throwable th) {
                tb.a_2.a(th, f9.b_2.class);
            }
        }
    }


    // Parses an AES-GCM-SIV key from its proto serialization.
    @Override
    public gh.e_2 c(u_2 serialization) throws GeneralSecurityException {
        xv.a0 keyAccess = xv.a0.b;
        s_2 protoSerialization = (s_2) serialization;
        // Rejects any serialization whose type URL is not the AES-GCM-SIV key URL, before the
        // payload is touched.
        if (!protoSerialization.f().equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
        }
        try {
            // Parses the serialized bytes from g() into the proto key. Malformed bytes end up in
            // the catch below as a GeneralSecurityException, and the original cause is not
            // attached.
            rh.n protoKey = rh.n.L(protoSerialization.g(), k_2.a());
            if (protoKey.J() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            int size = protoKey.I().size();
            // The key must be 16 or 32 bytes long; a 24-byte key, for example, throws
            // InvalidAlgorithmParameterException with the message "Invalid key size 24; ...".
            if (size != 16 && size != 32) {
                throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
                        Integer.valueOf(size)));
            }
            Integer keySize = size;
            // The variant is derived from the serialization's e() value through hh.s_2.a.
            r_2.a_2 variant = hh.s_2.a(protoSerialization.e());
            if (keySize == null) {
                throw new GeneralSecurityException("Key size is not set");
            }
            // The parameters carry the size and the variant. The builder then receives those
            // parameters, the raw key bytes wrapped by uh.b_2.a with the access object from
            // xv.a0.b, and the value of the serialization's b().
            r_2 parameters = new r_2(keySize, variant);
            p_2.a_2 builder = new p_2.a_2();
            builder.a = parameters;
            builder.b = uh.b_2.a(protoKey.I().r(), keyAccess);
            builder.c = protoSerialization.b();
            return builder.a();
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
        }
    }
}
