package androidx.databinding;

/**
 * The binding component type that the data-binding build step would generate. No binding adapter
 * here needs an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
