/*
 * Mutable settings holder that a_2's constructor reads when it builds its layers; p is kept by
 * reference and is also used by later image updates. The pairs map to layers as follows: m to 0, d
 * with e to 1, j with k to 3, f with g to 4, and h with i to 5. l is the scale type of layer 2, n
 * and o supply overlays, and p sets rounding.
 */
package ua;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.facebook.drawee.generic.RoundingParams;

import java.util.List;

import javax.annotation.Nullable;

import ta.q_2;

public final class b_2 {

    public static final q_2.e_2 q = q_2.e_2.a;
    public static final q_2.d_2 r = q_2.d_2.a;

    public Resources a;
    @Nullable
    public Drawable m;
    public int b;
    public float c;
    @Nullable
    public Drawable d;
    @Nullable
    public q_2.b_2 e;
    @Nullable
    public Drawable f;
    @Nullable
    public q_2.b_2 g;
    @Nullable
    public Drawable h;
    @Nullable
    public q_2.b_2 i;
    @Nullable
    public Drawable j;
    @Nullable
    public q_2.b_2 k;
    @Nullable
    public q_2.b_2 l;
    @Nullable
    public List<Drawable> n;
    @Nullable
    public StateListDrawable o;
    @Nullable
    public RoundingParams p;

    public b_2(Resources resources) {
        this.a = resources;
        // a_2 copies b into e.l. The layer scale types default to q, and l defaults to r.
        this.b = 300;
        this.c = 0;
        this.d = null;
        this.e = q;
        this.f = null;
        this.g = q;
        this.h = null;
        this.i = q;
        this.j = null;
        this.k = q;
        this.l = r;
        this.m = null;
        this.n = null;
        this.o = null;
        this.p = null;
    }
}
