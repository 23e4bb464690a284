/*
 * Lists users who can deliver an order, showing each one's picture, phone, name, delivery rating
 * and distance from the restaurant. Tapping a card's button writes a partial Order through
 * FireBaseHelper, marking the order as waiting for that user's response. It then opens a
 * CountdownDialog for the same order. The list can be swapped with setUsers and filtered through a
 * UserCustomFilter that is built on first use.
 */
package com.dorvafen.hourimeche.golivraison.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvafen.hourimeche.golivraison.R;
import com.dorvafen.hourimeche.golivraison.dialogs.CountdownDialog;
import com.dorvafen.hourimeche.golivraison.helper.FireBaseHelper;
import com.dorvafen.hourimeche.golivraison.helper.TimeAndPlaceHelper;
import com.dorvafen.hourimeche.golivraison.model.Order;
import com.dorvafen.hourimeche.golivraison.model.User;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;
import java.util.Locale;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class AvailableDMAdapter extends RecyclerView.Adapter<AvailableDMAdapter.viewHolder> {

    private List<User> users;
    private Context context;
    private LatLng restaurantLatLng;
    private String orderId;
    private UserCustomFilter filter;
    private FireBaseHelper fireBaseHelper;

    public AvailableDMAdapter(List<User> users, Context context, LatLng restaurantLatLng, String orderId) {
        this.users = users;
        this.context = context;
        this.restaurantLatLng = restaurantLatLng;
        this.orderId = orderId;
        // One helper, made here, serves every button tap.
        fireBaseHelper = new FireBaseHelper(context);
    }

    public void setUsers(List<User> users) {
        // Only the reference is replaced; nothing here notifies the RecyclerView, and a filter
        // already built keeps the list it was given.
        this.users = users;
    }

    @NonNull
    @Override
    public AvailableDMAdapter.viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_availabel_dm, parent, false);
        return new AvailableDMAdapter.viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AvailableDMAdapter.viewHolder viewHolder, int position) {
        Glide.with(context).load(users.get(position).getPictureUrl()).into(viewHolder.userPicture);
        viewHolder.userPhone.setText(users.get(position).getPhone());
        viewHolder.userName.setText(users.get(position).getName());

        LatLng userLatLng = new LatLng(users.get(position).getUserLat(), users.get(position).getUserLng());
        // The helper's result is divided by 1000 and printed with two decimals in the default
        // locale. So 1234.0 gives "1.23 Km", or "1,23 Km" where the comma is the decimal
        // separator.
        double distance = TimeAndPlaceHelper.distance(restaurantLatLng, userLatLng) / 1000.0;
        viewHolder.userDistance.setText(String.format(Locale.getDefault(), "%.2f Km", distance));
        // The rating must be non-null, since floatValue is called on it.
        viewHolder.userRating.setRating(users.get(position).getDeliveryRating().floatValue());

        viewHolder.userDemander.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the id, date, status and delivery man id are set; updateOrder receives this
                // partial order.
                Order orderUpdateEtat = new Order();
                orderUpdateEtat.setId(orderId);
                orderUpdateEtat.setDate(TimeAndPlaceHelper.now());
                orderUpdateEtat.setOrderStatus(Order.Etat.WAITING_FOR_DM_RESPONSE);
                // The position is read at tap time rather than at bind time, so the user matches
                // the holder's current place in the list.
                orderUpdateEtat.setDeliveryMenId(users.get(viewHolder.getAdapterPosition()).getId());
                fireBaseHelper.updateOrder(orderUpdateEtat);
                CountdownDialog countdownDialog = new CountdownDialog(context, orderId, users.get(viewHolder.getAdapterPosition()).getName());
                countdownDialog.show();
            }
        });
    }

    public Filter getFilter() {
        // Built once, with the list held at that moment; later calls return the same filter.
        if (filter == null)
            filter = new UserCustomFilter(users, this);
        return filter;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    class viewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textView)
        TextView userPhone;

        @BindView(R.id.textView2)
        TextView userName;

        @BindView(R.id.txtDistance)
        TextView userDistance;

        @BindView(R.id.imageView)
        ImageView userPicture;

        @BindView(R.id.button)
        Button userDemander;

        @BindView(R.id.rating)
        MaterialRatingBar userRating;

        viewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
