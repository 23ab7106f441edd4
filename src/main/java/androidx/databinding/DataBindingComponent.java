package androidx.databinding;

/**
 * The component interface that the data binding compiler writes into each app: the app declares no
 * binding adapters, so it has no methods.
 */
public interface DataBindingComponent {
}
