package pelvifen.galleryeditor.photoscreen.smartviewcast.retrofit;

import android.app.Activity;

/**
 * A screen that GalleryHelper.openScreen starts.
 */
public class Play_Video_Activity extends Activity {
}
