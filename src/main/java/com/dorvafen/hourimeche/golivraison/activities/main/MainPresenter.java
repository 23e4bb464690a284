/*
 * Drives phone-number sign-in for MainView. verifySignIn checks and formats the number and asks
 * FireBaseHelper to send a code; the verification callbacks either sign in directly on automatic
 * verification or store the verification id and reveal the code field. verifyVerificationCode
 * combines that stored id with the typed code into a credential. Both routes end in
 * connexionCallback, which opens the maps screen or shows the error. initCallbacks must run before
 * either verify method, otherwise null callbacks are passed on.
 */
package com.dorvafen.hourimeche.golivraison.activities.main;

import android.content.Context;
import android.widget.EditText;

import com.dorvafen.hourimeche.golivraison.helper.CustomCallback;
import com.dorvafen.hourimeche.golivraison.helper.FireBaseHelper;
import com.dorvafen.hourimeche.golivraison.helper.PreferencesHelper;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

public class MainPresenter {

    private MainView view;
    private PreferencesHelper preferencesHelper;
    private FireBaseHelper fireBaseHelper;
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationStateChangedCallbacks;
    private CustomCallback<FirebaseUser, String> connexionCallback;

    private Context context;

    public MainPresenter(Context context, MainView view) {
        this.context = context;
        this.view = view;
        fireBaseHelper = new FireBaseHelper(context);
        preferencesHelper = new PreferencesHelper(context);
    }

    /**
     * init callbacks
     */
    public void initCallbacks(){
        verificationStateChangedCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            @Override
            public void onVerificationCompleted(PhoneAuthCredential credential) {
                // Reached when Firebase verifies the number without the user typing the code, so
                // sign-in goes ahead directly.
                fireBaseHelper.signInWithPhoneAuthCredential(credential, connexionCallback);
            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                view.hideProgressDialog();
                view.showErrorToasty(e.getMessage());
            }

            @Override
            public void onCodeSent(String verificationId,
                                   PhoneAuthProvider.ForceResendingToken token) {
                super.onCodeSent(verificationId, token);
                // Saved in preferences so verifyVerificationCode can read it later to build the
                // credential.
                preferencesHelper.setVerificationId(verificationId);
                view.showVerificationEditText();
                view.hideProgressDialog();
            }
        };

        connexionCallback = new CustomCallback<FirebaseUser, String>() {
            @Override
            public void onSuccess(FirebaseUser result) {
                view.hideProgressDialog();
                view.goToMaps(true);
            }

            @Override
            public void onError(String error) {
                view.showErrorToasty(error);
                view.hideProgressDialog();
            }
        };
    }

    /**
     * verify phone number and send the verification code
     */
    public void verifySignIn(EditText userPhone){
        String phone = userPhone.getText().toString();

        // Only the length is checked, so empty input (length 0) shows the field error and sends
        // nothing.
        if(phone.length() != 10 ){
            view.showEditTextError(userPhone, "Entrez un numéro de téléphone valide");
            return;
        }

        // The leading character is dropped and the prefix added; for example, "0612345678" becomes
        // "+212612345678".
        phone = "+212" + phone.substring(1);
        view.showProgressDialog();
        fireBaseHelper.sendVerificationCode(phone, verificationStateChangedCallbacks);
    }

    /**
     * verify code
     */
    public  void verifyVerificationCode(EditText userVerification){
        String code = userVerification.getText().toString();

        if(code.length() != 6){
            view.showEditTextError(userVerification, "Entrez un code valide");
            return;
        }
        view.showProgressDialog();
        PhoneAuthCredential credential = fireBaseHelper.verifyCode(preferencesHelper.getVerificationId(), code);
        fireBaseHelper.signInWithPhoneAuthCredential(credential, connexionCallback);
    }


    public void checkConnexion() {
        // Resets the stored run flag. If a user is already signed in, the maps screen opens with
        // firstConnexion false.
        preferencesHelper.setRun(false);
        if(fireBaseHelper.isConnected()){
            view.goToMaps(false);
        }
    }
}
