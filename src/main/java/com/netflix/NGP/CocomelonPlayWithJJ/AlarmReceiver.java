package com.netflix.NGP.CocomelonPlayWithJJ;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import downloader.DownloadServiceStarter;

public class AlarmReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			DownloadServiceStarter.startDownloadService(context, intent, OBBDownloaderService.class);
		}
		catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
