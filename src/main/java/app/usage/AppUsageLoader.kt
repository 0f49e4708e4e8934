/*
 * Builds a per-app data usage list for one network type, mobile when mode is 0 and Wi-Fi
 * otherwise. It reads the installed apps, takes a device-wide total, and queries received and sent
 * bytes for each app's uid. Apps with traffic get a percentage share and formatted text, and the
 * rest are dropped. The remaining apps are ordered and handed to the callback on mainDispatcher.
 * The LongRef values are shared with the caller, and any exception in the outer block sends a
 * RefreshListCoroutine instead.
 */
package app.usage

import sorting.ItemComparator
import app.model.AppUsageItem
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.RemoteException
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.UsageResultCallback
import kotlin.jvm.internal.Ref.LongRef
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import java.text.ParseException
import java.util.Collections

// The body DeviceAppDataUsageActivity launches for one Wi-Fi (mode 1) or mobile (mode 0) load.
class AppUsageLoader(
    val activity: Context,
    val mode: Int,
    val dataUsageUtils: DataUsageUtils,
    val appRx: LongRef,
    val appTx: LongRef,
    val totalRx: LongRef,
    val totalTx: LongRef,
    val mainDispatcher: CoroutineDispatcher,
    val callback: UsageResultCallback
) : suspend CoroutineScope.() -> Unit {
    /**
     * Implementing the suspend function type lets this object be passed wherever a coroutine block
     * is expected; the scope argument is ignored and the constructor values are forwarded
     * unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        loadAppUsage(activity, mode, dataUsageUtils, appRx, appTx, totalRx, totalTx, mainDispatcher, callback)
}

suspend fun loadAppUsage(
    activity: Context,
    mode: Int,
    dataUsageUtils: DataUsageUtils,
    appRx: LongRef,
    appTx: LongRef,
    totalRx: LongRef,
    totalTx: LongRef,
    mainDispatcher: CoroutineDispatcher,
    callback: UsageResultCallback
) {
    try {
        val pm = activity.packageManager
        val installed = pm.getInstalledApplications(PackageManager.GET_META_DATA)
        val allApps = ArrayList<AppUsageItem>()

        // Build base app list
        for (info in installed) {
            val item = AppUsageItem()
            item.label = pm.getApplicationLabel(info).toString()
            item.packageName = info.packageName
            item.uid = info.uid
            // An empty text is the marker for an app with no traffic; it is replaced only when
            // received or sent bytes are above zero, and the cleanup step below removes every item
            // still holding it.
            item.text = ""
            item.isSystem = (info.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
            item.icon = pm.getApplicationIcon(info.packageName)
            allApps.add(item)
        }

        // Only index 2 of the device query is used; it becomes the denominator for every app's
        // percent, independent of the per-app sums accumulated below.
        val totalUsage: Long = if (mode == 0) {
            val usage = DataUsageUtils.queryMobileDeviceUsage(activity)
            usage[2]
        } else {
            val usage = DataUsageUtils.queryWifiDeviceUsage(activity)
            usage[2]
        }

        for (item in allApps) {
            try {
                val usage = if (mode != 0) {
                    DataUsageUtils.queryWifiUsageForUid(activity, item.uid)
                } else {
                    DataUsageUtils.queryMobileUsageForUid(activity, item.uid)
                }

                // appRx and appTx are overwritten for each app, but totalRx and totalTx are added
                // onto whatever values the caller passed in, since nothing here resets them.
                appRx.element = usage[0]
                appTx.element = usage[1]
                totalRx.element += appRx.element
                totalTx.element += appTx.element

                if (appRx.element > 0 || appTx.element > 0) {
                    item.rxBytes = appRx.element
                    item.txBytes = appTx.element
                    item.mode = mode
                    // The value is the percentage share. For example, 50 bytes of 200 total
                    // gives 25. If totalUsage is 0, the division yields Infinity or NaN,
                    // and toInt turns these into Int.MAX_VALUE or 0.
                    item.percent = if (mode != 0) {
                        (((item.rxBytes!! + item.txBytes!!).toDouble() / totalUsage) * 100).toInt()
                    } else {
                        (((item.rxBytes!! + item.txBytes!!).toDouble() / totalUsage) * 100).toInt()
                    }
                    val formatted = DataUsageUtils.formatUsageSizes(item.rxBytes!!, item.txBytes!!)
                    item.text = formatted[2]
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }

        // Remove apps with no data
        val removeIndices = ArrayList<Int>()
        for (i in allApps.indices) {
            if (allApps[i].text == "") removeIndices.add(i)
        }
        // Indices are collected in ascending order and then reversed, so removing from the end
        // does not shift positions still pending. For example, [1, 3] is removed as 3 and then 1.
        Collections.reverse(removeIndices)
        for (i in removeIndices) allApps.removeAt(i)

        // Sort, then reverse the order
        if (allApps.size > 1) {
            Collections.sort(allApps, ItemComparator(19))
        }
        // The reverse also runs when the sort was skipped, which is harmless for zero or one item.
        Collections.reverse(allApps)

        // Set top percent from first item
        val topItem = allApps[0]
        for (item in allApps) {
            item.topPercent = topItem.percent
        }

        val totalFormatted = DataUsageUtils.formatUsageSizes(totalRx.element, totalTx.element)
        val totalSummary = totalFormatted[2]

        // The list and total summary are delivered on mainDispatcher, so the callback runs off the
        // loading context.
        withContext(mainDispatcher, SaveItemsCoroutine(callback, allApps, totalSummary, null) as suspend CoroutineScope.() -> Unit)
    } catch (e: Exception) {
        e.printStackTrace()
        // Any failure in the outer block reaches the callback on the main dispatcher, with a null
        // argument.
        withContext(mainDispatcher, RefreshListCoroutine(callback, null) as suspend CoroutineScope.() -> Unit)
    }
}
