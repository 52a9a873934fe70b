package it.Bratatix.calcoliilluminotecniciProkey;

import it.Bratatix.util.StoreLinker;
import it.update.ui.LicensedActivity;

/**
 * Activity che verifica la validità della pro key in base allo store in uso.
 */

public class MainActivityPro extends LicensedActivity
{
    @Override
    protected Class getRealActivityClass()
    {
        return NuovaMainActivity.class;
    }

    @Override
    public boolean isProKeyValid()
    {
        ProStoreLinker proStoreLinker = new ProStoreLinker(this);
        StoreLinker.Store store = proStoreLinker.getStore();
        boolean fValida = new ProKeyChecker(this).isValidPurchase(store);
        return fValida;
    }
}
