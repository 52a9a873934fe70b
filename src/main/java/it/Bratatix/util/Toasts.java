package it.Bratatix.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Una classe che costruisce un toast colorato se disponibile il colored_toast_background, altrimenti
 * genera una versione standard del toast.
 * E' necessario aver definito il layout colored_toast, composto da un ImageView e da una TextView.
 */

public class Toasts
{
    /**
     * Metodo che genera un toast personalizzato con l'immagine all'interno, se
     * il colored_toast_background è definito nei resources. In caso contrario, ritorna un Toast standard.
     * @param context il context chiamante (un'activity)
     * @param resourceImage l'immagine del toast, 0 per nessuna immagine
     * @param text il testo del toast
     * @param length la durata del toast
     * @return un Toast.
     */
    public static Toast makeColoredToast(Context context, int resourceImage, String text, int length)
    {
        Toast toast;
        try
        {
            ContextCompat.getColor(context, R.color.colored_toast_background);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.colored_toast, ((Activity) context).findViewById(R.id.colored_toast_container));
            TextView tv = layout.findViewById(R.id.textView);
            tv.setText(text);
            ImageView iv = layout.findViewById(R.id.imageView);
            if(resourceImage == 0)
                iv.setVisibility(View.GONE);
            else
                iv.setImageResource(resourceImage);
            toast = new Toast(context);
            toast.setGravity(Gravity.BOTTOM, 0, 70);
            toast.setDuration(length);
            toast.setView(layout);
        } catch (Resources.NotFoundException ex)
        {
            toast = Toast.makeText(context, text, length);
        }
        catch (Exception ex)
        {
            toast = Toast.makeText(context, text, length);
        }
        return toast;
    }

    /**
     * Metodo che genera un toast senza immagine.
     * @param context il context chiamante
     * @param text il testo del toast
     * @param length la durata del toast
     * @return un Toast.
     */
    public static Toast makeToast(Context context, String text, int length)
    {
        return makeColoredToast(context, 0, text, length);
    }
}
