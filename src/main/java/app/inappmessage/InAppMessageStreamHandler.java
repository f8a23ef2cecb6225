/*
 * Builds and subscribes a pipeline inside the constructor. It merges app-foreground, analytics and
 * programmatic-trigger events into one stream and moves them onto the io scheduler. Each event is
 * then mapped, in order, through a MultiInterfaceAdapter built from the stream manager, and the
 * results move to the main-thread scheduler. A MessageConsumer with case 0 receives each result
 * and passes it to the display field. The subscription starts before the constructor returns, so
 * display is still null at first, and results that arrive before a caller assigns it are not
 * shown.
 */
package app.inappmessage;

import com.google.android.gms.common.util.VisibleForTesting;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;

import app.handlers.ListHandler;
import app.tasks.MultiInterfaceAdapter;
import checks.ArgumentChecks;
import installations.InstallationsApi;
import io.reactivex.internal.operators.flowable.FlowableConcatMap;
import io.reactivex.internal.operators.flowable.FlowableFlatMap;
import io.reactivex.internal.operators.flowable.FlowableFromArray;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper$RequestMax;
import io.reactivex.internal.operators.flowable.FlowableObserveOn;
import io.reactivex.internal.operators.flowable.FlowablePublish;
import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.internal.util.ErrorMode;

import java.util.Objects;

import messaging.DisplayConfig;
import messaging.ListenerManager;
import messaging.MessageStreamManager;
import rxcore.FlowSource;
import rxcore.TaskScheduler;
import rxhelpers.FunctionHelpers;
import rxinternal.ScalarSupplier;
import rxoperators.EmptyFlow;
import rxoperators.PeekFlow;
import rxoperators.ScalarMap;
import rxsources.EventSource;
import streams.StreamPublisher;

public final class InAppMessageStreamHandler {
    public final InstallationsApi installations;
    public final DisplayConfig config;
    public final ListenerManager listenerManager;
    /**
     * Public and mutable: assigning it lets messages be shown, and leaving it null suppresses
     * them.
     */
    public FirebaseInAppMessagingDisplay display;

    @VisibleForTesting
    public InAppMessageStreamHandler(MessageStreamManager streamManager, InstallationsApi installations, DisplayConfig config, ListenerManager listenerManager) {
        this.installations = installations;
        this.config = config;
        this.listenerManager = listenerManager;
        installations.getId().j(ListHandler.sourcePass);
        EventSource<String> foregroundEvents = streamManager.appForegroundEvents;
        FlowablePublish analyticsEvents = streamManager.analyticsEventsManager.events;
        EventSource<String> triggerEvents = streamManager.programmaticTriggerEvents;
        int defaultBufferSize = FlowSource.BUFFER_SIZE;
        Objects.requireNonNull(foregroundEvents, "source1 is null");
        Objects.requireNonNull(analyticsEvents, "source2 is null");
        Objects.requireNonNull(triggerEvents, "source3 is null");
        StreamPublisher[] sources = {foregroundEvents, analyticsEvents, triggerEvents};
        FlowableFromArray sourceArray = new FlowableFromArray<>(sources);
        FunctionHelpers.Identity identity = FunctionHelpers.IDENTITY;
        int bufferSize = FlowSource.BUFFER_SIZE;
        // The concurrency limit of 3 matches the three sources placed in the array above.
        ArgumentChecks.requirePositive(3, "maxConcurrency");
        ArgumentChecks.requirePositive(bufferSize, "bufferSize");
        // Merge the three event sources into one stream
        FlowSource merged;
        // A source that can hand over a single value directly skips the flat-map: a null value
        // yields an empty stream, and any other value is mapped with the identity function.
        if ((Object) sourceArray instanceof ScalarSupplier) {
            Object scalar = ((ScalarSupplier) (Object) sourceArray).call();
            merged = scalar == null ? EmptyFlow.INSTANCE : new ScalarMap.MappedFlow<>(scalar, identity);
        } else {
            merged = new FlowableFlatMap<>(sourceArray, bufferSize);
        }
        PeekFlow peeked = new PeekFlow<>(merged);
        TaskScheduler ioScheduler = streamManager.schedulers.io;
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        ArgumentChecks.requirePositive(bufferSize, "bufferSize");
        // observeOn moves downstream work, including the mapper below, onto the io scheduler and
        // buffers up to bufferSize items between threads.
        FlowableObserveOn onIo = new FlowableObserveOn<>(peeked, ioScheduler, bufferSize);
        MultiInterfaceAdapter mapper = new MultiInterfaceAdapter(streamManager);
        ArgumentChecks.requirePositive(2, "prefetch");
        // Map each event to the messages to show, one event at a time
        FlowSource mapped;
        if ((Object) onIo instanceof ScalarSupplier) {
            Object scalar = ((ScalarSupplier) (Object) onIo).call();
            mapped = scalar == null ? EmptyFlow.INSTANCE : new ScalarMap.MappedFlow<>(scalar, mapper);
        } else {
            // concatMap handles one mapped result at a time, so output keeps event order. With
            // IMMEDIATE, an error from any inner stream ends the whole stream at once.
            mapped = new FlowableConcatMap<>(onIo, mapper, ErrorMode.IMMEDIATE);
        }
        TaskScheduler mainThread = streamManager.schedulers.mainThread;
        Objects.requireNonNull(mainThread, "scheduler is null");
        ArgumentChecks.requirePositive(bufferSize, "bufferSize");
        // Results are handed over on the main-thread scheduler, which is where the display call in
        // the consumer runs.
        FlowSource onMain = new FlowableObserveOn<>(mapped, mainThread, bufferSize);
        MessageConsumer consumer = new MessageConsumer(this, 0);
        // RequestMax asks for an unbounded number of items at subscription, so the consumer never
        // throttles the flow. The subscriber forwards each item to MessageConsumer.accept.
        FlowableInternalHelper$RequestMax requestMax = FlowableInternalHelper$RequestMax.INSTANCE;
        Objects.requireNonNull(requestMax, "onSubscribe is null");
        onMain.subscribe(new LambdaSubscriber<>(consumer, requestMax));
    }
}
