/*
 * Holds one ad provider's settings: an app id, test devices, lists of interstitial and rewarded
 * units, and a single banner. After cleanAds runs, getInterstitial and getRewarded return either
 * null or a non-empty list sorted with ModeComparator(1). At that point getBanner returns null or
 * a banner whose code is not empty.
 */
package es.renlarel.json.configuration.billing;

import sorting.ModeComparator;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class JSONProvider implements Serializable {

	@Expose
	@SerializedName("app_id")
	private String appId;

	@Expose
	@SerializedName("test_devices")
	private List<String> testDevices;

	@Expose
	@SerializedName("interstitial")
	private List<JSONAnuncio> interstitial;

	@Expose
	@SerializedName("rewarded")
	private List<JSONAnuncio> rewarded;

	@Expose
	@SerializedName("banner")
	private JSONAnuncio banner;

	/**
	 * Changes the given list in place and returns it, or returns null when nothing usable is left.
	 * Scanning from the end keeps indices valid during removal; for example, [A with code x, null,
	 * B with no code] becomes [A].
	 */
	public static List sanitizeAds(List ads) {
		if (ads != null && !ads.isEmpty()) {
			for (int i = ads.size() - 1; i >= 0; i--) {
				if (ads.get(i) == null || ((JSONAnuncio) ads.get(i)).getCode() == null || ((JSONAnuncio) ads.get(i)).getCode().isEmpty()) {
					ads.remove(i);
				}
			}

			// An emptied list becomes null, so callers only need a null check.
			if (ads.isEmpty()) {
				ads = null;
			} else {
				Collections.sort(ads, new ModeComparator(1));
			}
		} else {
			ads = null;
		}

		return ads;
	}

	public final String getAppId() {
		return this.appId;
	}

	public final JSONAnuncio getBanner() {
		return this.banner;
	}

	public final List getInterstitial() {
		return this.interstitial;
	}

	public final List getRewarded() {
		return this.rewarded;
	}

	/**
	 * The fields must be reassigned because sanitizeAds can return null rather than the list it
	 * was given.
	 */
	public final void cleanAds() {
		this.interstitial = sanitizeAds(this.interstitial);
		this.rewarded = sanitizeAds(this.rewarded);

		if (this.banner != null && (this.banner.getCode() == null || this.banner.getCode().isEmpty())) {
			this.banner = null;
		}
	}
}
