package com.netflix.mediaclient.service.account;

import com.netflix.mediaclient.service.Agent;

/** The agent that keeps the account's data, as the refresh tasks look it up; they call no member of it. */
public interface AccountStore extends Agent {
}
