package pelvifen.galleryeditor.photoscreen.smartviewcast.activity.video;

import android.app.Activity;

/**
 * A screen that GalleryHelper.openScreen starts.
 */
public class Activity_Video_Folder extends Activity {
}
