/*
 * Holds one process-wide object with the application Context, a Gson, its creation time, a unique
 * id, a label and an SdkUiImpl built around this object. getInstance creates it lazily from
 * context.getApplicationContext(). The constructor gets the id and the label through two pairs of
 * reflective calls: a static call taking the Context returns a source object, and a no-argument
 * call on that object returns the string. It then stores the id in preferences under
 * "nf_game_unique_id" and creates the UI object last. getSdkUi and getSdkUiApi return the same
 * SdkUiImpl, and getLabel and getCrashReporterId return the same label.
 */
package com.netflix.nfgsdk.internal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.gson.Gson;
import com.netflix.mediaclient.lookup.ClassLookup;
import com.netflix.mediaclient.ui.api.SdkUiApi;
import com.netflix.mediaclient.ui.impl.SdkUiImpl;
import com.netflix.mediaclient.util.EventSender;
import com.netflix.mediaclient.util.PreferenceUtils;

public class GameAppContext implements PlatformClientContext {

    private static GameAppContext instance;

    private final Context appContext;
    private final Gson gson;
    private final long creationTimeMillis;
    private final String uniqueId;
    private final String label;
    private final SdkUiImpl sdkUi;

    /**
     * Synchronized, so concurrent first calls build a single instance. Later calls ignore their
     * context argument and return the first instance. A null context fails at
     * getApplicationContext before anything is built.
     */
    public static synchronized GameAppContext getInstance(Context context) {
        if (instance == null) {
            instance = new GameAppContext(context.getApplicationContext(),
                    EventSender.getGson());
        }
        return instance;
    }

    private GameAppContext(Context context, Gson gson) {
        try {
            this.appContext = context;
            // The IllegalArgumentException passes through the outer catch and sneakyThrow
            // unchanged, so callers see it as thrown here.
            if (appContext == null) {
                throw new IllegalArgumentException("appContext can't be null");
            }
            this.creationTimeMillis = System.currentTimeMillis();

            // The unique id and the label are read from classes resolved at runtime and called reflectively.
            Object uniqueIdSource;
            try {
                Object[] args = {context};
                // The static method is invoked with a null receiver, and the object it returns
                // becomes the receiver of the next reflective call.
                uniqueIdSource = ((Class) ClassLookup.lookup(View.MeasureSpec.makeMeasureSpec(0, 0)
                        + 76, ExpandableListView.getPackedPositionType(0L) + 38,
                        (char) (27134 - ImageFormat.getBitsPerPixel(0)))).getMethod("NetworkError", Context.class)
                        .invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps an exception thrown by the target in an
                // InvocationTargetException, so the cause is unwrapped and the caller sees the
                // original exception; a lookup or access failure has no cause and is rethrown as
                // it is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String uniqueIdValue;
            try {
                long uptimeMillis = SystemClock.uptimeMillis();
                // A no-argument instance method is called on uniqueIdSource, and its result is
                // cast to String, so a non-String result fails with ClassCastException.
                uniqueIdValue = (String) ((Class) ClassLookup.lookup(166
                        - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                        55 - (ViewConfiguration.getScrollBarSize() >> 8),
                        (char) ExpandableListView.getPackedPositionType(0L))).getMethod("NetworkError", null)
                        .invoke(uniqueIdSource, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            this.uniqueId = uniqueIdValue;

            Object labelSource;
            try {
                Object[] args = {context};
                // Same two-step pattern as the unique id, this time producing the object whose
                // method yields the label.
                labelSource = ((Class) ClassLookup.lookup(76
                        - (ViewConfiguration.getWindowTouchSlop() >> 8),
                        38 - (ViewConfiguration.getPressedStateDuration() >> 16),
                        (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 27135)))
                        .getMethod("NetworkError", Context.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String labelValue;
            try {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // The returned label is stored unchanged; a null result would make both getLabel
                // and getCrashReporterId return null.
                labelValue = (String) ((Class) ClassLookup.lookup((packedPositionForGroup < 0L
                        ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 165, Color.argb(0, 0, 0, 0) + 55,
                        (char) (ViewConfiguration.getScrollBarSize() >> 8))).getMethod("JSONException", null)
                        .invoke(labelSource, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            this.label = labelValue;

            // The id is persisted before the UI object exists, so it is saved even if constructing
            // SdkUiImpl throws.
            PreferenceUtils.putString(context, "nf_game_unique_id", this.uniqueId);
            this.gson = gson;
            // Built last, so the SdkUiImpl receives this context with every other field already
            // assigned.
            sdkUi = new SdkUiImpl(this);
        } catch (Throwable thrown) {
            // If any step throws, the constructor fails and getInstance never assigns instance, so
            // the next getInstance call retries the whole sequence.
            throw sneakyThrow(thrown);
        }
    }

    public final Context getAppContext() {
        return appContext;
    }

    @Override
    public final Context getApplicationContext() {
        return appContext;
    }

    public final long getCreationTimeMillis() {
        return creationTimeMillis;
    }

    public final String getUniqueId() {
        return uniqueId;
    }

    public final SdkUiApi getSdkUi() {
        return sdkUi;
    }

    /** The platform's agents read the screens under this name: the same SdkUiImpl. */
    @Override
    public final SdkUiApi getSdkUiApi() {
        return sdkUi;
    }

    public final String getPackageName() {
        return appContext.getPackageName();
    }

    @Override
    public final Gson getGson() {
        return gson;
    }

    public final String getLabel() {
        return label;
    }

    /** The crash reporter's id: the label the game's data gives (read above). */
    public final String getCrashReporterId() {
        return label;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable object is thrown. The declared
        // RuntimeException is never returned; it only lets the call site write "throw
        // sneakyThrow(...)", which keeps the catch path abrupt for the final-field assignment
        // checks.
        throw (T) thrown;
    }
}
