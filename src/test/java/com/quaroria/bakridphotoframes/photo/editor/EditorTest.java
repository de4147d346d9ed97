/*
 * Robolectric tests that drive PictureEditActivity_bkf through its buttons. openAndPick builds the
 * activity, checks the chooser intent, and feeds back a red 40x30 PNG under a chosen result code.
 * Each test then presses save and checks the app folder, the latest toast and the next started
 * activity. The folder field is the same path saveFramedPicture writes to.
 */
package com.quaroria.bakridphotoframes.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.ImageStore;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private final File folder = new File(Environment.getExternalStorageDirectory(), ImageStore.appFolderName);

    /**
     * Writes a solid red 40x30 PNG to the given file and returns it; GalleryTest reuses it, and
     * failedWriteStaysOnEditor aims it at the folder path itself.
     */
    static File writePicture(File file) throws Exception {
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * The result intent carries data even for RESULT_CANCELED, so that case checks that
     * onActivityResult looks at the result code, not only at the data.
     */
    private PictureEditActivity_bkf openAndPick(int resultCode) throws Exception {
        PictureEditActivity_bkf editor = Robolectric.buildActivity(PictureEditActivity_bkf.class).setup().get();
        editor.pickButton.performClick();
        Intent pick = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // A temp file in the default temp directory, not in the app folder, so the picked photo
        // never counts as a saved picture.
        File photo = writePicture(File.createTempFile("photo", ".png"));
        shadowOf(editor).receiveResult(pick, resultCode, new Intent().setData(Uri.fromFile(photo)));
        return editor;
    }

    @Test
    public void savesPickedPhotoInFrameAndOpensGrid() throws Exception {
        PictureEditActivity_bkf editor = openAndPick(Activity.RESULT_OK);
        editor.saveButton.performClick();

        File[] saved = folder.listFiles();
        // Exactly one file is expected, so this relies on the folder holding no earlier files.
        assertEquals(1, saved.length);
        Bitmap framed = BitmapFactory.decodeFile(saved[0].getPath());
        // A size equal to frameArea's, not the photo's 40x30, shows the whole frame area was
        // rendered.
        assertEquals(editor.frameArea.getWidth(), framed.getWidth());
        assertEquals(editor.frameArea.getHeight(), framed.getHeight());
        assertEquals(Grid_Activity_bkf.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveWithoutPickedPhotoWritesNothing() throws Exception {
        PictureEditActivity_bkf editor = openAndPick(Activity.RESULT_CANCELED);
        editor.saveButton.performClick();

        assertEquals("Pick a photo first", ShadowToast.getTextOfLatestToast());
        // Passes if the folder was never made or is empty; the activity only creates it during a
        // save.
        assertFalse(folder.exists() && folder.list().length > 0);
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void failedWriteStaysOnEditor() throws Exception {
        // A plain file where the folder should be makes mkdirs fail and createTempFile throw
        // IOException, which must produce the error toast.
        writePicture(folder);
        PictureEditActivity_bkf editor = openAndPick(Activity.RESULT_OK);
        editor.saveButton.performClick();

        assertEquals("Image Not Saved...", ShadowToast.getTextOfLatestToast());
        // No grid is opened after a failed save.
        assertNull(shadowOf(editor).getNextStartedActivity());
    }
}
