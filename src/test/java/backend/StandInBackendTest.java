package backend;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Test;

/** The SDK's own operations over HTTP on loopback: what one call stores, a later call reads back. */
public class StandInBackendTest {
    private StandInBackend server;

    @After
    public void stop() {
        // The null check is needed because start may throw before server is set. Any server that
        // did start is still stopped.
        if (server != null) server.stop();
    }

    /**
     * The variables argument must already be valid JSON text, since it is pasted in unquoted. Only
     * the reply's data object is returned.
     */
    private JsonObject post(String op, String variables, String profileGuid) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url()).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // Calls made before a profile is known, such as the login and the switch, send no profile
        // header.
        if (profileGuid != null) c.setRequestProperty(StandInBackend.PROFILE_HEADER, profileGuid);
        try (OutputStream out = c.getOutputStream()) {
            String body = "{\"operationName\":\"" + op + "\",\"variables\":" + variables + ",\"query\":\"...\"}";
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            // getInputStream throws on an HTTP error status, so a failing call ends the test with
            // an exception rather than a missing data object.
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data");
        }
    }

    @Test
    public void loginProfilesCloudSaveAndTheMembershipCheck() throws Exception {
        // Port 0 lets the system pick a free port, and url() then reports the real address.
        server = StandInBackend.start(0);

        JsonObject login = post("NgpLogin", "{\"credentials\":{\"userLoginId\":\"player@test.example\",\"password\":\"secret-1\"},"
                + "\"avatarDimension\":\"AVATAR_SIZE_64\",\"supportedLanguages\":[\"en\"]}", null).getAsJsonObject("ngpLogin");
        assertEquals("LoginSuccess", login.get("__typename").getAsString());
        // The guid of the first profile in the login reply scopes the later profile requests.
        String guid = login.getAsJsonObject("account").getAsJsonArray("profiles").get(0).getAsJsonObject().get("guid").getAsString();

        JsonArray profiles = post("RefreshAccount", "{\"avatarDimension\":\"AVATAR_SIZE_64\"}", guid)
                .getAsJsonObject("account").getAsJsonArray("profiles");
        // The seeded account is expected to have three profiles, with the first named Player.
        assertEquals(3, profiles.size());
        assertEquals("Player", profiles.get(0).getAsJsonObject().get("name").getAsString());

        JsonObject saved = post("NgpProgressSaveSlot", "{\"slotName\":\"slot1\",\"snapShotId\":null,\"base64Data\":\"aGVsbG8=\"}", guid)
                .getAsJsonObject("ngpProgress_saveSlot");
        assertEquals("NGPProgress_SaveSlotSuccess", saved.get("__typename").getAsString());
        JsonObject read = post("NgpProgressReadSlot", "{\"slotName\":\"slot1\"}", guid).getAsJsonObject("ngpProgress_slot");
        assertEquals("aGVsbG8=", read.getAsJsonObject("currentSnapshot").getAsJsonObject("directDownload").get("base64Data").getAsString());

        // The guid travels in the variables rather than the header. The returned access token is
        // what both access checks send.
        String token = post("ProfileSwitch", "{\"profileGuid\":\"" + guid + "\"}", null)
                .getAsJsonObject("ngpProfileSwitch").getAsJsonObject("accessToken").get("token").getAsString();
        String check = "{\"gamerAccessToken\":\"" + token + "\"}";
        // The same token is denied while the account is unpaid and granted once setPaid marks it
        // paid.
        assertEquals("NGPAccessDeniedError", post("NgpCheckAccess", check, null).getAsJsonObject("ngpCheckAccess").get("__typename").getAsString());
        TestMembership.setPaid(server, "player@test.example", true);
        assertEquals("NGPAccess", post("NgpCheckAccess", check, null).getAsJsonObject("ngpCheckAccess").get("__typename").getAsString());
    }
}
