package backend;

/**
 * Test-only seam of the stand-in backend: signs an account in (as its NgpLogin would) and names a profile's guid, for
 * tests of requests that run after a login.
 */
public final class TestAccounts {
    private TestAccounts() {
    }

    public static void signIn(StandInBackend server, String loginId) {
        server.account(loginId).signedIn = true;
    }

    public static boolean isSignedIn(StandInBackend server, String loginId) {
        return server.account(loginId).signedIn;
    }

    public static String profileGuid(StandInBackend server, String loginId, String profileName) {
        for (StandInBackend.Profile p : server.account(loginId).profiles) {
            if (p.name.equals(profileName)) {
                return p.guid;
            }
        }
        throw new IllegalArgumentException(profileName);
    }

    /** Whether the profile holds this push token (registered and not revoked). */
    public static boolean hasPushToken(StandInBackend server, String loginId, String profileGuid, String token) {
        synchronized (server) {
            for (StandInBackend.Profile p : server.account(loginId).profiles) {
                if (p.guid.equals(profileGuid)) {
                    return p.pushTokens.contains(token);
                }
            }
        }
        throw new IllegalArgumentException(profileGuid);
    }
}
