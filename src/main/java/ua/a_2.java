/*
 * Assembles a stack of drawable layers from a b_2 settings holder and exposes it through a d_2
 * wrapper returned by c(). The constructor places fixed layers 0 to 5 and any overlays from index
 * 6, hands the array to g_2, optionally wraps the result in a RoundedCornersDrawable, and then
 * calls l() to set the starting visibility. Later calls such as d, b, e and reset switch layers on
 * and off through g and i, each bracketed by e.c() and e.d(), while the image itself is swapped
 * inside the h_2 holder f.
 */
package ua;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.drawable.RoundedCornersDrawable;
import com.facebook.drawee.generic.RoundingParams;

import java.util.Arrays;

import javax.annotation.Nullable;

import ta.g_2;
import ta.h_2;
import ta.i_2;
import ta.p_2;
import ta.q_2;

import y9.f_2;

public final class a_2 implements va.c_2 {
    public final Resources b;
    public final g_2 e;
    public final h_2 f;

    /**
     * Transparent placeholder that f holds until an image is set, and again after reset.
     */
    public final ColorDrawable a = new ColorDrawable(0);
    public final d_2 d;
    public @Nullable RoundingParams c;

    public a_2(b_2 builder) {
        mb.b_2.b();

        this.b = builder.a;

        c = builder.p;
        f = new h_2(a);

        // Overlay slots are the size of n, but at least 1, plus one when o is set. For example, n
        // with two drawables and o set gives 3 slots and 9 layers.
        int numOverlays = (builder.n != null) ? builder.n.size() : 1;
        numOverlays = numOverlays == 0 ? 1: numOverlays;
        if (builder.o != null) {
            numOverlays++;
        }

        Drawable[] layers = new Drawable[numOverlays + 6];
        layers[0] = f(builder.m,null);
        layers[1] = f(builder.d, builder.e);

        // Actual Image
        q_2.b_2 actualImageScaleType = builder.l;
        f.setColorFilter(null);
        layers[2] = com.facebook.drawee.generic.a_2.d(f,actualImageScaleType);

        layers[3] = f(builder.j, builder.k);
        layers[4] = f(builder.f, builder.g);
        layers[5] = f(builder.h, builder.i);

        // configure the overlay drawables
        if (numOverlays > 0) {
            // With n null, index stays 1, so layers[6] stays null and o lands at layers[7]. An
            // empty n resets index to 0, which puts o at layers[6] and leaves layers[7] null.
            int index = 1;
            if (builder.n != null) {
                index = 0;
                for (Drawable overlay: builder.n) {
                    layers[index + 6] = f(overlay, null);
                    index++;
                }
            }

            if (builder.o != null) {
                layers[index+6] = f(builder.o,null);
            }
        }

        e = new g_2(layers);
        e.l = builder.b;

        if (e.k == 1) {
            e.k = 0;
        }

        // Clip a drawable heirarchy to that of the rounded corners.
        Drawable maybeRoundedDrawable = e;
        try {
            mb.b_2.b();
            // Only the OVERLAY_COLOR rounding method wraps the whole stack; with null or other
            // rounding params, d wraps e directly.
            if (c != null
                    && c.a == RoundingParams.RoundingMethod.OVERLAY_COLOR) {
                RoundedCornersDrawable result = new RoundedCornersDrawable(e);
                com.facebook.drawee.generic.a_2.b(result,c);
                result.o = (c.d);
                result.invalidateSelf();

                maybeRoundedDrawable = result;
            }
        } finally {
            mb.b_2.b();
        }

        d = new d_2(maybeRoundedDrawable);
        d.mutate();

        // Runs after d is built, so the initial layer state applies to the finished hierarchy.
        l();
        mb.b_2.b();
    }

    @Override
    public void a(@Nullable Drawable drawable) {
        // d_2 draws this drawable on top of everything, sized to d's bounds, and null removes it.
        d.e = drawable;
        d.invalidateSelf();
    }

    public final @Nullable Drawable f(@Nullable Drawable drawable, @Nullable q_2.b_2  scaleType) {
        return com.facebook.drawee.generic.a_2.d(
                com.facebook.drawee.generic.a_2.c(drawable, c, b), scaleType);
    }

