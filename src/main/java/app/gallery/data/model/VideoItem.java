/*
 * Holds one video's media-store data in public fields set by the constructor, with accessors used
 * when videos are grouped into folders. getFolderKey returns folderId and getCoverPath returns
 * thumbnail, so those fields decide a video's folder and cover.
 */
package app.gallery.data.model;

/**
 * One video read from the media store by GalleryHelper.loadVideos.
 */
public class VideoItem {
    public int id;
    public String title;
    public int duration;
    public String thumbnail;
    public String folderName;
    public int folderId;
    public String path;
    public String pathShow;
    public String folderPath;
    public String resolution;
    /**
     * As loadVideos fills it, date is "Today", "Yesterday" or a dd/MM/yyyy text, while day holds
     * the weekday name and time an HH:mm:ss text.
     */
    public String date;
    /**
     * size is formatted text, such as "2.00 Kb" for 2048 bytes, while fileSize keeps the raw byte
     * count.
     */
    public String size;
    public String day;
    public String time;
    public long fileSize;

    public VideoItem(int id, String title, int duration, String thumbnail, String folderName, int folderId,
                     String path, String pathShow, String folderPath, String resolution, String date,
                     String size, String day, String time, long fileSize) {
        this.id = id;
        this.title = title;
        this.duration = duration;
        this.thumbnail = thumbnail;
        this.folderName = folderName;
        this.folderId = folderId;
        this.path = path;
        this.pathShow = pathShow;
        this.folderPath = folderPath;
        this.resolution = resolution;
        this.date = date;
        this.size = size;
        this.day = day;
        this.time = time;
        this.fileSize = fileSize;
    }

    public int getFolderKey() {
        return folderId;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public String getCoverPath() {
        return thumbnail;
    }
}
