/*
 * Static helpers that turn TypedArray attributes into values for a b_2 settings holder.
 */
package ua;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.generic.RoundingParams;

import javax.annotation.Nullable;

import ta.q_2;

public final class c_2 {

    @Nullable
    public static Drawable a(Context context, TypedArray gdhArray, int index) {
        // Resource id 0 stands for an absent attribute and yields null instead of a lookup.
        int id = gdhArray.getResourceId(index, 0);
        return (id == 0) ? null : context.getResources().getDrawable(id);
    }

    public static RoundingParams b(b_2 builder) {
        // Creates the RoundingParams on first use and returns the same instance afterwards, so
        // successive settings accumulate on one object.
        if (builder.p ==  null) {
            builder.p = (new RoundingParams());
        }
        return builder.p;
    }

    public static @Nullable q_2.b_2 c(TypedArray a, int index) {
        // -2 is the default for a missing attribute and, like any value outside -1 to 8, reaches
        // the exception below. -1 explicitly means no scale type, and for example 3 gives
        // q_2.h_2.a.
        int type = a.getInt(index, -2);
        switch (type) {
            case -1:
                return null;
            case 0:
                return q_2.j_2.a;
            case 1:
                return q_2.i_2.a;
            case 2:
                return q_2.g_2.a;
            case 3:
                return q_2.h_2.a;
            case 4:
                return q_2.c_2.a;
            case 5:
                return q_2.e_2.a;
            case 6:
                return q_2.d_2.a;
            case 7:
                return q_2.k_2.a;
            case 8:
                return q_2.f_2.a;
        }
        throw new RuntimeException("XML attribute not specified!");
    }

}
