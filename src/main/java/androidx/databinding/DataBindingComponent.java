package androidx.databinding;

/**
 * The component that the data binding compiler writes for each app, with one getter per class
 * that holds instance @BindingAdapter methods. This app's adapters are all static, so it has none.
 */
public interface DataBindingComponent {
}
