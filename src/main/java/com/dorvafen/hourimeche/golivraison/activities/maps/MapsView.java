/*
 * Lists the screen operations a map presenter drives: markers, the restaurant list, the camera,
 * the name dialog, the wait layouts and messages.
 */
package com.dorvafen.hourimeche.golivraison.activities.maps;

import com.dorvafen.hourimeche.golivraison.common.View;
import com.dorvafen.hourimeche.golivraison.model.Restaurant;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface MapsView extends View {

    void init();

    /**
     * MapsPresenter calls this only after setting the restaurant's logo bitmap, sometimes from a
     * Glide callback.
     */
    void addMarker(Restaurant restaurant);

    void setRecyclerView(List<Restaurant> restaurants);

    void animateCamera(LatLng position);

    void showMaterialDialog();

    void hideMaterialDialog();

    void setUserInfos();

    void showWelcomeLayout();

    void hideWelcomeLayout();

    void hideMap();

    void showMap();

    void showSnackbar(String message);
}
