package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import kotlin.jvm.internal.Intrinsics;

/**
 * The share button of ShareSignalStrengthResultActivity: draws the reading list into share_image.png
 * and offers it through the FileProvider in a chooser.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final ShareSignalStrengthResultActivity activity;
    public final ShareSignalStrengthResultBinding binding;

    public ShareClickListener(ShareSignalStrengthResultActivity activity, ShareSignalStrengthResultBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        File localFile;
        try
        {
          RecyclerView localRecyclerView = (RecyclerView)binding.recyclerView;
          Bitmap localBitmap1 = Bitmap.createBitmap(localRecyclerView.getWidth(), localRecyclerView.getHeight(), Bitmap.Config.ARGB_8888);
          Intrinsics.checkNotNullExpressionValue(localBitmap1, "createBitmap(...)");
          Bitmap localBitmap2 = ThumbnailUtils.extractThumbnail(localBitmap1, localRecyclerView.getWidth(), localRecyclerView.getHeight());
          Intrinsics.checkNotNullExpressionValue(localBitmap2, "extractThumbnail(...)");
          localRecyclerView.draw(new Canvas(localBitmap2));
          localFile = new File(activity.getExternalFilesDir(null) + "/share_image.png");
          // a failed write still leaves the file to be shared
          try
          {
            if (localFile.exists()) {
              localFile.delete();
            }
            localFile.createNewFile();
            OutputStream localOutputStream = new FileOutputStream(localFile);
            localBitmap2.compress(Bitmap.CompressFormat.PNG, 100, localOutputStream);
            localOutputStream.flush();
            localOutputStream.close();
          }
          catch (Exception localException)
          {
            localException.printStackTrace();
          }
        }
        catch (Exception localException)
        {
          localFile = null;
          localException.printStackTrace();
        }
        if (localFile != null)
        {
          ActivityResultLauncher localLauncher = activity.launcher;
          if (localLauncher == null)
          {
            Intrinsics.throwUninitializedPropertyAccessException("launcher");
            throw null;
          }
          try
          {
            Intent localIntent = new Intent("android.intent.action.SEND");
            localIntent.setType("text/plain");
            localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            localIntent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            Uri localUri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", localFile);
            localIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            localIntent.putExtra("android.intent.extra.STREAM", localUri);
            localIntent.setType("text/csv");
            if (localIntent.resolveActivity(activity.getPackageManager()) != null)
            {
              Intent localChooser = Intent.createChooser(localIntent, activity.getString(2131886547));
              Intrinsics.checkNotNullExpressionValue(localChooser, "createChooser(...)");
              localLauncher.launch(localChooser);
            }
          }
          catch (Exception localException) {}
        }
    }
}
