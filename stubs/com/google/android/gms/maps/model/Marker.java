// Stand-in for the Google Maps Marker: a marker kept by the stand-in GoogleMap until removed.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Marker {

    private final MarkerOptions options;
    private final Collection<Marker> layer;
    private Object tag;

    /** Made by GoogleMap.addMarker; layer is the map's list of markers, which remove() leaves. */
    public Marker(MarkerOptions options, Collection<Marker> layer) {
        this.options = options;
        this.layer = layer;
    }

    public void remove() {
        layer.remove(this);
    }

    /** The placeholder map draws no info windows. */
    public void showInfoWindow() {
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
