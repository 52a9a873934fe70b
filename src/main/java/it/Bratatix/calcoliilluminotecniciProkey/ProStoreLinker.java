/*
 * Store linker for the pro key, whose default store resolves to Google.
 */
package it.Bratatix.calcoliilluminotecniciProkey;

import android.content.Context;

import it.Bratatix.util.StoreLinker;

public class ProStoreLinker extends StoreLinker
{
    public ProStoreLinker() { }

    public ProStoreLinker(Context context)
    {
        super(context);
    }

    @Override
    public Store defaultStore()
    {
        // The two literals always differ, so this returns GOOGLE.
        return "google".equals("amazon") ? Store.AMAZON : Store.GOOGLE;
    }
}
