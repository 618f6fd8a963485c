/*
 * Robolectric tests of the main screen, which lists the draw dates of one month fetched over HTTP.
 * Each test starts a mock web server and points the app's API address at it through a system
 * property, then queues the responses the screen will get. Answers arrive off the main thread, so
 * checks wait through Screens.await, which polls while idling the main looper. The tests cover the
 * listed and empty states, failure with retry, and the intents sent by a date row and by the entry
 * buttons.
 */
package com.alletix.result4d.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alletix.result4d.R;
import com.alletix.result4d.databinding.ActivityMainBinding;
import com.alletix.result4d.io.InternetConnection;

import java.util.Calendar;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MockWebServer server;
    private MainActivity activity;
    private ActivityMainBinding binding;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
        // Set before the activity is built, so the very first request goes to this server.
        System.setProperty(InternetConnection.API_URL_SETTING, server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        binding = Screens.binding(activity);
    }

    private boolean shows(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    private String row(int position) {
        // Lays the list out first, because a row's view holder, and so its text, exists only after
        // layout.
        Screens.layout(binding.recyclerView, 1600);
        return ((TextView) binding.recyclerView.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    @Test
    public void listsTheCurrentMonthsDrawDatesThenAPickedMonth() throws Exception {
        server.enqueue(new MockResponse().setBody("[{\"resultDate\":\"2026-12-13\"},{\"resultDate\":\"2026-12-02\"}]"));
        open();
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so the request is expected to carry month + 1; in December
        // that is month=12.
        assertEquals("/drawDate?month=" + (now.get(Calendar.MONTH) + 1) + "&year=" + now.get(Calendar.YEAR),
                server.takeRequest().getPath());
        Screens.await(() -> shows(binding.recyclerView) && !shows(binding.loadingView));
        // The ISO date "2026-12-13" is expected to be shown as "Sun, Dec 13, 2026".
        assertEquals("Sun, Dec 13, 2026", row(0));
        assertEquals("Wed, Dec 02, 2026", row(1));

        server.enqueue(new MockResponse().setBody("[]"));
        // Calendar.MARCH is 2, so picking it must request month=3. An empty array then shows the
        // empty view and hides the list.
        activity.onDateSet(null, 2026, Calendar.MARCH, 1);
        assertEquals("/drawDate?month=3&year=2026", server.takeRequest().getPath());
        Screens.await(() -> shows(binding.emptyView));
        assertEquals(0, binding.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, binding.recyclerView.getVisibility());
    }

    @Test
    public void failureShowsRetryAndRetryListsTheSameMonth() throws Exception {
        // The connection is dropped before any reply, which the screen must treat as a failed
        // load.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        open();
        Screens.await(() -> shows(binding.retryView));
        assertEquals(activity.getString(R.string.connection_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, binding.loadingView.getVisibility());

        server.enqueue(new MockResponse().setBody("[{\"resultDate\":\"2026-12-05\"}]"));
        binding.btnRetry.performClick();
        Screens.await(() -> shows(binding.recyclerView));
        assertEquals(View.GONE, binding.retryView.getVisibility());
        assertEquals("Sat, Dec 05, 2026", row(0));

        // An HTTP 500 answer is expected to lead to the same retry view as a dropped connection.
        server.enqueue(new MockResponse().setResponseCode(500));
        activity.onDateSet(null, 2026, Calendar.NOVEMBER, 1);
        Screens.await(() -> shows(binding.retryView) && !shows(binding.loadingView));
    }

    @Test
    public void aDateOpensItsResultsAndTheEntriesOpenTheOtherScreens() throws Exception {
        server.enqueue(new MockResponse().setBody("[{\"resultDate\":\"2026-12-05\"}]"));
        open();
        Screens.await(() -> shows(binding.recyclerView));
        // Called only for its layout side effect, so that the click below has a view holder to
        // reach.
        row(0);
        binding.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DrawHistoryDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2026-12-05", intent.getStringExtra("DRAW_DATE"));

        // entries[i] is expected to open screens[i]; the two arrays must stay the same length and
        // in the same order.
        int[] entries = {R.id.btn_search, R.id.btn_favourite, R.id.btn_dream, R.id.btn_settings};
        Class<?>[] screens = {SearchHistoryActivity.class, FavouriteNumberActivity.class, DreamNumberActivity.class, NotificationSettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
