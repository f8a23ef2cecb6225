/*
 * Shares one focus listener class between two callers, with kind choosing the branch. Kind 0
 * treats the target as the settings screen and tracks or saves the name field. Any other kind
 * forwards to HtmlViewEngine.h. A target whose type does not match its kind fails with
 * ClassCastException.
 */
package app.presentation.settings;

import android.view.View;

import com.dravirel.module.presentation.setting.SettingsFragment;
import com.moengage.inapp.internal.engine.HtmlViewEngine;

public final class HtmlFocusListener implements View.OnFocusChangeListener {
    public final Object target;
    /**
     * Fixed at construction; it picks the branch and so the type the target must have.
     */
    public final int kind;

    public HtmlFocusListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0:
                SettingsFragment this$0 = (SettingsFragment) this.target;
                // Fails fast if the captured fragment is null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (z) {

                    /* Name input has focus */
                    ((SettingsState) this$0.getViewModel().state.getValue()).focusedField = 1;
                } else {
                    /* Name input lost focus, save value */
                    this$0.saveName();
                }
                return;
            // Reached for every kind other than 0.
            default:
                HtmlViewEngine.h((HtmlViewEngine) this.target, view, z);
                return;
        }
    }
}
