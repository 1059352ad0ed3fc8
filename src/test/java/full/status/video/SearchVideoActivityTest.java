/*
 * Robolectric tests for the search screen, opened with a "from" extra. "Search" shows a query
 * field in the custom header. "AllStatus" lists every status under its own title. setUp points the
 * app at the test API, and the failure test switches to the failing API.
 */
package full.status.video;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import full.status.video.activity.SearchVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchVideoActivityTest {

    private SearchVideoActivity activity;
    private RecyclerView rcList;

    @Before
    public void setUp() throws Exception {
        TestApp.useApi();
    }

    private void open(String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchVideoActivity.class).putExtra("from", from);
        activity = TestApp.start(SearchVideoActivity.class, intent);
        rcList = activity.findViewById(R.id.rcList);
    }

    /**
     * The search field, search icon and title live in the action bar's custom view, not in the
     * content layout.
     */
    private View header(int id) {
        return activity.getSupportActionBar().getCustomView().findViewById(id);
    }

    @Test
    public void keyboardSearchActionListsTheMatches() throws Exception {
        open("Search");
        EditText edtSearch = (EditText) header(R.id.edtSearch);
        edtSearch.setText("LOVE");
        // Fires the keyboard's search action with "LOVE" typed, then waits for the results adapter
        // to appear.
        edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestApp.waitUntil(() -> rcList.getAdapter() != null);
        assertEquals(6, rcList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, rcList.getVisibility());
    }

    @Test
    public void searchIconWithoutMatchShowsTheMessage() throws Exception {
        open("Search");
        ((EditText) header(R.id.edtSearch)).setText("zzz");
        // The search icon also starts a query. With no match, the list hides once the message text
        // arrives.
        header(R.id.imgSearch).performClick();
        final TextView txtNoDataMsg = activity.findViewById(R.id.txtNoDataMsg);
        TestApp.waitUntil(() -> txtNoDataMsg.getText().toString().equals("No status found"));
        assertEquals(View.VISIBLE, txtNoDataMsg.getVisibility());
        assertEquals(View.GONE, rcList.getVisibility());
    }

    @Test
    public void allStatusListsEveryStatus() throws Exception {
        // "AllStatus" needs no query and loads 24 items from the test API.
        open("AllStatus");
        assertEquals("All Status", ((TextView) header(R.id.action_bar_title)).getText().toString());
        TestApp.waitUntil(() -> rcList.getAdapter() != null);
        assertEquals(24, rcList.getAdapter().getItemCount());
    }

    @Test
    public void httpErrorShowsTheServiceError() throws Exception {
        TestApp.useFailingApi();
        open("AllStatus");
        assertEquals("0", TestApp.alertMessage());
    }
}
