/*
 * Downloads the update package through the system DownloadManager and opens the installer when the
 * download finishes. downloadApk enqueues the request and remembers its id. resume registers a
 * content observer for progress and a receiver for completion, and onPause unregisters both. Both
 * of them query the remembered id: the observer passes byte counts to the listener, and the
 * receiver calls installApk only when the finished download is this one and it succeeded. Progress
 * reports and installation happen only between resume and onPause.
 */
package com.alnetix.baketobacco.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.alnetix.baketobacco.net.NetRequest;

import java.io.File;

/**
 * 用系统 DownloadManager 下载安装包：进度回调在主线程，下载完成后打开安装界面
 */
public class AppDownloadManager {
    /**
     * A fixed name under the app's external Downloads folder; downloadApk and installApk both find
     * the file through apkFile.
     */
    private static final String APK_NAME = "baketobacco.apk";
    private final Activity activity;
    private final DownloadManager downloadManager;
    private final DownloadObserver observer = new DownloadObserver();
    /**
     * ACTION_DOWNLOAD_COMPLETE also arrives for other downloads and for failed ones, hence the id
     * and status checks.
     */
    private final BroadcastReceiver completeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == downloadId
                    && getDownloadStatus() == DownloadManager.STATUS_SUCCESSFUL) {
                installApk();
            }
        }
    };
    private OnUpdateListener updateListener;
    /**
     * -1 means nothing has been enqueued yet; query then returns null and getDownloadStatus
     * reports -1.
     */
    private long downloadId = -1;
    /**
     * Keeps register and unregister paired, because unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered.
     */
    private boolean registered;

    public interface OnUpdateListener {
        void update(int progress, int total);
    }

    public AppDownloadManager(Activity activity) {
        this.activity = activity;
        downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public void setUpdateListener(OnUpdateListener listener) {
        updateListener = listener;
    }

    public void downloadApk(String url, String title, String description) {
        File old = apkFile();
        // Removes a leftover package so the new one is written to the same fixed path that
        // installApk opens.
        if (old.exists()) {
            old.delete();
        }
        // The download host follows the same server setting as API calls, so url must be absolute.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(NetRequest.route(url, null).toString()));
        request.setTitle(title);
        request.setDescription(description);
        // The notification stays visible while the download runs and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, APK_NAME);
        request.setMimeType("application/vnd.android.package-archive");
        // Only the latest id is kept, so the receiver ignores the completion of an earlier
        // download.
        downloadId = downloadManager.enqueue(request);
    }

    /**
     * 开始监听下载进度和下载完成
     */
    public void resume() {
        if (!registered) {
            registered = true;
            // Watches the calling app's downloads and everything under them; the observer runs on
            // the main thread, so the listener may update views.
            activity.getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, observer);
            activity.registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
    }

    /**
     * A download that finishes while paused starts no installation, since the receiver has already
     * been removed.
     */
    public void onPause() {
        if (registered) {
            registered = false;
            activity.getContentResolver().unregisterContentObserver(observer);
            activity.unregisterReceiver(completeReceiver);
        }
    }

    /**
     * 当前下载的状态，DownloadManager.STATUS_*；没有下载时为 -1
     */
    public int getDownloadStatus() {
        Cursor cursor = query();
        if (cursor == null) {
            return -1;
        }
        try {
            return cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
        } finally {
            cursor.close();
        }
    }

    private Cursor query() {
        if (downloadId == -1) {
            return null;
        }
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
        // No row means the download has been removed from DownloadManager, so the empty cursor is
        // closed and null returned.
        if (cursor != null && !cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        return cursor;
    }

    private File apkFile() {
        return new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_NAME);
    }

    private void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apkFile());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile());
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }

    private class DownloadObserver extends ContentObserver {
        DownloadObserver() {
            super(new Handler(Looper.getMainLooper()));
        }

        @Override
        public void onChange(boolean selfChange) {
            Cursor cursor = query();
            // Changes to other downloads also land here; with no active download or no listener,
            // the cursor is just closed.
            if (cursor == null || updateListener == null) {
                if (cursor != null) {
                    cursor.close();
                }
                return;
            }
            try {
                int progress = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                // Total size is -1 until the server reports a length, so a listener that computes
                // a percentage must guard against it.
                int total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                updateListener.update(progress, total);
            } finally {
                cursor.close();
            }
        }
    }
}
