/*
 * Shows a grid of report and service shortcuts whose contents depend on the user's role, read as
 * the "Usertype" string from the "MyPrefs" shared preferences. onCreate picks a pair of parallel
 * title and icon arrays for that role, hands them to GridImageTextAdapter, and attaches a click
 * listener that looks up the tapped title by position and opens the matching screen. Titles serve
 * both as the visible labels and as the keys for routing, so the text in the arrays and the text
 * in the click branches must match exactly. Logout wipes the stored preferences and restarts at
 * the login screen in a fresh task, while the up arrow simply closes this screen.
 */
package com.mobile.androidapprecharge;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.smfirstrecharge.app.R;

/**
 * Holds the role-specific menu chosen once in onCreate for the lifetime of the screen; nothing
 * here rebuilds it if the stored role changes while the screen is open.
 */
public class ActivityMore extends AppCompatActivity {

    /**
     * Labels for the grid in display order. The click listener indexes this array with the tapped
     * position, so it must stay in the same order as the adapter's items.
     */
    String[] titles;
    /**
     * Drawable resource ids paired by index with titles. Each role branch keeps the two arrays the
     * same length, for example 22 titles and 22 icons for Distributor.
     */
    int[] iconIds;
    GridImageTextAdapter adapter;
    /**
     * Handle on the "MyPrefs" file, opened in onCreate and read again when the commission dialog's
     * row is tapped and written during logout.
     */
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        // Called right after the content is set, so the opening transition of this screen uses the
        // two custom animations instead of the default one.
        overridePendingTransition(R.anim.right_move, R.anim.move_left);
        setTitle("Reports & Services");

        // getSupportActionBar returns null when the theme has no action bar, so the up arrow is
        // enabled only when a bar exists.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // This is the same file and mode that Logout clears, so the role read below and the logout
        // writes go through one store.
        preferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

