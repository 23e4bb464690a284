/*
 * Callbacks that PathPresenter uses to drive the map screen: markers, the route line, the camera,
 * a snackbar and setup.
 */
package com.dorvafen.hourimeche.golivraison.activities.path;

import com.dorvafen.hourimeche.golivraison.common.View;
import com.dorvafen.hourimeche.golivraison.gps.models.Example;
import com.dorvafen.hourimeche.golivraison.model.Path;
import com.google.android.gms.maps.model.LatLng;

import retrofit2.Response;

public interface PathView extends View {

    void showSnackbar(String message);

    void animateCamera(LatLng latLng);

    void init(boolean isDeliveryMen);

    /**
     * Receives the raw directions response; isDeliveryPath is true for the restaurant-to-client
     * route.
     */
    void drawLine(Response<Example> response, boolean isDeliveryPath);

    void setUserInfos();

    void addMarker(Path path);

    void addDeliveryMenMarker(Path path);
}
