/*
 * Shared JUnit base run by Robolectric: cleanState() runs before every test, and the static
 * helpers let tests sign in and store a profile. signIn() asks PhoneAuthProvider for a code and
 * captures the verification id in onCodeSent. It reads the code back from the log with lastCode(),
 * then signs in with a credential built from both. signInAs() builds a complete profile with
 * user() for the signed-in uid and writes it to the users collection and to PreferencesHelper.
 * idle() drains the main looper so queued callbacks finish before the next step.
 */
package com.dorvafen.hourimeche.golivraison;

import android.os.Looper;

import com.dorvafen.hourimeche.golivraison.firebase.UserFirebase;
import com.dorvafen.hourimeche.golivraison.helper.PreferencesHelper;
import com.dorvafen.hourimeche.golivraison.model.User;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import butterknife.internal.DebouncingOnClickListener;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: a clean store and no session before each test, and the few steps that
 * every job starts from (signing in through the stand-in, a stored profile).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void cleanState() throws Exception {
        // Clearing the store and signing out first keeps one test's documents and session out of
        // the next test.
        FirebaseFirestore.reset();
        FirebaseAuth.getInstance().signOut();
        // ButterKnife blocks clicks until the main looper runs after a click; a test that ended
        // right after one must not leave the next test's clicks blocked.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is private and static, so reflection has to make it accessible; setBoolean
        // with a null target sets the static value.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last code that the sign-in stand-in "sent" by SMS, read from the log. */
    protected static String lastCode() {
        // Takes the newest entry under that tag and the text after its last space. It throws
        // IndexOutOfBoundsException when nothing was logged under the tag.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PhoneAuthProvider");
        String message = logs.get(logs.size() - 1).msg;
        return message.substring(message.lastIndexOf(' ') + 1);
    }

    /** Signs in with the phone number in its international form, as the sign-in screen does. */
    protected static void signIn(String phone) {
        // A one-element array lets the anonymous callback hand back the id, because a captured
        // local variable must be effectively final.
        final String[] verificationId = new String[1];
        // Only onCodeSent records anything. If verification completes or fails instead, the id
        // stays null and the sign-in below receives a null id.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phone, 60, TimeUnit.SECONDS, null,
                new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onVerificationCompleted(PhoneAuthCredential credential) { }

                    @Override
                    public void onVerificationFailed(FirebaseException e) { }

                    @Override
                    public void onCodeSent(String id, PhoneAuthProvider.ForceResendingToken token) {
                        verificationId[0] = id;
                    }
                });
        idle();
        // The credential pairs the captured id with the logged code. The second idle() lets the
        // sign-in finish, so getCurrentUser() is set before signInAs reads it.
        FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(verificationId[0], lastCode()));
        idle();
    }

    /** A complete profile, as the home map creates it for a new user. */
    protected static User user(String id, String name, String phone) {
        // Every boxed field gets a value, so this profile has no nulls for an update to skip.
        // Counts start at 0, ratings at 5.0 and money at 0.0.
        User u = new User();
        u.setId(id);
        u.setName(name);
        u.setPhone(phone);
        u.setEmail("");
        u.setBirthDate("01/01/1990");
        u.setPictureUrl("");
        u.setDeliveryMan(false);
        u.setAvailable(false);
        u.setClientNb(0);
        u.setClientRating(5.0);
        u.setDeliveryNb(0);
        u.setDeliveryRating(5.0);
        u.setGains(0.0);
        u.setBalance(0.0);
        u.setUserLat(33.5731);
        u.setUserLng(-7.5898);
        return u;
    }

    /** Signs in and stores the user's profile remotely and on the device. */
    protected static User signInAs(String phone, String name) {
        signIn(phone);
        // The profile id is the auth uid, so store reads by uid find this profile.
        User u = user(FirebaseAuth.getInstance().getCurrentUser().getUid(), name, phone);
        new UserFirebase(RuntimeEnvironment.getApplication()).createUser(u);
        // Screens read the current user from PreferencesHelper, and the account test checks that
        // copy, so the profile is stored on the device as well as remotely.
        new PreferencesHelper(RuntimeEnvironment.getApplication()).setUser(u);
        idle();
        return u;
    }
}
