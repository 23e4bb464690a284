/*
 * Screen contract for the users list: the common View methods plus one to display the fetched
 * users.
 */
package com.dorvafen.hourimeche.golivraison.activities.users;

import com.dorvafen.hourimeche.golivraison.common.View;
import com.dorvafen.hourimeche.golivraison.model.User;

import java.util.List;

public interface UsersView extends View {

    void setRecyclerView(List<User> users);

}
