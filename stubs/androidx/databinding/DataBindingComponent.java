// Stand-in: the data-binding runtime's component of binding adapters (the runtime is not served); none are given here.
package androidx.databinding;

public interface DataBindingComponent {
}
