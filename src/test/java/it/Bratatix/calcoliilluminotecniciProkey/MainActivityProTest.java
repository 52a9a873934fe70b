/*
 * Drives the pro key's MainActivityPro the way another app reaches it: an explicit intent names
 * the class by package plus ".MainActivityPro", and the activity actually built is the one the
 * manifest declares for that name. Each request carries an optional code extra and an optional
 * request_code extra, must land on an exported activity and must finish at once, and the test then
 * reads the result it set. The launcher component's enabled setting is state the PackageManager
 * keeps within a test, which is how request codes 1 to 3 are checked.
 */
package it.Bratatix.calcoliilluminotecniciProkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The free app's requests to the pro key, started as the free app starts them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityProTest
{
    /**
     * Sent as the code extra by the licence tests; the tests of request codes 1 to 3 send no code
     * at all.
     */
    private static final String CODICE = "9134a9d58222f4a8effc4477a31fb293";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The component whose enabled setting request 1 reports and requests 2 and 3 change.
     */
    private final ComponentName launcher = new ComponentName(app, NuovaMainActivity.class);

    /**
     * A null argument leaves its extra out of the intent instead of putting a null value; setup()
     * runs the activity through create, start and resume before its finishing state and result are
     * read.
     */
    private ShadowActivity request(String codice, Integer requestCode) throws Exception
    {
        Intent intent = new Intent().setClassName(app.getPackageName(), app.getPackageName() + ".MainActivityPro");
        if (codice != null) intent.putExtra("exampleapp.free.codice", codice);
        if (requestCode != null) intent.putExtra("request_code", requestCode);
        // resolveActivity gives null when the manifest declares no such activity, so an undeclared
        // name fails here with a NullPointerException.
        ActivityInfo declared = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
        assertTrue(declared.exported);
        Activity activity = Robolectric.buildActivity(Class.forName(declared.name).asSubclass(Activity.class), intent).setup().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity);
    }

    /**
     * Until something sets it, the PackageManager reports COMPONENT_ENABLED_STATE_DEFAULT, not
     * ENABLED.
     */
    private int launcherState()
    {
        return app.getPackageManager().getComponentEnabledSetting(launcher);
    }

    @Test
    public void licenceRequestIsRefusedWithoutThePublishedKey() throws Exception
    {
        ShadowActivity result = request(CODICE, null);
        assertEquals(Activity.RESULT_CANCELED, result.getResultCode());
        assertEquals("Error 0x726577", result.getResultIntent().getStringExtra("messaggio"));

        // Request code 0 gets the same refusal as no request code at all.
        assertEquals("Error 0x726577", request(CODICE, 0).getResultIntent().getStringExtra("messaggio"));
    }

    @Test
    public void wrongOrMissingCodeFinishesWithNoResult() throws Exception
    {
        // A wrong code, or none, with no request code ends the activity without any result intent.
        assertNull(request("codice errato", null).getResultIntent());
        assertNull(request(null, null).getResultIntent());
    }

    @Test
    public void iconStateFollowsTheLauncherComponent() throws Exception
    {
        // The launcher has not been touched yet in this test, so it is reported as on; the
        // fallback false makes a missing extra fail.
        ShadowActivity result = request(null, 1);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertTrue(result.getResultIntent().getBooleanExtra("key_stato_icona", false));

        // Disabled straight through the PackageManager, so the report is checked against the
        // component state alone; the fallback true makes a missing extra fail.
        app.getPackageManager().setComponentEnabledSetting(launcher, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        assertFalse(request(null, 1).getResultIntent().getBooleanExtra("key_stato_icona", true));
    }

    @Test
    public void iconOffDisablesTheLauncher() throws Exception
    {
        assertEquals(Activity.RESULT_OK, request(null, 2).getResultCode());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, launcherState());
    }

    @Test
    public void iconOnEnablesTheLauncher() throws Exception
    {
        // Disabling first shows that request 3 turns a disabled launcher back on.
        request(null, 2);
        assertEquals(Activity.RESULT_OK, request(null, 3).getResultCode());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, launcherState());
    }
}
