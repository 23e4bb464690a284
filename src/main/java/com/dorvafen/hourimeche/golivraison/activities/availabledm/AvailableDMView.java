/*
 * Extends the common View with one call that receives the user list, the restaurant position and
 * the order id for display.
 */
package com.dorvafen.hourimeche.golivraison.activities.availabledm;

import com.dorvafen.hourimeche.golivraison.common.View;
import com.dorvafen.hourimeche.golivraison.model.User;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface AvailableDMView extends View {
    void setRecyclerView(List<User> data , LatLng latLng , String orderId);
}
