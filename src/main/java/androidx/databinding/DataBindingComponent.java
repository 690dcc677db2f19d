package androidx.databinding;

/**
 * Every binding adapter the app's binding classes call is a static function, so the component
 * has no getters.
 */
public interface DataBindingComponent {
}
