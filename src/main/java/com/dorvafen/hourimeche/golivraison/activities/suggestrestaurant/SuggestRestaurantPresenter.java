/*
 * Loads an existing restaurant for editing when the launching intent carries a restaurantId. It
 * builds a Restaurant, with its meals, options and choices, from the form fields and stores it
 * through FireBaseHelper. getAndShowRestaurantInfo sets restaurantId and imgUrl, setImgUri sets
 * imgUri, and save reads all three. An edit therefore keeps its id and logo only if loading has
 * finished before save. After a successful store, the user is linked to the returned restaurant
 * id, saved to preferences, and the view goes back.
 */
package com.dorvafen.hourimeche.golivraison.activities.suggestrestaurant;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dorvafen.hourimeche.golivraison.helper.CustomCallback;
import com.dorvafen.hourimeche.golivraison.helper.FireBaseHelper;
import com.dorvafen.hourimeche.golivraison.helper.PreferencesHelper;
import com.dorvafen.hourimeche.golivraison.model.Meal;
import com.dorvafen.hourimeche.golivraison.model.MealPlaceHolder;
import com.dorvafen.hourimeche.golivraison.model.Option;
import com.dorvafen.hourimeche.golivraison.model.OptionPlaceHolder;
import com.dorvafen.hourimeche.golivraison.model.Restaurant;
import com.dorvafen.hourimeche.golivraison.model.User;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class SuggestRestaurantPresenter {

    /**
     * This must be an Activity: getAndShowRestaurantInfo casts it to read the intent, and it also
     * feeds Glide and the content resolver.
     */
    private Context context;
    private SuggestRestaurantView view;
    private FireBaseHelper fireBaseHelper;
    private PreferencesHelper preferencesHelper;
    /**
     * Picture chosen in this session. When set, it wins over imgUrl in both save and getImgUrl.
     */
    private Uri imgUri;
    /**
     * Null when creating a new restaurant, and passed to setId unchanged in that case.
     */
    private String restaurantId;
    private String imgUrl;


    public SuggestRestaurantPresenter(Context context, SuggestRestaurantView view) {
        this.context = context;
        this.view = view;
        this.fireBaseHelper = new FireBaseHelper(context);
        this.preferencesHelper = new PreferencesHelper(context);
    }

    public void getAndShowRestaurantInfo() {
        // Without the extra, the screen is a new suggestion: nothing is loaded and no progress
        // dialog is shown.
        restaurantId = ((Activity) context).getIntent().getStringExtra("restaurantId");
        if (restaurantId == null)
            return;

        view.showProgressDialog();
        fireBaseHelper.getRestaurant(restaurantId, new CustomCallback<Restaurant, String>() {
            @Override
            public void onSuccess(Restaurant restaurant) {
                view.hideProgressDialog();
                view.putRestaurant(restaurant);
                // The loaded logo URL is kept so that a save without a new picture can reuse the
                // existing logo.
                imgUrl = restaurant.getLogoUrl();
                // The meal list may be null. Skipping it shows a restaurant with no meal rows.
                if (restaurant.getMeals() != null) {
                    for (Meal meal : restaurant.getMeals()) {
                        view.putMeal(meal);
                    }
                }
            }

            @Override
            public void onError(String s) {
                view.hideProgressDialog();
                view.showErrorToasty(s);
            }
        });
    }

    /**
     * Double.valueOf and Float.parseFloat throw NumberFormatException on empty or non-numeric
     * text, such as "" or "12,5". That stops save before the progress dialog appears and before
     * anything is stored.
     */
    public void save(EditText restaurantNameEditText, EditText latEditText, EditText lngEditText,
                     List<MealPlaceHolder> mealListName) {
        final Restaurant restaurant = new Restaurant();
        restaurant.setId(restaurantId);
        restaurant.setName(restaurantNameEditText.getText().toString());
        restaurant.setLat(Double.valueOf(latEditText.getText().toString()));
        restaurant.setLng(Double.valueOf(lngEditText.getText().toString()));
        List<Meal> meals = new ArrayList<>();
        // Each MealPlaceHolder becomes one Meal. Its option and choice rows go into fresh lists,
        // so a meal with no rows gets empty lists, not null.
        for (MealPlaceHolder mealPlaceHolder : mealListName) {
            /** get meal Names **/
            Meal meal = new Meal();
            meal.setName(mealPlaceHolder.getName().getText().toString());
            meal.setPrice(Float.parseFloat(mealPlaceHolder.getPrice().getText().toString()));
            meal.setType(mealPlaceHolder.getType().getText().toString());
            /** get optionList **/
            List<Option> optionList = new ArrayList<>();
            for (OptionPlaceHolder optionListName : mealPlaceHolder.getOptionList()) {
                Option option = new Option();
                option.setName(optionListName.getName().getText().toString());
                option.setPrice(Float.parseFloat(optionListName.getPrice().getText().toString()));
                optionList.add(option);
            }
            meal.setOptionList(optionList);

            /** get choiceList **/
            List<Option> choiceList = new ArrayList<>();
            // Choice rows use the same OptionPlaceHolder shape and become Option objects, just
            // like the options.
            for (OptionPlaceHolder optionListName : mealPlaceHolder.getChoiceListName()) {
                Option option = new Option();
                option.setName(optionListName.getName().getText().toString());
                option.setPrice(Float.parseFloat(optionListName.getPrice().getText().toString()));
                choiceList.add(option);
            }
            meal.setChoiceList(choiceList);
            meals.add(meal);
        }
        restaurant.setMeals(meals);

        // The dialog shown here is hidden on every later path, in onLoadFailed or in either
        // callback of saveRestaurant.
        view.showProgressDialog();
        // With no newly picked image but an existing logo, the logo is downloaded as a bitmap and
        // stored again locally, so addRestaurant gets a Uri; if either step fails, nothing is
        // saved and the error is shown. Otherwise imgUri is passed as is, and it may be null.
        if (imgUri == null && imgUrl != null) {
            Glide.with(context)
                    .asBitmap()
                    .load(imgUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                    // A failed write to the image store reuses onLoadFailed, so the user sees the
                    // same message as for a failed download.
                    Uri uri = getImageUri(resource);
                    if (uri != null) saveRestaurant(restaurant, uri);
                    else onLoadFailed(null);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    view.hideProgressDialog();
                    view.showErrorToasty("Le logo du restaurant n'a pas pu être repris");
                }
            });
        } else
            saveRestaurant(restaurant, imgUri);

    }

    /**
     * Turns a downloaded bitmap into a content Uri that addRestaurant can take like a picked
     * image. It returns null on failure.
     */
    private Uri getImageUri(Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // Writes the bitmap to the device image store and parses the returned content URI string,
        // which is null when the store refuses it.
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), inImage, "Title", null);
        return path == null ? null : Uri.parse(path);
    }

    /**
     * On success, a new User is built from only the current UID and the returned restaurant id.
     * That user is sent to updateUserInfo and stored in preferences, and then the view navigates
     * back.
     */
    private void saveRestaurant(final Restaurant restaurant, Uri imgUri) {
        fireBaseHelper.addRestaurant(restaurant, imgUri, new CustomCallback<String, String>() {
            @Override
            public void onSuccess(String restaurantID) {
                view.showSuccessToasty("Restaurant ajouté");
                view.hideProgressDialog();
                /** link restaurant to user **/
                User user = new User();
                user.setId(fireBaseHelper.getUserUID());
                user.setRestaurantID(restaurantID);
                fireBaseHelper.updateUserInfo(user);
                preferencesHelper.setUser(user);
                view.goBack();
            }

            @Override
            public void onError(String s) {
                view.showErrorToasty(s);
                view.hideProgressDialog();
            }
        });
    }


    public void setImgUri(Uri imgUri) {
        this.imgUri = imgUri;
    }

    /**
     * A newly picked Uri comes first, then the loaded logo URL. For a new restaurant with no
     * picture chosen, the result is null.
     */
    public String getImgUrl() {
        if (imgUri != null) {
            return imgUri.toString();
        } else
            return imgUrl;
    }

    /**
     * Hides the meal buttons when the layout has no children, for example after the last meal row
     * is removed, and shows them otherwise.
     */
    public void checkVisibility(LinearLayout mealsLayout, View mealButtons) {
        if (mealsLayout.getChildCount() == 0) {
            mealButtons.setVisibility(View.GONE);
        } else
            mealButtons.setVisibility(View.VISIBLE);
    }

}
