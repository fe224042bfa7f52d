/*
 * Gson-mapped pair of string lists read from the check_hosts and check_domains keys. Both are
 * public fields with no accessors, and either stays null when its key is absent.
 */
package es.renlarel.json.configuration.billing;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JSONAntiblock implements Serializable {
	@Expose
	@SerializedName("check_hosts")
	public List<String> hosts;

	@Expose
	@SerializedName("check_domains")
	public List<String> domains;
}
