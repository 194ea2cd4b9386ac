package com.netflix.nfgsdk.internal.graphql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo3.api.Operation;
import com.apollographql.apollo3.api.Operations;
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter;
import com.netflix.nfgsdk.internal.graphql.data.AchievementsQuery;
import com.netflix.nfgsdk.internal.graphql.data.GetAggregatedStatValueQuery;
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardMoreEntriesForwardQuery;
import com.netflix.nfgsdk.internal.graphql.data.NgpCheckAccessMutation;
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressDeleteSlotMutation;
import com.netflix.nfgsdk.internal.graphql.data.NgpProgressReadSlotQuery;
import com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery;
import com.netflix.nfgsdk.internal.graphql.data.fragment.AggregatedStatOutcome;
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntry;
import com.netflix.nfgsdk.internal.graphql.data.fragment.ProfileFields;
import com.netflix.nfgsdk.internal.graphql.data.fragment.Request;
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileAvatarDimension;
import com.netflix.nfgsdk.internal.graphql.data.types.AccessDeniedErrorAction;
import java.util.Collections;
import java.util.List;
import okio.Buffer;
import org.junit.Test;

/** A server reply parsed through each operation family's own response adapters; one operation's variables written. */
public class OperationAdaptersTest {
  private static <D extends Operation.Data> D parse(Operation<D> operation, String json) {
    return Operations.parseJsonResponse(operation, json.replace('\'', '"')).dataAssertNoErrors();
  }

  @Test
  public void profiles() {
    RefreshAccountQuery.Data data = parse(new RefreshAccountQuery(ProfileAvatarDimension.AVATAR_SIZE_64, Collections.singletonList("en")),
        "{'data':{'account':{'__typename':'Account','ownerGuid':'owner','profiles':[{'__typename':'Profile',"
            + "'guid':'p1','userId':'u1','name':'Kid','isAccountOwner':false,'isKids':true,'isPinLocked':false,'primaryLanguage':'en',"
            + "'avatar':{'url':'http://a.example/1.png'},'publicIdentity':{'handle':{'fullHandle':'kid#1'}},"
            + "'publicIdentityConfiguration':{'__typename':'UPIConfiguration','handleConfiguration':{'__typename':'UPIHandleConfiguration',"
            + "'handleMinLength':3,'handleMaxLength':16,'handlePattern':'[a-z]+','isHandleRequired':true}},"
            + "'ngpPlayer':{'id':'pl1','languageSelectedForGame':'en','languageSelectedForNetflixUI':'en'}}]}}}");
    assertEquals("owner", data.getAccount().getAccountFields().getOwnerGuid());
    ProfileFields profile = data.getAccount().getAccountFields().getProfiles().get(0).getProfileFields();
    assertEquals("kid#1", profile.getPublicIdentity().getHandle().getFullHandle());
    assertEquals(Integer.valueOf(16), profile.getPublicIdentityConfiguration().getOnUPIConfiguration().getHandleConfiguration()
        .getOnUPIHandleConfiguration().getHandleMaxLength());
    assertNull(profile.getPublicIdentityConfiguration().getOnFeatureUnavailable());
  }

  @Test
  public void accessCheck() {
    NgpCheckAccessMutation.NgpCheckAccess granted = parse(new NgpCheckAccessMutation("t", null),
        "{'data':{'ngpCheckAccess':{'__typename':'NGPAccess','renewedAccessToken':{'token':'new'},"
            + "'limits':{'__typename':'NGPLimits','ngpToken':'play'}}}}").getNgpCheckAccess();
    assertEquals("new", granted.getOnNGPAccess().getRenewedAccessToken().getToken());
    assertEquals("play", granted.getOnNGPAccess().getLimits().getOnNGPLimits().getNgpToken());
    NgpCheckAccessMutation.NgpCheckAccess denied = parse(new NgpCheckAccessMutation("t", null),
        "{'data':{'ngpCheckAccess':{'__typename':'NGPAccessDeniedError','action':'APP_UPDATE_REQUIRED','localizedString':{'value':'No'}}}}")
        .getNgpCheckAccess();
    assertNull(denied.getOnNGPAccess());
    assertEquals(AccessDeniedErrorAction.APP_UPDATE_REQUIRED, denied.getOnNGPAccessDeniedError().getAction());
    assertEquals("No", denied.getOnNGPAccessDeniedError().getLocalizedString().getValue());
  }

