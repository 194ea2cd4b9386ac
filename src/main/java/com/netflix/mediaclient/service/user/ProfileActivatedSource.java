package com.netflix.mediaclient.service.user;

/** Why a profile became the current one (ExtLogger.onProfileActivated). */
public enum ProfileActivatedSource {
    login, switchProfile, restoreProfile, currentProfileDeleted
}
