/*
 * Analytics sink for named events, optionally with an integer or Bundle, and for profile values.
 */
package es.renlarel.ads.block;

import android.os.Bundle;

public interface Analizable {
  void onEvent(String value);

  void onEvent(String key, Integer value);

  void onEvent(String value, Bundle bundle);

  void onProfileValue(String key, String value);

  void onProfileValue(String key, boolean value);
}
