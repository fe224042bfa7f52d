/*
 * FrameLayout that fills itself with the app_view_banner_holder layout. All three constructors do
 * the same inflation, so the view looks the same whether built in code or from XML, with or
 * without a default style attribute.
 */
package es.renlarel.monetization.ads.sdk.banner;

import es.renlarel.ads.sdk.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
  public BannerView(final Context context) {
    super(context);
    // Passing this as the root attaches the inflated views straight to this FrameLayout.
    LayoutInflater.from(this.getContext()).inflate(R.layout.app_view_banner_holder, this);
  }

  public BannerView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(this.getContext()).inflate(R.layout.app_view_banner_holder, this);
  }

  public BannerView(final Context context,
                    final AttributeSet attrs,
                    final int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(this.getContext()).inflate(R.layout.app_view_banner_holder, this);
  }
}
