/*
 * Robolectric tests of the grid and full-view screens, which pass data only through ImageStore's
 * static selection fields: tapping a grid cell fills them, and the full view reads them while it
 * is created. Ads come from the stubbed SDK, so the tests expect the banner's plain colour
 * background and an interstitial that is not ready. clearSelection resets the static fields after
 * each test, so one test's choice cannot leak into the next. Pictures are made with
 * EditorTest.writePicture, so every cell and full image is 40 pixels wide.
 */
package com.quaroria.bakridphotoframes.photo.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import bakridphotoframes.bakridphotoframe2019.bakridphotoframe.bakraidphotoeditor.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import unnamed.ImageStore;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    @After
    public void clearSelection() {
        // The fields are static, so without this they would outlive both the activity and the
        // test.
        ImageStore.selectedBitmap = null;
        ImageStore.selectedImagePath = null;
    }

    @Test
    public void gridShowsSavedPicturesAndOpensTheTappedOne() throws Exception {
        // Built before any picture is written, so the grid shows its no-image view.
        Grid_Activity_bkf empty = Robolectric.buildActivity(Grid_Activity_bkf.class).setup().get();
        assertEquals(View.VISIBLE, empty.noImageView.getVisibility());

        File folder = new File(Environment.getExternalStorageDirectory(), ImageStore.appFolderName);
        EditorTest.writePicture(new File(folder, "a.png"));
        File second = EditorTest.writePicture(new File(folder, "b.png"));
        // A fresh grid is built so that its setup lists the two files just written.
        Grid_Activity_bkf grid = Robolectric.buildActivity(Grid_Activity_bkf.class).setup().get();
        assertEquals(View.GONE, grid.noImageView.getVisibility());
        assertTrue(grid.bannerView.getBackground() instanceof ColorDrawable);
        assertFalse(grid.interstitialAd.isReady());

        GridView cells = grid.findViewById(R.id.Gridviews_bkf);
        assertEquals(2, cells.getAdapter().getCount());
        // The order of imagePaths is not assumed, so the cell's position is looked up from its
        // path.
        int position = grid.imagePaths.indexOf(second.getAbsolutePath());
        ImageView cell = (ImageView) cells.getAdapter().getView(position, null, cells);
        // Width 40 matches writePicture's bitmap, showing the cell holds the decoded file.
        assertEquals(40, ((BitmapDrawable) cell.getDrawable()).getBitmap().getWidth());
        // The tap must both start the full view and fill both selection fields with the tapped
        // file.
        cell.performClick();
        assertEquals(Full_Activity_bkf.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
        assertEquals(second.getAbsolutePath(), ImageStore.selectedImagePath);
        assertNotNull(ImageStore.selectedBitmap);

        // Back from the grid finishes it.
        grid.onBackPressed();
        assertTrue(grid.isFinishing());
    }

    @Test
    public void fullViewShowsAndSharesThePicture() throws Exception {
        // Sets the selection by hand, as a grid tap would, before building the full view, because
        // the full view reads it during setup.
        File picture = EditorTest.writePicture(File.createTempFile("full", ".png"));
        ImageStore.selectedImagePath = picture.getAbsolutePath();
        ImageStore.selectedBitmap = BitmapFactory.decodeFile(ImageStore.selectedImagePath);
        Full_Activity_bkf full = Robolectric.buildActivity(Full_Activity_bkf.class).setup().get();
        // The very bitmap object from ImageStore is expected in the view, not a fresh decode of
        // it.
        assertEquals(ImageStore.selectedBitmap, ((BitmapDrawable) full.fullImageView.getDrawable()).getBitmap());
        assertTrue(full.bannerView.getBackground() instanceof ColorDrawable);
        assertFalse(full.interstitialAd.isReady());

        full.shareButton.performClick();
        Intent chooser = shadowOf(full).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        // The stream extra equals Uri.parse of the plain path, so the expected value is built the
        // same way rather than as a file URI.
        assertEquals(Uri.parse(picture.getAbsolutePath()), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("Frames Create By : " + ImageStore.creatorName, share.getStringExtra(Intent.EXTRA_TEXT));

        // The qr image opens a VIEW intent.
        full.qrImageView.performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(full).getNextStartedActivity().getAction());
    }

    @Test
    public void fullViewWithoutChoiceSaysSo() {
        // The selection fields are null here, because they start that way and clearSelection
        // resets them, so the full view shows nothing and toasts instead.
        Full_Activity_bkf full = Robolectric.buildActivity(Full_Activity_bkf.class).setup().get();
        assertNull(full.fullImageView.getDrawable());
        assertEquals("Image Not Loaded...", ShadowToast.getTextOfLatestToast());
    }
}
