/*
 * Packs many unrelated small helpers into one class: each instance carries an int kind and one
 * untyped target, and each method casts target to the type it needs. That type may be a
 * ContentProviderClient, a HashSet of LibraryVersion, an EnumMap of consent sources, a
 * ContentInfo.Builder, a RecyclerView, a DiffSnapshot or a LayoutManagerWrapper. The constructor
 * chosen fixes what target holds, so a caller may use only the methods that match it, and a
 * mismatched call fails with a ClassCastException. The kind field steers the switches in execute,
 * create, toString and the int-only constructor; the other methods ignore it and go by target
 * alone.
 */
package library.version;

import app.tasks2.LayoutReadyRunnable;

import compat.ContentInfoBuilders;

import sets.SetFactory;
import sets.StringUtils;

import recycler.DecoratedLayoutParams;
import recycler.DiffCallbackBase;
import recycler.DiffCallbackHolder;
import recycler.DiffSnapshot;
import recycler.LayoutHelper;
import recycler.LayoutManagerWrapper;

import remote.ResultSupplier;

import binding.ShareSignalStrengthResultBinding;

import contentinfo.ContentInfoHolder;
import contentinfo.ContentInfoProvider;

import U5.h_2;

import services.ComponentFactory;
import services.ConsentCoordinator;
import services.ConsentResult;
import services.QueryPurchasesTask;

import location.fused.FusedLocationClient;
import location.fused.FusedLocationResultCallback;
import location.fused.FusedLocationServiceProxy;
import location.fused.LocationRequestWriter;

import app.adapter2.ConsentSource;
import app.adapter2.ConsentType;
import app.adapter2.RetryTask;

import app.core.Callback;
import app.core.CallbackWrapper;

import app.settings.DeviceNetworkSettings;
import settings.AppPreferences;

import app.task.wrapper.SpeedHistoryRepository;

import app.tasks.BillingResponseHandler;
import app.tasks.MultiTaskRunnable;
import app.tasks.ResultCallback;

import widgets.ResetListener;

import base.InstanceFactory;

import provider.InstanceProvider;

import fonts.ValueProvider;

import events.ConsentEvent;
import events.ConsentListener;

import parcel.ParcelWriter;

import values.ProvidedInstance;

import helpers.ContextHelper;

import clients.ApiClient;
import clients.ApiService;

import proxy.BaseProxy;
import proxy.ParcelSupport;

import requests.LocationRequestData;

import completion.ResultSink;

