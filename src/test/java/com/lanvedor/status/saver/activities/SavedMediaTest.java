/*
 * Checks that copies written by the photo preview's and the video player's own download buttons
 * appear in SavedMediaActivity's Images and Videos tabs, and that tapping a row reopens the right
 * viewer with mediaSaved set. The images are ordered by the modification times the test assigns.
 * save drives a viewer, checks that the copy exists and backdates it. The test then builds the
 * activity through a controller it keeps, reads each tab fragment's adapter paths and opens one
 * row of each. Finally it pauses and resumes the activity to show that a deleted copy drops out.
 * The helpers start, saved and row come from StatusMediaTest.
 */
package com.lanvedor.status.saver.activities;

import app.core.Preferences;
import static com.lanvedor.status.saver.activities.StatusMediaTest.STATUSES;
import static com.lanvedor.status.saver.activities.StatusMediaTest.row;
import static com.lanvedor.status.saver.activities.StatusMediaTest.saved;
import static com.lanvedor.status.saver.activities.StatusMediaTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lanvedor.status.saver.fragments.SavedImagesFragment;
import com.lanvedor.status.saver.fragments.SavedVideoFragment;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import statussaver.savevideos.savestory.saveimages.R;
import statussaver.testing.TestSupport;

/** The saved media tabs list what the app's own save actions wrote, newest first. */
@RunWith(RobolectricTestRunner.class)
public class SavedMediaTest {
    @Before
    public void freshPreferences() {
        Preferences.instance = null; // kept for the process; Robolectric makes an Application a test
    }


    /** Saves through the player's or the preview's own download button. */
    private static File save(Class<? extends android.app.Activity> viewer, String extra, File status, long savedAt) {
        // start builds, idles and lays out the viewer, so the download button exists and can be
        // clicked straight away.
        android.app.Activity activity = start(viewer, new Intent().putExtra(extra, status.getAbsolutePath()));
        activity.findViewById(R.id.ll_download_media).performClick();
        // saved() gives the expected copy: the Status Saver folder at the external storage root
        // plus the status's own file name.
        File copy = saved(status.getName());
        assertTrue(copy.exists());
        // Backdating fixes the order regardless of how fast the saves ran: old.jpg gets now−120 s
        // and new.jpg now−60 s, so the images tab must list new.jpg first.
        copy.setLastModified(savedAt);
        return copy;
    }

    @Test
    public void savedTabsListTheSavedMediaNewestFirstAndOpenThemAsSaved() throws Exception {
        // Storage access and the MediaStore registration come before any save, since the viewers
        // write the copies and the saved tabs look them up again on every resume.
        TestSupport.grantStorage();
        TestSupport.registerMediaStore();
        long now = System.currentTimeMillis();
        File older = save(PhotoPreview.class, "imagePath", TestSupport.file(STATUSES + "old.jpg", 1000), now - 120_000);
        File newer = save(PhotoPreview.class, "imagePath", TestSupport.file(STATUSES + "new.jpg", 1000), now - 60_000);
        // The video's time, now−90 s, lies between the two images' times, but it is listed alone
        // in its own tab.
        File video = save(MediaPlayer.class, "videoPath", TestSupport.file(STATUSES + "v.mp4", 1000), now - 90_000);

        // The controller is kept so that this same activity can be paused and resumed at the end.
        ActivityController<SavedMediaActivity> controller = Robolectric.buildActivity(SavedMediaActivity.class).setup();
        SavedMediaActivity activity = controller.get();
        // idle lets the lists load, and layOut sizes the RecyclerViews so that row() finds bound
        // view holders.
        TestSupport.idle();
        TestSupport.layOut(activity);
        TabLayout tabs = activity.findViewById(R.id.simpleTabLayout);
        assertEquals("Images", tabs.getTabAt(0).getText().toString());
        assertEquals("Videos", tabs.getTabAt(1).getText().toString());

        // Each tab's fragment is found by its container id, so the check does not depend on which
        // tab is selected.
        SavedImagesFragment images = (SavedImagesFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.saved_images_page);
        SavedVideoFragment videos = (SavedVideoFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.saved_videos_page);
        assertEquals(Arrays.asList(newer.getAbsolutePath(), older.getAbsolutePath()), images.adapter.paths);
        assertEquals(Collections.singletonList(video.getAbsolutePath()), videos.adapter.paths);

        // Row 0 of the images tab is new.jpg, the newest copy, so the preview must receive its
        // path.
        row((RecyclerView) images.getView().findViewById(R.id.rv_check), 0, R.id.user_images).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoPreview.class.getName(), preview.getComponent().getClassName());
        assertEquals(newer.getAbsolutePath(), preview.getStringExtra("imagePath"));
        // With a default of false, this passes only if the extra is present and true.
        assertTrue(preview.getBooleanExtra("mediaSaved", false));

        row((RecyclerView) videos.getView().findViewById(R.id.rv_check), 0, R.id.user_images).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), player.getStringExtra("videoPath"));
        assertTrue(player.getBooleanExtra("mediaSaved", false));

        // every resume reads MediaStore again: a copy deleted meanwhile drops out
        newer.delete();
        // Pause then resume is enough to trigger the reload; idle waits for it before the list is
        // read.
        controller.pause().resume();
        TestSupport.idle();
        assertEquals(Collections.singletonList(older.getAbsolutePath()), images.adapter.paths);
    }
}
