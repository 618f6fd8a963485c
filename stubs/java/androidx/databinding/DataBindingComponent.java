/*
 * Stand-in for androidx.databinding:databinding-runtime: the component type that binding
 * constructors take; this app's bindings need no component.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
