// Stand-in for the AndroidX data-binding runtime (not served): component passed to the bindings (the app declares no adapters).
package androidx.databinding;

public interface DataBindingComponent {
}
