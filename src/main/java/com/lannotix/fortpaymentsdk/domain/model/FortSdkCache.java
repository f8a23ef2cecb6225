/*
 * Holds two process-wide language codes, the default system language and the request language,
 * each starting as "en". They live in static fields, so every reader and writer in the process
 * shares a single value per setting.
 */
package com.lannotix.fortpaymentsdk.domain.model;

import it.Marker;

import kotlin.jvm.internal.Intrinsics;

public final class FortSdkCache {
    private static String DEFAULT_SYSTEM_LANGUAGE = "en";
    private static String REQUEST_LANGUAGE = "en";

    public static final FortSdkCache INSTANCE = new FortSdkCache();

    private FortSdkCache() {
    }

    public static final String getDEFAULT_SYSTEM_LANGUAGE() {
        return DEFAULT_SYSTEM_LANGUAGE;
    }

    public static final void setDEFAULT_SYSTEM_LANGUAGE(String str) {
        // Throws on null, so neither setter can ever leave a field null.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        DEFAULT_SYSTEM_LANGUAGE = str;
    }

    public static final String getREQUEST_LANGUAGE() {
        return REQUEST_LANGUAGE;
    }

    @Marker
    public static void getDEFAULT_SYSTEM_LANGUAGE$annotations() {
    }

    @Marker
    public static void getREQUEST_LANGUAGE$annotations() {
    }

    public static final void setREQUEST_LANGUAGE(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        REQUEST_LANGUAGE = str;
    }
}
