package app.item;

/**
 * One row of a name/value list: the name shown as the title, the value below it.
 */
public final class KeyValueItem {
    public final String key;
    public final String value;

    /**
     * Both fields are final, so a changed row needs a new item.
     */
    public KeyValueItem(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
