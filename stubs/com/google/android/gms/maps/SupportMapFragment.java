// Stand-in for the Google Maps SupportMapFragment (the real one needs the Play services app): a
// support Fragment showing a plain light-green "Carte" placeholder, whose getMapAsync hands over
// its stand-in GoogleMap on the main thread once the fragment's view exists.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        layout.setBackgroundColor(Color.rgb(200, 230, 201));
        TextView label = new TextView(inflater.getContext());
        label.setText("Carte");
        label.setTextColor(Color.rgb(46, 125, 50));
        label.setTextSize(24);
        layout.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (OnMapReadyCallback callback : waiting) callback.onMapReady(map);
        waiting.clear();
    }

    /** Like the real map, the callback always runs later, never inside this call. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        // No main-thread check is made here, though the library requires getMapAsync to be called
        // on the main thread.
        if (getView() == null) {
            waiting.add(callback);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    /** The map this fragment hands over, for tests. */
    public GoogleMap getMap() {
        return map;
    }
}
