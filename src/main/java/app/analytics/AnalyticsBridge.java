/*
 * Adapts the MeasurementApi interface onto a MeasurementClient. Write operations such as logging
 * events or setting user properties only enqueue a task on the client and return at once. Read
 * operations enqueue a task carrying a fresh ResultWaiter and then block on that waiter with a
 * bounded limit. When no id arrives in time, generateEventId builds one locally.
 * getConditionalUserProperties and getMaxUserProperties call the client directly, with no task.
 * Every method works on the one client given to the constructor, including its eventIdCounter.
 */
package app.analytics;

import android.os.BaseBundle;
import android.os.Bundle;

import measurement.SetDefaultEventParametersTask;
import measurement.SetUserPropertyTask;
import measurement.MeasurementClient;
import measurement.ClearUserPropertyTask;
import measurement.SetUserIdTask;
import measurement.GetGmpAppIdTask;
import measurement.GetAppInstanceIdTask;
import measurement.GenerateEventIdTask;
import measurement.GetCurrentScreenNameTask;
import measurement.ResultWaiter;
import measurement.GetCurrentScreenClassTask;
import measurement.GetUserPropertiesTask;
import measurement.LogEventTask;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import measurementapi.MeasurementApi;

public final class AnalyticsBridge implements MeasurementApi {
    /**
     * Shared by every method; each task-based method copies it to a local and null-checks it, so a
     * null client fails with NullPointerException on the first call rather than at construction.
     */
    public final MeasurementClient client;

    @Override
    public final Map<String, Object> getUserProperties(String origin, String name, boolean includeInternal) {
        MeasurementClient client = this.client;
        Objects.requireNonNull(client);
        ResultWaiter resultWaiter = new ResultWaiter();
        client.enqueue(new GetUserPropertiesTask(client, origin, name, includeInternal, resultWaiter));
        // Uses a 5000 limit, the longest of any read here; a null or empty bundle yields an
        // immutable empty map.
        final BaseBundle bundle = resultWaiter.awaitBundle(5000L);
        if (bundle == null || bundle.size() == 0) {
            return Collections.emptyMap();
        }
        final HashMap hashMap = new HashMap(bundle.size());
        for (final String key : bundle.keySet()) {
            final Object value = bundle.get(key);
            // Only Double, Long and String values pass, and any other type, such as a Boolean or a
            // nested Bundle, is silently dropped: a bundle {a=1L, b=true} returns {a=1}.
            if (!(value instanceof Double) && !(value instanceof Long) && !(value instanceof String)) {
                continue;
            }
            hashMap.put(key, value);
        }
        return (Map<String, Object>)hashMap;
    }

    @Override
    public final void setDefaultEventParameters(Bundle eventName) {
        MeasurementClient client = this.client;
        Objects.requireNonNull(client);
        client.enqueue(new SetDefaultEventParametersTask(client, eventName));
    }

    @Override
    public final void logEvent(final String origin, final String name, final Bundle bundle) {
        MeasurementClient client = this.client;
        Objects.requireNonNull(client);
        client.enqueue(new LogEventTask(client, origin, name, bundle, true));
    }

    @Override
    public final void clearUserProperty(final String name) {
        MeasurementClient client = this.client;
        Objects.requireNonNull(client);
        client.enqueue(new ClearUserPropertyTask(client, name));
    }

    @Override
    public final void setUserProperty(final String origin, final String name, final Bundle bundle) {
        MeasurementClient client = this.client;
        Objects.requireNonNull(client);
        client.enqueue(new SetUserPropertyTask(client, origin, name, bundle));    }

    @Override
    public final void setUserId(final String userId) {
        MeasurementClient client = this.client;
        Objects.requireNonNull(client);
        client.enqueue(new SetUserIdTask(client, userId));
    }

    @Override
    public final List<Bundle> getConditionalUserProperties(String origin, String name) {
        return client.getConditionalUserProperties(origin, name);
    }

    @Override
    public final long generateEventId() {
        MeasurementClient client = this.client;
        Objects.requireNonNull(client);
        ResultWaiter resultWaiter = new ResultWaiter();
        client.enqueue(new GenerateEventIdTask(client, resultWaiter));
        Long eventId = ResultWaiter.extractValue(resultWaiter.awaitBundle(500L), Long.class);
        // no answer in time: build an id locally
        if (eventId == null) {
            // The seed XORs nanoTime with wall-clock millis, and the incremented counter is added
            // to the random long, so two fallbacks that draw the same value N still return
            // distinct ids, N+1 and then N+2.
            long nanoTime = System.nanoTime();
            Objects.requireNonNull(client.clock);
            long seed = nanoTime ^ System.currentTimeMillis();
            Random random = new Random(seed);
            long nextLong = random.nextLong();
            // The counter is stored back on the client, so it keeps growing across calls.
            int counter = client.eventIdCounter + 1;
            client.eventIdCounter = counter;
            eventId = Long.valueOf(nextLong + ((long) counter));
        }
        return eventId;
    }

    @Override
    public final int getMaxUserProperties(String origin) {
        return client.getMaxUserProperties(origin);
    }

    @Override
    public final String getAppInstanceId() {
        MeasurementClient client = this.client;
        Objects.requireNonNull(client);
        ResultWaiter resultWaiter = new ResultWaiter();
        client.enqueue(new GetAppInstanceIdTask(client, resultWaiter));
        // This read has a 50 limit, a tenth of the 500 used by the other string reads, which gives
        // the client less time to answer.
        return resultWaiter.awaitString(50L);
    }

    @Override
    public final String getCurrentScreenClass() {
        MeasurementClient client = this.client;
        Objects.requireNonNull(client);
        ResultWaiter resultWaiter = new ResultWaiter();
        client.enqueue(new GetCurrentScreenClassTask(client, resultWaiter));
        return resultWaiter.awaitString(500L);
    }

    @Override
    public final String getCurrentScreenName() {
        MeasurementClient client = this.client;
        Objects.requireNonNull(client);
        ResultWaiter resultWaiter = new ResultWaiter();
        client.enqueue(new GetCurrentScreenNameTask(client, resultWaiter));
        return resultWaiter.awaitString(500L);
    }

    @Override
    public final String getGmpAppId() {
        MeasurementClient client = this.client;
        Objects.requireNonNull(client);
        ResultWaiter resultWaiter = new ResultWaiter();
        client.enqueue(new GetGmpAppIdTask(client, resultWaiter));
        return resultWaiter.awaitString(500L);
    }

    /**
     * No null check here; the task-based methods check the client on each call.
     */
    public AnalyticsBridge(MeasurementClient client) {
        this.client = client;
    }
}
