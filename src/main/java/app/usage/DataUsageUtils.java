/*
 * Reads this device's Wi-Fi and mobile byte counts from NetworkStatsManager, either for one app
 * uid or for the whole device, and formats byte counts as MB or GB text. Each query first gets a
 * start and end time from getBillingCycleRange, which builds them from today's date. It also gets
 * a subscriber id from getSubscriberId and passes it to the stats service. Query results come back
 * as Long arrays ordered upload, download, total. hasUsageStatsPermission reports whether the
 * usage-stats app op is allowed for this app.
 */
package app.usage;

import android.app.AppOpsManager;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.RemoteException;
import android.telephony.TelephonyManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DataUsageUtils {
   /**
    * Both arguments are in bytes, and unboxing a null wifi or mobile throws NullPointerException.
    */
   public static String[] formatUsageSizes(Long wifi, Long mobile) {
      String totalStr;
      String mobileStr;
      String wifiStr;
      // Wifi and mobile are added while still in bytes. Each value is then divided by 1024 twice,
      // so it ends up in megabytes.
      float totalSize = ((float) (wifi + mobile) / 1024.0F);
      float mobileSize = (float) mobile / 1024.0F;
      float wifiSize = (float) wifi / 1024.0F;
      totalSize = totalSize / 1024.0F;
      mobileSize = mobileSize / 1024.0F;
      wifiSize = wifiSize / 1024.0F;
      // Values above 1024 MB are shown in GB with two decimals. For example, 3,221,225,472 bytes
      // is 3072 MB, shown as 3.00 GB, while 524,288 bytes is 0.50 MB. The default locale decides
      // the decimal separator.
      if (totalSize > 1024.0F) {
         totalStr = String.format(Locale.getDefault(), "%.2f", totalSize / 1024.0F) + " GB";
      } else {
         totalStr = String.format(Locale.getDefault(), "%.2f", totalSize) + " MB";
      }

      if (mobileSize > 1024.0F) {
         mobileStr = String.format(Locale.getDefault(), "%.2f", mobileSize / 1024.0F) + " GB";
      } else {
         mobileStr = String.format(Locale.getDefault(), "%.2f", mobileSize) + " MB";
      }

      if (wifiSize > 1024.0F) {
         wifiStr = String.format(Locale.getDefault(), "%.2f", wifiSize / 1024.0F) + " GB";
      } else {
         wifiStr = String.format(Locale.getDefault(), "%.2f", wifiSize) + " MB";
      }

      // The order differs from the parameters: mobile comes first, then wifi, then total.
      return new String[]{mobileStr, wifiStr, totalStr};
   }

   public static Long[] queryMobileUsageForUid(Context context, int uid) {
      try {
         Object networkStatsManager = (NetworkStatsManager) context.getApplicationContext().getSystemService(Context.NETWORK_STATS_SERVICE);
         // Index 0 is the window start and index 1 the window end; a ParseException from building
         // them is caught below.
         long startTime = getBillingCycleRange(context)[0];
         long endTime = getBillingCycleRange(context)[1];
         String subscriberId = getSubscriberId(context);
         // querySummary yields buckets for every uid over the window, so the loop must filter by
         // uid itself.
         NetworkStats networkStats = ((NetworkStatsManager) networkStatsManager).querySummary(ConnectivityManager.TYPE_MOBILE, subscriberId, startTime, endTime);
         long uploadNetworkStats = 0L;
         long downloadNetworkStats = 0L;

         do {
            android.app.usage.NetworkStats.Bucket networkStatsAppData = new android.app.usage.NetworkStats.Bucket();
            networkStats.getNextBucket(networkStatsAppData);
            // One uid can show up in several buckets, so matching buckets accumulate transmitted
            // bytes into upload and received bytes into download.
            if (networkStatsAppData.getUid() == uid) {
               uploadNetworkStats += networkStatsAppData.getTxBytes();
               downloadNetworkStats += networkStatsAppData.getRxBytes();
            }
         } while (networkStats.hasNextBucket());

         // Closing releases the stats object before the result is returned.
         networkStats.close();
         return new Long[]{uploadNetworkStats, downloadNetworkStats, uploadNetworkStats + downloadNetworkStats};
      } catch (Throwable thrown) {
         // Any failure, including a checked ParseException or RemoteException, reaches the caller
         // unchanged and unwrapped.
         throw rethrowUnchecked(thrown);
      }
   }

   public static Long[] queryWifiUsageForUid(Context context, int uid) {
      try {
         Object networkStatsManager = (NetworkStatsManager) context.getApplicationContext().getSystemService(Context.NETWORK_STATS_SERVICE);
         long startTime = getBillingCycleRange(context)[0];
         long endTime = getBillingCycleRange(context)[1];
         android.app.usage.NetworkStatsManager statsManager = (android.app.usage.NetworkStatsManager) networkStatsManager;
         String subscriberId = getSubscriberId(context);
         // This works like the mobile query but with TYPE_WIFI, and the subscriber id is still
         // passed.
         android.app.usage.NetworkStats networkStats = statsManager.querySummary(ConnectivityManager.TYPE_WIFI, subscriberId, startTime, endTime);
         long uploadNetworkStats = 0L;
         long downloadNetworkStats = 0L;

         do {
            android.app.usage.NetworkStats.Bucket networkStatsAppData = new android.app.usage.NetworkStats.Bucket();
            networkStats.getNextBucket(networkStatsAppData);
            if (networkStatsAppData.getUid() == uid) {
               uploadNetworkStats += networkStatsAppData.getTxBytes();
               downloadNetworkStats += networkStatsAppData.getRxBytes();
            }
         } while (networkStats.hasNextBucket());

         networkStats.close();
         return new Long[]{uploadNetworkStats, downloadNetworkStats, uploadNetworkStats + downloadNetworkStats};
      } catch (Throwable thrown) {
         // As in the mobile query, failures propagate as they are.
         throw rethrowUnchecked(thrown);
      }
   }

   public static Long[] queryMobileDeviceUsage(Context context) {
      try {
         Object networkStatsManager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
         long startTime = getBillingCycleRange(context)[0];
         long endTime = getBillingCycleRange(context)[1];
         String subscriberId = getSubscriberId(context);
         // querySummaryForDevice returns a single aggregate bucket for the whole device, so no uid
         // loop is needed.
         android.app.usage.NetworkStats.Bucket networkStatsDevice = ((NetworkStatsManager) networkStatsManager).querySummaryForDevice(ConnectivityManager.TYPE_MOBILE, subscriberId, startTime, endTime);
         long totalStatsDevice = networkStatsDevice.getTxBytes() + networkStatsDevice.getRxBytes();
         long txStatsDevice = networkStatsDevice.getTxBytes();
         long rxStatsDevice = networkStatsDevice.getRxBytes();
         // The order is the same as in the per-uid queries: upload, download, total.
         return new Long[]{txStatsDevice, rxStatsDevice, totalStatsDevice};
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   public static Long[] queryWifiDeviceUsage(Context context) {
      try {
         Object networkStatsManager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
         long startTime = getBillingCycleRange(context)[0];
         long endTime = getBillingCycleRange(context)[1];
         String subscriberId = getSubscriberId(context);
         android.app.usage.NetworkStats.Bucket networkStatsDevice = ((NetworkStatsManager) networkStatsManager).querySummaryForDevice(ConnectivityManager.TYPE_WIFI, subscriberId, startTime, endTime);
         long totalStatsDevice = networkStatsDevice.getTxBytes() + networkStatsDevice.getRxBytes();
         long txStatsDevice = networkStatsDevice.getTxBytes();
         long rxStatsDevice = networkStatsDevice.getRxBytes();
         return new Long[]{txStatsDevice, rxStatsDevice, totalStatsDevice};
      } catch (ParseException e) {
         return new Long[0];
      } catch (RemoteException e) {
         return new Long[0];
      } catch (SecurityException e) {
         return new Long[0];
      }
   }

   // Returns null from API 29 on.
   public static String getSubscriberId(Context context) {
      // Below API 29 the id comes from TelephonyManager. If that call throws, for example without
      // phone-state permission, the result is an empty string, not null.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
         TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

         try {
            return telephonyManager.getSubscriberId();
         } catch (Exception e) {
            e.printStackTrace();
            return "";
         }
      } else {
         return null;
      }
   }

   // Start and end of the current day, or of the previous day if today's start lies in the future.
   public static Long[] getBillingCycleRange(Context context) throws ParseException {
      Date currentDate = new Date();
      SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
      SimpleDateFormat monthFormat = new SimpleDateFormat("MM", Locale.getDefault());
      SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.getDefault());
      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
      Calendar c = Calendar.getInstance();
      int lastDay = c.get(Calendar.DAY_OF_MONTH);
      int currentYear = Integer.parseInt(yearFormat.format(currentDate));
      int currentMonth = Integer.parseInt(monthFormat.format(currentDate));
      int currentDay = Integer.parseInt(dayFormat.format(currentDate));
      // The string resource is formatted with year, month, day and two zeros. The text must fit
      // the yyyy/MM/dd HH:mm:ss pattern, or parse throws ParseException.
      long startTimeToday = dateFormat.parse(context.getResources().getString(2131886494, currentYear, currentMonth, currentDay, 0, 0)).getTime();
      int nextDay = Integer.parseInt(dayFormat.format(currentDate)) + 1;
      dateFormat.parse(context.getResources().getString(2131886494, currentYear, currentMonth, nextDay, 0, 0)).getTime();
      long startTimeCurrentCycle;
      long endTimeCurrentCycle;
      if (startTimeToday > System.currentTimeMillis()) {
         currentYear = Integer.parseInt(yearFormat.format(currentDate));
         currentMonth = Integer.parseInt(monthFormat.format(currentDate));
         // On the 1st of a month previousDay is 0. SimpleDateFormat is lenient by default, so a
         // day of 0 in the parsed text resolves to the last day of the previous month.
         int previousDay = Integer.parseInt(dayFormat.format(currentDate)) - 1;
         dateFormat.parse(context.getResources().getString(2131886494, currentYear, currentMonth, previousDay, 0, 0)).getTime();
         startTimeCurrentCycle = dateFormat.parse(context.getResources().getString(2131886494, currentYear, currentMonth, previousDay, 0, 0)).getTime();
         int today = Integer.parseInt(dayFormat.format(currentDate));
         endTimeCurrentCycle = dateFormat.parse(context.getResources().getString(2131886494, currentYear, currentMonth, today, 0, 0)).getTime();
      } else {
         currentYear = Integer.parseInt(yearFormat.format(currentDate));
         currentMonth = Integer.parseInt(monthFormat.format(currentDate));
         currentDay = Integer.parseInt(dayFormat.format(currentDate));
         startTimeCurrentCycle = dateFormat.parse(context.getResources().getString(2131886494, currentYear, currentMonth, currentDay, 0, 0)).getTime();
         int day = Integer.parseInt(dayFormat.format(currentDate));
         // day + 1 can pass the end of the month. With lenient parsing, day 32 in January resolves
         // to 1 February, so the window still ends at the next midnight.
         endTimeCurrentCycle = dateFormat.parse(context.getResources().getString(2131886494, currentYear, currentMonth, day + 1, 0, 0)).getTime();
      }

      c.add(Calendar.DAY_OF_MONTH, 1);
      // Both values are epoch milliseconds: start at index 0, end at index 1.
      return new Long[]{startTimeCurrentCycle, endTimeCurrentCycle};
   }

   public static Boolean hasUsageStatsPermission(Context context) {
      try {
         // This reads this app's own uid and package name. A NameNotFoundException from the lookup
         // is rethrown unchecked below.
         ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
         AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
         // checkOpNoThrow returns a mode instead of throwing. Only MODE_ALLOWED counts as granted,
         // so modes such as MODE_DEFAULT or MODE_IGNORED give false.
         int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, applicationInfo.uid, applicationInfo.packageName);
         return mode == AppOpsManager.MODE_ALLOWED;
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to the type variable is erased at runtime, so the original throwable is thrown as
      // it is. The RuntimeException return type lets callers write throw rethrowUnchecked(...).
      throw (T) thrown;
   }
}
