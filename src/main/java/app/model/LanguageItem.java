package app.model;

/**
 * One language of the language screen: its flag, its name in the app's language and in itself, and
 * the locale code it applies.
 */
public final class LanguageItem {
    /**
     * id is the value LanguageClickListener saves as the run-time choice.
     */
    public final int id;
    public final int flag;
    public final String name;
    public final String nativeName;
    public final String code;
    /**
     * Only selected can change after construction.
     */
    public boolean selected;

    public LanguageItem(int id, int flag, String name, String nativeName, String code, boolean selected) {
        this.id = id;
        this.flag = flag;
        this.name = name;
        this.nativeName = nativeName;
        this.code = code;
        this.selected = selected;
    }
}
