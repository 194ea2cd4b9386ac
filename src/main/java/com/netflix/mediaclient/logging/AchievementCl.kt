package com.netflix.mediaclient.logging

/** The achievements' client-logging (CL) helper the service is handed; the service logs nothing through it yet. */
class AchievementCl
