/*
 * Immutable holder for one int index fixed at construction.
 */
package K0;

public final class IndexHolder {

    public final int index;

    public IndexHolder(int index) {
        this.index = index;
    }
}
