package net.crosp.libs.android.circletimeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the CircleTimeView widget: a countdown drawn as a circle with the seconds left.
 * setCurrentTime takes milliseconds; startTimer counts down once a second on the main thread,
 * reports the whole seconds left to the listener, and at 0 stops and tells it.
 * A layout gives the starting time in milliseconds as android:tag (e.g. android:tag="60000").
 */
public class CircleTimeView extends View {

    public interface CircleTimerListener {
        void onTimerStart(long time);

        void onTimerStop();

        void onTimerTimeValueChanged(long time);
    }

    private long seconds, totalSeconds;
    private boolean running;
    private CircleTimerListener listener;
    private int circleColor = Color.parseColor("#EEEEEE"), circleButtonColor = Color.parseColor("#3F51B5"),
            markLineColor = Color.LTGRAY, highlightMarkLineColor = Color.parseColor("#3F51B5"),
            timeNumberColor = Color.BLACK;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            seconds = Math.max(0, seconds - 1);
            invalidate();
            if (listener != null) listener.onTimerTimeValueChanged(seconds);
            if (seconds == 0) stopTimer();
            else if (running) handler.postDelayed(this, 1000);
        }
    };

    public CircleTimeView(Context context) {
        this(context, null);
    }

    public CircleTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getTag() instanceof CharSequence && getTag().toString().matches("\\d+"))
            setCurrentTime(Long.parseLong(getTag().toString()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** The time left in milliseconds, counted in whole seconds (rounded up). */
    public void setCurrentTime(long millis) {
        seconds = totalSeconds = Math.max(0, (millis + 999) / 1000);
        invalidate();
    }

    public void startTimer() {
        handler.removeCallbacks(tick);
        running = true;
        if (listener != null) listener.onTimerStart(seconds);
        handler.postDelayed(tick, 1000);
    }

    public void stopTimer() {
        handler.removeCallbacks(tick);
        if (!running) return;
        running = false;
        if (listener != null) listener.onTimerStop();
    }

    public void setCircleTimerListener(CircleTimerListener listener) {
        this.listener = listener;
    }

    public void setCircleColor(int color) {
        circleColor = color;
        invalidate();
    }

    public void setCircleButtonColor(int color) {
        circleButtonColor = color;
        invalidate();
    }

    public void setMarkLineColor(int color) {
        markLineColor = color;
        invalidate();
    }

    public void setHighlightMarkLineColor(int color) {
        highlightMarkLineColor = color;
        invalidate();
    }

    public void setTimeNumberColor(int color) {
        timeNumberColor = color;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // A view that left the screen stops ticking without telling the listener.
        handler.removeCallbacks(tick);
        running = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.85f, stroke = r * 0.08f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(circleColor);
        canvas.drawCircle(cx, cy, r, paint);
        // Ring of marks, the part still left highlighted, and a button at its end.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(markLineColor);
        canvas.drawCircle(cx, cy, r, paint);
        float sweep = totalSeconds == 0 ? 0 : 360f * seconds / totalSeconds;
        paint.setColor(highlightMarkLineColor);
        canvas.drawArc(cx - r, cy - r, cx + r, cy + r, -90, sweep, false, paint);
        double angle = Math.toRadians(sweep - 90);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(circleButtonColor);
        canvas.drawCircle(cx + r * (float) Math.cos(angle), cy + r * (float) Math.sin(angle), stroke * 1.5f, paint);
        paint.setColor(timeNumberColor);
        paint.setTextSize(r * 0.6f);
        canvas.drawText(String.valueOf(seconds), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
