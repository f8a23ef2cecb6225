/*
 * Describes a store as the server sends it, with a few methods that answer questions about it. The
 * opening-hours methods read the schedule against the device's current time from Calendar. They
 * convert Calendar's weekday with scheduleDay and compare zero-padded "HH:mm" strings from clock
 * with each slot's opening and closing text. deliversTo tests a point against the polygons in
 * turfs. MenuItemObject formats its prices with currency when it is set, falling back to the
 * tenant's currency.
 */
package com.dravirel.module.pojos.services;

import android.content.Context;

import com.dravirel.module.pojos.Currency;
import com.dravirel.module.pojos.MarketStoreSection;
import com.dravirel.module.pojos.MarketStoreTurf;
import com.dravirel.module.pojos.PaymentOption;
import com.dravirel.module.ui.model.ListItem;
import com.google.android.gms.maps.model.LatLng;
import com.ixvadex.barista.R;

import geometry.PolygonUtils;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/** A store, as the server sends it: its catalogue, its terms of delivery and its opening hours. */
public class ServiceObject extends ListItem {
    public String id;
    public String slug;
    public String label;
    public String name;
    public String serviceName;
    public String serviceTitle;
    public String serviceDescription;
    public String serviceProviderUid;
    public String serviceType;
    public String thirdPartyUid;
    public String imageUrl;
    public String backgroundImageUrl;
    public String specialNote;
    public String notesPromptText;
    public String defaultEtaText;
    public String deliveryFeeLabel;
    public String distanceLabel;
    public String discount;
    public String campaigndiscountLabel;
    public String currencySymbol;
    public String countryIso;
    public Currency currency;
    public List<MenuCategoryObject> categories;
    public List<MarketStoreSection> marketStoreSections;
    public List<PaymentOption> paymentOptions;
    public List<ServiceScheduleBean> schedule;
    public List<String> storeTags;
    public List<Double> tipOptions;
    public Map<String, MarketStoreTurf> turfs;
    public boolean hasDelivery;
    public boolean hasPickup;
    public boolean hasPricing;
    public boolean hasTimeSchedule;
    public boolean isTimeRequired;
    public boolean hasNotes;
    public boolean hasOnlinePayment;
    public boolean isClosed;
    public boolean showEta;
    public boolean isCourier;
    public boolean isStoreRatingEnabled;
    public boolean hideImages;
    public boolean isFavoriteStore;
    public boolean showRecommendations;
    public boolean sortItemsAlphabetically;
    /** How its products are shown: "list", or a grid. */
    public String viewType;
    public boolean showMinimumCharge;
    public double minimumCharge;
    public double minimumChargeFee;
    public double minimumTicketFreeDelivery;
    /** The products offered to wrap the order as a gift, by id, and their collection. */
    public List<String> giftWrapItems;
    public String giftWrapCollection;
    public double rating;
    /** Where the store is. */
    public double lat;
    public double lon;
    public int reviews;
    public Integer sortOrder;

    public ServiceObject() {
    }

    /** A store known only from an order: its name, id, kind and currency. */
    public ServiceObject(String label, String id, String serviceType, Currency currency) {
        this.label = label;
        this.id = id;
        this.serviceType = serviceType;
        this.currency = currency;
    }

    @Override
    public String getIdentifier() {
        return id;
    }

    @Override
    public String getItemLabel() {
        return label;
    }

    @Override
    public String getItemImageUrl() {
        return imageUrl;
    }

    @Override
    public Integer getItemSorting() {
        return sortOrder;
    }

    @Override
    public String getDiscount() {
        return discount;
    }

    public String getServiceDescription() {
        return serviceDescription;
    }

    public String getSpecialNote() {
        return specialNote;
    }

    public String getCampaigndiscountLabel() {
        return campaigndiscountLabel;
    }

    public List<String> getStoreTags() {
        return storeTags;
    }

    public List<ServiceScheduleBean> getSchedule() {
        return schedule;
    }

    public boolean getHasTimeSchedule() {
        return hasTimeSchedule;
    }

    public double getRating() {
        return rating;
    }

    public int getReviews() {
        return reviews;
    }

    public boolean isCourier() {
        return isCourier;
    }

    public boolean hasNotes() {
        return hasNotes;
    }

    public boolean hasOnlinePayment() {
        return hasOnlinePayment;
    }

    public boolean hasCategories() {
        return categories != null && !categories.isEmpty();
    }

    /**
     * The match ignores case, so "Vegan" finds "vegan". A null tag never matches, and with no tag
     * list the answer is false.
     */
    public boolean tagsContain(String tag) {
        if (storeTags == null) return false;
        for (String each : storeTags) {
            if (each.equalsIgnoreCase(tag)) return true;
        }
        return false;
    }

    /** A Calendar weekday as the schedule numbers it: Monday is 1 and Sunday 7. */
    public static int scheduleDay(int calendarDay) {
        // Shifts Calendar's Sunday-first numbering to Monday-first. SUNDAY (1) gives (1+5)%7+1 =
        // 7, MONDAY (2) gives 7%7+1 = 1, and SATURDAY (7) gives 12%7+1 = 6.
        return (calendarDay + 5) % 7 + 1;
    }

