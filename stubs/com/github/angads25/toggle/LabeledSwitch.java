package com.github.angads25.toggle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.angads25.toggle.interfaces.OnToggledListener;

/**
 * Stand-in for the toggle library's LabeledSwitch: an on/off switch drawn green with "ON" or grey
 * with "OFF". A tap toggles it and tells the listener; setOn does not.
 */
public class LabeledSwitch extends View {

    private boolean on;
    private OnToggledListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabeledSwitch(Context context) {
        this(context, null);
    }

    public LabeledSwitch(Context context, AttributeSet attrs) {
        // Only View reads attrs here; the library's LabeledSwitch also takes its labels, colours
        // and starting state from its own XML attributes.
        super(context, attrs);
        setClickable(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
        invalidate();
    }

    public void setOnToggledListener(OnToggledListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        setOn(!on);
        if (listener != null) listener.onSwitched(this, on);
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        paint.setColor(on ? Color.parseColor("#4CAF50") : Color.LTGRAY);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(on ? "ON" : "OFF", getWidth() / 2f, r - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
