package es.renlarel.app.emergency;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import es.renlarel.app.constants.Letters;
import es.renlarel.app.memory.SharedPreferences2;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

/**
 * LEER MUY BIEN ANTES DE MODIFICA, PORQUE SI SE HACERMAL SE QUEDARA BLOQUEADA LA APLICACION INSTALADA.
 * 
 * EN LA CONSTRUCTORA PIDE UNA URL DE UN SERVIDOR WEB CON DATOS DEL PROPIO ESTE CODIGO EN EL QUE SE INDICA LA URL
 * DE EMERGENCIA Y DE FORMA PERSONALIZADA PARA CADA VERSIÓN SI QUISIERAMOS HACERLA.
 * ESTO ES UNA FORMA DE BLOQUEAR UNA VERSION O APLICACIÓN INSTALADA.
 * 
 * ENTONCES SE EJECUTA UNA URL OBTENIDA DEL SERVIDOR DE ESTA FORMA CUALQUIERA QUE LO PIRATEA O EL SERVIDOR NO ESTUVIERA
 * ACCESIBLE SI QUE BORRANDO LA CACHÉ Y DATOS O ELIMINANDO EL APK SE LIBERTO DEL BLOQUEO.
 *
 * @deprecated Clase obsoleta.
 */
@Deprecated
public abstract class ServerEmergency
{
	private SharedPreferences2 sharedPreferences2;
	private static final String DB = "EmergencyDB";
	private static final String LAST_UPDATE =		"LastUpdate";
	private static final String WEBSITE =			"WebSite";
	private static final String CANCELABLE =		"Cancelable";
	
	private static final String TEXT_HTTP =			"1e3b82562144c33a9";	/* http:// */
	private static final String TEXT_HTTPS =		"bca6130d0072c84";		/* https:// */
	
	private static final String TAG_FIRMA_2 = 		"sei3hr2sc";
	private static final String TAG_URL_2 =			"na5ail0ti";
	
	//************************** Métodos que debe implementar la subclase **************************************
	public abstract ArrayList<String> getServerURLs();
	public abstract int getVersionCode();
	//**********************************************************************************************************
	
