package app.order.details;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.dravirel.module.presentation.order.details.OrderDetailsFragment;

import g4.c_2;

public final class BackgroundTarget extends c_2<Bitmap> {

    public final OrderDetailsFragment fragment;

    public BackgroundTarget(OrderDetailsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void k(Drawable error_placeholder) {
    }

    @Override
    public final void d(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        // Building with the fragment's resources gives the drawable the screen density; it is
        // stored before buildSpeedDial runs.
        OrderDetailsFragment.setDrawable(this.fragment, new BitmapDrawable(this.fragment.getResources(), bitmap));
        this.fragment.buildSpeedDial();
    }
}
