package pelvifen.galleryeditor.photoscreen.smartviewcast.activity.images;

import android.app.Activity;

/**
 * A screen that GalleryHelper.openScreen starts.
 */
public class Images_Activity extends Activity {
}
