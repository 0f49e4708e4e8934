/*
 * Lists languages as rows with a flag and a name, and marks the row whose id matches the stored
 * selection. Diffing uses ItemDiffCallback.INSTANCE, which treats language items as equal only
 * when name, flag and code all match. Filtering is handed to AppFilter along with this adapter.
 * LanguageHolder wires each row for clicks.
 */
package app.adapter;

import androidx.recyclerview.widget.ListAdapter;

import app.model.LanguageItem;

import kotlin.jvm.internal.Intrinsics;

import settings.AppPreferences;

import app.jalbevik.AppFilter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.LanguageLocaleActivity;

public final class LanguageAdapter extends ListAdapter<Object, LanguageHolder> implements Filterable {
    public final LanguageLocaleActivity activity;
    public final AppPreferences sharedPrefs;

    public LanguageAdapter(LanguageLocaleActivity languageLocaleActivity, AppPreferences appPreferences) {
        super(ItemDiffCallback.INSTANCE);
        // Null preferences are rejected with a NullPointerException naming sharedPrefsHelper.
        Intrinsics.checkNotNullParameter(appPreferences, "sharedPrefsHelper");
        this.activity = languageLocaleActivity;
        this.sharedPrefs = appPreferences;
    }

    @Override
    public final void onBindViewHolder(LanguageHolder languageHolder, int position) {
        LanguageItem languageItem = (LanguageItem) getCurrentList().get(position);
        LanguageRowBinding binding = languageHolder.binding;
        ((ImageView) binding.flagView).setImageResource(languageItem.flag);
        ((TextView) binding.nameView).setText(languageItem.name);
        // This throws NullPointerException if sharedPrefs is null. The selection check below reads
        // the static AppPreferences.preferences, not this field. When nothing is stored, the
        // default of 0 applies, so the item with id 0 shows as selected.
        this.sharedPrefs.getClass();
        // the selected language is the one stored under "localeRunTimeCheck"
        if (languageItem.id == AppPreferences.preferences.getInt("localeRunTimeCheck", 0)) {
            ((ConstraintLayout) binding.root).setBackgroundResource(2131230927);
            ((ImageView) binding.selectView).setImageResource(2131230878);
            ((ImageView) binding.selectView).setColorFilter(this.activity.getColor(2131099678));
            // Both branches set the background, the icon and the tint, so a recycled row never
            // keeps the look of its previous state.
            return;
        }
        ((ConstraintLayout) binding.root).setBackgroundResource(2131231102);
        ((ImageView) binding.selectView).setImageResource(2131230879);
        ((ImageView) binding.selectView).setColorFilter(this.activity.getColor(2131099780));
    }

    @Override
    public final LanguageHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The row layout's root must be a ConstraintLayout, or the holder construction below
        // throws ClassCastException.
        View inflate = this.activity.getLayoutInflater().inflate(2131492965, viewGroup, false);
        // missingId is updated before each lookup, so the exception names the first view the
        // layout lacks.
        int missingId = R.id.imgFlag;
        ImageView imageView = (ImageView) inflate.findViewById(R.id.imgFlag);
        if (imageView != null) {
            missingId = R.id.imgSelect;
            ImageView imageView2 = (ImageView) inflate.findViewById(R.id.imgSelect);
            if (imageView2 != null) {
                missingId = R.id.txtLanguage;
                TextView textView = (TextView) inflate.findViewById(R.id.txtLanguage);
                if (textView != null) {
                    return new LanguageHolder(this, new LanguageRowBinding((ConstraintLayout) inflate, imageView, imageView2, textView));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final Filter getFilter() {
        // A new filter is created on every call, with this adapter and the value 2.
        return new AppFilter(this, 2);
    }
}
