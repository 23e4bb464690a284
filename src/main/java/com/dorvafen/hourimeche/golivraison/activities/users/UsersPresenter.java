/*
 * Loads the user list for the users screen. getUsers shows the progress dialog, then asks the
 * Firebase helper for users; the callback either hands the list to the view's recycler view or
 * shows the error text, and hides the dialog in both cases.
 */
package com.dorvafen.hourimeche.golivraison.activities.users;

import android.content.Context;

import com.dorvafen.hourimeche.golivraison.helper.CustomCallback;
import com.dorvafen.hourimeche.golivraison.helper.FireBaseHelper;
import com.dorvafen.hourimeche.golivraison.helper.PreferencesHelper;
import com.dorvafen.hourimeche.golivraison.model.User;

import java.util.ArrayList;
import java.util.List;

public class UsersPresenter {

    private Context context;

    private FireBaseHelper fireBaseHelper;
    private PreferencesHelper preferencesHelper;

    private UsersView view;

    /**
     * Created empty and not written by the shown methods; the view receives the list from the
     * callback.
     */
    private List<User> users;

    public UsersPresenter(Context context, UsersView view) {
        this.context = context;
        this.view = view;

        this.fireBaseHelper = new FireBaseHelper(context);
        this.preferencesHelper = new PreferencesHelper(context);

        this.users = new ArrayList<>();
    }

    public void getUsers() {

        CustomCallback callback = new CustomCallback<List<User>, String>() {
            @Override
            public void onSuccess(List<User> entities) {

                view.setRecyclerView(entities);
                view.hideProgressDialog();
            }

            @Override
            public void onError(String error) {

                view.showErrorToasty(error);
                view.hideProgressDialog();
            }
        };

        // The dialog is shown before the request starts, so even a reply delivered at once hides
        // it rather than being followed by a show.
        view.showProgressDialog();
        fireBaseHelper.getUsers(callback);
    }

}
