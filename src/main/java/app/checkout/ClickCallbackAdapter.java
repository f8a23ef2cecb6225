package app.checkout;

import app.home.blocks.ClickListener;

import com.dravirel.module.presentation.checkout.CheckoutFragment;

/**
 * {@code ClickListener} that forwards clicks to the back press
 * handling of {@code CheckoutFragment}.
 */
public final class ClickCallbackAdapter implements ClickListener<Object> {
    public final CheckoutFragment fragment;

    public ClickCallbackAdapter(CheckoutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void click(Object o) {
        // The clicked value is ignored; every click triggers the fragment's back-press handling.
        fragment.handleBackPress();
    }
}
