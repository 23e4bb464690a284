/*
 * Checks helper rules with no screen involved. Covered are distance in metres, the one-minute
 * response window and date strings, polyline decoding, merging a partial user into preferences,
 * and the two role checks driven by the signed-in phone number.
 */
package com.dorvafen.hourimeche.golivraison;

import com.dorvafen.hourimeche.golivraison.gps.Utils;
import com.dorvafen.hourimeche.golivraison.helper.FireBaseHelper;
import com.dorvafen.hourimeche.golivraison.helper.PreferencesHelper;
import com.dorvafen.hourimeche.golivraison.helper.TimeAndPlaceHelper;
import com.dorvafen.hourimeche.golivraison.model.User;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class RulesTest extends AppTest {

    @Test
    public void distanceIsInMetres() {
        // One degree along a meridian or the equator is about 111195 m with 1 m tolerance,
        // consistent with an earth radius of 6371 km: 6371000·π/180 ≈ 111194.9.
        assertEquals(111195, TimeAndPlaceHelper.distance(new LatLng(0, 0), new LatLng(1, 0)), 1);
        assertEquals(111195, TimeAndPlaceHelper.distance(new LatLng(0, 10), new LatLng(0, 11)), 1);
        // Identical points must give exactly zero, with no tolerance.
        assertEquals(0, TimeAndPlaceHelper.distance(new LatLng(33.5, -7.6), new LatLng(33.5, -7.6)), 0);
    }

    @Test
    public void responseWindowLastsAMinuteFromTheDate() {
        long now = System.currentTimeMillis();
        assertEquals(60000, TimeAndPlaceHelper.RESPONSE_WINDOW_MS);
        // A date of now leaves the full 60000 ms within 1 s; one 61 s old is already negative.
        assertEquals(60000, TimeAndPlaceHelper.leftTime(new Date(now)), 1000);
        assertTrue(TimeAndPlaceHelper.leftTime(new Date(now - 61000)) < 0);

        Calendar c = Calendar.getInstance();
        // Calendar months are zero-based constants. The milliseconds left over from getInstance
        // are not shown in the formatted string.
        c.set(2024, Calendar.MARCH, 5, 14, 7, 9);
        assertEquals("05/03/2024 14:07:09", TimeAndPlaceHelper.getStringFromDate(c.getTime(), true));
        assertEquals("05/03/2024", TimeAndPlaceHelper.getStringFromDate(c.getTime(), false));
        String sent = TimeAndPlaceHelper.getStringFromDate(new Date(now - 30000), true);
        // The string drops milliseconds, so the tolerance is 1500 ms rather than exact: about
        // 30000 ms left for a message sent 30 s ago.
        assertEquals(30000, TimeAndPlaceHelper.leftTime(sent), 1500);
        assertTrue(TimeAndPlaceHelper.leftTime(TimeAndPlaceHelper.getStringFromDate(new Date(now - 62000), true)) < 0);
        // An unparsable string yields a negative value, the same as an expired window.
        assertTrue(TimeAndPlaceHelper.leftTime("pas une date") < 0);
    }

    @Test
    public void decodePolyGivesThePoints() {
        // Every decoded latitude and longitude must match the expected table within 1e-9.
        List<LatLng> points = new Utils().decodePoly("_p~iF~ps|U_ulLnnqC_mqNvxq`@");
        double[][] expected = {{38.5, -120.2}, {40.7, -120.95}, {43.252, -126.453}};
        assertEquals(3, points.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(expected[i][0], points.get(i).latitude, 1e-9);
            assertEquals(expected[i][1], points.get(i).longitude, 1e-9);
        }
    }

    @Test
    public void aPartialUserIsMergedIntoTheStoredOne() {
        PreferencesHelper preferences = new PreferencesHelper(RuntimeEnvironment.getApplication());
        // A full user is stored first. The partial one carries only id, latitude and availability.
        preferences.setUser(user("u1", "Sara", "+212677777777"));
        User fix = new User();
        fix.setId("u1");
        fix.setUserLat(34.0);
        fix.setAvailable(true);
        preferences.setUser(fix);
        // After the merge, name, phone and the first longitude (-7.5898) survive, while latitude
        // and availability take the new values.
        User stored = preferences.getUser();
        assertEquals("Sara", stored.getName());
        assertEquals("+212677777777", stored.getPhone());
        assertEquals(34.0, stored.getUserLat(), 0);
        assertEquals(-7.5898, stored.getUserLng(), 0);
        assertTrue(stored.getAvailable());
        preferences.resetUserInfos();
        // After reset, getUser still returns an object, but its fields are null.
        assertEquals(null, preferences.getUser().getName());
    }

    @Test
    public void adminAndAyoubAreTheirNumbersOnly() {
        // Created before any sign-in; each call must reflect whoever is signed in at that moment.
        // The first number makes only isAdmin true, the second only isAyoub, and another number or
        // sign-out makes neither true.
        FireBaseHelper helper = new FireBaseHelper(RuntimeEnvironment.getApplication());
        assertFalse(helper.isAdmin() || helper.isAyoub());
        signIn("+212600000001");
        assertTrue(helper.isAdmin());
        assertFalse(helper.isAyoub());
        signIn("+212600000002");
        assertFalse(helper.isAdmin());
        assertTrue(helper.isAyoub());
        signIn("+212688888888");
        assertFalse(helper.isAdmin() || helper.isAyoub());
        FirebaseAuth.getInstance().signOut();
        assertFalse(helper.isAdmin() || helper.isAyoub());
    }
}
