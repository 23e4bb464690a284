/*
 * The side texts come from android:tag rather than the library's own left and right text
 * attributes. The halves switch at once, without the library's sliding animation.
 */
package io.ghyeok.stickyswitch.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the StickySwitch widget: a two-sided switch drawn as two halves, the selected one
 * filled. A tap, while the view is clickable, selects the other side and tells the listener.
 * The side texts come from the layout's android:tag as "left|right" (e.g. android:tag="Livreur|Client").
 */
public class StickySwitch extends View {

    public enum Direction { LEFT, RIGHT }

    public interface OnSelectedChangeListener {
        void onSelectedChange(Direction direction, String text);
    }

    private Direction direction = Direction.LEFT;
    private OnSelectedChangeListener listener;
    private String leftText = "", rightText = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickySwitch(Context context) {
        this(context, null);
    }

    public StickySwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getTag() instanceof CharSequence) {
            String[] texts = getTag().toString().split("\\|", 2);
            leftText = texts[0];
            if (texts.length > 1) rightText = texts[1];
        }
        setClickable(true);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
        invalidate();
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        if (isClickable()) {
            direction = direction == Direction.LEFT ? Direction.RIGHT : Direction.LEFT;
            invalidate();
            if (listener != null)
                listener.onSelectedChange(direction, direction == Direction.LEFT ? leftText : rightText);
        }
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = getWidth() / 2f, y = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
        boolean left = direction == Direction.LEFT;
        paint.setColor(Color.parseColor("#3F51B5"));
        canvas.drawRect(left ? 0 : half, 0, left ? half : getWidth(), getHeight(), paint);
        paint.setColor(left ? Color.WHITE : Color.DKGRAY);
        canvas.drawText(leftText, half / 2, y, paint);
        paint.setColor(left ? Color.DKGRAY : Color.WHITE);
        canvas.drawText(rightText, half * 1.5f, y, paint);
    }
}
