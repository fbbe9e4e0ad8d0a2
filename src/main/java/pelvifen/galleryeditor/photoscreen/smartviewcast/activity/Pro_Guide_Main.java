package pelvifen.galleryeditor.photoscreen.smartviewcast.activity;

import android.app.Activity;

/**
 * A screen that GalleryHelper.openScreen starts.
 */
public class Pro_Guide_Main extends Activity {
}
