package es.renlarel.json.certificados;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Esta clase se utiliza para obtener la información de la firma o datos que la describe de cara a poder realizar la validación del origen de la
 * aplicación.
 */
@SuppressWarnings({"CallToTrivialLambda", "SimplifiableIfStatement"})
public class JSONSignatures implements Serializable {

	/** Serialized Name: "error_ui_active". */
	@SerializedName("error_ui_active")
	@Expose
	private Boolean errorUIActive;

	/** Serialized Name: "error_ui_cancelable". */
	@SerializedName("error_ui_cancelable")
	@Expose
	private Boolean errorUICancelable;

	/** Serialized Name: "signatures_store". */
	@SerializedName("signatures_store")
	@Expose
	private List<JSONSignature> signaturesStore;

	/** Serialized Name: "signatures_upload". */
	@SerializedName("signatures_upload")
	@Expose
	private List<JSONSignature> signaturesUpload;

	/** Serialized Name: "signatures_debug". */
	@SerializedName("signatures_debug")
	@Expose
	private List<JSONSignature> signaturesDebug;

	/**
	 * Este método reúne en una lista las firmas de depuración, de subida y de la tienda.
	 *
	 * @return La lista con todas las firmas disponibles.
	 */
	public final ArrayList getAllSignatures() {
		// The result is a new list each call, in the order debug, upload, store. Null or empty
		// groups are skipped, so the result can be empty but is never null. Changing it does not
		// affect this object's lists.
		final ArrayList<JSONSignature> allSignatures = new ArrayList<>();
		if (this.signaturesDebug != null && !this.signaturesDebug.isEmpty()) allSignatures.addAll(this.signaturesDebug);
		if (this.signaturesUpload != null && !this.signaturesUpload.isEmpty()) allSignatures.addAll(this.signaturesUpload);
		if (this.signaturesStore != null && !this.signaturesStore.isEmpty()) allSignatures.addAll(this.signaturesStore);
		return allSignatures;
	}

	/**
	 * Este método abstrae la obtención del valor que define si la ventana de error debe o no mostrarse.
	 *
	 * @return Un objeto de la clase boolean que es true si debemos mostrar la ventana de error (también si no se ha indicado) y false en otro caso.
	 */
	public final boolean isErrorUIActive() {
		// A missing "error_ui_active" defaults to showing the error window. Only an explicit false
		// hides it.
		return this.errorUIActive == null || this.errorUIActive;
	}
}
