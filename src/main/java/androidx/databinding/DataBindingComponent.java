package androidx.databinding;

/**
 * The component data binding generates for the app: every binding adapter here is a static
 * method, so it declares no getters.
 */
public interface DataBindingComponent {
}
