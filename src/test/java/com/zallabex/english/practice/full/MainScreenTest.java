/*
 * Checks the launcher path and the main screen's drawer. The splash hands over to MainActivity,
 * and each drawer section opens either its fragment or an intent to another app. Back presses go
 * from another section to Practice, then to a rate dialog, then to a press-twice exit. The update
 * popup appears only when the store version differs from the installed one. Started activities are
 * read from the shadow's queue rather than launched, and each idle lets posted fragment work
 * finish before the checks.
 */
package com.zallabex.english.practice.full;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zallabex.english.practice.full.fragment.FullTestListFragment;
import com.zallabex.english.practice.full.fragment.PartListFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import it.neokree.materialnavigationdrawer.elements.MaterialSection;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Sets up the activity and then runs the main looper once, so the first section's fragment is
     * attached before a test starts clicking.
     */
    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void launcherOpensTheSplashThenTheMainScreenWithItsDrawer() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The package's launch intent must point at SplashActivity rather than at MainActivity.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // Advancing the looper by 400 ms is enough for the splash to start MainActivity, and that
        // intent is read from the application's queue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> titles = new ArrayList<String>();
        for (MaterialSection section : main.getSectionList()) {
            titles.add(section.title);
        }
        // There are eight drawer sections, in this exact order; renaming or moving a section
        // breaks this list.
        assertEquals(List.of("Practice", "Level 250 - 550", "Level 550 - 750", "Level 750 - 990", "Full Test",
                "Mini Test", "Feedback", "Recommended App"), titles);
        // The comparison is by identity, so the first section object itself has to be the one
        // selected at start.
        assertTrue(main.getCurrentSection() == main.getSectionList().get(0));
        // On start, the fragment container holds the part grid.
        assertTrue(main.getFragmentManager().findFragmentById(0x7f7f0001) instanceof PartListFragment);
        // The first tile of the part grid shows the label for part 1.
        assertEquals("Part 1 : Photo", Views.withText(main, "Part 1 : Photo").getText().toString());
    }

    @Test
    public void drawerSectionsOpenTheirScreensAndBackReturnsToPractice() {
        MainActivity activity = start();
        Views.click(activity, "Full Test");
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking a drawer title makes that section current and swaps its list fragment into the
        // same container.
        assertEquals("Full Test", activity.getCurrentSection().title);
        assertTrue(activity.getFragmentManager().findFragmentById(0x7f7f0001) instanceof FullTestListFragment);
        Views.withText(activity, "Full Test 5");

        Views.click(activity, "Feedback");
        // Feedback does not open a fragment; instead it starts a SENDTO intent with a mailto
        // address.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        Views.click(activity, "\u00a9 Example Apps");
        assertEquals("market://search?q=pub:ExampleApps", shadowOf(activity).getNextStartedActivity().getDataString());

        // A back press from any section other than Practice returns to Practice instead of
        // finishing the activity.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentSection() == activity.getSectionList().get(0));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backOnPracticeAsksToRateUntilRatedThenLeavesOnTheSecondPress() {
        MainActivity activity = start();
        activity.onBackPressed();
        // The first back press on Practice, while the app is not yet rated, shows the quit dialog.
        Dialog quit = ShadowDialog.getLatestDialog();
        assertTrue(quit.isShowing());
        quit.findViewById(R.id.ok).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        // Pressing ok opens the app's store page and sets "rate" to true, in the same preferences
        // file that PrefsUtil uses.
        assertTrue(activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getBoolean("rate", false));

        activity.onBackPressed();
        // Once "rate" is set, a back press only shows a toast, and the second press finishes the
        // activity.
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recommendedAppOpensTheRatePageAndQuitLeaves() {
        MainActivity activity = start();
        Views.click(activity, "Recommended App");
        // This drawer row opens the app's own store page, the same target as the rate dialog.
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        activity.showQuitDialog();
        // Cancel in the quit dialog leaves the app instead of only closing the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDifferentStoreVersionShowsTheUpdatePopup() {
        MainActivity activity = start();
        VersionChecker checker = new VersionChecker(activity);
        // Sets the installed version by hand, so each runnable compares the store version given to
        // it against "1.0".
        activity.installedVersion = "1.0";
        Dialog before = ShadowDialog.getLatestDialog();
        new UpdateDialogRunnable(checker, "1.0").run();
        // When the versions are equal, no new dialog is created, so the latest dialog is still the
        // same object.
        assertTrue(ShadowDialog.getLatestDialog() == before);

        new UpdateDialogRunnable(checker, "2.0").run();
        Dialog popup = ShadowDialog.getLatestDialog();
        String text = ((TextView) popup.findViewById(R.id.text)).getText().toString();
        // The popup text names both the store version and the app name.
        assertTrue(text, text.contains("2.0") && text.contains(activity.getString(R.string.app_name)));
        popup.findViewById(R.id.ok).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        // Pressing ok opens the store page and also dismisses the popup.
        assertFalse(popup.isShowing());
    }

    @Test
    public void updateCheckReadsTheInstalledVersionAndShowsNothingWhenTheStoreCannotBeRead() throws Exception {
        // The activity is only created here, not started, and the checker is then run by hand on
        // the test thread.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        Dialog before = ShadowDialog.getLatestDialog();
        // A run fills installedVersion from the package, and when no store version can be read it
        // posts no popup, as the unchanged latest dialog shows.
        new VersionChecker(activity).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1.0", activity.installedVersion);
        assertTrue(ShadowDialog.getLatestDialog() == before);
    }
}
