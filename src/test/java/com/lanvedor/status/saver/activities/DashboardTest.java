/*
 * Drives the Dashboard through clicks and Back presses, and reads the results from Robolectric's
 * recorded intents, dialogs and toasts. Settings the Dashboard reads and writes, such as
 * updated_path and dialogRatingDone, are checked through the prefs of the AdsRepository's tinyDb
 * fetched from Koin. click() runs posted work after each tap before reading the next started
 * intent, and settle() finishes the drawer's slide, so each check sees the screen at rest.
 */
package com.lanvedor.status.saver.activities;

import app.core.Preferences;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.RadioButton;

import androidx.drawerlayout.widget.DrawerLayout;

import app.ads.settings.AdsRepository;
import app.core.ContextHolder;

import com.lanvedor.status.saver.activities.messages.DashBoardActivity;

import j.g.a.a.PermissionsActivity;

import kotlin.jvm.internal.Reflection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import statussaver.savevideos.savestory.saveimages.R;
import statussaver.testing.TestSupport;

/** The Dashboard's cards, its drawer and Back. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    @Before
    public void freshPreferences() {
        Preferences.instance = null; // kept for the process; Robolectric makes an Application a test
    }

    /**
     * This is the Play store link prefix. The share text and the rating intent end with it plus
     * the package name.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";

    private static AdsRepository repository() {
        return (AdsRepository) ContextHolder.getKoin().b.c(new l.a.a.a.f("",
                Reflection.getOrCreateKotlinClass(AdsRepository.class), null, l.a.a.e.b.f));
    }

    /**
     * setup takes the activity to resumed, and idle then runs the work it posted.
     */
    private static Dashboard dashboard() {
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        TestSupport.idle();
        return dashboard;
    }

    /**
     * Returns the next recorded started intent, or null if the click started nothing.
     */
    private static Intent click(Dashboard dashboard, int id) {
        dashboard.findViewById(id).performClick();
        TestSupport.idle();
        return shadowOf(dashboard).getNextStartedActivity();
    }

    /** Runs the drawer's slide to its end (a frame's draw would call computeScroll). */
    private static void settle(DrawerLayout drawer) {
        // One second of looper time runs the slide's timing. computeScroll then applies its end
        // state, and the last idle runs whatever that posts.
        TestSupport.idleFor(1000);
        drawer.computeScroll();
        TestSupport.idle();
    }

    @Test
    public void cardsOpenTheirScreensOnceStorageIsGranted() {
        // Storage is granted before the Dashboard exists, so each card opens its screen directly
        // instead of PermissionsActivity.
        TestSupport.grantStorage();
        Dashboard dashboard = dashboard();
        int[] cards = {R.id.cardView1, R.id.cardView2, R.id.cardView3, R.id.cardView4};
        // These screens pair with the cards by index.
        Class<?>[] screens = {StatusImages.class, StatusVideo.class, SavedMediaActivity.class, DashBoardActivity.class};
        for (int i = 0; i < cards.length; i++) {
            assertEquals(screens[i].getName(), click(dashboard, cards[i]).getComponent().getClassName());
        }
    }

    @Test
    public void refusedStorageShowsTheRefusalAndOpensNothing() {
        Dashboard dashboard = dashboard();
        Intent ask = click(dashboard, R.id.cardView1);
        assertEquals(PermissionsActivity.class.getName(), ask.getComponent().getClassName());

        // The permission screen is built from the recorded intent. Its shadow gives the
        // permissions it requested, and each is refused below with request code 1.
        PermissionsActivity asking = Robolectric.buildActivity(PermissionsActivity.class, ask).setup().get();
        String[] asked = shadowOf(asking).getLastRequestedPermission().requestedPermissions;
        int[] refused = new int[asked.length];
        java.util.Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        asking.onRequestPermissionsResult(1, asked, refused);
        TestSupport.idle();

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("permission Denied:"));
        // Drains every recorded start; none may be the images screen.
        for (Intent started; (started = shadowOf(dashboard).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(started.getComponent()).contains(StatusImages.class.getName()));
        }
    }

    @Test
    public void drawerSwitchFlipsTheEditionAndItsRadioButton() {
        Dashboard dashboard = dashboard();
        RadioButton business = dashboard.findViewById(R.id.rb_b_whatsapp);
        boolean path = repository().tinyDb.prefs.getBoolean("updated_path", false);
        assertEquals(path, business.isChecked());
        // Two toggles test both directions and end where the test began.
        for (int i = 0; i < 2; i++) {
            click(dashboard, R.id.item_1);
            path = !path;
            // The radio button shows the business edition exactly when the status screens read it.
            assertEquals(path, repository().tinyDb.prefs.getBoolean("updated_path", false));
            assertEquals(path, business.isChecked());
        }
    }

    @Test
    public void drawerSharesRatesAndOpensTheLinks() {
        Dashboard dashboard = dashboard();
        Intent chooser = click(dashboard, R.id.item_2);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE + dashboard.getPackageName()));

        click(dashboard, R.id.item_3);
        AlertDialog rating = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Later", rating.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // From the drawer's rate item, Later only closes the dialog. The same button in Back's
        // dialog finishes the activity.
        rating.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertFalse(rating.isShowing());
        assertFalse(dashboard.isFinishing());

        assertEquals("https://privacy.example/privacy-policy.html", click(dashboard, R.id.item_4).getDataString());
        assertTrue(click(dashboard, R.id.item_5).getDataString().startsWith("https://play.google.com/store/apps/developer"));
    }

    @Test
    public void backClosesTheDrawerThenAsksForARatingUntilItIsDone() {
        Dashboard dashboard = dashboard();
        DrawerLayout drawer = dashboard.findViewById(R.id.drawer);
        click(dashboard, R.id.iv_opendrawer);
        settle(drawer);
        // 8388611 is Gravity.START.
        assertTrue(drawer.isDrawerOpen(8388611));
        dashboard.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(8388611));
        // With the drawer open, Back only closes it and shows no dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The next Back shows the rating dialog without finishing, and that dialog's negative
        // button then finishes the activity.
        dashboard.onBackPressed();
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(dashboard.isFinishing());
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertTrue(dashboard.isFinishing());

        Dashboard again = dashboard();
        again.onBackPressed();
        AlertDialog rating = ShadowAlertDialog.getLatestAlertDialog();
        // Accepting the rating stores dialogRatingDone and opens the store page for this package.
        rating.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertTrue(repository().tinyDb.prefs.getBoolean("dialogRatingDone", false));
        assertEquals(STORE + again.getPackageName(), shadowOf(again).getNextStartedActivity().getDataString());

        // Once the rating is done, Back shows no new dialog and asks for a second press instead.
        again.onBackPressed();
        assertSame(rating, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Tap Again To Exit", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onceRatedBackExitsOnASecondPressWithinTwoSeconds() {
        repository().tinyDb.saveBoolean("dialogRatingDone", true);
        Dashboard dashboard = dashboard();
        // With the rating done, the drawer's rate item is hidden.
        assertEquals(View.GONE, dashboard.findViewById(R.id.item_3).getVisibility());

        dashboard.onBackPressed();
        // A 2100 ms gap is too long, so the next press counts as a first press again. The press
        // after a 1900 ms gap exits, which places the window between 1.9 and 2.1 seconds.
        TestSupport.idleFor(2100);
        dashboard.onBackPressed();
        assertFalse(dashboard.isFinishing());
        TestSupport.idleFor(1900);
        dashboard.onBackPressed();
        assertTrue(dashboard.isFinishing());
        // No rating dialog appears at any point once the rating is done.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
