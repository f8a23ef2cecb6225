/*
 * Outermost wrapper drawable for a_2: it draws nothing while hidden and may reattach its
 * controller before drawing. It then paints the wrapped content, followed by an optional top
 * drawable e over the same bounds. Visibility changes are forwarded to the controller, and the
 * reported intrinsic size is -1 in both directions.
 */
package ua;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.components.DraweeEventTracker;

import javax.annotation.Nullable;

import rf.e_2;

import ta.h_2;
import ta.t_2;
import ta.u_2;

public final class d_2 extends h_2 implements t_2 {
    /**
     * Set through d; any controller stored here must be a wa.a_2, since draw and setVisible cast
     * it.
     */
    public @Nullable u_2 f;
    public @Nullable Drawable e = null;

    /** Wraps the given drawable. */
    public d_2(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(Canvas canvas) {
        // nothing to draw while hidden
        if (!isVisible()) {
            return;
        }
        // reattach a controller that is not attached yet
        if (f != null) {
            wa.a_2 controllerImpl = (wa.a_2) f;
            if (!controllerImpl.a) {
               e_2.s(DraweeEventTracker.class,"%x: Draw requested for a non-attached controller %x. %s", System.identityHashCode(controllerImpl), System.identityHashCode(controllerImpl.e),controllerImpl.toString());
                controllerImpl.b = true;
                controllerImpl.c = true;
                controllerImpl.b();
            }
        }
        super.draw(canvas);
        if (e != null) {
            // Bounds are reapplied on every draw, so the top drawable follows resizes; it is drawn
            // after super, so it sits above all layers.
            e.setBounds(getBounds());
            e.draw(canvas);
        }
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        // Forwards visibility to the controller before updating the wrapped drawable's own state.
        if (f != null) {
            ((wa.a_2)f).f(visible);
        }
        return super.setVisible(visible, restart);
    }

    // -1 means no intrinsic size
    @Override
    public int getIntrinsicWidth() {
        return -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return -1;
    }

    @Override
    public void d(@Nullable u_2 controller) {
        // Passing null detaches the controller, so draw and setVisible skip their controller
        // steps.
        this.f = controller;
    }
}
