package es.renlarel.app.emergency;

import android.app.Activity;
import android.app.Dialog;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import es.renlarel.app.R;

/**
 * Esta es una clase que sirve para abrir el dialog de emergencia y que permita navegar si fuera necesario.
 * Esta clase es usada por ServerEmergency, pero se puede usar independientemente si así se quiere.
 */
@Deprecated
public class EmergencyDialog
{
	public static void openDialog(final Activity context, final boolean cancelable, final String url)
	{
		try
		{
			try
			{
				final Dialog dialog = new Dialog(new ContextThemeWrapper(context, R.style.AppDialogUpdate));
				dialog.setContentView(R.layout.app_dialog_update);
				dialog.setCancelable(cancelable);
				dialog.setCanceledOnTouchOutside(cancelable);
				
				try
				{
					final Window window = dialog.getWindow();
					if (window != null)
					{
						window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
						window.setGravity(Gravity.BOTTOM); /* Position */
						window.setBackgroundDrawableResource(android.R.color.transparent); /* Transparent Background */
					}
				}
				catch (NullPointerException npe)
				{
					// No hay que hacer nada.
				}
				
				if (!context.isFinishing())
				{
					dialog.show();
					
					final ImageView dismiss = dialog.findViewById(R.id.cerrar_webbar);
					RelativeLayout webbar = dialog.findViewById(R.id.webbar);
					webbar.setVisibility(cancelable ? View.VISIBLE : View.GONE);
					dismiss.setOnClickListener(
							new View.OnClickListener()
							{
								@Override
								public void onClick(View v)
								{
									dialog.dismiss();
								}
							}
					);
					
					final WebView webView = dialog.findViewById(R.id.webview2);
					webView.getSettings().setJavaScriptEnabled(true);
					webView.loadUrl(url);
				}
			}
			catch (WindowManager.BadTokenException bte)
			{
				bte.printStackTrace();
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
