package it.Bratatix.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.security.MessageDigest;

/**
 * Classe base per la verifica della firma dell'applicazione.
 * L'id dell'applicazione è dato dal nome di pacchetto e dalla firma, da confrontare
 * con i valori attesi.
 */

public abstract class AppSignature
{
    private Context context;

    public AppSignature(Context context)
    {
        this.context = context;
    }

    public static String getMessage(int messageCode)
    {
        String message = null;
        switch (messageCode)
        {
            case 0: message = "Error 0x726576"; break;
            case 1: message = "Attention!"; break;
            case 2: message = "The application has installed manually or from a Store not permitted! Please uninstall this application and install it from Google Play Store or Amazon App Store."; break;
            case 3: message = "Your Pro Key is not valid!\nUninstall the Key and then reinstall it from the Store with the same account used to purchase."; break;
            case 4: message = "Error 0x726577"; break;
        }
        return message;
    }

    /**
     * Restituisce la stringa della firma (SHA1) dell'applicazione, in formato base64.
     *
     * @return la stringa della firma.
     */
    private String getSignatureHash()
    {
        String sign = null;
        try
        {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature signature = packageInfo.signatures[0];
            MessageDigest md = MessageDigest.getInstance("SHA");
            md.update(signature.toByteArray());
            sign = Base64.encodeToString(md.digest(), Base64.DEFAULT);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return sign;
    }

    /**
     * Resitutuisce il nome del pacchetto Android in formato base64.
     *
     * @return la stringa in formato base64.
     */
    private String getEncodedPackageName()
    {
        String encoded = null;
        try
        {
            byte[] packageName = context.getPackageName().getBytes("UTF-8");
            encoded = Base64.encodeToString(packageName, Base64.DEFAULT);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return encoded;
    }

    /**
     * Restituisce un id dell'applicazione dato dal nome del pacchetto e dalla firma SHA1.
     *
     * @return l'id univoco dell'applicazione.
     */
    public String getAppId()
    {
        String stringa = null;
        String signature = getSignatureHash();
        String encodedPackageName = getEncodedPackageName();
        if (signature != null && encodedPackageName != null)
            stringa = encodedPackageName.trim() + signature.trim();
        return stringa;
    }
}
