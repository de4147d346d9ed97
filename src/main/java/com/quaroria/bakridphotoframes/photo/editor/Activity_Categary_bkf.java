/*
 * Shows a screen with a button that opens PictureEditActivity_bkf and an image that opens a web
 * link in another app, and loads MoPub native and interstitial ads. onCreate sets up the views and
 * starts MoPub SDK initialization. When initialization finishes, the listener from
 * createSdkInitListener calls requestNativeAd, which fills parentView, and requestInterstitialAd,
 * whose ad is shown as soon as onInterstitialLoaded fires. Also at creation,
 * checkStoragePermission asks for storage and camera access. If the first permission result is a
 * denial, showPermissionDialog offers either to ask again or to open the app's settings page, and
 * onDestroy releases whichever ad objects were created.
 */
package com.quaroria.bakridphotoframes.photo.editor;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import bakridphotoframes.bakridphotoframe2019.bakridphotoframe.bakraidphotoeditor.R;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.FacebookAdRenderer;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.ViewBinder;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.EnumSet;

import unnamed.BaseActivity;

public class Activity_Categary_bkf extends BaseActivity implements MoPubInterstitial.InterstitialAdListener {

    /**
     * Requested together under request code 102, with write-storage first, so grantResults[0] in
     * onRequestPermissionsResult reports on write-storage.
     */
    public static String[] requiredPermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * The only permission checked before asking and when choosing which denial dialog to show;
     * read and camera access are never checked on their own.
     */
    public static String storagePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    public Button openEditorButton;
    public ImageView qrImageView;

    /**
     * Lets the dialog's anonymous click listener pass this activity to
     * ActivityCompat.requestPermissions.
     */
    public Activity activity = this;

    /**
     * Stays null until SDK initialization finishes and requestInterstitialAd runs, which is why
     * onDestroy checks it.
     */
    public MoPubInterstitial interstitialAd;

    /**
     * Registers this activity as listener before load, so the load result arrives in
     * onInterstitialLoaded or onInterstitialFailed below.
     */
    public final void requestInterstitialAd() {
        interstitialAd = new MoPubInterstitial(this, getResources().getString(R.string.phicom_inters_mpub));
        interstitialAd.setInterstitialAdListener(this);
        interstitialAd.load();
    }

