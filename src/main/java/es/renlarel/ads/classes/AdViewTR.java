/*
 * Pairs an ad view with an optional lifecycle listener and forwards resume, pause and destroy to
 * it.
 */
package es.renlarel.ads.classes;

import android.view.View;

public class AdViewTR {
  private final View view;
  private final LifeCycleListener lifeCycleListener;

  public AdViewTR(View view, LifeCycleListener lifeCycleListener) {
    this.view = view;
    this.lifeCycleListener = lifeCycleListener;
  }

  public View getView() {
    return view;
  }

  /**
   * With no listener each forward does nothing, and an Exception thrown by the listener is
   * swallowed, so the host's lifecycle call is not interrupted.
   */
  public void onResume() {
    if (lifeCycleListener != null) {
      try { lifeCycleListener.onResume(); } catch(Exception ignored) {}
    }
  }

  public void onPause() {
    if (lifeCycleListener != null) {
      try { lifeCycleListener.onPause(); } catch(Exception ignored) {}
    }
  }

  public void onDestroy() {
    if (lifeCycleListener != null) {
      try { lifeCycleListener.onDestroy(); } catch(Exception ignored) {}
    }
  }

  public interface LifeCycleListener {
    void onResume();
    void onPause();
    void onDestroy();
  }
}
