package androidx.databinding;

/**
 * The component type the data-binding runtime hands to every binding. The app's layouts use no
 * binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
