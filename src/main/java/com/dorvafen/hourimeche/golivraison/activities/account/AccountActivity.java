/*
 * Shows one user's account screen, either the signed-in user's or another user's, and lets it be
 * edited. onCreate binds the views, wires the navigation drawer and asks AccountPresenter to load
 * the user. The presenter then calls back through the AccountView methods here to fill fields,
 * format counters and toggle visibility. Edits go out through save. A cropped picture chosen via
 * chooseImage is shown at once but only handed to the presenter, which uploads it on save. The
 * presenter and NavMenu fields are filled by the component built in setupComponent.
 */
package com.dorvafen.hourimeche.golivraison.activities.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvafen.hourimeche.golivraison.R;
import com.dorvafen.hourimeche.golivraison.activities.fullscreen.FullScreenActivity;
import com.dorvafen.hourimeche.golivraison.activities.users.UsersActivity;
import com.dorvafen.hourimeche.golivraison.common.BaseActivity;
import com.dorvafen.hourimeche.golivraison.common.NavMenu;
import com.dorvafen.hourimeche.golivraison.di.component.AppComponent;
import com.dorvafen.hourimeche.golivraison.di.component.DaggerAccountComponent;
import com.dorvafen.hourimeche.golivraison.di.module.AccountModule;
import com.dorvafen.hourimeche.golivraison.di.module.ContextModule;
import com.dorvafen.hourimeche.golivraison.fragments.MyDatePickerFragment;
import com.dorvafen.hourimeche.golivraison.model.User;
import com.bumptech.glide.Glide;
import com.github.pwittchen.kirai.library.Kirai;
import com.github.pwittchen.kirai.library.Piece;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.ghyeok.stickyswitch.widget.StickySwitch;

