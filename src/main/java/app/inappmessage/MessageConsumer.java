/*
 * Dispatches each item by caseId. Case 0 shows a TriggeredMessage through the handler's display,
 * case 1 stores a CachedResponse on a CacheClient, and every other value passes target and item to
 * ValidateViewModel.d.
 */
package app.inappmessage;

import campaignproto.CachedResponse;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.lannotix.fortpaymentsdk.presentation.init.ValidateViewModel;

import kotlin.jvm.functions.Function1;
import inappmodel.InAppMessage;
import inappmodel.TriggeredMessage;
import messaging.CacheClient;
import messaging.DisplayCallbacks;
import messaging.DisplayConfig;
import rxfunctions.ItemConsumer;

public final class MessageConsumer implements ItemConsumer {
    public final int caseId;
    /**
     * Its required type depends on caseId; a mismatched pair fails with ClassCastException only
     * when accept runs.
     */
    public final Object target;

    public MessageConsumer(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // rxfunctions.ItemConsumer
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                InAppMessageStreamHandler inAppMessageStreamHandler = (InAppMessageStreamHandler) this.target;
                TriggeredMessage triggered = (TriggeredMessage) obj;
                FirebaseInAppMessagingDisplay firebaseInAppMessagingDisplay = inAppMessageStreamHandler.display;
                // With no display assigned, the message is discarded, not queued for later.
                if (firebaseInAppMessagingDisplay != null) {
                    InAppMessage message = triggered.message;
                    DisplayConfig config = inAppMessageStreamHandler.config;
                    String triggeringEvent = triggered.triggeringEvent;
                    // Each message gets fresh callbacks that hold the config's collaborators plus
                    // that message and its triggering event.
                    firebaseInAppMessagingDisplay.displayMessage(message, new DisplayCallbacks(config.impressionStorage, config.clock, config.schedulers, config.rateLimiter, config.campaignCache, config.foregroundRateLimit, config.metricsLogger, config.dataCollection, message, triggeringEvent));
                    return;
                }
                return;
            case 1:
                ((CacheClient) this.target).cachedResponse = (CachedResponse) obj;
                return;
            default:
                ValidateViewModel.d((Function1) this.target, obj);
                return;
        }
    }
}
