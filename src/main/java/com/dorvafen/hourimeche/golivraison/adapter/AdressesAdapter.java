/*
 * Shows a map of address names to coordinates as a list of cards, one per key. A row's position
 * indexes the key set, which is turned into an array on every bind, so rows follow HashMap
 * iteration order. Tapping the garbage icon deletes the address through FireBaseHelper and from
 * the local map, then refreshes the rows. Tapping the card hands the name and its coordinates to
 * the hosting AdressesView.
 */
package com.dorvafen.hourimeche.golivraison.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvafen.hourimeche.golivraison.R;
import com.dorvafen.hourimeche.golivraison.activities.adresses.AdressesView;
import com.dorvafen.hourimeche.golivraison.helper.FireBaseHelper;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

public class AdressesAdapter extends RecyclerView.Adapter<AdressesAdapter.viewHolder> {

    private HashMap<String, LatLng> adresses;
    private Context context;
    private AdressesView adressesView;

    public AdressesAdapter(HashMap<String, LatLng> adresses, Context context) {
        this.adresses = adresses;
        this.context = context;
        // The context must implement AdressesView, or construction throws ClassCastException.
        this.adressesView = (AdressesView) context;
    }

    @NonNull
    @Override
    public AdressesAdapter.viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_adress, parent, false);
        return new AdressesAdapter.viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AdressesAdapter.viewHolder viewHolder, int position) {
        final String addressName = (String) adresses.keySet().toArray()[position];

        viewHolder.addressName.setText(addressName);
        viewHolder.addressGarbage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new FireBaseHelper(context).removeAddress(addressName);
                // The position is read at tap time because earlier removals may have moved this
                // holder since it was bound.
                removeItem(viewHolder.getAdapterPosition(), addressName);
            }
        });

        viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coordinates are looked up by name at tap time, from the same map the
                // deletions edit.
                adressesView.showMapUpdate(addressName, adresses.get(addressName));
            }
        });

    }

    private void removeItem(int position, String addressId) {
        adresses.remove(addressId);
        notifyItemRemoved(position);
        // Rows from position onward are rebound so their captured names match the new key order.
        // For example, with three addresses, deleting row 0 leaves size 2 and rebinds rows 0 and
        // 1.
        notifyItemRangeChanged(position, adresses.size());
    }


    @Override
    public int getItemCount() {
        return adresses.size();
    }

    class viewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.address_name)
        TextView addressName;

        @BindView(R.id.address_garbage)
        ImageView addressGarbage;

        @BindView(R.id.card)
        CardView cardView;

        viewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
