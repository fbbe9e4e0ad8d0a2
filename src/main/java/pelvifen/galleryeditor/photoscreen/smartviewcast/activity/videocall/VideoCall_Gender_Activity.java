package pelvifen.galleryeditor.photoscreen.smartviewcast.activity.videocall;

import android.app.Activity;

/**
 * A screen that GalleryHelper.openScreen starts.
 */
public class VideoCall_Gender_Activity extends Activity {
}
