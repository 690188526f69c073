// Replacement for com.nabinbhandari.android.permissions.PermissionsActivity (nabinbhandari
// Android-Permissions), not served here. A translucent activity that asks for the permissions and
// reports the answer to the handler given to Permissions.check. It needs a manifest entry:
// <activity android:name="com.nabinbhandari.android.permissions.PermissionsActivity"
//     android:theme="@android:style/Theme.Translucent.NoTitleBar" />
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;

public class PermissionsActivity extends Activity {

    static final String EXTRA_PERMISSIONS = "permissions";
    private static final int RC_PERMISSION = 6937;
    static PermissionHandler permissionHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
        if (permissions == null || permissionHandler == null) {
            finish();
            return;
        }
        requestPermissions(permissions.toArray(new String[0]), RC_PERMISSION);
    }

    /** An empty result (the request was interrupted) counts as every permission denied. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        PermissionHandler handler = permissionHandler;
        permissionHandler = null;
        finish();
        if (handler == null) {
            return;
        }
        ArrayList<String> denied = new ArrayList<>();
        if (grantResults.length == 0) {
            denied.addAll(getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS));
        }
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            handler.onGranted();
        } else {
            handler.onDenied(getApplicationContext(), denied);
        }
    }
}
