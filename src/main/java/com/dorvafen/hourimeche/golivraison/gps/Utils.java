/*
 * Stateless helper. decodePoly keeps running latitude and longitude totals and appends one LatLng
 * for each decoded pair.
 */
package com.dorvafen.hourimeche.golivraison.gps;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Decodes the encoded polyline format of the directions answers.
 */
public class Utils {

    /**
     * Each coordinate is the difference from the previous one, in 1e-5 degrees, zig-zag signed
     * and written as 5-bit chunks offset by 63 (the 0x20 bit marks a following chunk). For
     * example "_p~iF~ps|U_ulLnnqC" gives (38.5, -120.2) then (40.7, -120.95).
     */
    public List<LatLng> decodePoly(String encoded) {
        List<LatLng> points = new ArrayList<>();
        int index = 0;
        int lat = 0;
        int lng = 0;
        // An empty string gives an empty list.
        while (index < encoded.length()) {
            int[] delta = new int[2];
            for (int k = 0; k < 2; k++) {
                int result = 0;
                int shift = 0;
                int b;
                do {
                    // Input that ends in the middle of a value makes charAt throw
                    // StringIndexOutOfBoundsException.
                    b = encoded.charAt(index++) - 63;
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                // Zig-zag back to signed: odd results are negative, so 3 becomes ~1 = -2 and 4
                // becomes 2.
                delta[k] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            lat += delta[0];
            lng += delta[1];
            // Integer units divided by 1E5 give degrees; for example, 3850000 gives 38.5.
            points.add(new LatLng(lat / 1E5, lng / 1E5));
        }
        return points;
    }
}
