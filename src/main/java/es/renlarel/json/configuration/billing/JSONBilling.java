/*
 * Gson-mapped billing section with an enabled flag and six string lists. Three lists are read from
 * the active purchase, donation and subscription keys and three from the matching list keys. There
 * are no accessors, so the values can only be reached through serialization.
 */
package es.renlarel.json.configuration.billing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JSONBilling implements Serializable {
	@Expose
	@SerializedName("enabled")
	private Boolean enabled;

	@Expose
	@SerializedName("purchaseActive")
	private List<String> purchaseActive;

	@Expose
	@SerializedName("donationActive")
	private List<String> donationActive;

	@Expose
	@SerializedName("subscriptionActive")
	private List<String> subscriptionActive;

	@Expose
	@SerializedName("purchasesList")
	private List<String> purchasesList;

	@Expose
	@SerializedName("donationsList")
	private List<String> donationsList;

	@Expose
	@SerializedName("subscriptionsList")
	private List<String> subscriptionsList;
}