import billing.BillingOutcome;
import billing.ConnectionChecker;
import billing.ProductInfo;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.AdsInitListener;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.BaseActivity;
import com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity.PurchaseScreenActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.internal.q_2;
import com.google.android.gms.internal.play_billing.o_2;
import com.google.android.gms.internal.play_billing.u_2;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class MultiTypeDelegate implements LayoutHelper, ResultSupplier, InstanceFactory, InstanceProvider, ValueProvider, ContentInfoProvider, ComponentFactory, ConsentListener, ResetListener, Callback, ResultCallback {
  /**
   * Volatile, so a reference published by one thread is seen by other threads without locking.
   */
  public static volatile MultiTypeDelegate instance;
  /**
   * Fixed at construction; it picks the branch in execute, create and toString.
   */
  public final int kind;
  /**
   * Holds the object this instance delegates to; its type depends on the constructor and kind, and
   * only the constructors assign it here.
   */
  public Object target;

  /**
   * Releases the client acquired by the Context/Uri constructor; a null client is skipped.
   */
  @Override
  public void close() {
    ContentProviderClient client = (ContentProviderClient) this.target;
    if (client != null) {
      client.release();
    }

  }

  /**
   * Locks on the set itself and returns a read-only live view rather than a copy, so later
   * additions to the set show through it.
   */
  public Set<LibraryVersion> getSnapshot() {
    synchronized (this.target) {
      return Collections.unmodifiableSet((HashSet) this.target);
    }
  }

  /**
   * Works only when target is the EnumMap from kind 28 or from the EnumMap constructor; a later
   * put for the same type replaces the earlier source.
   */
  public void putSource(ConsentType type, ConsentSource source) {
    ((EnumMap) this.target).put(type, source);
  }

  /**
   * Maps a numeric code to a source and stores it the way putSource does: 0 and -20 both give API,
   * 30 gives INITIALIZATION, and an unlisted code such as 10 leaves UNSET.
   */
  public void setSource(ConsentType type, int code) {
    ConsentSource source = ConsentSource.UNSET;
    switch (code) {
      case -30:
        source = ConsentSource.TCF;
        break;
      case -20:
        source = ConsentSource.API;
        break;
      case -10:
        source = ConsentSource.MANIFEST;
        break;
      case 0:
        source = ConsentSource.API;
        break;
      case 30:
        source = ConsentSource.INITIALIZATION;
    }

    ((EnumMap) this.target).put(type, source);
  }

  @Override
  public void onEvent(ConsentEvent event) {
    ((CallbackWrapper) this.target).dispatch(event);
  }

  /**
   * Finishes the builder made by the ClipData constructor and wraps the result twice before
   * returning it.
   */
  @Override
  public ContentInfoHolder build() {
    return new ContentInfoHolder(new SpeedHistoryRepository(((ContentInfo.Builder) this.target).build()));
  }

  /**
   * Sends one binder call whose shape depends on kind: kind 10 writes an optional payload and
   * fires a one-way call, and any other kind writes a location request plus a callback that
   * delivers the result later.
   */
  @Override
  public void execute(Object client, Object result) {
    try {
      switch (this.kind) {
        case 10: {
          com.google.android.gms.common.internal.f_2 apiClient = (ApiClient) client;
          ResultSink sink = (ResultSink) result;
          BaseProxy service = (ApiService) apiClient.getService();
          // The parcel comes from the shared pool and must be recycled; the finally block below
          // does that even if transact throws.
          Parcel data = Parcel.obtain();
          data.writeInterfaceToken(service.descriptor);
          int flag = ParcelSupport.flag;
          q_2 payload = (q_2) this.target;
          // A leading 0 or 1 tells the reader whether a payload follows, so a null payload is sent
          // as the 0 alone.
          if (payload == null) {
            data.writeInt(0);
          } else {
            data.writeInt(1);
            payload.writeToParcel(data, 0);
          }

          try {
            // Flag 1 is IBinder.FLAG_ONEWAY and the reply parcel is null, so the call returns
            // without waiting for the remote side.
            service.remote.transact(1, data, (Parcel) null, 1);
          } finally {
            data.recycle();
          }

          // Completes the sink with null straight after sending, because a one-way call returns
          // nothing.
          sink.setResult((Object) null);
          return;
        }
        default: {
          ResultSink sink = (ResultSink) result;
          com.google.android.gms.common.internal.f_2 locationClient = (FusedLocationClient) client;
          LocationRequestData request = (LocationRequestData) this.target;
          BaseProxy service = (FusedLocationServiceProxy) locationClient.getService();
          // Wraps the sink so that the remote side completes it later through the callback binder,
          // not here.
          FusedLocationResultCallback callback = new FusedLocationResultCallback(sink);
          Parcel data = Parcel.obtain();
          // The write order must match what the remote side reads: interface token, request,
          // callback binder, then a null string.
          data.writeInterfaceToken(service.descriptor);
          LocationRequestWriter.write(data, request);
          data.writeStrongBinder(callback);
          data.writeString((String) null);
          service.sendTransaction(63, data);
          return;
        }
      }
    } catch (Throwable thrown) {
      // Passes any exception, including RemoteException, on unchanged and unchecked through the
      // generic rethrow.
      throw rethrow(thrown);
    }

  }

  public void onServiceDisconnected() {
  }

  /**
   * getChildAt yields null when no child sits at that index, and then only the removal runs;
   * otherwise the child's animation is cleared first.
   */
  public void removeViewAt(int index) {
    ViewGroup group = (RecyclerView) this.target;
    View child = group.getChildAt(index);
    if (child != null) {
      RecyclerView.J(child);
      child.clearAnimation();
    }

    group.removeViewAt(index);
  }

  /**
   * Kind 11 reads the context through a nested delegate whose own target holds
   * DeviceNetworkSettings, and kind 12 returns that context directly. Kind 19 builds a
   * ConsentCoordinator from the Application held in the repository, and any other kind asks the
   * ConsentResult.
   */
  @Override
  public Object create() {
    switch (this.kind) {
      case 11:
        return new ContextHelper(((DeviceNetworkSettings) ((MultiTypeDelegate) this.target).target).context);
      case 12:
        return ((DeviceNetworkSettings) this.target).context;
      case 19:
        Application application = (Application) ((SpeedHistoryRepository) this.target).target;
        return new ConsentCoordinator(application);
      default:
        ConsentResult result = (ConsentResult) this.target;
        // A null ConsentResult, such as the one left by the boolean constructor, fails with
        // IllegalStateException.
        if (result == null) {
          throw new IllegalStateException();
        } else {
          return result.create();
        }
    }
  }

  /**
   * Compares the items at the two positions in the snapshot's old and new lists; each index must
   * be in range for its list, or List.get throws.
   */
  public boolean areItemsTheSame(int oldPosition, int newPosition) {
    DiffSnapshot snapshot = (DiffSnapshot) this.target;
    Object oldItem = ((List) snapshot.oldList).get(oldPosition);
    Object newItem = ((List) snapshot.newList).get(newPosition);
    // Two nulls count as the same item and one null as different items; only non-null pairs
    // reach the callback.
    if (oldItem != null && newItem != null) {
      return ((DiffCallbackBase) ((DiffCallbackHolder) snapshot.callbackHolder).wrapper.callback).areItemsSame(oldItem, newItem);
    }
    if (oldItem != null || newItem != null) {
      return false;
    }
    return true;
  }

  /**
   * Both items must be non-null here; a null on either side raises an AssertionError.
   */
  public void resolveChangePayload(int oldPosition, int newPosition) {
    DiffSnapshot snapshot = (DiffSnapshot) this.target;
    Object oldItem = ((List) snapshot.oldList).get(oldPosition);
    Object newItem = ((List) snapshot.newList).get(newPosition);
    if (oldItem == null || newItem == null) {
      throw new AssertionError();
    }

    Object callback = ((DiffCallbackHolder) snapshot.callbackHolder).wrapper.callback;
  }

  /**
   * Same null rule as areItemsTheSame: two nulls give true, one null gives false, and otherwise
   * the callback's areContentsEqual decides.
   */
  public boolean areContentsTheSame(int oldPosition, int newPosition) {
    DiffSnapshot snapshot = (DiffSnapshot) this.target;
    Object oldItem = ((List) snapshot.oldList).get(oldPosition);
    Object newItem = ((List) snapshot.newList).get(newPosition);
    return oldItem != null && newItem != null ? ((DiffCallbackBase) ((DiffCallbackHolder) snapshot.callbackHolder).wrapper.callback).areContentsEqual(oldItem, newItem) : oldItem == null && newItem == null;
  }

  /**
   * This setter, setExtras and setFlags each edit the kind 16 builder in place, so call them
   * before build.
   */
  @Override
  public void setLinkUri(Uri uri) {
    ContentInfoBuilders.setLinkUri((ContentInfo.Builder) this.target, uri);
  }

  /**
   * Runs the query with the fixed selection "query = ?", whose placeholder is filled from
   * selectionArgs. A null client or a RemoteException yields a null cursor, which callers must
   * handle.
   */
  @Override
  public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
    ContentProviderClient client = (ContentProviderClient) this.target;
    if (client == null) {
      return null;
    } else {
      try {
        return client.query(uri, projection, "query = ?", selectionArgs, null, null);
      } catch (RemoteException e) {
        Log.w("FontsProvider", "Unable to query the content provider", e);
        return null;
      }
    }
  }

  /**
   * Space left for children: a totalSpace of 1080 with 48 of padding gives 1032.
   */
  @Override
  public int getAvailableSize() {
    LayoutManagerWrapper layoutManager = (LayoutManagerWrapper) this.target;
    return layoutManager.totalSpace - layoutManager.getPaddingSpace();
  }

  @Override
  public View getChildAt(int index) {
    return ((LayoutManagerWrapper) this.target).getChildAt(index);
  }

  @Override
  public int getItemCount() {
    return ((LayoutManagerWrapper) this.target).getItemCount();
  }

  /**
   * Left edge widened by the decoration inset and the left margin: left 100, inset 8 and margin 16
   * give 76.
   */
  @Override
  public int getLeftWithMargin(View view) {
    DecoratedLayoutParams params = (DecoratedLayoutParams) view.getLayoutParams();
    ((LayoutManagerWrapper) this.target).getClass();
    int left = view.getLeft();
    int insetLeft = ((DecoratedLayoutParams) view.getLayoutParams()).decorInsets.left;
    return left - insetLeft - params.leftMargin;
  }

  /**
   * Mirrors the left case, adding outward: right 500, inset 8 and margin 16 give 524.
   */
  @Override
  public int getRightWithMargin(View view) {
    DecoratedLayoutParams params = (DecoratedLayoutParams) view.getLayoutParams();
    ((LayoutManagerWrapper) this.target).getClass();
    int right = view.getRight();
    int insetRight = ((DecoratedLayoutParams) view.getLayoutParams()).decorInsets.right;
    return right + insetRight + params.rightMargin;
  }

  @Override
  public Object get() {
    ProvidedInstance provided = (ProvidedInstance) ((ShareSignalStrengthResultBinding) this.target).value;
    ParcelWriter.checkNotNull(provided);
    return provided;
  }

  @Override
  public void setExtras(Bundle extras) {
    ContentInfoBuilders.setExtras((ContentInfo.Builder) this.target, extras);
  }

  @Override
  public void setFlags(int flags) {
    ContentInfoBuilders.setFlags((ContentInfo.Builder) this.target, flags);
  }

  /**
   * For kind 28, writes "1" and then, for each ConsentType in declaration order, the value of its
   * mapped source, with UNSET standing in for missing entries. Every other kind uses
   * Object.toString.
   */
  @Override
  public String toString() {
    switch (this.kind) {
      case 28:
        StringBuilder builder = new StringBuilder("1");
        ConsentType[] types = ConsentType.values();
        int count = types.length;

        for (int index = 0; index < count; ++index) {
          ConsentType type = types[index];
          ConsentSource source = (ConsentSource) ((EnumMap) this.target).get(type);
          if (source == null) {
            source = ConsentSource.UNSET;
          }

          builder.append(source.value);
        }

        return builder.toString();
      default:
        return super.toString();
    }
  }

  /**
   * Stores target exactly as given; the caller must pass the type that the intended methods cast
   * to.
   */
  public MultiTypeDelegate(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Fills target from kind alone: kind 14 gets an unmodifiable result built from seven fixed
   * Integer sets, 23 an AtomicInteger at zero, and 28 an empty EnumMap of consent sources. Any
   * other kind gets an empty HashSet, which is what getSnapshot and LibraryVersionInfo expect.
   */
  public MultiTypeDelegate(int kind) {
    this.kind = kind;
    switch (this.kind) {
      case 14:
        Set set1 = SetFactory.fromArray(new Integer[] {1, 5, 9, 13, 17, 21, 25, 29});
        Set set2 = SetFactory.fromArray(new Integer[] {33, 37, 41, 45, 49, 53, 57, 61});
        Set set3 = SetFactory.fromArray(new Integer[] {65, 69, 73, 77, 81, 85, 89, 93});
        Set set4 = SetFactory.fromArray(new Integer[] {97, 101, 105, 109, 113, 117, 121, 125});
        Set set5 = SetFactory.fromArray(new Integer[] {129, 133, 137, 141, 145, 149, 153, 157});
        Set set6 = SetFactory.fromArray(new Integer[] {161, 165, 169, 173, 177, 181, 185, 189});
        Set set7 = SetFactory.fromArray(new Integer[] {193, 197, 201, 205, 209, 213, 217, 221, 225, 229});
        this.target = StringUtils.unmodifiable(StringUtils.union(StringUtils.union(StringUtils.union(StringUtils.union(StringUtils.union(StringUtils.union(set1, set2), set3), set4), set5), set6), set7));
        break;
      case 23:
        this.target = new AtomicInteger(0);
        break;
      case 28:
        this.target = new EnumMap(ConsentType.class);
        break;
      default:
        this.target = new HashSet();
    }

  }

  /**
   * Leaves target null: close and query return quietly on that, and create's default branch throws
   * IllegalStateException.
   */
  public MultiTypeDelegate(int kind, boolean bool) {
    this.kind = kind;
  }

  /**
   * Copies the given entries into a new EnumMap, so later changes to the argument do not reach
   * this instance; kind is fixed at 28 so that toString encodes the map.
   */
  public MultiTypeDelegate(EnumMap sources) {
    this.kind = 28;
    this.target = new EnumMap(ConsentType.class);
    ((EnumMap) this.target).putAll(sources);
  }

  /**
   * Acquires an unstable client, which close must release; query and close both accept a null
   * client.
   */
  public MultiTypeDelegate(Context context, Uri uri) {
    this.kind = 15;
    this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
  }

  /**
   * Kind 16 holds a ContentInfo.Builder that the setters edit and build finishes.
   */
  public MultiTypeDelegate(ClipData clip, int source) {
    this.kind = 16;
    this.target = ContentInfoBuilders.newBuilder(clip, source);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
