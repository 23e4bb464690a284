/*
 * Shows a non-cancellable circular countdown while listening to one order's status through
 * FireBaseHelper. When the status becomes WAITING_FOR_ORDER, the named delivery man has taken the
 * order: the dialog closes, the hosting activity finishes and MapsActivity opens. When the status
 * becomes SEARCHING_DM, he declined, so only the dialog closes and an error toast appears. A
 * listener error or the timer reaching its end also closes the dialog. The order listener is
 * attached in onCreate just before the timer starts.
 */
package com.dorvafen.hourimeche.golivraison.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvafen.hourimeche.golivraison.R;
import com.dorvafen.hourimeche.golivraison.activities.maps.MapsActivity;
import com.dorvafen.hourimeche.golivraison.helper.CustomCallback;
import com.dorvafen.hourimeche.golivraison.helper.FireBaseHelper;

import es.dmoral.toasty.Toasty;

import java.util.Map;

import net.crosp.libs.android.circletimeview.CircleTimeView;

/**
 * Countdown shown while waiting for the delivery man to answer an order.
 */

public class CountdownDialog extends Dialog {

    private FireBaseHelper fireBaseHelper;

    private String orderId;
    private String deliveryMan;
    private Context context;

    @BindView(R.id.circle_timer_view)
    CircleTimeView timeView;

    /**
     * The context must be an Activity, because acceptance casts it to Activity to finish it. It is
     * also used for toasts and for starting MapsActivity.
     */
    public CountdownDialog(@NonNull Context context, String orderId, String deliveryMan) {
        super(context);
        this.context = context;
        this.orderId = orderId;
        this.deliveryMan = deliveryMan;
        fireBaseHelper = new FireBaseHelper(context);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This call must come before setContentView; once content has been added, the window
        // rejects feature requests.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_countdown);
        // Back presses and outside taps do nothing, so the dialog only closes through hideDialog.
        setCancelable(false);
        // The binding runs after setContentView so circle_timer_view exists in the inflated
        // layout; timeView is null until this point.
        ButterKnife.bind(this);

        fireBaseHelper.listenToOrder(orderId, new CustomCallback<Map, String>() {
            @Override
            public void onSuccess(Map order) {
                // A dismissed countdown no longer acts on the order.
                if (!isShowing()) return;
                // The order map must hold a String under orderStatus. Any status other than the
                // two below leaves the dialog open and the timer running.
                String orderStatus = (String) order.get("orderStatus");
                if (orderStatus.equals("WAITING_FOR_ORDER")) {
                    hideDialog();
                    Toasty.success(context, deliveryMan + " va s'occuper de votre commande").show();
                    ((Activity) context).finish();
                    // The opening activity has already been finished, so leaving the map does not
                    // return to it.
                    context.startActivity(new Intent(context, MapsActivity.class));
                } else if (orderStatus.equals("SEARCHING_DM")) {
                    hideDialog();
                    Toasty.error(context, deliveryMan + " à décliné votre demande").show();
                }
            }

            @Override
            public void onError(String errMessage) {
                // Dismisses the dialog without the isShowing check used in onSuccess.
                hideDialog();
                Toasty.error(context, errMessage).show();
            }
        });

        timeView.startTimer();
        timeView.setCircleTimerListener(new CircleTimeView.CircleTimerListener() {
            @Override
            public void onTimerStart(long time) {
            }

            @Override
            public void onTimerStop() {
                // Running out of time only closes the dialog; the order itself is left unchanged.
                hideDialog();
            }

            @Override
            public void onTimerTimeValueChanged(long leftTime) {
                // The value is compared exactly to 10 in whatever unit the timer reports, so the
                // red style applies only if a tick lands on 10.
                if (leftTime == 10) setRed();
            }
        });
    }

    // Turns the countdown red when little time is left
    private void setRed() {
        // Recolours the button, ring, highlight marks, digits and marks. Nothing resets these
        // colours while the dialog exists.
        timeView.setCircleButtonColor(Color.parseColor("#C80D19"));
        timeView.setCircleColor(Color.parseColor("#F94F5A"));
        timeView.setHighlightMarkLineColor(Color.parseColor("#F26C74"));
        timeView.setTimeNumberColor(Color.parseColor("#FF0000"));
        timeView.setMarkLineColor(Color.parseColor("#F9DEDE"));
    }


    /**
     * Every closing path in this dialog (acceptance, refusal, listener error, timer end) goes
     * through this method, so any added teardown belongs here.
     */
    private void hideDialog() {
        dismiss();
    }
}
