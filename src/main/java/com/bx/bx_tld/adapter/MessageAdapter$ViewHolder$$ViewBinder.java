/*
 * Links each field of MessageAdapter.ViewHolder to a view in the row layout and later clears those
 * links. bind looks up eight views by their layout ids in the source view through the finder. It
 * casts each one to its field's type and stores it on the target. unbind sets the same eight
 * fields back to null. ButterKnife.bind in the holder's constructor runs bind, so the holder's
 * fields are ready once construction finishes.
 */
package com.bx.bx_tld.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;

// Generated code from Butter Knife. Do not modify!
public class MessageAdapter$ViewHolder$$ViewBinder<T extends MessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when an id is missing from the source
    // layout, and the quoted field name labels that failure, so a layout lacking any of these ids
    // stops binding at that view.
    view = finder.findRequiredView(source, R.id.img_bianji, "field 'imgBianji'");
    // castView converts the found view to the type of the field it is assigned to, so the view
    // under each id must match the holder's declared field type.
    target.imgBianji = finder.castView(view, R.id.img_bianji, "field 'imgBianji'");
    view = finder.findRequiredView(source, R.id.tv_type_item_message, "field 'tvTypeItemMessage'");
    target.tvTypeItemMessage = finder.castView(view, R.id.tv_type_item_message, "field 'tvTypeItemMessage'");
    view = finder.findRequiredView(source, R.id.tv_title_item_message, "field 'tvTitleItemMessage'");
    target.tvTitleItemMessage = finder.castView(view, R.id.tv_title_item_message, "field 'tvTitleItemMessage'");
    view = finder.findRequiredView(source, R.id.tv_time_item_message, "field 'tvTimeItemMessage'");
    target.tvTimeItemMessage = finder.castView(view, R.id.tv_time_item_message, "field 'tvTimeItemMessage'");
    view = finder.findRequiredView(source, R.id.llt, "field 'llt'");
    target.llt = finder.castView(view, R.id.llt, "field 'llt'");
    view = finder.findRequiredView(source, R.id.tv_content_item_message, "field 'tvContentItemMessage'");
    target.tvContentItemMessage = finder.castView(view, R.id.tv_content_item_message, "field 'tvContentItemMessage'");
    view = finder.findRequiredView(source, R.id.llt1, "field 'llt1'");
    target.llt1 = finder.castView(view, R.id.llt1, "field 'llt1'");
    view = finder.findRequiredView(source, R.id.rl_zong, "field 'rlZong'");
    target.rlZong = finder.castView(view, R.id.rl_zong, "field 'rlZong'");
  }

  /**
   * Clears every field that bind set, leaving the holder with no references to the row's views.
   */
  @Override public void unbind(T target) {
    target.imgBianji = null;
    target.tvTypeItemMessage = null;
    target.tvTitleItemMessage = null;
    target.tvTimeItemMessage = null;
    target.llt = null;
    target.tvContentItemMessage = null;
    target.llt1 = null;
    target.rlZong = null;
  }
}
