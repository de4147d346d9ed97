/*
 * Robolectric tests of Activity_Categary_bkf, the launcher screen. They cover ad setup with the
 * stubbed SDK, the storage permission request under code 102, the dialogs shown after a denial,
 * and the links to the web and to the editor. open() builds a fresh activity through setup for
 * each case. click() presses a button on the newest AlertDialog, then idles the main looper so
 * that work posted by the click runs before the checks.
 */
package com.quaroria.bakridphotoframes.photo.editor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import bakridphotoframes.bakridphotoframe2019.bakridphotoframe.bakraidphotoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * A single denied entry; the tests below show this array brings up a dialog, while an empty
     * array and a later-only denial do not.
     */
    private static final int[] DENIED = {PackageManager.PERMISSION_DENIED};

    private Activity_Categary_bkf open() {
        return Robolectric.buildActivity(Activity_Categary_bkf.class).setup().get();
    }

    private void click(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        // Runs whatever the click posted to the main looper, such as a new permission request or
        // the settings intent.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherOpensStartScreenWithNativeAdAndInterstitial() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher intent must resolve to this activity first; StartApp uses the same lookup.
        assertEquals(Activity_Categary_bkf.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.name);

        Activity_Categary_bkf activity = open();
        assertTrue(activity.findViewById(R.id.bakru).isShown());
        // The stub MoPubNative serves an ad only when a static renderer is registered, so this
        // single child shows the screen registered one and added the inflated ad view.
        assertEquals(1, activity.parentView.getChildCount());
        assertNotNull(activity.parentView.getChildAt(0).findViewById(R.id.native_title));
        assertEquals("Ads Load", ShadowToast.getTextOfLatestToast());
        // In the stub, isReady is true only between load and a later show or destroy.
        assertFalse(activity.interstitialAd.isReady());
    }

    @Test
    public void requestsPermissionsOnlyWithoutWriteAccess() {
        // Without write access, setup requests the full requiredPermissions array under code 102.
        ShadowActivity.PermissionsRequest request = shadowOf(open()).getLastRequestedPermission();
        assertEquals(102, request.requestCode);
        assertArrayEquals(Activity_Categary_bkf.requiredPermissions, request.requestedPermissions);

        // Granting write access alone is enough to skip the request, even with the other listed
        // permissions still ungranted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        assertNull(shadowOf(open()).getLastRequestedPermission());
    }

    @Test
    public void deniedWriteAccessAsksAgainWhileAllowed() {
        Activity_Categary_bkf activity = open();
        // With a rationale allowed, a denial offers to ask again instead of sending the user to
        // settings.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);

        // An empty result array, which Android delivers when the request is interrupted, shows no
        // dialog.
        activity.onRequestPermissionsResult(102, Activity_Categary_bkf.requiredPermissions, new int[0]);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A denial in a later entry, with the earlier ones granted, still shows no dialog.
        int[] cameraOnlyDenied = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED};
        activity.onRequestPermissionsResult(102, Activity_Categary_bkf.requiredPermissions, cameraOnlyDenied);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        activity.onRequestPermissionsResult(102, Activity_Categary_bkf.requiredPermissions, DENIED);
        // Kept so that, after the click, a new request object shows that a second request was
        // really made.
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(first != shadowOf(activity).getLastRequestedPermission());
        assertEquals(102, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void deniedWriteAccessForGoodOpensAppSettings() {
        Activity_Categary_bkf activity = open();
        // The rationale flag is not set here, so the denial is treated as final and the positive
        // button leads to settings.
        activity.onRequestPermissionsResult(102, Activity_Categary_bkf.requiredPermissions, DENIED);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.goToSettings), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        click(DialogInterface.BUTTON_POSITIVE);

        // The settings screen is started for a result, and its data URI names this app's package,
        // which ACTION_APPLICATION_DETAILS_SETTINGS needs to show this app.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(Uri.fromParts("package", activity.getPackageName(), null), settings.intent.getData());
    }

    @Test
    public void linkOpensWebAndButtonOpensEditor() {
        Activity_Categary_bkf activity = open();
        activity.qrImageView.performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // Only the scheme is checked; the address itself is not pinned.
        assertEquals("http", link.getData().getScheme());

        activity.openEditorButton.performClick();
        assertEquals(PictureEditActivity_bkf.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
