/*
 * Supplies the free app's package to the redirect flow and, when the user taps the install button,
 * opens that package's store page.
 */
package it.Bratatix.calcoliilluminotecniciProkey;

import it.update.ui.FreeAppRedirectActivity;

public class NuovaMainActivity extends FreeAppRedirectActivity
{
    @Override
    protected String getFreeAppPackage() { return "it.example.calcoliilluminotecnici"; }

    @Override
    protected void onThanksClicked()
    {
        new ProStoreLinker(this).openStore(getFreeAppPackage());
    }
}
