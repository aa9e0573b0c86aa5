package android.databinding;

/**
 * Gives bindings their adapter instances. Every binding adapter in the app is static, so it holds
 * none.
 */
public interface DataBindingComponent {
}