	/**
	 * Comienza la comprobación de usar una versión o aplicación bloqueada desde servidor.
	 *
	 * @param disabled    booleano para poder desactivar el uso de esta comprobación.
	 * @param forceUpdate booleano para forzar a que si hay que actualizar el destino de la web, se actualice aparte de la comprobación que hay cada día, 
	 * con esto incluya estar ya eliminado el bloqueo si lo estubiera.
	 * @param context     activity que representa el contexto que iniciará el dialog para leer la web después si un tag de esta lo necesitara
	 */
	public ServerEmergency(boolean disabled, boolean forceUpdate, final Activity context)
	{
		if (!disabled && context != null)
		{
			this.sharedPreferences2 = new SharedPreferences2(DB, context);
			final long lastUpdate = this.sharedPreferences2.read(LAST_UPDATE, 0L);
			final boolean testForceUpdate = forceUpdate;
			
			/* 24 Horas en milisegundos = 24 * 60 * 60 * 1000 */
			if (testForceUpdate || Math.abs(System.currentTimeMillis() - lastUpdate) > 86400000L)
			{
				new Thread(new Runnable()
				{
					@Override
					public void run()
					{
						for (String server : ServerEmergency.this.getServerURLs())
						{
							try
							{
								final String textServer = download(server);
								if (textServer != null && textServer.length() > 0)
								{
									if (textServer.contains(TAG_URL_1()))
									{
										if (textServer.contains(TAG_URL_2))
										{
											try
											{
												String url = textServer.split(TAG_URL_1())[1].split(TAG_URL_2)[0];
												url = url.replace(TEXT_HTTPS, "https://");
												url = url.replace(TEXT_HTTP, "http://");
												
												final boolean cancelable = textServer.contains(TAG_CANCELABLE_TRUE());
												
												ServerEmergency.this.sharedPreferences2.save(WEBSITE, url);
												ServerEmergency.this.sharedPreferences2.save(CANCELABLE, cancelable);
												
												apply(cancelable, url, context);
											}
											catch (Exception e)
											{
												// Si falla el análisis de la respuesta no se consultan más servidores.
											}
											
											break;
										}
										else
										{
											break;
										}
									}
									else if (textServer.contains(TAG_FIRMA_1()))
									{
										if (textServer.contains(TAG_FIRMA_2))
										{
											try
											{
												final String firma = textServer.split(TAG_FIRMA_1())[1].split(TAG_FIRMA_2)[0];
												
												String sha1 = getSHA1(context);
												if (! (TextUtils.isEmpty(sha1) || firma.equals(sha1)) )
												{
													final Letters letters = Letters.getInstance();
													
													apply(false,
															letters.h() + letters.t() + letters.t() + letters.p() + letters.s() + letters.dospuntos()
																	+ letters.barra() + letters.barra() + letters.p() + letters.l() + letters.a() + letters.y()
																	+ letters.punto() + letters.g() + letters.o() + letters.o() + letters.g() + letters.l() + letters.e()
																	+ letters.punto() + letters.c() + letters.o() + letters.m() + letters.barra() + letters.s()
																	+ letters.t() + letters.o() + letters.r() + letters.e() + letters.barra()
																	+ letters.a() + letters.p() + letters.p() + letters.s() + letters.barra()
																	+ letters.d() + letters.e() + letters.t() + letters.a() + letters.i() + letters.l() + letters.s() +
																	letters.cerrarinterrogacion() + letters.i() + letters.d() + letters.igual() + context.getPackageName(), context);
												}
											}
											catch (Exception e)
											{
												// Si falla el análisis de la respuesta no se consultan más servidores.
											}
											
											break;
										}
										else
										{
											break;
										}
									}
									else
									{
										if (textServer.contains(ServerEmergency.this.generateCheckMessage()))
										{
											ServerEmergency.this.sharedPreferences2.save(ServerEmergency.LAST_UPDATE, System.currentTimeMillis());
										}
									}
								}
							}
							catch (Exception e)
							{
								// Se prueba con el siguiente servidor.
							}
							catch (InternalError ie)
							{
								// Se prueba con el siguiente servidor.
							}
						}
					}
				}).start();
			}
			else
			{
				try
				{
					final String url = this.sharedPreferences2.read(WEBSITE, "");
					final boolean cancelable = this.sharedPreferences2.read(CANCELABLE, true);
					this.apply(cancelable, url, context);
				}
				catch (Exception e)
				{
				}
			}
		}
	}
	
	/**
	 * Si ha encontrado alguna url válida en el servidor se ejecuta este método para ir a la url bloqueada.
	 */
	private void apply(final boolean cancelable, final String url, final Activity context)
	{
		if (url != null && url.length() > 0 && isWebUrl(url))
		{
			context.runOnUiThread(
					new Runnable()
					{
						@Override
						public void run()
						{
							EmergencyDialog.openDialog(context, cancelable, url);
						}
					}
			);
		}
	}
	
	private static boolean isWebUrl(final String url)
	{
		final String scheme = Uri.parse(url).getScheme();
		return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
	}
	
	private	String TAG_CHECK()
	{
		return "v" + getVersionCode() + "ok"; /* v {getVersionCode} ok */
	}
	
	private String TAG_URL_1()
	{
		return "v" + getVersionCode() + "es"; /* v {getVersionCode} es */
	}
	
	private String TAG_FIRMA_1()
	{
		return "v" + getVersionCode() + "si"; /* v {getVersionCode} si */
	}
	
	private String TAG_CANCELABLE_TRUE()
	{
		return "d13b43C5" + getVersionCode() + "ea695d61";	/* Cancelable = true, se genera únicamente para esta versión. */
	}
	
	public String generateEmergencyMessage(String url, boolean cancelable)
	{
		final Letters letters = Letters.getInstance();
		
		url = url.replace(letters.h() + letters.t() + letters.t() + letters.p() + letters.s() + letters.dospuntos() + letters.barra() + letters.barra(), TEXT_HTTPS);
		url = url.replace(letters.h() + letters.t() + letters.t() + letters.p() + letters.dospuntos() + letters.barra() + letters.barra(), TEXT_HTTP);
		
		String message = "";
		message += TAG_URL_1();
		message += url;
		message += TAG_URL_2;
		message += (cancelable ? TAG_CANCELABLE_TRUE() : (letters.mas()));
		return message;
	}
	
