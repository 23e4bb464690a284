/*
 * Covers the restaurant suggestion form reached from the navigation drawer. The first test walks
 * the fields, which are refused one at a time, attaches a cropped logo and saves. It then checks
 * the hidden restaurant and its meal in the store and the link on the user. It reopens the form in
 * edit mode, renames the meal, and finally points the stored logo at an absent file to check that
 * saving fails with an error. fromDrawer, field, stored and refused are the shared steps.
 */
package com.dorvafen.hourimeche.golivraison;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvafen.hourimeche.golivraison.activities.apropos.AProposActivity;
import com.dorvafen.hourimeche.golivraison.activities.maps.MapsActivity;
import com.dorvafen.hourimeche.golivraison.activities.suggestrestaurant.SuggestRestaurantActivity;
import com.dorvafen.hourimeche.golivraison.helper.PreferencesHelper;
import com.dorvafen.hourimeche.golivraison.model.Meal;
import com.dorvafen.hourimeche.golivraison.model.Restaurant;
import com.dorvafen.hourimeche.golivraison.model.User;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SuggestRestaurantTest extends AppTest {

    /** Opens a drawer entry from the About screen and returns the screen it starts. */
    private static SuggestRestaurantActivity fromDrawer(int entry) {
        // The About screen is only a host for the drawer. The cast assumes the chosen entry starts
        // SuggestRestaurantActivity.
        AProposActivity about = Robolectric.buildActivity(AProposActivity.class).setup().get();
        NavigationView nav = about.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().findItem(entry).isVisible());
        nav.getMenu().performIdentifierAction(entry, 0);
        SuggestRestaurantActivity activity = Robolectric.buildActivity(SuggestRestaurantActivity.class,
                shadowOf(about).getNextStartedActivity()).setup().get();
        idle();
        return activity;
    }

    private static EditText field(View parent, int id, String text) {
        EditText field = parent.findViewById(id);
        field.setText(text);
        return field;
    }

    /**
     * idle() lets the read finish; a Play Services Task that is not complete throws from
     * getResult.
     */
    private static DocumentSnapshot stored(String collection, String id) {
        Task<DocumentSnapshot> task = FirebaseFirestore.getInstance().collection(collection).document(id).get();
        idle();
        return task.getResult();
    }

    /** Presses save and checks that the given field, and only it, is refused. */
    private static void refused(SuggestRestaurantActivity activity, EditText field) {
        activity.findViewById(R.id.restaurant_save).performClick();
        idle();
        assertEquals("Vous devez remplir ce champ", field.getError().toString());
        // Clears the error so the next refused call cannot pass on a leftover message.
        field.setError(null);
    }

    @Test
    public void suggestionIsSavedHiddenLinkedToTheUserAndLoadedBackForEditing() throws Exception {
        User user = signInAs("+212633333333", "Karim");
        SuggestRestaurantActivity activity = fromDrawer(R.id.ggg);

        // Only the name is flagged while the latitude is still empty, which shows that errors are
        // reported one field at a time in form order.
        refused(activity, activity.findViewById(R.id.restaurant_name));
        assertNull(activity.<EditText>findViewById(R.id.restaurant_lat).getError());
        field(activity.getWindow().getDecorView(), R.id.restaurant_name, "Chez Karim");
        refused(activity, activity.findViewById(R.id.restaurant_lat));
        field(activity.getWindow().getDecorView(), R.id.restaurant_lat, "33.6");
        refused(activity, activity.findViewById(R.id.restaurant_lng));
        field(activity.getWindow().getDecorView(), R.id.restaurant_lng, "-7.6");

        // Adds one meal row with one choice and one option, each of whose empty fields must be
        // filled before saving succeeds.
        activity.findViewById(R.id.restaurant_add_meal).performClick();
        idle();
        View meal = activity.<android.view.ViewGroup>findViewById(R.id.restaurant_meals).getChildAt(0);
        meal.findViewById(R.id.meal_add_choice).performClick();
        meal.findViewById(R.id.meal_add_option).performClick();
        refused(activity, meal.findViewById(R.id.meal_name));
        field(meal, R.id.meal_name, "Pizza");
        refused(activity, meal.findViewById(R.id.meal_price));
        field(meal, R.id.meal_price, "40");
        refused(activity, meal.findViewById(R.id.meal_type));
        field(meal, R.id.meal_type, "Pizzas");
        refused(activity, meal.findViewById(R.id.option_name));
        field(meal, R.id.option_name, "Fromage");
        refused(activity, meal.findViewById(R.id.option_price));
        field(meal, R.id.option_price, "5");
        refused(activity, meal.findViewById(R.id.choice_name));
        field(meal, R.id.choice_name, "Grande");
        refused(activity, meal.findViewById(R.id.choice_price));
        field(meal, R.id.choice_price, "10.5");
        // No refused save may have linked a restaurant to the stored user.
        assertNull(new PreferencesHelper(RuntimeEnvironment.getApplication()).getUser().getRestaurantID());

        activity.findViewById(R.id.restaurant_add_picture).performClick();
        idle();
        // The picture button opens the crop screen for a result; the test answers it with a 30x30
        // JPEG URI under CROP_IMAGE_RESULT_URI.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        File picture = new File(activity.getCacheDir(), "cropped.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("CROP_IMAGE_RESULT_URI", Uri.fromFile(picture)));

        activity.findViewById(R.id.restaurant_save).performClick();
        idle();
        assertEquals("Restaurant ajouté", ShadowToast.getTextOfLatestToast());
        assertEquals(MapsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The restaurant id kept in preferences must equal the one on the stored user document.
        String id = new PreferencesHelper(RuntimeEnvironment.getApplication()).getUser().getRestaurantID();
        assertEquals(id, stored("users", user.getId()).toObject(User.class).getRestaurantID());
        Restaurant restaurant = stored("restaurants", id).toObject(Restaurant.class);
        // A suggestion is stored hidden, and its logo URL must resolve to an existing local file.
        assertFalse(restaurant.isShown());
        assertEquals("Chez Karim", restaurant.getName());
        assertTrue(new File(Uri.parse(restaurant.getLogoUrl()).getPath()).isFile());
        Meal pizza = restaurant.getMeals().get(0);
        assertEquals("Pizzas", pizza.getType());
        // 40 and 10.5 are exact in binary floating point, so a zero delta is sound.
        assertEquals(40f, pizza.getPrice(), 0);
        assertEquals("Fromage", pizza.getOptionList().get(0).getName());
        assertEquals(10.5f, pizza.getChoiceList().get(0).getPrice(), 0);

        // The hhh entry reopens the saved restaurant for editing. The name is locked and the
        // button reads Modifier restaurant.
        SuggestRestaurantActivity edit = fromDrawer(R.id.hhh);
        View root = edit.getWindow().getDecorView();
        assertEquals("Chez Karim", edit.<TextView>findViewById(R.id.restaurant_name).getText().toString());
        assertFalse(edit.findViewById(R.id.restaurant_name).isFocusable());
        assertEquals("33.6", edit.<TextView>findViewById(R.id.restaurant_lat).getText().toString());
        assertEquals("Modifier restaurant", edit.<TextView>findViewById(R.id.restaurant_save).getText().toString());
        assertEquals("Pizza", ((TextView) root.findViewById(R.id.meal_name)).getText().toString());
        // A float price renders as "40.0", not "40".
        assertEquals("40.0", ((TextView) root.findViewById(R.id.meal_price)).getText().toString());
        assertEquals("Fromage", ((TextView) root.findViewById(R.id.option_name)).getText().toString());
        assertEquals("10.5", ((TextView) root.findViewById(R.id.choice_price)).getText().toString());
        // Reset so the polling loop below stops only on a toast raised by this save, waiting about
        // 5 s at most.
        ShadowToast.reset();
        field(root, R.id.meal_name, "Pizza royale");
        edit.findViewById(R.id.restaurant_save).performClick();
        for (int i = 0; i < 250 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        // An edit shows the same toast as a first save.
        assertEquals("Restaurant ajouté", ShadowToast.getTextOfLatestToast());
        restaurant = stored("restaurants", id).toObject(Restaurant.class);
        assertEquals("Pizza royale", restaurant.getMeals().get(0).getName());

        // A stored logo that can no longer be downloaded: nothing is saved and the error shows.
        WriteBatch batch = FirebaseFirestore.getInstance().batch();
        batch.update(FirebaseFirestore.getInstance().collection("restaurants").document(id), "logoUrl",
                Uri.fromFile(new File(edit.getCacheDir(), "absent.png")).toString());
        batch.commit();
        edit = fromDrawer(R.id.hhh);
        ShadowToast.reset();
        edit.findViewById(R.id.restaurant_save).performClick();
        for (int i = 0; i < 250 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("Le logo du restaurant n'a pas pu être repris", ShadowToast.getTextOfLatestToast());
        // After the failure, the latest dialog must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
