// Stand-in for the Google Maps Polyline: a line kept by the stand-in GoogleMap until removed.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Polyline {

    private final PolylineOptions options;
    private final Collection<Polyline> layer;

    /** Made by GoogleMap.addPolyline; layer is the map's list of lines, which remove() leaves. */
    public Polyline(PolylineOptions options, Collection<Polyline> layer) {
        this.options = options;
        this.layer = layer;
    }

    public void remove() {
        layer.remove(this);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(options.points);
    }

    public int getColor() {
        return options.color;
    }

    public float getWidth() {
        return options.width;
    }
}
