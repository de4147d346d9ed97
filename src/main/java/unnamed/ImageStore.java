/*
 * Static state shared across activities; the selection fields stay set until overwritten, so tests
 * reset them afterwards.
 */
package unnamed;

import android.graphics.Bitmap;

/** What the grid hands to the full view: the picked picture and its file. */
public class ImageStore {
    /** The app's folder on external storage, where the editor saves and the grid lists. */
    public static final String appFolderName = "Frames";
    /** Named in the share text. */
    public static final String creatorName = "Photo Frame Editor";

    /**
     * Null until something sets it.
     */
    public static Bitmap selectedBitmap;
    public static String selectedImagePath;
}
