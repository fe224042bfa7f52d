/*
 * Gson model holding two version numbers, a mandatory one and a recommended one. Both are boxed
 * Integers, so each getter returns null when its key is absent.
 */
package es.renlarel.json.update;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("unused")
public class JSONUpdateAlert implements Serializable {
  @Expose
  @SerializedName("mandatory_version")
  private Integer mandatoryVersion;
  @Expose
  @SerializedName("recommendable_version")
  private Integer recommendableVersion;

  public final Integer getMandatoryVersion() {
    return this.mandatoryVersion;
  }

  public final Integer getRecommendableVersion() {
    return this.recommendableVersion;
  }
}
