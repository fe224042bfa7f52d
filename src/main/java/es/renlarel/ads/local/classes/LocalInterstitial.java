/*
 * Holds one interstitial ad, meaning its content source, click target and tag, and shows it as a
 * full-screen dialog with a WebView. show checks isValid first and fills the WebView from
 * whichever content fields are set. Tapping the click area opens urlClick through an ACTION_VIEW
 * intent. onClosed is reported when the dialog is dismissed, when the ad is invalid, and when
 * building the dialog throws, so the caller can continue after the ad.
 */
package es.renlarel.ads.local.classes;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import es.renlarel.ads.sdk.R;

public class LocalInterstitial {

    /**
     * url and resource are loaded as addresses and html as markup. Any one of the three counts as
     * content.
     */
    private String url, resource, urlClick,html;
    private String tag;


    public LocalInterstitial() {

    }
    public LocalInterstitial(String tag, String url, String resource,String html,String urlClick) {
        this.tag = tag;
        this.url=url;
        this.resource = resource;
        this.urlClick = urlClick;
        this.html=html;
    }


    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }


    public String getUrl() {
        return url;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getUrlClick() {
        return urlClick;
    }

    public void setUrlClick(String urlClick) {
        this.urlClick = urlClick;
    }

    /**
     * An ad needs at least one content field plus a click URL and a tag. For example, html and
     * urlClick set with a null tag gives false.
     */
    public boolean isValid() {
        if (url == null && resource == null && html == null) return false;
        if (urlClick == null) return false;
        if (tag == null) return false;

        return true;
    }

    /**
     * The new instance gets the same field references, so the copy shares the strings.
     */
    public LocalInterstitial duplicate() {
        return new LocalInterstitial(tag, url, resource,html,urlClick);
    }


    public void show(final Activity activity, final OnLocalAdListener onLocalAdListener) {
        // Anything thrown while building the dialog lands in the Throwable catch at the end, which
        // reports onClosed just as an invalid ad does.
        try {
            if (isValid()) {
                final Dialog mBottomSheetDialog = new Dialog(new ContextThemeWrapper(activity, R.style.floating_dialog));
                mBottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mBottomSheetDialog.setContentView(R.layout.localad_interstitial);
                mBottomSheetDialog.setCancelable(true);
                mBottomSheetDialog.setCanceledOnTouchOutside(true);
                try {
                    // getWindow can return null. That case is only logged here, so the dialog
                    // still shows at its default size.
                    mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                // Fires on every dismissal path: the close view, the back key, a touch outside,
                // and the click handler below.
                mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (onLocalAdListener != null)
                            onLocalAdListener.onClosed();
                    }
                });
                try {
                    mBottomSheetDialog.getWindow().setGravity(Gravity.CENTER);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                // A null window here throws into the outer Throwable catch, which reports
                // onClosed.
                mBottomSheetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


                mBottomSheetDialog.show();

                // Views are looked up after show(). If the layout lacks one of these ids, the null
                // view throws into the outer catch.
                final View viewclose = mBottomSheetDialog.findViewById(R.id.close_local_interstitial);
                viewclose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            mBottomSheetDialog.dismiss();
                        } catch (Exception e) {
                        }
                    }
                });


                //WebView
                WebView webview = mBottomSheetDialog.findViewById(R.id.webview_local_interstitial);


                // The loads run in the order resource, url, html, and each later call replaces the
                // page an earlier one started. So when several fields are set, the html is what
                // ends up shown.
                if (getResource()!=null) {
                    webview.loadUrl(getResource());
                }

                if (getUrl()!=null)
                    webview.loadUrl(getUrl());

                if (getHtml()!=null)
                    webview.loadDataWithBaseURL(null, getHtml(), "text/html", "UTF-8", null);



                final View viewclick = mBottomSheetDialog.findViewById(R.id.local_ad_clicked);

                viewclick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // FLAG_ACTIVITY_NEW_TASK opens the link in its own task. A missing
                            // handler or a bad URI is ignored, and the dialog still closes, which
                            // triggers onClosed.
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(getUrlClick()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        } catch (Exception e) {
                        }
                        try {
                            mBottomSheetDialog.dismiss();
                        } catch (Exception e) {
                        }
                    }
                });
            } else {
                if (onLocalAdListener != null)
                    onLocalAdListener.onClosed();
            }
        } catch (Throwable e) {
            if (onLocalAdListener != null)
                onLocalAdListener.onClosed();
        }
    }


    public interface OnLocalAdListener {
        void onClosed();
    }

}
