package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.MainThread;

/**
 * Stand-in for Firebase Auth, phone sign-in only. A credential signs in when its code is the one
 * PhoneAuthProvider sent for its verification id. The session lasts, for the whole process, until
 * signOut.
 */
public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Null when nobody is signed in. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String phone = PhoneAuthProvider.phoneFor(credential);
        // The library fails here with FirebaseAuthInvalidCredentialsException; this stub gives a
        // plain FirebaseException.
        if (phone == null)
            return MainThread.task(null, new FirebaseException("Le code de vérification est invalide."));
        currentUser = new FirebaseUser(phone);
        return MainThread.task(new AuthResult(currentUser), null);
    }

    public void signOut() {
        currentUser = null;
    }
}
