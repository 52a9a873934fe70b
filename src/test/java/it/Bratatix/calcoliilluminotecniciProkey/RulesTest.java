/*
 * Checks the rules the activities rest on: ProKeyChecker's app id and per-store check, which are
 * built from the package name and the signatures in the package info, ProStoreLinker's choice of
 * link, and the Toasts helpers. sign() replaces the signatures inside the shadow package info, and
 * the checker reads them whenever it is asked rather than when it is built. In the app-id test,
 * the same checker gives null before signing and a value after.
 */
package it.Bratatix.calcoliilluminotecniciProkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.Signature;
import android.view.View;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import it.Bratatix.util.StoreLinker;
import it.Bratatix.util.Toasts;

/** The rules the jobs rest on: the app id, the key per store, the store link and the colored toast. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest
{
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Overwrites the package's signature list with a single signature made from the given bytes.
     */
    private void sign(byte[] signature)
    {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] { new Signature(signature) };
    }

    @Test
    public void appIdIsTheEncodedPackageNameFollowedByTheSignatureHash()
    {
        ProKeyChecker checker = new ProKeyChecker(app);
        // With no signatures yet, there is no app id.
        assertNull(checker.getAppId());

        sign(new byte[] { 1, 2, 3 });
        assertEquals("aXQuQnJhdGF0aXguY2FsY29saWlsbHVtaW5vdGVjbmljaVByb2tleQ==cDeAcZjCKn0rCAc3HXY3eahP388=", checker.getAppId());
    }

    @Test
    public void anotherSignatureIsNoValidKeyInAnyStore()
    {
        // Signed with arbitrary bytes, the app gets no valid purchase in either store.
        sign(new byte[] { 1, 2, 3 });
        ProKeyChecker checker = new ProKeyChecker(app);
        assertFalse(checker.isValidPurchase(StoreLinker.Store.GOOGLE));
        assertFalse(checker.isValidPurchase(StoreLinker.Store.AMAZON));
    }

    @Test
    public void storeLinkIsTheMarketOneOnlyWithThePlayStoreInstalled()
    {
        ProStoreLinker linker = new ProStoreLinker(app);
        // The store stays GOOGLE even without the Play Store installed, but the link is a web
        // address.
        assertEquals(StoreLinker.Store.GOOGLE, linker.getStore());
        assertEquals("https://play.google.com/store/apps/details?id=x.y", linker.buildIntent("x.y").getDataString());

        // The same linker now gives the market scheme, so store presence is checked on each
        // buildIntent call.
        NuovaMainActivityTest.install("com.android.vending");
        assertEquals("market://details?id=x.y", linker.buildIntent("x.y").getDataString());
    }

    @Test
    public void coloredToastShowsTheImageWhenGivenOneAndIsPlainOutsideAnActivity()
    {
        // The colored toast is built from an Activity context.
        Activity activity = Robolectric.setupActivity(Activity.class);
        Toast colored = Toasts.makeColoredToast(activity, android.R.drawable.ic_dialog_info, "testo", Toast.LENGTH_SHORT);
        assertEquals(View.VISIBLE, colored.getView().findViewById(R.id.imageView).getVisibility());

        Toast plain = Toasts.makeToast(app, "testo", Toast.LENGTH_SHORT);
        // makeToast with the application context sets no custom view, yet ShadowToast still
        // records its text.
        assertNull(plain.getView());
        plain.show();
        assertEquals("testo", ShadowToast.getTextOfLatestToast());
    }
}
