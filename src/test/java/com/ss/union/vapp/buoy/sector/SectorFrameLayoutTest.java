/*
 * Checks SectorFrameLayout's fan-out angles, listener calls, collapse and left direction on
 * Robolectric. Each test gets fresh fields: a main view followed by three GONE views, and a
 * listener that records each callback in calls. Tests toggle and then idle the main looper so that
 * the animations finish before the positions are read. Expected positions come from angles in
 * degrees on a 50 dp circle.
 */
package com.ss.union.vapp.buoy.sector;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.ss.union.gamecommon.util.DimensionUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * At xhdpi the density is 2, so the 50 dp radius in assertFannedOutAt is 100 px.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class SectorFrameLayoutTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private final SectorFrameLayout layout = new SectorFrameLayout(context);

    private final View main = new View(context);

    /**
     * Kept in insertion order, so others.get(0) is child 1, right after the main view.
     */
    private final List<View> others = new ArrayList<>();

    /**
     * The listener adds one entry per callback; the tests expect one callback for each view that
     * moves.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void addViews() {
        layout.addView(main);
        for (int i = 0; i < 3; i++) {
            View view = new View(context);
            view.setVisibility(View.GONE);
            layout.addView(view);
            others.add(view);
        }
        layout.setListener(new SectorFrameLayout.ExpandStateListener() {
            @Override
            public void onExpanded() {
                calls.add("expanded");
            }

            @Override
            public void onCollapsed() {
                calls.add("collapsed");
            }
        });
    }

    private void toggleAndRunAnimations() {
        layout.toggle();
        // One second of looper time is enough for the animations to end before the asserts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * A view at angle d sits at (-cos d, -sin d) times the radius, so a negative y is above the
     * main view; for example, 80 degrees at 100 px gives (-17.36, -98.48), and 100 degrees gives
     * (17.36, -98.48).
     */
    private void assertFannedOutAt(View view, double degrees) {
        int radius = DimensionUtils.dpToPx(context, 50);
        assertEquals(-Math.cos(Math.toRadians(degrees)) * radius, view.getTranslationX(), 0.01);
        assertEquals(-Math.sin(Math.toRadians(degrees)) * radius, view.getTranslationY(), 0.01);
        assertEquals(1f, view.getAlpha(), 0f);
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    private void assertHidden() {
        for (View view : others) {
            assertEquals(View.GONE, view.getVisibility());
        }
    }

    @Test
    public void toggleFansTheViewsOutAndFoldsThemBack() {
        layout.setMainView(main);
        toggleAndRunAnimations();

        // With a main view set, the three other views are expected at 1, 80 and 100 degrees.
        assertFannedOutAt(others.get(0), 1);
        assertFannedOutAt(others.get(1), 80);
        assertFannedOutAt(others.get(2), 100);
        assertEquals(0f, main.getTranslationX(), 0f);
        // Three entries, one for each fanned view, and none for the main view.
        assertEquals(Collections.nCopies(3, "expanded"), calls);

        toggleAndRunAnimations();

        assertHidden();
        assertEquals(View.VISIBLE, main.getVisibility());
        assertEquals(Arrays.asList("expanded", "expanded", "expanded", "collapsed", "collapsed", "collapsed"),
                calls);
    }

    @Test
    public void directionLeftMirrorsTheFirstTwoAngles() {
        layout.setMainView(main);
        layout.setDirectionRight(false);
        toggleAndRunAnimations();

        // With the direction set to left, only the first two angles change, to 181 and 104; the
        // third stays at 100.
        assertFannedOutAt(others.get(0), 181);
        assertFannedOutAt(others.get(1), 104);
        assertFannedOutAt(others.get(2), 100);
    }

    @Test
    public void collapseHidesTheViewsAtOnceWithoutTheListenerAndTheNextToggleExpands() {
        layout.setMainView(main);
        toggleAndRunAnimations();
        calls.clear();

        // No looper idle follows, yet the views must already be GONE and the listener must stay
        // silent.
        layout.collapse();

        assertHidden();
        assertEquals(Collections.emptyList(), calls);

        // After collapse, the next toggle is expected to expand again rather than fold.
        toggleAndRunAnimations();

        assertFannedOutAt(others.get(0), 1);
    }

    @Test
    public void withNoMainViewEveryChildFansOut() {
        // Without setMainView the main view is fanned out too, so four angles are used: 1, 80, 100
        // and 140.
        toggleAndRunAnimations();

        assertFannedOutAt(main, 1);
        assertFannedOutAt(others.get(0), 80);
        assertFannedOutAt(others.get(1), 100);
        assertFannedOutAt(others.get(2), 140);
    }
}
