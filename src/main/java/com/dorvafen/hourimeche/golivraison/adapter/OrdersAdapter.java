/*
 * Lists orders as cards showing the restaurant logo, a person's name, the date and a background
 * colour for the order status. Tapping a card opens OrderActivity for that order. The isClient
 * flag from the constructor decides which name is shown and is passed on to OrderActivity. Views
 * come from the holder, which ButterKnife binds when onCreateViewHolder builds it.
 */
package com.dorvafen.hourimeche.golivraison.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.dorvafen.hourimeche.golivraison.activities.order.OrderActivity;
import com.dorvafen.hourimeche.golivraison.helper.TimeAndPlaceHelper;
import com.dorvafen.hourimeche.golivraison.model.Order;
import com.bumptech.glide.Glide;

import java.util.List;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.viewHolder> {

    private List<Order> orders;
    /**
     * Used to load images, resolve colour resources and start OrderActivity.
     */
    private Context context;
    private boolean isClient;

    public OrdersAdapter(Context context, List<Order> orders, boolean isClient) {

        this.orders = orders;
        this.context = context;
        this.isClient = isClient;

    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_order, parent, false);

        return new viewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull final viewHolder holder, int position) {

        // Glide loads the logo asynchronously into the row's ImageView and replaces any earlier
        // request on that view when the row is recycled.
        Glide.with(context)
                .load(orders.get(position).getRestaurantLogo())
                .into(holder.restaurantPicture);

        // A client sees the delivery man's name, and everyone else sees the client's name.
        if (isClient) {

            holder.userName.setText(orders.get(position).getDeliveryMenName());

        } else {

           holder.userName.setText(orders.get(position).getClientName());

        }

        holder.orderDate.setText(TimeAndPlaceHelper.getStringFromDate(orders.get(position).getDate(), true));

        // Four statuses pick a colour. Any other status falls to default and sets no colour, so
        // the card keeps the background it already had.
        switch (orders.get(position).getOrderStatus()) {

            case SEARCHING_DM: holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.red));
                break;
            case WAITING_FOR_DM_RESPONSE: holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.orange));
                break;
            case WAITING_FOR_ORDER: holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.yellow));
                break;
            case DELIVERED: holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.green));
                break;
            default:
                break;

        }

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is read at click time with getAdapterPosition, so the intent
                // carries the id of the order now in this row.
                Intent intent = new Intent(context, OrderActivity.class);

                intent.putExtra("orderId", orders.get(holder.getAdapterPosition()).getId());
                intent.putExtra("hideIt", true);
                // Extras are matched by exact key, so the receiving activity must use "orderId",
                // "hideIt" and "isCLient" spelled as here.
                intent.putExtra("isCLient", isClient);

                context.startActivity(intent);


            }
        });

    }

    @Override
    public int getItemCount() {

        return orders.size();

    }

    /**
     * Row views, assigned by the generated binding class.
     */
    class viewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.imageView) ImageView restaurantPicture;
        @BindView(R.id.textView) TextView userName;
        @BindView(R.id.txtDistance) TextView orderDate;
        @BindView(R.id.card) CardView cardView;

        viewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }

    }

}
