/*
 * Parses Tink proto key serializations into key objects, with kind choosing the key type in c:
 * kind 2 handles XChaCha20-Poly1305 keys and every other kind, including AES_KEY_PARSER, handles
 * HMAC keys. Each path checks the type URL first, then parses the proto value, requires version 0,
 * and builds the key with the serialization's id requirement. apply ignores kind and normalizes a
 * Calendar in place, and run calls a static task.
 */
package app.calendar;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.k_2;

import hh.d0_2;

import java.security.GeneralSecurityException;
import java.util.Calendar;

import mh.l_2;
import mh.m_2;
import mh.s_2;
import mh.u_2;

import rh.f0_2;

import xv.a0;

public final class TinkKeyParser implements f3.a_2, l_2.a_2, mh.b_2.a_2, fs.a_2 {
    public static final TinkKeyParser CALENDAR_NORMALIZER = new TinkKeyParser(0);
    public static final TinkKeyParser AES_KEY_PARSER = new TinkKeyParser(1);
    /**
     * HMAC_KEY_PARSER is kind 3 and XCHACHA_KEY_PARSER is kind 2, so declaration order does not
     * follow kind order.
     */
    public static final TinkKeyParser HMAC_KEY_PARSER = new TinkKeyParser(3);
    public static final TinkKeyParser XCHACHA_KEY_PARSER = new TinkKeyParser(2);
    public static final TinkKeyParser BACKGROUND_TASK = new TinkKeyParser(4);
    public final int kind;

    public TinkKeyParser(int kind) {
        this.kind = kind;
    }

    @Override // f3.a_2
    public final Object apply(Object obj) {
        Calendar calendar = (Calendar) obj;
        CalendarDates.normalize(calendar);
        return calendar;
    }

    @Override
    public final gh.e_2 c(u_2 keySerialization) throws GeneralSecurityException {
        a0 keyAccess = a0.b;
        switch (this.kind) {
            case 2:
                s_2 protoSerialization = (s_2) keySerialization;
                m_2 xChaChaParameters = d0_2.a_5;
                // A wrong type URL throws IllegalArgumentException, not GeneralSecurityException,
                // since the check sits outside the try.
                if (protoSerialization.f().equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
                    try {
                        f0_2 keyProto = f0_2.L(protoSerialization.g(), k_2.a());
                        if (keyProto.J() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        // The variant comes from the serialization's prefix type, and the key
                        // bytes are wrapped with the keyAccess token.
                        return hh.a0.b(d0_2.a(protoSerialization.e()), uh.b_2.a(keyProto.I().r(), keyAccess), protoSerialization.b());
                    } catch (InvalidProtocolBufferException e) {
                        throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
                    }
                }
                throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
            default:
                s_2 hmacSerialization = (s_2) keySerialization;
                m_2 hmacParameters = nh.j_2.a_5;
                if (hmacSerialization.f().equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    try {
                        rh.u_2 hmacKeyProto = rh.u_2.O(hmacSerialization.g(), k_2.a());
                        if (hmacKeyProto.M() == 0) {
                            nh.i_2.a_2 parametersBuilder = new nh.i_2.a_2();
                            // Key size is the raw key length in bytes, for example 32 for a
                            // 32-byte key; tag size and hash type come from the proto's params.
                            parametersBuilder.a = hmacKeyProto.K().size();
                            parametersBuilder.b = hmacKeyProto.L().K();
                            parametersBuilder.c = nh.j_2.a(hmacKeyProto.L().J());
                            parametersBuilder.d = nh.j_2.b(hmacSerialization.e());
                            nh.i_2 builtParameters = parametersBuilder.a();
                            nh.g_2.a_2 keyBuilder = new nh.g_2.a_2();
                            keyBuilder.a = builtParameters;
                            keyBuilder.b = uh.b_2.a(hmacKeyProto.K().r(), keyAccess);
                            keyBuilder.c = hmacSerialization.b();
                            return keyBuilder.a();
                        }
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    } catch (IllegalArgumentException | InvalidProtocolBufferException e) {
                        throw new GeneralSecurityException("Parsing HmacKey failed");
                    }
                }
                throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey");
        }
    }

    @Override
    public final void run() {
        ux.a_2.u();
    }
}
