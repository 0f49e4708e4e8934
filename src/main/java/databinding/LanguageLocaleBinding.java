/*
 * Inflates the language screen once and caches its views in public fields, so the activity reads
 * each view without searching the tree again. The static inflate fills every field. A binding
 * built any other way starts with every field null, and getRoot returns the same LinearLayout that
 * inflate stored.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;

/**
 * Views of the language screen (layout activity_language_locale), looked up once.
 */
public final class LanguageLocaleBinding {
    public LinearLayout root;
    public ImageView ivClose;
    public TextView saveLanguage;
    public EditText searchLanguage;
    public RecyclerView languageRecycler;
    public LinearLayout sectionAd;
    public FrameLayout adFrameTop;
    public FrameLayout adFrameBottom;

    public static LanguageLocaleBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and attachToRoot false, so the view comes back
        // detached and the root's layout_ attributes are not applied here; the caller must attach
        // it.
        View view = inflater.inflate(R.layout.activity_language_locale, null, false);
        LanguageLocaleBinding binding = new LanguageLocaleBinding();
        // The cast needs the layout's top element to be a LinearLayout; any other root type throws
        // ClassCastException and inflate returns nothing.
        binding.root = (LinearLayout) view;
        // None of these lookups is checked, unlike in TimelineBinding: an id absent from the
        // layout just leaves its field null.
        binding.ivClose = view.findViewById(R.id.language_close);
        binding.saveLanguage = view.findViewById(R.id.language_save);
        binding.searchLanguage = view.findViewById(R.id.language_search);
        binding.languageRecycler = view.findViewById(R.id.language_recycler);
        binding.sectionAd = view.findViewById(R.id.section_bads);
        binding.adFrameTop = view.findViewById(R.id.language_ad_top);
        binding.adFrameBottom = view.findViewById(R.id.language_ad_bottom);
        return binding;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
