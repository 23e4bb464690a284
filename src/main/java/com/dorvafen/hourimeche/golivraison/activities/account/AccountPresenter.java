/*
 * Loads and saves one user's account for AccountView. getUserInfos takes the user id from the
 * launching intent's "userId" extra, falling back to the signed-in user, fetches the record and
 * pushes it into the view. That id is then shared by isMe, save and the image upload, so
 * getUserInfos must run first. save writes the edited fields, then uploadImage either uploads a
 * cropped picture and records its download URL or returns straight away. imgUri holds a picked but
 * unsaved picture, and imgUrl the stored one.
 */
package com.dorvafen.hourimeche.golivraison.activities.account;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.dorvafen.hourimeche.golivraison.helper.CustomCallback;
import com.dorvafen.hourimeche.golivraison.helper.FireBaseHelper;
import com.dorvafen.hourimeche.golivraison.helper.PreferencesHelper;
import com.dorvafen.hourimeche.golivraison.model.User;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.UploadTask;

public class AccountPresenter {

    private FireBaseHelper fireBaseHelper;
    private PreferencesHelper preferencesHelper;

    private Context context;

    private AccountView view;

    private Uri imgUri;
    private String imgUrl;

    private String id;

    public AccountPresenter(Context context, AccountView view) {
        this.context = context;
        this.view = view;
        fireBaseHelper = new FireBaseHelper(context);
        preferencesHelper = new PreferencesHelper(context);
    }

    public boolean isMe() {
        // True when the shown account belongs to the signed-in user; id stays null until
        // getUserInfos has set it.
        return id.equals(fireBaseHelper.getUserUID());
    }

    public void getUserInfos() {
        // Only admins get the balance input; other users still see the balance as formatted text.
        if (fireBaseHelper.isAdmin())
            view.setBalanceInputVisible();
        CustomCallback<User, String> callback = new CustomCallback<User, String>() {
            @Override
            public void onSuccess(final User user) {
                // Fill order: birth date, then the main fields, then the formatted counters and
                // finally the account type.
                view.setAccountBirth(user.getBirthDate());
                view.setAccount(user);
                view.setAccountGains(String.valueOf(user.getGains()));
                view.setAccountBalance(String.valueOf(user.getBalance()));
                view.setAccountClientNb(String.valueOf(user.getClientNb()));
                view.setAccountDeliveryNb(String.valueOf(user.getDeliveryNb()));
                // A missing delivery flag is shown as a client account (false).
                if (user.getDeliveryMan() == null)
                    view.setAccountType(false);
                else
                    view.setAccountType(user.getDeliveryMan());
                // Remembered so the full-screen view can show the stored picture when no new one
                // was picked.
                if (user.getPictureUrl() != null)
                    imgUrl = user.getPictureUrl();
                view.hideProgressDialog();
            }

            @Override
            public void onError(String error) {
                view.showErrorToasty(error);
                view.hideProgressDialog();
            }
        };

        // Read from the hosting Activity's intent, so context must be that activity; with no
        // extra, the signed-in user's own account is shown.
        id = ((Activity) context).getIntent().getStringExtra("userId");
        // Either callback branch hides the dialog shown here.
        view.showProgressDialog();
        if (id == null) id = fireBaseHelper.getUserUID();
        fireBaseHelper.getCurrentUserInfos(id, callback);

        // Runs right away, without waiting for the fetch, and refreshes the drawer header.
        view.setUserInfos();
    }

    public void setImgUri(Uri uri) {
        imgUri = uri;
    }

    public String getImgUrl() {
        // A newly cropped picture wins over the stored URL.
        if (imgUri != null)
            return imgUri.toString();
        return imgUrl;
    }

    public void save(String name, String email, String phone, String birthDate, String balance) {
        User user = new User();
        user.setName(name);
        user.setEmail(email);
        // For the user's own account the phone comes from the signed-in user, not the typed value;
        // for another user, the typed phone and the shown id are used.
        if (isMe()) {
            user.setPhone(fireBaseHelper.getUserPhone());
            user.setId(fireBaseHelper.getUserUID());
        } else {
            user.setPhone(phone);
            user.setId(id);
        }
        user.setBirthDate(birthDate);
        // The balance is parsed and set only for admins; for anyone else the typed balance is
        // ignored.
        if (fireBaseHelper.isAdmin())
            user.setBalance(Double.valueOf(balance));

        // The fields are saved before any picture upload, so a failed upload still leaves the text
        // changes stored.
        fireBaseHelper.updateUserInfo(user);
        uploadImage();
    }

    private void uploadImage() {
        OnSuccessListener<UploadTask.TaskSnapshot> uploadSuccessListener = new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                // After the upload, the download URL is read from the same storage reference for
                // id, then written in a second update.
                fireBaseHelper.getUserStorageRef(id).getDownloadUrl()
                        .addOnSuccessListener(new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri uri) {
                                // This second update carries only the id and picture URL, which
                                // also go into preferences when the account is your own.
                                User user = new User();
                                user.setId(id);
                                user.setPictureUrl(String.valueOf(uri));
                                fireBaseHelper.updateUserInfo(user);
                                if (isMe()) preferencesHelper.setUser(user);
                                view.setUserInfos();
                                view.hideProgressDialog();
                                view.showSuccessToasty("Informations enregistré");
                                view.goBack();
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                view.hideProgressDialog();
                                view.showErrorToasty(e.getMessage());
                                view.goBack();
                            }
                        });
            }
        };
        // Either failure path hides the progress dialog, shows the error and still leaves the
        // screen.
        OnFailureListener uploadFailureListener = new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                // Handle unsuccessful uploads
                view.hideProgressDialog();
                view.showErrorToasty(exception.getMessage());
                view.goBack();
            }
        };

        // Without a new picture no progress dialog is shown, and the screen is left right after
        // the fields are saved.
        if (imgUri != null) {
            view.showProgressDialog();
            fireBaseHelper.putUserImage(id, imgUri, uploadSuccessListener, uploadFailureListener);
        } else {
            view.goBack();
            view.showSuccessToasty("Informations enregistré");
        }
    }
}
