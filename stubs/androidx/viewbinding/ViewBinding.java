// Replacement for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding), not served here.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A type which binds the views in a layout; getRoot() is its outermost view. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
