/*
 * Runs one of several unrelated jobs on a target object, picking the job from the kind fixed at
 * construction. Kind 0 recreates an Activity, using reflection on older Android versions and
 * falling back to a plain recreate. Kind 1 registers a multi-instance invalidation callback with a
 * service and then adds an observer. Kinds 2 to 4 forward to worker, alarm and dialog code. Any
 * other kind does nothing. The target must have the type that its kind casts to.
 */
package app.tasks;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;

import androidx.work.CoroutineWorker;
import androidx.work.impl.utils.futures.AbstractFuture;

import app.dispatch.InvalidationObserverRegistry;
import app.dispatch.MultiInstanceInvalidationService2;
import app.dispatch.MultiInstanceRegistration;

import com.dravirel.module.components.OrderVoiceAndImageDialog;

import java.lang.reflect.Method;

public final class ObjectTaskRunner implements Runnable {
    public final Object target;
    public final int kind;

    public ObjectTaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Activity me = (Activity) target;
                // An activity that is already finishing is left alone.
                if (me.isFinishing()) return;

                Class<?> activityClass = ActivityRecreateHelper.activityClass;
                int androidVersion = Build.VERSION.SDK_INT;
                boolean recreated = false;
                // On Android P (API 28) and later, the built-in recreate is used directly.
                if (androidVersion >= Build.VERSION_CODES.P) {
                    me.recreate();
                    recreated = true;
                } else if (!(ActivityRecreateHelper.isReflectionAvailable()
                        && ActivityRecreateHelper.recreateMethod == null
                        || ActivityRecreateHelper.legacyRecreateMethod == null
                        && ActivityRecreateHelper.restartFallbackMethod == null)) {
                    try {
                        // Both the token and the instance object must be non-null. If either is
                        // null, recreated stays false and the plain recreate below runs.
                        Object activityToken = ActivityRecreateHelper.tokenField.get(me);
                        if (activityToken != null) {
                            Object activityThread = ActivityRecreateHelper.instanceField.get(me);
                            if (activityThread != null) {
                                Application application = me.getApplication();
                                ActivityRecreateHelper.RecreateLifecycleCallbacks callbacks =
                                        new ActivityRecreateHelper.RecreateLifecycleCallbacks(me);
                                // The callbacks are registered before StartRecreateTask is posted
                                // and before the reflective call runs.
                                application.registerActivityLifecycleCallbacks(callbacks);
                                ActivityRecreateHelper.mainHandler.post(
                                        new StartRecreateTask(callbacks, activityToken));
                                try {
                                    if (ActivityRecreateHelper.isReflectionAvailable()) {
                                        Method method = ActivityRecreateHelper.recreateMethod;
                                        // Nine arguments are passed in the order the reflected
                                        // method takes them: the token first, followed by fixed
                                        // null, zero and false values.
                                        Object[] methodArguments = new Object[9];
                                        methodArguments[0] = activityToken;
                                        methodArguments[1] = null;
                                        methodArguments[2] = null;
                                        methodArguments[3] = 0;
                                        methodArguments[4] = false;
                                        methodArguments[5] = null;
                                        methodArguments[6] = null;
                                        methodArguments[7] = false;
                                        methodArguments[8] = false;
                                        method.invoke(activityThread, methodArguments);
                                    } else {
                                        me.recreate();
                                    }
                                } finally {
                                    // This is in a finally block, so unregistering is posted even
                                    // when the invoke throws.
                                    ActivityRecreateHelper.mainHandler.post(
                                            new UnregisterCallbacksTask(application, callbacks));
                                }
                                recreated = true;
                            }
                        }
                    } catch (Throwable error) {
                        // Any failure here, including one thrown by the reflective call, leads to
                        // the plain recreate below.
                        recreated = false;
                    }
                }

                if (!recreated) {
                    me.recreate();
                }
                break;
            }
            case 1: {
                MultiInstanceRegistration registration = (MultiInstanceRegistration) target;
                try {
                    MultiInstanceInvalidationService2 service = registration.service;
                    if (service != null) {
                        // Runs only when a service is bound. The client id is stored before the
                        // observer is added.
                        registration.clientId = service.registerCallback(registration.callback, registration.name);
                        InvalidationObserverRegistry registry = registration.registry;
                        InvalidationObserverRegistry.InvalidationObserver observer = registration.observer;
                        registry.addObserver(observer);
                    }
                } catch (RemoteException e) {
                    // A RemoteException from registerCallback skips addObserver, and the client id
                    // keeps its earlier value.
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e);
                }
                break;
            }
            case 2: {
                CoroutineWorker worker = (CoroutineWorker) target;
                // Calls worker.a.a(null) only when the future's value is an AbstractFuture.b_2. In
                // every other state, this kind does nothing.
                if (worker.b.value instanceof AbstractFuture.b_2) {
                    worker.a.a(null);
                }
                break;
            }
            case 3:
                androidx.work.impl.background.systemalarm.c_2.c((androidx.work.impl.background.systemalarm.c_2) target);
                break;
            case 4:
                OrderVoiceAndImageDialog.onCreateView$lambda5$lambda3((OrderVoiceAndImageDialog) target);
                break;
            // Unknown kinds do nothing and raise no error.
            default:
                break;
        }
    }
}
