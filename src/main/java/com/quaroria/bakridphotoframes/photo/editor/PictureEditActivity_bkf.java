/*
 * Lets the user pick an image, shows it in photoView, and on save renders the whole frameArea into
 * a new PNG. The pick button starts a GET_CONTENT chooser under PICK_IMAGE. onActivityResult
 * decodes the returned content into photoView. The save button does nothing but toast while
 * photoView has no drawable; otherwise it calls saveFramedPicture and opens Grid_Activity_bkf, but
 * only when the write succeeded.
 */
package com.quaroria.bakridphotoframes.photo.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import bakridphotoframes.bakridphotoframe2019.bakridphotoframe.bakraidphotoeditor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import unnamed.ImageStore;

/**
 * Puts a picked photo under the frame and saves the framed picture to the app's folder, which
 * Grid_Activity_bkf lists.
 */
public class PictureEditActivity_bkf extends Activity {
    /**
     * Request code that ties the chooser's answer back to onActivityResult; results carrying any
     * other code are passed over there.
     */
    public static final int PICK_IMAGE = 101;

    public FrameLayout frameArea;
    public ImageView photoView;
    public Button pickButton, saveButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture_edit_bkf);

        frameArea = findViewById(R.id.frame_area_bkf);
        photoView = findViewById(R.id.photo_bkf);
        pickButton = findViewById(R.id.pick_bkf);
        saveButton = findViewById(R.id.save_bkf);

        pickButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(pick, PICK_IMAGE);
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A cancelled pick, or no pick yet, leaves photoView without a drawable, so
                // nothing is drawn or written and the grid is not opened.
                if (photoView.getDrawable() == null) {
                    Toast.makeText(getApplicationContext(), getString(R.string.pick_first), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The grid starts only after saveFramedPicture returns normally; an IOException
                // skips it and keeps the user on this screen with a toast.
                try {
                    saveFramedPicture();
                    startActivity(new Intent(PictureEditActivity_bkf.this, Grid_Activity_bkf.class));
                } catch (IOException e) {
                    Toast.makeText(getApplicationContext(), "Image Not Saved...", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** Draws the frame area, photo under frame, into a new uniquely named file in the app's folder. */
    public void saveFramedPicture() throws IOException {
        // Sized from frameArea's current layout, so this needs the view already measured; draw
        // then paints frameArea and its children as they appear on screen.
        Bitmap framed = Bitmap.createBitmap(frameArea.getWidth(), frameArea.getHeight(), Bitmap.Config.ARGB_8888);
        frameArea.draw(new Canvas(framed));

        File folder = new File(Environment.getExternalStorageDirectory(), ImageStore.appFolderName);
        // The result of mkdirs is not checked: if the folder cannot exist, for example because a
        // plain file holds its path, createTempFile throws IOException, which the save handler
        // reports.
        folder.mkdirs();
        // createTempFile puts a unique part between "frame_" and ".png", so each save makes a new
        // file and earlier saves are never overwritten.
        File file = File.createTempFile("frame_", ".png", folder);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            framed.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result intent leaves the current photo as it was.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            // try-with-resources closes the stream whether decoding succeeds or not.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                photoView.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                Toast.makeText(getApplicationContext(), "Image Not Loaded...", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
