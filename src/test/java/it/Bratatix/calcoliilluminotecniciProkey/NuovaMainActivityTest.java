/*
 * Starts the app from the launch intent the PackageManager builds out of the manifest, then walks
 * NuovaMainActivity's dialogs according to whether the free app package is installed. When it is
 * absent, a non-cancelable dialog with one neutral button opens the free app's store page, or
 * shows a colored toast when nothing can handle that intent. When it is present, a yes/no dialog
 * appears: No starts the free app, while Yes disables the launcher and shows a second
 * non-cancelable dialog whose OK starts the free app. install() is static and package-visible so
 * RulesTest can use it too.
 */
package it.Bratatix.calcoliilluminotecniciProkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** The launcher's jobs, started from the manifest's MAIN/LAUNCHER activity. */
@RunWith(RobolectricTestRunner.class)
public class NuovaMainActivityTest
{
    /**
     * Package the activity looks for; the store link and the started intent must both carry it.
     */
    static final String FREE_APP = "it.example.calcoliilluminotecnici";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Registers a bare PackageInfo with no activities, so the package is known but has no launch
     * intent.
     */
    static void install(String packageName)
    {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * The MAIN/LAUNCHER filter is what lets a launch intent for the free app resolve to its
     * MainActivity.
     */
    static void installFreeApp()
    {
        install(FREE_APP);
        ComponentName main = new ComponentName(FREE_APP, FREE_APP + ".MainActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packageManager.addActivityIfNotPresent(main);
        packageManager.addIntentFilterForActivity(main, filter);
    }

    private Activity launch() throws Exception
    {
        // Following the manifest's MAIN/LAUNCHER entry keeps the test true to whichever activity
        // the manifest actually launches.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /**
     * The cast fails if the latest dialog is not the support-library AlertDialog.
     */
    private static AlertDialog dialog()
    {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void assertDialog(AlertDialog dialog, String title, String message)
    {
        assertTrue(dialog.isShowing());
        // The support AlertDialog uses its own layout, so its title lives under the appcompat
        // alertTitle id, while the message keeps the platform id.
        assertEquals(title, ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    private static void click(AlertDialog dialog, int which)
    {
        // Idling the main looper runs whatever the click posted, such as a dismissal, a started
        // activity or the next dialog, before anything is asserted.
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertFreeAppStarted(Activity activity)
    {
        assertTrue(activity.isFinishing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FREE_APP, started.getComponent().getPackageName());
        // Equality means exactly these two flags, so the free app starts in a fresh task that
        // replaces the old one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());
    }

    @Test
    public void freeAppAbsentSendsTheUserToItsStorePage() throws Exception
    {
        // With the Play Store package present and the free app absent, the store link uses the
        // market scheme.
        install("com.android.vending");
        Activity activity = launch();

        AlertDialog dialog = dialog();
        assertDialog(dialog, app.getString(R.string.app_name),
                app.getString(R.string.app_non_trovata, app.getString(R.string.free_app)));
        // Being non-cancelable, the dialog can only be left through its button.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(app.getString(R.string.installa_app_free), dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());

        click(dialog, AlertDialog.BUTTON_NEUTRAL);
        assertTrue(activity.isFinishing());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + FREE_APP, store.getDataString());
    }

    @Test
    public void noStoreShowsTheColoredToast() throws Exception
    {
        // With activity checking on, Robolectric throws ActivityNotFoundException for an intent
        // nothing resolves; no store is installed here, so the store intent fails and the toast is
        // shown instead.
        shadowOf(app).checkActivities(true);
        launch();

        click(dialog(), AlertDialog.BUTTON_NEUTRAL);
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("Market not found!", ((TextView) toast.getView().findViewById(R.id.textView)).getText().toString());
        // The colored toast is shown with its image view hidden.
        assertEquals(View.GONE, toast.getView().findViewById(R.id.imageView).getVisibility());
    }

    @Test
    public void freeAppPresentAndNoStartsTheFreeApp() throws Exception
    {
        installFreeApp();
        Activity activity = launch();

        AlertDialog dialog = dialog();
        assertDialog(dialog, app.getString(R.string.app_name), app.getString(R.string.grazie));
        assertEquals(app.getString(R.string.si), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals(app.getString(R.string.no), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

        // No leaves the launcher untouched and goes straight to the free app.
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFreeAppStarted(activity);
    }

    @Test
    public void freeAppPresentAndSiHidesTheLauncherAndAsksForARestart() throws Exception
    {
        installFreeApp();
        Activity activity = launch();
        AlertDialog first = dialog();

        click(first, AlertDialog.BUTTON_POSITIVE);
        // Yes disables the launcher at once, before the restart dialog is even shown.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, NuovaMainActivity.class)));
        AlertDialog restart = dialog();
        // Checks that a new dialog took over, rather than the first one still being the latest.
        assertNotSame(first, restart);
        assertDialog(restart, app.getString(R.string.app_name), app.getString(R.string.riavvia_per_applicare));
        assertFalse(shadowOf(restart).isCancelable());
        assertEquals("OK", restart.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        click(restart, AlertDialog.BUTTON_POSITIVE);
        assertFreeAppStarted(activity);
    }
}
