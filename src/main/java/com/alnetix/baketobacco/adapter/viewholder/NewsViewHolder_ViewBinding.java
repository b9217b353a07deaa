/*
 * Assigns the six views of a NewsViewHolder from source by id and clears them again in unbind,
 * which may be called once. Five lookups also check the view's type, while the plain View field
 * only checks that the id exists.
 */
package com.alnetix.baketobacco.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnetix.baketobacco.R;

public class NewsViewHolder_ViewBinding implements Unbinder {
  private NewsViewHolder target;

  @UiThread
  public NewsViewHolder_ViewBinding(NewsViewHolder target, View source) {
    this.target = target;

    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.ivNewsImage = Utils.findRequiredViewAsType(source, R.id.iv_news_image, "field 'ivNewsImage'", ImageView.class);
    target.tvNewsAuthor = Utils.findRequiredViewAsType(source, R.id.tv_news_author, "field 'tvNewsAuthor'", TextView.class);
    target.tvNewsSendDate = Utils.findRequiredViewAsType(source, R.id.tv_news_send_date, "field 'tvNewsSendDate'", TextView.class);
    // findRequiredView skips the type cast because the field accepts any View, but it still throws
    // when no view with id v is found.
    target.view = Utils.findRequiredView(source, R.id.v, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsViewHolder target = this.target;
    // A repeated unbind fails here, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
    target.tvNewsTitle = null;
    target.ivNewsImage = null;
    target.tvNewsAuthor = null;
    target.tvNewsSendDate = null;
    target.view = null;
  }
}
