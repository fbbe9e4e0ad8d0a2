package app.gallery.album;

/**
 * Album data; Album is the element type of GalleryHelper.dataList.
 */
public class AlbumData {
    /**
     * Has no members, so an Album carries no data of its own.
     */
    public static class Album {
    }
}
