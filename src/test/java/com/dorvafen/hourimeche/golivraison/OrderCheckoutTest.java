/*
 * Drives a client through a whole order with Robolectric. The restaurants list opens a menu, where
 * meals are priced with their choice and options and added to the basket. The basket dialog
 * removes one meal, the address screen picks a saved address, and the validation screen shows the
 * prices of the order stored in Firestore before handing it to the delivery men screen. Each
 * screen is built from the intent the previous activity started, so the steps must run in this
 * order. A second test checks that a restaurant with no meals refuses checkout.
 */
package com.dorvafen.hourimeche.golivraison;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvafen.hourimeche.golivraison.activities.availabledm.AvailableDMActivity;
import com.dorvafen.hourimeche.golivraison.activities.choixadresse.ChoixAdresseActivity;
import com.dorvafen.hourimeche.golivraison.activities.restaurant.RestaurantActivity;
import com.dorvafen.hourimeche.golivraison.activities.restaurants.RestaurantsActivity;
import com.dorvafen.hourimeche.golivraison.activities.validation.ValidationActivity;
import com.dorvafen.hourimeche.golivraison.firebase.AdressFirebase;
import com.dorvafen.hourimeche.golivraison.model.Meal;
import com.dorvafen.hourimeche.golivraison.model.Option;
import com.dorvafen.hourimeche.golivraison.model.Order;
import com.dorvafen.hourimeche.golivraison.model.Restaurant;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class OrderCheckoutTest extends AppTest {

    private static Option option(String name, float price) {
        Option o = new Option();
        o.setName(name);
        o.setPrice(price);
        return o;
    }

    /**
     * Builds a meal with its name, its type (which the menu groups rows by), base price, options
     * and choices.
     */
    private static Meal meal(String name, String type, float price, List<Option> options, List<Option> choices) {
        Meal m = new Meal();
        m.setName(name);
        m.setType(type);
        m.setPrice(price);
        m.setOptionList(options);
        m.setChoiceList(choices);
        return m;
    }

    /**
     * Idles first so that queued work has run, then measures and lays the view out at 1080 by 4000
     * pixels. That is tall enough for every row of these short lists to get a child view that
     * getChildAt can reach.
     */
    private static <V extends ViewGroup> V laidOut(V view) {
        idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        return view;
    }

    /**
     * Reads a private field by reflection. getDeclaredField looks only at fields declared by type
     * itself, so type must be the declaring class; a wrong name throws NoSuchFieldException.
     */
    private static Object field(Object object, Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(object);
    }

    /**
     * Returns the count on the menu's basket badge: first the private badge field, then that
     * object's own number field, looked up on its runtime class.
     */
    private static int badge(RestaurantActivity activity) throws Exception {
        Object badge = field(activity, RestaurantActivity.class, "badge");
        return (Integer) field(badge, badge.getClass(), "number");
    }

    /**
     * Takes and consumes the intent that from last started, checks that it targets type, and
     * builds that activity from the same intent so it receives the extras. When nothing was
     * started the intent is null, and the next line throws a NullPointerException.
     */
    private static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void menuBasketAddressAndValidation() throws Exception {
        String client = signInAs("+212612345678", "Sara").getId();
        // An empty list for the meals that have neither options nor choices.
        List<Option> none = Arrays.asList();
        // Pizza maison costs 50, with options Fromage +5 and Olives +3 and choices Petite 40 and
        // Grande 70. The Pizza and Boisson types make two menu groups.
        Restaurant resto = RestaurantsTest.restaurant("Pizza Roma", 33.5821, true, Arrays.asList(
                meal("Pizza maison", "Pizza", 50, Arrays.asList(option("Fromage", 5), option("Olives", 3)),
                        Arrays.asList(option("Petite", 40), option("Grande", 70))),
                meal("Coca", "Boisson", 10, none, none),
                meal("Margherita", "Pizza", 45, none, none)));
        // Saves the address named Maison that the address screen lists later; its latitude 33.59
        // comes back as orderLat.
        new AdressFirebase(RuntimeEnvironment.getApplication()).setAddress("Maison", new LatLng(33.59, -7.6));
        RestaurantsActivity restaurants = Robolectric.buildActivity(RestaurantsActivity.class).setup().get();
        // Row 0 is Pizza Roma, the only restaurant this test stores.
        laidOut((RecyclerView) restaurants.findViewById(R.id.recycleV)).getChildAt(0).performClick();
        RestaurantActivity menu = next(restaurants, RestaurantActivity.class);
        idle();
        assertEquals("Pizza Roma", menu.getTitle());

        // Checkout with an empty basket only warns and starts nothing.
        menu.findViewById(R.id.checkout).performClick();
        assertEquals("Veuillez faire votre choix tout d'abord !", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(menu).getNextStartedActivity());
        idle();

        ExpandableListView list = menu.findViewById(R.id.lvExp);
        // Meals are grouped by type: Pizza is group 0 and Boisson is group 1.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
        assertEquals("Boisson", list.getExpandableListAdapter().getGroup(1));
        // With both groups expanded the rows are 0 Pizza header, 1 Pizza maison, 2 Margherita, 3
        // Boisson header and 4 Coca; the indexes below rely on this order.
        list.expandGroup(0);
        list.expandGroup(1);
        laidOut(list);
        View pizza = list.getChildAt(1);
        TextView price = pizza.findViewById(R.id.item_price);
        ViewGroup options = pizza.findViewById(R.id.checkboxes);
        RadioGroup choices = (RadioGroup) ((ViewGroup) pizza.findViewById(R.id.radioboxes)).getChildAt(0);
        // The shown price starts at 40.0, the first choice Petite, not the base price 50.
        assertEquals("40.0", price.getText());
        ((CheckBox) options.getChildAt(0)).setChecked(true);
        // Checking Fromage adds its price: 40 + 5 = 45.
        assertEquals("45.0", price.getText());
        // Choosing Grande replaces the price with 70 and unchecks the options, so Fromage no
        // longer counts.
        choices.getChildAt(1).performClick();
        assertEquals("70.0", price.getText());
        assertFalse(((CheckBox) options.getChildAt(0)).isChecked());
        ((CheckBox) options.getChildAt(1)).setChecked(true);
        // Olives gives 70 + 3 = 73, the price the basket keeps for this pizza.
        assertEquals("73.0", price.getText());
        pizza.findViewById(R.id.item_add).performClick();
        assertEquals("Pizza maison à été ajouté au panier", ShadowToast.getTextOfLatestToast());
        // Rows 2 and 4 add Margherita (45) and Coca (10), bringing the badge to 3.
        list.getChildAt(2).findViewById(R.id.item_add).performClick();
        list.getChildAt(4).findViewById(R.id.item_add).performClick();
        assertEquals(3, badge(menu));

        menu.findViewById(R.id.basket).performClick();
        idle();
        // The basket dialog lists meals in the order they were added: Pizza maison, Margherita,
        // Coca.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView basket = laidOut((RecyclerView) dialog.getCustomView().findViewById(R.id.recycleView));
        assertEquals("73.0 Dhs", ((TextView) basket.getChildAt(0).findViewById(R.id.total)).getText());
        // Removing row 1 drops Margherita, leaving 73 + 10 in the basket and 2 on the badge.
        basket.getChildAt(1).findViewById(R.id.garbage).performClick();
        assertEquals("Margherita à été supprimé du panier", ShadowToast.getTextOfLatestToast());
        assertEquals(2, badge(menu));
        assertEquals(2, laidOut(basket).getChildCount());
        // A row recycled from the pizza to the drink keeps none of the pizza's choice and options.
        RecyclerView.ViewHolder recycled = basket.getAdapter().createViewHolder(basket, 0);
        basket.getAdapter().bindViewHolder(recycled, 0);
        basket.getAdapter().bindViewHolder(recycled, 1);
        assertEquals(View.GONE, recycled.itemView.findViewById(R.id.radioboxes).getVisibility());
        assertEquals(View.GONE, recycled.itemView.findViewById(R.id.checkboxes).getVisibility());

        menu.findViewById(R.id.checkout).performClick();
        ChoixAdresseActivity choix = next(menu, ChoixAdresseActivity.class);
        idle();
        // No address is chosen yet, so checkout only warns.
        choix.findViewById(R.id.checkout).performClick();
        assertEquals("Vous devez choisir une addresse", ShadowToast.getTextOfLatestToast());
        // Two addresses are listed; the loop clicks the one named Maison, whatever its position.
        RecyclerView addresses = laidOut((RecyclerView) choix.findViewById(R.id.recycleV));
        assertEquals(2, addresses.getChildCount());
        for (int i = 0; i < 2; i++) {
            View row = addresses.getChildAt(i);
            if ("Maison".contentEquals(((TextView) row.findViewById(R.id.address_name)).getText())) row.performClick();
        }
        choix.findViewById(R.id.checkout).performClick();
        ValidationActivity validation = next(choix, ValidationActivity.class);
        // Validation gets only the order id. The stored order holds 73 + 10 = 83 for the meals, 10
        // for delivery and 93 in all, with Margherita gone from orderMeals.
        String orderId = validation.getIntent().getStringExtra("orderId");
        Map<String, Object> order = RestaurantsTest.stored("orders", orderId);
        assertEquals(83.0, order.get("commandePrice"));
        assertEquals(10.0, order.get("deliveryPrice"));
        assertEquals(93.0, order.get("orderPrice"));
        assertEquals(33.59, order.get("orderLat"));
        assertEquals(Order.Etat.SEARCHING_DM.name(), order.get("orderStatus"));
        assertEquals(resto.getId(), order.get("restaurantId"));
        assertEquals(client, order.get("clientId"));
        assertEquals(2, ((List<?>) order.get("orderMeals")).size());

        idle();
        assertEquals("83.0 Dhs", ((TextView) validation.findViewById(R.id.commande_price)).getText());
        assertEquals("10.0 Dhs", ((TextView) validation.findViewById(R.id.livraison_price)).getText());
        assertEquals("93.0 Dhs", ((TextView) validation.findViewById(R.id.total_price)).getText());
        // Validation forwards the same order id and the restaurant to the delivery men screen.
        validation.findViewById(R.id.checkout).performClick();
        Intent dm = shadowOf(validation).getNextStartedActivity();
        assertEquals(AvailableDMActivity.class.getName(), dm.getComponent().getClassName());
        assertEquals(orderId, dm.getStringExtra("orderId"));
        assertEquals(resto.getId(), ((Restaurant) dm.getSerializableExtra("restaurant")).getId());
    }

    @Test
    public void restaurantWithoutMealsSaysSo() {
        signInAs("+212612345678", "Sara");
        // Null meals are stored as an empty list, and the menu is opened directly with the
        // restaurant as its extra.
        Restaurant resto = RestaurantsTest.restaurant("Vide", 33.5821, true, null);
        RestaurantActivity menu = Robolectric.buildActivity(RestaurantActivity.class,
                new Intent().putExtra("restaurant", resto)).setup().get();
        idle();
        // An empty menu shows a toast and hides checkout, so no empty order can start.
        assertEquals("Pas de repas", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, menu.findViewById(R.id.checkout).getVisibility());
    }
}
