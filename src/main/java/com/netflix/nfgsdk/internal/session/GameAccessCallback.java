/*
 * Receives the outcome of a game-access check: a Status on failure, or a GameAccessResult on
 * success.
 */
package com.netflix.nfgsdk.internal.session;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.webclient.model.leafs.game.GameAccessResult;

public interface GameAccessCallback {
    void onCheckGameAccessError(Status status);

    void onCheckGameAccessSuccess(GameAccessResult ngpCheckGameAccess);
}
