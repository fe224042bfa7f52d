package es.renlarel.ads.sdk.provider.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.List;

/**
 * Esta clase describe las condiciones con las que podemos mostrar los anuncios al usuario.
 */
public class JSONCustomAdConditions {
	/** Serialized Name: "languages". */
	@SerializedName("languages")
	@Expose
	private List<String> languages = null;

	/** Serialized Name: "countries". */
	@SerializedName("countries")
	@Expose
	private List<String> countries = null;

	/** Serialized Name: "hours". */
	@SerializedName("hours")
	@Expose
	private List<String> hours = null;

	/** Serialized Name: "tags". */
	@SerializedName("tags")
	@Expose
	private final List<String> tags = null;

	/** Serialized Name: "manufacturers". */
	@SerializedName("manufacturers")
	@Expose
	private final List<String> manufacturers = null;

	/** Serialized Name: "start_date". */
	@SerializedName("start_date")
	@Expose
	private String startDate;

	/** Serialized Name: "end_date". */
	@SerializedName("end_date")
	@Expose
	private String endDate;

	/**
	 * Método para comprobar si la campaña es aplicable.
	 *
	 * @param tag String con la clave buscada.
	 * @param language String con el idioma del dispositivo.
	 * @param country String con el país del dispositivo.
	 * @param manufacturer String con el fabricante del dispositivo.
	 *
	 * @return Resultado de la comprobación. Valores: true(Aplicable), false(No aplicable).
	 */
	public final boolean isApplicable(final String tag, final String language, final String country, final String manufacturer) {
		// Checks run in this order: tag, start date, end date, language, country, manufacturer,
		// hour. The first failing check returns false. A null list means no restriction, while an
		// empty list rejects everything. An entry "all" matches any value, ignoring case.
		Long tmpStartDate;
		Long tmpEndDate;

		// The tag check is skipped when the tag argument is empty. A null tag with a non-null list
		// throws NullPointerException.
		if (this.tags != null && !tag.isEmpty()) {
			boolean tagFound = false;
			for (final String tagToCheck : this.tags) {
				if (tagToCheck.equalsIgnoreCase("all") || tagToCheck.equalsIgnoreCase(tag)) {
					tagFound = true;
					break;
				}
			}
			if (!tagFound) return false;
		}

		// Una fecha que no se puede interpretar se ignora.
		try {
			// Dates are parsed as milliseconds since the epoch. A missing or unparseable value is
			// treated as no bound.
			tmpStartDate = this.startDate != null ? Long.parseLong(this.startDate) : null;
		} catch (Throwable ignored) {
			tmpStartDate = null;
		}
		// A start time exactly equal to now still passes, because only a strictly earlier current
		// time fails.
		if (tmpStartDate != null && System.currentTimeMillis() < (this.startDate != null ? Long.parseLong(this.startDate) : null)) return false;

		try {
			tmpEndDate = this.endDate != null ? Long.parseLong(this.endDate) : null;
		} catch (final Throwable ignored) {
			tmpEndDate = null;
		}
		// An end time exactly equal to now still passes, because only a strictly later current
		// time fails.
		if (tmpEndDate != null && System.currentTimeMillis() > (this.endDate != null ? Long.parseLong(this.endDate) : null)) return false;

		if (this.languages != null) {
			boolean languageFound = false;
			for (final String languageToCheck : this.languages) {
				// A null language never equals an entry, so only "all" can match it.
				if (languageToCheck.equalsIgnoreCase("all") || languageToCheck.equalsIgnoreCase(language)) {
					languageFound = true;
					break;
				}
			}
			if (!languageFound) return false;
		}

		if (this.countries != null) {
			boolean countryFound = false;
			for (final String countryToCheck : this.countries) {
				if (countryToCheck.equalsIgnoreCase("all") || countryToCheck.equalsIgnoreCase(country)) {
					countryFound = true;
					break;
				}
			}
			if (!countryFound) return false;
		}

		if (this.manufacturers != null) {
			boolean manufacturerFound = false;
			for (final String manufacturerToCheck : this.manufacturers) {
				if (manufacturerToCheck.equalsIgnoreCase("all") || manufacturerToCheck.equalsIgnoreCase(manufacturer)) {
					manufacturerFound = true;
					break;
				}
			}
			if (!manufacturerFound) return false;
		}

		if (this.hours != null) {
			boolean hourFound = false;
			// The hour is 0 to 23 in the default time zone, without padding. For example, "9"
			// matches nine o'clock but "09" never matches.
			final String currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + "";
			for (final String hourToCheck : this.hours) {
				if (hourToCheck.equalsIgnoreCase("all") || hourToCheck.equalsIgnoreCase(currentHour)) {
					hourFound = true;
					break;
				}
			}
			if (!hourFound) return false;
		}
		return true;
	}
}
