/*
 * Dagger members injector for OrdersActivity. It holds one provider per dependency, and
 * injectMembers pulls a value from each provider and writes it into the activity. The progress
 * dialog goes through BaseActivity's injector, then the presenter and the menu are set. The static
 * setters assign the activity's package-visible fields directly, which is why those fields cannot
 * be private.
 */
package com.dorvafen.hourimeche.golivraison.activities.orders;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.dorvafen.hourimeche.golivraison.common.BaseActivity_MembersInjector;
import com.dorvafen.hourimeche.golivraison.common.NavMenu;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrdersActivity_MembersInjector implements MembersInjector<OrdersActivity> {

    private final Provider<SweetAlertDialog> progressDialogProvider;
    private final Provider<OrdersPresenter> presenterProvider;
    private final Provider<NavMenu> menuProvider;

    public OrdersActivity_MembersInjector(
            Provider<SweetAlertDialog> progressDialogProvider,
            Provider<OrdersPresenter> presenterProvider,
            Provider<NavMenu> menuProvider) {
        this.progressDialogProvider = progressDialogProvider;
        this.presenterProvider = presenterProvider;
        this.menuProvider = menuProvider;
    }

    /**
     * Factory that is equivalent to calling the constructor with the same three providers.
     */
    public static MembersInjector<OrdersActivity> create(
            Provider<SweetAlertDialog> progressDialogProvider,
            Provider<OrdersPresenter> presenterProvider,
            Provider<NavMenu> menuProvider) {
        return new OrdersActivity_MembersInjector(progressDialogProvider, presenterProvider, menuProvider);
    }

    @Override
    public void injectMembers(OrdersActivity instance) {
        // get() is called on every injection; whether it returns a new or a shared instance
        // depends on how the component scopes it.
        BaseActivity_MembersInjector.injectProgressDialog(instance, progressDialogProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectMenu(instance, menuProvider.get());
    }

    public static void injectPresenter(OrdersActivity instance, OrdersPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectMenu(OrdersActivity instance, NavMenu menu) {
        instance.menu = menu;
    }
}