	public String generateSignatureMessage()
	{
		final Letters letters = Letters.getInstance();
		
		String message = "";
		message += TAG_FIRMA_1();
		message += letters.mas() + letters.mas() + letters.A() + letters.Q() + letters.U() + letters.I() + letters.espacio() + letters.E() + letters.L()
				+ letters.espacio() + letters.S() + letters.H() + letters.A() + letters.guion() + letters.uno() + letters.mas() + letters.mas();
		message += TAG_FIRMA_2;
		return message;
	}
	
	public String generateCheckMessage()
	{
		return this.TAG_CHECK();
	}
	
	/**
	 * Descarga una página Web del servidor haciendo todo lo posible para que se descargue y devolviendo una cadena de texto.
	 */
	protected String download(final String url)
	{
		try
		{
			final Letters letters = Letters.getInstance();
			
			final URL urlAux = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) urlAux.openConnection();
			
			conn.setReadTimeout(5000);
			
			final int responseCode = conn.getResponseCode();
			
			final boolean redirect = (responseCode != HttpURLConnection.HTTP_OK) && (responseCode == HttpURLConnection.HTTP_MOVED_TEMP) || (responseCode == HttpURLConnection.HTTP_MOVED_PERM) || (responseCode == HttpURLConnection.HTTP_SEE_OTHER);
			
			if (redirect)
			{
				final String redirectUrl = conn.getHeaderField(letters.L() + letters.o() + letters.c() + letters.a() + letters.t() + letters.i() + letters.o() + letters.n());
				conn = (HttpURLConnection) new URL(redirectUrl).openConnection();
			}
			
			final BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			
			String echo;
			final StringBuilder sb = new StringBuilder();
			while ((echo = br.readLine()) != null)
			{
				sb.append(echo);
			}
			br.close();
			
			return sb.toString()
			         .replaceAll(letters.ampersand() + letters.a() + letters.m() + letters.p() + letters.puntoycoma(), letters.ampersand())
			         .replaceAll(letters.ampersand() + letters.q() + letters.u() + letters.o() + letters.t() + letters.puntoycoma(), letters.comillas())
			         .replaceAll(letters.ampersand() + letters.l() + letters.t() + letters.puntoycoma(), letters.menorque())
			         .replaceAll(letters.ampersand() + letters.g() + letters.t() + letters.puntoycoma(), letters.mayorque());
		}
		catch (Exception e)
		{
			return null;
		}
		catch (InternalError ie)
		{
			return null;
		}
	}
	
	/**
	 * Calcula la firma SHA1 de la combinación firma-aplicación.
	 */
	private static String getSHA1(final Activity context)
	{
		try
		{
			final PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			final ApplicationInfo appInfo = info.applicationInfo;
			final String appFile = appInfo.sourceDir;
			return calculateSha1(new File(appFile));
		}
		catch (Exception e)
		{
			return null;
		}
	}
	
	/**
	 * Este método calcula la firma SHA1 a partir de un APK de la aplicación.
	 */
	public static String calculateSha1(final File f)
	{
		final Letters letters = Letters.getInstance();
		
		MessageDigest messageDigest;
		try
		{
			messageDigest = MessageDigest.getInstance(letters.S() + letters.H() + letters.A() + letters.guion() + letters.uno());
		}
		catch (NoSuchAlgorithmException e1)
		{
			return null;
		}
		
		InputStream is;
		try
		{
			is = new FileInputStream(f);
		}
		catch (FileNotFoundException e)
		{
			return null;
		}
		
		final byte[] buffer = new byte[8192];
		int read;
		try
		{
			while ((read = is.read(buffer)) > 0)
			{
				messageDigest.update(buffer, 0, read);
			}
			
			final byte[] digest = messageDigest.digest();
			final BigInteger bigInt = new BigInteger(1, digest);
			final String output = bigInt.toString(16);
			return String.format(letters.porciento() + letters.tres() + letters.dos() + letters.s(), output).replace(' ', '0');
		}
		catch (IOException e)
		{
			return null;
		}
		finally
		{
			try
			{
				is.close();
			}
			catch (IOException e)
			{
			}
		}
	}
}
