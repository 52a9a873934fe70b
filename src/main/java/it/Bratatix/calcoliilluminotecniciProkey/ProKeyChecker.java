package it.Bratatix.calcoliilluminotecniciProkey;

import android.content.Context;

import it.Bratatix.util.AppSignature;
import it.Bratatix.util.StoreLinker;

public final class ProKeyChecker extends AppSignature
{
    private static final String ID_APP = "aXQuRXR0b3JlLmNhbGNvbGlpbGx1bWlub3RlY25pY2lQcm9rZXk=HOlbcWeFTJt6UdkfZyjXd8GT7Lc=";
    private static final String ID_APP_OLD = "aXQuRXR0b3JlLmNhbGNvbGlpbGx1bWlub3RlY25pY2lQcm9rZXk=dDNdbK1lXzoaCR4wxtPQKKTPfMc=";
    private static final String ID_APP_AMAZON = "aXQuRXR0b3JlLmNhbGNvbGlpbGx1bWlub3RlY25pY2lQcm9rZXk=vx02SSPg22uQjhxdnihh5mwyy68=";

    public ProKeyChecker(Context context)
    {
        super(context);
    }

    /**
     * Controlliamo se è valida la key, in base allo
     * store utilizzato.
     * @return true se la key è valida per lo store indicato.
     */
    public boolean isValidPurchase(StoreLinker.Store store)
    {
        boolean fVerificato = false;
        if (store == StoreLinker.Store.GOOGLE)
        {
            if (ID_APP.equals(getAppId()) || ID_APP_OLD.equals(getAppId())) //Checking whether the signature is correct. Comparing Hash. Se la firma è corretta
                fVerificato = true;
        }
        else if (store == StoreLinker.Store.AMAZON)
        {
            if (ID_APP_AMAZON.equals(getAppId()))
                fVerificato = true;
        }
        return fVerificato;
    }
}
