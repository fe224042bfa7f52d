/*
 * Read-only description of a local ad: its tag, resource, status and URLs.
 */
package es.renlarel.ads.listener;

public interface LocalAdListener {
  String getTag();
  String getResource();
  Boolean getOk();
  String getUrl();
  String getUrlClick();
}
