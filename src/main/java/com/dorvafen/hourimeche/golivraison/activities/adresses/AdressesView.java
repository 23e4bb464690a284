/*
 * Interface through which the presenter drives the address screen, adding list and map-mode calls
 * to the inherited progress and error methods.
 */
package com.dorvafen.hourimeche.golivraison.activities.adresses;

import com.dorvafen.hourimeche.golivraison.common.View;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

public interface AdressesView extends View {

    void setRecyclerView(final HashMap<String, LatLng> adresses);

    void hideMap();

    void showMapUpdate(String name, LatLng latLng);

}
