/*
 * Checks that MainActivity, started with no active network, shows a SweetAlertDialog asking to
 * retry. Retrying while still offline keeps the dialog up, and retrying once a connected Wi-Fi
 * network is set dismisses it.
 */
package com.dorvafen.hourimeche.golivraison;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dorvafen.hourimeche.golivraison.activities.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NetworkTest extends AppTest {

    @Test
    public void noNetworkShowsTheRetryDialogUntilTheNetworkIsBack() {
        ShadowConnectivityManager network = shadowOf((ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        // A null active NetworkInfo is how having no connection is modelled.
        network.setActiveNetworkInfo(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Veuillez vérifier votre connexion réseau !", dialog.getContentText());
        assertEquals("Réessayer", dialog.getConfirmText());

        dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        idle();
        // Each press checks the network again; while still offline, the dialog stays.
        assertTrue(dialog.isShowing());

        // The arguments are detailed state CONNECTED, type Wi-Fi, subtype 0, available true and
        // state CONNECTED.
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        dialog.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }
}
