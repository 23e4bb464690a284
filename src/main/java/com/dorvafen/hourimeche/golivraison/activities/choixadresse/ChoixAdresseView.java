/*
 * Contract between the address screen and its presenter: show the name-to-position map, forward a
 * chosen position, and open validation with the restaurant and order id.
 */
package com.dorvafen.hourimeche.golivraison.activities.choixadresse;

import com.dorvafen.hourimeche.golivraison.common.View;
import com.dorvafen.hourimeche.golivraison.model.Restaurant;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

public interface ChoixAdresseView extends View {
    void setRecyclerView(HashMap<String, LatLng> data);
    void setLatLng(LatLng adresse);
    void goToValidation(Restaurant restaurant , String id);
}
