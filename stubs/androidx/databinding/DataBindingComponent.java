// Stands in for the interface that data binding's compiler generates for each app; this app
// declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
