/*
 * Launch activity of the pro key that defers to the free app. onCreate uses ComponentManager to
 * check whether the package from getFreeAppPackage is installed. If it is, a dialog offers either
 * to disable this activity and then start the free app after a restart notice, or to start the
 * free app directly. If it is not, a non-cancelable dialog asks the user to install it and hands
 * off to onThanksClicked. Subclasses supply the package and the install action.
 */
package it.update.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import it.Bratatix.util.ComponentManager;

/**
 * Activity della pro key che rimanda all'app free, se installata,
 * altrimenti invita l'utente a scaricarla.
 */

public abstract class FreeAppRedirectActivity extends Activity
{
    /**
     * Assigned in onCreate and read later by the dialog listeners, so those listeners depend on
     * onCreate having run.
     */
    private ComponentManager componentManager;
    protected abstract String getFreeAppPackage();
    /**
     * Looks up a string resource by name at runtime through this package's own Resources, so no
     * compiled resource id is needed. It returns null when the name is not defined or the package
     * lookup fails.
     */
    public String getResourceString(String name)
    {
        String value = null;
        try
        {
            String packageName = this.getPackageName();
            Resources res = this.getPackageManager().getResourcesForApplication(packageName);
            // Example: name app_name becomes the identifier <package>:string/app_name, and
            // getIdentifier yields 0 if no such string exists.
            int resId = res.getIdentifier(packageName + ":string/" + name, null, null);
            if (resId != 0)
                value = this.getPackageManager().getText(packageName, resId, null).toString();
        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return value;
    }
    /**
     * Runs after the install dialog is dismissed; subclasses open the store page here.
     */
    protected abstract void onThanksClicked();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
         /*
         Se l'app free è installata si propone di disattivare questa activity,
         altrimenti si mette in guardia l'utente e lo si invita a scaricarla.
         */
        super.onCreate(savedInstanceState);

        // May be null if no app_name string exists. It is final so the anonymous listeners can
        // capture it.
        final String appName = getResourceString("app_name");
        componentManager = new ComponentManager(this);

        /**
         * Controllo se l'app free è installata
         */
        if(componentManager.isPackageInstalled(getFreeAppPackage()))
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(appName);
            builder.setMessage(R.string.grazie);
            builder.setPositiveButton(R.string.si, new DialogInterface.OnClickListener()
            { //Disabilito l'activity di redirect e chiedo il riavvio
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    // The app is not killed, so the follow-up dialog tells the user to restart for
                    // the change to apply.
                    componentManager.disableThisComponent();
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(FreeAppRedirectActivity.this);
                    builder2.setTitle(appName);
                    builder2.setMessage(R.string.riavvia_per_applicare);
                    // Not cancelable, so OK is the only way out, and it starts the free app.
                    builder2.setCancelable(false);
                    builder2.setPositiveButton("OK", launchFreeAppListener);
                    builder2.create().show();
                }
            });
            builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener()
            { //Chiudo e faccio partire l'app free
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    // finish only schedules closing, so launchApp still runs with this activity as
                    // its context. launchApp returns false instead of throwing when the free app
                    // cannot be started.
                    finish();
                    componentManager.launchApp(getFreeAppPackage());
                }
            });
            builder.create().show();
        }
        else
        {
            String messaggio = String.format(getString(R.string.app_non_trovata), getResourceString("free_app"));
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle(appName);
            alertDialogBuilder.setMessage(messaggio);
            alertDialogBuilder.setCancelable(false);
            // The single button runs finishListener, which closes this activity and lets the
            // subclass open the store.
            alertDialogBuilder.setNeutralButton(R.string.installa_app_free, finishListener);
            alertDialogBuilder.create().show();
        }
    }

    //Listeners
    DialogInterface.OnClickListener launchFreeAppListener = new DialogInterface.OnClickListener()
    {
        //Chiudo e faccio partire l'app free
        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            finish();
            componentManager.launchApp(getFreeAppPackage());
        }
    };
    DialogInterface.OnClickListener finishListener = new DialogInterface.OnClickListener()
    {
        @Override
        public void onClick(DialogInterface dialog, int which)
        {
            // Calling finish first still lets onThanksClicked use this activity, because closing
            // happens after the handler returns.
            finish();
            onThanksClicked();
        }
    };
}
