package androidx.databinding;

/**
 * The app's data binding component (the data binding compiler writes it per app; the app has no
 * binding adapters that need an instance, so it declares none).
 */
public interface DataBindingComponent {
}
