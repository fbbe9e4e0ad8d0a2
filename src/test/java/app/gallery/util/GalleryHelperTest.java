/*
 * Runs GalleryHelper's static calls under Robolectric with a started MainActivity as context. A
 * provider registered under the media authority serves a MatrixCursor that each test fills through
 * addVideo, so loadVideos and buildFolders read rows chosen by the test. Connectivity is switched
 * through the shadow ConnectivityManager, and dialogs and started intents are read back through
 * Robolectric shadows. Listener results go into reports, which is compared in arrival order.
 */
package app.gallery.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.gallery.data.model.VideoFolder;
import app.gallery.data.model.VideoItem;
import pelvifen.galleryeditor.photoscreen.smartviewcast.R;
import pelvifen.galleryeditor.photoscreen.smartviewcast.activity.GuideActivity;
import pelvifen.galleryeditor.photoscreen.smartviewcast.activity.MainActivity;
import pelvifen.galleryeditor.photoscreen.smartviewcast.activity.Pro_Detial_Activity;
import pelvifen.galleryeditor.photoscreen.smartviewcast.activity.Pro_Guide_Main;
import pelvifen.galleryeditor.photoscreen.smartviewcast.activity.Pro_Theme;
import pelvifen.galleryeditor.photoscreen.smartviewcast.activity.Theme_Choose_Activity;
import pelvifen.galleryeditor.photoscreen.smartviewcast.activity.images.Images_Activity;
import pelvifen.galleryeditor.photoscreen.smartviewcast.activity.video.Activity_Video_Folder;
import pelvifen.galleryeditor.photoscreen.smartviewcast.activity.videocall.VideoCall;
import pelvifen.galleryeditor.photoscreen.smartviewcast.activity.videocall.VideoCall_Age_Activity;
import pelvifen.galleryeditor.photoscreen.smartviewcast.activity.videocall.VideoCall_Gender_Activity;
import pelvifen.galleryeditor.photoscreen.smartviewcast.activity.videocall.VideoCall_Name_Activity;
import pelvifen.galleryeditor.photoscreen.smartviewcast.activity.videocall.VideoCall_Timer_Activity;
import pelvifen.galleryeditor.photoscreen.smartviewcast.retrofit.Play_Video_Activity;

