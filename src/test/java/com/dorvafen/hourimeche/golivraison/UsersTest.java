/*
 * Lists every stored user for the signed-in account. The list is filtered by a toolbar search on
 * name or phone digits, and tapping a row opens that user's account screen.
 */
package com.dorvafen.hourimeche.golivraison;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.dorvafen.hourimeche.golivraison.activities.account.AccountActivity;
import com.dorvafen.hourimeche.golivraison.activities.users.UsersActivity;
import com.dorvafen.hourimeche.golivraison.firebase.UserFirebase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class UsersTest extends AppTest {

    /**
     * A RecyclerView creates child views only during layout, so a fixed 1080x1920 measure and
     * layout come first. getChildAt counts laid-out children, which matches the position only
     * while the list is unscrolled.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    @Test
    public void allUsersListedSearchableAndATapOpensThatAccount() {
        // Two extra users plus the signed-in one make three rows.
        signInAs("+212600000001", "Admin");
        new UserFirebase(RuntimeEnvironment.getApplication()).createUser(user("u2", "Salma", "+212622222222"));
        new UserFirebase(RuntimeEnvironment.getApplication()).createUser(user("u3", "Karim", "+212633333333"));
        UsersActivity activity = Robolectric.buildActivity(UsersActivity.class).setup().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.recycleV);
        assertEquals(3, list.getAdapter().getItemCount());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView search = null;
        // The SearchView is found among the toolbar's children; if none exists, search stays null
        // and setQuery throws.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof SearchView) search = (SearchView) toolbar.getChildAt(i);
        // "salma" matches the name Salma regardless of case, and "6333" matches a fragment of a
        // phone number.
        search.setQuery("salma", false);
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        search.setQuery("6333", false);
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        // The name is shown in txtDistance and the phone in textView, as the row layout's ids
        // stand.
        assertEquals("Karim", ((TextView) row(list, 0).findViewById(R.id.txtDistance)).getText().toString());
        assertEquals("+212633333333", ((TextView) row(list, 0).findViewById(R.id.textView)).getText().toString());
        // An empty query restores all three rows.
        search.setQuery("", false);
        idle();
        assertEquals(3, list.getAdapter().getItemCount());

        search.setQuery("Karim", false);
        idle();
        // The tapped row passes its user id (u3) as userId, and the account screen built from that
        // intent shows the name.
        row(list, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u3", next.getStringExtra("userId"));
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, next).setup().get();
        idle();
        assertEquals("Karim", ((TextView) account.findViewById(R.id.account_name)).getText().toString());
    }
}
