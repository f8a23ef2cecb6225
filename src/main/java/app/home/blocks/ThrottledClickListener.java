/*
 * Ignores clicks that come within 500 ms of the last handled click.
 */
package app.home.blocks;

import android.view.View;

public abstract class ThrottledClickListener implements View.OnClickListener {

    /**
     * This field is static, so one handled click blocks every listener of this type for the next
     * 500 ms.
     */
    public static long lastClickTime = 0;

    public abstract void onThrottledClick(View v);

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        if (lastClickTime == 0 || now - lastClickTime >= 500) {
            onThrottledClick(v);
            lastClickTime = System.currentTimeMillis();
        }
    }
}
