/*
 * Drives the app through Robolectric, starting from MainActivity, with counters saved through
 * Sugar. next follows the intent a screen started and builds the expected activity from it. open
 * saves a counter called "steps", reloads the list by pausing and resuming, and taps row 0. tap
 * clicks unlabelled buttons by their index among the siblings of a known view. The tests cover
 * listing, adding with empty or blank names rejected, counting up, counting down with a floor of
 * zero, renaming from the menu, and up navigation.
 */
package com.dorlatix.mustafa.counter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dorlatix.mustafa.counter.models.Counters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

// the app from its launcher screen, on Sugar's real database
@RunWith(RobolectricTestRunner.class)
public class CounterAppTest {

    /**
     * setup runs create, start and resume, so the list exists and has already been loaded once
     * while the database is empty.
     */
    ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
    ListView list = main.get().findViewById(R.id.counterListViewId);
    /**
     * The id of the value text on the detail screen; tap uses it to find the plus and minus
     * buttons beside it.
     */
    static final int VALUE = R.id.counterValueInCounterDetailsId;

    // opens the screen that the given one started
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> expected) {
        // Takes the next started intent from the shadow's queue; if nothing was started it is
        // null, and the getComponent call fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }

    // saves a counter, then opens it from the list
    ActivityController<CounterDetail> open(int value) {
        Counters counter = new Counters("steps");
        counter.setValue(value);
        counter.save();
        // The resume reloads the list; the tests expect the new counter to be its only row, at
        // position 0.
        main.pause().resume();
        shadowOf(list).performItemClick(0);
        return next(main.get(), CounterDetail.class);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int saved() {
        // Reads the first counter; each test saves only one, so this is the one being checked.
        return Counters.first(Counters.class).getValue();
    }

    // a button without an id, at that place beside the view with the given id
    static void tap(Activity activity, int id, int place) {
        ((ViewGroup) activity.findViewById(id).getParent()).getChildAt(place).performClick();
    }

    /**
     * Sets the name field, then clicks save, so the screen reads the text that was just typed.
     */
    static void save(AddCounter add, String name) {
        ((TextView) add.findViewById(R.id.editTextCounterNameId)).setText(name);
        add.findViewById(R.id.counterSaveButtonId).performClick();
    }

    @Test
    public void listsTheSavedCountersAndATapOpensOne() {
        assertEquals(0, list.getCount());
        CounterDetail detail = open(7).get();

        assertEquals("steps", list.getItemAtPosition(0));
        assertEquals("steps", detail.getTitle());
        assertEquals("7", text(detail, VALUE));
        // Built with no extras and so no counter id, CounterDetail finishes itself during create.
        assertTrue(Robolectric.buildActivity(CounterDetail.class).create().get().isFinishing());
    }

    @Test
    public void addsACounterButNoEmptyOrBlankName() {
        // Child 1 of the list's parent is taken as the add button; its click starts AddCounter.
        tap(main.get(), R.id.counterListViewId, 1);
        AddCounter add = next(main.get(), AddCounter.class).get();

        // Both the empty and the whitespace-only name give the same toast, and nothing is saved.
        for (String name : new String[] {"", "   "}) {
            save(add, name);
            assertEquals("please fill all the fields", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(add.isFinishing());
        assertEquals(0, Counters.count(Counters.class));

        save(add, "steps");
        assertEquals("data saved", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        // Only a resume reloads the list, so the new name appears after it.
        main.pause().resume();
        assertEquals("steps", list.getItemAtPosition(0));
    }

    @Test
    public void countsUpAndSavesIt() {
        CounterDetail detail = open(7).get();
        // Place 1 is plus: 7 becomes 8 on screen and in the database.
        tap(detail, VALUE, 1);

        assertEquals("8", text(detail, VALUE));
        assertEquals(8, saved());
    }

    @Test
    public void countsDownAndSavesItButNotBelowZero() {
        CounterDetail detail = open(1).get();
        // Place 2 is minus: 1 goes to 0, and the second press leaves it at 0.
        tap(detail, VALUE, 2);
        tap(detail, VALUE, 2);

        assertEquals("0", text(detail, VALUE));
        assertEquals(0, saved());
    }

    @Test
    public void renamesFromTheMenuAndKeepsTheValue() {
        ActivityController<CounterDetail> detail = open(7);
        // The edit menu item opens AddCounter in update mode, filled with the current name.
        shadowOf(detail.get()).clickMenuItem(R.id.action_edit_counter);
        AddCounter add = next(detail.get(), AddCounter.class).get();

        assertEquals("update counter", add.getTitle());
        assertEquals("update", text(add, R.id.counterSaveButtonId));
        assertEquals("steps", text(add, R.id.editTextCounterNameId));
        save(add, "laps");
        assertEquals("data update", ShadowToast.getTextOfLatestToast());
        // The value stays 7, so renaming changes only the name.
        assertEquals(7, saved());

        detail.pause().resume();
        assertEquals("laps", detail.get().getTitle());
    }

    @Test
    public void upFromACounterLeadsToTheList() {
        CounterDetail detail = open(0).get();

        // clickMenuItem returns true only when the home item was handled.
        assertTrue(shadowOf(detail).clickMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), detail.getParentActivityIntent().getComponent().getClassName());
    }
}
