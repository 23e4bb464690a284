/*
 * Runs the about screen. It binds the views, links the drawer toggle to the toolbar and marks its
 * own drawer entry as not selectable. Drawer clicks, the user header and Back presses go to the
 * injected NavMenu. NavMenu and the presenter come from a component built for this screen on top
 * of the app component, with this activity as both context and view.
 */
package com.dorvafen.hourimeche.golivraison.activities.apropos;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvafen.hourimeche.golivraison.R;
import com.dorvafen.hourimeche.golivraison.common.BaseActivity;
import com.dorvafen.hourimeche.golivraison.common.NavMenu;
import com.dorvafen.hourimeche.golivraison.di.component.AppComponent;
import com.dorvafen.hourimeche.golivraison.di.component.DaggerAProposComponent;
import com.dorvafen.hourimeche.golivraison.di.module.AProposModule;
import com.dorvafen.hourimeche.golivraison.di.module.ContextModule;

import javax.inject.Inject;

/**
 * About screen: the drawer and a text saying what the app is.
 */
public class AProposActivity extends BaseActivity implements AProposView, NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Inject
    NavMenu menu;
    @Inject
    AProposPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apropos);
        setTitle("À propos");
        // Binding has to follow setContentView because the ids are looked up in the layout just
        // set; drawer, navigationView and toolbar stay null before it.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // The toggle turns the toolbar's home button into the drawer switch, and syncState draws
        // that button to match whether the drawer is open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.app_name, R.string.app_name);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);
        // The about entry is this screen, so it is disabled here.
        navigationView.getMenu().findItem(R.id.fff).setEnabled(false);

        // This needs menu already injected, so setupComponent must have run before this point.
        menu.setUserInfos(navigationView);
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        // The built component fills the @Inject fields menu and presenter; the same three-part
        // build appears in every screen, and only the screen module changes.
        DaggerAProposComponent.builder()
                .appComponent(appComponent)
                .contextModule(new ContextModule(this))
                .aProposModule(new AProposModule(this))
                .build()
                .inject(this);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // NavMenu decides where the chosen item leads; returning true shows the item as selected.
        menu.onNavigationItemSelected(item);
        drawer.closeDrawer(GravityCompat.START);
        return true;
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
