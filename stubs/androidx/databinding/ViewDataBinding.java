// Replacement for androidx.databinding.ViewDataBinding (androidx.databinding:databinding-runtime),
// not served here. No layout of the app is a data-binding layout, so only the type is needed.
package androidx.databinding;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
}