/**
 * GalleryHelper's calls, each with a screen of the app as context.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryHelperTest {
    /**
     * Column order matches addVideo's row: file path, folder name, folder id, video id, title,
     * duration, resolution, and date added in seconds.
     */
    private static final String[] COLUMNS = {"_data", "bucket_display_name", "bucket_id", "_id", "title",
            "duration", "resolution", "date_added"};
    /**
     * Bytes per kilobyte, so the size checks build Mb and Gb values as powers of 1024.
     */
    private static final long KB = 1024;

    /** Stands in for the media store: answers every query with the rows a test put in. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; setUp replaces it with
         * an empty cursor before each test, so rows never carry over.
         */
        static MatrixCursor rows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each boolean a listener reports, in the order it arrives.
     */
    private final List<Boolean> reports = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Registering under the media authority routes the content resolver's media-store queries
        // to MediaProvider.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // A fresh cursor per test matters because loadVideos closes the cursor it reads.
        MediaProvider.rows = new MatrixCursor(COLUMNS);
    }

    /**
     * Every row gets id 1, title clip, duration 1000 and resolution 640x480, so rows differ only
     * in path, folder and date; the date is in seconds, as date_added is.
     */
    private static void addVideo(String path, String folderName, int folderId, long dateAddedSeconds) {
        MediaProvider.rows.addRow(new Object[]{path, folderName, folderId, 1, "clip", 1000, "640x480",
                dateAddedSeconds});
    }

    /**
     * Divides by 1000 and drops the leftover milliseconds, matching the date_added column in
     * seconds.
     */
    private static long seconds(Calendar calendar) {
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * With Robolectric's default active network, the helper reports connected and calls the
     * listener synchronously with true.
     */
    @Test
    public void connectionCheckReportsConnected() {
        assertTrue(GalleryHelper.isNetworkConnected(activity));
        GalleryHelper.startConnectionCheck(activity, reports::add);
        assertEquals(List.of(true), reports);
    }

    @Test
    public void offlineShowsRetryDialogWhoseButtonsReport() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // The default network info is kept so the later retry can restore it; clearing it makes
        // the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(GalleryHelper.isNetworkConnected(activity));

        GalleryHelper.startConnectionCheck(activity, reports::add);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.disconnected), shadowOf(dialog).getMessage().toString());
        assertEquals("No", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idles the main looper so work posted by the click runs before reports is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(false), reports);

        // A second offline check shows a new dialog. The network is restored before Retry is
        // pressed, so the retry reports true after the earlier false.
        GalleryHelper.startConnectionCheck(activity, reports::add);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(cm).setActiveNetworkInfo(online);
        assertEquals("Retry", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(false, true), reports);
    }

    /**
     * The no-internet dialog cannot be cancelled, has no title and spans the full width; tapping
     * the try-again view calls the listener set before the dialog was shown.
     */
    @Test
    public void internetDialogRetryCallsListener() {
        GalleryHelper.setRetryListener(() -> reports.add(true));
        GalleryHelper.showInternetDialog(activity);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertTrue(dialog.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, dialog.getWindow().getAttributes().width);
        dialog.findViewById(R.id.ln_try_again).performClick();
        assertEquals(List.of(true), reports);
    }

    /**
     * Tag 6 opens the video player and passes the string argument as the video_path extra.
     */
    @Test
    public void openScreenStartsScreenWithPath() {
        GalleryHelper.openScreen(6, activity, "/videos/a.mp4");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Play_Video_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("/videos/a.mp4", intent.getStringExtra("video_path"));
    }

    @Test
    public void openScreenMapsEveryTag() {
        // Expected screen for each tag from 0 to 19; a null entry means that tag starts nothing.
        // Tags 3 and 17 both open the video folder screen.
        Class<?>[] screens = {null, null, MainActivity.class, Activity_Video_Folder.class, Pro_Theme.class,
                Theme_Choose_Activity.class, Play_Video_Activity.class, GuideActivity.class,
                Pro_Detial_Activity.class, Pro_Guide_Main.class, null, null, VideoCall_Name_Activity.class,
                VideoCall_Gender_Activity.class, VideoCall_Age_Activity.class, VideoCall.class,
                Images_Activity.class, Activity_Video_Folder.class, VideoCall_Timer_Activity.class, null};
        for (int tag = 0; tag < screens.length; tag++) {
            GalleryHelper.openScreen(tag, activity, "p" + tag);
            // getNextStartedActivity consumes the intent, so each pass sees only the start its own
            // tag caused.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (screens[tag] == null) {
                assertNull("tag " + tag, intent);
                continue;
            }
            assertEquals("tag " + tag, screens[tag].getName(), intent.getComponent().getClassName());
            // Tags 8 and 17 also set the static GalleryHelper.themeType, to 1 and 2; it is checked
            // right after each call, before a later tag can change it.
            if (tag == 8 || tag == 17) {
                assertEquals(Integer.valueOf(tag == 8 ? 1 : 2), GalleryHelper.themeType);
            }
        }
        // For tag 5 the string argument becomes the theme_position extra, and for tag 7 the type
        // extra, instead of video_path.
        GalleryHelper.openScreen(5, activity, "3");
        assertEquals("3", shadowOf(activity).getNextStartedActivity().getStringExtra("theme_position"));
        GalleryHelper.openScreen(7, activity, "guide");
        assertEquals("guide", shadowOf(activity).getNextStartedActivity().getStringExtra("type"));
    }

    /**
     * A real 2048-byte file carries a modification day different from the row's date_added, to
     * show which one dates an existing file.
     */
    @Test
    public void loadVideosReadsMediaStore() throws Exception {
        File file = folder.newFile("a.mp4");
        Files.write(file.toPath(), new byte[2048]);
        Calendar modified = Calendar.getInstance();
        modified.set(2021, Calendar.JUNE, 1, 9, 0, 0);
        // setLastModified reports failure instead of throwing, so its result is asserted.
        assertTrue(file.setLastModified(modified.getTimeInMillis()));
        Calendar added = Calendar.getInstance();
        added.set(2020, Calendar.MARCH, 15, 10, 20, 30);
        addVideo(file.getPath(), "Camera", 7, seconds(added));

        List<VideoItem> videos = GalleryHelper.loadVideos(activity);

        // loadVideos must close the cursor it got from the resolver.
        assertTrue(MediaProvider.rows.isClosed());
        assertEquals(1, videos.size());
        VideoItem video = videos.get(0);
        // 2048 / 1024 = 2, printed with two decimals as 2.00 Kb, while fileSize keeps the raw
        // 2048.
        assertEquals("2.00 Kb", video.size);
        assertEquals(2048, video.fileSize);
        // 01/06/2021 is the file's modification day in dd/MM/yyyy, not the 15/03/2020 from
        // date_added.
        assertEquals("01/06/2021", video.date);
        assertEquals("Camera", video.getFolderName());
        assertEquals(7, video.getFolderKey());
    }

    /**
     * For paths with no file, the size is 0.00 Kb and the date comes from date_added, read as
     * seconds.
     */
    @Test
    public void loadVideosDatesMissingFileFromDateAddedInSeconds() {
        Calendar added = Calendar.getInstance();
        added.set(2020, Calendar.MARCH, 15, 10, 20, 30);
        addVideo("/missing/a.mp4", "Camera", 7, seconds(added));
        // Rows dated now and one day back are labelled Today and Yesterday instead of a dd/MM/yyyy
        // date.
        addVideo("/missing/b.mp4", "Camera", 7, seconds(Calendar.getInstance()));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        addVideo("/missing/c.mp4", "Camera", 7, seconds(yesterday));

        List<VideoItem> videos = GalleryHelper.loadVideos(activity);

        assertEquals("0.00 Kb", videos.get(0).size);
        // 15 March 2020 at 10:20:30 local time gives the date, the weekday Sunday and the 24-hour
        // time, all from one seconds value.
        assertEquals("15/03/2020", videos.get(0).date);
        assertEquals("Sunday", videos.get(0).day);
        assertEquals("10:20:30", videos.get(0).time);
        assertEquals("Today", videos.get(1).date);
        assertEquals("Yesterday", videos.get(2).date);
    }

    /**
     * Keys 7, 9 and 7 give two folders in first-seen order. Key 7 collects both Camera rows, and
     * key 9, whose name is null, gets the fallback name Unknow Folder.
     */
    @Test
    public void buildFoldersGroupsByFolderKey() {
        addVideo("/missing/a.mp4", "Camera", 7, 0);
        addVideo("/missing/b.mp4", null, 9, 0);
        addVideo("/missing/c.mp4", "Camera", 7, 0);

        List<VideoFolder> folders = GalleryHelper.buildFolders(activity);

        assertEquals(2, folders.size());
        assertEquals("Camera", folders.get(0).name);
        assertEquals(2, folders.get(0).count);
        assertEquals(2, folders.get(0).getVideos().size());
        assertEquals("Unknow Folder", folders.get(1).name);
        assertEquals(1, folders.get(1).count);
    }

    @Test
    public void formatsSizesDaysAndMillis() {
        // Units rise from Kb to Mb to Gb, each with two decimals. For example, 1536 / 1024 = 1.50
        // Kb and 2621440 / 1024 / 1024 = 2.50 Mb.
        assertEquals("0.00 Kb", GalleryHelper.formatFileSize(0));
        assertEquals("1.50 Kb", GalleryHelper.formatFileSize(1536));
        assertEquals("2.50 Mb", GalleryHelper.formatFileSize(5 * KB * KB / 2));
        assertEquals("3.00 Gb", GalleryHelper.formatFileSize(3 * KB * KB * KB));
        // 1024 to the fourth power bytes is past the Gb range and yields an empty string.
        assertEquals("", GalleryHelper.formatFileSize(KB * KB * KB * KB));

        Calendar day = Calendar.getInstance();
        // getDayString(1) is today's date and getDayString(2) yesterday's, both in dd/MM/yyyy, so
        // the argument counts days back starting from 1.
        assertEquals(GalleryHelper.formatDate(day.getTimeInMillis(), "dd/MM/yyyy"), GalleryHelper.getDayString(1));
        day.add(Calendar.DATE, -1);
        assertEquals(GalleryHelper.formatDate(day.getTimeInMillis(), "dd/MM/yyyy"), GalleryHelper.getDayString(2));
        // formatMillisString parses its first argument as a number, so non-numeric text throws
        // NumberFormatException.
        try {
            GalleryHelper.formatMillisString("yesterday", "dd/MM/yyyy");
            throw new AssertionError("no NumberFormatException");
        } catch (NumberFormatException expected) {
        }
    }
}
