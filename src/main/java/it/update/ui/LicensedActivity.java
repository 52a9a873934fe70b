package it.update.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import it.Bratatix.util.AppSignature;
import it.Bratatix.util.ComponentManager;

/**
 * Activity che risponde alle richieste dell'app free: verifica della licenza,
 * stato, disattivazione e riattivazione dell'icona dell'activity reale.
 */

public abstract class LicensedActivity extends Activity
{
    private static boolean isLicenseCheckEnabled() { return true; }

    /**
     * Restituisce la classe activity reale, in modo da poterla abilitare o disabilitare.
     *
     * @return la classe activity reale.
     */
    protected abstract Class getRealActivityClass();

    /**
     * Il controllo di validità per il tuo prodotto.
     *
     * @return true se valida la key, altrimenti false.
     */
    protected abstract boolean isProKeyValid();


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        String codiceIntentRicevuto = null; //Intent ricevuto
        int requestCode = 0; //Di default verifichiamo la licenza
        if (extras != null)
        {
            codiceIntentRicevuto = extras.getString("exampleapp.free.codice");
            requestCode = extras.getInt("request_code", 0);
        }
        if (requestCode == 0 && "9134a9d58222f4a8effc4477a31fb293".equals(codiceIntentRicevuto)) //Se il codice di verifica ricevuto è esatto, richiedo la licenza
        {
            Intent intent = new Intent();
            if(isLicenseCheckEnabled() && !isProKeyValid())
            {
                intent.putExtra("messaggio", AppSignature.getMessage(4));
                setResult(RESULT_CANCELED, intent);
                finish();
            }
            else
            {
                setResult(RESULT_OK, intent);
                finish();
            }
        } else if (requestCode == 1) //Verifico se l'icona è attiva
        {
            Intent intent = new Intent();
            ComponentName name = new ComponentName(this, getRealActivityClass());
            int flags = getPackageManager().getComponentEnabledSetting(name);
            if (flags == PackageManager.COMPONENT_ENABLED_STATE_ENABLED || flags == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT)
                intent.putExtra("key_stato_icona", true);
            else
                intent.putExtra("key_stato_icona", false);
            setResult(RESULT_OK, intent);
            finish();
        } else if (requestCode == 2) //Disattivo l'icona drawer
        {
            ComponentManager componentManager = new ComponentManager(this);
            componentManager.disableComponent(getRealActivityClass());
            setResult(RESULT_OK, null);
            finish();
        } else if (requestCode == 3) //Riattivo l'icona drawer
        {
            ComponentManager componentManager = new ComponentManager(this);
            componentManager.enableComponent(getRealActivityClass());
            setResult(RESULT_OK, null);
            finish();
        }
        finish();
    }
}
