package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

/**
 * Stand-in for the BadgeView library's QBadgeView: draws the number as a red disc on the bound
 * target through the target's ViewOverlay; 0 draws nothing.
 */
public class QBadgeView extends View implements Badge {

    private int number;
    private int gravity = Gravity.END | Gravity.TOP;
    private View target;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Drawable drawable = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            // Any number at or below 0 draws nothing here, while the library's QBadgeView shows a
            // plain dot for a negative number and hides only on 0; numbers above 99 are written in
            // full, where the library shows 99+ by default.
            if (number <= 0) return;
            String text = String.valueOf(number);
            float density = getResources().getDisplayMetrics().density;
            int size = (int) Math.max(20 * density, paint.measureText(text) + 10 * density);
            Rect r = new Rect();
            Gravity.apply(gravity, size, size, getBounds(), r, target.getLayoutDirection());
            paint.setColor(Color.RED);
            canvas.drawRoundRect(r.left, r.top, r.right, r.bottom, size / 2f, size / 2f, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(text, r.exactCenterX(), r.exactCenterY() - (paint.descent() + paint.ascent()) / 2, paint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };

    public QBadgeView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public Badge bindTarget(View target) {
        this.target = target;
        drawable.setBounds(0, 0, target.getWidth(), target.getHeight());
        target.getOverlay().add(drawable);
        // The overlay covers the target, so the badge follows its size.
        target.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                drawable.setBounds(0, 0, r - l, b - t);
            }
        });
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        drawable.invalidateSelf();
        return this;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        this.number = number;
        drawable.invalidateSelf();
        return this;
    }
}
