/*
 * Each test starts with four saved scores, three in mode 0 and one in mode 1, and opens the scores
 * screen from the start button with an empty name. The rows are read from the RecyclerView in the
 * ViewPager page currently shown, which lives in ScoreMainFragment's child fragment manager. The
 * tests check the order by total score, switching tabs, reopening the screen from the drawer,
 * deleting a single row, and the toolbar delete with its confirmation dialog.
 */
package com.quasafen.sabinaquiz;

import static com.quasafen.sabinaquiz.QuizGameTest.savedRows;
import static com.quasafen.sabinaquiz.QuizGameTest.settle;
import static com.quasafen.sabinaquiz.QuizGameTest.startFrom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.score.db.ScoreRepository;

import com.google.android.material.tabs.TabLayout;
import com.quasafen.sabinaquiz.activity.MainActivity;
import com.quasafen.sabinaquiz.fragment.ScoreMainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ScoresTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void savedScoresAndOpenedScreen() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("isFirstRun", false).commit();
        ScoreRepository repository = new ScoreRepository(context);
        repository.open();
        // The first argument is the total score the list sorts by, the fifth is the correctness
        // rate checked for Bob, and the last is the game mode; Bob 500, Ann 300 and Cid 100 give
        // the expected order.
        repository.saveScore(300, 5, 4, 3, 80, "Ann", 0);
        repository.saveScore(500, 5, 5, 5, 100, "Bob", 0);
        repository.saveScore(100, 5, 2, 2, 40, "Cid", 0);
        repository.saveScore(50, 9, 3, 1, 33, "Dan", 1);
        repository.close();
        main = startFrom("", R.id.bScore);
    }

    private RecyclerView visibleList() {
        ViewPager pager = main.findViewById(R.id.pager);
        // FragmentPagerAdapter tags each page fragment "android:switcher:<pager id>:<position>",
        // so the tag for page 1 ends in ":1".
        String tag = "android:switcher:" + R.id.pager + ":" + pager.getCurrentItem();
        ScoreMainFragment scores = (ScoreMainFragment) QuizGameTest.content(main);
        return scores.getChildFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.recycler);
    }

    private String name(RecyclerView list, int row) {
        // The row index is a child position among laid-out views, which matches list order only
        // while the list is not scrolled.
        return ((TextView) list.getChildAt(row).findViewById(R.id.tvGamerName)).getText().toString();
    }

    @Test
    public void tabsListSavedScoresHighestFirst() {
        assertTrue(QuizGameTest.content(main) instanceof ScoreMainFragment);
        // The tabs are taken as the second child of the app bar; tab 0 holds mode 0 scores and tab
        // 1 holds mode 1.
        TabLayout tabs = (TabLayout) ((android.view.ViewGroup) main.findViewById(R.id.appbar)).getChildAt(1);
        assertEquals(context.getString(R.string.app_name), tabs.getTabAt(0).getText().toString());
        assertEquals(context.getString(R.string.counter_down), tabs.getTabAt(1).getText().toString());

        RecyclerView list = visibleList();
        assertEquals(3, list.getChildCount());
        assertEquals("Bob", name(list, 0));
        assertEquals("Ann", name(list, 1));
        assertEquals("Cid", name(list, 2));
        assertEquals(context.getString(R.string.correctness_rate, 100),
                ((TextView) list.getChildAt(0).findViewById(R.id.tvCorrectness)).getText().toString());

        tabs.getTabAt(1).select();
        settle();
        // visibleList() resolves the page again from the pager's new current item.
        assertEquals("Dan", name(visibleList(), 0));
    }

    @Test
    public void scoresOpenedAgainFromTheDrawerListTheirRows() {
        // Replacing the scores screen with the quiz and opening it again must still list the three
        // rows.
        QuizGameTest.pick(main, R.id.item_quiz);
        QuizGameTest.pick(main, R.id.item_score);
        assertEquals(3, visibleList().getChildCount());
    }

    @Test
    public void trashIconDeletesThatRow() {
        RecyclerView list = visibleList();
        list.getChildAt(1).findViewById(R.id.delete).performClick();
        settle();
        assertEquals(2, savedRows(0));
        // The same RecyclerView updates in place: after Ann's row is deleted, Cid moves up to
        // index 1.
        assertEquals(2, list.getChildCount());
        assertEquals("Cid", name(list, 1));
    }

    @Test
    public void toolbarDeleteClearsTheTabOnlyAfterYes() {
        shadowOf(main).clickMenuItem(R.id.menu_delete);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getColor(R.color.primary_color), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getCurrentTextColor());
        // "No" must leave every row in place.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(3, savedRows(0));

        shadowOf(main).clickMenuItem(R.id.menu_delete);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(0, savedRows(0));
        // "Yes" clears only the mode of the shown tab, so Dan's mode 1 row survives.
        assertEquals(1, savedRows(1));
        assertEquals(0, visibleList().getChildCount());
    }
}
