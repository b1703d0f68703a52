/*
 * Static helpers that build an AlertDialog, show it at once and return the showing dialog. The
 * overloads differ in where the message comes from (string resource or text), in the button labels
 * and in whether the cancel button has its own listener. Where the caller passes no cancel
 * listener, cancel only dismisses the dialog; the two overloads that take both listeners also make
 * the dialog non-cancelable.
 */
package cn.torverex.yj.umsfront.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import cn.torverex.yj.umsfront.R;

public class DialogUtils {

    /**
     * The confirm listener is the caller's; cancel just dismisses.
     */
    public static AlertDialog showDialog(Context context, int msgResId, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setMessage(msgResId)
                .setPositiveButton(R.string.confirm, listener)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public static AlertDialog showDialog(Context context, String msg, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(R.string.confirm, listener)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Same as the text overload, but with a caller-chosen confirm label.
     */
    public static AlertDialog showDialog(Context context, String msg, String positiveText, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(positiveText, listener)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Non-cancelable: the back key and outside taps do not close it, so the user has to pick one
     * of the two buttons.
     */
    public static AlertDialog showDialog(Context context, String msg, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener negativeListener) {
        return new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, listener)
                .setNegativeButton(R.string.cancel, negativeListener)
                .show();
    }

    public static AlertDialog showDialog(Context context, int msg, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener negativeListener) {
        return new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, listener)
                .setNegativeButton(R.string.cancel, negativeListener)
                .show();
    }

    /**
     * Both labels and both listeners come from the caller, and the dialog stays cancelable.
     */
    public static AlertDialog showDialog(Context context, String msg, String positiveText, DialogInterface.OnClickListener listener, String negativeText, DialogInterface.OnClickListener negativeListener) {
        return new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(positiveText, listener)
                .setNegativeButton(negativeText, negativeListener)
                .show();
    }

    /**
     * Only a positive button; back or an outside tap still close the dialog.
     */
    public static AlertDialog showSingleButtonDialog(Context context, String msg, String positiveText, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(positiveText, listener)
                .show();
    }

    public static AlertDialog showSingleButtonDialog(Context context, String title, String msg, String positiveText, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(positiveText, listener)
                .show();
    }


    /**
     * The listener receives the tapped item's index as its which argument.
     */
    public static AlertDialog showItemsDialog(Context context, String[] items, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context)
                .setItems(items, listener)
                .show();
    }

    /**
     * Shows a caller-built view with no buttons or message.
     */
    public static AlertDialog showDialog(Context context, View view) {
        return new AlertDialog.Builder(context)
                .setView(view)
                .show();
    }
}
