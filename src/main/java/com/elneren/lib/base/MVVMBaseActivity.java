package com.elneren.lib.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.elneren.lib.utils.logger.MaxLogger;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.List;

/**
 * Base of every screen: inflates the screen's view binding through setBinding and makes its root
 * the content view before the subclass's onCreate body runs.
 */
public abstract class MVVMBaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    private VB binding;
    private final MaxLogger logger = new MaxLogger();

    public abstract VB setBinding(LayoutInflater layoutInflater);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = setBinding(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /**
     * Requests the permissions through PermissionX. A non-empty explainMessage is shown before
     * asking again; with forwardToSettings, permanently denied ones lead to the app's settings.
     */
    public void askPermissions(List<String> permissions, String explainMessage,
            boolean forwardToSettings, String forwardMessage, RequestCallback callback) {
        PermissionBuilder builder = PermissionX.init(this).permissions(permissions);
        if (!explainMessage.isEmpty()) {
            builder.onExplainRequestReason((scope, deniedList) ->
                    scope.showRequestReasonDialog(deniedList, explainMessage, "OK", "Cancel"));
        }
        if (forwardToSettings) {
            builder.onForwardToSettings((scope, deniedList) ->
                    scope.showForwardToSettingsDialog(deniedList, forwardMessage, "OK", "Cancel"));
        }
        builder.request(callback);
    }

    public VB getBinding() {
        return binding;
    }

    public MaxLogger getLogger() {
        return logger;
    }
}
