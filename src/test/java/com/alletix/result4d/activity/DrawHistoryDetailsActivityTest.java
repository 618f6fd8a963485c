/*
 * Tests the draw history details screen under Robolectric against a MockWebServer, whose address
 * goes into the API setting before each test so the screen's request lands there. open starts the
 * screen for one draw date, and the two texts helpers flatten a tab fragment's views into one
 * string of lines, which the assertions search for rendered results. One test follows a good
 * response through the tab titles, both tabs' contents, a tab tap and back. The other follows a
 * dropped connection to the retry view and then a retry.
 */
package com.alletix.result4d.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alletix.result4d.R;
import com.alletix.result4d.databinding.ActivityDrawHistoryDetailsBinding;
import com.alletix.result4d.fragment.MagnumFragment;
import com.alletix.result4d.fragment.SportsTotoFragment;
import com.alletix.result4d.io.InternetConnection;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawHistoryDetailsActivityTest {
    /**
     * Holds Magnum with every prize, Sports Toto with only a first prize, and Toto Star, and no
     * other games, so the test can check that sections with no data stay out.
     */
    private static final String RESULTS = "{\"mag\":{\"drawNo\":\"100/26\",\"first\":\"1234\",\"second\":\"0968\",\"third\":\"9264\","
            + "\"special\":[\"5305\",\"2471\"],\"consolation\":[\"8888\",\"3517\"]},"
            + "\"sportsToto\":{\"drawNo\":\"100/26\",\"first\":\"4321\"},\"totoStar\":{\"drawNo\":\"100/26\",\"numbers\":[\"03\",\"17\"],\"jackpot\":\"RM 900,000\"}}";

    private MockWebServer server;
    private DrawHistoryDetailsActivity activity;
    private ActivityDrawHistoryDetailsBinding binding;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
        System.setProperty(InternetConnection.API_URL_SETTING, server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrawHistoryDetailsActivity.class).putExtra("DRAW_DATE", "2026-11-04");
        activity = Robolectric.buildActivity(DrawHistoryDetailsActivity.class, intent).setup().get();
        binding = Screens.binding(activity);
    }

    /**
     * Returns null if no fragment of that class is attached.
     */
    private String texts(Class<? extends Fragment> tab) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return texts(fragment.getView());
            }
        }
        return null;
    }

    private String texts(View view) {
        // Buttons are TextViews too, so their labels are included; an empty TextView still adds a
        // line break.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder text = new StringBuilder();
        // The instanceof test in the condition guards the cast, so a view that is neither kind
        // adds nothing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    @Test
    public void showsTheDatesResultsInEightTitledTabs() throws Exception {
        server.enqueue(new MockResponse().setBody(RESULTS));
        open();
        // takeRequest blocks until the screen's request arrives, and the path shows the date was
        // sent as a query parameter.
        assertEquals("/drawHistory?date=2026-11-04", server.takeRequest().getPath());
        Screens.await(() -> texts(MagnumFragment.class).contains("1234"));

        List<String> titles = new ArrayList<>();
        // Child 0 of the tab layout is its strip, whose children are the tabs.
        ViewGroup strip = (ViewGroup) binding.slidingTabs.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            titles.add(((TextView) strip.getChildAt(i).findViewById(R.id.sliding_text)).getText().toString());
        }
        assertEquals(List.of("Magnum 4D", "Da Ma Cai", "Sports Toto", "Sabah Lotto", "STC 4D", "Special Cash Sweep",
                "Singapore Pools", "Grand Dragon"), titles);

        String magnum = texts(MagnumFragment.class);
        assertTrue(magnum.contains("Magnum 4D  #100/26\n1st  1234\n2nd  0968\n3rd  9264\nSpecial  5305  2471\nConsolation  8888  3517\n"));
        assertFalse(magnum.contains("Magnum Life"));
        String toto = texts(SportsTotoFragment.class);
        assertTrue(toto.contains("1st  4321") && toto.contains("Toto Star 6/50") && toto.contains("Numbers  03  17"));
        assertFalse(toto.contains("Toto Power"));

        // Tab index 2 is Sports Toto, so the pager must move to page 2.
        strip.getChildAt(2).performClick();
        assertEquals(2, binding.viewPager.getCurrentItem());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failureShowsRetryAndRetryFillsTheTabs() throws Exception {
        // The connection drops at once, so the screen's first request fails.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        open();
        Screens.await(() -> binding.retryView.getVisibility() == View.VISIBLE);
        // An empty string, not a line break, means the Magnum tab holds no TextView at all before
        // any results arrive.
        assertEquals("", texts(MagnumFragment.class));

        // Queued before the click so the retry's request receives the results.
        server.enqueue(new MockResponse().setBody(RESULTS));
        binding.btnRetry.performClick();
        Screens.await(() -> texts(MagnumFragment.class).contains("1234"));
        assertEquals(View.GONE, binding.retryView.getVisibility());
        assertEquals(View.GONE, binding.loadingView.getVisibility());
    }
}
