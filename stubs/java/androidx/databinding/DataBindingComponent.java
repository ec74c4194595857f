// Stand-in for androidx.databinding's DataBindingComponent (data-binding runtime, not served).
package androidx.databinding;

/**
 * Marker for the object that supplies binding adapters. The app declares no adapters, so it has
 * no members.
 */
public interface DataBindingComponent {
}
