package config;

/**
 * Remote-config flags that switch the ads and the screens after the splash. Every flag is off until the
 * remote config turns it on (remoteconfig.FeatureFlagsListener); flags it does not set stay off, save
 * mobileAdsStarted, which the splash sets.
 */
public final class AdConfig {
    public static boolean languageSaveInterstitialEnabled;
    public static boolean languageBannerEnabled;
    public static boolean languageBackInterstitialEnabled;
    public static boolean afterSplashLanguageEnabled;
    public static boolean afterSplashPurchaseEnabled;
    public static boolean networkPingBannerEnabled;
    public static boolean dataUsageBannerEnabled;
    public static boolean consentEnabled;
    public static boolean dataUsageNativeEnabled;
    public static boolean signalStrengthBannerEnabled;
    public static boolean historyBackInterstitialEnabled;
    public static boolean historyNativeEnabled;
    public static boolean homeNativeEnabled;
    public static boolean inAppUpdateEnabled;
    public static boolean initializeAdSplashEnabled;
    public static boolean appInfoBackInterstitialEnabled;
    public static boolean signalStrengthExpandBackInterstitialEnabled;
    public static boolean interstitialDataUsageEnabled;
    public static boolean interstitialEnabled;
    public static boolean interstitialLangBackEnabled;
    public static boolean interstitialNetworkPingEnabled;
    public static boolean interstitialSignalStrengthEnabled;
    public static boolean interstitialSignalStrengthExpandEnabled;
    public static boolean interstitialWifiAnalyzerEnabled;
    public static boolean languageAdEnabled;
    public static boolean localeNativeEnabled;
    public static boolean localeNativeLarge;
    public static boolean mobileAdsStarted;
    public static boolean appInfoNativeEnabled;
    public static boolean networkPingNativeEnabled;
    public static boolean openAdEnabled;
    public static boolean purchaseAdEnabled;
    public static boolean scanDevicesBackInterstitialEnabled;
    public static boolean showMetaNative;
    public static boolean signalStrengthExpandBannerEnabled;
    public static boolean signalStrengthExpandNativeEnabled;
    public static boolean signalStrengthNativeEnabled;
    public static boolean smallNativeSmallButtonEnabled;
    public static boolean splashTwoInterstitialIdAdEnabled;
    public static boolean twoInterstitialIdAdEnabled;
    public static boolean useAlternateAdUnit;
    public static boolean useTopAdContainer;
    public static boolean wifiAnalyzerBannerEnabled;
    public static boolean wifiAnalyzerNativeEnabled;
    public static boolean wifiBlockerBackInterstitialEnabled;
    public static boolean wifiBlockerInfoNativeEnabled;
    public static boolean wifiBlockerInfoNativeLargeEnabled;
}
