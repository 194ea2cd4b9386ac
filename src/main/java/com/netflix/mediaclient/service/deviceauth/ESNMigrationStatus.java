package com.netflix.mediaclient.service.deviceauth;

/**
 * Whether the ESN differs from the one saved before (an L3 to L3 migration) or not.
 */
public enum ESNMigrationStatus {
    NO_ESN_MIGRATION_L3,
    ESN_MIGRATION_L3_2_L3
}
