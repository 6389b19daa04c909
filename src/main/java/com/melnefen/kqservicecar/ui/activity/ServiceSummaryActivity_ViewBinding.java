/*
 * Connects ServiceSummaryActivity's layout to its fields and its click handler. The constructor
 * looks up each required view in the given root and casts it into the matching activity field.
 * Clicks on the summary-time text, the summary button and the close button go to the activity's
 * click method through debounced listeners. unbind reverses this once, clearing the fields and
 * listeners so the views no longer point back at the activity.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;

public class ServiceSummaryActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; unbind treats a null value as a second call.
   */
  private ServiceSummaryActivity target;

  /**
   * The View fields keep the clicked views so unbind can remove their listeners later.
   */
  private View viewSummaryTime;

  private View viewSummaryButton;

  /**
   * The close button is bound only for its click, so the activity has no field for it and this is
   * its only reference.
   */
  private View viewClose;

  public ServiceSummaryActivity_ViewBinding(final ServiceSummaryActivity target, View source) {
    this.target = target;

    View view;
    target.et_service_summary = Utils.findRequiredViewAsType(source, R.id.et_service_summary, "field 'et_service_summary'", EditText.class);
    target.tv_service_summary = Utils.findRequiredViewAsType(source, R.id.tv_service_summary, "field 'tv_service_summary'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Looked up as a plain View first because the same view both fills a field and gets a
    // listener; the description string names both in the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_service_summary_time, "field 'tv_service_summary_time' and method 'click'");
    target.tv_service_summary_time = Utils.castView(view, R.id.tv_service_summary_time, "field 'tv_service_summary_time'", TextView.class);
    viewSummaryTime = view;
    // DebouncingOnClickListener drops clicks that arrive right after one already handled, so a
    // double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_service_summary, "field 'btn_service_summary' and method 'click'");
    target.btn_service_summary = Utils.castView(view, R.id.btn_service_summary, "field 'btn_service_summary'", Button.class);
    viewSummaryButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'click'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ServiceSummaryActivity target = this.target;
    // A second unbind fails here instead of running into the already-nulled view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_service_summary = null;
    target.tv_service_summary = null;
    target.tv_title = null;
    target.tv_service_summary_time = null;
    target.btn_service_summary = null;

    viewSummaryTime.setOnClickListener(null);
    viewSummaryTime = null;
    viewSummaryButton.setOnClickListener(null);
    viewSummaryButton = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
