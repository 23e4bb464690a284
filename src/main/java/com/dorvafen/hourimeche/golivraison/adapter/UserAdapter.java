/*
 * Lists users as cards with a picture, phone and name, where tapping a card opens that user's
 * account screen. A UserCustomFilter can swap the shown list through setUsers. The filter keeps
 * the list it was created with as its source, so clearing the search brings every user back.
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
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvafen.hourimeche.golivraison.R;
import com.dorvafen.hourimeche.golivraison.activities.account.AccountActivity;
import com.dorvafen.hourimeche.golivraison.helper.FireBaseHelper;
import com.dorvafen.hourimeche.golivraison.model.User;
import com.bumptech.glide.Glide;

import java.util.List;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.viewHolder> {
    private List<User> users;
    private Context context;
    private UserCustomFilter filter;
    private FireBaseHelper fireBaseHelper;

    public UserAdapter(List<User> users, Context context) {
        this.users = users;
        this.context = context;
        fireBaseHelper = new FireBaseHelper(context);
    }

    /**
     * Only replaces the reference; the caller must call notifyDataSetChanged, as the filter does
     * in publishResults.
     */
    public void setUsers(List<User> users) {
        this.users = users;
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_user, parent, false);
        return new viewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final viewHolder viewHolder, int position) {

        // Glide loads the picture URL into the recycled ImageView on every bind.
        Glide.with(context).load(users.get(position).getPictureUrl()).into(viewHolder.userPicture);
        viewHolder.userPhone.setText(users.get(position).getPhone());
        viewHolder.userName.setText(users.get(position).getName());

        // A new listener replaces the old one on each bind. It reads the position at click time
        // with getAdapterPosition, so the id matches the row's current item even after the list
        // was filtered.
        viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(context, AccountActivity.class);
                // AccountActivity receives the user's id under the extra "userId".
                intent.putExtra("userId", users.get(viewHolder.getAdapterPosition()).getId());
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * Created once, on first call, holding the list assigned at that moment. Later setUsers calls
     * from filtering do not change what it searches.
     */
    public Filter getFilter() {
        if (filter == null) {
            filter = new UserCustomFilter(users, this);
        }

        return filter;
    }

    class viewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textView)
        TextView userPhone;
        @BindView(R.id.txtDistance)
        TextView userName;
        @BindView(R.id.imageView)
        ImageView userPicture;

        @BindView(R.id.card)
        CardView cardView;




        viewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
