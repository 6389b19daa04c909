/*
 * Connects a RemindViewHolder to its item layout. The constructor looks up each child view by id
 * in source and stores it, cast to its expected type, in the matching holder field. unbind clears
 * those fields again. The constructor must run on the inflated item view before the holder uses
 * any field, and unbind may run only once.
 */
package com.melnefen.kqservicecar.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class RemindViewHolder_ViewBinding implements Unbinder {
  /**
   * This is null once unbind has run; a non-null value means the bindings are live.
   */
  private RemindViewHolder target;

  public RemindViewHolder_ViewBinding(RemindViewHolder target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing from source or the view is
    // not of the given type, and names the field from the description string.
    target.tv_item_remind_name = Utils.findRequiredViewAsType(source, R.id.tv_item_remind_name, "field 'tv_item_remind_name'", TextView.class);
    target.tv_item_remind_status = Utils.findRequiredViewAsType(source, R.id.tv_item_remind_status, "field 'tv_item_remind_status'", TextView.class);
    target.tv_item_remind_time = Utils.findRequiredViewAsType(source, R.id.tv_item_remind_time, "field 'tv_item_remind_time'", TextView.class);
    target.tv_item_remind_car = Utils.findRequiredViewAsType(source, R.id.tv_item_remind_car, "field 'tv_item_remind_car'", TextView.class);
    target.tv_item_remind_phone = Utils.findRequiredViewAsType(source, R.id.tv_item_remind_phone, "field 'tv_item_remind_phone'", TextView.class);
    target.ll_item_remind_person = Utils.findRequiredViewAsType(source, R.id.ll_item_remind_person, "field 'll_item_remind_person'", LinearLayout.class);
    target.tv_item_remind_person = Utils.findRequiredViewAsType(source, R.id.tv_item_remind_person, "field 'tv_item_remind_person'", TextView.class);
    target.tv_item_remind_person_not = Utils.findRequiredViewAsType(source, R.id.tv_item_remind_person_not, "field 'tv_item_remind_person_not'", TextView.class);
    target.tv_item_remind_stub_1 = Utils.findRequiredViewAsType(source, R.id.tv_item_remind_stub_1, "field 'tv_item_remind_stub_1'", TextView.class);
    target.tv_item_remind_stub_2 = Utils.findRequiredViewAsType(source, R.id.tv_item_remind_stub_2, "field 'tv_item_remind_stub_2'", TextView.class);
  }

  @Override
  public void unbind() {
    RemindViewHolder target = this.target;
    // A second call to unbind fails here rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the holder's references to the item's views.
    target.tv_item_remind_name = null;
    target.tv_item_remind_status = null;
    target.tv_item_remind_time = null;
    target.tv_item_remind_car = null;
    target.tv_item_remind_phone = null;
    target.ll_item_remind_person = null;
    target.tv_item_remind_person = null;
    target.tv_item_remind_person_not = null;
    target.tv_item_remind_stub_1 = null;
    target.tv_item_remind_stub_2 = null;
  }
}
