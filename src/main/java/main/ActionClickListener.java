/*
 * Routes all of the main screen's buttons through one listener type; the mode fixed at
 * construction picks the action on every click. The drawer actions that hand off to another screen
 * or app close the drawer first. The actions that start another app go through open, which
 * swallows a failed start. The listener reaches the activity's dialogs, drawer and launcher only
 * through its fields, so each one must be set before a button of the matching mode can be clicked.
 */
package main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.MainActivity;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.PrivacyActivity;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.PurchaseScreenActivity;

/**
 * The main screen's buttons, by mode: rate-us dialog 0 rate now, 1 later; exit dialog 2 stay; the
 * drawer's 4 close, 6 share, 7 privacy policy, 8 feedback, 9 more apps, 11 exit; 5 the app bar's
 * premium button; 10 the menu button that opens the drawer.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public ActionClickListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Mode 3 has no case; like 11 or any other unlisted number, it falls to the default exit
        // path.
        switch (mode) {
            case 0:
                // The rate dialog is dismissed before rating starts; rateDialog must already
                // exist, or this throws NullPointerException.
                activity.rateDialog.dismiss();
                activity.rateApp();
                return;
            case 1:
                activity.rateDialog.dismiss();
                return;
            case 2:
                activity.exitDialog.dismiss();
                return;
            case 4:
                // Closing the drawer is all this mode does.
                activity.closeDrawer();
                return;
            case 5:
                // The screen is started through purchaseLauncher rather than startActivity, so its
                // result comes back to the launcher's registered callback.
                activity.purchaseLauncher.launch(new Intent(activity, PurchaseScreenActivity.class));
                return;
            case 6: {
                activity.closeDrawer();
                // ACTION_SEND with text/plain lets any app that shares text offer itself. The text
                // is a store page address built from this app's package name.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                // The chooser titled with the share label makes the user pick an app each time,
                // instead of a saved default.
                open(Intent.createChooser(share, activity.getString(R.string.drawer_share_app)));
                return;
            }
            case 7:
                activity.closeDrawer();
                activity.startActivity(new Intent(activity, PrivacyActivity.class));
                return;
            case 8: {
                activity.closeDrawer();
                // A mailto: URI with ACTION_SENDTO limits the handlers to mail apps. No recipient
                // is set, so the user enters one.
                Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
                // The subject joins the two strings with one space; for example, app name "X" and
                // label "Y" give "X Y".
                mail.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " " + activity.getString(R.string.drawer_feedback_label));
                open(mail);
                return;
            }
            case 9:
                activity.closeDrawer();
                // A plain VIEW intent, so whichever app handles that URL opens it.
                open(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.more_apps_url))));
                return;
            case 10:
                // START is the left edge in left-to-right layouts and the right edge in
                // right-to-left ones.
                activity.drawerLayout.openDrawer(GravityCompat.START);
                return;
            default:
                // Exit from the drawer asks as back does, with the drawer already shut.
                activity.drawerLayout.closeDrawer(GravityCompat.START, false);
                activity.handleBack();
        }
    }

    /** Nothing happens when no app can take the intent. */
    private void open(Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
