package state;

/**
 * Whether the signal info dialog is showing: DialogShowListener sets it, DialogDismissListener clears it.
 */
public final class ObservableValue {
    public boolean value;

    public ObservableValue(boolean value) {
        this.value = value;
    }

    /**
     * No listener is told; readers see the new value only on their next read.
     */
    public final void setValue(boolean value) {
        this.value = value;
    }
}
