/*
 * Tag, code, priority, validity and debug value of one ad block, held in Anunciable's arrays.
 */
package es.renlarel.ads.listener;

public interface SingleAdListener {
  String getTag();
  String getCode();
  int getPriority();
  boolean isValid();
  String getDebug();
}
