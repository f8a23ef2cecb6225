/*
 * Styles day labels in a calendar grid using colors from a ConfigurableHandler, where a color of 0
 * means falling back to an app resource color. applyDayStyle picks one of three looks: bold
 * default color when the two calendars are equal, the inactive color for days in inactiveDays, or
 * otherwise the current-month color. applyTodayStyle gives the label a circle background tinted
 * with a configured color. applyTextStyle makes the actual TextView changes and does nothing for a
 * null view.
 */
package app.calendar;

import android.graphics.PorterDuff;
import android.widget.TextView;

import com.ixvadex.barista.R;

import java.util.Calendar;

public final class CalendarDayStyler {
    public static void applyDayStyle(Calendar calendar, Calendar calendar2, TextView textView, ConfigurableHandler configurableHandler) {
        // This case returns before event marking, so markEvents only runs for the other days.
        if (calendar2.equals(calendar)) {
            int color = configurableHandler.flagPass;
            if (color == 0) {
                color = c0.a_2.b(configurableHandler.context, R.color.defaultColor);
            }
            // Typeface style 1 is bold and 0 is normal, so only the matching day is drawn bold.
            applyTextStyle(textView, color, 1, R.drawable.background_transparent);
            return;
        }
        CalendarEventMarker.markEvents(calendar, configurableHandler);
        if (configurableHandler.inactiveDays.contains(calendar)) {
            int color = configurableHandler.nullPass;
            if (color == 0) {
                color = c0.a_2.b(configurableHandler.context, R.color.nextMonthDayColor);
            }
            applyTextStyle(textView, color, 0, R.drawable.background_transparent);
            return;
        }
        int color = configurableHandler.currentMonthDayColor;
        if (color == 0) {
            color = c0.a_2.b(configurableHandler.context, R.color.currentMonthDayColor);
        }
        applyTextStyle(textView, color, 0, R.drawable.background_transparent);
    }

    public static void applyTextStyle(TextView textView, int textColor, int typefaceStyle, int backgroundResource) {
        if (textView == null) {
            return;
        }
        textView.setTypeface(null, typefaceStyle);
        textView.setTextColor(textColor);
        textView.setBackgroundResource(backgroundResource);
    }

    public static void applyTodayStyle(TextView textView, ConfigurableHandler configurableHandler) {
        int labelColor = configurableHandler.selectedLabelColor;
        if (labelColor == 0) {
            labelColor = c0.a_2.b(configurableHandler.context, android.R.color.white);
        }
        applyTextStyle(textView, labelColor, 0, R.drawable.background_color_circle_selector);
        int backgroundColor = configurableHandler.stringPass;
        if (backgroundColor == 0) {
            backgroundColor = c0.a_2.b(configurableHandler.context, R.color.defaultColor);
        }
        // Needs a non-null textView, because getBackground is called directly; the multiply tint
        // applies to the selector drawable set by the applyTextStyle call just above, so the order
        // of the two steps matters.
        textView.getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.MULTIPLY);
    }
}
