/*
 * Builds a SectorFrameLayout inside a Robolectric activity with one main view and three extra
 * views that start GONE, then toggles it twice and prints each child after each toggle. The
 * listener prints every expand and collapse callback, so the output shows each callback between
 * the steps. No values are asserted here; SectorFrameLayoutTest holds the checked numbers.
 */
package com.ss.union.vapp.buoy.sector;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Puts a SectorFrameLayout into an activity on Robolectric, fans its views out and folds them
 * back, printing each child. Run it with: mvn test -Dtest=SectorFrameLayoutExample
 */
@RunWith(RobolectricTestRunner.class)
public class SectorFrameLayoutExample {

    @Test
    public void fanOutAndBack() {
        // setup() takes the activity through its lifecycle, so setContentView below attaches the
        // layout to a live window.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SectorFrameLayout layout = new SectorFrameLayout(activity);
        View main = new View(activity);
        layout.addView(main);
        for (int i = 0; i < 3; i++) {
            View view = new View(activity);
            view.setVisibility(View.GONE);
            layout.addView(view);
        }
        activity.setContentView(layout);
        // The main view is chosen after it has been added; the test expects it to stay at
        // translation 0 while the others move.
        layout.setMainView(main);
        layout.setListener(new SectorFrameLayout.ExpandStateListener() {
            @Override
            public void onExpanded() {
                System.out.println("onExpanded");
            }

            @Override
            public void onCollapsed() {
                System.out.println("onCollapsed");
            }
        });

        // toggle flips the state each time, so the first pass fans the views out and the second
        // folds them back.
        for (String step : new String[] {"expanded", "folded"}) {
            layout.toggle();
            // Advancing the main looper's clock by one second runs the animations to their end, so
            // the printed values are final and not start values.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            System.out.println(step + ":");
            for (int i = 0; i < layout.getChildCount(); i++) {
                View child = layout.getChildAt(i);
                System.out.printf("  child %d%s: translation (%.1f, %.1f), alpha %.1f, %s%n", i,
                        child == main ? " (main)" : "", child.getTranslationX(), child.getTranslationY(),
                        child.getAlpha(), child.getVisibility() == View.VISIBLE ? "visible" : "gone");
            }
        }
    }
}
