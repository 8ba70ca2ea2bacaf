/*
 * Exercises the status screens on files the tests create under status folders of the emulated
 * external storage. It covers the image and video grids that list, save and open statuses, and the
 * menu that moves the image grid between the personal and business folders. It also covers the
 * fallback to a legacy folder, the photo preview that draws, shares, reposts and deletes, and the
 * video player's times, pause, seeking, completion and cleanup. Before each test, setUp drops the
 * cached Preferences, grants storage and empties FileProvider's cache of roots. SavedMediaTest
 * also uses STATUSES, saved, start and row.
 */
package com.lanvedor.status.saver.activities;

import app.core.Preferences;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import statussaver.savevideos.savestory.saveimages.R;
import statussaver.testing.TestSupport;

/** The status grids, the photo preview and the video player. */
@RunWith(RobolectricTestRunner.class)
public class StatusMediaTest {
    /**
     * Paths are relative to the external storage root, as TestSupport.file takes them; this is the
     * personal source's folder, and BUSINESS is the one the menu switches to.
     */
    static final String STATUSES = "Android/media/com.lanvedor/WhatsApp/Media/.Statuses/";
    static final String BUSINESS = "Android/media/com.lanvedor/WhatsApp Business/Media/.Statuses/";

    @Before
    public void setUp() throws Exception {
        Preferences.instance = null; // kept for the process; Robolectric makes an Application a test
        TestSupport.grantStorage();
        // FileProvider keeps its roots for the process, and each test has storage of its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * The path a save button must write is the Status Saver folder at the external storage root
     * plus the original name, so a.jpg is expected as Status Saver/a.jpg.
     */
    static File saved(String name) {
        return new File(Environment.getExternalStorageDirectory(), "Status Saver/" + name);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start and resume; idle then runs the work the screen posted, such as
        // loading its list, and layOut measures the views so the grid has bound rows. The grids
        // are started with a null intent.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        TestSupport.idle();
        TestSupport.layOut(activity);
        return activity;
    }

    static View row(RecyclerView grid, int position, int id) {
        // findViewHolderForAdapterPosition finds only rows that are laid out and returns null
        // otherwise, which fails here with a NullPointerException; start's layOut makes the first
        // rows available.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static List<String> sorted(List<String> paths) {
        // Sorts a copy so that the adapter's own list keeps its order; used where the grid's order
        // is not what is being checked.
        List<String> copy = new ArrayList<>(paths);
        Collections.sort(copy);
        return copy;
    }

    @Test
    public void imagesGridListsTheStatusImagesSavesOneAndOpensThePreview() throws Exception {
        // Of these four files only a.jpg and b.PNG must be listed: the upper-case extension still
        // counts as an image, while the mp4 and .nomedia are left out.
        File jpg = TestSupport.file(STATUSES + "a.jpg", 1000);
        File png = TestSupport.file(STATUSES + "b.PNG", 2000);
        TestSupport.file(STATUSES + "c.mp4", 3000);
        TestSupport.file(STATUSES + ".nomedia", 4000);

        StatusImages images = start(StatusImages.class, null);
        assertEquals(Arrays.asList(jpg.getAbsolutePath(), png.getAbsolutePath()), sorted(images.adapter.paths));
        assertEquals(View.GONE, images.findViewById(R.id.noStatus).getVisibility());
        RecyclerView grid = images.findViewById(R.id.rv_check);
        assertEquals(2, grid.getChildCount());

        // The listing order is not fixed, so the jpg's row is found by its index in the adapter.
        int first = images.adapter.paths.indexOf(jpg.getAbsolutePath());
        row(grid, first, R.id.iv_download).performClick();
        // The first click copies the file byte for byte into the saved folder and hands the copy
        // to the media scanner; the second click finds the copy already there and says so.
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(Files.readAllBytes(jpg.toPath()), Files.readAllBytes(saved("a.jpg").toPath()));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved("a.jpg").getAbsolutePath()));
        row(grid, first, R.id.iv_download).performClick();
        assertEquals("Already Exist", ShadowToast.getTextOfLatestToast());

