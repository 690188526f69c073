/*
 * Holds process-wide statics that screens and ad helpers read and write directly; every field
 * except tutorial is public. All of them fall back to their defaults when the process restarts.
 * The class also opens the stored QR link and shows a short centred toast.
 */
package com.valrebex.with.lock.myjournal.notepad.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Process-wide state shared by the ad helpers and screens, and two small UI helpers.
 */
public class UtilsDiary {
    public static boolean adShowed = false;
    public static boolean adShowed_fb = false;
    public static boolean exitAdDisp_Admob = false;
    public static boolean exitAdFailed_Admob = false;
    public static String idType;
    public static String idNumber;
    /**
     * Only reachable through getTutorial and setTutorial.
     */
    private static boolean tutorial = false;

    public static boolean getAdShowed() {
        return adShowed;
    }

    public static boolean getAdShowed_fb() {
        return adShowed_fb;
    }

    public static boolean getTutorial() {
        return tutorial;
    }

    public static void setTutorial(boolean status) {
        tutorial = status;
    }

    /**
     * Opens the page behind the QR icon, whose address remote config stores in SharedPref.
     */
    public static void openQrReference(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(new SharedPref(context).getQrIconUrl()));
        // Needed because the context may be the application rather than an activity, and starting
        // an activity from a non-activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void showToastCenter(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        // Centred with zero x and y offsets.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
