/*
 * Shares one key listener class between the settings name field (kind 0) and HtmlViewEngine.f (any
 * other kind), with the target cast to match the kind.
 */
package app.presentation.settings;

import android.view.KeyEvent;
import android.view.View;

import com.dravirel.module.presentation.setting.SettingsFragment;
import com.moengage.inapp.internal.engine.HtmlViewEngine;

public final class HtmlKeyListener implements View.OnKeyListener {
    public final Object target;
    public final int kind;

    public HtmlKeyListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent event) {
        switch (this.kind) {
            case 0:
                SettingsFragment this$0 = (SettingsFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Only the down event of Back saves, so one press saves once rather than again on
                // release.
                if (event.getAction() == KeyEvent.ACTION_DOWN && i == KeyEvent.KEYCODE_BACK) {
                    this$0.saveName();
                }
                /* Don't consume the event */
                return false;
            default:
                // The result of HtmlViewEngine.f decides whether the key is consumed.
                return HtmlViewEngine.f((HtmlViewEngine) this.target, i, event);
        }
    }
}
