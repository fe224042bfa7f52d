/*
 * Auto-advances a ViewPager2 by polling on the main looper every 500 ms and moving to the next
 * page once the nextScroll deadline passes, wrapping from the last page to the first. nextScroll
 * holds -1 while disabled; animate(true) sets a deadline and starts polling. Any page selection,
 * manual swipes included, pushes the deadline forward while enabled.
 */
package es.renlarel.activity;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class Viewpager2Animator {
    private final ViewPager2 viewPager2;
    /**
     * A positive value is the wall-clock time in milliseconds of the next advance; -1 means
     * auto-scrolling is off.
     */
    private long nextScroll = -1;
    private long elapseTime = 3000;// 3 Seconds - time when next scrolling should happen
    private Handler handler;

    public Viewpager2Animator(ViewPager2 viewPager2) {
        this.viewPager2 = viewPager2;
        this.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Pushing the deadline forward on every selection gives a page the user just
                // swiped to a full elapseTime before the next advance.
                if (nextScroll > 0)
                    nextScroll = System.currentTimeMillis() + elapseTime;
            }

        });
    }


    public void animate(boolean animate){
        if(animate){
            nextScroll = System.currentTimeMillis() + elapseTime;
            this.start();
        }else{
            nextScroll = -1;
            this.stop();
        }
    }

    /**
     * set the time when next scrolling should happen
     * @param elapseTime in milliseconds
     */
    public void setElapseTime( long elapseTime ) {
        // Takes effect when the next deadline is computed; a deadline already set is kept.
        this.elapseTime = elapseTime;
    }

    /**
     * Removes any earlier poll before replacing the handler, so repeated calls don't stack
     * runnables.
     */
    public void start() {
        if (handler != null) handler.removeCallbacks(runnable);
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(runnable, 500);
    }

    /**
     * Requires start to have run first, because handler is only created there.
     */
    public void stop() {
        handler.removeCallbacks(runnable);
        nextScroll = -1;
    }

    private final Runnable runnable = new Runnable() {

        @Override
        public void run() {
          try {
              if (nextScroll > 0 && System.currentTimeMillis() > nextScroll) {
                  nextScroll = System.currentTimeMillis() + elapseTime;
                  RecyclerView.Adapter adapter = viewPager2.getAdapter();
                  if (adapter != null) {
                      int count = adapter.getItemCount();
                      int nextItemIndex = viewPager2.getCurrentItem() + 1;
                      if (nextItemIndex == count){
                          nextItemIndex = 0;
                      }
                      viewPager2.setCurrentItem(nextItemIndex);
                  }
              }
              // The runnable reposts itself on each tick even while disabled; an exception
              // anywhere in the try skips this repost and ends the polling.
              handler.postDelayed(runnable, 500);
          }catch (Exception e){

          }
        }
    };

}
