/*
 * Wraps one source object and reads it differently in each callback, with every method casting
 * source to the type that callback expects. An instance therefore only suits the callbacks that
 * match what it was built with. test matches a CalendarHolder against a Calendar, onFailure logs
 * the exception under a tag, c forwards a bundle, and then counts down a latch. apply assembles an
 * RxJava Maybe that yields in-app message content, either directly or after checking a stored list
 * for the content's payload id.
 */
package app.calendar;

import timber.log.Timber;

import android.os.Bundle;

import app.handlers.CalendarHolder;
import app.handlers.ValueMappers;
import app.ui.home.HandlerDispatcher;

import com.dravirel.module.core.analytics.CustomerAccountConsumerAdapter;
import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;

import hh.n;

import io.reactivex.internal.operators.mixed.MaybeFlatMapObservable;
import io.reactivex.internal.operators.single.SingleResumeNext;

import java.util.Calendar;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import si.l0_2;

import yj.a0;
import yj.i0_2;
import yj.k0_2;

public final class CampaignHolder implements f3.c_2, com.google.android.gms.tasks.OnFailureListener, qi.a_2, re.c_2, fs.c_2 {
    /**
     * Untyped on purpose of reuse across callbacks; each cast throws ClassCastException if the
     * wrong object was supplied.
     */
    public final Object source;

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        AuthActivity authActivity = (AuthActivity) this.source;
        Timber.Forest logger = Timber.Forest;
        // The tag applies to the next log call, so it is set just before logging the exception.
        logger.tag("integrityError");
        logger.e(exc);
    }

    @Override // qi.a_2
    public final void c(Bundle bundle) {
        ((oi.a_2) this.source).b.c(bundle);
    }

    public CampaignHolder(Object obj) {
        this.source = obj;
    }

    @Override // f3.c_2
    public final boolean test(Object obj) {
        Calendar calendar = (Calendar) this.source;
        return ((CalendarHolder) obj).calendar.equals(calendar);
    }

    @Override // fs.c_2
    public final Object apply(Object obj) {
        k0_2 manager = (k0_2) this.source;
        CampaignProto$ThickContent content = (CampaignProto$ThickContent) obj;
        zr.h_2 result;
        // When B() holds, the content is emitted as is, with no lookup against storage.
        if (content.B()) {
            result = zr.h_2.i(content);
        } else {
            a0 storage = manager.g;
            // The payload id comes from the vanilla payload when that is the payload case, and
            // otherwise from the other payload accessor.
            String payloadId = content.C().equals(CampaignProto$ThickContent.PayloadCase.VANILLA_PAYLOAD) ? content.F().z() : content.A().z();
            zr.h_2 stored = storage.a();
            ValueMappers mapper = ValueMappers.ENTRY_LIST_MAPPER;
            io.reactivex.internal.operators.maybe.a_2 mapped = new io.reactivex.internal.operators.maybe.a_2<>(stored, mapper);
            MaybeFlatMapObservable observable = new MaybeFlatMapObservable<>(mapped);
            HandlerDispatcher wrapper = HandlerDispatcher.WRAPPER_INSTANCE;
            ns.i_2 wrapped = new ns.i_2<>(observable, wrapper);
            // A null payload id throws NullPointerException here, before any of the chain is
            // built.
            Objects.requireNonNull(payloadId, "element is null");
            hs.a_2.e_2 matcher = new hs.a_2.e_2<>(payloadId);
            ns.b_2 contains = new ns.b_2<>(wrapped, matcher);
            os.a_2 single = new os.a_2<>(contains);
            Objects.requireNonNull(Boolean.FALSE, "item is null");
            os.d_2 fallback = new os.d_2<>();
            hs.a_2.h_2 fallbackFunction = new hs.a_2.h_2<>(fallback);
            // SingleResumeNext swaps in the fallback single when the upstream fails, so an error
            // in the stored lookup does not end the chain with that error.
            SingleResumeNext next = new SingleResumeNext<>(single, fallbackFunction);
            CustomerAccountConsumerAdapter adapter = new CustomerAccountConsumerAdapter(content, 3);
            os.b_2 observed = new os.b_2<>(next, adapter);
            n filter = n.e;
            ms.d_2 filtered = new ms.d_2<>(observed, filter);
            i0_2 contentMapper = new i0_2(content, 1);
            // Only assembly happens here; as with RxJava generally, nothing runs until the
            // returned Maybe is subscribed.
            result = new io.reactivex.internal.operators.maybe.a_2<>(filtered, contentMapper);
        }
        return result;
    }

    @Override // re.c_2
    public final Object then(re.j_2 task) {
        CountDownLatch countDownLatch = (CountDownLatch) this.source;
        ExecutorService executorService = l0_2.a;
        // The task itself is ignored; each completion releases one count of the latch and the
        // continuation returns null.
        countDownLatch.countDown();
        return null;
    }
}
