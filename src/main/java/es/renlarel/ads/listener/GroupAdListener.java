/*
 * Read-only view of a tagged group of ad blocks with its keys and a validity flag.
 */
package es.renlarel.ads.listener;

public interface GroupAdListener {
  String getKeys();
  String getTag();
  SingleAdListener[] getBlocks();
  boolean isValid();
}
