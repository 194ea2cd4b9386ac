package backend;

/**
 * Test-only seam of the stand-in backend: the one way to make an account paid, so that its game-access check
 * (NgpCheckAccess) grants access. The server's own code never sets it. Tests in any package may call it.
 */
public final class TestMembership {
    private TestMembership() {
    }

    /** Sets the account with this e-mail or phone number paid (or unpaid again). */
    public static void setPaid(StandInBackend server, String loginId, boolean paid) {
        server.account(loginId).paid = paid;
    }
}