        // Each branch calls equals on the stored value, so a Usertype must already be saved in
        // MyPrefs before this screen opens. The branch that matches fixes both arrays; for
        // Distributor that is 22 titles with 22 matching icons.
        if (preferences.getString("Usertype", null).equals("Distributor")) {
            titles = new String[]{"Daily Report", "Add Users", "Credit  & Debit", "Retailer List", "Commission", "Bank Details", "Recharge History", "Complain List",
                    "Downline Transactions", "Account Report", "Payment Request", "User Payment Request", "Profile", "Change Password", "Change Pin",
                    "Notifications", "Mobile TollFree", "DTH TollFree", "Contact Us", "About Us", "Privacy Policy", "Logout"};

            // grid images array
            iconIds = new int[]{R.drawable.dailyreport, R.drawable.ic_adduser_new2, R.drawable.ic_credit_debit_new, R.drawable.team, R.drawable.ic_insert_chart, R.drawable.ic_banksvg, R.drawable.ic_event_note,
                    R.drawable.complain, R.drawable.downline, R.drawable.trans_account_fill, R.drawable.ic_payment_request, R.drawable.user_payment_request,
                    R.drawable.ic_teacher, R.drawable.ic_menu_password_red, R.drawable.ic_menu_password_red, R.drawable.ic_menu_notifications, R.drawable.ic_customer_care,
                    R.drawable.ic_customer_care, R.drawable.ic_menu_contactus2, R.drawable.ic_menu_aboutus2, R.drawable.ic_shield, R.drawable.ic_logout2};

        } else if (preferences.getString("Usertype", null).equals("Super Distributor")) {

            // Adds "Distributor List" ahead of "Retailer List", giving 23 entries. The extra
            // R.drawable.team below keeps the icons aligned.
            titles = new String[]{"Daily Report", "Add Users", "Credit  & Debit", "Distributor List", "Retailer List", "Commission", "Bank Details", "Recharge History", "Complain List",
                    "Downline Transactions", "Account Report", "Payment Request", "User Payment Request", "Profile", "Change Password", "Change Pin",
                    "Notifications", "Mobile TollFree", "DTH TollFree", "Contact Us", "About Us", "Privacy Policy", "Logout"};

            // Icons line up with titles one to one; the two R.drawable.team entries here cover
            // "Distributor List" and "Retailer List".
            iconIds = new int[]{R.drawable.dailyreport, R.drawable.ic_adduser_new2, R.drawable.ic_credit_debit_new, R.drawable.team, R.drawable.team, R.drawable.ic_insert_chart, R.drawable.ic_banksvg, R.drawable.ic_event_note,
                    R.drawable.complain, R.drawable.downline, R.drawable.trans_account_fill, R.drawable.ic_payment_request, R.drawable.user_payment_request,
                    R.drawable.ic_teacher, R.drawable.ic_menu_password_red, R.drawable.ic_menu_password_red, R.drawable.ic_menu_notifications, R.drawable.ic_customer_care,
                    R.drawable.ic_customer_care, R.drawable.ic_menu_contactus2, R.drawable.ic_menu_aboutus2, R.drawable.ic_shield, R.drawable.ic_logout2};

        } else if (preferences.getString("Usertype", null).equals("Administrator")) {

            // Administrator gets 24 entries, adding "Super Distributor List" in front of the two
            // other list entries.
            titles = new String[]{"Daily Report", "Add Users", "Credit  & Debit", "Super Distributor List", "Distributor List", "Retailer List", "Commission", "Bank Details", "Recharge History", "Complain List",
                    "Downline Transactions", "Account Report", "Payment Request", "User Payment Request", "Profile", "Change Password", "Change Pin",
                    "Notifications", "Mobile TollFree", "DTH TollFree", "Contact Us", "About Us", "Privacy Policy", "Logout"};

            // Three consecutive team icons match the three list titles at indexes 3 to 5, keeping
            // 24 icons for 24 titles.
            iconIds = new int[]{R.drawable.dailyreport, R.drawable.ic_adduser_new2, R.drawable.ic_credit_debit_new, R.drawable.team, R.drawable.team, R.drawable.team, R.drawable.ic_insert_chart, R.drawable.ic_banksvg, R.drawable.ic_event_note,
                    R.drawable.complain, R.drawable.downline, R.drawable.trans_account_fill, R.drawable.ic_payment_request, R.drawable.user_payment_request,
                    R.drawable.ic_teacher, R.drawable.ic_menu_password_red, R.drawable.ic_menu_password_red, R.drawable.ic_menu_notifications, R.drawable.ic_customer_care,
                    R.drawable.ic_customer_care, R.drawable.ic_menu_contactus2, R.drawable.ic_menu_aboutus2, R.drawable.ic_shield, R.drawable.ic_logout2};

        } else if (preferences.getString("Usertype", null).equals("State Head")) {

            // State Head shows exactly the same 24 entries as Administrator, with the same icons
            // below.
            titles = new String[]{"Daily Report", "Add Users", "Credit  & Debit", "Super Distributor List", "Distributor List", "Retailer List", "Commission", "Bank Details", "Recharge History", "Complain List",
                    "Downline Transactions", "Account Report", "Payment Request", "User Payment Request", "Profile", "Change Password", "Change Pin",
                    "Notifications", "Mobile TollFree", "DTH TollFree", "Contact Us", "About Us", "Privacy Policy", "Logout"};

            iconIds = new int[]{R.drawable.dailyreport, R.drawable.ic_adduser_new2, R.drawable.ic_credit_debit_new, R.drawable.team, R.drawable.team, R.drawable.team, R.drawable.ic_insert_chart, R.drawable.ic_banksvg, R.drawable.ic_event_note,
                    R.drawable.complain, R.drawable.downline, R.drawable.trans_account_fill, R.drawable.ic_payment_request, R.drawable.user_payment_request,
                    R.drawable.ic_teacher, R.drawable.ic_menu_password_red, R.drawable.ic_menu_password_red, R.drawable.ic_menu_notifications, R.drawable.ic_customer_care,
                    R.drawable.ic_customer_care, R.drawable.ic_menu_contactus2, R.drawable.ic_menu_aboutus2, R.drawable.ic_shield, R.drawable.ic_logout2};

        } else if (preferences.getString("Usertype", null).equals("Reseller")) {

            // Reseller has the longest menu, 25 entries, with "State Head" placed before the three
            // other list titles.
            titles = new String[]{"Daily Report", "Add Users", "Credit  & Debit", "State Head", "Super Distributor List", "Distributor List", "Retailer List", "Commission", "Bank Details", "Recharge History", "Complain List",
                    "Downline Transactions", "Account Report", "Payment Request", "User Payment Request", "Profile", "Change Password", "Change Pin",
                    "Notifications", "Mobile TollFree", "DTH TollFree", "Contact Us", "About Us", "Privacy Policy", "Logout"};

            // Four team icons, one for each of the four list titles at indexes 3 to 6, keep this
            // array at 25 entries.
            iconIds = new int[]{R.drawable.dailyreport, R.drawable.ic_adduser_new2, R.drawable.ic_credit_debit_new, R.drawable.team, R.drawable.team, R.drawable.team, R.drawable.team, R.drawable.ic_insert_chart, R.drawable.ic_banksvg, R.drawable.ic_event_note,
                    R.drawable.complain, R.drawable.downline, R.drawable.trans_account_fill, R.drawable.ic_payment_request, R.drawable.user_payment_request,
                    R.drawable.ic_teacher, R.drawable.ic_menu_password_red, R.drawable.ic_menu_password_red, R.drawable.ic_menu_notifications, R.drawable.ic_customer_care,
                    R.drawable.ic_customer_care, R.drawable.ic_menu_contactus2, R.drawable.ic_menu_aboutus2, R.drawable.ic_shield, R.drawable.ic_logout2};

        } else if (preferences.getString("Usertype", null).equals("Super Admin")) {
            // Super Admin receives the same 23 titles and icons as Super Distributor.
            titles = new String[]{"Daily Report", "Add Users", "Credit  & Debit", "Distributor List", "Retailer List", "Commission", "Bank Details", "Recharge History", "Complain List",
                    "Downline Transactions", "Account Report", "Payment Request", "User Payment Request", "Profile", "Change Password", "Change Pin",
                    "Notifications", "Mobile TollFree", "DTH TollFree", "Contact Us", "About Us", "Privacy Policy", "Logout"};

            iconIds = new int[]{R.drawable.dailyreport, R.drawable.ic_adduser_new2, R.drawable.ic_credit_debit_new, R.drawable.team, R.drawable.team, R.drawable.ic_insert_chart, R.drawable.ic_banksvg, R.drawable.ic_event_note,
                    R.drawable.complain, R.drawable.downline, R.drawable.trans_account_fill, R.drawable.ic_payment_request, R.drawable.user_payment_request,
                    R.drawable.ic_teacher, R.drawable.ic_menu_password_red, R.drawable.ic_menu_password_red, R.drawable.ic_menu_notifications, R.drawable.ic_customer_care,
                    R.drawable.ic_customer_care, R.drawable.ic_menu_contactus2, R.drawable.ic_menu_aboutus2, R.drawable.ic_shield, R.drawable.ic_logout2};

        } else if (preferences.getString("Usertype", null).equals("Retailer") || preferences.getString("Usertype", null).equals("User") || preferences.getString("Usertype", null).equals("API User")) {
            // The three end-user roles share a reduced list of 17 entries without user-management
            // items such as "Add Users", "Credit  & Debit" or "Downline Transactions".
            titles = new String[]{"Daily Report", "Commission", "Bank Details", "Recharge History", "Complain List",
                    "Account Report", "Payment Request", "Profile", "Change Password", "Change Pin",
                    "Notifications", "Mobile TollFree", "DTH TollFree", "Contact Us", "About Us", "Privacy Policy", "Logout"};

            // grid images array
            iconIds = new int[]{R.drawable.dailyreport, R.drawable.ic_insert_chart, R.drawable.ic_banksvg, R.drawable.ic_event_note,
                    R.drawable.complain, R.drawable.trans_account_fill, R.drawable.ic_payment_request,
                    R.drawable.ic_teacher, R.drawable.ic_menu_password_red, R.drawable.ic_menu_password_red, R.drawable.ic_menu_notifications, R.drawable.ic_customer_care,
                    R.drawable.ic_customer_care, R.drawable.ic_menu_contactus2, R.drawable.ic_menu_aboutus2, R.drawable.ic_shield, R.drawable.ic_logout2};

        }


