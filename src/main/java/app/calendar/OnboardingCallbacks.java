/*
 * Groups small callbacks as stateless singletons with no kind field, so all six constants behave
 * the same and differ only in which interface method the caller uses. The tab callback clears a
 * tab's title, apply turns a Calendar into epoch milliseconds as a Long, onFailure forwards the
 * exception to error reporting, and run calls a static task.
 */
package app.calendar;

import com.dravirel.module.activities.OnBoardingActivity;
import com.dravirel.module.core.analytics.Segment;
import com.google.android.material.tabs.TabLayout;

import java.util.Calendar;

import yj.s_2;

public final class OnboardingCallbacks implements f3.a_2, com.google.android.material.tabs.TabLayoutMediator.b_2, com.google.android.gms.tasks.OnFailureListener, mh.d_2.a_2, fs.a_2 {
    public static final OnboardingCallbacks TAB_SELECTED_HANDLER = new OnboardingCallbacks();
    public static final OnboardingCallbacks MILLIS_CONVERTER = new OnboardingCallbacks();
    public static final OnboardingCallbacks FAILURE_REPORTER = new OnboardingCallbacks();
    public static final OnboardingCallbacks ANALYTICS_RUNNER = new OnboardingCallbacks();
    public static final OnboardingCallbacks TAB_TITLE_CLEARER = new OnboardingCallbacks();
    public static final OnboardingCallbacks BACKGROUND_TASK = new OnboardingCallbacks();

    @Override // com.google.android.material.tabs.TabLayoutMediator.b_2
    public final void a(TabLayout.g_2 tab) {
        int initialPosition = OnBoardingActivity.INITIAL_POSITION;
        // An empty title leaves the tab without text.
        tab.c("");
    }

    @Override // f3.a_2
    public final Object apply(Object obj) {
        // Returns a boxed Long, for example 0 for a Calendar set to the epoch.
        return Long.valueOf(((Calendar) obj).getTimeInMillis());
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        Segment.reportError(exc);
    }

    @Override // fs.a_2
    public final void run() {
        s_2.a();
    }
}
