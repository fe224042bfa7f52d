/*
 * Gson-mapped registration settings with an app id, an account id, a provider name and an enabled
 * flag. Only the provider and the flag can be read.
 */
package es.renlarel.json.configuration.register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JSONRegister implements Serializable {
	@Expose
	@SerializedName("app_id")
	private String appId;

	@Expose
	@SerializedName("accound_id")
	private String accountId;

	@Expose
	@SerializedName("provider_name")
	private String provider;

	@Expose
	@SerializedName("enabled")
	private Boolean enabled;

	public final String getProvider() {
		return this.provider;
	}

	/**
	 * Returns the boxed value, so the result is null when the enabled key was absent.
	 */
	public final Boolean getEnabled() {
		return this.enabled;
	}
}
