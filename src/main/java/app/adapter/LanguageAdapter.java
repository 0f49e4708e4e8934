package app.adapter;

import H0.J_2;
import H0.p0_2;

import app.share.ShareSignalStrengthResultBinding;

import app.model.LanguageItem;

import U5.h_2;

import R2.f_2;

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

/**
 * Lists languages and marks the one whose id equals the stored "localeRunTimeCheck" value.
 * Filtering goes through AppFilter with mode 2.
 */
public final class LanguageAdapter extends J_2 implements Filterable {
    public final LanguageLocaleActivity activity;
    public final AppPreferences sharedPrefs;

    public LanguageAdapter(LanguageLocaleActivity languageLocaleActivity, AppPreferences appPreferences) {
        super(ItemDiffCallback.INSTANCE);
        h_2.e("sharedPrefsHelper", appPreferences);
        this.activity = languageLocaleActivity;
        this.sharedPrefs = appPreferences;
    }

    @Override
    public final void c(p0_2 holder, int position) {
        LanguageHolder languageHolder = (LanguageHolder) holder;
        LanguageItem languageItem = (LanguageItem) this.a0.f.get(position);
        ShareSignalStrengthResultBinding shareSignalStrengthResultBinding = languageHolder.binding;
        ((ImageView) shareSignalStrengthResultBinding.secondView).setImageResource(languageItem.flag);
        ((TextView) shareSignalStrengthResultBinding.thirdView).setText(languageItem.name);
        // Dereferences sharedPrefs, so a null helper fails here, even though the value below is
        // read from the static preferences.
        this.sharedPrefs.getClass();
        // the selected language is the one stored under "localeRunTimeCheck"
        if (languageItem.id == AppPreferences.preferences.getInt("localeRunTimeCheck", 0)) {
            ((ConstraintLayout) shareSignalStrengthResultBinding.root).setBackgroundResource(2131230927);
            ((ImageView) shareSignalStrengthResultBinding.firstView).setImageResource(2131230878);
            ((ImageView) shareSignalStrengthResultBinding.firstView).setColorFilter(this.activity.getColor(2131099678));
            // The return keeps the unselected styling below from overwriting this one. Both
            // branches set the background, icon and tint, so a recycled row never keeps the
            // previous row's styling.
            return;
        }
        ((ConstraintLayout) shareSignalStrengthResultBinding.root).setBackgroundResource(2131231102);
        ((ImageView) shareSignalStrengthResultBinding.firstView).setImageResource(2131230879);
        ((ImageView) shareSignalStrengthResultBinding.firstView).setColorFilter(this.activity.getColor(2131099780));
    }

    @Override
    public final p0_2 d(ViewGroup viewGroup) {
        h_2.e("parent", viewGroup);
        View inflate = this.activity.getLayoutInflater().inflate(2131492965, viewGroup, false);
        // missingId moves forward before each lookup, so the exception names the first required
        // view that is absent.
        int missingId = R.id.imgFlag;
        ImageView imageView = (ImageView) f_2.i(inflate, R.id.imgFlag);
        if (imageView != null) {
            missingId = R.id.imgSelect;
            ImageView imageView2 = (ImageView) f_2.i(inflate, R.id.imgSelect);
            if (imageView2 != null) {
                missingId = R.id.txtLanguage;
                TextView textView = (TextView) f_2.i(inflate, R.id.txtLanguage);
                if (textView != null) {
                    return new LanguageHolder(this, new ShareSignalStrengthResultBinding((ConstraintLayout) inflate, imageView, imageView2, textView));
                }
            }
        }
        // Reached only when one of the three required views is null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final Filter getFilter() {
        return new AppFilter(this, 2);
    }
}
