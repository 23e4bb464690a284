// Stand-in for the Google Maps Marker: a marker kept by the stand-in GoogleMap until removed.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Marker {

    private final MarkerOptions options;
    private final Collection<Marker> layer;
    private boolean infoWindowShown;
    private Object tag;

    /** Made by GoogleMap.addMarker; layer is the map's list of markers, which remove() leaves. */
    public Marker(MarkerOptions options, Collection<Marker> layer) {
        this.options = options;
        this.layer = layer;
    }

    public void remove() {
        layer.remove(this);
        infoWindowShown = false;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
