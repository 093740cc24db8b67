package androidx.databinding;

/**
 * The component the data binding compiler would write; this app's binding adapters are all static,
 * so it has no members.
 */
public interface DataBindingComponent {
}
