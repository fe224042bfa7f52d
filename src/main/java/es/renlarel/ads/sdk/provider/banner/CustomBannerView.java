package es.renlarel.ads.sdk.provider.banner;

import resources.LayoutIds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import server.AdServer;

import es.renlarel.ApplicationBase;

import units.AdUnit;
import sizes.AdSize;
import requests.AdRequest;
import listeners.AdListener;
import listeners.PaidEventListener;

/**
 * Esta clase contiene la vista donde se muestra los anuncios de tipo banner que podremos visualizar en los distintos layouts donde se
 * necesite gestionar esta información.
 */
public class CustomBannerView extends FrameLayout {

	/** Esta variable almacena y mantiene el objeto encargado de gestionar la lógica relacionada con la publicidad. */
	//region Atributo Server.
	public AdServer server;
	//endregion

	/**
	 * Constructor de la clase utilizado de manera programática.
	 *
	 * @param context El contexto donde realizaremos la inicialización.
	 */
	public CustomBannerView(Context context) {
		super(context);
		// Every constructor inflates the banner layout with this view as root, so its children
		// attach directly to this FrameLayout.
		LayoutInflater.from(getContext()).inflate(LayoutIds.app_view_custom_banner, this);
	}

	/**
	 * Constructor de la clase utilizado en layouts XML.
	 *
	 * @param context El contexto donde realizaremos la inicialización.
	 * @param attrs El conjunto de parámetros.
	 */
	public CustomBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Same inflation as the programmatic constructor, so views built from XML get the same
		// children.
		LayoutInflater.from(getContext()).inflate(LayoutIds.app_view_custom_banner, this);
	}

	/**
	 * Constructor de la clase utilizado en layouts XML.
	 *
	 * @param context El contexto donde realizaremos la inicialización.
	 * @param attrs El conjunto de parámetros.
	 * @param defStyle El estilo a aplicar.
	 */
	public CustomBannerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Same inflation as the other constructors, so every construction path ends with the same
		// children.
		LayoutInflater.from(getContext()).inflate(LayoutIds.app_view_custom_banner, this);
	}

	/**
	 * Este método no realiza ninguna acción.
	 *
	 * @param adSize Parámetro obviado.
	 */
	public void setSize(AdSize adSize) {

	}

	/**
	 * Este método recibe la unidad de publicidad personalizada y consulta su identificador.
	 *
	 * @param adUnit El objeto AdUnit que contiene los aspectos más relevantes de la unidad de publicidad.
	 * @param adRequest Parámetro obviado.
	 */
	public void setAdUnit(AdUnit adUnit, AdRequest adRequest) {
		// A null adUnit throws NullPointerException here.
		adUnit.getId();
	}

	/**
	 * Este método no realiza ninguna acción.
	 *
	 * @param customAdListener Parámetro obviado.
	 */
	public void setCustomAdListener(AdListener customAdListener) {

	}

	/**
	 * Este método no realiza ninguna acción.
	 *
	 * @param customOnPaidEventListener Parámetro obviado.
	 */
	public void setCustomOnPaidEventListener(PaidEventListener customOnPaidEventListener) {

	}

	/**
	 * Este método obtiene el servidor encargado de gestionar los anuncios y, si no está establecido, obtiene una nueva instancia.
	 *
	 * @return El objeto de la clase {@code AdServer} que hemos obtenido o si no estaba inicializado lo establece.
	 */
	public AdServer getServer() {
		// The server is created lazily on the first call and then cached. Assigning the public
		// field beforehand means the application server is never fetched. There is no locking, so
		// concurrent first calls may each fetch one.
		if (server == null) server = ApplicationBase.getAdServer(getContext());
		return server;
	}
}
