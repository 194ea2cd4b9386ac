package com.netflix.mediaclient.util;

import android.content.Context;
import android.widget.Toast;

/** Shows a short message to the user (a toast, on the main thread). */
public final class UserMessages {
    private UserMessages() {
    }

    public static void show(Context context, String message) {
        ThreadUtils.handler.post(() -> Toast.makeText(context, message, Toast.LENGTH_LONG).show());
    }
}
