/*
 * Volley success listener that removes one card from the payment-methods fragment's model list and
 * then refreshes the fragment. The response body is not read: the card to remove is picked by the
 * stored item's uid, compared ignoring case, and only the first matching card is removed.
 */
package app.ui.listeners;

import com.android.volley.Response;
import com.dravirel.module.activities.MyPaymentMethodsFragment;
import com.dravirel.module.pojos.ResponseBean;
import com.dravirel.module.pojos.services.CreditCardBean;
import com.dravirel.module.ui.lists.items.SearchResultItem;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import text.BlankChecks;

public final class CardRemovalListener implements Response.Listener<ResponseBean> {
    public final SearchResultItem item;
    public final MyPaymentMethodsFragment fragment;

    public CardRemovalListener(SearchResultItem item, MyPaymentMethodsFragment fragment) {
        this.item = item;
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(ResponseBean responseBean) {
        SearchResultItem item = this.item;
        MyPaymentMethodsFragment this_ = this.fragment;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        // With a null uid nothing is removed and no refresh happens.
        String uid = item.getUid();
        if (uid != null) {
            int defaultFlag = MyPaymentMethodsFragment.DEFAULT_FLAG;
            ArrayList<CreditCardBean> cards = this_.getModel().getCreditCards();
            if (cards != null) {
                // Linear search for the first card whose uid matches; obj stays null when the list
                // has no match, including when it is empty.
                Iterator<CreditCardBean> it = cards.iterator();
                Object obj;
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    Object next = it.next();
                    if (BlankChecks.equalsIgnoreCase(((CreditCardBean) next).getUid(), uid, true)) {
                        obj = next;
                        break;
                    }
                }
                CreditCardBean creditCardBean = (CreditCardBean) obj;
                if (creditCardBean != null) {
                    // The list is fetched from the model again, and remove drops the first element
                    // equal to the card found.
                    ArrayList<CreditCardBean> creditCards = this_.getModel().getCreditCards();
                    if (creditCards != null) {
                        creditCards.remove(creditCardBean);
                    }
                }
            }
            // The refresh runs for any non-null uid, even when the list was null or no card
            // matched.
            this_.refreshPaymentMethods();
        }
    }
}
