/*
 * Gathers several unrelated one-method callbacks into one class whose shared instances are the
 * static constants below. The final kind set by the constructor picks the branch in apply and e,
 * while a, b and c act the same for every instance. apply gives a has-rows flag for a Cursor when
 * kind is 2 and otherwise delegates to the argument's A(). e does nothing unless passed true, then
 * runs one of two guarded setup paths. c turns a serialized key template with the AES-CMAC type
 * URL into a key object.
 */
package app.ui.home;

import android.database.Cursor;
import android.util.JsonReader;

import com.facebook.internal.FeatureManager;
import com.google.android.material.tabs.TabLayout;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

import mh.m_2;
import mh.n;
import mh.s_2;
import mh.u_2;

import pc.q_2;

import xv.a0;

public final class HandlerDispatcher implements com.google.android.material.tabs.TabLayoutMediator.b_2,
        FeatureManager.a_2,
        q_2.a_2,
        n.a_2,
        mh.d_2.a_2,
        mh.b_2.a_2,
        vi.a_2.a_3,
        fs.c_2 {
    /**
     * Only kinds 1 and 2 reach special branches, in e and apply respectively; every other kind,
     * including 0, takes the default branch of both, and no constant uses kind 3.
     */
    public static final HandlerDispatcher DEFAULT_INSTANCE = new HandlerDispatcher(0);

    public static final HandlerDispatcher FEATURE_INSTANCE = new HandlerDispatcher(1);

    public static final HandlerDispatcher CURSOR_INSTANCE = new HandlerDispatcher(2);

    public static final HandlerDispatcher TINK_PARSER_INSTANCE = new HandlerDispatcher(4);

    public static final HandlerDispatcher TAB_INSTANCE = new HandlerDispatcher(5);

    public static final HandlerDispatcher PARSER_INSTANCE = new HandlerDispatcher(6);

    public static final HandlerDispatcher ANALYTICS_INSTANCE = new HandlerDispatcher(7);
    public static final HandlerDispatcher LOGGING_INSTANCE = new HandlerDispatcher(8);
    public static final HandlerDispatcher WRAPPER_INSTANCE = new HandlerDispatcher(9);

    /**
     * Fixed at construction and read only by apply and e.
     */
    public final int kind;

    @Override
    public final Object apply(Object obj) {

        switch (kind) {
            // Kind 2 reports whether the cursor has any row, so an empty cursor gives false. All
            // other kinds return A() of the argument.
            case 2:

                // The row count is read without moving the cursor, so the caller's cursor position
                // is left unchanged.
                Cursor cursor = (Cursor) obj;
                int i = q_2.MAX_RETRIES;

                return cursor.getCount() > 0;

            default:
                // An argument that is not a yk.a_2 fails here with ClassCastException, including a
                // Cursor passed to any kind other than 2.
                return ((yk.a_2) obj).A();
        }

    }


    @Override
    public final void e(boolean z) {


        switch (kind) {
            case 1:
                d9.m_2 sdk = d9.m_2.a;
                // Both z and d9.m_2.c() must be true before the three report features are passed,
                // each with its own handler, to FeatureManager.a.
                if (z && d9.m_2.c()) {
                    FeatureManager featureManager = FeatureManager.a;
                    FeatureManager.a(FeatureManager.Feature.CrashReport, m9.a_2.c);
                    FeatureManager.a(FeatureManager.Feature.ErrorReport, qb.c_2.a);
                    FeatureManager.a(FeatureManager.Feature.AnrReport, qb.d_2.b);
                }

                return;
            default:
                if (z) {
                    j9.a_2 instance = j9.a_2.a;

                    // The body runs only when tb.a_2.b returns false for j9.a_2; the flag j9.a_2.b
                    // is set before instance.a() runs, so it stays true even if that call throws.
                    if (!tb.a_2.b(j9.a_2.class)) {
                        try {
                            j9.a_2.b = true;
                            instance.a();
                        } catch (Throwable throwable) {
                            // Any Throwable, errors included, goes to tb.a_2.a instead of reaching
                            // the caller.
                            tb.a_2.a(throwable, j9.a_2.class);
                        }
                    }
                }


                return;
        }
    }


    @Override
    public final void a(TabLayout.g_2 tab) {

        // Every tab gets an empty string through c, whatever the instance's kind.
        tab.c("");
    }

    @Override
    public final Object b(JsonReader jsonReader) {

        return vi.a_2.b(jsonReader);
    }

    @Override
    public final gh.e_2 c(u_2 keyTemplate) throws GeneralSecurityException {
        a0 extensionRegistryLite = a0.b;

        s_2 protoKeyTemplate = (s_2) keyTemplate;
        m_2 outputPrefixType = nh.d_2.a_5;
        // The type URL is checked before the try block, so a mismatch escapes as
        // IllegalArgumentException rather than being wrapped in GeneralSecurityException.
        if (!protoKeyTemplate.f().equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters");
        }
        try {
            rh.a_2 aesCmacKey =
                    rh.a_2.N(protoKeyTemplate.g(), com.google.crypto.tink.shaded.protobuf.k_2.a());
            // Any nonzero version, such as 1, is refused before parameters are built.
            if (aesCmacKey.L() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            nh.c_2.a_2 builder = new nh.c_2.a_2();
            builder.b(aesCmacKey.J().size());
            builder.c(aesCmacKey.K().I());
            builder.c = nh.d_2.a(protoKeyTemplate.e());
            nh.c_2 parameters = builder.a();
            nh.a_2.a_3 keyBuilder = new nh.a_2.a_3();
            keyBuilder.a = parameters;
            // The key is assembled from the parameters, the J() bytes passed through uh.b_2.a with
            // the a0.b registry, and the template's b().
            keyBuilder.b = uh.b_2.a(aesCmacKey.J().r(), extensionRegistryLite);
            keyBuilder.c = protoKeyTemplate.b();
            return keyBuilder.a();
        } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
            // The cause is not chained, so callers see only this fixed message.
            throw new GeneralSecurityException("Parsing AesCmacKey failed");
        }
    }

    public HandlerDispatcher(int i) {

        // Any int is accepted; values other than 1 and 2 behave like the default branches.
        kind = i;
    }
}
