package com.netflix.mediaclient.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Shows a short message to the user (a toast, on the main thread). */
public final class UserMessages {
    private UserMessages() {
    }

    public static void show(Context context, String message) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, message, Toast.LENGTH_LONG).show());
    }
}
