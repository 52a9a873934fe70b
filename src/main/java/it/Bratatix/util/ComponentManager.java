package it.Bratatix.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Classe che gestisce lo stato dei componenti e può far partire un'altra app nota.
 */

public class ComponentManager
{
    private PackageManager packageManager;
    private Context context;

    public ComponentManager(Context context)
    {
        this.context = context;
        packageManager = context.getPackageManager();
    }

    /**
     * Disabilita questo componente.
     */
    public void disableThisComponent()
    {
        ComponentName name = ((Activity) context).getComponentName();
        packageManager.setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Disabilita l'activity della classe specificata.
     *
     * @param classActivity la classe activity da disabilitare.
     */
    public void disableComponent(Class<?> classActivity)
    {
        ComponentName name = new ComponentName(context, classActivity);
        packageManager.setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Controlla se la app è installata.
     *
     * @param nomePackage il nome del package
     * @return true se installata, altrimenti false.
     */
    public boolean isPackageInstalled(String nomePackage)
    {
        boolean appInstalled;
        try
        {
            packageManager.getPackageInfo(nomePackage, PackageManager.GET_ACTIVITIES);
            appInstalled = true;
        } catch (PackageManager.NameNotFoundException e)
        {
            appInstalled = false;
        }
        return appInstalled;
    }

    /**
     * Metodo che abilita il componente.
     *
     * @param classActivity la classe activity da abilitare.
     */
    public void enableComponent(Class<?> classActivity)
    {
        ComponentName name = new ComponentName(context, classActivity);
        packageManager.setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Fa partire un'app.
     *
     * @param packageApp il package dell'app da avviare
     * @return true se l'app è stata avviata, altrimenti false.
     */
    public boolean launchApp(String packageApp)
    {
        boolean fRiuscito = false;
        try
        {
            Intent launchIntent = packageManager.getLaunchIntentForPackage(packageApp);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            else launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(launchIntent);
            fRiuscito = true;
        }catch(Exception ex)
        {
            //App non avviabile
        }
        return fRiuscito;
    }

}
