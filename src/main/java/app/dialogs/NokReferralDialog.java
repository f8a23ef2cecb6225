/*
 * Alert dialog variant on a referral layout that adds a link view. The view shows a tappable HTML
 * anchor when a link is given and is hidden otherwise.
 */
package app.dialogs;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;


import com.ixvadex.barista.R;

import kotlin.Unit;

public final class NokReferralDialog extends NokAlertDialog {

    @Override
    public final int getLayoutResId() {
        return R.layout.nok_referral_layout;
    }

    public TextView linkView;

    public NokReferralDialog(FragmentActivity context, int type) {
        super(context, type);

        this.linkView = (TextView) findViewByIdTyped(R.id.link);
        // The link itself opens through its text's link movement; the click has nothing more to do.
        this.linkView.setOnClickListener(v -> { });
    }

    /**
     * For example, ("Invite", url) shows the text "Invite" as an anchor to url, and a null link
     * hides the view. The unit variable only records whether the link branch ran.
     */
    public final void setReferralLink(String description, String link) {
        Unit unit;

        if (link != null) {
            this.linkView.setVisibility(View.VISIBLE);
            this.linkView.setText(Html.fromHtml("<a href='" + link + "'>" + description + "</a>", Html.FROM_HTML_MODE_COMPACT));
            // LinkMovementMethod is what makes the anchor respond to taps; setText alone only
            // styles it.
            this.linkView.setMovementMethod(LinkMovementMethod.getInstance());
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }

        if (unit == null) {
            this.linkView.setVisibility(View.GONE);
        }
    }
}
