/*
 * Robolectric tests of the notes feature: the quick-entry box on the third tab and the full
 * editor. Notes are checked both on screen and in the LitePal table, read newest id first. The
 * tests cover adding and ordering, opening and deleting from the list, blank and hidden-word
 * input, and picking an image then updating the same note.
 */
package pelsaren.review.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import pelsaren.review.generator.model.LogModel;
import pelsaren.review.generator.ui.LogFragment;
import pelsaren.review.generator.ui.second.LogActivity;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    private static List<LogModel> stored() {
        // The newest saved note comes first because ids rise with each insert.
        return LitePal.order("id desc").find(LogModel.class);
    }

    private static View notesPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The notes page is the third tab, index 2.
        Ui.tapTab(main.findViewById(R.id.tabs), 2);
        return Ui.page(main, LogFragment.class);
    }

    private static void saveNote(View page, String text) {
        ((EditText) page.findViewById(R.id.et_des)).setText(text);
        page.findViewById(R.id.qib_save).performClick();
        Ui.idle();
    }

    private static List<String> latestDialogTexts() {
        return Ui.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    @Test
    public void savedNoteGoesOnTopOpensInEditorAndLongPressDeletesIt() {
        View page = notesPage();
        saveNote(page, "第一条");
        saveNote(page, "第二条");
        RecyclerView rv = page.findViewById(R.id.rv);
        // The newer note heads the list, and the entry box is cleared after saving.
        assertEquals("第二条", ((LogModel) Ui.rows(rv).get(0)).getContent());
        assertEquals("", ((EditText) page.findViewById(R.id.et_des)).getText().toString());

        Ui.tapRow(rv, 0);
        Intent editor = Ui.started();
        assertEquals(LogActivity.class.getName(), editor.getComponent().getClassName());
        // The editor receives the tapped note under the "model" extra.
        assertEquals("第二条", ((LogModel) editor.getSerializableExtra("model")).getContent());

        // A long press asks for confirmation in a dialog; only the dialog's delete button removes
        // the note, from both the list and the table.
        rv.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Ui.idle();
        assertTrue(latestDialogTexts().contains("确定要删除吗？"));
        Ui.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        assertEquals(1, Ui.rows(rv).size());
        assertEquals("第一条", stored().get(0).getContent());
        // The older note survives as the table's only row.
        assertEquals(1, stored().size());
    }

    @Test
    public void emptyNoteShowsTipAndSavesNothing() {
        // Whitespace-only input counts as empty: a tip dialog appears and nothing is stored.
        saveNote(notesPage(), "   ");
        assertTrue(latestDialogTexts().contains("请输入内容"));
        assertTrue(stored().isEmpty());
    }

    @Test
    public void editorSavesNewNoteWithPickedImageThenUpdatesIt() {
        LogActivity editor = Robolectric.buildActivity(LogActivity.class).setup().get();
        // A new note's time field is filled in before the user types.
        assertTrue(((TextView) editor.findViewById(R.id.time)).getText().length() > 0);
        ((EditText) editor.findViewById(R.id.title)).setText("迟到检讨");
        ((EditText) editor.findViewById(R.id.content)).setText("我保证不再迟到。");
        editor.findViewById(R.id.add).performClick();
        // The add button asks for content for a result; the test answers with a fixed content URI,
        // as if an image had been picked.
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/7")));
        Ui.tapText(editor.getWindow().getDecorView(), "保存");
        // Saving a new note closes the editor and stores the picked URI as its image.
        assertTrue(editor.isFinishing());
        LogModel saved = stored().get(0);
        assertEquals("迟到检讨", saved.getTitle());
        assertEquals("content://media/7", saved.getImg());

        // Reopening with the saved note as extra edits it in place: the row count stays one, the
        // content changes and the image URI is kept.
        LogActivity edit = Robolectric.buildActivity(LogActivity.class,
                new Intent().putExtra("model", saved)).setup().get();
        assertEquals("迟到检讨", ((EditText) edit.findViewById(R.id.title)).getText().toString());
        ((EditText) edit.findViewById(R.id.content)).setText("改过的内容");
        Ui.tapText(edit.getWindow().getDecorView(), "保存");
        assertEquals(1, stored().size());
        assertEquals("改过的内容", stored().get(0).getContent());
        assertEquals("content://media/7", stored().get(0).getImg());
    }

    @Test
    public void editorRefusesBlankContentAndHiddenWords() {
        LogActivity editor = Robolectric.buildActivity(LogActivity.class).setup().get();
        ((EditText) editor.findViewById(R.id.content)).setText("  ");
        Ui.tapText(editor.getWindow().getDecorView(), "保存");
        // Blank content is refused with a toast before any save.
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());

        ((EditText) editor.findViewById(R.id.title)).setText("关于赌博的检讨");
        ((EditText) editor.findViewById(R.id.content)).setText("内容");
        Ui.tapText(editor.getWindow().getDecorView(), "保存");
        // A hidden word in the title alone is enough to refuse the save with a dialog and keep the
        // editor open.
        assertTrue(latestDialogTexts().contains("输入有误,敏感词汇"));
        assertFalse(editor.isFinishing());
        assertTrue(stored().isEmpty());
    }
}
