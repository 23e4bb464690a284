/*
 * Walks AdressesActivity through adding, listing, editing and deleting a named address under
 * users/{uid}/addresses. Each address is a document named after the address, with lat and lng
 * fields. The test picks positions by calling clickMap on the fragment's GoogleMap and stores them
 * with the save button. It checks the RecyclerView after row() forces a layout, and store reads go
 * through stored(), which idles until the read completes.
 */
package com.dorvafen.hourimeche.golivraison;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvafen.hourimeche.golivraison.activities.adresses.AdressesActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class AddressesTest extends AppTest {

    private AdressesActivity activity;

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Returns null when the document does not exist, because getData() of a missing snapshot is
     * null; the delete check relies on this.
     */
    private static Map<String, Object> stored(String uid, String name) {
        Task<DocumentSnapshot> task = FirebaseFirestore.getInstance().collection("users").document(uid)
                .collection("addresses").document(name).get();
        idle();
        return task.getResult().getData();
    }

    /**
     * A RecyclerView creates no child views until it is measured and laid out, so this forces a
     * 1080 by 1920 pass first. The child index matches the item position only while every row fits
     * on screen.
     */
    private View row(int position) {
        RecyclerView list = activity.findViewById(R.id.recycleV);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(View.VISIBLE, list.getVisibility());
        return list.getChildAt(position);
    }

    @Test
    public void addListEditAndDeleteANamedAddress() {
        String uid = signInAs("+212612345678", "Ali").getId();
        activity = Robolectric.buildActivity(AdressesActivity.class).setup().get();
        idle();
        GoogleMap map = ((SupportMapFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.adresse_map)).getMap();
        EditText name = activity.findViewById(R.id.adresse_name);

        // Adding opens the map layout. Saving without a name keeps the layout open and shows a
        // toast.
        click(R.id.add_adresse);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adresse_map_layout).getVisibility());
        map.clickMap(new LatLng(33.59, -7.61));
        click(R.id.save_adresse);
        assertEquals("Veuillez entrer un nom", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adresse_map_layout).getVisibility());

        map.clickMap(new LatLng(33.59, -7.61));
        name.setText("Maison");
        click(R.id.save_adresse);
        // The document id is the address name, so the address is read back by name.
        assertEquals(33.59, (Double) stored(uid, "Maison").get("lat"), 1e-9);
        assertEquals(-7.61, (Double) stored(uid, "Maison").get("lng"), 1e-9);
        assertEquals("Maison", ((TextView) row(0).findViewById(R.id.address_name)).getText().toString());

        row(0).performClick();
        idle();
        assertEquals("Maison", ((TextView) activity.findViewById(R.id.adresse_name_textView)).getText().toString());
        assertEquals("Modifier l'adresse", ((Button) activity.findViewById(R.id.save_adresse)).getText().toString());
        map.clickMap(new LatLng(33.60, -7.62));
        // A map click while editing places a marker titled with the address name.
        assertEquals("Maison", map.getMarkers().get(0).getTitle());
        click(R.id.save_adresse);
        assertEquals(33.60, (Double) stored(uid, "Maison").get("lat"), 1e-9);
        // Saving an edit under the same name updates the existing document instead of adding a new
        // one, so the list still holds one item.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recycleV)).getAdapter().getItemCount());

        // The row's garbage icon removes both the document and the list item.
        row(0).findViewById(R.id.address_garbage).performClick();
        idle();
        assertNull(stored(uid, "Maison"));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycleV)).getAdapter().getItemCount());

        // A slash in the name is kept in the list, as the look-alike division slash.
        click(R.id.add_adresse);
        name.setText("Bureau 2/3");
        click(R.id.save_adresse);
        // Firestore reads a slash in a document id as a path separator; the list shows U+2215
        // where the typed slash was.
        assertEquals("Bureau 2\u22153", ((TextView) row(0).findViewById(R.id.address_name)).getText().toString());
    }
}
