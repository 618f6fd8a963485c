/*
 * Robolectric tests of the search-history screen, which pages through past results for a number
 * over HTTP. A dispatcher answers by page number and records every path, so the tests can check
 * which queries were sent. Results arrive off the main thread, and the local await() waits for
 * them and then lays the list out 200 px high. The tests cover input checks and query building,
 * the number passed in the intent, paging by scroll and by list height, pull-to-refresh, and the
 * retry shown after a dropped connection.
 */
package com.alletix.result4d.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alletix.result4d.R;
import com.alletix.result4d.databinding.ActivitySearchHistoryBinding;
import com.alletix.result4d.io.InternetConnection;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryActivityTest {
    private MockWebServer server;
    private SearchHistoryActivity activity;
    private ActivitySearchHistoryBinding binding;
    // The server answers page 1 with firstPage, page 2 with nextPage and later pages with no rows,
    // or drops the connection while down; the spinner's first selection may send a search of its own.
    private volatile String firstPage = "[]";
    private volatile String nextPage = "[]";
    private volatile boolean down;
    /**
     * The dispatcher adds to this list on the server's thread while the test reads it, hence a
     * concurrent list.
     */
    private final List<String> paths = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                paths.add(request.getPath());
                if (down) {
                    return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
                }
                String path = request.getPath();
                // Matching on the path's end means any page after 2 gets an empty array. An empty
                // array is what stops further paging.
                return new MockResponse().setBody(path.endsWith("&page=1") ? firstPage : path.endsWith("&page=2") ? nextPage : "[]");
            }
        });
        server.start();
        System.setProperty(InternetConnection.API_URL_SETTING, server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private void open(Intent intent) {
        activity = Robolectric.buildActivity(SearchHistoryActivity.class, intent).setup().get();
        binding = Screens.binding(activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the condition, then lays the list out 200 px high, so that five rows overflow it. */
    private void await(BooleanSupplier condition) throws InterruptedException {
        Screens.await(condition);
        Screens.layout(binding.recyclerView, 200);
    }

    /**
     * Builds a JSON array of count identical results; hits("2026-12-05", 2) gives two Sports Toto
     * second-prize rows for 1234.
     */
    private static String hits(String date, int count) {
        StringBuilder body = new StringBuilder("[");
        for (int i = 0; i < count; i++) {
            body.append(i > 0 ? "," : "").append("{\"drawDate\":\"").append(date).append("\",\"source\":\"toto\",\"prize\":\"second\",\"number\":\"1234\"}");
        }
        return body.append("]").toString();
    }

    private String lastPath() {
        return paths.get(paths.size() - 1);
    }

    private int rows() {
        return binding.recyclerView.getAdapter().getItemCount();
    }

    private String row(int position) {
        View row = binding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.draw_date)).getText() + " | " + ((TextView) row.findViewById(R.id.prize)).getText()
                + " | " + ((TextView) row.findViewById(R.id.number)).getText();
    }

    @Test
    public void searchesByNumberOperatorAndDateRange() throws Exception {
        open(new Intent());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        binding.searchNo.setText("12");
        binding.btnSearch.performClick();
        // The two-digit number is refused before any request is made, so the server count stays at
        // 0.
        assertEquals(activity.getString(R.string.please_type_in_the_number), binding.searchNoInput.getError().toString());
        assertEquals(0, server.getRequestCount());

        firstPage = hits("2026-12-05", 2);
        binding.searchNo.setText("1234");
        binding.btnSearch.performClick();
        await(() -> rows() == 2 && binding.loadingView.getVisibility() == View.GONE);
        // The default query has an empty source and a range from 1990-01-01 to today, and starts
        // at page 1.
        assertTrue(paths.contains("/searchHistory?number=1234&source=&startDate=1990-01-01&endDate=" + today + "&page=1"));
        // Source "toto" with prize "second" is expected to be shown as "Sports Toto  2nd", with
        // two spaces between.
        assertEquals("Sat, Dec 05, 2026 | Sports Toto  2nd | 1234", row(0));

        firstPage = hits("2026-11-04", 1);
        // The spinner's second entry changes the source to "mag" and runs the search again on its
        // own.
        binding.spinner.setSelection(1);
        await(() -> rows() == 1);
        assertTrue(paths.contains("/searchHistory?number=1234&source=mag&startDate=1990-01-01&endDate=" + today + "&page=1"));

        binding.startDate.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based, so 10 is written as "2026-11-20".
        activity.onDateSet(picker.getDatePicker(), 2026, 10, 20);
        assertEquals("2026-11-20", binding.startDate.getText().toString());
        firstPage = "[]";
        binding.btnSearch.performClick();
        await(() -> binding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals("/searchHistory?number=1234&source=mag&startDate=2026-11-20&endDate=" + today + "&page=1", lastPath());
        assertEquals(0, rows());
    }

    private void settle() throws InterruptedException {
        // The sleep gives any request the list might send time to reach the server before the
        // counts are checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        Screens.layout(binding.recyclerView, 1600);
    }

    @Test
    public void theNumberExtraSearchesAtOnceThenLoadMoreAppendsAndRefreshReloads() throws Exception {
        firstPage = hits("2026-12-05", 5);
        nextPage = hits("2026-11-04", 2);
        open(new Intent(RuntimeEnvironment.getApplication(), SearchHistoryActivity.class).putExtra("NUMBER", "8888"));
        assertEquals("8888", binding.searchNo.getText().toString());
        await(() -> rows() == 5);
        assertTrue(paths.get(0).startsWith("/searchHistory?number=8888&source=&"));

        int sent = paths.size();
        // With five rows in a 200 px list, scrolling to the end must request page 2 exactly once
        // and append its two rows.
        binding.recyclerView.scrollBy(0, 100);
        binding.recyclerView.scrollBy(0, 1000);
        binding.recyclerView.scrollBy(0, 1000);
        await(() -> rows() == 7);
        assertEquals(sent + 1, paths.size());
        assertTrue(lastPath().endsWith("&page=2"));

        // Laid out taller than its rows, the list asks for the next page itself; an empty page ends it.
        Screens.layout(binding.recyclerView, 1600);
        Screens.await(() -> paths.size() == sent + 2);
        assertTrue(lastPath().endsWith("&page=3"));
        settle();
        // Page 3 was empty, so neither settling nor the shorter layout may send another request;
        // the rows stay at 7.
        Screens.layout(binding.recyclerView, 200);
        settle();
        assertEquals(sent + 2, paths.size());
        assertEquals(7, rows());

        firstPage = hits("2026-12-05", 3);
        // A refresh asks for page 1 again and replaces all seven rows with the three new ones.
        binding.swipeRefresh.setRefreshing(true);
        activity.onRefresh();
        await(() -> rows() == 3 && !binding.swipeRefresh.isRefreshing());
        assertTrue(lastPath().endsWith("&page=1"));
    }

    @Test
    public void failureShowsRetryAndRetrySearchesAgain() throws Exception {
        down = true;
        open(new Intent(RuntimeEnvironment.getApplication(), SearchHistoryActivity.class).putExtra("NUMBER", "1234"));
        // The number from the intent starts a search at once, and the dropped connection shows the
        // retry view and a toast.
        await(() -> binding.retryView.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.connection_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, binding.loadingView.getVisibility());

        down = false;
        firstPage = hits("2026-12-05", 2);
        binding.btnRetry.performClick();
        await(() -> rows() == 2);
        assertFalse(binding.retryView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, binding.recyclerView.getVisibility());

        down = true;
        binding.searchNo.setText("2997");
        binding.btnSearch.performClick();
        await(() -> binding.retryView.getVisibility() == View.VISIBLE);
        // A failed new search must leave no old rows drawn in the list.
        assertEquals(0, binding.recyclerView.getChildCount());
    }
}
