package com.dorvafen.hourimeche.golivraison.common;

/**
 * Contract for screens that show progress and toasts; BaseActivity implements it. Its name clashes
 * with android.view.View, so NavMenu writes the platform type in full.
 */
public interface View {
    /**
     * method for show loading dialog
     */
    void showProgressDialog();

    /**
     * method for dismiss loading dialog
     */
    void hideProgressDialog();

    /**
     * method for display error toasty
     */
    void showErrorToasty(String msg);

    /**
     * method for display success toasty
     */
    void showSuccessToasty(String msg);

    /**
     * method for display information toasty
     */
    void showInfoToasty(String msg);

}
