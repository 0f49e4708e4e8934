/*
 * Extends Preconditions and holds a Store that each new instance creates as a fresh Store0.
 */
package work;

import workcore.Store;
import workcore.Store0;

public final class ClickHandler extends Preconditions{
    public final Store store;

    public ClickHandler() {
        super();
        Store0 defaultStore = new Store0();
        this.store = defaultStore;
    }
}
