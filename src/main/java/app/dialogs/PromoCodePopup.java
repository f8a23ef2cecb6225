/*
 * A dialog that asks for a promo code with cancel and confirm buttons. The constructor finds the
 * views and wires cancel. setOnConfirmListener wires confirm and returns the dialog so calls can
 * be chained. Both buttons use ThrottledClickListener.
 */
package app.dialogs;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.home.blocks.ThrottledClickListener;

import com.ixvadex.barista.R;

import org.jetbrains.annotations.NotNull;

public final class PromoCodePopup extends BaseAlertDialog<PromoCodePopup> {

    @Override
    public int getLayoutResId() {
        return R.layout.promo_popup;
    }

    public View confirmButton;
    public EditText promoCodeText;

    public PromoCodePopup(@Nullable FragmentActivity context){
        super(context);
        confirmButton = findViewByIdTyped(R.id.confirmButton);
        promoCodeText = (EditText) findViewByIdTyped(R.id.promoCodeText);
        findViewByIdTyped(R.id.cancelButton).setOnClickListener(new ThrottledClickListener(){
            @Override
            public void onThrottledClick(@NotNull View v) {
                // Cancel empties the field before dismissing, so a reopened dialog starts blank.
                if (promoCodeText != null) {
                    promoCodeText.setText("");
                }
                dismissSafely();
            }
        });
    }

    /**
     * Calling this again replaces the previous listener on the confirm button.
     */
    public PromoCodePopup setOnConfirmListener(@NotNull final PromoConfirmListener listener){
        confirmButton.setOnClickListener(new ThrottledClickListener(){
            @Override
            public void onThrottledClick(@NotNull View v) {
                // Confirm passes the current text, possibly empty, and does not dismiss; closing
                // is left to the listener.
                listener.onConfirm(promoCodeText.getText().toString());
            }
        });
        return this;
    }

    public interface PromoConfirmListener{
        void onConfirm(String code);
    }
}
