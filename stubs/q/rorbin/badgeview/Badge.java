package q.rorbin.badgeview;

import android.view.View;

/**
 * Stand-in for the BadgeView library's Badge: a number shown over a target view.
 */
public interface Badge {

    Badge bindTarget(View target);

    /** A Gravity combination giving the corner of the target where the badge sits. */
    Badge setBadgeGravity(int gravity);

    /** 0 hides the badge. */
    Badge setBadgeNumber(int number);
}