        row(grid, first, R.id.user_images).performClick();
        Intent preview = shadowOf(images).getNextStartedActivity();
        assertEquals(PhotoPreview.class.getName(), preview.getComponent().getClassName());
        assertEquals(jpg.getAbsolutePath(), preview.getStringExtra("imagePath"));
        // With a default of true, this passes only if the grid sets mediaSaved to false
        // explicitly.
        assertFalse(preview.getBooleanExtra("mediaSaved", true));
    }

    @Test
    public void menuSwitchesTheImagesToTheBusinessFolderAndBack() throws Exception {
        File personal = TestSupport.file(STATUSES + "p.jpg", 1000);
        File business = TestSupport.file(BUSINESS + "b.jpg", 1000);
        StatusImages images = start(StatusImages.class, null);
        assertEquals(Collections.singletonList(personal.getAbsolutePath()), images.adapter.paths);

        // After the switch the grid lists only the business folder and the view model reports its
        // path as updated; switching back restores the personal list.
        pickFromMenu(images, R.id.business);
        assertEquals(Collections.singletonList(business.getAbsolutePath()), images.adapter.paths);
        assertTrue(images.getViewModel().isPathUpdated());

        pickFromMenu(images, R.id.whatsapp);
        assertEquals(Collections.singletonList(personal.getAbsolutePath()), images.adapter.paths);
    }

    /** Without the Android/media folder the personal source reads its own legacy folder. */
    @Test
    public void personalSourceFallsBackToThePersonalLegacyFolder() throws Exception {
        // Only the legacy folders at the storage root exist here, holding statuses for both
        // sources; each grid must pick the personal folder's image or video and ignore the
        // business folder.
        File image = TestSupport.file("WhatsApp/Media/.Statuses/p.jpg", 1000);
        File video = TestSupport.file("WhatsApp/Media/.Statuses/p.mp4", 1000);
        TestSupport.file("WhatsApp Business/Media/.Statuses/b.jpg", 1000);
        TestSupport.file("WhatsApp Business/Media/.Statuses/b.mp4", 1000);
        assertEquals(Collections.singletonList(image.getAbsolutePath()), start(StatusImages.class, null).adapter.paths);
        assertEquals(Collections.singletonList(video.getAbsolutePath()), start(StatusVideo.class, null).adapter.paths);
    }

    private static void pickFromMenu(StatusImages images, int itemId) {
        // The menu opens in a popup window, so idle lets it show before Robolectric hands back the
        // latest one.
        images.findViewById(R.id.btn_menu).performClick();
        TestSupport.idle();
        ListView list = (ListView) shadowOf(TestSupport.app()).getLatestPopupWindow().getContentView();
        // Items are matched by menu id and clicked through the list with a real item view; if no
        // id matches, nothing is clicked and the caller's next assertion fails.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
                break;
            }
        }
        // idle lets the grid reload from the new folder before the caller checks it.
        TestSupport.idle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes only real pictures, so the cell shows the frame or nothing
    public void videosGridListsTheStatusVideosShowsTheirFramesAndOpensThePlayer() throws Exception {
        TestSupport.file(STATUSES + "a.jpg", 1000);
        File video = TestSupport.file(STATUSES + "v.mp4", 2000);
        // Glide reads the frame through the file's descriptor; one video here
DataSource.setFileDescriptorTransform((descriptor, offset) -> "v.mp4");
        // The 16x12 bitmap becomes the frame the retriever returns for that data source, which is
        // what the cell should end up showing.
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource("v.mp4"), -1,
                Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888));

        StatusVideo videos = start(StatusVideo.class, null);
        assertEquals(Collections.singletonList(video.getAbsolutePath()), videos.adapter.paths);
        RecyclerView grid = videos.findViewById(R.id.rv_check);
        ImageView frame = (ImageView) row(grid, 0, R.id.user_images);
        // Glide works on its own threads, so each round sleeps 20 ms to let them run and idles the
        // main looper 20 ms to deliver the result, for at most 250 rounds.
        for (int i = 0; i < 250 && !isFrame(frame); i++) {
            Thread.sleep(20);
            TestSupport.idleFor(20);
        }
        assertTrue(isFrame(frame)); // the frame, cropped to the cell, in place of the placeholder
        // Clicking the cell's play icon must start the player on the video's path.
        row(grid, 0, R.id.iv_play).performClick();

        Intent player = shadowOf(videos).getNextStartedActivity();
        assertEquals(MediaPlayer.class.getName(), player.getComponent().getClassName());
        assertEquals(video.getAbsolutePath(), player.getStringExtra("videoPath"));
        assertFalse(player.getBooleanExtra("mediaSaved", true));
    }

    @Test
    public void previewShowsTheImageSharesItAndDeletesASavedCopy() throws Exception {
        // TestSupport.file creates the file under Status Saver, then its content is replaced by a
        // real 8x6 PNG so the preview has something Glide can decode.
        File copy = TestSupport.file("Status Saver/a.png", 1000);
        try (FileOutputStream out = new FileOutputStream(copy)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PhotoPreview preview = start(PhotoPreview.class, new Intent()
                .putExtra("imagePath", copy.getAbsolutePath()).putExtra("mediaSaved", true));
        // mediaSaved set to true marks the file as an already saved copy, so the download button
        // is hidden.
        assertEquals(View.GONE, preview.findViewById(R.id.ll_download_media).getVisibility());
        // Glide decodes on its own threads and puts the 8x6 picture (scaled) in place of the
        // square placeholder
        ImageView photo = preview.findViewById(R.id.iv_photo_view);
        for (int i = 0; i < 250 && !isPicture(photo.getDrawable()); i++) {
            Thread.sleep(20);
            TestSupport.idleFor(20);
        }
        assertTrue(isPicture(photo.getDrawable()));

        // Share and repost both go out through a chooser; repost's inner intent is also addressed
        // to a fixed package.
        preview.findViewById(R.id.iv_btn_share).performClick();
        assertSentThroughTheProvider(shadowOf(preview).getNextStartedActivity());
        preview.findViewById(R.id.iv_btn_repost).performClick();
        assertEquals("com.lanvedor", assertSentThroughTheProvider(shadowOf(preview).getNextStartedActivity()).getPackage());

        // imageButton deletes the saved copy; idle lets the deletion, its toast and the finish run
        // before the checks.
        preview.findViewById(R.id.imageButton).performClick();
        TestSupport.idle();
        assertFalse(copy.exists());
        assertEquals("Image Deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(preview.isFinishing());
    }

    /** The chooser's intent sends the file as a content uri of the app's provider, readable. */
    private static Intent assertSentThroughTheProvider(Intent chooser) {
        // The chooser carries the intent it offers in EXTRA_INTENT, and that intent carries the
        // file in EXTRA_STREAM.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("statussaver.savevideos.savestory.saveimages.provider", uri.getAuthority());
        // The read grant is tested as a single bit, so other flags on the intent do not matter.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        return send;
    }

    private static boolean isFrame(ImageView cell) {
        // Only sizes are compared: the check holds once the loaded drawable reports the cell's
        // laid-out width and height as its own.
        return cell.getDrawable().getIntrinsicWidth() == cell.getWidth()
                && cell.getDrawable().getIntrinsicHeight() == cell.getHeight();
    }

    private static boolean isPicture(Drawable drawable) {
        // Checks an 8:6 aspect ratio by cross-multiplying instead of dividing. A scaled 16x12
        // picture gives 16·6 = 96 = 12·8 and passes, while a 10x10 square gives 60 against 80 and
        // fails. The width ≥ 8 test rules out a 0x0 drawable, for which both products are 0.
        return drawable.getIntrinsicWidth() >= 8 && drawable.getIntrinsicWidth() * 6 == drawable.getIntrinsicHeight() * 8;
    }

    @Test
    public void playerShowsTheTimesAndPausesOnTap() throws Exception {
        File video = TestSupport.file(STATUSES + "v.mp4", 1000);
        ActivityController<MediaPlayer> controller = Robolectric.buildActivity(MediaPlayer.class,
                new Intent().putExtra("videoPath", video.getAbsolutePath())).setup();
        MediaPlayer player = controller.get();
        // The imageButton, which deletes in the preview, is hidden when the intent carries no
        // mediaSaved.
        assertEquals(View.GONE, player.findViewById(R.id.imageButton).getVisibility());
        VideoView view = player.findViewById(R.id.v_play_media);
        ShadowVideoView shadow = shadowOf(view);
        assertEquals(video.getAbsolutePath(), shadow.getVideoPath());

        // 65 400 ms is shown as 01:05 and sets the seek bar's max to 65: the bar counts whole
        // seconds and the 400 ms are dropped.
        shadow.setDuration(65_400);
        shadow.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        assertEquals("01:05", ((TextView) player.findViewById(R.id.tv_total_duration)).getText().toString());
        SeekBar seekBar = player.findViewById(R.id.appCompatSeekBar);
        assertEquals(65, seekBar.getMax());

        // After a seek to 12 345 ms, 100 ms of looper time lets the progress updater run, which
        // shows 00:12 and progress 12.
        view.seekTo(12_345);
        TestSupport.idleFor(100);
        assertEquals("00:12", ((TextView) player.findViewById(R.id.tv_current_duration)).getText().toString());
        assertEquals(12, seekBar.getProgress());

        // A tap on the play button while the video plays pauses the view and clears isPlaying.
        player.findViewById(R.id.ic_playbtn).performClick();
        assertEquals(ShadowVideoView.PAUSE, shadow.getCurrentVideoState());
        assertFalse(player.isPlaying);

        // A dragged thumb stays where it is let go, and the video goes on from there.
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seekBar).getOnSeekBarChangeListener();
        // The 300 ms of looper time between the steps lets the progress updater run, so the checks
        // show it left the thumb alone both during the drag and after release.
        drag.onStartTrackingTouch(seekBar);
        seekBar.setProgress(30);
        TestSupport.idleFor(300);
        assertEquals(30, seekBar.getProgress());
        drag.onStopTrackingTouch(seekBar);
        TestSupport.idleFor(300);
        assertEquals(30, seekBar.getProgress());
        assertTrue(player.isPlaying);
        // At the end the controls go back to zero.
        shadow.getOnCompletionListener().onCompletion(null);
        TestSupport.idleFor(300);
        assertEquals(0, seekBar.getProgress());
        assertEquals("00:00", ((TextView) player.findViewById(R.id.tv_current_duration)).getText().toString());

        player.findViewById(R.id.iv_btn_repost).performClick();
        assertEquals("com.lanvedor", assertSentThroughTheProvider(shadowOf(player).getNextStartedActivity()).getPackage());
        // Leaving the player ends its updater.
        controller.pause().stop().destroy();
        assertFalse(player.handler.hasCallbacks(player.progressUpdater));
    }
}
