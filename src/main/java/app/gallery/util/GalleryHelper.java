/*
 * Static helper for the gallery screens, all of its state held in public static fields. It opens
 * screens by integer tag, reads videos from MediaStore into VideoItem objects and groups them into
 * VideoFolder lists, and formats dates and sizes for display. It checks connectivity:
 * checkConnection reports to the static listener when online and otherwise shows a retry dialog
 * whose Retry button runs the check again. startConnectionCheck must set listener before any check
 * runs, and setRetryListener must be called before the internet dialog's button is tapped, because
 * both callbacks are read from static fields when they fire.
 */
package app.gallery.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.gallery.album.AlbumData.Album;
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

public class GalleryHelper {
    public static Context appContext;
    public static List<Album> dataList;
    public static Dialog internetDialog;
    public static LinearLayout linearLayout;
    public static boolean connected;
    public static Dialog alertDialog;
    public static boolean adShown;
    public static AppOpenAd.AppOpenAdLoadCallback appOpenCallback;
    public static Integer position = 0;
    public static InterstitialAd interstitialAd;
    public static VideoItem video;
    public static VideoFolder folder;
    /**
     * Called by the Try Again button in showInternetDialog; set through setRetryListener.
     */
    public static RetryListener retryListener;
    public static ArrayList<Integer> selectedIds = new ArrayList<>();
    /**
     * Receives each connectivity result; set by startConnectionCheck and read by checkConnection
     * and the retry dialog's No button, so a later startConnectionCheck replaces the earlier
     * receiver for every pending dialog.
     */
    public static ConnectionListener listener;
    public static Integer pendingCode = 14;
    public static BooleanListener booleanListener;
    public static RelativeLayout relativeLayout;
    public static Integer counter = 0;
    public static Integer clickCount = 0;
    public static ProgressDialog progressDialog;
    public static boolean isPro = false;
    /**
     * Set by openScreen to 1 for tag 8 and to 2 for tag 17 before the next screen starts, so that
     * screen can tell which path led to it.
     */
    public static Integer themeType = 0;

    /**
     * Returns the listener stored by startConnectionCheck; the retry dialog's No button uses it to
     * report false.
     */
    public static ConnectionListener getListener() {
        return listener;
    }

    /**
     * Runs checkConnection again with the already stored listener; each Retry tap while still
     * offline opens a fresh retry dialog.
     */
    public static void ensureConnected(Context context) {
        checkConnection(context);
    }