    public final void requestNativeAd() {
        // Clears earlier content so a repeated call does not stack a second ad view in the
        // container.
        parentView.removeAllViews();
        // Must run before makeRequest at the end of this method, because it is what sets
        // requestParameters.
        buildRequestParameters();

        // This listener fires only after makeRequest is called below. By then, both renderers
        // configured further down are registered on nativeAd.
        nativeAd = new MoPubNative(this, getResources().getString(R.string.phicom_native_mpub), new MoPubNative.MoPubNativeNetworkListener() {
            @Override
            public void onNativeLoad(NativeAd nativeAd) {
                NativeAd.MoPubNativeEventListener eventListener = new NativeAd.MoPubNativeEventListener() {
                    @Override
                    public void onImpression(View view) {
                        Toast.makeText(Activity_Categary_bkf.this, "Ads Load", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onClick(View view) {
                        Toast.makeText(Activity_Categary_bkf.this, "Ads clicked", Toast.LENGTH_LONG).show();
                    }
                };

                AdapterHelper helper = new AdapterHelper(Activity_Categary_bkf.this, 0, 2);
                // Builds the ad's view through the renderers registered on nativeAd; no existing
                // view or parent is passed in.
                View adView = helper.getAdView(null,null, nativeAd,new ViewBinder.Builder(0).build());
                // The impression and click toasts come from the listener set here.
                nativeAd.setMoPubNativeEventListener(eventListener);

                // parentView is assigned in onCreate before the SDK starts, so this branch
                // normally takes the add path.
                if (parentView != null) {
                    parentView.addView(adView);
                } else {
                    Toast.makeText(Activity_Categary_bkf.this, "Ads failed to show.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onNativeFail(NativeErrorCode errorCode) {
                // A failed load only shows a toast; nothing retries the request.
                Toast.makeText(Activity_Categary_bkf.this, "Ads failed to load " + errorCode.toString(), Toast.LENGTH_LONG).show();
            }
        });

        // Binds MoPub static native ads to native_mo_list_item; each id given here must exist in
        // that layout.
        final ViewBinder viewBinder = new ViewBinder.Builder(R.layout.native_mo_list_item)
                .titleId(R.id.native_title)
                .textId(R.id.native_text)
                .mainImageId(R.id.native_main_image)
                .iconImageId(R.id.native_icon_image)
                .callToActionId(R.id.native_cta)
                .privacyInformationIconImageId(R.id.native_privacy_information_icon_image)
                .sponsoredTextId(R.id.native_sponsored_text_view)
                .build();
        final MoPubStaticNativeAdRenderer moPubStaticNativeAdRenderer = new MoPubStaticNativeAdRenderer(viewBinder);

        // Binds Facebook-served ads to native_face_list_item, using a media view and an ad-choices
        // container instead of a main image and a privacy icon.
        final FacebookAdRenderer.FacebookViewBinder facebookViewBinder = new FacebookAdRenderer.FacebookViewBinder.Builder(R.layout.native_face_list_item)
                .titleId(R.id.native_title)
                .textId(R.id.native_text)
                .mediaViewId(R.id.native_media_view)
                .adIconViewId(R.id.native_icon)
                .callToActionId(R.id.native_cta)
                .adChoicesRelativeLayoutId(R.id.native_privacy_information_icon_layout)
                .build();
        final FacebookAdRenderer facebookAdRenderer = new FacebookAdRenderer(facebookViewBinder);
        // Both renderers are registered so that an ad from either source can be drawn.
        nativeAd.registerAdRenderer(facebookAdRenderer);

        nativeAd.registerAdRenderer(moPubStaticNativeAdRenderer);

        nativeAd.makeRequest(requestParameters);
    }

    /**
     * Builds the asset set sent with the native request: title, text, icon, main image,
     * call-to-action and sponsored text. These match the ids bound in the MoPub view binder. The
     * result is stored in requestParameters.
     */
    public final void buildRequestParameters() {
        EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(RequestParameters.NativeAdAsset.TITLE,
                RequestParameters.NativeAdAsset.TEXT, RequestParameters.NativeAdAsset.ICON_IMAGE, RequestParameters.NativeAdAsset.MAIN_IMAGE,
                RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT, RequestParameters.NativeAdAsset.SPONSORED);

        requestParameters = new RequestParameters.Builder().desiredAssets(desiredAssets)
                .build();
    }

    public MoPubNative nativeAd;
    public RequestParameters requestParameters;
    public LinearLayout parentView;

    /**
     * Here it is reached from onInterstitialLoaded, where interstitialAd is already set; isReady
     * keeps an ad that has not finished loading from being shown.
     */
    public final void showInterstitialIfReady() {
        if (interstitialAd.isReady()) {
            interstitialAd.show();
        }
    }

    /**
     * Both ad requests wait for SDK initialization. The native ad is requested first, then the
     * interstitial.
     */
    public final SdkInitializationListener createSdkInitListener() {

        return new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                requestNativeAd();
                requestInterstitialAd();
            }
        };
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // Either ad can still be null if the activity is destroyed before SDK initialization
        // completes.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_categary_bkf);
        parentView = findViewById(R.id.parent_view);

        // Initialization is asynchronous and uses the interstitial ad unit id in its
        // configuration. The code after this line runs without waiting for it.
        MoPub.initializeSdk(this, new SdkConfiguration.Builder(getResources().getString(R.string.phicom_inters_mpub)).build(),  createSdkInitListener());
        // The return value is not used; when a request is made, its outcome arrives later in
        // onRequestPermissionsResult.
        checkStoragePermission();
        qrImageView = findViewById(R.id.qrf_bak);
        qrImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Uri linkUri = Uri.parse("http://1237.win.qureka.com");
                Intent linkIntent = new Intent(Intent.ACTION_VIEW, linkUri);
                // Hands the link to whatever installed app handles ACTION_VIEW for it.
                startActivity(linkIntent);
            }
        });

        openEditorButton = findViewById(R.id.bakru);
        openEditorButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Any exception from starting the editor is caught and dropped, so a failed launch
                // leaves the user on this screen with no message.
                try {
                    Intent editorIntent = new Intent(Activity_Categary_bkf.this, PictureEditActivity_bkf.class);
                    startActivity(editorIntent);
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial moPubInterstitial) {
        // The interstitial therefore appears as soon as it finishes loading, shortly after the
        // screen opens.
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

    /**
     * Returns true when write-storage is already granted. Otherwise it asks for all three
     * permissions at once and returns false before the user answers.
     */
    public boolean checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, storagePermission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, requiredPermissions, 102);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array comes back when the permission request is cancelled, so there is
        // nothing to react to.
        if (grantResults.length <= 0) {
            return;
        }
        // Only the first entry is checked, and requestCode is not. A denial of only camera or read
        // access shows no dialog.
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            showPermissionDialog();
        }
    }

    public void showPermissionDialog() {
        // Rationale is true after an ordinary denial, so asking again can still prompt the user.
        // When it is false, the else branch points to the settings page instead.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, storagePermission)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.permission_denied));
            builder.setMessage(getString(R.string.permission_storage_save));

            builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Asking again leads back to onRequestPermissionsResult, so a second denial
                    // shows this check again.
                    ActivityCompat.requestPermissions(activity, requiredPermissions, 102);
                }
            });

            builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.show();

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.permission_denied));
            builder.setMessage(getString(R.string.permission_storage_save_settings));

            builder.setPositiveButton(getString(R.string.goToSettings), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Opens this app's details page in system settings, where the user can grant
                    // the permission by hand.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, 102);
                }
            });
            builder.setNegativeButton(getString(R.string.cancel), null);
            builder.show();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
