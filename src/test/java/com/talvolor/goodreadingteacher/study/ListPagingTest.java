/*
 * Drives the recent-voice list on ReadPlayActivity against canned SchoolBook/ListRecentVoice
 * answers from the Backend rule. It checks three rules: a page of 20 rows asks for the next page
 * index once its trailing row is reached; a shorter page, or an answer with no Voices list, ends
 * the list without another request; a failed answer leaves a retry row that asks for the same page
 * again. The canned answer is swapped between steps, so the order of answer, scroll and settle
 * matters.
 */
package com.talvolor.goodreadingteacher.study;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvolor.goodreadingteacher.Backend;
import com.talvolor.goodreadingteacher.R;
import com.talvolor.goodreadingteacher.Screens;
import com.talvolor.goodreadingteacher.activity.studyhome.ReadPlayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.talvolor.goodreadingteacher.Backend.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The paging rules the study lists rest on: a full page asks for the next, a short one ends, a failure offers a retry. */
@RunWith(RobolectricTestRunner.class)
public class ListPagingTest {
    @Rule
    public final Backend backend = new Backend();

    /** Makes SchoolBook/ListRecentVoice answer a full page: 20 voices from the sample's; returns the sample. */
    private static String answerTwentyVoices() throws Exception {
        // The unmodified sample is kept and returned because the first test later answers with it
        // as a short page.
        String sample = Backend.data("SchoolBook/ListRecentVoice");
        JsonObject full = new JsonParser().parse(sample).getAsJsonObject();
        JsonArray voices = full.getAsJsonObject("Data").getAsJsonArray("Voices");
        JsonArray twenty = new JsonArray();
        // Cycles through the sample's voices with i % size, so a sample of 3 gives voices
        // 0,1,2,0,1,2,… up to 20 entries. An empty Voices array would make the modulo throw an
        // ArithmeticException.
        for (int i = 0; i < 20; i++) {
            twenty.add(voices.get(i % voices.size()));
        }
        // Only the Voices array inside Data is replaced; every other field of the sample is
        // serialised back as it was.
        full.getAsJsonObject("Data").add("Voices", twenty);
        Backend.answer("SchoolBook/ListRecentVoice", full.toString());
        return sample;
    }

    @Test
    public void fullPagesLoadMoreShortOnesEndAndFailuresOfferARetry() throws Exception {
        Backend.logIn();
        // From here on, every list request gets 20 voices until the answer is changed.
        String sample = answerTwentyVoices();

        ReadPlayActivity screen = Screens.start(ReadPlayActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.rvVoice);
        // header, 20 readings, the load-more row
        assertEquals(22, list.getAdapter().getItemCount());
        // Reaching row 21, the load-more row after the header and 20 readings, triggers the
        // request for page 2; settle lets its answer arrive before the count is read.
        Screens.row(list, 21);
        Screens.settle();
        assertTrue(last("SchoolBook/ListRecentVoice").contains("\"PageIndex\":2"));
        // 42 = header + 40 readings + load-more row, so page 2 is appended to page 1 and does not
        // replace it.
        assertEquals(42, list.getAdapter().getItemCount());

        // Page 3 gets the plain sample, fewer than 20 voices, so it counts as a short page.
        Backend.answer("SchoolBook/ListRecentVoice", sample);
        Screens.row(list, 41);
        Screens.settle();
        assertTrue(last("SchoolBook/ListRecentVoice").contains("\"PageIndex\":3"));
        // 45 = header + 40 + the sample's 3 readings + one trailing row, which now shows the end
        // text instead of loading more.
        assertEquals(45, list.getAdapter().getItemCount());
        // The post count taken before the end row is shown and compared after it proves that the
        // end row sends nothing.
        int sent = Backend.posts().size();
        assertTrue(Screens.texts(Screens.row(list, 44)).contains("没有更多数据了"));
        assertEquals(sent, Backend.posts().size());

        // Code 500 with null Data; its Message is what the screen is expected to show unchanged.
        Backend.answer("SchoolBook/ListRecentVoice", "{\"Code\":500,\"Message\":\"服务器忙，请稍后再试\",\"Data\":null}");
        // Tapping the recommend choice in the header row reloads the list, and that reload is what
        // meets the failure.
        Screens.tap(Screens.row(list, 0), R.id.rbRecommend);
        assertEquals("服务器忙，请稍后再试", ShadowToast.getTextOfLatestToast());
        // The count is read afresh, because the failure may change how many rows remain; only the
        // last row is checked for the retry text.
        assertTrue(Screens.texts(Screens.row(list, list.getAdapter().getItemCount() - 1)).contains("加载失败，请点我重试"));
    }

    /** A failed page 2 is asked for again on retry; a page 2 answered with no list ends the list. */
    @Test
    public void aFailedPageIsAskedForAgainAndOneWithNoListEndsTheList() throws Exception {
        Backend.logIn();
        answerTwentyVoices();
        ReadPlayActivity screen = Screens.start(ReadPlayActivity.class, null);
        RecyclerView list = screen.findViewById(R.id.rvVoice);
        // Page 1 has already loaded 20 voices, so only the page 2 request meets this failure.
        Backend.answer("SchoolBook/ListRecentVoice", "{\"Code\":500,\"Message\":\"服务器忙，请稍后再试\",\"Data\":null}");
        Screens.row(list, 21);
        Screens.settle();
        assertTrue(last("SchoolBook/ListRecentVoice").contains("\"PageIndex\":2"));
        // The same position 21 now holds the retry text instead of a load-more row.
        assertTrue(Screens.texts(Screens.row(list, 21)).contains("加载失败，请点我重试"));

        // Code 0 with an empty Data object: a success that carries no Voices array at all.
        Backend.answer("SchoolBook/ListRecentVoice", "{\"Code\":0,\"Message\":\"\",\"Data\":{}}");
        Screens.tap(Screens.row(list, 21));
        // Three requests: page 1, the failed page 2, and the retried page 2, which keeps its index
        // rather than moving on to 3.
        assertEquals(3, Backend.sent("SchoolBook/ListRecentVoice").size());
        assertTrue(last("SchoolBook/ListRecentVoice"), last("SchoolBook/ListRecentVoice").contains("\"PageIndex\":2"));
        // Still 22 rows: nothing is added, and the trailing row stays a single row.
        assertEquals(22, list.getAdapter().getItemCount());
        // the answer is taken without a failure (e.g. a NullPointerException, shown as a toast)
        assertTrue(ShadowToast.getTextOfLatestToast(), Screens.texts(Screens.row(list, 21)).contains("没有更多数据了"));
    }
}
