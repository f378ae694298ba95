/*
 * Robolectric tests of the bundled article database and the hidden-word check: the database file
 * is copied out on first use, queries return matching rows and leave no file open, and listed
 * words are found inside longer text.
 */
package pelsaren.review.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import pelsaren.review.generator.data.ComicDatabase;
import pelsaren.review.generator.data.Utils;
import pelsaren.review.generator.model.DataModel;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

    @Test
    public void comicDbIsCopiedFromTheAssetsOnFirstUseAndQueried() {
        File copy = RuntimeEnvironment.getApplication().getDatabasePath("comic.db");
        // Holds only while no earlier query in this test's fresh application has copied the file.
        assertFalse(copy.exists());
        List<DataModel> all = ComicDatabase.getAllModels();
        assertTrue(copy.exists());
        assertTrue(all.size() >= 70);
        // Title search matches on substrings anywhere in the title.
        for (DataModel model : ComicDatabase.searchByTitle("母亲")) assertTrue(model.getTitle().contains("母亲"));
        assertTrue(ComicDatabase.randomImage().startsWith("android.resource://"));
    }

    @Test
    public void queriesLeaveNoHandleOnComicDbOpen() throws Exception {
        ComicDatabase.getAllModels();
        ComicDatabase.searchByType("散文");
        ComicDatabase.searchXsByTitle("学习");
        String db = RuntimeEnvironment.getApplication().getDatabasePath("comic.db").getCanonicalPath();
        int open = 0;
        // Counts the process's open descriptors that point at the database file; this listing
        // exists only on Linux.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            if (db.equals(fd.getCanonicalPath())) open++;
        }
        assertEquals(0, open);
    }

    @Test
    public void isHiddenFindsListedWordsInsideText() {
        assertTrue(Utils.isHidden("不要赌博了"));
        assertFalse(Utils.isHidden("认真学习"));
    }
}
