/*
 * Connects a ZengSongActivity to the views under a root view. The constructor finds every required
 * id, casts it to the field's type, assigns it to the activity and wires nine click listeners.
 * unbind clears those fields and listeners. Clicks reach two handlers: tv_jifen, tv_kajuanbao,
 * tv_danzhangkajuan and tv_card2 call onClick1, while bt_qurenhx, tv_search, btn_bottom_num,
 * ib_close and rl_select_user call click. Each handler receives the clicked View and must tell its
 * sources apart by it. The target field enforces the order of binding once, then unbinding once.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnefen.kqservicecar.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZengSongActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null in unbind so that a second unbind throws.
   */
  private ZengSongActivity target;

  /**
   * The nine clickable views are held so unbind can detach their listeners. For ib_close and
   * rl_select_user these are the only references, since the activity has no fields for them.
   */
  private View viewTvJifen;

  private View viewTvKajuanbao;

  private View viewTvDanzhangkajuan;

  private View viewTvCard2;

  private View viewBtQurenhx;

  private View viewTvSearch;

  private View viewBtnBottomNum;

  private View viewIbClose;

  private View viewRlSelectUser;

  /**
   * Every lookup throws IllegalStateException, with its description string, if the id is missing
   * from source, and the cast variants also throw on a wrong class. The layout must therefore
   * contain every one of these ids. If the constructor fails partway, the fields and listeners set
   * before the failing line stay in place.
   */
  public ZengSongActivity_ViewBinding(final ZengSongActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // fl_title is bound as a plain View, so no cast is checked for it.
    target.fl_title = Utils.findRequiredView(source, R.id.fl_title, "field 'fl_title'");
    // The description names both the field and its handler, so an error for a missing id points at
    // both.
    view = Utils.findRequiredView(source, R.id.tv_jifen, "field 'tvJifen' and method 'onClick1'");
    target.tvJifen = Utils.castView(view, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
    viewTvJifen = view;
    // The debouncing listener drops a click that arrives before a runnable it posted to the view
    // has run. That state is shared across all such listeners, so a rapid tap on another view in
    // this screen is dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onClick1 receives the tapped View, so the same method handles all four of these views.
        target.onClick1(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kajuanbao, "field 'tvKajuanbao' and method 'onClick1'");
    target.tvKajuanbao = Utils.castView(view, R.id.tv_kajuanbao, "field 'tvKajuanbao'", TextView.class);
    viewTvKajuanbao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick1(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_danzhangkajuan, "field 'tvDanzhangkajuan' and method 'onClick1'");
    target.tvDanzhangkajuan = Utils.castView(view, R.id.tv_danzhangkajuan, "field 'tvDanzhangkajuan'", TextView.class);
    viewTvDanzhangkajuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick1(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card2, "field 'tv_card2' and method 'onClick1'");
    target.tv_card2 = Utils.castView(view, R.id.tv_card2, "field 'tv_card2'", TextView.class);
    viewTvCard2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick1(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call. It is used for views that
    // need no listener and so no separate saved reference.
    target.ll_zs_send = Utils.findRequiredViewAsType(source, R.id.ll_zs_send, "field 'll_zs_send'", LinearLayout.class);
    target.ll_zs_kabao = Utils.findRequiredViewAsType(source, R.id.ll_zs_kabao, "field 'll_zs_kabao'", LinearLayout.class);
    target.ll_zs_card = Utils.findRequiredViewAsType(source, R.id.ll_zs_card, "field 'll_zs_card'", LinearLayout.class);
    target.lv_zileilist = Utils.findRequiredViewAsType(source, R.id.lv_zileilist, "field 'lv_zileilist'", ListView.class);
    target.lv_list_card2 = Utils.findRequiredViewAsType(source, R.id.lv_list_card2, "field 'lv_list_card2'", ListView.class);
    // The three SmartRefreshLayout and RecyclerView pairs are each looked up on their own, so all
    // six ids must be present in the layout for binding to succeed.
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
    // The cast is to the support-library RecyclerView, so the layout must use that class and not
    // another RecyclerView type.
    target.rv_refresh = Utils.findRequiredViewAsType(source, R.id.rv_refresh, "field 'rv_refresh'", RecyclerView.class);
    target.srl_refresh_1 = Utils.findRequiredViewAsType(source, R.id.srl_refresh_1, "field 'srl_refresh_1'", SmartRefreshLayout.class);
    target.rv_refresh_1 = Utils.findRequiredViewAsType(source, R.id.rv_refresh_1, "field 'rv_refresh_1'", RecyclerView.class);
    target.ll_zs_card2 = Utils.findRequiredViewAsType(source, R.id.ll_zs_card2, "field 'll_zs_card2'", LinearLayout.class);
    target.srl_refresh_2 = Utils.findRequiredViewAsType(source, R.id.srl_refresh_2, "field 'srl_refresh_2'", SmartRefreshLayout.class);
    target.rv_refresh_2 = Utils.findRequiredViewAsType(source, R.id.rv_refresh_2, "field 'rv_refresh_2'", RecyclerView.class);
    target.et_jifenzensong = Utils.findRequiredViewAsType(source, R.id.et_jifenzensong, "field 'et_jifenzensong'", EditText.class);
    target.et_beizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'et_beizhu'", EditText.class);
    // From here on, clicks go to click rather than onClick1, so the two groups of views are
    // handled by separate methods on the activity.
    view = Utils.findRequiredView(source, R.id.bt_qurenhx, "field 'btQurenhx' and method 'click'");
    target.btQurenhx = Utils.castView(view, R.id.bt_qurenhx, "field 'btQurenhx'", Button.class);
    viewBtQurenhx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // view_line_1 to view_line_4 are plain View references with no type check.
    target.view_line_1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'view_line_1'");
    target.view_line_2 = Utils.findRequiredView(source, R.id.view_line_2, "field 'view_line_2'");
    target.view_line_3 = Utils.findRequiredView(source, R.id.view_line_3, "field 'view_line_3'");
    target.view_line_4 = Utils.findRequiredView(source, R.id.view_line_4, "field 'view_line_4'");
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.fl_bottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'fl_bottom'", FrameLayout.class);
    target.ll_out = Utils.findRequiredViewAsType(source, R.id.ll_out, "field 'll_out'", LinearLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'click'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.fl_search = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'fl_search'", FrameLayout.class);
    target.tv_bottom_num = Utils.findRequiredViewAsType(source, R.id.tv_bottom_num, "field 'tv_bottom_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_bottom_num, "field 'btn_bottom_num' and method 'click'");
    target.btn_bottom_num = Utils.castView(view, R.id.btn_bottom_num, "field 'btn_bottom_num'", Button.class);
    viewBtnBottomNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    // ib_close is looked up only for its listener. The description mentions just the method, and
    // nothing is stored on the activity, so viewIbClose is the only reference this class keeps to
    // it.
    view = Utils.findRequiredView(source, R.id.ib_close, "method 'click'");
    viewIbClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    // rl_select_user likewise gets a listener but no activity field. Removing the rl_select_user
    // id from the layout still makes the constructor throw.
    view = Utils.findRequiredView(source, R.id.rl_select_user, "method 'click'");
    viewRlSelectUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy and the early null make any repeated unbind fail on the check instead of
    // clearing an activity that is already released.
    ZengSongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields assigned in the constructor are cleared, which is why ib_close and
    // rl_select_user do not appear here.
    target.tv_title = null;
    target.fl_title = null;
    target.tvJifen = null;
    target.tvKajuanbao = null;
    target.tvDanzhangkajuan = null;
    target.tv_card2 = null;
    target.ll_zs_send = null;
    target.ll_zs_kabao = null;
    target.ll_zs_card = null;
    target.lv_zileilist = null;
    target.lv_list_card2 = null;
    target.srl_refresh = null;
    target.rv_refresh = null;
    target.srl_refresh_1 = null;
    target.rv_refresh_1 = null;
    target.ll_zs_card2 = null;
    target.srl_refresh_2 = null;
    target.rv_refresh_2 = null;
    target.et_jifenzensong = null;
    target.et_beizhu = null;
    target.btQurenhx = null;
    target.view_line_1 = null;
    target.view_line_2 = null;
    target.view_line_3 = null;
    target.view_line_4 = null;
    target.ll_bottom = null;
    target.fl_bottom = null;
    target.ll_out = null;
    target.et_search = null;
    target.tv_search = null;
    target.fl_search = null;
    target.tv_bottom_num = null;
    target.btn_bottom_num = null;
    target.tv_user = null;

    // Every listener captures target, so each must be removed or the views would keep the activity
    // reachable. The saved view fields are used because the activity's own fields were nulled
    // above.
    viewTvJifen.setOnClickListener(null);
    viewTvJifen = null;
    viewTvKajuanbao.setOnClickListener(null);
    viewTvKajuanbao = null;
    viewTvDanzhangkajuan.setOnClickListener(null);
    viewTvDanzhangkajuan = null;
    viewTvCard2.setOnClickListener(null);
    viewTvCard2 = null;
    viewBtQurenhx.setOnClickListener(null);
    viewBtQurenhx = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewBtnBottomNum.setOnClickListener(null);
    viewBtnBottomNum = null;
    // These last two views were never stored on the activity, so these fields are the only way to
    // detach their listeners.
    viewIbClose.setOnClickListener(null);
    viewIbClose = null;
    viewRlSelectUser.setOnClickListener(null);
    viewRlSelectUser = null;
  }
}
