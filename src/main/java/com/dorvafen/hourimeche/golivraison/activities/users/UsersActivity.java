/*
 * Lists every user. presenter.getUsers ends in setRecyclerView, which builds a UserAdapter and
 * keeps it so that a SearchView added to the toolbar can filter it as the query changes. Drawer
 * clicks, the user header and Back go through the injected NavMenu, and this screen's entry
 * R.id.iii is disabled. NavMenu and the presenter come from a component built on the app component
 * with this activity as context and view.
 */
package com.dorvafen.hourimeche.golivraison.activities.users;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvafen.hourimeche.golivraison.R;
import com.dorvafen.hourimeche.golivraison.adapter.UserAdapter;
import com.dorvafen.hourimeche.golivraison.common.BaseActivity;
import com.dorvafen.hourimeche.golivraison.common.NavMenu;
import com.dorvafen.hourimeche.golivraison.di.component.AppComponent;
import com.dorvafen.hourimeche.golivraison.di.component.DaggerUsersComponent;
import com.dorvafen.hourimeche.golivraison.di.module.ContextModule;
import com.dorvafen.hourimeche.golivraison.di.module.UsersModule;
import com.dorvafen.hourimeche.golivraison.model.User;

import java.util.List;

import javax.inject.Inject;

/**
 * Lists every user, with a search field in the toolbar that filters them by name or phone. A tap
 * opens that user's account.
 */
public class UsersActivity extends BaseActivity implements UsersView, NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycleV)
    RecyclerView recyclerView;

    @Inject
    NavMenu menu;
    @Inject
    UsersPresenter presenter;

    /**
     * Stays null until the presenter returns the users; the search listener checks for that.
     */
    private UserAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle_view);
        setTitle("Utilisateurs");
        // Must follow setContentView, since the bound ids come from activity_recycle_view.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // The toggle makes the toolbar's home button switch the drawer, and syncState matches its
        // icon to the drawer's state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.app_name, R.string.app_name);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);
        // The users entry is this screen, so it is disabled here.
        navigationView.getMenu().findItem(R.id.iii).setEnabled(false);

        // Needs menu already injected, which setupComponent provides.
        menu.setUserInfos(navigationView);

        // The search field filters the shown list once the adapter exists.
        SearchView searchView = new SearchView(toolbar.getContext());
        // Gravity.END places the search field after the title, at the toolbar's end.
        toolbar.addView(searchView, new Toolbar.LayoutParams(Gravity.END));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // A query typed before the list arrives is dropped and not replayed on the new
                // adapter.
                if (adapter != null)
                    adapter.getFilter().filter(newText);
                return true;
            }
        });

        // The users arrive later through setRecyclerView, not as a return value.
        presenter.getUsers();
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        // Fills menu and presenter through a component built from the app component, this
        // activity's ContextModule and a UsersModule.
        DaggerUsersComponent.builder()
                .appComponent(appComponent)
                .contextModule(new ContextModule(this))
                .usersModule(new UsersModule(this))
                .build()
                .inject(this);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // NavMenu acts on the chosen item; returning true shows it as selected.
        menu.onNavigationItemSelected(item);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void setRecyclerView(List<User> users) {
        // A new adapter replaces the old one on each call, dropping any filter set on it.
        adapter = new UserAdapter(users, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        //For performance optimisation
        recyclerView.setHasFixedSize(true);
        // Up to 20 off-screen rows are kept ready for reuse, with their drawings cached at high
        // quality.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; otherwise the screen is left and the menu told.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            menu.onBackPressed();
        }
    }
}