import javax.inject.Inject;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class AccountActivity extends BaseActivity implements AccountView, NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.account_picture)
    CircleImageView accountPicture;
    @BindView(R.id.account_name)
    TextInputEditText accountName;
    @BindView(R.id.account_email)
    TextInputEditText accountEmail;
    @BindView(R.id.account_phone)
    TextInputEditText accountPhone;
    @BindView(R.id.account_birth)
    Button accountBirth;
    @BindView(R.id.account_set_balance)
    TextInputEditText accountSetBalance;
    @BindView(R.id.account_set_balance_layout)
    TextInputLayout accountSetBalanceLayout;

    @BindView(R.id.account_type)
    StickySwitch accountType;
    @BindView(R.id.account_client_nb)
    TextView accountClientNb;
    @BindView(R.id.account_client_rating)
    MaterialRatingBar accountClientRating;
    @BindView(R.id.account_delivery_nb)
    TextView accountDeliveryNb;
    @BindView(R.id.account_delivery_rating)
    MaterialRatingBar accountDeliveryRating;
    @BindView(R.id.account_gains)
    TextView accountGains;
    @BindView(R.id.account_balance)
    TextView accountBalance;

    /**
     * Knows which user id is shown only after getUserInfos runs, so save, goBack and onBackPressed
     * rely on the call made at the end of onCreate.
     */
    @Inject
    AccountPresenter presenter;
    @Inject
    NavMenu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        setTitle("Mon compte");
        // Binding has to come before setSupportActionBar and the drawer toggle, since toolbar,
        // drawer and navigationView are only set by this call.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The toggle reuses app_name for both the open and close descriptions; syncState then
        // aligns the drawer icon with the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.app_name, R.string.app_name);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        // Loading is started last, so every bound view exists when the presenter's callbacks
        // arrive.
        presenter.getUserInfos();
    }

    @Override
    public void setBalanceInputVisible() {
        accountSetBalanceLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {
        // The activity acts as both the Context for ContextModule and the AccountView for
        // AccountModule; inject then fills presenter and menu.
        DaggerAccountComponent.builder()
                .appComponent(appComponent)
                .contextModule(new ContextModule(this))
                .accountModule(new AccountModule(this))
                .build().inject(this);
    }

    @Override
    public void setUserInfos() {
        // Hands the drawer's navigation view to NavMenu so it can show the current user's details.
        menu.setUserInfos(navigationView);
    }

    @OnClick(R.id.account_save)
    public void save() {
        // Checks stop at the first empty field: an empty name marks the name input, an empty
        // balance marks the balance layout, and nothing is sent. The balance check also applies
        // when that input is hidden, and it passes there because setAccount fills the input with
        // the stored balance.
        if (accountName.getText().toString().isEmpty()) {
            accountName.setError("Vous devez remplir ce champ !");
            return;
        } else if (accountSetBalance.getText().toString().isEmpty()) {
            accountSetBalanceLayout.setError("Vous devez remplir ce champ !");
            return;
        }
        // Clears a balance error left by an earlier attempt once both fields pass.
        accountSetBalanceLayout.setErrorEnabled(false);
        // The birth date is read from the button label, which setAccountBirth sets; the balance
        // string is only parsed by the presenter when the user is an admin.
        presenter.save(accountName.getText().toString(), accountEmail.getText().toString(),
                accountPhone.getText().toString(), accountBirth.getText().toString(), accountSetBalance.getText().toString());
    }

    @OnClick(R.id.account_birth)
    public void chooseDate() {
        new MyDatePickerFragment().show(getSupportFragmentManager(), "date_picker");
    }

    @OnClick(R.id.account_add_picture)
    public void chooseImage() {
        // Opens the cropper with guidelines and a fixed 1:1 ratio; its result comes back in
        // onActivityResult.
        CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .setFixAspectRatio(true)
                .setAspectRatio(1, 1)
                .start(this);
    }

    @OnClick(R.id.account_picture)
    public void showImage() {
        // getImgUrl prefers a freshly cropped local Uri over the stored picture URL, so the
        // full-screen view shows the unsaved picture.
        Intent intent = new Intent(this, FullScreenActivity.class);
        intent.putExtra("imageUrl", presenter.getImgUrl());
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored. A successful crop is previewed right away and kept in
        // the presenter, and nothing is uploaded until save. A crop error shows its message, and
        // any other result code does nothing.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                accountPicture.setImageURI(resultUri);
                presenter.setImgUri(resultUri);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                showErrorToasty(result.getError().getMessage());
            }
        }
    }

    @Override
    public void setAccountClientNb(String accountClientNb) {
        // Example: "1" becomes "Vous avez fait une demande de livraison.", while "3" becomes "Vous
        // avez fait 3 demandes de livraisons."; the count is drawn big in #0000FF.
        String and = "s ", point = "s.";
        if (Integer.parseInt(accountClientNb) == 1) {
            and = " ";
            point = ".";
            accountClientNb = "une";
        }
        CharSequence text = Kirai.from("Vous avez fait {livraisons} demande{s}de livraison{c}")
                .put(Piece.put("livraisons", accountClientNb).big().color("#0000FF"))
                .put(Piece.put("s", and))
                .put(Piece.put("c", point))
                .format();
        this.accountClientNb.setText(text);
    }

    @Override
    public void setAccountGains(String accountGains) {
        // Singular only below 2: 1.5 gives "... 1.5 Dh." and 0.0 gives "0.0 Dh.", while 2.0 gives
        // "2.0 Dhs.".
        String point = "s.";
        if (Double.parseDouble(accountGains) < 2)
            point = ".";
        CharSequence text = Kirai.from("Depuis l'ouverture de votre compte vous avez gagné {gains} Dh{s}")
                .put(Piece.put("gains", accountGains).big().color("#0000FF"))
                .put(Piece.put("s", point))
                .format();
        this.accountGains.setText(text);
    }

    @Override
    public void setAccountBalance(String accountBalance) {
        // The suffix is singular below 2. The amount is drawn in #FF0000 at 5 or less, #2D6124 at
        // 50 or more and #0000FF in between. For "3.0" the text is "Vous avez 3.0 Dh dans votre
        // compte." in #FF0000, and for "60.0" it is "Vous avez 60.0 Dhs dans votre compte." in
        // #2D6124.
        String point = "s ", color = "#0000FF";
        if (Double.parseDouble(accountBalance) < 2)
            point = " ";
        if (Double.parseDouble(accountBalance) <= 5)
            color = "#FF0000";
        else if (Double.parseDouble(accountBalance) >= 50)
            color = "#2D6124";
        CharSequence text = Kirai.from("Vous avez {balance} Dh{s}dans votre compte.")
                .put(Piece.put("balance", accountBalance).big().color(color))
                .put(Piece.put("s", point))
                .format();
        this.accountBalance.setText(text);
    }

    @Override
    public void setAccountDeliveryNb(String accountDeliveryNb) {
        // "1" yields "Vous avez effectué une livraison."; any other count, including "0", keeps
        // the plural, for example "0 livraisons.".
        String point = "s.";
        if (Integer.parseInt(accountDeliveryNb) == 1) {
            point = ".";
            accountDeliveryNb = "une";
        }
        CharSequence text = Kirai.from("Vous avez effectué {livraisons} livraison{s}")
                .put(Piece.put("livraisons", accountDeliveryNb).big().color("#0000FF"))
                .put(Piece.put("s", point))
                .format();
        this.accountDeliveryNb.setText(text);
    }

    @Override
    public void setAccountType(Boolean isLivreur) {
        // true puts the switch on the LEFT, false on the RIGHT. Disabling clicks makes it
        // display-only, so the type cannot be changed here. The presenter turns a missing flag
        // into false before calling.
        if (isLivreur) accountType.setDirection(StickySwitch.Direction.LEFT);
        else accountType.setDirection(StickySwitch.Direction.RIGHT);
        accountType.setClickable(false);
    }

    @Override
    public void setAccount(User user) {
        accountName.setText(user.getName());
        accountSetBalance.setText(String.valueOf(user.getBalance()));
        accountEmail.setText(user.getEmail());
        accountPhone.setText(user.getPhone());
        accountClientRating.setRating(user.getClientRating().floatValue());
        // The stored picture is loaded only when a URL exists; otherwise the view keeps its
        // current image.
        if (user.getPictureUrl() != null)
            Glide.with(AccountActivity.this)
                    .load(user.getPictureUrl())
                    .into(accountPicture);
        accountDeliveryRating.setRating(user.getDeliveryRating().floatValue());

        // Gains plus balance decide whether the money and delivery stats appear: 0 + 0 hides the
        // balance, gains, delivery count and delivery rating block, while 0 + 10 shows them. The
        // client count and client rating are not affected.
        if (user.getGains() + user.getBalance() > 0) {
            accountBalance.setVisibility(View.VISIBLE);
            accountGains.setVisibility(View.VISIBLE);
            accountDeliveryNb.setVisibility(View.VISIBLE);
            findViewById(R.id.account_delivery_rating_layout).setVisibility(View.VISIBLE);
        } else {
            accountBalance.setVisibility(View.GONE);
            accountGains.setVisibility(View.GONE);
            accountDeliveryNb.setVisibility(View.GONE);
            findViewById(R.id.account_delivery_rating_layout).setVisibility(View.GONE);
        }
    }

    @Override
    public void setAccountBirth(String birthDate) {
        accountBirth.setText(birthDate);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        menu.onNavigationItemSelected(item);

        // The drawer is closed after NavMenu handles the item, and returning true marks the item
        // as selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void goBack() {
        // For the user's own account, this returns through NavMenu's back handling; for another
        // user's account, UsersActivity is opened instead.
        if (presenter.isMe())
            menu.onBackPressed();
        else
            startActivity(new Intent(this, UsersActivity.class));
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and does nothing more. Otherwise the normal back runs,
        // followed by NavMenu's back handling when the account is the user's own.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
            if (presenter.isMe())
                menu.onBackPressed();
        }

    }
}
