/*
 * Holds a Context handed in at construction and offers it to Dagger, plus a NavMenu and a waiting
 * SweetAlertDialog both built from that Context; the other modules here include this one to get
 * their Context.
 */
package com.dorvafen.hourimeche.golivraison.di.module;

import android.content.Context;
import android.graphics.Color;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dorvafen.hourimeche.golivraison.common.NavMenu;
import com.dorvafen.hourimeche.golivraison.di.AppScope;

import dagger.Provides;

@dagger.Module
public class ContextModule {

    Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    @AppScope
    @Provides
    public Context getContext() { return this.context; }

    @AppScope
    @Provides
    public NavMenu getNavMenu(Context context) { return new NavMenu(context); }

    @AppScope
    @Provides
    public SweetAlertDialog waitDialog(Context context)
    {
        SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Veuillez patienter s'il vous plait");
        // Not cancelable, so the back key cannot close it; whoever shows it must dismiss it.
        pDialog.setCancelable(false);

        return pDialog;
    }
}
