/*
 * Wires the views of the chat layout into a ChatActivity's fields and sends clicks on six of them
 * to its single onClick(View) handler. The constructor looks up each view under the source view,
 * casts it to the field's type and stores it. It also keeps each clickable view in a private field
 * here, so unbind can later detach the listener from that same object. unbind must follow the
 * constructor exactly once: it nulls the activity's fields and every listener, and it rejects a
 * second call.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private ChatActivity target;

  /**
   * Views that were given a click listener. They are held only so unbind can remove the listener
   * again.
   */
  private View ibCloseView;
  private View sendView;
  private View picView;
  private View pictureView;
  private View vClickView;
  private View soundView;

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description string when the id is absent from the layout,
    // so every id bound here must exist in the activity's layout.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'ibClose' and method 'onClick'");
    target.ibClose = Utils.castView(view, R.id.ib_close, "field 'ibClose'", ImageButton.class);
    ibCloseView = view;
    // The clicked view is passed through to onClick, which can tell the six clickable views apart
    // by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'iv_pic' and method 'onClick'");
    target.iv_pic = Utils.castView(view, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    picView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fl_select_pic = Utils.findRequiredViewAsType(source, R.id.fl_select_pic, "field 'fl_select_pic'", FrameLayout.class);
    target.iv_camera = Utils.findRequiredViewAsType(source, R.id.iv_camera, "field 'iv_camera'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'iv_picture' and method 'onClick'");
    target.iv_picture = Utils.castView(view, R.id.iv_picture, "field 'iv_picture'", ImageView.class);
    pictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_click, "field 'v_click' and method 'onClick'");
    // v_click is stored as a plain View, so it needs no castView step.
    target.v_click = view;
    vClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound, "field 'iv_sound' and method 'onClick'");
    target.iv_sound = Utils.castView(view, R.id.iv_sound, "field 'iv_sound'", ImageView.class);
    soundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sound = Utils.findRequiredViewAsType(source, R.id.sound, "field 'sound'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind finds target already null and throws, rather than touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.tvTitle = null;
    target.listview = null;
    target.input = null;
    target.send = null;
    target.iv_pic = null;
    target.fl_select_pic = null;
    target.iv_camera = null;
    target.iv_picture = null;
    target.v_click = null;
    target.iv_sound = null;
    target.sound = null;
    target.ll_content = null;

    // Removing each listener drops the anonymous class's reference to the activity captured in the
    // constructor.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    picView.setOnClickListener(null);
    picView = null;
    pictureView.setOnClickListener(null);
    pictureView = null;
    vClickView.setOnClickListener(null);
    vClickView = null;
    soundView.setOnClickListener(null);
    soundView = null;
  }
}
