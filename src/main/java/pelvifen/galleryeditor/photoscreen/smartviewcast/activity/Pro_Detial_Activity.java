package pelvifen.galleryeditor.photoscreen.smartviewcast.activity;

import android.app.Activity;

/**
 * A screen that GalleryHelper.openScreen starts.
 */
public class Pro_Detial_Activity extends Activity {
}
