/*
 * Classifies the device as tablet, smart display, television, ARC or Amazon hardware and reports
 * total memory, mostly by asking system services. Tablet, smart-display and memory answers are
 * cached in static fields, where -1 marks a value not yet computed, so each probe runs once per
 * process. A non-null deviceType overrides detection in isTablet and isSmartDisplay and rewrites
 * their caches on every call. isTablet builds on hasNoDisplay and isSmartDisplay, and
 * isSmartDisplay in turn relies on the Amazon model and dock-mode checks.
 */
package com.netflix.mediaclient.util;

import android.app.ActivityManager;
import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public final class Logger {
    /**
     * Holds -1 until first computed, then 1 for a smart display or 0 otherwise; tabletCache uses
     * the same encoding.
     */
    private static int smartDisplayCache = -1;
    /**
     * When set, this decides the answers of isTablet and isSmartDisplay directly, and the device
     * is not probed.
     */
    private static DeviceType deviceType;
    private static int tabletCache = -1;
    /**
     * Holds total memory in bytes, and stays at -1 until the first getTotalMemoryMb call fills it.
     */
    private static AtomicLong totalMemoryBytes = new AtomicLong(-1L);

    /** Calling it loads this class and its static caches (the crash reporter does so before its client starts). */
    public static void ensureInitialized() {
    }

    public static boolean isTablet(Context context) {
        DeviceType type = deviceType;
        if (type != null) {
            if (type == DeviceType.TABLET) {
                tabletCache = 1;
            } else {
                tabletCache = 0;
            }
            return tabletCache == 1;
        }
        if (tabletCache < 0) {
            PackageManager packageManager = context.getPackageManager();
            // A missing package manager counts as having no ARC feature, the same way
            // hasArcFeature treats it.
            boolean noArc = packageManager == null ? true : !packageManager.hasSystemFeature("org.chromium.arc");
            // ARC, television (mode type 4), display-less and smart-display devices are treated as tablets;
            // otherwise a shortest side of at least 600dp decides.
            if (noArc
                    && ((UiModeManager) context.getSystemService("uimode")).getCurrentModeType() != 4
                    && !hasNoDisplay(context)
                    && !isSmartDisplay(context)) {
                boolean result = false;
                WindowManager windowManager = (WindowManager) context.getSystemService("window");
                if (windowManager != null) {
                    Display display = windowManager.getDefaultDisplay();
                    if (display != null) {
                        DisplayMetrics dm = new DisplayMetrics();
                        // Real metrics cover the full screen including system bars, and taking the
                        // smaller side makes the answer the same in either orientation.
                        display.getRealMetrics(dm);
                        int dW = dm.widthPixels;
                        int dH = dm.heightPixels;
                        float density = dm.density;
                        // For example, 1200x1920 pixels at density 2.0 is 600x960 dp, so the
                        // minimum of 600 passes; 1080x2340 pixels at 2.75 is about 393 dp and
                        // fails.
                        result = Math.min(((float) dW) / density, ((float) dH) / density) >= 600.0f;
                    }
                }
                if (result) {
                    tabletCache = 1;
                } else {
                    tabletCache = 0;
                }
            } else {
                tabletCache = 1;
            }
        }
        return tabletCache == 1;
    }

    public static boolean hasNoDisplay(Context context) {
        // Display id 0 is the default display, so a null result means the device has no built-in
        // screen.
        return ((DisplayManager) context.getSystemService("display")).getDisplay(0) == null;
    }

    public static boolean isSmartDisplay(Context context) {
        DeviceType type = deviceType;
        if (type != null) {
            smartDisplayCache = type == DeviceType.SMART_DISPLAY ? 1 : 0;
        } else if (smartDisplayCache < 0) {
            // Without a deviceType this is computed once, and only the Amazon dock check can make
            // it true.
            smartDisplayCache = isAmazonTv(context) ? 1 : 0;
        }
        return smartDisplayCache == 1;
    }

    public static boolean isSupported() {
        return true;
    }

    public static boolean hasArcFeature(Context context) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager != null ? packageManager.hasSystemFeature("org.chromium.arc") : false;
    }

    public static long getTotalMemoryMb(Context context) {
        // Queries ActivityManager only on the first call and keeps the value in bytes; dividing by
        // 1048576 (2^20) turns 4294967296 bytes into 4096.
        if (totalMemoryBytes.get() == -1) {
            AtomicLong atomicLong = totalMemoryBytes;
            ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            atomicLong.set(memoryInfo.totalMem);
        }
        return totalMemoryBytes.get() / 1048576;
    }

    private static boolean isAmazonTv(Context context) {
        // Returns true only when the manufacturer is exactly "Amazon", the model is one of the
        // listed ones and the UI is in desk mode; a missing UiModeManager gives false.
        if ("Amazon".equals(Build.MANUFACTURER) && isAmazonModel()) {
            UiModeManager uiModeManager = (UiModeManager) context.getSystemService("uimode");
            // mode type 2 is the desk (docked) mode
            if (uiModeManager == null || uiModeManager.getCurrentModeType() != 2) {
                return false;
            }
            return true;
        }
        return false;
    }

    public static boolean isTelevision(Context context) {
        return ((UiModeManager) context.getSystemService("uimode")).getCurrentModeType() == 4;
    }

    private static boolean isAmazonModel() {
        String str = Build.MODEL;
        boolean z = false;
        if (str != null) {
            // The hash cases only preselect a candidate and equals confirms each one, so a model
            // string with a colliding hash can't match; a null model gives false.
            switch (str.hashCode()) {
                case 62162489:
                    if (str.equals("AEOBP")) {
                        z = true;
                        break;
                    }
                    break;
                case 62162512:
                    if (str.equals("AEOCH")) {
                        z = true;
                        break;
                    }
                    break;
                case 62162527:
                    if (str.equals("AEOCW")) {
                        z = true;
                        break;
                    }
                    break;
                case 62162766:
                    if (str.equals("AEOKN")) {
                        z = true;
                        break;
                    }
                    break;
                case 62163032:
                    if (str.equals("AEOTA")) {
                        z = true;
                        break;
                    }
                    break;
                default:
                    break;
            }
            return z;
        }
        return false;
    }

    public static boolean isAmazonDevice() {
        // This check is broader than isAmazonTv: any manufacturer containing "amazon", in any
        // letter case, matches.
        return Build.MANUFACTURER.toLowerCase(Locale.US).contains("amazon");
    }
}
