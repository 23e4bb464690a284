/*
 * Lists address names from a name-to-coordinates map so the user can pick one, keeping one card
 * highlighted at most. A row's position indexes the key set, which is turned into an array on
 * every bind. Tapping a card turns the previous card white and the tapped one yellow. It records
 * the name in chosen and sends the coordinates to the hosting ChoixAdresseView.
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
import com.dorvafen.hourimeche.golivraison.activities.choixadresse.ChoixAdresseView;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

public class ChoixAdresseAdapter extends RecyclerView.Adapter<ChoixAdresseAdapter.viewHolder> {

    private HashMap<String, LatLng> adresses;
    private Context context;
    /**
     * The card highlighted by the last tap, kept so the next tap can turn it white again; null
     * before any tap.
     */
    private CardView cardView;
    /** The address of the last tap, null until then. */
    private String chosen;
    private ChoixAdresseView choixAdresseView;

    public ChoixAdresseAdapter(HashMap<String, LatLng> adresses, Context context) {
        this.adresses = adresses;
        this.context = context;
        // The context must implement ChoixAdresseView, or construction throws ClassCastException.
        this.choixAdresseView = (ChoixAdresseView) context;
    }

    @NonNull
    @Override
    public ChoixAdresseAdapter.viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_adress, parent, false);
        return new ChoixAdresseAdapter.viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ChoixAdresseAdapter.viewHolder viewHolder, int position) {
        final String addressName = (String) adresses.keySet().toArray()[position];
        final LatLng latLng = adresses.get(addressName);

        viewHolder.addressName.setText(addressName);
        // A recycled card is highlighted only if it now shows the chosen address.
        viewHolder.cardView.setBackgroundColor(context.getResources().getColor(addressName.equals(chosen) ? R.color.yellow : R.color.white));

        viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cardView != null)
                    cardView.setBackgroundColor(context.getResources().getColor(R.color.white));
                viewHolder.cardView.setBackgroundColor(context.getResources().getColor(R.color.yellow));
                cardView = viewHolder.cardView;
                // Recording the name lets later binds recolour rows by name, whichever card object
                // shows them.
                chosen = addressName;
                // latLng was looked up at bind time, so the tap sends the coordinates the map held
                // then.
                choixAdresseView.setLatLng(latLng);
            }
        });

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
            // The garbage icon is hidden in every holder, so rows here show only the name.
            addressGarbage.setVisibility(View.GONE);
        }
    }
}
