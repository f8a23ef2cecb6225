/*
 * Packs several unrelated deferred actions into one Runnable. The kind chosen at construction
 * selects which branch run takes, and first and second carry that branch's two inputs, cast back
 * to their real types only when run executes. The branches cover a Room query callback,
 * state-listener notification, a Play Integrity verdict check for an auth screen, restarting a
 * screen indexing timer, running a task with thread settings applied, and, for any other kind, a
 * CoreController call. A wrong pairing of kind and inputs surfaces as a ClassCastException only
 * when run is called.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.os.StrictMode;

import androidx.room.RoomDatabase;

import apiclient.ClientRequest;

import authadapter.CredentialsAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.dravirel.module.feature_authentication.presentation.auth_activity.AuthActivity;
import com.google.auth.oauth2.GoogleCredentials;
import com.moengage.core.internal.CoreController;
import com.ixvadex.barista.R;

import crashguard.CrashShield;

import httptransport.NetTransport;

import indexing.ScreenIndexer;

import integrity.IntegrityRequestInitializer;
import integrity.PlayIntegrityClient;

import integritymodel.IntegrityTokenRequest;
import integritymodel.IntegrityTokenResponse;

import java.io.InputStream;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import jsonfactory.JsonParserFactory;

import kotlin.collections.EmptyList;

import listeners.StateListener;

import timber.log.Timber;

import threading.ThreadSettings;

import trackers.StateTracker;

public final class TaskRunnable implements Runnable {
    public final int kind;

    public final Object first;

    public final Object second;

    /**
     * Generic constructor: the caller must pass first and second in the types that the branch for
     * kind casts them to.
     */
    public TaskRunnable(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    QueryLoggingDatabase database = (QueryLoggingDatabase) first;
                    String sql = (String) second;
                    Intrinsics.checkNotNullParameter(database, "this$0");
                    Intrinsics.checkNotNullParameter(sql, "$sql");
                    // Passes the SQL and an empty argument list to queryCallback.a.
                    RoomDatabase.d_2 queryCallback = database.queryCallback;
                    EmptyList emptyArgs = EmptyList.a;
                    queryCallback.a(sql, emptyArgs);
                    return;
                }
            case 1:
                {
                    Iterable listeners = (List) first;
                    StateTracker tracker = (StateTracker) second;
                    Intrinsics.checkNotNullParameter(listeners, "$listenersList");
                    Intrinsics.checkNotNullParameter(tracker, "this$0");
                    // Each listener gets tracker.currentState read at its own call, so a state
                    // change during the loop reaches only the later listeners.
                    for (StateListener listener : (Iterable<StateListener>) listeners) {
                        listener.onStateChanged(tracker.currentState);
                    }
                    return;
                }
            case 2:
                {
                    String token = (String) second;
                    Activity activity = (AuthActivity) first;
                    int requestCode = AuthActivity.requestCode;
                    Intrinsics.checkNotNullParameter(token, "$token");
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    try {
                        IntegrityTokenRequest request = new IntegrityTokenRequest();
                        request.setIntegrityToken(token);
                        GoogleCredentials credentials;
                        // try-with-resources closes the raw credentials stream once
                        // GoogleCredentials has read it, even if parsing fails.
                        try (InputStream credentialsStream = activity.getApplication().getResources()
                                .openRawResource(R.raw.play_integrity)) {
                            credentials = GoogleCredentials.fromStream(credentialsStream);
                        }
                        CredentialsAdapter credentialsAdapter = new CredentialsAdapter(credentials);
                        NetTransport transport = new NetTransport();
                        JsonParserFactory jsonFactory = new JsonParserFactory();
                        IntegrityRequestInitializer initializer = new IntegrityRequestInitializer();
                        PlayIntegrityClient.Builder builder = new PlayIntegrityClient.Builder(transport, jsonFactory, credentialsAdapter);
                        builder.applicationName = activity.getApplication().getString(R.string.app_name);
                        builder.googleClientRequestInitializer = initializer;
                        PlayIntegrityClient client = new PlayIntegrityClient(builder);
                        PlayIntegrityClient.V1 v1 = client.new V1();
                        String packageName = activity.getApplication().getPackageName();
                        // The decode request names this app's own package together with the token.
                        ClientRequest decodeRequest = v1.new DecodeIntegrityToken(packageName, request);
                        client.initialize(decodeRequest);
                        Object result = decodeRequest.execute();
                        Intrinsics.checkNotNullExpressionValue(result, "play.v1().decodeIntegrit\u2026me, requestObj).execute()");
                        IntegrityTokenResponse response = (IntegrityTokenResponse) result;
                        Timber.Forest logTree = Timber.Forest;
                        // Timber's tag applies to the next log call, so the response is logged
                        // under integrityResponse.
                        logTree.tag("integrityResponse");
                        logTree.d(response.toString());
                        // Intrinsics.areEqual accepts null, so any value other than
                        // PLAY_RECOGNIZED, including a null verdict, posts l_2 to the UI thread. A
                        // null token payload or app integrity object throws instead and lands in
                        // the catch, so nothing is posted.
                        if (!Intrinsics.areEqual(response.getTokenPayload().getAppIntegrity().getAppRecognitionVerdict(), "PLAY_RECOGNIZED")) {
                            activity.runOnUiThread(new androidx.emoji2.text.l_2(activity, 4));
                        }
                    } catch (Exception e) {
                        // Any failure, from reading credentials to the network call, is only
                        // printed, and the activity gets no UI action in that case.
                        e.printStackTrace();
                    }
                    return;
                }
            case 3:
                {
                    ScreenIndexer indexer = (ScreenIndexer) first;
                    TimerTask indexingTask = (TimerTask) second;
                    ScreenIndexer.Companion companion = ScreenIndexer.Companion;
                    // Nothing happens while CrashShield has ScreenIndexer disabled. Throwables
                    // escaping the inner block go to CrashShield.handleThrowable.
                    if (!CrashShield.isDisabled(ScreenIndexer.class)) {
                        try {
                            Intrinsics.checkNotNullParameter(indexer, "this$0");
                            Intrinsics.checkNotNullParameter(indexingTask, "$indexingTask");
                            try {
                                // The old timer is cancelled and previousDigest cleared before a
                                // new Timer starts. This means at most one of this indexer's
                                // timers keeps running, and the new run begins with previousDigest
                                // null.
                                Timer previousTimer = indexer.indexingTimer;
                                if (previousTimer != null) {
                                    previousTimer.cancel();
                                }
                                indexer.previousDigest = null;
                                Timer timer = new Timer();
                                // Runs the task at once and then every 1000 ms: ticks at 0, 1000,
                                // 2000 ms and so on.
                                timer.scheduleAtFixedRate(indexingTask, 0L, 1000L);
                                indexer.indexingTimer = timer;
                            } catch (Exception e) {
                                // scheduling failures are ignored
                            }
                        } catch (Throwable t) {
                            CrashShield.handleThrowable(t, ScreenIndexer.class);
                        }
                    }
                    return;
                }
            case 4:
                {
                    ThreadSettings settings = (ThreadSettings) first;
                    Runnable task = (Runnable) second;
                    // Priority and StrictMode policy are set on whichever thread runs this and
                    // stay in place after the task returns. A null policy keeps the thread's
                    // current one.
                    android.os.Process.setThreadPriority(settings.priority);
                    StrictMode.ThreadPolicy threadPolicy = settings.threadPolicy;
                    if (threadPolicy != null) {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                    task.run();
                    return;
                }
            default:
                {
                    // Any kind outside 0 to 4 lands here and forwards the context to
                    // controller.h.d.
                    CoreController controller = (CoreController) first;
                    Context context = (Context) second;
                    Intrinsics.checkNotNullParameter(controller, "this$0");
                    Intrinsics.checkNotNullParameter(context, "$context");
                    controller.h.d(context);
                    return;
                }
        }
    }

    /**
     * Integrity-check variant fixed to kind 2, with the activity stored in first and the token in
     * second.
     */
    public TaskRunnable(String str, AuthActivity authActivity) {
        this.kind = 2;
        this.second = str;
        this.first = authActivity;
    }
}
