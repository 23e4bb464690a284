/*
 * Dagger members injector for PathActivity. It keeps one provider each for the progress dialog,
 * the presenter and the nav menu, and injectMembers takes a value from each provider and writes it
 * into the activity. The dialog is set through BaseActivity's injector, and the presenter and menu
 * through the static setters below. Those setters assign the activity's package-visible fields
 * directly, which is why they cannot be private.
 */
package com.dorvafen.hourimeche.golivraison.activities.path;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dorvafen.hourimeche.golivraison.common.BaseActivity_MembersInjector;
import com.dorvafen.hourimeche.golivraison.common.NavMenu;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PathActivity_MembersInjector implements MembersInjector<PathActivity> {

    private final Provider<SweetAlertDialog> progressDialogProvider;
    private final Provider<PathPresenter> presenterProvider;
    private final Provider<NavMenu> menuProvider;

    public PathActivity_MembersInjector(
            Provider<SweetAlertDialog> progressDialogProvider,
            Provider<PathPresenter> presenterProvider,
            Provider<NavMenu> menuProvider) {
        this.progressDialogProvider = progressDialogProvider;
        this.presenterProvider = presenterProvider;
        this.menuProvider = menuProvider;
    }

    /**
     * Factory that is equivalent to calling the constructor with the same providers.
     */
    public static MembersInjector<PathActivity> create(
            Provider<SweetAlertDialog> progressDialogProvider,
            Provider<PathPresenter> presenterProvider,
            Provider<NavMenu> menuProvider) {
        return new PathActivity_MembersInjector(progressDialogProvider, presenterProvider, menuProvider);
    }

    @Override
    public void injectMembers(PathActivity instance) {
        // Fields are set in order: the base class's progress dialog first, then the presenter,
        // then the menu.
        BaseActivity_MembersInjector.injectProgressDialog(instance, progressDialogProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectMenu(instance, menuProvider.get());
    }

    public static void injectPresenter(PathActivity instance, PathPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectMenu(PathActivity instance, NavMenu menu) {
        instance.menu = menu;
    }
}
