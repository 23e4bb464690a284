/*
 * Drives AccountActivity through Robolectric and checks what it shows and what it saves. Each test
 * signs in through AppTest, opens the screen with open(), and acts through click() or direct edits
 * to the views. It then reads the users collection back with stored(). A null userId shows the
 * signed-in user's own account, while another id shows that user with the balance field added.
 * Every step is followed by idle(), so queued main-looper work, including store callbacks, has
 * finished before the assertions run.
 */
package com.dorvafen.hourimeche.golivraison;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.design.widget.TextInputLayout;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dorvafen.hourimeche.golivraison.activities.account.AccountActivity;
import com.dorvafen.hourimeche.golivraison.activities.fullscreen.FullScreenActivity;
import com.dorvafen.hourimeche.golivraison.activities.maps.MapsActivity;
import com.dorvafen.hourimeche.golivraison.activities.users.UsersActivity;
import com.dorvafen.hourimeche.golivraison.firebase.UserFirebase;
import com.dorvafen.hourimeche.golivraison.helper.PreferencesHelper;
import com.dorvafen.hourimeche.golivraison.model.User;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode makes Bitmap.createBitmap and PNG compression produce real pixels, which
 * the picture test writes to a file.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest extends AppTest {

    /**
     * Replaced by each open() call; earlier instances are not destroyed.
     */
    private AccountActivity activity;

    /**
     * setup() runs create, start and resume. The idle() afterwards lets loads started in those
     * callbacks deliver before the test reads the views. A null userId still adds the extra, with
     * a null value.
     */
    private void open(String userId) {
        activity = Robolectric.buildActivity(AccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class).putExtra("userId", userId)).setup().get();
        idle();
    }

    /**
     * The idle() after the click lets posted work finish, which also clears ButterKnife's debounce
     * before the next click.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the first ForegroundColorSpan over the balance text. It throws
     * ArrayIndexOutOfBoundsException if the screen set plain text with no span.
     */
    private int balanceColor() {
        Spanned text = (Spanned) ((TextView) activity.findViewById(R.id.account_balance)).getText();
        return text.getSpans(0, text.length(), ForegroundColorSpan.class)[0].getForegroundColor();
    }

    /**
     * Idles so the read Task completes before getResult(), which throws on an unfinished task.
     * toObject then fills a User from the document's fields.
     */
    private static User stored(String id) {
        Task<DocumentSnapshot> task = FirebaseFirestore.getInstance().collection("users").document(id).get();
        idle();
        return task.getResult().toObject(User.class);
    }

    /**
     * Needs an explicit component: an implicit intent has a null getComponent().
     */
    private static String classOf(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * Own account: the admin fields are hidden, and an empty name blocks saving without touching
     * the store. The date picker fills the birth field. Saving writes the name and birth date but
     * keeps the stored phone, then opens MapsActivity.
     */
    @Test
    public void ownAccountRequiresANameTakesTheBirthDateAndSaves() {
        User me = signInAs("+212612345678", "Ali");
        open(null);
        assertEquals("Ali", text(R.id.account_name));
        assertEquals(View.GONE, activity.findViewById(R.id.account_set_balance_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.account_balance).getVisibility());
        assertEquals("Vous avez fait 0 demandes de livraisons.", text(R.id.account_client_nb));

        ((TextView) activity.findViewById(R.id.account_name)).setText("");
        click(R.id.account_save);
        assertEquals("Vous devez remplir ce champ !", ((TextView) activity.findViewById(R.id.account_name)).getError().toString());
        // The stored name is unchanged, which shows that the failed validation wrote nothing.
        assertEquals("Ali", stored(me.getId()).getName());

        click(R.id.account_birth);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based in DatePickerDialog, so year 1995, month 2 and day 7 are shown as
        // 07/03/1995.
        picker.updateDate(1995, 2, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("07/03/1995", text(R.id.account_birth));

        ((TextView) activity.findViewById(R.id.account_name)).setText("Ali B");
        ((TextView) activity.findViewById(R.id.account_phone)).setText("+212699999999");
        click(R.id.account_save);
        assertEquals("Informations enregistré", ShadowToast.getTextOfLatestToast());
        User saved = stored(me.getId());
        assertEquals("Ali B", saved.getName());
        assertEquals("07/03/1995", saved.getBirthDate());
        // The number typed into the phone field is not saved; the stored phone stays the one the
        // user signed in with.
        assertEquals("+212612345678", saved.getPhone());
        assertEquals(MapsActivity.class.getName(), classOf(shadowOf(activity).getNextStartedActivity()));
    }

    /**
     * createUser overwrites the stored profile before each open(), so each block sees fresh
     * figures.
     */
    @Test
    public void figuresTakeTheirSingularPluralAndBalanceColours() {
        User me = signInAs("+212612345678", "Ali");
        me.setClientNb(1);
        me.setDeliveryNb(1);
        me.setGains(1.5);
        me.setBalance(3.0);
        new UserFirebase(RuntimeEnvironment.getApplication()).createUser(me);
        open(null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.account_balance).getVisibility());
        assertEquals("Vous avez fait une demande de livraison.", text(R.id.account_client_nb));
        assertEquals("Vous avez effectué une livraison.", text(R.id.account_delivery_nb));
        // A gain of 1.5 takes the singular unit and 10.0 the plural, while a balance of 1.0 is
        // singular and 3.0 plural. The screen's cut-off is therefore not at exactly 1.
        assertEquals("Depuis l'ouverture de votre compte vous avez gagné 1.5 Dh.", text(R.id.account_gains));
        assertEquals("Vous avez 3.0 Dhs dans votre compte.", text(R.id.account_balance));
        // The balance colour depends on the amount: 3.0, 5.5 and 50 each expect a different colour
        // value.
        assertEquals(0xFFFF0000, balanceColor());

        me.setClientNb(3);
        me.setDeliveryNb(0);
        me.setGains(10.0);
        me.setBalance(1.0);
        new UserFirebase(RuntimeEnvironment.getApplication()).createUser(me);
        open(null);
        assertEquals("Vous avez fait 3 demandes de livraisons.", text(R.id.account_client_nb));
        assertEquals("Vous avez effectué 0 livraisons.", text(R.id.account_delivery_nb));
        assertEquals("Depuis l'ouverture de votre compte vous avez gagné 10.0 Dhs.", text(R.id.account_gains));
        assertEquals("Vous avez 1.0 Dh dans votre compte.", text(R.id.account_balance));

        // Each row pairs a balance with its expected colour. The int colour constants sit in a
        // double array exactly and come back unchanged through the int cast.
        double[][] colours = {{5.5, 0xFF0000FF}, {50, 0xFF2D6124}};
        for (double[] balance : colours) {
            me.setBalance(balance[0]);
            new UserFirebase(RuntimeEnvironment.getApplication()).createUser(me);
            open(null);
            assertEquals((int) balance[1], balanceColor());
        }
    }

    /**
     * An admin opens another user's account. An empty balance blocks saving, and the crop flow
     * supplies a new picture. Saving then stores the balance and the uploaded picture under u2,
     * while the session stays the admin's.
     */
    @Test
    public void adminSetsTheBalanceAndPictureOfAnotherUser() throws Exception {
        String admin = signInAs("+212600000001", "Admin").getId();
        new UserFirebase(RuntimeEnvironment.getApplication()).createUser(user("u2", "Salma", "+212622222222"));
        open("u2");
        assertEquals("Salma", text(R.id.account_name));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.account_set_balance_layout).getVisibility());
        ((TextView) activity.findViewById(R.id.account_set_balance)).setText("");
        click(R.id.account_save);
        TextInputLayout balanceLayout = activity.findViewById(R.id.account_set_balance_layout);
        // With the balance cleared, the error is set on the TextInputLayout, not on the text
        // field.
        assertEquals("Vous devez remplir ce champ !", balanceLayout.getError().toString());
        ((TextView) activity.findViewById(R.id.account_set_balance)).setText("75.5");

        click(R.id.account_add_picture);
        // The picture button starts the cropper for a result. Its intent is replayed into a real
        // CropImageActivity so the whole round trip runs.
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), classOf(crop.intent));
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        File picture = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The cropper starts a picker of its own. Answering that picker with the PNG file's URI
        // lets the cropper finish with RESULT_OK and a result intent.
        shadowOf(cropper).receiveResult(shadowOf(cropper).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        // The cropper's result is handed back to the account screen as the answer to its original
        // request.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());

        click(R.id.account_picture);
        Intent full = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), classOf(full));
        // The full-screen viewer receives the cropped file's location, whose name contains
        // cropped_, so the screen shows the new picture before anything is saved.
        String cropped = full.getStringExtra("imageUrl");
        assertTrue(cropped, cropped.contains("cropped_"));

        click(R.id.account_save);
        assertEquals("Informations enregistré", ShadowToast.getTextOfLatestToast());
        User saved = stored("u2");
        assertEquals(75.5, saved.getBalance(), 0);
        // After saving, the picture URL points at the uploaded copy named after the user id, and
        // that path is a real file.
        assertTrue(saved.getPictureUrl(), saved.getPictureUrl().endsWith("/storage/users/u2.png"));
        assertTrue(new File(Uri.parse(saved.getPictureUrl()).getPath()).isFile());
        // Editing another user must not replace the signed-in profile kept in PreferencesHelper.
        assertEquals(admin, new PreferencesHelper(activity).getUser().getId());
        // Saving another user's account returns to UsersActivity, while saving your own account
        // opens MapsActivity.
        assertEquals(UsersActivity.class.getName(), classOf(shadowOf(activity).getNextStartedActivity()));
    }
}
