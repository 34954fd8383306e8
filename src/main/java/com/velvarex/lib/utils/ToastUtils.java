/*
 * Shows toasts in several styles: plain system toasts, a centered toast, and custom-layout toasts
 * with a message and an optional OK or error icon. The custom-layout methods share one static
 * toast. They cancel the toast that is showing before they build a new one, so a quick series of
 * messages replaces each other instead of queueing. The plain methods create separate toasts,
 * which cancelToast cannot reach.
 */
package com.velvarex.lib.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.velvarex.android.lib.R;

public class ToastUtils {

    /**
     * Holds the last toast from showStatusToast or showCustomToast. cancelToast acts on this one
     * only.
     */
    private static Toast toast;

    public enum ToastStatus {
        OK, ERROR
    }

    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    /**
     * 显示短消息Toast,
     * 
     * @param context Context
     * @param stringId 消息ID
     */
    public static void showMessage(Context context, int stringId) {
        showShortToast(context, stringId);
    }

    public static void showStatusToast(Context context, Object msg,ToastStatus status) {
        // Nothing is shown when StringUtils.isEmpty accepts msg. Otherwise msg.toString() becomes
        // the text.
        if (!StringUtils.isEmpty(msg)) {
            cancelToast();
            // The inflated layout must contain tv_message and iv_toast, or findViewById returns
            // null and the calls below fail.
            View layout = LayoutInflater.from(context).inflate(R.layout.toast, null);
            TextView text = (TextView) layout.findViewById(R.id.tv_message);
            ImageView imageButton = (ImageView) layout.findViewById(R.id.iv_toast);
            imageButton.setVisibility(View.VISIBLE);
            // status must not be null, because a switch on a null enum throws
            // NullPointerException.
            switch(status){
            case OK:
                imageButton.setBackgroundResource(R.drawable.toast_ok);
                break;
            case ERROR:
                imageButton.setBackgroundResource(R.drawable.toast_error);
                break;
            }            
            text.setText(msg.toString());
            toast = new Toast(context);
            toast.setView(layout);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }
    
    public static void showCustomToast(Context context, String msg, boolean bLongTime) {
        if (!StringUtils.isEmpty(msg)) {
            cancelToast();
            View layout = LayoutInflater.from(context).inflate(R.layout.toast, null);
            TextView text = (TextView) layout.findViewById(R.id.tv_message);
            text.setText(msg);
            toast = new Toast(context);
            toast.setView(layout);
            toast.setGravity(Gravity.CENTER, 0, 0);
            if (bLongTime) {
                toast.setDuration(Toast.LENGTH_LONG);
            } else {
                toast.setDuration(Toast.LENGTH_SHORT);
            }
            toast.show();
        }
    }

    /**
     * 显示短消息Toast
     *
     * @param context Context
     * @param stringId 消息ID
     */
    public static void showShortToast(Context context, int stringId) {
        Toast.makeText(context, stringId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示Toast对话框
     *
     * @param context Context
     * @param msg 消息
     * @param bLongTime true:显示长消息Toast, false:显示短消息Toast
     */
    public static void showToast(Context context, String msg, boolean bLongTime) {
        Toast.makeText(context, msg, bLongTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a short toast.
     */
    public static void showToast(Context context, String msg) {
        ToastUtils.showToast(context, msg, false);
    }

    /**
     * 显示居中Toast对话框
     *
     * @param context Context
     * @param msg 消息
     * @param bLongTime true:显示长消息Toast, false:显示短消息Toast
     */
    public static void showCenteredToast(Context context, String msg, boolean bLongTime) {
        // The application context is passed, so the toast is tied to the app rather than to the
        // calling Activity.
        Toast toastCentered = Toast.makeText(context.getApplicationContext(), msg,
                bLongTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toastCentered.setGravity(Gravity.CENTER, 0, 0);
        toastCentered.show();
    }
    

}
