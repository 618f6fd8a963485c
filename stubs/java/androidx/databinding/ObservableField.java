/*
 * Stand-in for androidx.databinding:databinding-runtime: a value holder that notifies its
 * observers when set to a different value.
 */
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {
    private T value;

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
