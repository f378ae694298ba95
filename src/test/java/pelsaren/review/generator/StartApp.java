/*
 * Starts the local policy server on a free port, points the app's API domain at it before the
 * activity exists, then builds the main activity under Robolectric and prints each tab's label and
 * each list row's title and time text. The rows may fill in only after background work ends, so
 * the main looper is pumped until the list has children or the tries run out.
 */
package pelsaren.review.generator;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pelsaren.review.generator.data.HttpSetup;
import policyserver.PolicyServer;

/**
 * The start (not a test): does the host's part and prints what the main screen shows.
 * Run with: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        HttpServer server = PolicyServer.start(0);
        HttpSetup.apiDomain = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("tab: " + tabs.getTab(i).getText());
        }
        RecyclerView rows = main.findViewById(R.id.rv);
        // At most 100 passes; each one advances the looper's clock by 50 ms and sleeps 10 ms of
        // real time so worker threads can answer. If no row ever appears, the loop ends after
        // about 5 s of looper time and nothing is printed.
        for (int i = 0; i < 100 && rows.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(10);
        }
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.title);
            TextView text = rows.getChildAt(i).findViewById(R.id.time);
            System.out.println("row: " + title.getText() + " | " + text.getText());
        }
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }
}
