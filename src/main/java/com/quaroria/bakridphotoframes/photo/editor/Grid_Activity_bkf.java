/*
 * Lists every file in the app's folder on external storage as a grid of images. Tapping a cell
 * stores its bitmap and path in ImageStore and opens Full_Activity_bkf. The inner ImageAdapter
 * reads the activity's imagePaths list, which onCreate fills through addImagePath. A placeholder
 * is shown when the list is empty. As in the viewer screen, a banner and an interstitial load
 * after MoPub initialization, and back broadcasts ACTION_CLOSE.
 */
package com.quaroria.bakridphotoframes.photo.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import bakridphotoframes.bakridphotoframe2019.bakridphotoframe.bakraidphotoeditor.R;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import java.io.File;
import java.util.ArrayList;

import unnamed.ImageStore;

public class Grid_Activity_bkf extends Activity implements MoPubInterstitial.InterstitialAdListener {
    /**
     * Records the position of the last item click reported by the grid.
     */
    public int selectedPosition;
    /**
     * Shared by the activity and the adapter and filled once in onCreate, in the order listFiles
     * returns entries; that order is not guaranteed to be sorted.
     */
    public ArrayList<String> imagePaths = new ArrayList<String>();
    public ImageAdapter adapter;
    public ImageView noImageView;

    public MoPubInterstitial interstitialAd;
    public MoPubView bannerView;

    /**
     * Runs from the SDK listener; bannerView stays null until then, which onDestroy checks.
     */
    public final void loadBannerAd() {
        bannerView = findViewById(R.id.adview);
        bannerView.setAdUnitId(getResources().getString(R.string.phicom_bannerid_mpub));
        bannerView.loadAd();
    }

    public final SdkInitializationListener createSdkInitListener() {

        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                loadBannerAd();
                loadInterstitialAd();
            }
        };
    }

    public final void loadInterstitialAd() {
        interstitialAd = new MoPubInterstitial(this, getResources().getString(R.string.phicom_inters_mpub));
        interstitialAd.setInterstitialAdListener(this);
        interstitialAd.load();
    }

    /**
     * Reached from onInterstitialLoaded, so interstitialAd has already been created.
     */
    public final void showInterstitialIfReady() {
        if (interstitialAd.isReady()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {
        showInterstitialIfReady();
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial moPubInterstitial, MoPubErrorCode moPubErrorCode) {

    }

    @Override
    public void onInterstitialShown(MoPubInterstitial moPubInterstitial) {

    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial moPubInterstitial) {

    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial moPubInterstitial) {

    }

    @Override
    public void onBackPressed() {
        // Broadcasts the custom action ACTION_CLOSE to any registered receiver, then finishes.
        Intent closeIntent = new Intent("ACTION_CLOSE");
        this.sendBroadcast(closeIntent);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (bannerView != null) {
            bannerView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gridview_bkf);

        // Initialization is asynchronous; both ads are requested from its listener.
        MoPub.initializeSdk(this, new SdkConfiguration.Builder(getResources().getString(R.string.phicom_bannerid_mpub)).build(),  createSdkInitListener());



        GridView gridView = findViewById(R.id.Gridviews_bkf);
        noImageView = findViewById(R.id.No_ImgSave_bkf);
        ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.animation3, R.anim.animation4).toBundle();

        adapter = new ImageAdapter(this);
        // Paths are added after the adapter is set. The grid reads getCount when it is laid out
        // after onCreate returns, so the list is complete by then.
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                selectedPosition = position;
            }
        });

        // The folder is the external storage root plus ImageStore.appFolderName, for example
        // root/FolderName.
        String storagePath = Environment.getExternalStorageDirectory().toString();
        File appFolder = new File(storagePath + "/" + ImageStore.appFolderName);
        // Creates the folder on first run so that listing it can succeed; if it already exists,
        // nothing changes.
        appFolder.mkdirs();

        // listFiles() returns null when the folder cannot be read
        File[] savedFiles = appFolder.listFiles();
        if (savedFiles != null) {
            // Every entry is added, including subfolders and non-image files; those decode to a
            // null bitmap and show as an empty cell.
            for (File fileEntry : savedFiles) {
                adapter.addImagePath(fileEntry.getAbsolutePath());
            }
        }

        // The placeholder shows only when the folder yielded no entries.
        if (!imagePaths.isEmpty()) {
            noImageView.setVisibility(View.GONE);
        } else {
            noImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adapter over the outer activity's imagePaths; cells are looked up by position in that list,
     * not through getItem.
     */
    public class ImageAdapter extends BaseAdapter {
        public Context context;

        public ImageAdapter(Context c) {
            context = c;
        }

        @Override
        public int getCount() {
            return imagePaths.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public void addImagePath(String path) {
            imagePaths.add(path);
        }

        // create or reuse an ImageView for each item referenced by the Adapter
        @SuppressLint("InlinedApi")
        public View getView(final int position, View convertView, ViewGroup parent) {
            ImageView imageView;
            Bitmap bitmap;
            // A new ImageView is set up only when there is no recycled view. A recycled view keeps
            // the size, scale type and padding it was given when it was created.
            if (convertView == null) {
                imageView = new ImageView(context);
                // Layout params are in pixels, so every cell is 300 px tall whatever the screen
                // density.
                imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT,
                        300));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setPadding(8, 8, 8, 8);
            } else {
                imageView = (ImageView) convertView;
            }
            // Decodes the file at full size on every bind, including when a view is reused; the
            // result is null if the file is not a decodable image.
            bitmap = BitmapFactory.decodeFile(imagePaths.get(position));
            imageView.setImageBitmap(bitmap);

            // The listener is replaced on each bind, so a reused view opens the image at its
            // current position. It captures this bind's bitmap and position.
            imageView.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("NewApi")
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), Full_Activity_bkf.class);
                    // A static handoff that Full_Activity_bkf reads in its onCreate; the path is
                    // what the share button sends.
                    ImageStore.selectedBitmap = bitmap;
                    ImageStore.selectedImagePath = imagePaths.get(position);
                    // Supplies the enter and exit animations for the transition to the full-screen
                    // view.
                    Bundle animationBundle = ActivityOptions
                            .makeCustomAnimation(getApplicationContext(), R.anim.animation1, R.anim.animation2).toBundle();
                    startActivity(intent, animationBundle);
                }
            });
            return imageView;
        }
    }
}
