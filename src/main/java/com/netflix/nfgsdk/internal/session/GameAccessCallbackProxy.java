/*
 * Wraps a GameAccessCallback so that each outcome is logged before it is forwarded. On success,
 * the result is first passed reflectively to the target object through a method named
 * NoConnectionError, and only afterwards to the delegate. On error, only the delegate is called. A
 * null delegate is simply skipped.
 */
package com.netflix.nfgsdk.internal.session;

import android.view.View;
import android.view.ViewConfiguration;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.runtime.EncodedClasses;
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameAccessResult;

public class GameAccessCallbackProxy implements GameAccessCallback {
    GameAccessCallback delegate;
    Object target;

    public GameAccessCallbackProxy(GameAccessCallback gameAccessCallback, Object obj) {
        this.delegate = gameAccessCallback;
        this.target = obj;
    }

    @Override
    public void onCheckGameAccessSuccess(GameAccessResult ngpCheckGameAccess) {
        try {
            Log.debug("nf_gameSession", "onCheckGameAccessSuccess " + ngpCheckGameAccess);
            Object target = this.target;
            try {
                int classOffset = 305 - View.MeasureSpec.getSize(0);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // Hands the result to the target through a class resolved at runtime
                ((Class) EncodedClasses.resolve(classOffset, (globalActionKeyTimeout < 0 ? -1 : (globalActionKeyTimeout == 0 ? 0 : 1)) + 45, (char) (ViewConfiguration.getFadingEdgeLength() >> 16)))
                        .getMethod("NoConnectionError", GameAccessResult.class).invoke(target, new Object[]{ngpCheckGameAccess});
            } catch (Throwable e) {
                // Reflection wraps an exception thrown by the called method. Rethrowing the cause
                // surfaces the original error, and it also means the delegate is never reached if
                // the reflective call fails.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            GameAccessCallback gameAccessCallback = this.delegate;
            if (gameAccessCallback != null) {
                gameAccessCallback.onCheckGameAccessSuccess(ngpCheckGameAccess);
            }
        } catch (Throwable t) {
            // Lets any throwable, checked ones included, escape a method that declares none.
            throw rethrow(t);
        }
    }

    @Override
    public void onCheckGameAccessError(Status status) {
        Log.debug("nf_gameSession", "onCheckGameAccessError statusCode=" + status);
        GameAccessCallback gameAccessCallback = this.delegate;
        if (gameAccessCallback != null) {
            gameAccessCallback.onCheckGameAccessError(status);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable propagates
        // unchanged. The return type exists only so that callers can write throw rethrow(t).
        throw (T) thrown;
    }
}