  @Test
  public void achievements() {
    List<AchievementsQuery.NgpAchievement> list = parse(new AchievementsQuery(),
        "{'data':{'ngpAchievements':["
            + "{'__typename':'NGPAchievement','name':'a1','title':'First','lockedDescription':'l','lockedIconUrl':null,'unlockedDescription':'u',"
            + "'unlockedIconUrl':'http://i.example/a1','status':{'__typename':'NGPAchievement_Unlocked','unlockedAt':'2024-01-01T00:00:00Z','markedReadAt':null}},"
            + "{'__typename':'NGPAchievement','name':'a2','title':'Second','lockedDescription':'l','lockedIconUrl':null,'unlockedDescription':'u',"
            + "'unlockedIconUrl':null,'status':{'__typename':'NGPAchievement_Locked','isHidden':true}}]}}").getNgpAchievements();
    assertEquals("a1", list.get(0).getAchievement().getName());
    assertEquals("2024-01-01T00:00:00Z",
        list.get(0).getAchievement().getStatus().getAchievementStatus().getOnNGPAchievement_Unlocked().getUnlockedAt());
    assertTrue(list.get(1).getAchievement().getStatus().getAchievementStatus().getOnNGPAchievement_Locked().isHidden());
  }

  @Test
  public void stats() {
    AggregatedStatOutcome outcome = parse(new GetAggregatedStatValueQuery("score"),
        "{'data':{'ngpStat_aggregatedStatValue':{'__typename':'NGPStat_StatValueSuccess','statDefinitionName':'score','aggregatedStatValue':42}}}")
        .getNgpStat_aggregatedStatValue().getAggregatedStatOutcome();
    assertEquals("score", outcome.getOnNGPStat_StatValueSuccess().getStatDefinitionName());
    assertEquals(42, outcome.getOnNGPStat_StatValueSuccess().getAggregatedStatValue());
    assertNull(outcome.getOnNGPStat_StatValueNotFoundError());
  }

  @Test
  public void leaderboardPage() {
    Request.LeaderboardEntries page = parse(new LeaderboardMoreEntriesForwardQuery("lb", 1, "c0"),
        "{'data':{'ngpLeaderboard':{'__typename':'NGPLeaderboard','name':'lb','moreEntries':{'__typename':'NGPLeaderboard_EntriesConnection',"
            + "'pageInfo':{'__typename':'PageInfo','hasNextPage':true,'hasPreviousPage':false,'startCursor':'c1','endCursor':'c1'},"
            + "'edges':[{'node':{'__typename':'NGPLeaderboard_Entry','position':1,'rank':1,'statValue':900,"
            + "'player':{'__typename':'NGPPlayer','id':'pl1','publicIdentity':{'__typename':'PublicIdentity','handle':{'fullHandle':'top#1'}}}}}]}}}}")
        .getNgpLeaderboard().getOnNGPLeaderboard().getMoreEntries().getLeaderboardEntries();
    assertEquals("c1", page.getPageInfo().getPageInfo().getEndCursor());
    assertTrue(page.getPageInfo().getPageInfo().getHasNextPage());
    LeaderboardEntry entry = page.getEdges().get(0).getNode().getLeaderboardEntry();
    assertEquals(900, entry.getStatValue());
    assertEquals("top#1", entry.getPlayer().getPublicUser().getPublicIdentity().getHandle().getFullHandle());
  }

  @Test
  public void cloudSlot() {
    NgpProgressReadSlotQuery.NgpProgress_slot slot = parse(new NgpProgressReadSlotQuery("save1"),
        "{'data':{'ngpProgress_slot':{'__typename':'NGPProgress_Slot','slotClientId':'save1','currentSnapshot':{"
            + "'__typename':'NGPProgress_Snapshot','id':'s9','createTimestamp':'2024-02-02T00:00:00Z','directDownload':{'base64Data':'AAE='}}}}}")
        .getNgpProgress_slot();
    assertEquals("save1", slot.getOnNGPProgress_Slot().getSlotClientId());
    assertEquals("AAE=", slot.getOnNGPProgress_Slot().getCurrentSnapshot().getSnapshot().getDirectDownload().getBase64Data());
    assertNull(slot.getOnNGPProgress_ValidationError());
  }

  @Test
  public void writesVariables() {
    Buffer buffer = new Buffer();
    Operations.composeJsonRequest(new NgpProgressDeleteSlotMutation("save1", null), new BufferedSinkJsonWriter(buffer));
    String body = buffer.readUtf8();
    assertTrue(body, body.contains("\"operationName\":\"NgpProgressDeleteSlot\""));
    assertTrue(body, body.contains("\"variables\":{\"slotName\":\"save1\",\"snapShotId\":null}"));
  }
}
