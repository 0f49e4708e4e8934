package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.MainActivity;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.R;

import java.util.ArrayList;

import ads.AdManager;
import app.adapter.LanguageAdapter;
import app.core.NetworkUtils;
import app.core.SharedLists;
import app.dispatch.DispatchAdapter;
import config.AdConfig;
import databinding.LanguageLocaleBinding;
import app.model.LanguageItem;
import settings.AppPreferences;

/**
 * Screen for picking the app language; it keeps its list in shared static lists so a recreation
 * reuses them.
 */
public final class LanguageLocaleActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0; // English default

    public LanguageLocaleBinding binding;
    public int selectedLanguagePos = -1;
    public LanguageAdapter languageAdapter;
    public boolean isFromCall;
    public boolean navigated = false; // prevent double navigation
    /**
     * Runs at most once per instance, because the navigated flag is set before anything else;
     * exceptions are swallowed, so a failure leaves the user here with navigated already true.
     */
    public final void openMainScreen() {
        try {
            if (navigated) return; // prevent double click / double navigation
            navigated = true;

            // disable one-time locale screen
            AppPreferences.preferences.edit().putBoolean("localeScreenEnable", false).apply();

            // clear language list
            SharedLists.languages.clear();

            // navigate and finish immediately
            startActivity(new Intent(this, MainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

            // Finishing right after starting MainActivity keeps this screen out of the back stack.
            finish();

        } catch (Exception ignored) {}
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);

        binding = LanguageLocaleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The insets listener is attached by view id on the ad section, so that id must stay in
        // the inflated layout.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.section_bads), new DispatchAdapter(26));

        // Set the status bar color
        if (!AppPreferences.isThemeEnabled()) {
            getWindow().setStatusBarColor(getColor(R.color.main_bg));
            // Make the status bar icons dark for better visibility on a light background
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }


        // =========================
        // AD SETUP
        // =========================
        if (!AppPreferences.isPaidVersion() && NetworkUtils.isNetworkAvailable(this)) {

            // Ads show only for non-paid users with a network; the top container wins when
            // useTopAdContainer is set, otherwise the bottom one is anchored.
            binding.sectionAd.setVisibility(View.VISIBLE);

            if (AdConfig.useTopAdContainer) {
                binding.adFrameTop.setVisibility(View.VISIBLE);
                adManager.showBanner(AdConfig.adEnabled, binding.adFrameTop, getString(R.string.ads_available_label_on_screen));
            } else {
                binding.adFrameBottom.setVisibility(View.VISIBLE);
                adManager.showBannerAnchored(AdConfig.adEnabled, binding.adFrameBottom, getString(R.string.ads_available_label_on_screen), true);
            }


        } else {

            // Views are removed as well as hidden so no stale banner stays attached when ads are
            // off.
            binding.sectionAd.removeAllViews();
            binding.sectionAd.setVisibility(View.GONE);
        }


        binding.ivClose.setOnClickListener(new LanguageSaveClickListener(this, 0));



        Bundle bundle = getIntent().getExtras();


        // isFromCall stays false when the activity is started without extras.
        if (bundle != null) {
            isFromCall = bundle.getBoolean("isFromCall");
        }

        // The list is built only when empty, so it survives recreation; openMainScreen clears it,
        // and the next visit rebuilds it. Ids must equal list positions, since the saved position
        // indexes this list.
        if (SharedLists.languages.isEmpty()) {


            SharedLists.languages.add(new LanguageItem(0, R.drawable.us, getString(R.string.language_en_us), "English", "en", true));
            SharedLists.languages.add(new LanguageItem(1, R.drawable.afrikaner, getString(R.string.language_af_ZA), "Afrikaans", "af", false));
            SharedLists.languages.add(new LanguageItem(2, R.drawable.ar, getString(R.string.language_ar_AR), "عربي", "ar", false));
            SharedLists.languages.add(new LanguageItem(3, R.drawable.in, getString(R.string.language_bn_IN), "বাংলা", "bn", false));
            SharedLists.languages.add(new LanguageItem(4, R.drawable.china, getString(R.string.language_ch_C2), "中國傳統的", "zh", false));
            SharedLists.languages.add(new LanguageItem(5, R.drawable.cz, getString(R.string.language_cs_CZ), "čeština", "cs", false));
            SharedLists.languages.add(new LanguageItem(6, R.drawable.dk, getString(R.string.language_da_DK), "dansk", "da", false));
            SharedLists.languages.add(new LanguageItem(7, R.drawable.nl, getString(R.string.language_nl_NL), "Nederlands", "nl", false));
            SharedLists.languages.add(new LanguageItem(8, R.drawable.ph, getString(R.string.language_fil_PH), "Filipino", "tl", false));
            SharedLists.languages.add(new LanguageItem(9, R.drawable.fi, getString(R.string.language_fi_F1), "suomi", "fi", false));
            SharedLists.languages.add(new LanguageItem(10, R.drawable.fr, getString(R.string.language_fr_FR), "Français", "fr", false));
            SharedLists.languages.add(new LanguageItem(11, R.drawable.de, getString(R.string.language_de_DE), "Deutsch", "de", false));
            SharedLists.languages.add(new LanguageItem(12, R.drawable.hi, getString(R.string.language_hi_HI), "हिन्दी", "hi", false));
            SharedLists.languages.add(new LanguageItem(13, R.drawable.id, getString(R.string.language_in_ID), "bahasa Indonesia", "in", false));
            SharedLists.languages.add(new LanguageItem(14, R.drawable.it, getString(R.string.language_it_I2), "italiano", "it", false));
            SharedLists.languages.add(new LanguageItem(15, R.drawable.jp, getString(R.string.language_ja_JP), "日本語 ", "ja", false));
            SharedLists.languages.add(new LanguageItem(16, R.drawable.ko, getString(R.string.language_ko_KO), "한국어", "ko", false));
            SharedLists.languages.add(new LanguageItem(17, R.drawable.ml, getString(R.string.language_ms_MS), "Melayu", "ms", false));
            SharedLists.languages.add(new LanguageItem(18, R.drawable.pl, getString(R.string.language_pl_PL), "Polski", "pl", false));
            SharedLists.languages.add(new LanguageItem(19, R.drawable.il, getString(R.string.language_ro_RO), "Română", "ro", false));
            SharedLists.languages.add(new LanguageItem(20, R.drawable.ru, getString(R.string.language_ru_RU), "Русский", "ru", false));
            SharedLists.languages.add(new LanguageItem(21, R.drawable.es, getString(R.string.language_es_ES), "español", "es", false));
            SharedLists.languages.add(new LanguageItem(22, R.drawable.se, getString(R.string.language_sv_SE), "svenska", "sv", false));
            SharedLists.languages.add(new LanguageItem(23, R.drawable.tr, getString(R.string.language_tr_TR), "Türkçe", "tr", false));
            SharedLists.languages.add(new LanguageItem(24, R.drawable.ua, getString(R.string.language_uk_UA), "українська", "uk", false));
        }


        // The position in effect on entry is copied to localeRunTimeCheck before any change, so a
        // later step can compare it with the new choice; both default to 0, the English entry.
        AppPreferences.preferences.edit().putInt("localeRunTimeCheck", AppPreferences.preferences.getInt("localeLanguagePos", DEFAULT_INDEX)).apply();

        selectedLanguagePos = AppPreferences.preferences.getInt("localeLanguagePos", DEFAULT_INDEX);


        NetworkUtils.logEvent(this, "Locale_Activity");

        languageAdapter = new LanguageAdapter(this, appState);
        binding.languageRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.languageRecycler.setAdapter(languageAdapter);

        // pending holds the shared instances, while the adapter receives fresh copies, so changing
        // the selection in the adapter does not touch the shared items.
        SharedLists.pending.clear();
        SharedLists.pending.addAll(SharedLists.languages);
        if(languageAdapter != null){
            // submit a copy of every item
            ArrayList<LanguageItem> copies = new ArrayList<>(SharedLists.languages.size());
            for (LanguageItem item : (ArrayList<LanguageItem>) SharedLists.languages) {
                copies.add(new LanguageItem(item.id, item.flag, item.name, item.nativeName, item.code, item.selected));
            }
            languageAdapter.submitList(new ArrayList<>(copies));
        }


        binding.saveLanguage.setOnClickListener(new LanguageSaveClickListener(this, 1));


        binding.searchLanguage.addTextChangedListener(new LocaleSearchWatcher(this, 0));
    }

    /**
     * When the locale screen is still enabled, for example on first launch, an ad is not loaded
     * here and the user goes straight to the main screen.
     */
    @Override
    public final void handleBack() {
        if (AppPreferences.preferences.getBoolean("localeScreenEnable", true)) {

            openMainScreen();

        } else {
            AdManager.loadAd(this, AdConfig.languageInterstitialEnabled, new LanguageAdClosedListener(this, 0));
        }
    }


}