    /** The time of day of [now] as the schedule writes it ("09:05"). */
    private static String clock(Calendar now) {
        // The two-digit padding makes string order match time order, so "09:05" sorts before
        // "10:00". The fixed locale keeps the digits ASCII, so they compare with the schedule's
        // text.
        return String.format(java.util.Locale.US, "%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
    }

    /** The minimum-charge note shows while the subtotal is under the store's minimum. */
    public boolean showMinimumCharge(double subtotal) {
        // With minimumCharge 50, a subtotal of 30 shows the note and a subtotal of 50 does not.
        // Nothing shows while showMinimumCharge is false.
        return showMinimumCharge && subtotal < minimumCharge;
    }

    /** Closed now: the store says so, or none of today's opening hours holds the time. */
    public boolean isClosed1() {
        if (isClosed) return true;
        // A store with no schedule counts as open unless isClosed says otherwise.
        if (schedule == null || schedule.isEmpty()) return false;
        Calendar now = Calendar.getInstance();
        String time = clock(now);
        for (ServiceScheduleBean each : schedule) {
            // Each slot is half-open, so for 09:00 - 22:00 the store is open at 09:00 and closed
            // at 22:00. Slots lacking either time are skipped.
            if (each.isActive && each.dayOfWeek == scheduleDay(now.get(Calendar.DAY_OF_WEEK)) && each.timeOpenString != null
                    && each.getTimeClosedString() != null && time.compareTo(each.timeOpenString) >= 0
                    && time.compareTo(each.getTimeClosedString()) < 0) return false;
        }
        return true;
    }

    public String getEtaText(Context context) {
        // Never returns null, so the text can be set on a view directly.
        return defaultEtaText == null ? "" : defaultEtaText;
    }

    /** Today's opening hours ("09:00 - 22:00"), or "" when it does not open today. */
    public String getOpeningHours() {
        if (schedule == null) return "";
        int today = scheduleDay(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
        for (ServiceScheduleBean each : schedule) {
            // Returns only the first active slot found for today. A second slot on the same day is
            // never shown.
            if (each.isActive && each.dayOfWeek == today) return each.timeOpenString + " - " + each.getTimeClosedString();
        }
        return "";
    }

    public String getOpensHour(Context context) {
        String hours = getOpeningHours();
        // Shows the closed text only when no active slot exists today at all, whatever the current
        // time.
        return hours.isEmpty() ? context.getString(R.string.closed) : hours;
    }

    public String getOpeningTime(Context context) {
        return getOpeningTime(context, false);
    }

    /** When the store opens next ("Opens at 09:00"), with the day's name when [withDay]. */
    public String getOpeningTime(Context context, boolean withDay) {
        if (schedule == null) return "";
        Calendar now = Calendar.getInstance();
        String time = clock(now);
        // Scans eight days, today through the same weekday next week, so a store that opens only
        // on today's weekday at an earlier hour is still found a week ahead. The day index wraps
        // within 1..7: a Saturday (7) with ahead 1 gives (7-1+1)%7+1 = 1, Sunday.
        for (int ahead = 0; ahead < 8; ahead++) {
            int day = (now.get(Calendar.DAY_OF_WEEK) - 1 + ahead) % 7 + 1;
            for (ServiceScheduleBean each : schedule) {
                if (!each.isActive || each.dayOfWeek != scheduleDay(day) || each.timeOpenString == null) continue;
                // For today, only a slot opening after the current minute counts. At 10:00 a 09:00
                // opening is skipped and the search moves on.
                if (ahead == 0 && each.timeOpenString.compareTo(time) <= 0) continue;
                // getWeekdays is indexed by Calendar's day constants and named in the default
                // locale. The first matching slot in schedule order wins, which may not be the
                // earliest of that day.
                String when = withDay ? new DateFormatSymbols().getWeekdays()[day] + " " + each.timeOpenString : each.timeOpenString;
                return context.getString(R.string.opens_at, when);
            }
        }
        // Returns "" when there is no schedule or no active slot within the eight days.
        return "";
    }

    /** Whether a place lies in one of the store's delivery areas; a store without areas goes anywhere. */
    public boolean deliversTo(double lat, double lon) {
        // With no delivery areas every place is accepted.
        if (turfs == null || turfs.isEmpty()) return true;
        LatLng place = new LatLng(lat, lon);
        for (MarketStoreTurf turf : turfs.values()) {
            List<LatLng> outline = new ArrayList<>();
            for (com.dravirel.module.pojos.request.Coord point : turf.getPoints()) outline.add(new LatLng(point.getLat(), point.getLon()));
            // Each area's points become a fresh outline. The first area that PolygonUtils reports
            // as holding the place ends the search, so the map's order does not change the answer.
            if (PolygonUtils.isLocationInside(place, outline)) return true;
        }
        return false;
    }
}