        // The adapter receives whichever arrays the role branch chose; it is built with the
        // application context rather than the activity.
        adapter = new GridImageTextAdapter(getApplicationContext(), titles, iconIds);

        GridView androidGridView = findViewById(R.id.grid_view_image_text);

        androidGridView.setAdapter(adapter);

        // Routing works on the label text at the tapped position, not on the position itself, so
        // one chain of branches serves every role even though, for example, "Commission" sits at
        // index 4 for Distributor and at index 1 for Retailer.
        androidGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {


                // i indexes the same array the adapter was given. Renaming a label in a role array
                // without changing the matching string in this chain leaves that tile with no
                // action.
                if (titles[i].equals("Recharge History")) {
                    startActivity(new Intent(ActivityMore.this, Rechargehistory.class));
                } else if (titles[i].equals("Comm. Settings")) {
                    showCommSettingsDialog();
                } else if (titles[i].equals("DMT History")) {
                    startActivity(new Intent(ActivityMore.this, Dmrhistory.class));
                } else if (titles[i].equals("Daily Report")) {
                    startActivity(new Intent(ActivityMore.this, Acstmt.class));
                } else if (titles[i].equals("Add Users")) {
                    startActivity(new Intent(ActivityMore.this, Adduser.class));
                } else if (titles[i].equals("Credit  & Debit")) {
                    // The Intent is built with the application context, but the start itself
                    // goes through this activity.
                    startActivity(new Intent(getApplicationContext(), CreditBalance.class));
                } else if (titles[i].equals("Complain List")) {
                    // Like Credit & Debit, this Intent is built from the application context and
                    // started through this activity.
                    startActivity(new Intent(getApplicationContext(), ComplainHistory.class));
                } else if (titles[i].equals("Add Money")) {
                    startActivity(new Intent(ActivityMore.this, Addmoney.class));
                } else if (titles[i].equals("Refer Earn")) {
                    Intent intent = new Intent(getApplicationContext(), ReferEarn.class);
                    intent.putExtra("title", "refer_earn");
                    startActivityForResult(intent, 2000);
                } else if (titles[i].equals("Daily Report")) {
                    startActivity(new Intent(ActivityMore.this, Acstmt.class));
                } else if (titles[i].equals("Commission")) {
                    // Commission, Payment Request and Bank Details all pass rechargetype set to
                    // DTH. They launch for a result with request code 2000, the code used by every
                    // for-result launch in this listener.
                    Intent intent = new Intent(ActivityMore.this, Comm.class);
                    intent.putExtra("rechargetype", "DTH");
                    startActivityForResult(intent, 2000);
                } else if (titles[i].equals("Payment Request")) {
                    Intent intent = new Intent(ActivityMore.this, Paymentreq.class);
                    intent.putExtra("rechargetype", "DTH");
                    startActivityForResult(intent, 2000);
                } else if (titles[i].equals("Bank Details")) {
                    Intent intent = new Intent(ActivityMore.this, Bankdetails.class);
                    intent.putExtra("rechargetype", "DTH");
                    startActivityForResult(intent, 2000);
                } else if (titles[i].equals("Retailer List")) {
                    Intent intent = new Intent(ActivityMore.this, RetailerList.class);
                    startActivityForResult(intent, 2000);
                } else if (titles[i].equals("Mobile TollFree")) {
                    // Mobile TollFree and DTH TollFree open the same SelectOperatorTollfree
                    // screen; only the rechargetype extra, Prepaid here and DTH below, tells the
                    // two launches apart.
                    Intent intent = new Intent(ActivityMore.this, SelectOperatorTollfree.class);
                    intent.putExtra("rechargetype", "Prepaid");
                    startActivityForResult(intent, 2000);
                } else if (titles[i].equals("Distributor List")) {
                    Intent intent = new Intent(ActivityMore.this, DistributorList.class);
                    startActivityForResult(intent, 2000);
                } else if (titles[i].equals("Downline Transactions")) {
                    Intent intent = new Intent(ActivityMore.this, DownlineReport.class);
                    startActivityForResult(intent, 2000);
                } else if (titles[i].equals("Account Report")) {
                    // Account Report, like Recharge History and Daily Report, is started with
                    // plain startActivity and no request code.
                    startActivity(new Intent(ActivityMore.this, AccountReport.class));
                } else if (titles[i].equals("Profile")) {
                    Intent intent = new Intent(ActivityMore.this, EditProfile.class);
                    startActivityForResult(intent, 2000);
                } else if (titles[i].equals("Change Password")) {
                    Intent intent = new Intent(ActivityMore.this, ChangePwd.class);
                    startActivityForResult(intent, 2000);
                } else if (titles[i].equals("Change Pin")) {
                    Intent intent = new Intent(ActivityMore.this, ChangePin.class);
                    startActivityForResult(intent, 2000);
                } else if (titles[i].equals("Notifications")) {
                    Intent intent = new Intent(ActivityMore.this, Notification.class);
                    startActivityForResult(intent, 2000);
                } else if (titles[i].equals("DTH TollFree")) {
                    Intent intent = new Intent(ActivityMore.this, SelectOperatorTollfree.class);
                    intent.putExtra("rechargetype", "DTH");
                    startActivityForResult(intent, 2000);
                } else if (titles[i].equals("Contact Us")) {
                    Intent intent = new Intent(ActivityMore.this, ContactUs.class);
                    startActivityForResult(intent, 2000);
                } else if (titles[i].equals("About Us")) {
                    Intent intent = new Intent(ActivityMore.this, AboutUs.class);
                    startActivityForResult(intent, 2000);
                } else if (titles[i].equals("Privacy Policy")) {
                    Intent intent = new Intent(ActivityMore.this, ActivityTermAndPrivacy.class);
                    startActivityForResult(intent, 2000);
                } else if (titles[i].equals("User Payment Request")) {
                    Intent intent = new Intent(ActivityMore.this, UserPaymentRequest.class);
                    startActivityForResult(intent, 2000);
                } else if (titles[i].equals("Logout")) {
                    // Clearing first removes every key in MyPrefs, including Usertype. commit
                    // writes synchronously, so the wipe has finished before the next edit starts.
                    SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefs", MODE_PRIVATE);
                    pref.edit().clear().commit();

                    // preferences points at the same MyPrefs file, so this write runs after the
                    // clear and leaves refer, set to nodata, as the only key written back.
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("refer", "nodata");
                    editor.commit();

                    Toast.makeText(getApplicationContext(), "Logout successfully", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(getApplicationContext(), ActivityLogin.class);
                    // NEW_TASK together with CLEAR_TASK removes every activity in the current
                    // task, so pressing back on the login screen cannot return to this menu or to
                    // any screen beneath it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivityForResult(intent, 2000);
                    // finish ends this activity directly as well as through the task clear above.
                    finish();
                }

            }
        });
    }


    /**
     * Builds a custom dialog from comm_setting_dialog with three tappable views: a close icon, a
     * create-package row and a set-commission row. Each row starts its screen and then dismisses
     * the dialog.
     */
    private void showCommSettingsDialog() {

        ViewGroup viewGroup = findViewById(android.R.id.content);
        Rect displayRectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
        // The content view is passed as the parent only so the inflated root gets layout
        // parameters; attachToRoot is false, so the builder's setView is what places it.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.comm_setting_dialog, viewGroup, false);

        LinearLayout ll_Create_Package = dialogView.findViewById(R.id.ll_Create_Package);
        LinearLayout ll_Set_Commission = dialogView.findViewById(R.id.ll_Set_Commission);
        ImageView dialog_close = dialogView.findViewById(R.id.dialog_close);


        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityMore.this, R.style.NewDialog);

        builder.setView(dialogView);
        // The listeners below are attached after show; they act on views inside dialogView, which
        // the shown dialog now displays.
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();

        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        ll_Create_Package.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityMore.this, ActivityCreateCommPackage.class));
                alertDialog.dismiss();
            }
        });

        ll_Set_Commission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The role is read again at tap time from preferences; only Administrator opens
                // ActivitySetCommAdmin, and every other stored value opens ActivitySetComm.
                if (preferences.getString("Usertype", null).equals("Administrator")) {
                    startActivity(new Intent(ActivityMore.this, ActivitySetCommAdmin.class));
                } else {
                    startActivity(new Intent(ActivityMore.this, ActivitySetComm.class));
                }
                alertDialog.dismiss();
            }
        });

    }

    /**
     * Returns true without inflating anything, so the options menu stays empty while the action
     * bar still shows.
     */
    @Override
        public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home id belongs to the up arrow enabled in onCreate; finishing returns to whichever
        // screen started this one. Any other item falls through to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
