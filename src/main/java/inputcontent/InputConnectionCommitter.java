/*
 * Serves as one adapter over a single untyped target. test treats the target as a Calendar and
 * matches calendar day cells against it. commitContent treats it as a View and turns content
 * committed by an input method into a receive-content call on that view.
 */
package inputcontent;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import app.calendar.CalendarDayCell;
import app.calendarutil.CalendarConfig;

import com.facebook.login.LoginClient;

import filter.ItemFilter;

import java.util.Calendar;

import viewcompat.ContentInfoCompat;
import viewcompat.ViewCompat;

public final class InputConnectionCommitter implements CommitContentListener, ItemFilter, LoginClient.c_2 {
    public final Object target;

    @Override
    public final boolean test(Object obj) {
        Calendar calendar = (Calendar) this.target;
        CalendarDayCell calendarDayCell = (CalendarDayCell) obj;
        int mode = CalendarConfig.mode;
        // True only when the cell's calendar equals the target by Calendar.equals, which compares
        // the exact instant and the calendar settings, not only the day.
        return calendarDayCell.calendar.equals(calendar);
    }

    @Override
    public final boolean commitContent(InputContentInfoCompat inputContentInfoCompat, int i10, Bundle bundle) {
        View view = (View) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        ContentInfoCompat.Builder builderApi31;
        // On API 25 and later with flag bit 1 set, permission is requested first, and if that
        // fails the content is refused with false. Otherwise the framework info is added to a copy
        // of the extras, so the caller's bundle is left unchanged.
        if (sdkInt >= 25 && (i10 & 1) != 0) {
            try {
                inputContentInfoCompat.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo info = (InputContentInfo) inputContentInfoCompat.impl.unwrap();
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        ClipData clipData = new ClipData(inputContentInfoCompat.impl.getDescription(), new ClipData.Item(inputContentInfoCompat.impl.getContentUri()));
        if (sdkInt >= 31) {
            builderApi31 = new ContentInfoCompat.BuilderApi31(clipData, 2);
        } else {
            builderApi31 = new ContentInfoCompat.BuilderCompat(clipData, 2);
        }
        builderApi31.setLinkUri(inputContentInfoCompat.impl.getLinkUri());
        builderApi31.setExtras(bundle);
        // Returns true only when performReceiveContent hands back null.
        return ViewCompat.performReceiveContent(view, builderApi31.build()) == null;
    }

    public InputConnectionCommitter(Object obj) {
        this.target = obj;
    }
}
