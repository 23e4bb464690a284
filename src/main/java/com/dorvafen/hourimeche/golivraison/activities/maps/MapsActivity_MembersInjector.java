/*
 * Fills the injected fields of a MapsActivity from three providers. create and the constructor
 * only store the providers, and nothing is fetched from them until injectMembers runs. The
 * progress dialog goes through BaseActivity's injector first, then the presenter and menu. The
 * static inject methods let a caller set a single field directly.
 */
package com.dorvafen.hourimeche.golivraison.activities.maps;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dorvafen.hourimeche.golivraison.common.BaseActivity_MembersInjector;
import com.dorvafen.hourimeche.golivraison.common.NavMenu;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapsActivity_MembersInjector implements MembersInjector<MapsActivity> {

    private final Provider<SweetAlertDialog> progressDialogProvider;
    private final Provider<MapsPresenter> presenterProvider;
    private final Provider<NavMenu> menuProvider;

    public MapsActivity_MembersInjector(
            Provider<SweetAlertDialog> progressDialogProvider,
            Provider<MapsPresenter> presenterProvider,
            Provider<NavMenu> menuProvider) {
        this.progressDialogProvider = progressDialogProvider;
        this.presenterProvider = presenterProvider;
        this.menuProvider = menuProvider;
    }

    public static MembersInjector<MapsActivity> create(
            Provider<SweetAlertDialog> progressDialogProvider,
            Provider<MapsPresenter> presenterProvider,
            Provider<NavMenu> menuProvider) {
        return new MapsActivity_MembersInjector(progressDialogProvider, presenterProvider, menuProvider);
    }

    @Override
    public void injectMembers(MapsActivity instance) {
        // Each get() call may return a new or a shared instance, depending on how the component
        // scopes that binding.
        BaseActivity_MembersInjector.injectProgressDialog(instance, progressDialogProvider.get());
        // These methods write straight into the package-private fields, so this class has to share
        // MapsActivity's package.
        injectPresenter(instance, presenterProvider.get());
        injectMenu(instance, menuProvider.get());
    }

    public static void injectPresenter(MapsActivity instance, MapsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectMenu(MapsActivity instance, NavMenu menu) {
        instance.menu = menu;
    }
}
