/*
 * Holds one folder of videos: key, display name, count, path, cover and its list of videos.
 * Identity rests on the integer key alone, so sets and maps treat two folders with the same key as
 * one entry. count is a separate field and is not derived from the list.
 */
package app.gallery.data.model;

import java.util.ArrayList;

/**
 * A folder of videos, built by GalleryHelper.buildFolders. Two folders are equal when their keys are.
 */
public class VideoFolder {
    public int key;
    public String name;
    public int count;
    public String path;
    public String cover;
    public ArrayList<VideoItem> videos;

    public VideoFolder(int key, String name, int count, String path, String cover, ArrayList<VideoItem> videos) {
        this.key = key;
        this.name = name;
        this.count = count;
        this.path = path;
        this.cover = cover;
        this.videos = videos;
    }

    public ArrayList<VideoItem> getVideos() {
        return videos;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VideoFolder && ((VideoFolder) o).key == key;
    }

    @Override
    public int hashCode() {
        // Using the key as its own hash keeps hashCode consistent with equals, which also compares
        // only the key.
        return key;
    }
}
