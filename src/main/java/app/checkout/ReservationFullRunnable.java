/*
 * Records a Calendar date in the checkout model's no-reservations list, then shows a popup saying
 * reservations are full. The message embeds the order-count date, formatted as day/month/year. The
 * fragment, date and response are captured at construction and read only when run is called.
 */
package app.checkout;

import com.dravirel.module.domain.model.response.OrderCountResponse;
import com.dravirel.module.presentation.checkout.CheckoutFragment;
import com.dravirel.module.utils.Utilities;
import com.ixvadex.barista.R;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * {@code Runnable} used to show a message indicating
 * reservations are full.
 */
public final class ReservationFullRunnable implements Runnable {
    public final CheckoutFragment fragment;
    public final Calendar date;
    public final OrderCountResponse orderCount;

    public ReservationFullRunnable(CheckoutFragment fragment, Calendar date, OrderCountResponse orderCount) {
        this.fragment = fragment;
        this.date = date;
        this.orderCount = orderCount;
    }

    @Override
    public final void run() {
        CheckoutFragment fragment = this.fragment;
        Calendar date = this.date;
        OrderCountResponse orderCount = this.orderCount;
        // The date is added to the list before the alert is built, so the list is updated even if
        // building the message fails.
        fragment.getModel().getNoReservationsList().add(date);
        String title = fragment.getString(R.string.popup_title);
        String message = fragment.getString(R.string.label_reservations_are_full);
        String newMsg = message;
        Date date2 = new Date(orderCount.getDate());
        // getDate is read as epoch milliseconds and formatted in the default locale. The result
        // fills the single format argument of the string resource; copyOf with length 1 yields an
        // equal one-element array.
        newMsg = String.format(newMsg, Arrays.copyOf(new Object[]{new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date2)}, 1));
        Utilities.showAlert(title, newMsg);
    }
}
