package com.netflix.mediaclient.service.user.refresh;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.CommonStatus;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.ServiceManager;
import com.netflix.mediaclient.service.account.AccountStore;
import com.netflix.mediaclient.service.msl.MslClient;
import com.netflix.mediaclient.service.msl.MslClientImpl;
import com.netflix.mediaclient.service.user.RefreshAccountWorkflow;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.service.user.UserAgentImpl;
import com.netflix.mediaclient.service.webclient.model.leafs.IPlayer;
import com.netflix.mediaclient.util.AssertUtils;

/**
 * Base for refresh tasks; subclasses do their work in performTask and report through authCallback.
 */
abstract class AbstractRefreshTask implements RefreshTask {
    protected AuthCallback authCallback;
    private ServiceManager serviceManager;
    private String userId;

    protected abstract void performTask();

    AbstractRefreshTask(ServiceManager manager) {
        this.serviceManager = manager;
        // The user id is read once, when the task is built, and asserted non-null.
        this.userId = ((UserAgentImpl) manager.getAgent(UserAgent.class)).getUserSession().getUserId();
        AssertUtils.assertNotNull(this.userId);
    }

    protected final UserAgentImpl getUserAgent() {
        return (UserAgentImpl) this.serviceManager.getAgent(UserAgent.class);
    }

    protected final AccountStore getAccountStore() {
        return this.serviceManager.getAgent(AccountStore.class);
    }

    @Override
    public final void run(AuthCallback callback) {
        // The callback must be stored before performTask, because subclasses and
        // initializeUserAgent report through it; calling initializeUserAgent before run leaves it
        // null.
        this.authCallback = callback;
        performTask();
    }

    protected final MslClientImpl getMslClient() {
        return (MslClientImpl) this.serviceManager.getAgent(MslClient.class);
    }

    public final void initializeUserAgent() {
        Log.info("nf_userAgent_init", " refreshProfileList:: initialize user agent on response");
        UserAgentImpl userAgentImpl = (UserAgentImpl) this.serviceManager.getAgent(UserAgent.class);
        new RefreshAccountWorkflow(userAgentImpl).refresh(new UserAgent.RefreshAccountCallback() {
            @Override
            public void onRefreshComplete(IPlayer response, Status status) {
                Log.info("nf_userAgent_init", "UserAgent initialized...");
                // The auth callback gets OK whatever status or response the account refresh
                // returns.
                AbstractRefreshTask.this.authCallback.onComplete(CommonStatus.OK);
            }
        }, true);
    }
}
