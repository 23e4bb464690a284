package com.google.firebase.auth;

import android.app.Activity;
import android.util.Log;

import com.google.firebase.FirebaseException;
import com.google.firebase.MainThread;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Firebase Auth's phone verification. Instead of an SMS, the 6-digit code is written
 * to the log: tag "PhoneAuthProvider", "Verification code for <phone>: <code>".
 */
public class PhoneAuthProvider {

    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The codes sent, by verification id: {phone, code}. */
    private static final Map<String, String[]> SENT = new HashMap<>();

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Sends a new code for the phone number (international form, e.g. +212612345678) and tells the
     * callbacks, on the main thread, its verification id. A malformed number fails instead.
     */
    public void verifyPhoneNumber(String phone, long timeout, TimeUnit unit, Activity activity,
                                  final OnVerificationStateChangedCallbacks callbacks) {
        // timeout, unit and activity are ignored here; the library waits up to timeout for
        // automatic code retrieval and ties the callbacks to the activity's lifecycle.
        if (!phone.matches("\\+[0-9]{8,15}")) {
            MainThread.post(() -> callbacks.onVerificationFailed(
                    new FirebaseException("Le numéro de téléphone est invalide.")));
            return;
        }
        final String verificationId = UUID.randomUUID().toString();
        String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
        synchronized (SENT) {
            SENT.put(verificationId, new String[]{phone, code});
        }
        Log.i("PhoneAuthProvider", "Verification code for " + phone + ": " + code);
        // onVerificationCompleted is never called here, though the library calls it on instant
        // verification or automatic code retrieval.
        MainThread.post(() -> callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }

    /** The phone number the credential proves, or null when its code is not the one sent. */
    static String phoneFor(PhoneAuthCredential credential) {
        String[] sent;
        synchronized (SENT) {
            sent = SENT.get(credential.verificationId);
        }
        return sent != null && sent[1].equals(credential.code) ? sent[0] : null;
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken {
    }
}
