package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

import app.model.LanguageItem;
import app.model.SpeedRecord;

/**
 * Language items match in both checks only when name, flag and code all match. Speed records are the
 * same item by id, and their contents match while the shown name, address, type and date match.
 */
public final class ItemDiffCallback extends DiffUtil.ItemCallback<Object> {
    public static final ItemDiffCallback INSTANCE = new ItemDiffCallback(0);
    // 0 compares language items, any other value compares speed records by id
    public final int kind;

    public ItemDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0:
                LanguageItem oldLanguage = (LanguageItem) oldItem;
                LanguageItem newLanguage = (LanguageItem) newItem;
                return oldLanguage.name.equals(newLanguage.name) && oldLanguage.flag == newLanguage.flag && oldLanguage.code.equals(newLanguage.code);
            default:
                SpeedRecord oldRecord = (SpeedRecord) oldItem;
                SpeedRecord newRecord = (SpeedRecord) newItem;
                return oldRecord.id == newRecord.id;
        }
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        switch (this.kind) {
            case 0:
                LanguageItem oldLanguage = (LanguageItem) oldItem;
                LanguageItem newLanguage = (LanguageItem) newItem;
                return oldLanguage.name.equals(newLanguage.name) && oldLanguage.flag == newLanguage.flag && oldLanguage.code.equals(newLanguage.code);
            default:
                SpeedRecord oldRecord = (SpeedRecord) oldItem;
                SpeedRecord newRecord = (SpeedRecord) newItem;
                return oldRecord.id == newRecord.id && Objects.equals(oldRecord.name, newRecord.name) && Objects.equals(oldRecord.address, newRecord.address) && Objects.equals(oldRecord.type, newRecord.type) && Objects.equals(oldRecord.date, newRecord.date);
        }
    }
}
