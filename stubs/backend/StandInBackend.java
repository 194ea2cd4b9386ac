/*
 * Stand-in backend: a plain stand-in for the game's server and sign-in service that the SDK reaches with GraphQL over
 * MSL at the *.example hosts. It is not a rebuild of that service. It runs on 127.0.0.1 (port chosen by the caller,
 * 0 = any free one), keeps its state in memory, seeds it from seed-accounts.json beside this file, and answers each
 * operation by its operationName and variables from that state, so what one call stores a later call reads back.
 *
 * Wire format (the MSL stand-in carries requests to it as they are, no crypto): HTTP POST, any path, with the JSON body
 *   {"operationName": "...", "variables": {...}, "query": "..."}
 * and the GraphQL reply {"data": {...}}, or {"errors": [{"message": "...", "extensions": {"errorType": "..."}}]}.
 * The query text is not parsed: each reply holds the fields that the operation's document selects, with the
 * __typename values the SDK's adapters match.
 *
 * How a request names its account and profile: the header X-Netflix-Internal-Profile-Guid (set by the SDK's GraphQL
 * client) carries a profile guid, and the profile names its account. Without it, only the operation's own variables
 * name them: the credentials of NgpLogin, the ssoToken of NgpSSOLogin and NgpRenewSSOToken, the profileGuid of
 * ProfileSwitch, the gamerAccessToken of NgpCheckAccess. An account is signed in from NgpLogin/NgpSSOLogin until
 * NgpLogout; a request that needs a profile and names none, or one of a signed-out account, gets the error
 * UNAUTHENTICATED.
 *
 * The game-access check (NgpCheckAccess) is the membership check: it answers NGPAccessDeniedError (NEEDS_SIGNUP, no
 * active membership) unless the account's paid flag is set. Nothing in this file sets that flag; only test code does.
 *
 * Start: java -cp target/classes:<gson-2.8.9.jar> backend.StandInBackend PORT [SEED_FILE]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

public final class StandInBackend {
    public static final String PROFILE_HEADER = "X-Netflix-Internal-Profile-Guid";
    public static final String DEFAULT_SEED = "stubs/backend/seed-accounts.json";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    static final class Account {
        final String email, phone, countryCode, password;
        final List<Profile> profiles = new ArrayList<>();
        boolean signedIn;
        /** The membership. This file only reads it; test code sets it (src/test/java/backend/TestMembership). */
        volatile boolean paid;

        Account(String email, String phone, String countryCode, String password) {
            this.email = email; this.phone = phone; this.countryCode = countryCode; this.password = password;
        }
    }

    static final class Profile {
        final Account account;
        final String guid, userId, playerId, loggingId, name, pin, language;
        final boolean kids;
        String handle;
        final Map<String, String[]> achievements = new HashMap<>(); // name -> {unlockedAt, markedReadAt}
        final Map<String, List<Long>> stats = new HashMap<>();
        final Set<String> statKeys = new HashSet<>();
        final Map<String, Snapshot> slots = new LinkedHashMap<>();
        final Set<String> pushTokens = new HashSet<>();

        Profile(Account account, String id, JsonObject seed) {
            this.account = account;
            guid = "profile-" + id; userId = "user-" + id; playerId = "player-" + id; loggingId = "log-" + id;
            name = str(seed, "name"); pin = str(seed, "pin"); language = str(seed, "language");
            kids = bool(seed, "kids"); handle = str(seed, "handle");
        }
    }

    static final class Snapshot {
        final String id, created, base64Data;

        Snapshot(String id, String created, String base64Data) {
            this.id = id; this.created = created; this.base64Data = base64Data;
        }
    }

    /** A GraphQL error: the reply is {"errors": [...]}. */
    static final class Failure extends RuntimeException {
        final String errorType;

        Failure(String message, String errorType) {
            super(message);
            this.errorType = errorType;
        }
    }

    private final JsonObject seed;
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Account> ssoTokens = new HashMap<>();
    private final Map<String, Account> autoLoginTokens = new HashMap<>();
    private final Map<String, Profile> accessTokens = new HashMap<>();
    private final Map<Integer, Integer> allocations = new HashMap<>();
    private final HttpServer server;

    public StandInBackend(int port, JsonObject seed) throws IOException {
        this.seed = seed;
        int a = 0;
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject o = e.getAsJsonObject();
            Account account = new Account(str(o, "email"), str(o, "phone"), str(o, "countryCode"), str(o, "password"));
            a++;
            int p = 0;
            for (JsonElement pe : o.getAsJsonArray("profiles")) {
                account.profiles.add(new Profile(account, a + "-" + (++p), pe.getAsJsonObject()));
            }
            accounts.add(account);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on the port (0 = any free one) with the seed at DEFAULT_SEED (or beside this class). */
    public static StandInBackend start(int port) throws IOException {
        InputStream in = StandInBackend.class.getResourceAsStream("seed-accounts.json");
        if (in == null) in = Files.newInputStream(Paths.get(DEFAULT_SEED));
        return start(port, in);
    }

    public static StandInBackend start(int port, Path seedFile) throws IOException {
        return start(port, Files.newInputStream(seedFile));
    }

    private static StandInBackend start(int port, InputStream in) throws IOException {
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new StandInBackend(port, JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The endpoint to point the SDK (or its MSL stand-in) at. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/graphql";
    }

    public void stop() {
        server.stop(0);
    }

    /** The account with this e-mail or phone number (for tests). */
    synchronized Account account(String loginId) {
        return findLogin(loginId, null);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StandInBackend s = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("Stand-in backend at " + s.url());
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object reply;
        try (Reader r = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
            if (!"POST".equals(ex.getRequestMethod())) throw new IllegalArgumentException("POST a GraphQL request");
            JsonObject body = JsonParser.parseReader(r).getAsJsonObject();
            JsonElement vars = body.get("variables");
            JsonObject v = vars != null && vars.isJsonObject() ? vars.getAsJsonObject() : new JsonObject();
            String guid = ex.getRequestHeaders().getFirst(PROFILE_HEADER);
            synchronized (this) {
                reply = obj("data", answer(str(body, "operationName"), v, guid == null ? null : profile(guid)));
            }
        } catch (Failure f) {
            reply = errors(f.getMessage(), f.errorType);
        } catch (RuntimeException e) {
            code = 400;
            reply = errors(String.valueOf(e.getMessage()), "BAD_REQUEST");
        }
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Map<String, Object> answer(String op, JsonObject v, Profile p) {
        // Replies are chosen by operationName alone, unlike a GraphQL server, which parses and
        // runs the query document and resolves only the fields it selects. A request that leaves
        // out operationName while its document holds one operation gets UNKNOWN_OPERATION here,
        // though such a server would run that operation. Each case builds its fixed reply fields,
        // whatever the query text asks for.
        switch (op == null ? "" : op) {
            case "NgpLoginConfiguration": return obj("ngpLoginConfiguration", loginConfiguration(), "countries", countries());
            case "NgpSdkConfig": return obj("ngpSdkConfig", seed.get("sdkConfig"));
            case "AllocateSyntheticTests": return obj("allocateSyntheticTests", allocate(v.getAsJsonObject("appData")));
            case "NgpLogin": return obj("ngpLogin", login(v));
            case "NgpSSOLogin": return obj("ngpSSOLogin", ssoLogin(v));
            case "NgpRenewSSOToken": return obj("renewSSOToken", renewSso(str(v, "ssoToken")));
            case "NgpCreateSSOToken": return obj("createSSOToken", issue(ssoTokens, "sso", signedIn(p).account));
            case "createAutoLoginToken":
                return obj("createAutoLoginToken", issue(autoLoginTokens, "autologin-" + str(v, "tokenScope"), signedIn(p).account));
            case "NgpLogout": return obj("ngpLogout", logout(p));
            case "ProfileSwitch": return obj("ngpProfileSwitch", switchProfile(p, v));
            case "RefreshAccount": return obj("account", account(signedIn(p).account, v));
            case "NgpCheckAccess": return obj("ngpCheckAccess", checkAccess(p, str(v, "gamerAccessToken")));
            case "Achievements": return obj("ngpAchievements", achievements(signedIn(p)));
            case "unlockAchievements": return obj("ngpAchievement_unlock", unlock(signedIn(p), v.getAsJsonArray("input")));
            case "markAchievementsAsRead":
                return obj("ngpAchievement_unlockedMarkAsRead", markRead(signedIn(p), v.getAsJsonArray("input")));
            case "SubmitStatsBatch": return obj("ngpStat_submitStatValues", submitStats(signedIn(p), v.getAsJsonArray("statsArray")));
            case "GetAggregatedStatValue":
                return obj("ngpStat_aggregatedStatValue", aggregatedStat(signedIn(p), str(v, "aggregatedStatName")));
            case "LeaderboardInfo":
            case "LeaderboardCurrentPlayerEntry":
            case "LeaderboardTopEntries":
            case "LeaderboardPlayerCenteredEntries":
            case "LeaderboardMoreEntriesForward":
            case "LeaderboardMoreEntriesBackward": return obj("ngpLeaderboard", leaderboard(op, signedIn(p), v));
            case "NgpProgressGetSlotIds": return obj("ngpProgress_slots", slotIds(signedIn(p)));
            case "NgpProgressReadSlot": return obj("ngpProgress_slot", readSlot(signedIn(p), str(v, "slotName")));
            case "NgpProgressSaveSlot": return obj("ngpProgress_saveSlot", saveSlot(signedIn(p), v));
            case "NgpProgressDeleteSlot": return obj("ngpProgress_deleteSlot", deleteSlot(signedIn(p), v));
            case "upiHandleAvailability": return obj("upiHandleAvailability", handleAvailability(signedIn(p), str(v, "handle")));
            case "upiSetHandle": return obj("upiSetHandle", setHandle(signedIn(p), str(v, "handle")));
            case "NgpRegisterPushConsent":
                return obj("registerPushConsent", pushInfos(signedIn(p).pushTokens.add(str(v, "pushDeviceToken"))));
            case "NgpRevokePushConsent":
                return obj("revokePushConsent", pushInfos(signedIn(p).pushTokens.remove(str(v, "pushDeviceToken"))));
            case "NgpPublicUsers": signedIn(p); return obj("ngpPublicUsers", publicUsers(v.getAsJsonArray("userIds")));
            default: throw new Failure("Unknown operation: " + op, "UNKNOWN_OPERATION");
        }
    }

    // Sign-in, profiles, tokens

    private Profile signedIn(Profile p) {
        if (p == null) throw new Failure("No profile named by the " + PROFILE_HEADER + " header", "UNAUTHENTICATED");
        if (!p.account.signedIn) throw new Failure("The account is signed out", "UNAUTHENTICATED");
        return p;
    }

    private Profile profile(String guid) {
        for (Account a : accounts) for (Profile p : a.profiles) if (p.guid.equals(guid)) return p;
        return null;
    }

    private Account findLogin(String loginId, String countryCode) {
        if (loginId == null) return null;
        String digits = loginId.replaceAll("\\D", "");
        for (Account a : accounts) {
            if (loginId.equalsIgnoreCase(a.email)) return a;
            if (a.phone == null || loginId.contains("@")) continue;
            String prefix = "";
            for (JsonElement c : seed.getAsJsonArray("countries")) {
                if (str(c.getAsJsonObject(), "code").equals(a.countryCode)) prefix = str(c.getAsJsonObject(), "phoneCodePrefix");
            }
            // The SDK sends the picked country's calling code ("+1"); its ISO code ("US") is taken too.
            if (countryCode != null && !countryCode.equals(a.countryCode) && !countryCode.equals(prefix)) continue;
            if (digits.equals(a.phone) || digits.equals(prefix.replaceAll("\\D", "") + a.phone)) return a;
        }
        return null;
    }

    private Map<String, Object> login(JsonObject v) {
        JsonObject c = v.getAsJsonObject("credentials");
        String loginId = str(c, "userLoginId");
        Account a = findLogin(loginId, str(c, "countryCode"));
        if (a == null) {
            boolean phone = loginId != null && !loginId.contains("@");
            return obj("__typename", "LoginFailure", "cause", phone ? "INCORRECT_PHONE_NUMBER" : "INCORRECT_USER_LOGIN_ID");
        }
        if (!a.password.equals(str(c, "password"))) return obj("__typename", "LoginFailure", "cause", "INCORRECT_PASSWORD");
        a.signedIn = true;
        return obj("__typename", "LoginSuccess", "account", account(a, v));
    }

    private Map<String, Object> ssoLogin(JsonObject v) {
        Account a = ssoTokens.get(str(v, "ssoToken"));
        if (a == null) {
            return obj("__typename", "NGPSSOLoginFailure", "cause", "TOKEN_INVALID",
                    "localizedString", obj("value", "The sign-in token is not valid."));
        }
        a.signedIn = true;
        return obj("__typename", "NGPSSOLoginSuccess", "account", account(a, v));
    }

    private Map<String, Object> renewSso(String token) {
        Account a = token == null ? null : ssoTokens.remove(token);
        if (a == null) return obj("__typename", "SSOTokenNotRenewed", "reason", "TOKEN_INVALID");
        return obj("__typename", "SSOTokenRenewed", "ssoToken", issue(ssoTokens, "sso", a));
    }

    private static <T> String issue(Map<String, T> tokens, String kind, T owner) {
        String token = kind + "-" + UUID.randomUUID();
        tokens.put(token, owner);
        return token;
    }

    private Map<String, Object> logout(Profile p) {
        if (p == null || !p.account.signedIn) return obj("__typename", "NGPLogoutFailure", "reason", "Not signed in");
        Account a = p.account;
        a.signedIn = false;
        ssoTokens.values().removeIf(x -> x == a);
        autoLoginTokens.values().removeIf(x -> x == a);
        accessTokens.values().removeIf(x -> x.account == a);
        return obj("__typename", "NGPLogoutSuccess", "message", "Signed out");
    }

    private Map<String, Object> switchProfile(Profile p, JsonObject v) {
        Profile target = profile(str(v, "profileGuid"));
        Account a = signedIn(p != null ? p : target).account;
        String pin = str(v, "profileAccessPin");
        String reason = target == null || target.account != a ? "UNEXPECTED_INTERNAL_FAILURE"
                : target.pin == null ? null
                : pin == null ? "PROFILE_ACCESS_PIN_NOT_SUPPLIED"
                : !target.pin.equals(pin) ? "PROFILE_ACCESS_PIN_INCORRECT" : null;
        if (reason != null) {
            return obj("__typename", "NGPProfileSwitchFailure", "reason", reason, "localizedString", obj("value", reason));
        }
        return obj("__typename", "NGPProfileSwitchSuccess",
                "accessToken", obj("token", issue(accessTokens, "gat", target)),
                "ngpProfile", obj("id", target.playerId, "loggingId", target.loggingId),
                "ngpAuthenticatedUser", obj("id", target.userId));
    }

    private Map<String, Object> account(Account a, JsonObject v) {
        List<Object> profiles = new ArrayList<>();
        List<String> langs = new ArrayList<>();
        JsonElement l = v.get("supportedLanguages");
        if (l != null && l.isJsonArray()) for (JsonElement e : l.getAsJsonArray()) langs.add(e.getAsString());
        JsonObject rules = seed.getAsJsonObject("handles");
        for (Profile p : a.profiles) {
            String gameLang = langs.isEmpty() || langs.contains(p.language) ? p.language : langs.get(0);
            Object config = p.kids ? obj("__typename", "FeatureUnavailable", "reason", "KIDS_PROFILE")
                    : obj("__typename", "UPIConfiguration", "handleConfiguration", obj("__typename", "UPIHandleConfiguration",
                            "handleMinLength", rules.get("minLength"), "handleMaxLength", rules.get("maxLength"),
                            "handlePattern", rules.get("pattern"), "isHandleRequired", bool(rules, "required")));
            profiles.add(obj("__typename", "Profile", "guid", p.guid, "userId", p.userId, "name", p.name,
                    "isAccountOwner", p == a.profiles.get(0), "isKids", p.kids, "isPinLocked", p.pin != null,
                    "primaryLanguage", p.language,
                    "avatar", obj("url", "https://assets.example/avatars/" + p.guid + "/" + str(v, "avatarDimension") + ".png"),
                    "publicIdentity", p.handle == null ? null : obj("handle", obj("fullHandle", p.handle)),
                    "publicIdentityConfiguration", config,
                    "ngpPlayer", obj("id", p.playerId, "languageSelectedForGame", gameLang,
                            "languageSelectedForNetflixUI", p.language)));
        }
        return obj("__typename", "Account", "ownerGuid", a.profiles.get(0).guid, "profiles", profiles);
    }

    private Map<String, Object> loginConfiguration() {
        JsonObject c = seed.getAsJsonObject("loginConfiguration");
        return obj("flowKey", c.get("flowKey"), "recaptchaConfiguration", c.get("recaptchaConfiguration"),
                "userLoginId", c.get("userLoginId"), "password", c.get("password"), "customerSupport", c.get("customerSupport"));
    }

    private List<Object> countries() {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("countries")) {
            JsonObject c = e.getAsJsonObject();
            out.add(obj("phoneCodePrefix", str(c, "phoneCodePrefix"), "code", str(c, "code"), "name", obj("value", str(c, "name"))));
        }
        return out;
    }

    /** Each synthetic test keeps the cell it gave first. */
    private List<Object> allocate(JsonObject appData) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("syntheticTests")) {
            JsonObject t = e.getAsJsonObject();
            int testId = t.get("testId").getAsInt();
            JsonArray cells = t.getAsJsonArray("cells");
            int cell = allocations.computeIfAbsent(testId,
                    k -> cells.get(Math.floorMod(Objects.hashCode(String.valueOf(appData)), cells.size())).getAsInt());
            out.add(obj("testId", testId, "cell", cell));
        }
        return out;
    }

    // The game-access (membership) check

    private Map<String, Object> checkAccess(Profile p, String gamerAccessToken) {
        if (gamerAccessToken != null) p = accessTokens.get(gamerAccessToken);
        if (p == null || !p.account.signedIn) return denied("PROFILE_RESELECTION_REQUIRED", "Select a profile again.");
        if (!p.account.paid) return denied("NEEDS_SIGNUP", "No active membership: this account cannot play.");
        return obj("__typename", "NGPAccess", "renewedAccessToken", obj("token", issue(accessTokens, "gat", p)),
                "limits", obj("__typename", "NGPLimits", "ngpToken", "play-" + UUID.randomUUID()));
    }

    private static Map<String, Object> denied(String action, String message) {
        return obj("__typename", "NGPAccessDeniedError", "action", action, "localizedString", obj("value", message));
    }

    // Achievements and stats

    private JsonObject definition(String kind, String name) {
        for (JsonElement e : seed.getAsJsonArray(kind)) {
            if (Objects.equals(str(e.getAsJsonObject(), "name"), name)) return e.getAsJsonObject();
        }
        return null;
    }

    private List<Object> achievements(Profile p) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("achievements")) {
            JsonObject d = e.getAsJsonObject();
            String name = str(d, "name");
            if (bool(d, "archived")) continue;
            String[] st = p.achievements.get(name);
            Object status = st == null ? obj("__typename", "NGPAchievement_Locked", "isHidden", bool(d, "hidden"))
                    : obj("__typename", "NGPAchievement_Unlocked", "unlockedAt", st[0], "markedReadAt", st[1]);
            String icon = str(d, "icon");
            out.add(obj("__typename", "NGPAchievement", "name", name, "title", str(d, "title"),
                    "lockedDescription", str(d, "lockedDescription"),
                    "lockedIconUrl", icon == null ? null : "https://assets.example/achievements/" + icon + "-locked.png",
                    "unlockedDescription", str(d, "unlockedDescription"),
                    "unlockedIconUrl", icon == null ? null : "https://assets.example/achievements/" + icon + ".png", "status", status));
        }
        return out;
    }

    /** Unlocking again (same idempotent key or not) answers the first unlock's time. */
    private List<Object> unlock(Profile p, JsonArray input) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : input) {
            String name = str(e.getAsJsonObject(), "achievementName"), key = str(e.getAsJsonObject(), "idempotentKey");
            JsonObject d = definition("achievements", name);
            if (d == null) {
                out.add(obj("__typename", "NGPAchievement_UnknownAchievementError", "message", "Unknown achievement " + name));
            } else if (bool(d, "archived")) {
                out.add(obj("__typename", "NGPAchievement_ArchivedAchievementError", "message", "Archived achievement " + name));
            } else {
                String[] st = p.achievements.computeIfAbsent(name, k -> new String[] {now(), null});
                out.add(obj("__typename", "NGPAchievement_UnlockSuccess", "achievementName", name, "idempotentKey", key,
                        "unlockedAt", st[0]));
            }
        }
        return out;
    }

    private List<Object> markRead(Profile p, JsonArray input) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : input) {
            String name = str(e.getAsJsonObject(), "achievementName"), key = str(e.getAsJsonObject(), "idempotentKey");
            String[] st = p.achievements.get(name);
            if (definition("achievements", name) == null) {
                out.add(obj("__typename", "NGPAchievement_UnknownAchievementError", "message", "Unknown achievement " + name));
            } else if (st == null) {
                out.add(obj("__typename", "NGPAchievement_AchievementLockedError", "message", "Locked achievement " + name));
            } else {
                if (st[1] == null) st[1] = now();
                out.add(obj("__typename", "NGPAchievement_MarkAsReadSuccess", "achievementName", name, "idempotentKey", key,
                        "readAt", st[1]));
            }
        }
        return out;
    }

    private static long aggregate(JsonObject stat, List<Long> values) {
        String how = String.valueOf(str(stat, "aggregation"));
        long r = how.equals("MAX") ? Long.MIN_VALUE : how.equals("MIN") ? Long.MAX_VALUE : 0;
        for (long x : values) r = how.equals("MAX") ? Math.max(r, x) : how.equals("MIN") ? Math.min(r, x) : how.equals("LATEST") ? x : r + x;
        return r;
    }

    /** A value sent again under the same idempotent key is counted once. */
    private List<Object> submitStats(Profile p, JsonArray input) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : input) {
            JsonObject in = e.getAsJsonObject();
            String name = str(in, "statDefinitionName");
            long value = in.get("statValue").getAsLong();
            JsonObject d = definition("stats", name);
            if (d == null || bool(d, "archived")) {
                out.add(obj("__typename", d == null ? "NGPStat_UnknownStatDefinitionError" : "NGPStat_ArchivedStatDefinitionError"));
                continue;
            }
            String key = str(in, "idempotentKey");
            if (key == null || p.statKeys.add(name + "/" + key)) p.stats.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            out.add(obj("__typename", "NGPStat_SubmitStatValueSuccess", "statDefinitionName", name, "statValue", value,
                    "aggregatedStatValue", aggregate(d, p.stats.get(name))));
        }
        return out;
    }

    private Map<String, Object> aggregatedStat(Profile p, String name) {
        JsonObject d = definition("stats", name);
        if (d == null) return obj("__typename", "NGPStat_UnknownStatDefinitionError");
        if (!p.stats.containsKey(name)) return obj("__typename", "NGPStat_StatValueNotFoundError");
        return obj("__typename", "NGPStat_StatValueSuccess", "statDefinitionName", name,
                "aggregatedStatValue", aggregate(d, p.stats.get(name)));
    }

    // Leaderboards: every profile with a value of the board's stat, best first; cursors name a position.

    private Map<String, Object> leaderboard(String op, Profile p, JsonObject v) {
        String name = str(v, "leaderboardName");
        JsonObject board = definition("leaderboards", name);
        if (board == null) return obj("__typename", "NGPLeaderboard_NotFoundError");
        JsonObject stat = definition("stats", str(board, "stat"));
        List<Profile> ranked = new ArrayList<>();
        Map<Profile, Long> score = new HashMap<>();
        for (Account a : accounts) {
            for (Profile q : a.profiles) {
                List<Long> values = q.stats.get(str(stat, "name"));
                if (values != null) { ranked.add(q); score.put(q, aggregate(stat, values)); }
            }
        }
        ranked.sort((x, y) -> Long.compare(score.get(y), score.get(x)));
        Map<String, Object> lb = obj("__typename", "NGPLeaderboard", "name", name);
        int me = ranked.indexOf(p), size = ranked.size();
        switch (op) {
            case "LeaderboardInfo":
                lb.put("totalPlayerEntries", size);
                break;
            case "LeaderboardCurrentPlayerEntry":
                lb.put("currentPlayerEntry", me < 0 ? obj("__typename", "NGPLeaderboard_EntryNotFoundError") : entry(ranked, score, me));
                break;
            case "LeaderboardTopEntries":
                lb.put("topEntries", page(ranked, score, 0, num(v, "maxEntries")));
                break;
            case "LeaderboardPlayerCenteredEntries": {
                int max = num(v, "maxEntries");
                lb.put("playerCentricEntries", me < 0 ? obj("__typename", "NGPLeaderboard_EntryNotFoundError")
                        : page(ranked, score, Math.max(0, Math.min(me - max / 2, size - max)), max));
                break;
            }
            case "LeaderboardMoreEntriesForward": {
                int from = v.has("after") && !v.get("after").isJsonNull() ? position(str(v, "after")) + 1 : 0;
                lb.put("moreEntries", page(ranked, score, from, num(v, "first")));
                break;
            }
            default: {
                int end = v.has("before") && !v.get("before").isJsonNull() ? position(str(v, "before")) : size;
                int last = num(v, "last");
                lb.put("moreEntries", page(ranked, score, Math.max(0, end - last), Math.min(last, end)));
            }
        }
        return lb;
    }

    private static String cursor(int index) {
        return Base64.getEncoder().encodeToString(("position:" + index).getBytes(StandardCharsets.UTF_8));
    }

    private static int position(String cursor) {
        String s = new String(Base64.getDecoder().decode(cursor), StandardCharsets.UTF_8);
        if (!s.startsWith("position:")) throw new Failure("Invalid cursor " + cursor, "BAD_REQUEST");
        return Integer.parseInt(s.substring("position:".length()));
    }

    private Map<String, Object> page(List<Profile> ranked, Map<Profile, Long> score, int from, int count) {
        int to = Math.min(ranked.size(), from + Math.max(0, count));
        from = Math.min(from, to);
        List<Object> edges = new ArrayList<>();
        for (int i = from; i < to; i++) edges.add(obj("node", entry(ranked, score, i)));
        return obj("__typename", "NGPLeaderboard_EntriesConnection",
                "pageInfo", obj("__typename", "PageInfo", "hasNextPage", to < ranked.size(), "hasPreviousPage", from > 0,
                        "startCursor", from < to ? cursor(from) : null, "endCursor", from < to ? cursor(to - 1) : null),
                "edges", edges);
    }

    /** Equal values share a rank; the position counts on. */
    private Map<String, Object> entry(List<Profile> ranked, Map<Profile, Long> score, int i) {
        Profile q = ranked.get(i);
        int rank = i;
        while (rank > 0 && score.get(ranked.get(rank - 1)).equals(score.get(q))) rank--;
        return obj("__typename", "NGPLeaderboard_Entry", "position", i + 1, "rank", rank + 1, "statValue", score.get(q),
                "player", obj("__typename", "NGPPlayer", "id", q.playerId, "publicIdentity", publicIdentity(q)));
    }

    private static Map<String, Object> publicIdentity(Profile q) {
        return q.handle == null ? null : obj("__typename", "PublicIdentity", "handle", obj("fullHandle", q.handle));
    }

    private List<Object> publicUsers(JsonArray ids) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : ids) {
            String id = e.getAsString();
            Profile q = null;
            for (Account a : accounts) for (Profile x : a.profiles) if (x.playerId.equals(id)) q = x;
            if (q != null) {
                out.add(obj("__typename", "NGPPublicUser", "id", id, "publicIdentity", publicIdentity(q)));
            } else {
                boolean blank = id.trim().isEmpty();
                out.add(obj("__typename", blank ? "NGPPublicUserLookupError" : "NGPPublicUserNotFoundError", "userId", id,
                        "localizedDescription", obj("value", blank ? "No user id given" : "No player " + id)));
            }
        }
        return out;
    }

    // Cloud save: a save or delete that names another snapshot than the slot's current one is a conflict.

    private List<Object> slotIds(Profile p) {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Snapshot> e : p.slots.entrySet()) {
            out.add(obj("slotClientId", e.getKey(), "currentSnapshot", obj("id", e.getValue().id)));
        }
        return out;
    }

    private static Map<String, Object> snapshot(Snapshot s) {
        return s == null ? null : obj("__typename", "NGPProgress_Snapshot", "id", s.id, "createTimestamp", s.created,
                "directDownload", obj("base64Data", s.base64Data));
    }

    private static Map<String, Object> invalid(String description) {
        return obj("__typename", "NGPProgress_ValidationError", "description", description);
    }

    private Map<String, Object> readSlot(Profile p, String slot) {
        if (slot == null || slot.trim().isEmpty()) return invalid("slotClientId is empty");
        Snapshot s = p.slots.get(slot);
        if (s == null) return obj("__typename", "NGPProgress_SlotNotFoundError");
        return obj("__typename", "NGPProgress_Slot", "slotClientId", slot, "currentSnapshot", snapshot(s));
    }

    private Map<String, Object> saveSlot(Profile p, JsonObject v) {
        String slot = str(v, "slotName"), data = str(v, "base64Data");
        if (slot == null || slot.trim().isEmpty()) return invalid("slotClientId is empty");
        try {
            Base64.getDecoder().decode(String.valueOf(data));
        } catch (IllegalArgumentException e) {
            return invalid("base64Data is not base64");
        }
        Snapshot current = p.slots.get(slot);
        if (!Objects.equals(current == null ? null : current.id, str(v, "snapShotId"))) {
            return obj("__typename", "NGPProgress_SlotConflictError", "currentSnapshot", snapshot(current));
        }
        Snapshot s = new Snapshot("snapshot-" + UUID.randomUUID(), now(), data);
        p.slots.put(slot, s);
        return obj("__typename", "NGPProgress_SaveSlotSuccess",
                "slot", obj("slotClientId", slot, "currentSnapshot", snapshot(s)));
    }

    private Map<String, Object> deleteSlot(Profile p, JsonObject v) {
        String slot = str(v, "slotName"), given = str(v, "snapShotId");
        if (slot == null || slot.trim().isEmpty()) return invalid("slotClientId is empty");
        Snapshot current = p.slots.get(slot);
        if (current == null) return obj("__typename", "NGPProgress_SlotNotFoundError");
        if (given != null && !given.equals(current.id)) {
            return obj("__typename", "NGPProgress_SlotConflictError", "currentSnapshot", snapshot(current));
        }
        p.slots.remove(slot);
        return obj("__typename", "NGPProgress_DeleteSlotSuccess", "slotClientId", slot, "lastSnapshotId", current.id);
    }

    // Handles

    /** Null if the handle can be had, else the error type and why. */
    private String[] handleProblem(Profile p, String handle) {
        JsonObject rules = seed.getAsJsonObject("handles");
        if (handle == null || handle.length() < rules.get("minLength").getAsInt()
                || handle.length() > rules.get("maxLength").getAsInt() || !handle.matches(str(rules, "pattern"))) {
            return new String[] {"UPIHandleValidationError", "HANDLE_INVALID", "That handle is not allowed."};
        }
        for (JsonElement w : rules.getAsJsonArray("blockedWords")) {
            if (handle.toLowerCase().contains(w.getAsString())) {
                return new String[] {"UPIHandleModerationError", "HANDLE_MODERATED", "Please choose another handle."};
            }
        }
        for (Account a : accounts) {
            for (Profile q : a.profiles) {
                if (q != p && handle.equalsIgnoreCase(q.handle)) {
                    return new String[] {"UPIHandleUnavailableError", "HANDLE_UNAVAILABLE", "That handle is taken."};
                }
            }
        }
        return null;
    }

    private static Map<String, Object> text(String value) {
        return obj("__typename", "LocalizedString", "value", value);
    }

    private static Map<String, Object> alert(String[] problem) {
        return obj("__typename", "AlertDialog", "title", text("Handle"), "message", text(problem[2]), "errorCode", problem[1],
                "dismissAction", obj("label", text("OK")), "secondaryAction", null);
    }

    /** The availability check knows two answers: any problem is "unavailable" with its alert. */
    private Map<String, Object> handleAvailability(Profile p, String handle) {
        String[] problem = handleProblem(p, handle);
        if (problem == null) {
            return obj("__typename", "UPIHandleAvailable", "localizedDescription", text(handle + " is available"));
        }
        return obj("__typename", "UPIHandleUnavailableError", "alert", alert(problem));
    }

    private Map<String, Object> setHandle(Profile p, String handle) {
        String[] problem = handleProblem(p, handle);
        if (problem != null) return obj("__typename", problem[0], "alert", alert(problem));
        p.handle = handle;
        return obj("__typename", "UPISetHandleSuccess", "handle", obj("__typename", "UPIHandle", "fullHandle", handle));
    }

    private static Map<String, Object> pushInfos(boolean success) {
        List<Object> infos = new ArrayList<>();
        infos.add(obj("success", success));
        return obj("infos", infos);
    }

    // JSON helpers

    private static String now() {
        return Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }

    private static Map<String, Object> errors(String message, String errorType) {
        List<Object> list = new ArrayList<>();
        list.add(obj("message", message, "extensions", obj("errorType", errorType)));
        return obj("errors", list);
    }
}
