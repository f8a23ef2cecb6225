/*
 * Bundles several callback contracts in one class: a predicate over pairs, a JSON reader for a
 * record with filename and contents fields, a boolean callback that runs a guarded task, and a
 * mode-switched mapping function. Only apply reads mode; the other methods behave the same for
 * every instance.
 */
package app.handlers;

import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonReader;

import com.facebook.internal.FeatureManager;

import java.io.IOException;
import java.util.Calendar;
import java.util.Objects;

import mh.l_2;
import mh.n;

import yj.m0_2;

public final class ConfigurableHandler implements f3.a_2, FeatureManager.a_2, n.a_2, l_2.a_2, vi.a_2.a_3, fs.c_2, fs.d_2 {

    public static final ConfigurableHandler identity = new ConfigurableHandler(0);

    public static final ConfigurableHandler calendarPass = new ConfigurableHandler(1);

    public static final ConfigurableHandler stringPass = new ConfigurableHandler(2);

    public static final ConfigurableHandler flagPass = new ConfigurableHandler(3);

    public static final ConfigurableHandler numberPass = new ConfigurableHandler(4);

    public static final ConfigurableHandler listPass = new ConfigurableHandler(5);

    /**
     * The seven shared instances differ only in mode, and apply singles out only mode 0, so
     * instances 1 to 6 behave alike.
     */
    public static final ConfigurableHandler nullPass = new ConfigurableHandler(6);

    // Selects which behaviour apply() runs.
    public final int mode;

    public ConfigurableHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean test(Object obj) {
        m0_2 pair = (m0_2) obj;
        // TextUtils.isEmpty treats null as empty, so the pair passes only when its a() text and
        // the a() text of its b() part both hold at least one character.
        return !TextUtils.isEmpty(pair.a()) && !TextUtils.isEmpty(pair.b().a());
    }

    //vi.a_2
    @Override
    public Object b(JsonReader jsonReader) throws IOException {
        ui.f_2.a_2 builder = new ui.f_2.a_2();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // A null key name throws NullPointerException here, before it reaches the switch.
            Objects.requireNonNull(nextName);
            switch (nextName) {
                case "filename":
                    builder.c(jsonReader.nextString());
                    break;
                case "contents":
                    // The contents value arrives as Base64 text and is stored as the decoded
                    // bytes; any key other than the two known ones is skipped, so extra fields are
                    // tolerated.
                    builder.b(Base64.decode(jsonReader.nextString(), 2));
                    break;
                default:
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return builder.a();
    }


    @Override
    public void e(boolean z) {
        if (z) {
            p9.a_2 instance = p9.a_2.a;
            // Nothing runs when tb.a_2.b reports true for p9.a_2; otherwise the static flag is set
            // before b() runs, and any Throwable goes to tb.a_2.a instead of escaping.
            if (tb.a_2.b(p9.a_2.class)) {
                return;
            }
            try {
                p9.a_2.b = true;
                instance.b();
            } catch (Throwable th) {
                tb.a_2.a(th, p9.a_2.class);
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        switch (mode){
            case 0:
                Calendar calendar = (Calendar) obj;
                return calendar;

            default:
        }
        // Reached for every mode except 0, so obj must then be a yk.b_2.
        return ((yk.b_2) obj).z();
    }
}
