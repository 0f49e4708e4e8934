/*
 * Static one-line wrappers around newer Android APIs, so callers reach them through plain static
 * calls. Each method either configures a builder or options object and returns it, or performs a
 * single platform call. The values fixed here are a JobScheduler namespace, an ads SDK name, a
 * background activity start mode and the share-identity flag.
 */
package app.measurement;

import android.adservices.topics.GetTopicsRequest;
import android.app.ActivityOptions;
import android.app.BroadcastOptions;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Bundle;

public abstract class SdkCompat
{
  public static JobScheduler forWorkNamespace(JobScheduler jobScheduler)
  {
    // A scheduler limited to this namespace only sees and schedules jobs inside it.
    return jobScheduler.forNamespace("androidx.work.systemjobscheduler");
  }
  
  public static GetTopicsRequest.Builder newTopicsRequestBuilder()
  {
    return new GetTopicsRequest.Builder();
  }
  
  public static void sendBroadcastWithOptions(Context context, Intent intent, Bundle bundle)
  {
    // A null receiver permission means no permission is required to receive it; the bundle carries
    // the broadcast options.
    context.sendBroadcast(intent, null, bundle);
  }
  
  public static void setAudioTrackContext(AudioTrack.Builder builder, Context context)
  {
    builder.setContext(context);
  }
  
  public static GetTopicsRequest.Builder withAdsSdkName(GetTopicsRequest.Builder builder)
  {
    // The builder is changed in place and returned, so the calls can be chained.
    return builder.setAdsSdkName("com.google.android.gms.ads");
  }
  
  public static ActivityOptions withBackgroundActivityStart(ActivityOptions activityOptions)
  {
    // A PendingIntent sent with these options is allowed to start an activity from the background.
    return activityOptions.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
  }
  
  public static BroadcastOptions withShareIdentity(BroadcastOptions broadcastOptions)
  {
    // Enabling this lets receivers of the broadcast see the sender's identity.
    return broadcastOptions.setShareIdentityEnabled(true);
  }
}
