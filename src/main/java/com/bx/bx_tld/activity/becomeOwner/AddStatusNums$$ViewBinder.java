/*
 * Binds the ID-upload status screen's views into the activity's fields and releases them again.
 * bind calls the parent binder first and then resolves two images and three text views by resource
 * id. Each lookup fails if its id is absent from the layout, and the field name in the string is
 * used in that error. unbind calls the parent and then clears all five fields.
 */
package com.bx.bx_tld.activity.becomeOwner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bx.bx_tld.R;
import com.bx.bx_tld.activity.BaseActivity$$ViewBinder;

public class AddStatusNums$$ViewBinder<T extends com.bx.bx_tld.activity.becomeOwner.AddStatusNums>
  extends BaseActivity$$ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    super.bind(finder, target, source);
    // The cast checks that the found view matches the field's declared type, here ImageView.
    target.imgBackAddstatus = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_back_addstatus, "field 'imgBackAddstatus'"), R.id.img_back_addstatus, "field 'imgBackAddstatus'"));
    target.imgAddstatus = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.img_addstatus, "field 'imgAddstatus'"), R.id.img_addstatus, "field 'imgAddstatus'"));
    target.tvOneAddstatus = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_one_addstatus, "field 'tvOneAddstatus'"), R.id.tv_one_addstatus, "field 'tvOneAddstatus'"));
    target.tvTwoAddstatus = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_two_addstatus, "field 'tvTwoAddstatus'"), R.id.tv_two_addstatus, "field 'tvTwoAddstatus'"));
    target.tvOkAddstatus = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_ok_addstatus, "field 'tvOkAddstatus'"), R.id.tv_ok_addstatus, "field 'tvOkAddstatus'"));
  }
  
  @Override
  public void unbind(T target)
  {
    super.unbind(target);
    // After unbind these fields are null, so any later use of them fails visibly.
    target.imgBackAddstatus = null;
    target.imgAddstatus = null;
    target.tvOneAddstatus = null;
    target.tvTwoAddstatus = null;
    target.tvOkAddstatus = null;
  }
}
