/*
 * Static helpers with no state. The distance and night checks work on LatLng, the date helpers
 * share the French-locale patterns, and leftTime measures against RESPONSE_WINDOW_MS.
 */
package com.dorvafen.hourimeche.golivraison.helper;

import com.google.android.gms.maps.model.LatLng;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time and place arithmetic: distances, day and night, dates as text, the delivery man's response
 * window and notification ids.
 */
public class TimeAndPlaceHelper {

    /**
     * How long a delivery man has to accept or refuse an order, counted from the order's date.
     */
    public static final long RESPONSE_WINDOW_MS = 60 * 1000;

    /**
     * Dates as text, with time: also the form of the "date" of the delivery data message.
     */
    public static final String DATE_TIME_FORMAT = "dd/MM/yyyy HH:mm:ss";

    /**
     * Date-only pattern, used by getStringFromDate without time.
     */
    private static final String DATE_FORMAT = "dd/MM/yyyy";

    /**
     * Mean Earth radius, in metres.
     */
    private static final double EARTH_RADIUS_M = 6371000;

    /**
     * Great-circle (haversine) distance in metres.
     */
    public static double distance(LatLng from, LatLng to) {
        double dLat = Math.toRadians(to.latitude - from.latitude);
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(from.latitude))
                * Math.cos(Math.toRadians(to.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        // One degree of latitude gives 2 * 6371000 * π/360 ≈ 111195 m.
        return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(a));
    }

    /**
     * True when the sun is down at that place now. Sunrise and sunset come from the sunrise
     * equation (Julian days, sun 0.83° below the horizon) for the solar noon nearest to now. Polar
     * night counts as night, midnight sun as day.
     */
    public static boolean isNight(LatLng position) {
        // Current Julian date: days since the Unix epoch plus the epoch's Julian date.
        double now = System.currentTimeMillis() / 86400000.0 + 2440587.5;
        // Days from the J2000 epoch to the nearest local solar noon, with east longitudes
        // positive.
        double noon = Math.round(now - 2451545.0 + position.longitude / 360) - position.longitude / 360;
        // The sun's mean anomaly; the next two lines add the equation of centre and then derive
        // the ecliptic longitude.
        double m = Math.toRadians((357.5291 + 0.98560028 * noon) % 360);
        double c = 1.9148 * Math.sin(m) + 0.02 * Math.sin(2 * m) + 0.0003 * Math.sin(3 * m);
        double lambda = Math.toRadians((Math.toDegrees(m) + c + 180 + 102.9372) % 360);
        // Julian date of that solar noon.
        double transit = 2451545.0 + noon + 0.0053 * Math.sin(m) - 0.0069 * Math.sin(2 * lambda);
        double declination = Math.asin(Math.sin(lambda) * Math.sin(Math.toRadians(23.44)));
        double latitude = Math.toRadians(position.latitude);
        // Cosine of the hour angle at sunrise and sunset; outside [-1, 1] the sun never crosses
        // that altitude on this day.
        double cosHourAngle = (Math.sin(Math.toRadians(-0.83)) - Math.sin(latitude) * Math.sin(declination))
                / (Math.cos(latitude) * Math.cos(declination));
        if (cosHourAngle > 1)
            return true;
        if (cosHourAngle < -1)
            return false;
        // Half the daylight span as a fraction of a day; for example, an hour angle of 90° gives
        // 0.25, which is 6 hours on each side of noon.
        double halfDay = Math.toDegrees(Math.acos(cosHourAngle)) / 360;
        return now < transit - halfDay || now > transit + halfDay;
    }

    public static Date now() {
        return new Date();
    }

    /**
     * dd/MM/yyyy HH:mm:ss with the time, dd/MM/yyyy without.
     */
    public static String getStringFromDate(Date date, boolean withTime) {
        // A new SimpleDateFormat is made on each call, since that class is not thread-safe.
        return new SimpleDateFormat(withTime ? DATE_TIME_FORMAT : DATE_FORMAT, Locale.FRANCE).format(date);
    }

    /**
     * Milliseconds left of the response window that starts at date; negative once it is over.
     */
    public static long leftTime(Date date) {
        // For an order dated 20 s ago, 60000 - 20000 leaves 40000 ms.
        return date.getTime() + RESPONSE_WINDOW_MS - System.currentTimeMillis();
    }

    /**
     * Same, for a date written as getStringFromDate(date, true) writes it. Text that is not such a
     * date counts as a window already over.
     */
    public static long leftTime(String date) {
        try {
            return leftTime(new SimpleDateFormat(DATE_TIME_FORMAT, Locale.FRANCE).parse(date));
        } catch (ParseException e) {
            // -1 is negative, so callers read it as an expired window.
            return -1;
        }
    }

    /**
     * A notification id made from an order id: the characters folded into a non-negative int, so
     * the same order always gets the same id.
     */
    public static Integer lettersToNumbers(String letters) {
        int number = 0;
        // Same fold as String.hashCode: for "ab", 31 * 97 + 98 = 3105.
        for (int i = 0; i < letters.length(); i++)
            number = 31 * number + letters.charAt(i);
        // Clears the sign bit, so an overflowed -1 becomes 2147483647.
        return number & Integer.MAX_VALUE;
    }
}
