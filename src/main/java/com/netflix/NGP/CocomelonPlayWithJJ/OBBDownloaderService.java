package com.netflix.NGP.CocomelonPlayWithJJ;

import downloader.DownloaderService;

/** The game's expansion-file download service on the downloader library; AlarmReceiver starts it. */
public class OBBDownloaderService extends DownloaderService {
}