    /**
     * Stores the new dialog in internetDialog; it cannot be cancelled with back or outside taps,
     * so only the Try Again button reacts.
     */
    public static void showInternetDialog(Context context) {
        internetDialog = new Dialog(context);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Starts from the window's current attributes so only width and height change, then
        // applies them after show().
        lp.copyFrom(internetDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        internetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        internetDialog.setCancelable(false);
        internetDialog.setContentView(R.layout.internet_dialogue);
        internetDialog.show();
        internetDialog.getWindow().setAttributes(lp);

        // This local variable shadows the static linearLayout field, which stays unchanged. The
        // tap only calls retryListener and leaves closing the dialog to that listener.
        LinearLayout linearLayout = internetDialog.findViewById(R.id.ln_try_again);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retryListener.onRetry();
            }
        });
    }

    /**
     * True only when there is an active network that reports connected; unlike checkConnection it
     * calls no listener and shows no dialog.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Maps a tag to a screen; path is read only for tags 5, 6 and 7, each under a different extra
     * key. Tags 3 and 17 open the same screen and differ only in the themeType they leave behind.
     * Any tag not listed, such as 1, 10 or 19, starts nothing.
     */
    public static void openScreen(int tag, Context context, String path) {
        if (tag == 2) {
            context.startActivity(new Intent(context, MainActivity.class));
        } else if (tag == 3) {
            context.startActivity(new Intent(context, Activity_Video_Folder.class));
        } else if (tag == 4) {
            context.startActivity(new Intent(context, Pro_Theme.class));
        } else if (tag == 5) {
            Intent intent = new Intent(context, Theme_Choose_Activity.class);
            intent.putExtra("theme_position", path);
            context.startActivity(intent);
        } else if (tag == 6) {
            Intent intent = new Intent(context, Play_Video_Activity.class);
            intent.putExtra("video_path", path);
            context.startActivity(intent);
        } else if (tag == 7) {
            Intent intent = new Intent(context, GuideActivity.class);
            intent.putExtra("type", path);
            context.startActivity(intent);
        } else if (tag == 8) {
            themeType = 1;
            context.startActivity(new Intent(context, Pro_Detial_Activity.class));
        } else if (tag == 9) {
            context.startActivity(new Intent(context, Pro_Guide_Main.class));
        } else if (tag == 12) {
            context.startActivity(new Intent(context, VideoCall_Name_Activity.class));
        } else if (tag == 13) {
            context.startActivity(new Intent(context, VideoCall_Gender_Activity.class));
        } else if (tag == 14) {
            context.startActivity(new Intent(context, VideoCall_Age_Activity.class));
        } else if (tag == 15) {
            context.startActivity(new Intent(context, VideoCall.class));
        } else if (tag == 16) {
            context.startActivity(new Intent(context, Images_Activity.class));
        } else if (tag == 17) {
            themeType = 2;
            context.startActivity(new Intent(context, Activity_Video_Folder.class));
        } else if (tag == 18) {
            context.startActivity(new Intent(context, VideoCall_Timer_Activity.class));
        }
    }

    /**
     * Builds one VideoItem per MediaStore video row; file size and display date come from the file
     * on disk when it exists, otherwise from DATE_ADDED.
     */
    public static ArrayList<VideoItem> loadVideos(Activity activity) {
        ArrayList<VideoItem> videoList = new ArrayList<>();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        final String[] projection = {MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media._ID,
                MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DURATION,
                MediaStore.Video.Thumbnails.DATA, MediaStore.Video.Media.RESOLUTION, MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Video.Media.DATA};
        // The cursor is used without a null check here, so a null result from the query throws
        // before the later null check at the loop is reached. Rows come newest first by date
        // taken. The cursor is closed when the block ends, also on an exception.
        try (Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, MediaStore.Video.Media.DATE_TAKEN + " DESC")) {
            // Columns read with getColumnIndexOrThrow make the query fail fast if absent; TITLE
            // and DURATION use getColumnIndex, which gives -1 instead of throwing.
            int column_index_data = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            int column_index_bucket_name = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
            int column_folder_id = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_ID);
            int column_id = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
            int column_index_folder_name = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            int column_video_title = cursor.getColumnIndex(MediaStore.Video.Media.TITLE);
            int column_video_duration = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);
            int column_video_thumbnails = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
            // The index is discarded; this line only makes the method throw when DATE_ADDED is
            // missing.
            cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED);
            // An empty result makes moveToFirst false, so the method returns an empty list.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int video_id = cursor.getInt(column_id);
                    String video_title = cursor.getString(column_video_title);
                    int video_duration = cursor.getInt(column_video_duration);
                    // video_thumbnails, path_show, path and folderpath all read the same DATA
                    // column, so each holds the video file path.
                    String video_thumbnails = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                    String folder_name = cursor.getString(column_index_bucket_name);
                    int folder_id = cursor.getInt(column_folder_id);
                    String path_show = cursor.getString(column_index_folder_name);
                    String path = cursor.getString(column_index_data);
                    String folderpath = cursor.getString(column_video_thumbnails);
                    String video_resolution = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.RESOLUTION));

                    // DATE_ADDED is stored in seconds; formatTime and formatDate take milliseconds.
                    long dateTaken = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED)) * 1000;
                    // The formatted result is not used
                    try {
                        // A failure here is printed and the row is still added.
                        formatMillisString(cursor.getString(cursor
                                .getColumnIndex(MediaStore.Video.Media.DATE_ADDED)), "dd/MM/yyyy");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // A missing file keeps size 0, which formatFileSize shows as "0.00 Kb".
                    long fileSize = 0;
                    File file = new File(folderpath);
                    if (file.exists()) {
                        fileSize = file.length();
                    }

                    String date;
                    // lastModified is already in milliseconds, so only the DATE_ADDED fallback
                    // needs the earlier seconds-to-milliseconds scaling.
                    if (file.exists()) {
                        date = GalleryHelper.formatMillisString(String.valueOf(file.lastModified()), "dd/MM/yyyy");
                    } else {
                        date = GalleryHelper.formatTime(dateTaken, "dd/MM/yyyy");
                    }

                    // Works because getDayString uses the same dd/MM/yyyy pattern; a file modified
                    // today becomes "Today", one from yesterday "Yesterday", and older ones keep
                    // the numeric form.
                    if (date.equals(getDayString(1))) {
                        date = "Today";
                    } else if (date.equals(getDayString(2))) {
                        date = "Yesterday";
                    }

                    // Day name and time come from DATE_ADDED, not the file's modified time; "hh"
                    // is the 12-hour clock with no AM/PM marker, so 14:05:09 appears as 02:05:09.
                    VideoItem vi = new VideoItem(video_id, video_title, video_duration, video_thumbnails, folder_name,
                            folder_id, path, path_show, folderpath, video_resolution, date,
                            GalleryHelper.formatFileSize(fileSize), GalleryHelper.formatDate(dateTaken, "EEEE"),
                            GalleryHelper.formatTime(dateTaken, "hh:mm:ss"), fileSize);

                    videoList.add(vi);
                } while (cursor.moveToNext());
            }
        }

        return videoList;
    }

    public static void setRetryListener(RetryListener listener) {
        retryListener = listener;
    }

    // Groups the loaded videos into folders by their folder key
    public static ArrayList<VideoFolder> buildFolders(Activity activity) {
        // Folders appear in the order their first video shows up in the newest-first list.
        ArrayList<VideoFolder> folderList = new ArrayList<>();
        ArrayList<VideoItem> videoList = loadVideos(activity);

        for (int i = 0; i < videoList.size(); i++) {
            // Probe object carrying only the folder key and placeholder values; contains and
            // indexOf match it through VideoFolder.equals.
            VideoFolder fd = new VideoFolder(videoList.get(i).getFolderKey(), "", -1, "",
                    "", new ArrayList<>());
            if (folderList.contains(fd)) {
                folderList.get(folderList.indexOf(fd)).getVideos().add(videoList.get(i));
                // Count is reset to the list size after each add; a new folder starts with count 1
                // and one video.
                folderList.get(folderList.indexOf(fd)).setCount(folderList.get(folderList.indexOf(fd)).getVideos().size());
            } else {
                ArrayList<VideoItem> list = new ArrayList<>();
                list.add(videoList.get(i));

                // Only the first video of a folder is checked, because that video alone supplies
                // the folder's name, path and cover.
                if (videoList.get(i).getFolderName() == null) {
                    videoList.get(i).setFolderName("Unknow Folder");
                }

                folderList.add(new VideoFolder(videoList.get(i).getFolderKey(), videoList.get(i).getFolderName(),
                        1, videoList.get(i).getFolderPath(), videoList.get(i).getCoverPath(), list));

            }
        }

        return folderList;
    }

    /**
     * Uses the default locale and time zone; gives the same output as formatTime.
     */
    public static String formatDate(long milliSeconds, String dateFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    /**
     * The string must hold a whole number of milliseconds; text such as "abc" makes Long.parseLong
     * throw NumberFormatException.
     */
    public static String formatMillisString(String milliSeconds, String dateFormat) {
        return DateFormat.format(dateFormat, Long.parseLong(milliSeconds)).toString();
    }

    public static String formatTime(long milliSeconds, String dateFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }

    // 1 gives today's date, 2 gives yesterday's
    public static String getDayString(int pos) {
        // Any pos other than 2 leaves the calendar at now, so it also yields today's date.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        Calendar calendar = Calendar.getInstance();
        if (pos == 2) {
            calendar.add(Calendar.DATE, -1);
        } else if (pos == 1) {
            calendar.add(Calendar.DATE, 0);
        }
        return formatter.format(calendar.getTime());
    }

    /**
     * Units step by 1024: 1536 bytes gives 1536/1024 = "1.50 Kb", 5242880 gives "5.00 Mb".
     * Anything under 1024 Kb, zero included, is shown in Kb, and 1024 Gb or more returns an empty
     * string.
     */
    public static String formatFileSize(long size) {
        float sizeInKb = 1024;
        float sizeInMb = sizeInKb * sizeInKb;
        float sizeInGb = sizeInMb * sizeInKb;
        float sizeInTb = sizeInGb * sizeInKb;
        DecimalFormat decimalFormat = new DecimalFormat("0.00");

        if (size < sizeInMb) {
            return decimalFormat.format(size / sizeInKb) + " Kb";
        } else if (size < sizeInGb) {
            return decimalFormat.format(size / sizeInMb) + " Mb";
        } else if (size < sizeInTb) {
            return decimalFormat.format(size / sizeInGb) + " Gb";
        }
        return "";
    }

    /**
     * Stores listener before checking because checkConnection calls it directly when online.
     */
    public static void startConnectionCheck(Context context, ConnectionListener listener, boolean... isMob) {
        GalleryHelper.listener = listener;
        checkConnection(context);
    }

    /**
     * When online the listener gets true at once and no dialog appears; otherwise a retry dialog
     * titled with the app name shows the disconnected message.
     */
    public static void checkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            listener.onConnectionChanged(true);
        } else {
            try {
                showRetryDialog(context, context.getString(R.string.app_name), context.getString(R.string.disconnected),
                        "Retry");
            } catch (NumberFormatException ex) {

            }
        }
    }

    /**
     * Not cancellable, so the user must pick a button: Retry checks again and may open a new
     * dialog, No reports false to the stored listener.
     */
    public static void showRetryDialog(Context context, String title, String message, String buttonText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ensureConnected(context);
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                getListener().onConnectionChanged(false);
            }
        }).show();
    }

    /**
     * Receives the connectivity result: true from checkConnection when online, false when the user
     * picks No.
     */
    public interface ConnectionListener {
        void onConnectionChanged(boolean isConnected);
    }

    /**
     * Invoked when the internet dialog's Try Again area is tapped.
     */
    public interface RetryListener {
        void onRetry();
    }

    /**
     * Type of the static booleanListener field.
     */
    public interface BooleanListener {
        void onToggle(Boolean aBoolean);
    }
}
