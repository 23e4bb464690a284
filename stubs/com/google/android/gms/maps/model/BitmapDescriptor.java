// Stand-in for the Google Maps BitmapDescriptor: the image of a marker, either a bitmap or the
// default pin in a hue.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    /**
     * Both values can be read back through the getters here; the library's descriptor exposes
     * neither its image nor its hue.
     */
    private final Bitmap bitmap;
    private final float hue;

    BitmapDescriptor(Bitmap bitmap, float hue) {
        this.bitmap = bitmap;
        this.hue = hue;
    }

    /** The bitmap given to fromBitmap, or null for a default pin. */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /** The hue of a default pin in degrees (0..360); NaN for a bitmap. */
    public float getHue() {
        return hue;
    }
}
