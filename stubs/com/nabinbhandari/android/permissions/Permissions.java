// Replacement for com.nabinbhandari.android.permissions.Permissions (nabinbhandari Android-Permissions),
// not served here. The rationale dialog and the options are not implemented: every caller passes
// null for both.
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;

public class Permissions {

    private Permissions() {
    }

    /**
     * Calls handler.onGranted() at once when every permission is already granted; otherwise
     * PermissionsActivity asks the user and then calls onGranted() or onDenied().
     */
    public static void check(Context context, String[] permissions, String rationale,
            Options options, PermissionHandler handler) {
        ArrayList<String> permissionsList = new ArrayList<>(
                new LinkedHashSet<>(Arrays.asList(permissions)));
        boolean allGranted = true;
        for (String permission : permissionsList) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            handler.onGranted();
        } else {
            PermissionsActivity.permissionHandler = handler;
            context.startActivity(new Intent(context, PermissionsActivity.class)
                    .putStringArrayListExtra(PermissionsActivity.EXTRA_PERMISSIONS, permissionsList));
        }
    }

    /** Options for the request (none are implemented here). */
    public static class Options {
    }
}
