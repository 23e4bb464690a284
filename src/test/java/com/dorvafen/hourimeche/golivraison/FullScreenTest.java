/*
 * Checks that tapping the account picture opens FullScreenActivity on the same image URL, and that
 * its back button closes it. The picture is a real 40 × 20 PNG written under the app's files dir
 * and stored on the user as a file URI, so the loaded drawable can be recognised by its 2:1 shape.
 */
package com.dorvafen.hourimeche.golivraison;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.dorvafen.hourimeche.golivraison.activities.account.AccountActivity;
import com.dorvafen.hourimeche.golivraison.activities.fullscreen.FullScreenActivity;
import com.dorvafen.hourimeche.golivraison.firebase.UserFirebase;
import com.dorvafen.hourimeche.golivraison.model.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FullScreenTest extends AppTest {

    @Test
    public void showsTheAccountPictureAndGoesBack() throws Exception {
        User u = signInAs("+212666666666", "Yasmine");
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "storage/users/" + u.getId() + ".png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The intent's imageUrl extra must equal this file URI exactly.
        u.setPictureUrl(Uri.fromFile(picture).toString());
        new UserFirebase(RuntimeEnvironment.getApplication()).createUser(u);
        idle();

        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        idle();
        account.findViewById(R.id.account_picture).performClick();
        Intent intent = shadowOf(account).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(u.getPictureUrl(), intent.getStringExtra("imageUrl"));

        FullScreenActivity activity = Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();
        ImageView image = activity.findViewById(R.id.img3);
        // The image may arrive after setup, so the drawable is polled for up to 250 rounds of 20
        // ms plus idle, about 5 s.
        for (int i = 0; i < 250 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        Drawable shown = image.getDrawable();
        // 40 / 20 gives 2.0. Comparing the ratio rather than the pixel size tolerates scaling
        // while still telling this picture apart from one of another shape.
        assertEquals(2.0, shown.getIntrinsicWidth() / (double) shown.getIntrinsicHeight(), 0.01);
        activity.findViewById(R.id.back_btn).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
