/*
 * Performs the analyzer screen's one-time startup inside a coroutine. It fills the shared
 * AppContainer with a channel cache, settings, callbacks, a Wi-Fi manager wrapper and a fully
 * wired scanner. It then writes default preferences and builds the UI. Later blocks read back
 * container fields set by earlier ones (activity, settings, wifiManagerWrapper), so the blocks
 * must stay in this order. The UI part hides one layout, adds a click listener, installs a
 * ChannelFragment and adds three tabs with a selection handler.
 */
package app.ui

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.preference.PreferenceManager
import app.action.AnalyzerSettings
import app.band.BandSettings
import app.band.WifiBand
import app.buffer.ScanBuffer
import app.cache.ChannelCache
import app.channel.ChannelCount
import app.channel.ChannelMode
import app.core.AppContainer
import app.fragment.ChannelFragment
import app.layout.LayoutDensity
import K1.LocaleUtils
import app.scan.ScanCallback
import app.schedule.ScanScheduler
import app.services.AppServices
import app.storage.PreferenceStore
import app.transform.ResultTransformer
import app.wifi.ScanResultsReceiver
import app.wifi.WifiScanner
import app.wrapper.WifiManagerWrapper
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.wifi_analyzer.WifiAnalyzerActivity
import kotlinx.coroutines.CoroutineScope

class WifiAnalyzerSetupCoroutine(
    val activity: WifiAnalyzerActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val container = AppContainer.INSTANCE
        // Set first because the scanner block below reads container.activity back.
        container.activity = activity

        val channelCache = ChannelCache(2, 0.toShort())
        channelCache.bandMap = LinkedHashMap()
        channelCache.capacity = 4096
        // Gives every WifiBand the same default. LinkedHashMap keeps the entries in the
        // declaration order of values().
        for (band in WifiBand.values()) {
            channelCache.bandMap[band] = BandSettings.DEFAULT
        }
        container.channelCache = channelCache

        val preferenceStore = PreferenceStore(container.context, false)
        container.settings = AnalyzerSettings(10, preferenceStore)
        val resources = activity.resources
        container.resourceCallback = ScanCallback(resources)
        // The non-null cast throws if no service object is returned.
        val wifiManager = container.context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        container.wifiManagerWrapper = WifiManagerWrapper(wifiManager)
        container.activityCallback = ScanCallback(activity)

        // Builds the scanner together with its scheduler, callback and receiver.
        val mainActivity = container.activity
        val wifiManagerWrapper = container.wifiManagerWrapper
        // The handler is bound to the main looper, so work posted by the scheduler runs on the UI
        // thread whatever dispatcher runs this coroutine.
        val handler = Handler(Looper.getMainLooper())
        val settings = container.settings
        // This one buffer is shared by the transformer and by the scanner callback built below.
        val scanBuffer = ScanBuffer(3, 0.toByte())
        val transformer = ResultTransformer(17, scanBuffer)
        val scanner = WifiScanner(wifiManagerWrapper, settings, ScanCallback(mainActivity), transformer)
        // These three are assigned after construction because each needs the scanner or its
        // callback. The receiver reads scanner.scannerCallback, so it must come after the callback
        // is assigned.
        scanner.periodicScan = ScanScheduler(scanner, handler, settings, 4)
        scanner.scannerCallback = ScanCallback(20, wifiManagerWrapper, scanBuffer)
        scanner.scanResultsReceiver = ScanResultsReceiver(mainActivity, scanner.scannerCallback)
        container.scanner = scanner

        val defaults = container.settings
        defaults.repository.saveStringSet(2131886247, emptySet())
        defaults.saveDefault(WifiBand.values().toList(), 2131886252, WifiBand.GHZ2)
        defaults.saveDefault(ChannelCount.values().toList(), 2131886249, ChannelCount.FOUR)
        defaults.saveDefault(ChannelMode.values().toList(), 2131886244, ChannelMode.NONE)

        val activitySettings = container.settings
        activity.settings = activitySettings
        val context = activitySettings.repository.context
        // With readAgain false, Android applies the XML defaults only if they have never been
        // applied before, so values the user has already stored are kept.
        PreferenceManager.setDefaultValues(context, 2132082697, false)

        val currentSettings = activity.settings
        AppServices.getInstance().refresh()
        currentSettings.find(LayoutDensity.values().toList(), 2131886195, LayoutDensity.COMPACT)

        // The stored language is resolved here but not applied.
        val fallbackLocale = LocaleUtils.defaultLocale
        val defaultLocale = LocaleUtils.defaultLocale
        // For a default locale with language "en" and country "US", the fallback tag is "en_US".
        // That tag is used only when nothing is stored under the key.
        val defaultTag = defaultLocale.language + "_" + defaultLocale.country
        val languageTag = currentSettings.repository.getString(2131886322, defaultTag)
        // A stored tag that matches no supported locale falls back to
        // LocaleUtils.defaultLocale.
        val selectedLocale = LocaleUtils.supportedLocales.firstOrNull {
            it.language + "_" + it.country == languageTag
        } ?: LocaleUtils.defaultLocale

        // Hides linearLayout and removes it from layout, not just from view.
        activity.binding.linearLayout.visibility = View.GONE
        val binding = activity.binding
        binding.relativeLayout.setOnClickListener(ClickListener(0, activity))

        val fragment = ChannelFragment()
        val transaction = activity.supportFragmentManager.beginTransaction()
        transaction.replace(2131296548, fragment)
        // Allowing state loss avoids an IllegalStateException if the activity's state was already
        // saved. The trade-off is that the replacement may not survive a restore.
        transaction.commitAllowingStateLoss()

        val tabLayout = binding.tabLayout
        // Tabs appear in the order they are added: first, second, third.
        val firstTab = tabLayout.newTab()
        firstTab.text = activity.getString(2131886595)
        tabLayout.addTab(firstTab)
        val secondTab = tabLayout.newTab()
        secondTab.text = activity.getString(2131886597)
        tabLayout.addTab(secondTab)
        val thirdTab = tabLayout.newTab()
        thirdTab.text = activity.getString(2131886596)
        tabLayout.addTab(thirdTab)
        // Registered after the tabs are added, so the automatic selection of the first tab added
        // does not reach this handler.
        tabLayout.addOnTabSelectedListener(TabEventHandler(activity, 0))
    }
}
