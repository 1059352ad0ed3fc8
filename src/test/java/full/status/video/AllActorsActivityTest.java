/*
 * Robolectric tests for the grid screen, which lists either a category's videos or the cast list.
 * Each test runs against the test API set up in setUp. A helper opens the screen with the from,
 * catID and title extras, then waits for rows or the no-data message. The tests then check item
 * counts, view types and span size, clicks into the details screen or a nested list, and the alert
 * shown when the API fails.
 */
package full.status.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import full.status.video.activity.AllActorsActivity;
import full.status.video.activity.VideoDetailsActivity;
import full.status.video.adapter.AllActorsListAdapter;
import full.status.video.adapter.AllStatusListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AllActorsActivityTest {

    @Before
    public void setUp() throws Exception {
        TestApp.useApi();
    }

    /**
     * Waits until the asynchronous load ends either way, so both the full-result and empty-result
     * tests can use it.
     */
    private static AllActorsActivity open(String from, String catId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllActorsActivity.class)
                .putExtra("from", from).putExtra("catID", catId).putExtra("title", "Love");
        final AllActorsActivity activity = TestApp.start(AllActorsActivity.class, intent);
        final RecyclerView rcList = activity.findViewById(R.id.rcList);
        TestApp.waitUntil(() -> rcList.getChildCount() > 0 || activity.findViewById(R.id.txtNoDataMsg).getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void categoryGridListsItsVideosWithAnAdCellEverySeventh() throws Exception {
        AllActorsActivity activity = open("Cat", "1");
        assertEquals("Love", ((TextView) activity.findViewById(R.id.action_bar_title)).getText().toString());
        final RecyclerView rcList = activity.findViewById(R.id.rcList);
        // Position 6, the seventh cell, is the ad cell. It has type 16 against 15 for videos, and
        // it spans two grid columns.
        assertEquals(9, rcList.getAdapter().getItemCount());
        assertEquals(15, rcList.getAdapter().getItemViewType(5));
        assertEquals(16, rcList.getAdapter().getItemViewType(6));
        assertEquals(2, ((GridLayoutManager) rcList.getLayoutManager()).getSpanSizeLookup().getSpanSize(6));

        // the ad cell gets no fill and hides
        RecyclerView.Adapter adapter = rcList.getAdapter();
        // Creates and binds the ad cell directly on the adapter, so the check does not depend on
        // which cells the layout has attached.
        final RecyclerView.ViewHolder adCell = adapter.onCreateViewHolder(rcList, 16);
        adapter.onBindViewHolder(adCell, 6);
        TestApp.waitUntil(() -> adCell.itemView.findViewById(R.id.native_ad_container).getVisibility() == View.GONE);

        // Position 1 holds the video with id 2. Its title travels under the "titl" extra.
        rcList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("2", details.getStringExtra("videoId"));
        assertEquals("First Love", details.getStringExtra("titl"));
        TestApp.reusedRowShowsAgain(activity, new AllStatusListAdapter(activity, TestApp.rowsWithAMissingImage(), "Cat"));
    }

    @Test
    public void categoryWithoutVideosShowsTheMessage() throws Exception {
        // Category 103 opened via "More" has no videos, so the list is hidden and the message
        // shows.
        AllActorsActivity activity = open("More", "103");
        assertEquals("No status found", ((TextView) activity.findViewById(R.id.txtNoDataMsg)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.rcList).getVisibility());
    }

    @Test
    public void actorsShowTheirCountsAndOnlyThoseWithStatusesOpen() throws Exception {
        // The cast list shows its own header title, not the "Love" title passed in the extras.
        AllActorsActivity activity = open("Actress", "0");
        assertEquals("All Cast List", ((TextView) activity.findViewById(R.id.action_bar_title)).getText().toString());
        RecyclerView rcList = activity.findViewById(R.id.rcList);
        assertEquals(3, rcList.getAdapter().getItemCount());
        View aarohi = rcList.findViewHolderForAdapterPosition(0).itemView;
        View sanya = rcList.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("3 Status", ((TextView) aarohi.findViewById(R.id.txtDtatusCount)).getText().toString());
        assertEquals("0 Status", ((TextView) sanya.findViewById(R.id.txtDtatusCount)).getText().toString());

        // Clicking an actor with 0 statuses starts nothing. Clicking the one with 3 opens another
        // instance of this screen that lists 3 videos.
        sanya.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        aarohi.performClick();
        AllActorsActivity videos = TestApp.next(activity, AllActorsActivity.class);
        RecyclerView rcVideos = videos.findViewById(R.id.rcList);
        TestApp.waitUntil(() -> rcVideos.getAdapter() != null);
        assertEquals(3, rcVideos.getAdapter().getItemCount());
        TestApp.reusedRowShowsAgain(activity, new AllActorsListAdapter(activity, TestApp.rowsWithAMissingImage(), "Cat"));
    }

    @Test
    public void httpErrorShowsTheServiceError() throws Exception {
        // With the failing API, the alert shows "0", the same text the other screens' failure
        // tests expect.
        TestApp.useFailingApi();
        open("Actress", "0");
        assertEquals("0", TestApp.alertMessage());
    }
}
