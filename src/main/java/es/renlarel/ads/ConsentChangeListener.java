/*
 * Single-method callback through which code can be told that ad consent changed.
 */
package es.renlarel.ads;

public interface ConsentChangeListener {
  void OnConsentChange();
}
