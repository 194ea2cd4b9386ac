/*
 * Base for refresh tasks that fetch agents from an AgentRepository. The constructor reads the MSL
 * registry's current user ID and asserts it is present, so a task should be built only once a user
 * ID exists. run() stores the AuthCallback and then calls the subclass's performTask(). A subclass
 * may finish through initializeUserAgent(), which refreshes the profile list and reports OK to
 * that callback.
 */
package com.netflix.mediaclient.service.user.refresh;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.CommonStatus;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.AgentRepository;
import com.netflix.mediaclient.service.account.AccountStore;
import com.netflix.mediaclient.service.msl.MslAgent;
import com.netflix.mediaclient.service.msl.MslAgentImpl;
import com.netflix.mediaclient.service.user.RefreshAccountWorkflow;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.service.user.UserAgentImpl;
import com.netflix.mediaclient.service.webclient.model.leafs.AccountData;
import com.netflix.mediaclient.util.AssertUtils;

abstract class AbstractRefreshTask implements RefreshTask {
    /**
     * Set by run() just before performTask(). It is null until then, so initializeUserAgent must
     * not run before run().
     */
    protected AuthCallback authCallback;
    private AgentRepository serviceManager;
    private String userId;

    protected abstract void performTask();

    AbstractRefreshTask(AgentRepository manager) {
        this.serviceManager = manager;
        this.userId = ((UserAgentImpl) manager.getAgent(UserAgent.class)).getUserSession().getMslRegistry().getUserId();
        AssertUtils.assertNotNull(this.userId);
    }

    /**
     * Agents are looked up again on each call, not cached.
     */
    protected final UserAgentImpl getUserAgent() {
        return (UserAgentImpl) this.serviceManager.getAgent(UserAgent.class);
    }

    protected final AccountStore getAccountStore() {
        return this.serviceManager.getAgent(AccountStore.class);
    }

    @Override
    public final void run(AuthCallback callback) {
        this.authCallback = callback;
        performTask();
    }

    protected final MslAgentImpl getMslClient() {
        return (MslAgentImpl) this.serviceManager.getAgent(MslAgent.class);
    }

    public final void initializeUserAgent() {
        Log.info("nf_userAgent_init", " refreshProfileList:: initialize user agent on response");
        UserAgentImpl userAgentImpl = (UserAgentImpl) this.serviceManager.getAgent(UserAgent.class);
        new RefreshAccountWorkflow(userAgentImpl).refreshProfileList(new UserAgent.RefreshAccountCallback() {
            @Override
            public void onRefreshResult(AccountData response, Status status) {
                Log.info("nf_userAgent_init", "UserAgent initialized...");
                AbstractRefreshTask.this.authCallback.onComplete(CommonStatus.OK);
            }
        }, true);
    }
}
