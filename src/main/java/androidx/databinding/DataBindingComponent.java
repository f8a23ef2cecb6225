package androidx.databinding;

/**
 * The data binding compiler writes this interface for each app (a getter per binding adapter
 * class with instance methods); the app has none, so it is empty.
 */
public interface DataBindingComponent {
}
