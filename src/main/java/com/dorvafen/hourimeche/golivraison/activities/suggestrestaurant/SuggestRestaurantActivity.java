/*
 * Screen for entering or editing a restaurant with its meals, and each meal's choices and options,
 * built as rows inflated at run time. Each meal row has a MealPlaceHolder holding its EditTexts
 * and two OptionPlaceHolder lists, one for choices and one for options. mealPlaceHolders keeps
 * these holders in the same order as the meal rows, and count gives the number of the next row.
 * putRestaurant and putMeal fill the form from an existing restaurant. save checks that every
 * field is non-empty and then passes the EditTexts and holders to the presenter. Picture selection
 * goes through the crop screen, whose result arrives in onActivityResult.
 */
package com.dorvafen.hourimeche.golivraison.activities.suggestrestaurant;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputEditText;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvafen.hourimeche.golivraison.R;
import com.dorvafen.hourimeche.golivraison.activities.fullscreen.FullScreenActivity;
import com.dorvafen.hourimeche.golivraison.common.BaseActivity;
import com.dorvafen.hourimeche.golivraison.common.NavMenu;
import com.dorvafen.hourimeche.golivraison.di.component.AppComponent;
import com.dorvafen.hourimeche.golivraison.di.component.DaggerSuggestRestaurantComponent;
import com.dorvafen.hourimeche.golivraison.di.module.ContextModule;
import com.dorvafen.hourimeche.golivraison.di.module.SuggestRestaurantModule;
import com.dorvafen.hourimeche.golivraison.helper.FireBaseHelper;
import com.dorvafen.hourimeche.golivraison.model.Meal;
import com.dorvafen.hourimeche.golivraison.model.MealPlaceHolder;
import com.dorvafen.hourimeche.golivraison.model.Option;
import com.dorvafen.hourimeche.golivraison.model.OptionPlaceHolder;
import com.dorvafen.hourimeche.golivraison.model.Restaurant;
import com.bumptech.glide.Glide;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SuggestRestaurantActivity extends BaseActivity implements SuggestRestaurantView, NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @Inject
    NavMenu menu;
    @BindView(R.id.nav_view)
    NavigationView navigationView;

    @Inject
    SuggestRestaurantPresenter presenter;

    @BindView(R.id.restaurant_picture)
    CircleImageView restaurantPicture;
    @BindView(R.id.restaurant_name)
    TextInputEditText restaurantName;
    @BindView(R.id.restaurant_lat)
    TextInputEditText restaurantLat;
    @BindView(R.id.restaurant_lng)
    TextInputEditText restaurantLng;
    @BindView(R.id.restaurant_save)
    Button saveRestaurant;
    @BindView(R.id.restaurant_remove_meal)
    Button removeMealButton;
    @BindView(R.id.restaurant_meals)
    LinearLayout restaurantMealsLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Holds one holder per meal row and is kept in step with the rows appended to
     * restaurantMealsLayout: adding appends to both, and removeMeal drops the last of both.
     */
    private List<MealPlaceHolder> mealPlaceHolders = new ArrayList<>();

    /**
     * Number shown on the next meal row, also used to pick its background by parity. It starts at
     * 1, rises with each added meal and falls with each removed one.
     */
    private int count = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestrestaurant);
        setTitle("Proposer votre restaurant");
        // Binding has to follow setContentView, because the bound views come from that layout.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.app_name, R.string.app_name);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);

        // The menu item at index 6 stays disabled until putRestaurant enables it for an existing
        // restaurant.
        navigationView.getMenu().getItem(6).setEnabled(false);

        menu.setUserInfos(navigationView);
        // checkVisibility is called after every change to a row layout, together with that
        // layout's remove button. Here it runs once on the initial meal layout.
        presenter.checkVisibility(restaurantMealsLayout, removeMealButton);
        presenter.getAndShowRestaurantInfo();

        restaurantLng.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // If the longitude field is emptied, "-" is put back in. That setText fires this
                // watcher again, but the length is then 1, so it does not repeat.
                if (restaurantLng.length() == 0) {
                    restaurantLng.setText("-");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        // Builds this screen's component on top of the app component and injects menu and
        // presenter into this activity. Both modules are given this activity.
        DaggerSuggestRestaurantComponent.builder()
                .appComponent(appComponent)
                .contextModule(new ContextModule(this))
                .suggestRestaurantModule(new SuggestRestaurantModule(this))
                .build()
                .inject(this);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The menu acts on the item first, then the drawer closes. Returning true marks the item
        // as handled.
        menu.onNavigationItemSelected(item);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only when the drawer is already closed do the default
        // back handling and then the menu's back handling run.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            menu.onBackPressed();
        }
    }

    @Override
    public void goBack() {
        // Runs only the menu's back handling, without the activity's default back behaviour.
        menu.onBackPressed();
    }

    @OnClick(R.id.restaurant_remove_meal)
    public void removeMeal() {
        // Removes the last child of the meal layout, and the button visibility is then updated for
        // the new child count.
        restaurantMealsLayout.removeViewAt(restaurantMealsLayout.getChildCount() - 1);
        presenter.checkVisibility(restaurantMealsLayout, removeMealButton);

        // Drops the holder of the row just removed. At least one holder is required, because
        // remove(-1) on an empty ArrayList throws.
        mealPlaceHolders.remove(mealPlaceHolders.size()-1);
        // Keeps the next row's number and parity in step. For example, with meals 1 to 3 shown,
        // count goes from 4 to 3.
        count--;
    }


    /**
     * Wires a meal's four buttons so they add or remove that meal's last choice or option row,
     * keeping the row views, the holder lists and the meal holder's counters in step. Each
     * listener captures this meal's own layouts and lists, so it acts only on this meal.
     */
    private void initButtons(Button mealAddChoice, Button mealRemoveChoice, Button mealAddOption, Button mealRemoveOption, LinearLayout mealChoices, LinearLayout mealOptions, MealPlaceHolder mealPlaceHolder, List<OptionPlaceHolder> choiceListName, List<OptionPlaceHolder> optionList) {
        mealAddChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View v = LayoutInflater.from(SuggestRestaurantActivity.this).inflate(R.layout.layout_choice, mealChoices, false);
                v.setBackgroundColor(Color.parseColor("#e7b2b5"));
                TextView countLabel = v.findViewById(R.id.choice_count);
                EditText choiceName = v.findViewById(R.id.choice_name);
                EditText choicePrice = v.findViewById(R.id.choice_price);

                OptionPlaceHolder choicePlaceHolder = new OptionPlaceHolder();
                choicePlaceHolder.setName(choiceName);
                choicePlaceHolder.setPrice(choicePrice);
                choiceListName.add(choicePlaceHolder);
                // The label number comes from the meal holder's choice counter, which the remove
                // listener lowers through getDecrementedChoiceCount.
                countLabel.setText("Choix : " + mealPlaceHolder.getChoiceCount());

                mealChoices.addView(v);
                presenter.checkVisibility(mealChoices, mealRemoveChoice);
            }
        });

        mealRemoveChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The last choice view and its holder are removed together. At least one choice is
                // required, since remove(-1) on an empty list throws.
                mealChoices.removeViewAt(mealChoices.getChildCount() - 1);
                choiceListName.remove(choiceListName.size() - 1);
                // Called for its effect on the meal's choice counter; the returned value is not
                // used.
                mealPlaceHolder.getDecrementedChoiceCount();
                presenter.checkVisibility(mealChoices, mealRemoveChoice);
            }
        });

        mealAddOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View v1 = LayoutInflater.from(SuggestRestaurantActivity.this).inflate(R.layout.layout_option, mealOptions, false);
                v1.setBackgroundColor(Color.parseColor("#a8ead3"));
                TextView optionCount = v1.findViewById(R.id.option_count);
                EditText optionName = v1.findViewById(R.id.option_name);
                EditText optionPrice = v1.findViewById(R.id.option_price);

                OptionPlaceHolder optionPlaceHolder = new OptionPlaceHolder();
                optionPlaceHolder.setName(optionName);
                optionPlaceHolder.setPrice(optionPrice);
                optionList.add(optionPlaceHolder);
                // The label number comes from the meal holder's option counter, which the remove
                // listener lowers through getDecrementedOptionCount.
                optionCount.setText("Options : " + mealPlaceHolder.getOptionCount());

                mealOptions.addView(v1);
                presenter.checkVisibility(mealOptions, mealRemoveOption);
            }
        });

        mealRemoveOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pairing as for choices: the last option view and its holder are removed
                // together, and at least one option must exist.
                mealOptions.removeViewAt(mealOptions.getChildCount() - 1);
                optionList.remove(optionList.size() - 1);
                mealPlaceHolder.getDecrementedOptionCount();
                presenter.checkVisibility(mealOptions, mealRemoveOption);
            }
        });
    }

    @OnClick(R.id.restaurant_add_meal)
    public void addMeal() {
        // Inflated without attaching, so the row can be fully wired before the addView at the end
        // of this method.
        View v = LayoutInflater.from(this).inflate(R.layout.layout_meal, restaurantMealsLayout, false);

        EditText mealName = v.findViewById(R.id.meal_name);
        TextView mealCount = v.findViewById(R.id.meal_count);
        EditText mealPrice = v.findViewById(R.id.meal_price);
        EditText mealType = v.findViewById(R.id.meal_type);
        LinearLayout mealChoices = v.findViewById(R.id.meal_choices);
        LinearLayout mealOptions = v.findViewById(R.id.meal_options);


        Button mealAddChoice = v.findViewById(R.id.meal_add_choice);
        Button mealRemoveChoice = v.findViewById(R.id.meal_remove_choice);

        Button mealAddOption = v.findViewById(R.id.meal_add_option);
        Button mealRemoveOption = v.findViewById(R.id.meal_remove_option);

        MealPlaceHolder mealPlaceHolder = new MealPlaceHolder();

        // These lists are shared by the holder, the button listeners and save. Rows added later
        // through a listener are therefore also checked by save.
        List<OptionPlaceHolder> choiceListName = new ArrayList<>();
        List<OptionPlaceHolder> optionList = new ArrayList<>();


        // Background alternates by count: meal 1 is odd and gets the second colour, meal 2 gets
        // white, and meal 3 gets the second colour again.
        if (count % 2 == 0) {
            v.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            v.setBackgroundColor(Color.parseColor("#FFB1B3FF"));
        }

        // Post-increment: the label shows the current count, and count then moves to the next
        // number. For example, "Meal : 1" leaves count at 2.
        mealCount.setText("Meal : " + count++);
        mealPlaceHolder.setName(mealName);
        mealPlaceHolder.setPrice(mealPrice);
        mealPlaceHolder.setType(mealType);
        mealPlaceHolder.setChoiceListName(choiceListName);
        mealPlaceHolder.setOptionList(optionList);

        // Both sub-lists start empty, so their remove buttons are updated before any rows exist.
        presenter.checkVisibility(mealChoices, mealRemoveChoice);
        presenter.checkVisibility(mealOptions, mealRemoveOption);

        initButtons(mealAddChoice, mealRemoveChoice, mealAddOption, mealRemoveOption, mealChoices, mealOptions, mealPlaceHolder, choiceListName, optionList);

        // Holder and row are appended together, so mealPlaceHolders matches the meal rows by
        // position.
        mealPlaceHolders.add(mealPlaceHolder);

        restaurantMealsLayout.addView(v);
        presenter.checkVisibility(restaurantMealsLayout, removeMealButton);
    }

    @Override
    public void putRestaurant(Restaurant restaurant) {

        // Once an existing restaurant is shown, the menu item at index 6 is enabled and the one at
        // index 7 is disabled.
        navigationView.getMenu().getItem(6).setEnabled(true);
        navigationView.getMenu().getItem(7).setEnabled(false);

        restaurantName.setText(restaurant.getName());
        // Coordinates become text through String.valueOf, so a latitude of 36.8 is shown as
        // "36.8".
        restaurantLat.setText(String.valueOf(restaurant.getLat()));
        // Setting a non-empty text leaves the longitude watcher with nothing to change.
        restaurantLng.setText(String.valueOf(restaurant.getLng()));
        if(restaurant.getLogoUrl() != null) {

            Glide.with(this).load(restaurant.getLogoUrl()).into(restaurantPicture);
        }
        // For a non-admin, name and coordinates become read-only: not clickable, not focusable and
        // without a cursor. The meal rows stay editable.
        if(!new FireBaseHelper(this).isAdmin()){
            restaurantName.setClickable(false);
            restaurantName.setFocusable(false);
            restaurantName.setFocusableInTouchMode(false);
            restaurantName.setCursorVisible(false);

            restaurantLat.setClickable(false);
            restaurantLat.setFocusable(false);
            restaurantLat.setFocusableInTouchMode(false);
            restaurantLat.setCursorVisible(false);

            restaurantLng.setClickable(false);
            restaurantLng.setFocusable(false);
            restaurantLng.setFocusableInTouchMode(false);
            restaurantLng.setCursorVisible(false);
        }
        // Only the button label changes for an edit. save still runs the same checks and the same
        // presenter call.
        saveRestaurant.setText("Modifier restaurant");
    }

    @Override
    public void putMeal(Meal meal) {

            // Builds a meal row the same way addMeal does, then fills it from the given meal,
            // including one pre-filled row per choice and per option. count and mealPlaceHolders
            // advance just as they do for a new meal.
            View v = LayoutInflater.from(this).inflate(R.layout.layout_meal, restaurantMealsLayout, false);

            EditText mealName = v.findViewById(R.id.meal_name);
            TextView mealCount = v.findViewById(R.id.meal_count);
            EditText mealPrice = v.findViewById(R.id.meal_price);
            EditText mealType = v.findViewById(R.id.meal_type);
            LinearLayout mealChoices = v.findViewById(R.id.meal_choices);
            LinearLayout mealOptions = v.findViewById(R.id.meal_options);


            Button mealAddChoice = v.findViewById(R.id.meal_add_choice);
            Button mealRemoveChoice = v.findViewById(R.id.meal_remove_choice);

            Button mealAddOption = v.findViewById(R.id.meal_add_option);
            Button mealRemoveOption = v.findViewById(R.id.meal_remove_option);

            MealPlaceHolder mealPlaceHolder = new MealPlaceHolder();

            List<OptionPlaceHolder> choiceListName = new ArrayList<>();
            List<OptionPlaceHolder> optionList = new ArrayList<>();


            if (count % 2 == 0) {
                v.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                v.setBackgroundColor(Color.parseColor("#FFB1B3FF"));
            }
            mealName.setText(meal.getName());
            mealPrice.setText(String.valueOf(meal.getPrice()));
            mealType.setText(meal.getType());

            mealCount.setText("Meal : " + count++);
            mealPlaceHolder.setName(mealName);
            mealPlaceHolder.setPrice(mealPrice);
            mealPlaceHolder.setType(mealType);
            mealPlaceHolder.setChoiceListName(choiceListName);
            mealPlaceHolder.setOptionList(optionList);

            presenter.checkVisibility(mealChoices, mealRemoveChoice);
            presenter.checkVisibility(mealOptions, mealRemoveOption);

            // A null choice list adds no choice rows, which has the same result as an empty list.
            if (meal.getChoiceList() != null) {
                for (Option option : meal.getChoiceList()) {
                    View v1 = LayoutInflater.from(this).inflate(R.layout.layout_choice, mealChoices, false);
                    v1.setBackgroundColor(Color.parseColor("#e7b2b5"));
                    TextView countLabel = v1.findViewById(R.id.choice_count);
                    EditText choiceName = v1.findViewById(R.id.choice_name);
                    choiceName.setText(option.getName());
                    EditText choicePrice = v1.findViewById(R.id.choice_price);
                    choicePrice.setText(String.valueOf(option.getPrice()));

                    OptionPlaceHolder choicePlaceHolder = new OptionPlaceHolder();
                    choicePlaceHolder.setName(choiceName);
                    choicePlaceHolder.setPrice(choicePrice);
                    choiceListName.add(choicePlaceHolder);
                    countLabel.setText("Choix : " + mealPlaceHolder.getChoiceCount());

                    mealChoices.addView(v1);
                    // Visibility is checked again after each added row, so the remove button
                    // reflects the row just added.
                    presenter.checkVisibility(mealChoices, mealRemoveChoice);
                }
            }
            if (meal.getOptionList() != null) {
                for (Option option : meal.getOptionList()) {
                    View v1 = LayoutInflater.from(this).inflate(R.layout.layout_option, mealOptions, false);

                    v1.setBackgroundColor(Color.parseColor("#a8ead3"));
                    TextView optionCount = v1.findViewById(R.id.option_count);
                    EditText optionName = v1.findViewById(R.id.option_name);
                    optionName.setText(option.getName());
                    EditText optionPrice = v1.findViewById(R.id.option_price);
                    optionPrice.setText(String.valueOf(option.getPrice()));

                    OptionPlaceHolder optionPlaceHolder = new OptionPlaceHolder();
                    optionPlaceHolder.setName(optionName);
                    optionPlaceHolder.setPrice(optionPrice);
                    optionList.add(optionPlaceHolder);
                    optionCount.setText("Options : " + mealPlaceHolder.getOptionCount());

                    mealOptions.addView(v1);
                    presenter.checkVisibility(mealOptions, mealRemoveOption);
                }
            }

            // Listeners are attached after the pre-filled rows and share the same lists, so the
            // remove buttons also act on the pre-filled rows.
            initButtons(mealAddChoice, mealRemoveChoice, mealAddOption, mealRemoveOption, mealChoices, mealOptions, mealPlaceHolder, choiceListName, optionList);

            mealPlaceHolders.add(mealPlaceHolder);

            restaurantMealsLayout.addView(v);
            presenter.checkVisibility(restaurantMealsLayout, removeMealButton);
        }


    @OnClick(R.id.restaurant_save)
    public void save() {
        // Each check stops at the first empty field, and only that field gets an error mark. The
        // order is name, latitude, longitude, then for each meal its name, price and type, its
        // options, and then its choices.
        if(isEmptyEditText(restaurantName)) return;

        if(isEmptyEditText(restaurantLat)) return;

        // Once the user has cleared the longitude field, the watcher refills it with "-", so this
        // check does not stop on it after that.
        if(isEmptyEditText(restaurantLng)) return;
        // With no meals, this loop does nothing and only the three restaurant fields are checked.
        for (MealPlaceHolder mealPlaceHolder : mealPlaceHolders) {

            if(isEmptyEditText(mealPlaceHolder.getName())) return;

            if(isEmptyEditText(mealPlaceHolder.getPrice())) return;

            if(isEmptyEditText(mealPlaceHolder.getType())) return;

            for (OptionPlaceHolder optionPlaceHolder : mealPlaceHolder.getOptionList()) {

                if(isEmptyEditText(optionPlaceHolder.getName())) return;

                if(isEmptyEditText(optionPlaceHolder.getPrice())) return;
            }

            for (OptionPlaceHolder choicePlaceHolder : mealPlaceHolder.getChoiceListName()) {

                if(isEmptyEditText(choicePlaceHolder.getName())) return;

                if(isEmptyEditText(choicePlaceHolder.getPrice())) return;
            }
        }
        // The presenter receives the EditTexts and holders themselves, so it reads whatever text
        // they contain at the moment it runs.
        presenter.save(restaurantName, restaurantLat, restaurantLng, mealPlaceHolders);
    }

    @Override
    public boolean isEmptyEditText(EditText editText){
        // matches("") is true only for an exactly empty text, so a lone space counts as filled.
        // The error message is shown on the field itself.
        if (editText.getText().toString().matches("")) {
            editText.setError("Vous devez remplir ce champ");
            return true;
        }
        return false;
    }

    @OnClick(R.id.restaurant_add_picture)
    public void chooseImage() {
        // Opens the crop screen with guidelines and a fixed 1:1 aspect ratio. The result comes
        // back to onActivityResult under CropImage's request code.
        CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .setFixAspectRatio(true)
                .setAspectRatio(1, 1)
                .start(this);
    }

    @OnClick(R.id.restaurant_picture)
    public void showImage() {
        Intent intent = new Intent(this, FullScreenActivity.class);
        // Sends the presenter's current image URL under the "imageUrl" extra for the full-screen
        // view.
        intent.putExtra("imageUrl", presenter.getImgUrl());
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results of other requests are ignored. For this request, a result code other than
        // RESULT_OK or CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE changes nothing.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // The cropped image is shown straight away, and its Uri is handed to the
                // presenter.
                Uri resultUri = result.getUri();
                restaurantPicture.setImageURI(resultUri);
                presenter.setImgUri(resultUri);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // For an error result, getError supplies the message shown in the toast.
                Exception error = result.getError();
                showErrorToasty(error.getMessage());
            }
        }
    }

}
