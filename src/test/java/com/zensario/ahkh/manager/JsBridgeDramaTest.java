/*
 * Tests the drama messages of the page bridge. Each JSON message goes in through PageBridge.answer
 * or tell, and the reply fields hold JSON text that must be parsed a second time. Most list checks
 * go through the dramas helper, which turns a reply into its ids in order, with a trailing "+"
 * when more pages remain. The category check only works after the SDK config is stored and
 * initSdks has been answered.
 */
package com.zensario.ahkh.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zensario.ahkh.PageBridge;
import com.zensario.ahkh.ui.fragment.SpecificDramaPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The page's drama messages, answered from the drama service's catalogue, through the launcher's bridge. */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeDramaTest {

    /**
     * JUnit builds a new instance for each test method, so each of the two tests gets its own
     * bridge and the tests share no replies.
     */
    private final PageBridge page = new PageBridge();

    /** The ids of the dramas answered (or the error's message). */
    private String dramas(String message) {
        JsonObject answer = page.answer(message);
        // Errors come back under djxError as JSON text. The helper returns its msg field with an
        // "error " prefix, so callers can test for an error with startsWith.
        if (answer.has("djxError")) {
            return "error " + JsonParser.parseString(answer.get("djxError").getAsString()).getAsJsonObject().get("msg").getAsString();
        }
        StringBuilder ids = new StringBuilder();
        // djxDramas is a JSON array inside a string, and the ids are joined with spaces. For
        // example, [{"id":1005},{"id":1002}] builds "1005 1002 ".
        for (JsonElement drama : JsonParser.parseString(answer.get("djxDramas").getAsString()).getAsJsonArray()) {
            ids.append(drama.getAsJsonObject().get("id").getAsLong()).append(' ');
        }
        // hasMore sits in djxOthers. Trimming drops the trailing space, so the example above with
        // hasMore true gives "1005 1002 +", and an empty list with no more pages gives "".
        boolean more = JsonParser.parseString(answer.get("djxOthers").getAsString()).getAsJsonObject().get("hasMore").getAsBoolean();
        return ids.toString().trim() + (more ? " +" : "");
    }

    @Test
    public void dramaListsPageSortFilterAndSearchTheCatalogue() {
        // Page 1 with size 2, by recommendation, gives two ids with more pages to come.
        assertEquals("1005 1002 +", dramas("{\"action\":\"csjRequestAllDramaByRecommend\",\"csjPage\":1,\"csjCount\":2}"));
        // Together these two checks fix a list of five: ordering by true starts at the highest id,
        // and page 3 of size 2 ordered by false holds only the fifth item, 1005, with no "+"
        // because nothing follows it.
        assertEquals("1005 1004 +", dramas("{\"action\":\"csjRequestAllDrama\",\"csjPage\":1,\"csjCount\":2,\"csjOrder\":true}"));
        assertEquals("1005", dramas("{\"action\":\"csjRequestAllDrama\",\"csjPage\":3,\"csjCount\":2,\"csjOrder\":false}"));
        // Pages count from 1, so page 0 is refused with an error.
        assertTrue(dramas("{\"action\":\"csjRequestAllDrama\",\"csjPage\":0,\"csjCount\":2}").startsWith("error "));
        // Ids come back in the order they were asked for, and the unknown 9999 is dropped without
        // an error.
        assertEquals("1003 1001", dramas("{\"action\":\"csjRequestDrama\",\"csjDramaIds\":\"[1003,9999,1001]\"}"));
        assertEquals("1001 1003", dramas("{\"action\":\"csjRequestDramaByCategory\",\"csjCategory\":\"romance\",\"csjPage\":1,\"csjCount\":5}"));
        // A fuzzy "spring" finds two dramas, an exact "spring rain" finds one, and an exact
        // "spring" finds none, which the helper reports as the empty string.
        assertEquals("1001 1003", dramas("{\"action\":\"csjSearchDrama\",\"csjQuery\":\"spring\",\"csjIsFuzzy\":true,\"csjPage\":1,\"csjCount\":5}"));
        assertEquals("1003", dramas("{\"action\":\"csjSearchDrama\",\"csjQuery\":\"spring rain\",\"csjIsFuzzy\":false,\"csjPage\":1,\"csjCount\":5}"));
        assertEquals("", dramas("{\"action\":\"csjSearchDrama\",\"csjQuery\":\"spring\",\"csjIsFuzzy\":false,\"csjPage\":1,\"csjCount\":5}"));

        // The category list is asked for only after sdk_config is stored and initSdks has run. The
        // test waits up to 5000 ms for two replies that carry initAdState.
        page.tell("{\"action\":\"setStringValue\",\"key\":\"sdk_config\",\"valueString\":\"{\\\"csjAppid\\\":\\\"csj-1\\\"}\"}");
        page.answer("{\"action\":\"initSdks\"}");
        page.await(list -> list.stream().filter(reply -> reply.contains("initAdState")).count() == 2, 5000);
        JsonArray categories = JsonParser.parseString(page.answer("{\"action\":\"csjRequestDramaCategoryList\"}")
                .get("djxDramasCategoryNameList").getAsString()).getAsJsonArray();
        // The names come in this fixed order and are compared as serialized JSON.
        assertEquals("[\"romance\",\"legal\",\"comedy\",\"thriller\"]", categories.toString());
    }

    @Test
    public void playerHistoryFavouritesLikesLocksAndParams() {
        // A home log event is sent first, and clearing the history still answers with an empty
        // list.
        page.tell("{\"action\":\"csjUploadDramaHomeLog\",\"csjDramaEvent\":2}");
        assertEquals("", dramas("{\"action\":\"csjClearDramaHistory\"}"));
        // Joining play starts the player screen. Running it through setup is what lets the later
        // history lookup find 1004.
        page.tell("{\"action\":\"joinCsjDramaPlay\",\"csjDramaJson\":\"{\\\"id\\\":1004,\\\"index\\\":3}\"}");
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SpecificDramaPlayActivity.class.getName(), play.getComponent().getClassName());
        Robolectric.buildActivity(SpecificDramaPlayActivity.class, play).setup();
        // Id 77 also starts the player, but it is not in the catalogue, so the history holds only
        // 1004.
        page.tell("{\"action\":\"joinCsjDramaPlay\",\"csjDramaJson\":\"{\\\"id\\\":77}\"}");
        Robolectric.buildActivity(SpecificDramaPlayActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        assertEquals("1004", dramas("{\"action\":\"csjGetDramaHistory\",\"csjPage\":1,\"csjCount\":5}"));
        // Clearing the history answers with an empty list and leaves the history empty.
        assertEquals("", dramas("{\"action\":\"csjClearDramaHistory\"}"));
        assertEquals("", dramas("{\"action\":\"csjGetDramaHistory\",\"csjPage\":1,\"csjCount\":5}"));

        // Favouriting answers djxObject "true" and puts the drama on the favourites list.
        // Unfavouriting removes it again.
        assertEquals("true", page.answer("{\"action\":\"csjFlavorDrama\",\"csjId\":1002,\"csjState\":true}").get("djxObject").getAsString());
        assertEquals("1002", dramas("{\"action\":\"csjGetFlavorDramaList\",\"csjPage\":1,\"csjCount\":5}"));
        page.answer("{\"action\":\"csjFlavorDrama\",\"csjId\":1002,\"csjState\":false}");
        assertEquals("", dramas("{\"action\":\"csjGetFlavorDramaList\",\"csjPage\":1,\"csjCount\":5}"));
        // An id outside the catalogue can't be favourited.
        assertTrue(page.answer("{\"action\":\"csjFlavorDrama\",\"csjId\":77,\"csjState\":true}").has("djxError"));

        // Drama 1005 has 12 episodes, so index 12 can be liked and index 13 is an error; here
        // indexes count from 1.
        assertEquals("true", page.answer("{\"action\":\"csjLikeEpisode\",\"csjId\":1005,\"csjIndex\":12,\"csjState\":true}").get("djxObject").getAsString());
        assertTrue(page.answer("{\"action\":\"csjLikeEpisode\",\"csjId\":1005,\"csjIndex\":13,\"csjState\":true}").has("djxError"));

        // The status array has one entry per episode and counts from 0. With two free episodes,
        // entries 0 and 1 are open and entry 2 is the first locked one.
        JsonArray episodes = JsonParser.parseString(page.answer("{\"action\":\"csjGetEpisodesStatus\",\"csjId\":1005,\"csjGetFreeSet\":2}")
                .get("djxEpisodeStatusList").getAsString()).getAsJsonArray();
        assertEquals(12, episodes.size());
        assertFalse(episodes.get(1).getAsJsonObject().get("isLocked").getAsBoolean());
        assertTrue(episodes.get(2).getAsJsonObject().get("isLocked").getAsBoolean());

        // Valid lock parameters are echoed back as JSON text in djxLock.
        JsonObject lock = page.answer("{\"action\":\"csjVerifyDramaParams\",\"csjTotal\":10,\"csjFreeSet\":3,\"csjLockSet\":2}");
        assertEquals("{\"total\":10,\"freeSet\":3,\"lockSet\":2}", lock.get("djxLock").getAsString());
        // A total of 2 is less than the 3 free episodes, so the parameters are refused.
        assertTrue(page.answer("{\"action\":\"csjVerifyDramaParams\",\"csjTotal\":2,\"csjFreeSet\":3,\"csjLockSet\":2}").has("djxError"));
    }
}
