/*
 * Callbacks the presenter uses to drive the login screen, in addition to the progress and error
 * methods inherited from View.
 */
package com.dorvafen.hourimeche.golivraison.activities.main;

import android.widget.EditText;

import com.dorvafen.hourimeche.golivraison.common.View;

public interface MainView extends View {

    void showEditTextError(EditText userPhone, String message);

    void goToMaps(boolean firstConnexion);

    void showVerificationEditText();
}
