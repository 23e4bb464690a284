/*
 * Walks phone sign-in on the first screen. A nine-digit number is refused inline, a ten-digit one
 * reveals the verify button, a wrong code shows a toast and starts nothing, and the sent code
 * opens the map marked as a first connection and finishes the screen. A second launch with the
 * session in place goes straight to the map.
 */
package com.dorvafen.hourimeche.golivraison;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dorvafen.hourimeche.golivraison.activities.main.MainActivity;
import com.dorvafen.hourimeche.golivraison.activities.maps.MapsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends AppTest {

    /**
     * Each click is followed by idle() so listeners and posted work finish before the assertions.
     */
    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void phoneAndLoggedCodeSignInAndOpenTheMap() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.user_phone);
        EditText code = activity.findViewById(R.id.user_verification);

        // Nine digits fail validation, and the verify button stays GONE.
        phone.setText("061234567");
        click(activity, R.id.button_login);
        assertEquals("Entrez un numéro de téléphone valide", phone.getError().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.button_verify).getVisibility());

        phone.setText("0612345678");
        click(activity, R.id.button_login);
        // lastCode() returns the code sent for this number, used below.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_verify).getVisibility());
        String sent = lastCode();

        // Chooses a code guaranteed to differ from the one sent.
        code.setText(sent.equals("000000") ? "111111" : "000000");
        click(activity, R.id.button_verify);
        assertEquals("Le code de vérification est invalide.", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);

        code.setText(sent);
        click(activity, R.id.button_verify);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), next.getComponent().getClassName());
        // firstConnexion defaults to false here, so only an explicit true passes.
        assertTrue(next.getBooleanExtra("firstConnexion", false));
        assertTrue(activity.isFinishing());

        // An existing session skips sign-in.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent skipped = shadowOf(again).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), skipped.getComponent().getClassName());
        // The default is true here, so a missing extra would fail; the extra must be present and
        // false.
        assertFalse(skipped.getBooleanExtra("firstConnexion", true));
    }
}
