package com.netflix.mediaclient.service.user;

/** The signed-in account as the MSL callbacks hand it out (MslCallbacks.getUser); callers call no member. */
public class UserAccount {
}
