/*
 * Checks that Viewpager2Animator moves a three-page ViewPager2 one page per interval, returns to
 * the first page after the last, and holds still when the interval has not passed or the animation
 * is off. tick pairs a short real sleep with 500 ms of looper time, so each tick is one poll in
 * which some wall clock time has passed.
 */
package es.renlarel.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Viewpager2AnimatorTest {

    /**
     * Three blank full-size pages; the count of three is what makes the third step wrap to page 0.
     */
    private static class Pages extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View page = new View(parent.getContext());
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(page) { };
        }
        @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) { }
        @Override public int getItemCount() { return 3; }
    }

    /** The animator times itself by the wall clock and polls on the looper every 500 ms. */
    private void tick() throws InterruptedException {
        // The sleep moves the wall clock past a 1 ms interval; idling alone only moves the
        // looper's clock.
        Thread.sleep(5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void advancesEachIntervalWrapsAroundAndStops() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager2 pager = new ViewPager2(activity);
        pager.setAdapter(new Pages());
        activity.setContentView(pager);
        Viewpager2Animator animator = new Viewpager2Animator(pager);
        // A one-minute interval cannot pass within one tick, so the page stays at 0.
        animator.setElapseTime(60_000);
        animator.animate(true);
        tick();
        assertEquals(0, pager.getCurrentItem());
        animator.animate(false);

        // With 1 ms every tick passes the interval: 0 to 1, 1 to 2, then 2 back to 0.
        animator.setElapseTime(1);
        animator.animate(true);
        tick();
        assertEquals(1, pager.getCurrentItem());
        tick();
        assertEquals(2, pager.getCurrentItem());
        tick();
        assertEquals(0, pager.getCurrentItem());

        // Once stopped, two more polls leave the page where it was.
        animator.animate(false);
        tick();
        tick();
        assertEquals(0, pager.getCurrentItem());
    }
}