    @Override
    public void b(float progress, boolean immediate) {
        // Does nothing when e.b(3) returns null, matching the same check inside m.
        if (e.b(3) == null) {
            return;
        }
        e.c();

        m(progress);

        if (immediate) {
            e.f();
        }
        e.d();
    }

    public final void g(int layerID) {
        if (layerID < 0) {
            return;
        }
        e.k = (0);
        e.q[layerID] = true;
        e.invalidateSelf();
    }

    public final void i(int layerID) {
        if (layerID < 0) {
            return;
        }

        e.k = (0);
        e.q[layerID] =  false;
        e.invalidateSelf();
    }

    /**
     * Turns off layers 1 to 5 only; layer 0 and the overlay layers from 6 up keep their flags.
     */
    public final void h() {
        i(1);
        i(2);
        i(3);
        i(4);
        i(5);
    }

    @Override
    public void d(Drawable drawable, float progress, boolean immediate) {
        drawable =  com.facebook.drawee.generic.a_2.c(drawable, c, b);
        drawable.mutate();
        f.n(drawable);
        e.c();
        // Clears layers 1 to 5 and then enables only layer 2, which holds f; m may then re-enable
        // layer 3 if progress is below 0.999.
        h();
        g(2);
        m(progress);
        if (immediate) {
            e.f();
        }
        e.d();
    }

    @Override
    public void e() {
        e.c();
        h();
        // Shows layer 5 when it is present, otherwise falls back to layer 1.
        if (e.b(5) != null) {
            g(5);
        } else {
            g(1);
        }
        e.d();
    }

    @Override
    public void reset() {
        f.n(a);
        l();
    }

    public final ta.d_2 j() {
        ta.b_2 fadeDrawable = this.e;
        f_2.a(true);
        f_2.a(2 < fadeDrawable.d.length);
        if (fadeDrawable.d[2] == null) {
            fadeDrawable.d[2] = new ta.a_2(fadeDrawable);
        }
        ta.d_2 parent = fadeDrawable.d[2];
        if(parent.j() instanceof i_2) {
            parent = (i_2)parent.j();
        }
        // Unwraps at most one i_2 level, then returns its p_2 child if it has one, otherwise the
        // slot itself.
        return parent.j() instanceof p_2 ? (p_2) parent.j() : parent;
    }


    public final p_2 k() {
        ta.d_2 parent = j();

        if (parent instanceof p_2) {
            final p_2 roundedParent = (p_2) parent;
            return roundedParent;
        }

        q_2.j_2 scaleType =q_2.j_2.a;
        // When no p_2 exists, the current child is rewrapped with scale type j_2.a, stored back
        // into the slot, and cast to p_2.
        Drawable drawable = com.facebook.drawee.generic.a_2.d(parent.f(com.facebook.drawee.generic.a_2.a), scaleType);
        parent.f(drawable);

        f_2.c(drawable, "Parent has no child drawable!");
        return (p_2) drawable;
    }

    public final void l() {
        if (e != null) {
            e.c();
            e.k =  0;
            // Net state after these steps: every flag is set, then 1 to 5 are cleared and 1 is set
            // again, so layer 0, layer 1 and the overlays end up on.
            Arrays.fill(e.q, true);
            e.invalidateSelf();
            h();
            g(1);
            e.f();
            e.d();
        }
    }

    public final void m(float level) {
        Drawable progressDrawable = e.b(3);
        if (progressDrawable == null) {
            return;
        }
        // Values from 0.999 up count as done: 0.9995 hides layer 3 and stops an Animatable, while
        // 0.5 shows layer 3 and starts it.
        if (level >= 0.999f) {
            // Progress is completed, finish.
            if (progressDrawable instanceof Animatable) {
                ((Animatable) progressDrawable).stop();
            }
            i(3);
        } else {
            // Progress is on-going, update.
            if (progressDrawable instanceof Animatable) {
                ((Animatable) progressDrawable).start();
            }
            g(3);
        }
        // Scales to the drawable level range of 0 to 10000, so 0.25 becomes 2500.
        progressDrawable.setLevel(Math.round(level * 10000f));
    }

    @Override
    public Drawable c() {
        return d;
    }

    @Override
    public Rect getBounds() {
        return d.getBounds();
    }

}
