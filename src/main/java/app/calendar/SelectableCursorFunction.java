/*
 * Another kind-switched callback holder in which only apply and e branch on kind. Through apply,
 * kind 0 normalizes a Calendar in place and returns it, kind 5 reads cursor rows into built event
 * objects, and every other kind advances the cursor and returns whether a row was there. b reads
 * one JSON object into a built record, skipping unknown keys. e either sets a static flag or sends
 * a GET request for cloud bridge settings, while d, a and c delegate or do nothing.
 */
package app.calendar;

import android.content.Context;
import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import com.dravirel.module.ui.model.TooltipsManager;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.LoggingBehavior;
import com.facebook.internal.FeatureManager;
import com.google.firebase.FirebaseCommonRegistrar;

import ic.m_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import mh.n;

import ob.t_2;

import org.json.JSONException;

import pc.q_2;

import ui.a0;

public final class SelectableCursorFunction implements f3.a_2, cc.b_2.b_3, FeatureManager.a_2, fc.g_2, q_2.a_2, mh.d_2.a_2, n.a_2, mk.g_2.a_2, vi.a_2.a_3 {
    /**
     * Names do not decide behavior: CURSOR_TO_FILE_LIST (kind 1) takes apply's default branch just
     * like CURSOR_HAS_NEXT.
     */
    public static final SelectableCursorFunction CALENDAR_NORMALIZER = new SelectableCursorFunction(0);
    public static final SelectableCursorFunction CURSOR_TO_FILE_LIST = new SelectableCursorFunction(1);
    public static final SelectableCursorFunction CLOUD_SETTINGS_ENABLER = new SelectableCursorFunction(2);
    public static final SelectableCursorFunction SETTINGS_ENABLER_NOOP = new SelectableCursorFunction(3);
    public static final SelectableCursorFunction CLOUD_BRIDGE_SETTINGS_LOADER = new SelectableCursorFunction(4);
    public static final SelectableCursorFunction EVENT_CURSOR_READER = new SelectableCursorFunction(5);
    public static final SelectableCursorFunction TOOLTIPS_CALLBACK = new SelectableCursorFunction(6);
    public static final SelectableCursorFunction FAILURE_IGNORER = new SelectableCursorFunction(7);
    public static final SelectableCursorFunction COMMON_VERSION_EXTRACTOR = new SelectableCursorFunction(8);
    public static final SelectableCursorFunction BINARY_IMAGE_PARSER = new SelectableCursorFunction(9);
    public static final SelectableCursorFunction CURSOR_HAS_NEXT = new SelectableCursorFunction(10);
    public static final SelectableCursorFunction FEATURE_CALLBACK = new SelectableCursorFunction(11);
    public final int kind;

    public SelectableCursorFunction(int kind) {
        this.kind = kind;
    }

    @Override // f3.a_2
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Calendar calendar = (Calendar) obj;
                CalendarDates.normalize(calendar);
                return calendar;
            case 5:
                Cursor cursor = (Cursor) obj;
                int maxRetries = q_2.MAX_RETRIES;
                ArrayList arrayList = new ArrayList();
                // Each row is read by column position, from 1 to 3; column 0 is never read.
                while (true) {
                    // Reset for every row so a null column 3 gives null payload bytes instead of
                    // the previous row's bytes.
                    byte[] decoded = null;
                    if (!cursor.moveToNext()) {
                        // The list is returned once the cursor is exhausted, so an empty cursor
                        // gives an empty list.
                        return arrayList;
                    }
                    m_2.a_2 builder = m_2.a();
                    builder.b(cursor.getString(1));
                    builder.d(sc.a_2.b(cursor.getInt(2)));
                    String string = cursor.getString(3);
                    if (string != null) {
                        // Flag 0 is Base64.DEFAULT.
                        decoded = Base64.decode(string, 0);
                    }
                    builder.c(decoded);
                    arrayList.add(builder.a());
                }
            default:
                // Moves the cursor forward one row as a side effect and boxes the result.
                return ((Cursor) obj).moveToNext();
        }
    }

    @Override // vi.a_2.a_3
    public final Object b(JsonReader jsonReader) throws IOException {
        hj.d_2 parsers = vi.a_2.a;
        ui.n.a_2 builder = new ui.n.a_2();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            // Keys may come in any order; unknown ones are skipped with skipValue so the reader
            // stays on the next name, and absent keys are simply never set on the builder.
            switch (name) {
                case "name":
                    builder.c(jsonReader.nextString());
                    continue;
                case "size":
                    builder.d(jsonReader.nextLong());
                    continue;
                case "uuid":
                    // Flag 2 is Base64.NO_WRAP; the decoded bytes become a String using the
                    // charset from a0.a().
                    byte[] bytes = Base64.decode(jsonReader.nextString(), 2);
                    builder.e(new String(bytes, a0.a()));
                    continue;
                case "baseAddress":
                    builder.b(jsonReader.nextLong());
                    continue;
                default:
                    jsonReader.skipValue();
                    continue;
            }
        }
        jsonReader.endObject();
        return builder.a();
    }

    @Override
    public final void e(boolean enabled) {
        // Kind 2 only sets a static flag when enabled; every other kind, including
        // SETTINGS_ENABLER_NOOP (kind 3), sends the settings request instead.
        switch (this.kind) {
            case 2:
                d9.m_2 instance = d9.m_2.a;
                if (enabled) {
                    d9.m_2.m = true;
                    return;
                }
                return;
            default:
                if (enabled) {
                    try {
                        g9.a_2 callback = g9.a_2.a;
                        Object graphRequestField = GraphRequest.m;
                        d9.m_2 settings = d9.m_2.a;
                        // The path is the base path from d9.m_2.b() followed by the cloud bridge
                        // settings suffix, and the request is a GET with g9.a_2.a as its callback.
                        String path = kotlin.jvm.internal.Intrinsics.stringPlus(d9.m_2.b(), "/cloudbridge_settings");
                        GraphRequest graphRequest = new GraphRequest(null, path, null, HttpMethod.GET, callback, 32);
                        // The request is logged under app-events logging before d() is called on
                        // it.
                        t_2.e.b(LoggingBehavior.APP_EVENTS, "g9.b", " \n\nCreating Graph Request: \n=============\n%s\n\n ", graphRequest);
                        graphRequest.d();
                        return;
                    } catch (JSONException e) {
                        t_2.e.b(LoggingBehavior.APP_EVENTS, "g9.b", " \n\nGraph Request Exception: \n=============\n%s\n\n ", ba.c_2.V(e));
                        return;
                    }
                }
                return;
        }
    }

    @Override
    public final void a() {
        TooltipsManager.onCallback();
    }

    @Override
    public final void c(Exception exc) {
    }

    @Override
    public final String d(Object obj) {
        return FirebaseCommonRegistrar.a((Context) obj);
    }
}
