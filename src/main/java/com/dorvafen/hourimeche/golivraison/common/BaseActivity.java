/*
 * Base screen that injects its shared progress dialog, checks the network on each resume and shows
 * messages through the common View interface. onCreate first calls the subclass's setupComponent
 * with the app component, then builds a reusable error dialog. onResume shows that dialog whenever
 * no connection is active, and its retry button runs the same check again.
 */
package com.dorvafen.hourimeche.golivraison.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dorvafen.hourimeche.golivraison.App;
import com.dorvafen.hourimeche.golivraison.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import javax.inject.Inject;

/**
 * View here is the common.View interface in this package, not android.view.View.
 */
public abstract class BaseActivity extends AppCompatActivity implements View {
    @Inject
    SweetAlertDialog progressDialog;
    private SweetAlertDialog alertDialog;

    protected abstract void setupComponent(AppComponent appComponent);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate, so the injected dialog exists before a subclass shows
        // progress.
        setupComponent(App.get(this).component());
        // A static flag, so it applies to every SweetAlertDialog in the process and not only this
        // screen's.
        SweetAlertDialog.DARK_STYLE = false;
        alertDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        alertDialog.setTitleText("Oops...");
        alertDialog.setContentText("Veuillez vérifier votre connexion réseau !");
        alertDialog.setConfirmText("Réessayer");
        alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismiss();
                // Retry calls onResume again, which checks the network once more and shows this
                // dialog again if still offline.
                onResume();

            }
        });

    }

    private static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both count as offline.
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Hides any dialog left from an earlier resume, so one stays up only while the current
        // check fails.
        if (alertDialog.isShowing())
            alertDialog.dismiss();
        if (!isNetworkAvailable(getBaseContext()))
            alertDialog.show();
    }

    /**
     * method for show loading dialog
     */
    @Override
    public void showProgressDialog() {
        // The isShowing guards let show and hide be called repeatedly without stacking or failing
        // dismissals.
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * method for dismiss loading dialog
     */
    @Override
    public void hideProgressDialog() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * method for display error toasty
     */
    @Override
    public void showErrorToasty(String msg) {
        Toasty.error(this, msg).show();
    }

    /**
     * method for display success toasty
     */
    @Override
    public void showSuccessToasty(String msg) {
        Toasty.success(this, msg).show();
    }

    /**
     * method for display information toasty
     */
    @Override
    public void showInfoToasty(String msg) {
        Toasty.info(this, msg).show();
    }
}
