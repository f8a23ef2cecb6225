/*
 * Lets one object stand in for several callback interfaces by holding a single owner. Each
 * callback casts that owner to the type it needs and passes the call on, so an instance works only
 * for the callbacks whose owner type matches; any other call fails with a ClassCastException. The
 * one method with real logic, apply, builds a reactive chain from the owner's collaborators. It
 * zips an id task with a token task and runs the result on the owner's scheduler. It then either
 * always fetches, or uses a cached source first and fetches only as a fallback.
 */
package app.tasks;

import com.dravirel.module.pojos.PurchaseOrderResponseBean;
import com.dravirel.module.presentation.checkout.CheckoutFragment;
import com.dravirel.module.presentation.order.details.OrderDetailsFragment;
import com.google.android.datatransport.Priority;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;

import app.inappmessage.MessageConsumer;
import app.calendar.CalendarDayCell;
import app.ui.callback.CalendarDaySelector;
import app.ui.callback.StreamManagerFunction;

import com.dravirel.module.core.analytics.CustomerAccountConsumerAdapter;

import io.reactivex.internal.operators.maybe.MaybeCreate;
import io.reactivex.internal.operators.maybe.MaybeFlatten;
import io.reactivex.internal.operators.maybe.MaybeObserveOn;
import io.reactivex.internal.operators.maybe.MaybeToFlowable;
import io.reactivex.internal.operators.maybe.MaybeZipArray;

import java.util.Objects;

import yj.g1_2;
import yj.j0_2;
import yj.k0_2;
import yj.o0_2;
import yj.v0_2;

public final class MultiInterfaceAdapter implements f3.c_2, fs.c_2, dk.a_2.a_3, o0_2.b_2, com.android.volley.Response.Listener, SpeedDialView.OnActionSelectedListener {
    /**
     * Never reassigned. Each callback casts it differently, so it must have the type that the
     * invoked callback expects.
     */
    public final Object owner;

    public MultiInterfaceAdapter(Object owner) {
        this.owner = owner;
    }

    @Override
    public final boolean test(Object action) {
        // True only when the cell's date is one of the selector's chosen dates. An empty selection
        // rejects every cell.
        return ((CalendarDaySelector) owner).selectedDates.contains(((CalendarDayCell) action).date);
    }

