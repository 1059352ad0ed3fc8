/*
 * Robolectric tests for the saved-videos screen. A helper stores videos through DatabaseHelper,
 * using a plain activity as the context. The tests then open the screen and check the empty
 * message, the listing, opening a video's details, and deleting rows one at a time until the empty
 * state returns.
 */
package full.status.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import full.status.video.activity.MyFavoriteActivity;
import full.status.video.adapter.MyFavoriteListAdapter;
import full.status.video.database.DatabaseHelper;
import full.status.video.model.CategoryModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFavoriteActivityTest {

    /**
     * Each call starts its own plain activity for a context. It stores the video with an empty
     * thumbnail and passes a new LinearLayout as the insert's layout argument.
     */
    private static void save(String videoId, String name) {
        Activity activity = Robolectric.setupActivity(Activity.class);
        CategoryModel video = new CategoryModel();
        video.setVideo_Id(videoId);
        video.setVideo_Name(name);
        video.setThumb_Image("");
        new DatabaseHelper(activity).insertVideo(activity, video, new LinearLayout(activity));
    }

    private static void assertNoRecord(MyFavoriteActivity activity) {
        assertEquals(View.GONE, activity.findViewById(R.id.rcList).getVisibility());
        TextView txtNoDataMsg = activity.findViewById(R.id.txtNoDataMsg);
        assertEquals(View.VISIBLE, txtNoDataMsg.getVisibility());
        assertEquals("No Record Found", txtNoDataMsg.getText().toString());
    }

    @Test
    public void withoutFavouritesShowsNoRecordFound() throws Exception {
        MyFavoriteActivity activity = Robolectric.setupActivity(MyFavoriteActivity.class);
        // Waits for the progress bar to hide, which marks the database load as finished.
        TestApp.waitUntil(() -> activity.findViewById(R.id.probr).getVisibility() == View.GONE);
        assertNoRecord(activity);
    }

    @Test
    public void listsSavedVideosOpensAndDeletesThem() throws Exception {
        save("1", "Love Forever");
        save("2", "First Love");
        MyFavoriteActivity activity = Robolectric.setupActivity(MyFavoriteActivity.class);
        final RecyclerView rcList = activity.findViewById(R.id.rcList);
        // Position 1 holds the second saved video, id 2, so the list keeps the order of insertion.
        TestApp.waitUntil(() -> rcList.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, rcList.getAdapter().getItemCount());

        rcList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals("2", details.getStringExtra("videoId"));
        assertEquals("First Love", details.getStringExtra("titl"));

        // Deleting at position 0 removes both the adapter item and the database record for id 1.
        rcList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgDelete).performClick();
        assertEquals(1, rcList.getAdapter().getItemCount());
        assertFalse(new DatabaseHelper(activity).getvideoAvailable("1"));
        // Waits until the remaining row sits at position 0 and no layout is pending, so the second
        // click reaches the rebound row.
        TestApp.waitUntil(() -> rcList.findViewHolderForAdapterPosition(0) != null && !rcList.isLayoutRequested());
        rcList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgDelete).performClick();
        assertFalse(new DatabaseHelper(activity).getvideoAvailable("2"));
        // Removing the last favourite switches the open screen back to the empty message.
        assertNoRecord(activity);
        TestApp.reusedRowShowsAgain(activity, new MyFavoriteListAdapter(activity, TestApp.rowsWithAMissingImage(), ""));
    }
}
