// Replacement for androidx.databinding.DataBindingComponent (androidx.databinding:databinding-runtime),
// not served here. The app declares no binding adapters, so the component has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
