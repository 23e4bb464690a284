/*
 * Shows one image full screen with pinch-zoom, hiding the status and navigation bars. onCreate
 * binds the image view, then loads the "imageUrl" intent extra, or a default address, through
 * Glide; when the drawable is ready, the listener attaches PhotoView zoom handling. onResume
 * reapplies the immersive flags, and both the close button and system back leave without a
 * transition animation.
 */
package com.dorvafen.hourimeche.golivraison.activities.fullscreen;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvafen.hourimeche.golivraison.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Fullscreen image Activity.
 */
public class FullScreenActivity extends AppCompatActivity {

    @BindView(R.id.img3)
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //bind fields
        ButterKnife.bind(this);

        // Both callbacks return false, so Glide still does its normal handling, such as putting
        // the loaded drawable into the image view or showing its error state.
        RequestListener listener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Each successful load creates a fresh attacher on the same view, and update()
                // brings its zoom state in line with the current drawable.
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                PhotoViewAttacher attacher = new PhotoViewAttacher(imageView);
                attacher.update();
                return false;
            }
        };

        // Used only when the intent carries no "imageUrl" extra.
        String url = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/avatar.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";
        if(getIntent().getStringExtra("imageUrl") != null){
            url = getIntent().getStringExtra("imageUrl");
        }
        // Addresses that contain the app's package name are parsed into a Uri before loading; any
        // other string is handed to Glide as it is.
        if(url.contains("com.dorvafen.hourimeche.golivraison")){
            Glide.with(this).load(Uri.parse(url)).listener(listener).into(imageView);
        }else{
            Glide.with(this).load(url).listener(listener).into(imageView);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Passing zero for both resource ids turns off the exit animation.
        overridePendingTransition(0, 0);
    }

    @OnClick(R.id.back_btn)
    public void back(){
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only at creation, so the bars are hidden again each time
        // the activity comes back to the foreground.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
