package androidx.databinding;

/**
 * The app's binding component interface. The layouts declare no instance binding adapters, so it
 * has no getters; bindings take it as an opaque component.
 */
public interface DataBindingComponent {
}