    @Override
    public final Object apply(Object cartId) {
        // The input must be a String. It is used below as the trigger, both in the branch test and
        // by the selector stages.
        k0_2 host = (k0_2) owner;
        String trigger = (String) cartId;
        yj.g_2 cartRepository = host.c;
        // Fails fast with a NullPointerException before any part of the chain is built.
        Objects.requireNonNull(cartRepository);
        yj.f_2 cartCallable = new yj.f_2(cartRepository);
        zr.h_2 cartFromSharedPrefs = new ms.e_2<>(cartCallable);
        zr.h_2 cartFromServer = cartRepository.a.a(yk.e_2.D());
        MessageConsumer messageConsumer = new MessageConsumer(cartRepository, 1);
        hs.a_2.c_2 noOp = hs.a_2.d;
        // Here and below, ms.j_2 takes three arguments. The shared hs.a_2.d instance fills
        // whichever of the last two slots is not needed for that stage.
        zr.h_2 cartFromCache = cartFromSharedPrefs.m(new ms.j_2<>(cartFromServer, messageConsumer, noOp));

        CustomerAccountConsumerAdapter customerAccountConsumerAdapter =
                new CustomerAccountConsumerAdapter(cartRepository, 5);
        ms.c_2 cartWithAdapter = new ms.c_2<>(cartFromCache, customerAccountConsumerAdapter);
        yj.e_2 cartErrorConsumer = new yj.e_2(cartRepository, 0);
        ms.j_2 withErrorConsumer = new ms.j_2<>(cartWithAdapter, noOp, cartErrorConsumer);
        yj.g0_2 cachedConsumer = yj.g0_2.b;
        ms.j_2 withCachedConsumer = new ms.j_2<>(withErrorConsumer, cachedConsumer, noOp);
        yj.h0_2 cachedErrorConsumer = yj.h0_2.b;
        // The cached chain is built in both branches but is only combined into the result in the
        // non-forced branch.
        zr.h_2 cachedCampaigns = new ms.j_2<>(withCachedConsumer, noOp, cachedErrorConsumer).k(ms.b_2.a);

        yj.c0_2 cacheFilter = new yj.c0_2(host, 0);
        StreamManagerFunction managerFunction = new StreamManagerFunction(host);
        yj.n triggerFunction = new yj.n(host, trigger, 1);
        // Takes the host, the trigger and both functions above. It is the last MaybeFlatten stage
        // in both branches.
        j0_2 selector = new j0_2(host, trigger, managerFunction, triggerFunction);

        zr.h_2 impressions = host.g.a();
        unnamed.a_2 impressionConsumer = unnamed.a_2.c;
        Objects.requireNonNull(impressions);
        // The same yk.b_2.A() value is passed to both b and k, once directly and once through
        // zr.h_2.i.
        zr.h_2 impressionsOrDefault = new ms.j_2<>(impressions, noOp, impressionConsumer)
                .b(yk.b_2.A())
                .k(zr.h_2.i(yk.b_2.A()));

        re.j_2<String> id = host.m.getId();
        CustomerAccountConsumerAdapter idAdapter = new CustomerAccountConsumerAdapter(id, 7);
        MaybeCreate idMaybe = new MaybeCreate<>(idAdapter);
        re.j_2 token = host.m.getToken();
        CustomerAccountConsumerAdapter tokenAdapter = new CustomerAccountConsumerAdapter(token, 7);
        MaybeCreate tokenMaybe = new MaybeCreate<>(tokenAdapter);
        hs.a_2.a_3 zipper = new hs.a_2.a_3<>();
        zr.k_2[] sources = {idMaybe, tokenMaybe};
        // MaybeZipArray emits only after both the id and the token sources succeed. If either one
        // completes empty, the zip completes empty, and an error from either one ends it.
        MaybeZipArray zipped = new MaybeZipArray<>(sources, zipper);
        zr.o_2 scheduler = host.f.a;
        Objects.requireNonNull(scheduler, "scheduler is null");
        // The zipped id/token pair is delivered on the host's scheduler, which was checked for
        // null just above.
        MaybeObserveOn observed = new MaybeObserveOn<>(zipped, scheduler);
        l8.b_2 fetchFunction = new l8.b_2(host, observed);

        g1_2 deviceState = host.k;
        zr.d_2 result;
        // When deviceState.c is true, the fetch is forced only for the trigger "ON_FOREGROUND".
        // When c is false, deviceState.b alone decides. For example, c=false and b=true forces it
        // for every trigger, while c=true and trigger "ON_APP_LAUNCH" does not.
        if (deviceState.c ? trigger.equals("ON_FOREGROUND") : deviceState.b) {
            ux.a_2.x(String.format("Forcing fetch from service rather than cache. Test Device: %s | App Fresh Install: %s",
                    Boolean.valueOf(host.k.b), Boolean.valueOf(host.k.c)));
            // The forced path skips the cached chain and goes straight to the fetch stage.
            MaybeFlatten fetched = new MaybeFlatten<>(impressionsOrDefault, fetchFunction);
            MaybeFlatten selected = new MaybeFlatten<>(fetched, selector);
            // If the flattened Maybe is an is.b_2, its c() value is returned. Otherwise it is
            // wrapped in MaybeToFlowable to match the zr.d_2 result type.
            result = (Object) selected instanceof is.b_2 ? ((is.b_2) (Object) selected).c()
                    : new MaybeToFlowable<>(selected);
        } else {
            ux.a_2.u();
            MaybeFlatten fetched = new MaybeFlatten<>(impressionsOrDefault, fetchFunction);
            // The cached chain comes first. The fetch chain, with cacheFilter in its middle slot,
            // is given to m as the alternative.
            zr.h_2 cachedOrFetched = cachedCampaigns.m(new ms.j_2<>(fetched, cacheFilter, noOp));
            MaybeFlatten selected = new MaybeFlatten<>(cachedOrFetched, selector);
            result = (Object) selected instanceof is.b_2 ? ((is.b_2) (Object) selected).c()
                    : new MaybeToFlowable<>(selected);
        }
        return result;
    }

    @Override
    public final void onResponse(Object response) {
        // The response must be a PurchaseOrderResponseBean, and the owner must be a
        // CheckoutFragment.
        CheckoutFragment.serviceCallSuccessCheckout(
                (CheckoutFragment) owner, (PurchaseOrderResponseBean) response
        );
    }

    /**
     * Wraps the payload in an fc.a_2 with Priority.DEFAULT. The owner must pass both casts, to
     * fc.e_2 and then to ic.o_2.
     */
    public final void c(byte[] payload) {
        fc.e_2 transport = (fc.e_2) owner;
        fc.a_2 event = new fc.a_2<>(payload, Priority.DEFAULT);
        ((ic.o_2) transport).b(event);
    }

    @Override
    public final boolean onActionSelected(SpeedDialActionItem item) {
        OrderDetailsFragment.onSpeedDialActionSelected((OrderDetailsFragment) owner, item);
        // Always returns false. In the speed-dial library, this lets the menu close after any
        // action is picked.
        return false;
    }

    @Override
    public final void b(dk.b_2 event) {
        // Hands the event straight to the static v0_2.h, with the owner as its first argument.
        v0_2.h((v0_2) owner, event);
    }
}
