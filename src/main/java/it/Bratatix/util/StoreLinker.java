/*
 * Builds and fires ACTION_VIEW intents to an app's page in a store. getStore takes the stored
 * store when set, or else the subclass's defaultStore. isStoreInstalled asks ComponentManager
 * whether that store's market app is present, and buildIntent then picks the market URI prefix or
 * the web URL prefix. openStore and isStoreInstalled need the Context given to the constructor;
 * the no-argument constructor leaves it null.
 */
package it.Bratatix.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Classe che genera intent per il link dello store, tenendo
 * conto della presenza o meno dell'app market e
 * dell'impostazione di un markert predefinito.
 * Se non c'è l'app market ritorna un link web.
 */

public abstract class StoreLinker
{
    private Context context;
    private Store store;

    /**
     * Each constant holds a display name, a market-app URI prefix, a web URL prefix, and the
     * package of the market app that handles the market URI. The target app's package id is
     * appended to either prefix.
     */
    public enum Store
    {
        GOOGLE("Google PlayStore", "market://details?id=", "https://play.google.com/store/apps/details?id=", "com.android.vending"),
        AMAZON("Amazon AppStore", "amzn://apps/android?p=", "http://www.amazon.com/gp/mas/dl/android?p=", "com.amazon.venezia");

        private String marketUrl, webUrl, packageName, displayName;

        Store(String displayName, String marketUrl, String webUrl, String packageName)
        {
            this.displayName = displayName;
            this.marketUrl = marketUrl;
            this.webUrl = webUrl;
            this.packageName = packageName;
        }

        public String getMarketUrl() { return marketUrl; }

        public String getWebUrl() { return webUrl; }

        public String getPackageName() { return packageName; }
    }

    /**
     * Store used by getStore whenever the store field is null.
     */
    public abstract Store defaultStore();

    public StoreLinker() { }

    public StoreLinker(Context context)
    {
        this.context = context;
    }

    public void openStore(String idPackage)
    {
        Intent intent = buildIntent(idPackage);
        try
        {
            context.startActivity(intent);
        }
        catch(ActivityNotFoundException ex)
        {
            // Reached when no installed activity can handle the built URI.
            Toasts.makeToast(context, "Market not found!", Toast.LENGTH_LONG).show();
        }
    }

    public Intent buildIntent(String idPackage)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if(isStoreInstalled())
            intent.setData(Uri.parse(getStore().getMarketUrl() + idPackage));
        else
            intent.setData(Uri.parse(getStore().getWebUrl() + idPackage));
        return intent;
    }

    public Store getStore() { return store != null ? store : defaultStore(); }

    public boolean isStoreInstalled()
    {
        String desiredApp = getStore().getPackageName();
        // Requires the Context passed to the constructor.
        return new ComponentManager(context).isPackageInstalled(desiredApp);
    }
}
