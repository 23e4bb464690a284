/*
 * Connects the address screen to FireBaseHelper. getAdresses fetches the map of address names to
 * positions asynchronously and passes it to the view. addAdresse validates, then stores a new
 * entry using the position last given to setLatLng. The activity must call setLatLng, which it
 * does on every pin placement, before addAdresse can succeed. Saving hides the map and then
 * fetches the list again, so the screen returns to list mode.
 */
package com.dorvafen.hourimeche.golivraison.activities.adresses;

import android.content.Context;

import com.dorvafen.hourimeche.golivraison.helper.CustomCallback;
import com.dorvafen.hourimeche.golivraison.helper.FireBaseHelper;
import com.dorvafen.hourimeche.golivraison.helper.PreferencesHelper;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

public class AdressesPresenter {

    private Context context;
    private FireBaseHelper fireBaseHelper;
    private AdressesView view;
    private PreferencesHelper preferencesHelper;
    /**
     * Stays null until the first setLatLng and is never reset afterwards, so it keeps the last
     * chosen point between saves.
     */
    private LatLng position = null;


    public AdressesPresenter(Context context, AdressesView view) {
        this.context = context;
        this.view = view;
        this.fireBaseHelper = new FireBaseHelper(context);
        this.preferencesHelper = new PreferencesHelper(context);
    }


    public void getAdresses () {
        // The dialog is hidden on both callbacks, on success before the list is set.
        view.showProgressDialog();
        fireBaseHelper.getAdresses(new CustomCallback<HashMap<String, LatLng>, String>() {
            @Override
            public void onSuccess(HashMap<String, LatLng> result) {
                view.hideProgressDialog();
                view.setRecyclerView(result);
            }

            @Override
            public void onError(String error) {
                view.showErrorToasty(error);
                view.hideProgressDialog();
            }
        });
    }


    public void setLatLng (LatLng latLng) {
        position = latLng;
    }

    /**
     * A null position, then an empty name, shows an error. Otherwise the address is saved with the
     * current position, the map closes and the list reloads.
     */
    public void addAdresse (String name) {
        if (position == null) view.showErrorToasty("Veuillez selectionner un lieu");
        else if (name.isEmpty()) view.showErrorToasty("Veuillez entrer un nom");
        else {
            // The reload is started right after the write call and does not wait for any result
            // from it.
            fireBaseHelper.addAddress(name, position);
            view.hideMap();
            getAdresses();
        }
    }


}
