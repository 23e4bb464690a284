/*
 * Login screen for phone-number sign-in. Button clicks hand the text fields to the injected
 * MainPresenter, which validates them and calls back through MainView to show field errors, reveal
 * code entry or open the maps screen. At creation the presenter's callbacks are set up before it
 * checks for an existing session, which may leave this screen at once.
 */
package com.dorvafen.hourimeche.golivraison.activities.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvafen.hourimeche.golivraison.R;
import com.dorvafen.hourimeche.golivraison.activities.maps.MapsActivity;
import com.dorvafen.hourimeche.golivraison.common.BaseActivity;
import com.dorvafen.hourimeche.golivraison.di.component.AppComponent;
import com.dorvafen.hourimeche.golivraison.di.component.DaggerMainComponent;
import com.dorvafen.hourimeche.golivraison.di.module.ContextModule;
import com.dorvafen.hourimeche.golivraison.di.module.MainModule;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements MainView {

    @BindView(R.id.user_phone)
    TextInputEditText userPhone;
    @BindView(R.id.user_verification)
    TextInputEditText userVerification;
    @Inject
    MainPresenter presenter;


    /**
     * initializing component
     *
     * @param appComponent component
     */
    @Override
    protected void setupComponent(AppComponent appComponent) {
        // Builds the Dagger component from the app component, with this activity as both context
        // and view, and injects the presenter field.
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .contextModule(new ContextModule(this))
                .mainModule(new MainModule(this))
                .build().inject(this);
    }

    /**
     * called when the activity is created
     *
     * @param savedInstanceState saved instance
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The callbacks must exist before any sign-in click, because the verify methods pass them
        // on; checkConnexion may then finish this activity straight away.
        presenter.initCallbacks();
        presenter.checkConnexion();
    }

    /**
     * on login button action
     */
    @OnClick(R.id.button_login)
    public void verifySignIn() {
        presenter.verifySignIn(userPhone);
    }

    /**
     * show error message in the editText
     *
     * @param editText         edittext
     * @param toastErrorString string
     */
    @Override
    public void showEditTextError(EditText editText, String toastErrorString) {
        editText.setError(toastErrorString);
    }

    @OnClick(R.id.button_verify)
    public void verifyVerificationCode() {
        presenter.verifyVerificationCode(userVerification);
    }

    /**
     * go to maps activity
     */
    @Override
    public void goToMaps(boolean firstConnexion) {
        Intent intent = new Intent(this, MapsActivity.class);
        intent.putExtra("firstConnexion", firstConnexion);
        // Finishing first keeps the login screen out of the back stack; the extra is true after a
        // fresh sign-in and false when a session already existed.
        finish();
        startActivity(intent);
    }

    @Override
    public void showVerificationEditText() {
        // Switches from the phone step to the code step: the code field and verify button appear
        // and the login button is removed from the layout.
        findViewById(R.id.verification).setVisibility(View.VISIBLE);
        findViewById(R.id.button_verify).setVisibility(View.VISIBLE);
        findViewById(R.id.button_login).setVisibility(View.GONE);
    }
}
