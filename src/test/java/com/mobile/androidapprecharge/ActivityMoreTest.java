/*
 * Robolectric tests for ActivityMore, the grid screen. Each test first stores a user type in the
 * MyPrefs preferences and then builds the activity, because the entries on the grid depend on that
 * type. Cells are found by title through the adapter and clicked. The test then reads the next
 * started intent from the activity's shadow to check the target class, its extras, flags and side
 * effects such as cleared preferences and a toast.
 */
package com.mobile.androidapprecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.smfirstrecharge.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ActivityMoreTest {

    /**
     * commit() writes synchronously, so the user type is stored before setup() runs the activity's
     * create, start and resume steps.
     */
    private ActivityMore start(String usertype) {
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                .edit().putString("Usertype", usertype).commit();
        return Robolectric.buildActivity(ActivityMore.class).setup().get();
    }

    private GridView grid(ActivityMore activity) {
        return activity.findViewById(R.id.grid_view_image_text);
    }

    /** Clicks the cell titled title and returns the intent that the click started. */
    private Intent click(ActivityMore activity, String title) {
        GridView grid = grid(activity);
        // Searches the adapter by title because getItem returns the title string; if the title is
        // absent, the search ends in an AssertionError instead of a null intent.
        for (int i = 0; i < grid.getCount(); i++) {
            if (grid.getAdapter().getItem(i).equals(title)) {
                // A freshly built cell view is passed as the clicked view, and the position
                // doubles as the row id, matching getItemId.
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                return shadowOf(activity).getNextStartedActivity();
            }
        }
        throw new AssertionError("no cell " + title);
    }

    @Test
    public void startsWithTitleGridAndUpArrow() {
        ActivityMore activity = start("Distributor");
        assertEquals("Reports & Services", activity.getTitle().toString());
        // A Distributor gets 22 entries; the per-type counts are checked in full below.
        assertEquals(22, grid(activity).getCount());
        // The home id stands for the up arrow, and selecting it is expected to finish the
        // activity.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachUserTypeGetsItsEntriesWithTheirIcons() {
        Map<String, Integer> icons = new HashMap<>();
        // Flat pairs of title then drawable name: even indexes are titles and odd indexes are
        // their icon names, so the loop steps by 2.
        String[] plain = {"Daily Report", "dailyreport", "Add Users", "ic_adduser_new2", "Credit  & Debit", "ic_credit_debit_new",
                "State Head", "team", "Super Distributor List", "team", "Distributor List", "team", "Retailer List", "team",
                "Commission", "ic_insert_chart", "Bank Details", "ic_banksvg", "Recharge History", "ic_event_note",
                "Complain List", "complain", "Downline Transactions", "downline", "Account Report", "trans_account_fill",
                "Payment Request", "ic_payment_request", "User Payment Request", "user_payment_request", "Profile", "ic_teacher",
                "Change Password", "ic_menu_password_red", "Change Pin", "ic_menu_password_red", "Notifications", "ic_menu_notifications",
                "Mobile TollFree", "ic_customer_care", "DTH TollFree", "ic_customer_care", "Contact Us", "ic_menu_contactus2",
                "About Us", "ic_menu_aboutus2", "Privacy Policy", "ic_shield", "Logout", "ic_logout2"};
        Context context = RuntimeEnvironment.getApplication();
        for (int i = 0; i < plain.length; i += 2) {
            // Resolves each drawable name to its resource id at run time, so a renamed or missing
            // drawable yields 0 and the icon check fails.
            icons.put(plain[i], context.getResources().getIdentifier(plain[i + 1], "drawable", context.getPackageName()));
        }
        // Pairs of user type and expected cell count, for example Reseller 25 and Retailer 17.
        Object[][] counts = {{"Distributor", 22}, {"Super Distributor", 23}, {"Administrator", 24}, {"State Head", 24},
                {"Reseller", 25}, {"Super Admin", 23}, {"Retailer", 17}, {"User", 17}, {"API User", 17}};
        for (Object[] type : counts) {
            ActivityMore activity = start((String) type[0]);
            GridView grid = grid(activity);
            assertEquals((String) type[0], type[1], grid.getCount());
            for (int i = 0; i < grid.getCount(); i++) {
                View cell = grid.getAdapter().getView(i, null, grid);
                String title = ((TextView) cell.findViewById(R.id.grid_text)).getText().toString();
                // The rendered text must match the activity's titles array at the same index,
                // proving adapter and array agree in order.
                assertEquals(activity.titles[i], title);
                // Reads back which resource id built the drawable, so the check compares ids, not
                // bitmaps.
                int icon = shadowOf(((ImageView) cell.findViewById(R.id.grid_image)).getDrawable()).getCreatedFromResId();
                assertEquals(type[0] + " " + title, icons.get(title).intValue(), icon);
            }
            // Whatever the user type, the list must open with Daily Report and end with Logout.
            assertEquals("Daily Report", activity.titles[0]);
            assertEquals("Logout", activity.titles[activity.titles.length - 1]);
        }
    }

    @Test
    public void entriesOpenTheirScreensWithTheirExtras() {
        ActivityMore activity = start("Distributor");
        // Rows of title, expected target class and expected rechargetype extra; null means the
        // intent must carry no such extra.
        Object[][] entries = {{"Commission", Comm.class, "DTH"}, {"Mobile TollFree", SelectOperatorTollfree.class, "Prepaid"},
                {"DTH TollFree", SelectOperatorTollfree.class, "DTH"}, {"Credit  & Debit", CreditBalance.class, null}};
        for (Object[] entry : entries) {
            Intent intent = click(activity, (String) entry[0]);
            assertEquals(((Class<?>) entry[1]).getName(), intent.getComponent().getClassName());
            assertEquals(entry[2], intent.getStringExtra("rechargetype"));
        }
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() {
        ActivityMore activity = start("Retailer");
        Intent intent = click(activity, "Logout");
        // After logout, the only stored preference left is refer set to nodata; Usertype and every
        // other key are gone.
        assertEquals(Collections.singletonMap("refer", "nodata"),
                activity.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getAll());
        assertEquals("Logout successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(ActivityLogin.class.getName(), intent.getComponent().getClassName());
        // Masking with both flags checks that each is set while ignoring any extra flags the
        // intent carries.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, intent.getFlags() & flags);
        assertTrue(activity.isFinishing());
    }
}
