/*
 * Shows the bitmap that the grid screen left in ImageStore.selectedBitmap full screen, with a
 * share button that sends ImageStore.selectedImagePath to another app. Once MoPub initialization
 * finishes, a banner and an interstitial are loaded, and the interstitial is shown as soon as it
 * loads. Pressing back broadcasts ACTION_CLOSE before finishing.
 */
package com.quaroria.bakridphotoframes.photo.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import bakridphotoframes.bakridphotoframe2019.bakridphotoframe.bakraidphotoeditor.R;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;

import unnamed.ImageStore;

public class Full_Activity_bkf extends Activity implements MoPubInterstitial.InterstitialAdListener  {

    public ImageView fullImageView, shareButton;
    public ImageView qrImageView;

    public MoPubInterstitial interstitialAd;
    /**
     * Looked up only inside loadBannerAd, so it stays null until SDK initialization finishes;
     * onDestroy checks for that.
     */
    public MoPubView bannerView;

    public final void loadBannerAd() {
        bannerView = findViewById(R.id.adview);
        bannerView.setAdUnitId(getResources().getString(R.string.phicom_bannerid_mpub));
        bannerView.loadAd();
    }

    /**
     * Runs after SDK initialization: the banner loads first, then the interstitial.
     */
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
     * Reached from onInterstitialLoaded, where interstitialAd has already been created.
     */
    public final void showInterstitialIfReady() {
        if (interstitialAd.isReady()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {
        // Shows the interstitial right after it loads.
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
        // Sends a broadcast with the custom action ACTION_CLOSE to any registered receiver before
        // this screen finishes.
        Intent closeIntent = new Intent("ACTION_CLOSE");
        this.sendBroadcast(closeIntent);
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // Both ads can still be null if the screen closes before SDK initialization completes.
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
        setContentView(R.layout.fullview_bkf);

        // The SDK configuration uses the banner ad unit id; both ads are requested from the
        // initialization listener, not here.
        MoPub.initializeSdk(this, new SdkConfiguration.Builder(getResources().getString(R.string.phicom_bannerid_mpub)).build(),  createSdkInitListener());


        qrImageView = findViewById(R.id.qrk_bak);
        qrImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Uri linkUri = Uri.parse("http://1237.win.qureka.com");
                Intent linkIntent = new Intent(Intent.ACTION_VIEW, linkUri);
                startActivity(linkIntent);
            }
        });


        fullImageView = findViewById(R.id.imgefull_bkf);
        shareButton = findViewById(R.id.imgesShare1_bkf);

        // The bitmap is a static handoff set when a grid cell is tapped. It is null when nothing
        // was tapped or the file could not be decoded, in which case only a toast appears.
        if (ImageStore.selectedBitmap != null) {
            fullImageView.setImageBitmap(ImageStore.selectedBitmap);
        } else {
            Toast.makeText(getApplicationContext(), "Image Not Loaded...", Toast.LENGTH_SHORT).show();
        }

        ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.animation3, R.anim.animation4).toBundle();
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                // The stored absolute file path from the grid is parsed as-is into the stream URI.
                Uri uri = Uri.parse(ImageStore.selectedImagePath);
                share.setType("image/*");
                // The share text joins the app folder name and the creator name from ImageStore.
                String shareBody = ImageStore.appFolderName + " Create By : " + ImageStore.creatorName;
                share.putExtra(Intent.EXTRA_TEXT, shareBody);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                // Wraps the send intent in a chooser, so the user picks the target app on every
                // share.
                Intent chooser = Intent.createChooser(share, "Share Image using");

                Toast.makeText(getApplicationContext(), "Share Image", Toast.LENGTH_SHORT).show();
                startActivity(chooser);
            }
        });
    }
}
