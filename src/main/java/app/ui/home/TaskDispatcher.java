/*
 * Routes many asynchronous callbacks through one class: each instance pairs a target object with
 * an int kind, and every interface method casts target to the type it needs and passes the work
 * on. Location results drive HomeFragment's title and service loading, a deferred analytics
 * connector gets Crashlytics listeners and replays buffered events, a services response
 * re-initialises PaymentService and starts a ServicesTask, and a finished task's outcome is copied
 * into a completion source. A target of the wrong type fails with ClassCastException only when the
 * mismatched method runs.
 */
package app.ui.home;

import android.database.Cursor;
import android.location.Location;
import android.util.Log;

import com.dravirel.module.pojos.services.ServicesBean;
import com.dravirel.module.presentation.home.HomeFragment;
import com.dravirel.module.presentation.time_picker.TimePickerFragment;
import com.dravirel.module.ui.model.PaymentService;
import com.dravirel.module.utils.Utilities;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.maps.model.LatLng;
import com.ixvadex.barista.R;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import app.core.ServicesLoader;
import pc.q_2;
import si.l0_2;

public final class TaskDispatcher implements com.google.android.gms.tasks.OnSuccessListener,
        k3.e_2,
        com.android.volley.d_2.b_2,
        q_2.a_2,
        re.i_2,
        dk.a_2.a_3,
        re.c_2 {

    /**
     * Only onSuccess and then(Object) branch on this; the other methods ignore it.
     */
    public final int kind;

    /**
     * Each method casts this to its own expected type, so an instance works only through methods
     * whose cast matches its target.
     */
    public final Object target;

    @Override
    public final void a() {

        TimePickerFragment this$0 = (TimePickerFragment) target;

        // Forwarded with no further work of its own.
        this$0.updateDisabledDays();

    }

    @Override
    public final Object apply(Object obj) {

        q_2 eventStore = (q_2) target;
        Cursor cursor = (Cursor) obj;
        int i = q_2.MAX_RETRIES;

        Objects.requireNonNull(eventStore);
        // moveToNext walks every remaining row from the cursor's current position; an empty cursor
        // makes no calls and the method still returns null.
        if (cursor.moveToNext()) {
            do {


                // Column 0 must hold an int and column 1 a string; each row goes to the store's b
                // with reason MESSAGE_TOO_OLD.
                int id = cursor.getInt(0);
                String string = cursor.getString(1);
                eventStore.b(id, LogEventDropped.Reason.MESSAGE_TOO_OLD, string);
            } while (cursor.moveToNext());
        }

        return null;
    }

    @Override
    public final void b(dk.b_2 deferred) {

        oi.a_2 analyticsProxy = (oi.a_2) target;
        Objects.requireNonNull(analyticsProxy);
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);

        ai.a_2 analyticsConnector = (ai.a_2) deferred.get();
        qi.e_2 firebaseAbTesting = new qi.e_2(analyticsConnector);
        oi.b_2 crashlyticsOriginEventListener = new oi.b_2();
        // The listener is offered under "clx" first and under "crash" only when that returns null;
        // success on the fallback logs a warning.
        ai.a_2.a_3 subscribedToCrashlyticsEvents = analyticsConnector.a("clx", crashlyticsOriginEventListener);
        if (subscribedToCrashlyticsEvents == null) {
            Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
            subscribedToCrashlyticsEvents = analyticsConnector.a("crash", crashlyticsOriginEventListener);
            if (subscribedToCrashlyticsEvents != null) {
                String message = "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.";
                Log.w("FirebaseCrashlytics", message, null);
            }
        }
        if (subscribedToCrashlyticsEvents != null) {
            Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);

            qi.d_2 givenLogger = new qi.d_2();
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            qi.c_2 breadcrumbHandler = new qi.c_2(firebaseAbTesting);
            // Locking the proxy makes replaying its buffered events from d and setting c and b one
            // step for any other code synchronized on the same proxy.
            synchronized (analyticsProxy) {
                // Buffered events reach the new logger, in list order, before it is attached to
                // the listener.
                for (ri.a_2 event : (ArrayList<ri.a_2>) analyticsProxy.d) {
                    givenLogger.a(event);
                }
                crashlyticsOriginEventListener.b(givenLogger);
                crashlyticsOriginEventListener.c(breadcrumbHandler);
                analyticsProxy.c = givenLogger;
                analyticsProxy.b = breadcrumbHandler;
            }
        } else {
            // Reached when both registrations return null; no logger or handler is installed then.
            String message2 = "Could not register Firebase Analytics listener; a listener is already registered.";
            Log.w("FirebaseCrashlytics", message2, null);
        }

    }

    @Override
    public final void onResponse(Object serverResponse) {

        ServicesLoader servicesLoader = (ServicesLoader) target;
        ServicesBean servicesBean = (ServicesBean) serverResponse;

        PaymentService.Companion companion = PaymentService.Companion;
        // The gateway SDK is cleared before init runs with the loader's context; the response is
        // then handed to a new ServicesTask using the loader's callback.
        companion.setGatewaySdk(null);
        companion.init(servicesLoader.context);
        new ServicesLoader.ServicesTask(servicesLoader.callback).execute(servicesBean);
    }

    @Override
    public final void onSuccess(Object obj) {

        switch (kind) {
            case 0:
                HomeFragment homeFragment = (HomeFragment) target;
                Location location = (Location) obj;
                // A null location skips all title handling and loads services at once.
                if (location == null) {
                    homeFragment.loadServices(true);


                } else {
                    LatLng currentLocation = new LatLng(location.getLatitude(), location.getLongitude());

                    // Once the view is destroyed a non-null location is ignored: no loader hide
                    // and no load.
                    if (!homeFragment.isViewDestroyed()) {

                        // A zero coordinate means no real position was found
                        if (currentLocation.latitude == 0.0 || currentLocation.longitude == 0.0) {

                            // Either coordinate alone counts, e.g. 0.0 and 32.5; this path reports
                            // an unknown location but never calls loadServices.
                            Utilities.hideLoader();

                            String location1 = homeFragment.getString(R.string.unknown_location);
                            homeFragment.setLocationTitle(location1);

                            homeFragment.onLocationUnknown();

                        } else {
                            if (!homeFragment.isViewDestroyed()) {
                                // Drawer location and title are set before services load.
                                homeFragment.drawer().setCurrentLocation(currentLocation);
                                String current_location = homeFragment.getResources().getString(R.string.current_location);

                                homeFragment.setLocationTitle(current_location);

                                homeFragment.loadServices(true);
                            }
                        }
                    }
                }
                return;
            default:
                // Any kind other than 0 calls onSuccess with the result, then a(), in that order.
                zr.i_2 callback = (zr.i_2) target;
                callback.onSuccess(obj);
                callback.a();
                return;
        }
    }


    @Override
    public final re.j_2 then(Object obj) {


        switch (kind) {
            case 5:
                // Kind 5 goes to the app check helper; every other kind casts target to ii.e_2 and
                // the argument to ii.b_2.
                return com.google.firebase.appcheck.internal.a_2.b((com.google.firebase.appcheck.internal.a_2) target, (di.c_2) obj);
            default:
                return ii.e_2.d((ii.e_2) target, (ii.b_2) obj);
        }


    }

    @Override
    public final Object then(re.j_2 task) {

        re.k_2 completionSource = (re.k_2) target;
        ExecutorService executorService = l0_2.a;
        // When t() is true p() goes to d; otherwise o() must be non-null, or requireNonNull
        // throws, and goes to c.
        if (task.t()) {
            completionSource.d(task.p());
        } else {
            Exception exception = task.o();
            Objects.requireNonNull(exception);
            completionSource.c(exception);
        }
        return null;
    }



    // Parametrized Constructor
    public TaskDispatcher(Object object, int innerClassType) {
        // Any kind value is accepted; only 0 and 5 pick special branches.
        kind = innerClassType;
        target = object;
    }
}
