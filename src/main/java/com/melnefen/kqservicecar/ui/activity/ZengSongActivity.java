/*
 * Lets the user pick a recipient and choose points, coupon packages, coupons or cards to give,
 * across four tabs that onClick1 switches between and records in the static tabMode. Each list tab
 * posts a paged request through ApiClient with pageNum, pageSize and optional filters.
 * RequestData, the single callback for all of these requests, dispatches on the bean type to fill
 * the matching adapter and to manage empty views and end-of-list footers. Row check toggles add
 * and remove items in static selection lists, and a Handler started in onStart recounts the
 * current tab's list every 500 ms to drive the bottom badge and button. Submitting reads that
 * count and opens either a result screen for points or a confirmation screen for the other tabs.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.Card2Bean;
import com.melnefen.kqservicecar.bean.FragmentKaJuanZenSongBean;
import com.melnefen.kqservicecar.bean.HongbaoBean;
import com.melnefen.kqservicecar.bean.ShopRedTypeBean;
import com.melnefen.kqservicecar.bean.ZengSongBao;
import com.melnefen.kqservicecar.bean.ZengSongCard2;
import com.melnefen.kqservicecar.bean.ZengSongQuan;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.DensityUtils;
import com.melnefen.kqservicecar.utils.StatusBarUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.melnefen.kqservicecar.view.GiftCardPopup;
import com.melnefen.kqservicecar.view.PlateRuleDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.g.e;
import com.calsalia.common.util.TitleBarUtils;
import zxing.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 赠送
 */

public class ZengSongActivity extends BaseActivity implements ApiClient.RequestCallback {

  // 0=积分，1=卡券包，2=券，3=卡
  public static int tabMode;
  /**
   * Points text read from et_jifenzensong on submit. It is public static, so it outlives this
   * instance, and resetState empties it on each initView.
   */
  public static String pointsInput = "";
  /**
   * Drives the badge polling loop. It is recreated on every onStart and stops reposting once
   * onStop clears active.
   */
  Handler pollHandler;
  // 所选卡券数量
  public static int selectedCount;
  /**
   * Trimmed note text. It is set only on the points submit path and cleared by resetState.
   */
  public static String remark;
  /**
   * lastSearch and lastTag are emptied by resetState.
   */
  public static String lastSearch, lastTag, lastValue;
  /**
   * Selections per tab: tabMode 1 fills selectedBaos, 2 fills selectedQuans and 3 fills
   * selectedCard2s. Being static, they persist across instances, which is why initView calls
   * resetState before any list is bound. Adapters test membership with contains on freshly built
   * wrappers, so matching depends on each wrapper type's equals.
   */
  public static List<ZengSongBao> selectedBaos = new ArrayList<>();
  public static List<ZengSongCard2> selectedCard2s = new ArrayList<>();
  public static List<ZengSongQuan> selectedQuans = new ArrayList<>();
  @BindView(R.id.tv_kajuanbao)
  TextView tvKajuanbao;
  @BindView(R.id.tv_danzhangkajuan)
  TextView tvDanzhangkajuan;
  @BindView(R.id.tv_jifen)
  TextView tvJifen;
  @BindView(R.id.tv_card2)
  TextView tv_card2;
  @BindView(R.id.et_jifenzensong)
  EditText et_jifenzensong;
  @BindView(R.id.ll_zs_card)
  LinearLayout ll_zs_card;
  @BindView(R.id.ll_zs_card2)
  LinearLayout ll_zs_card2;
  @BindView(R.id.ll_zs_send)
  LinearLayout ll_zs_send;
  @BindView(R.id.ll_zs_kabao)
  LinearLayout ll_zs_kabao;
  @BindView(R.id.tv_bottom_num)
  TextView tv_bottom_num;
  @BindView(R.id.et_beizhu)
  EditText et_beizhu;
  @BindView(R.id.fl_bottom)
  FrameLayout fl_bottom;
  @BindView(R.id.lv_zileilist)
  ListView lv_zileilist;
  @BindView(R.id.bt_qurenhx)
  Button btQurenhx;
  @BindView(R.id.fl_search)
  FrameLayout fl_search;
  @BindView(R.id.et_search)
  EditText et_search;
  @BindView(R.id.tv_search)
  TextView tv_search;
  @BindView(R.id.rv_refresh)
  RecyclerView rv_refresh;
  @BindView(R.id.rv_refresh_1)
  RecyclerView rv_refresh_1;
  @BindView(R.id.rv_refresh_2)
  RecyclerView rv_refresh_2;
  @BindView(R.id.srl_refresh)
  SmartRefreshLayout srl_refresh;
  @BindView(R.id.srl_refresh_1)
  SmartRefreshLayout srl_refresh_1;
  @BindView(R.id.srl_refresh_2)
  SmartRefreshLayout srl_refresh_2;
  @BindView(R.id.btn_bottom_num)
  Button btn_bottom_num;
  @BindView(R.id.ll_bottom)
  LinearLayout ll_bottom;
  @BindView(R.id.ll_out)
  LinearLayout ll_out;
  @BindView(R.id.lv_list_card2)
  ListView lv_list_card2;
  @BindView(R.id.view_line_1)
  View view_line_1;
  @BindView(R.id.view_line_2)
  View view_line_2;
  @BindView(R.id.view_line_3)
  View view_line_3;
  @BindView(R.id.view_line_4)
  View view_line_4;
  @BindView(R.id.tv_user)
  TextView tv_user;

  /**
   * Set in onStart and cleared in onStop. The polling Handler checks it on each tick and stops
   * rescheduling when it is false.
   */
  private boolean active = true;

  /**
   * Recipient id, taken from the launching intent or from the picker result under request code 3.
   * Submitting points is refused while it is empty.
   */
  private String userId;
  /**
   * Coupon type list shown in lv_zileilist, with a first entry for all types inserted by
   * RequestData.
   */
  private List<ShopRedTypeBean.ResultDataBean> redTypes;
  private RedTypeAdapter redTypeAdapter;
  private CardTypeAdapter cardTypeAdapter;
  private KajuanBaoAdapter kajuanBaoAdapter;
  private HongbaoAdapter hongbaoAdapter;
  private Card2Adapter card2Adapter;
  /**
   * No-more footers, each inflated once per list. They are re-added only while detached, which is
   * checked through getParent.
   */
  private View kajuanBaoFooter;
  private View hongbaoFooter;
  private View card2Footer;
  /**
   * One rule dialog shared by coupon rows and card rows for their remark text.
   */
  private PlateRuleDialog remarkDialog;
  /**
   * Coupon type filter for loadHongbao. Null means no typeId parameter is sent.
   */
  private String typeId;

  @BindView(R.id.fl_title)
  View fl_title;
  @BindView(R.id.tv_title)
  TextView tv_title;
  /**
   * Shared by all three paged lists. Every tab switch, filter change and search resets it to 1,
   * each e callback's b method resets it to 1, and each a method increments it before reloading.
   */
  public int pageNum = 1;
  /**
   * Page size sent with every list request. It is also compared with the returned count to decide
   * whether more pages follow.
   */
  public int pageSize = 8;

  /**
   * Passes only a recipient id, so tv_user keeps its layout text because no names are given.
   */
  public static void startWithId( Activity activity,String id ) {
    Intent intent = new Intent(activity.getApplicationContext(), ZengSongActivity.class);
    intent.putExtra("id", id);
    activity.startActivity(intent);
  }

  /**
   * Starts without a recipient, so userId stays null until one is picked through rl_select_user.
   */
  public static void start( Activity activity) {
    activity.startActivity(new Intent(activity.getApplicationContext(), ZengSongActivity.class));
  }

  private String realName;
  private String loginName;

  /**
   * Passes the recipient's id and both names. initView shows realName when it is present, else
   * loginName.
   */
  public static void startWithUser(Activity activity, String id, String realName, String loginName) {
    Intent intent = new Intent(activity.getApplicationContext(), ZengSongActivity.class);
    intent.putExtra("id", id);
    intent.putExtra("realName", realName);
    intent.putExtra("loginName", loginName);
    activity.startActivity(intent);
  }

  @Override
  public int getResID() {
    return R.layout.activity_zeng_song;
  }

  @Override
  public void initView() {
    StatusBarUtils.setTransparent(this);
    TitleBarUtils.fitStatusBar( fl_title);
    tv_title.setText("赠送");
    userId = getIntent().getStringExtra("id");
    realName = getIntent().getStringExtra("realName");
    loginName = getIntent().getStringExtra("loginName");

    // realName is applied after loginName, so when both are non-empty realName wins.
    if (!TextUtils.isEmpty(loginName)) {
      tv_user.setText(loginName);
    }

    if (!TextUtils.isEmpty(realName)) {
      tv_user.setText(realName);
    }

    remarkDialog = new PlateRuleDialog(this);
    // Clears the static selections and inputs left by any earlier instance of this activity before
    // any list is bound.
    resetState();
    // Set to 3 before the coupon tab is clicked below. Unless ll_zs_card is already visible, that
    // click overwrites it with 2.
    tabMode = 3;
    // Both setups create their adapters before the first request goes out, because RequestData
    // writes straight into those adapters.
    initKajuanBaoList();
    initHongbaoList();
    // The hint gets a fixed span of 15 dip. The watcher below switches typed text between 24 and
    // 15, so an empty field matches the hint size.
    SpannableString ss = new SpannableString("请输入赠送积分");
    //设置Hint大小
    AbsoluteSizeSpan ass = new AbsoluteSizeSpan(15, true);
    ss.setSpan(ass, 0, ss.length(), Spannable
        .SPAN_INCLUSIVE_EXCLUSIVE);
    et_jifenzensong.setHint(new SpannedString(ss));
    et_jifenzensong.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        if (s.toString().length() > 0) {
          et_jifenzensong.setTextSize( 24);
        } else {
          et_jifenzensong.setTextSize( 15);
        }
      }
    });
    // Opens the coupon tab by code. onClick1 sets tabMode 2 and loads its first page, unless
    // ll_zs_card is already visible, in which case it only toggles the type dropdown.
    tvDanzhangkajuan.performClick();

    et_search.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Only clearing the field triggers a reload here. When the trimmed text becomes empty,
        // page 1 of the current tab is fetched without a name filter. Typed text is sent only when
        // tv_search is tapped, and tab 0 does nothing here.
        if (s.toString().trim().length() == 0) {
          pageNum = 1;
          if (tabMode == 1) {
            initComponents();
          } else if (tabMode == 2) {
            loadHongbao();
          } else if (tabMode == 3) {
            loadCard2();
          }
        }
      }
    });
  }

  /**
   * Sets up both the coupon list on srl_refresh_1 and the card list on srl_refresh_2. Each layout
   * gets an e callback whose a method moves to the next page and whose b method restarts at page
   * 1. Both reload through the matching load method using the shared pageNum.
   */
  private void initHongbaoList() {
    // 加载更多
    srl_refresh_1.b(true);
    srl_refresh_1.c(false);
    srl_refresh_1.a(new e() {
      @Override
      public void a( i refreshLayout) {
        pageNum++;
        loadHongbao();
      }


      @Override
      public void b( i refreshLayout) {
        pageNum = 1;
        loadHongbao();
      }
    });
    rv_refresh_1.setLayoutManager(new LinearLayoutManager(this));
    hongbaoAdapter = new HongbaoAdapter();
    hongbaoAdapter.bindToRecyclerView(rv_refresh_1);
    // The footer is inflated without being attached. RequestData adds it when a page comes back
    // short or empty.
    hongbaoFooter = LayoutInflater.from(this).inflate(R.layout.layout_no_more, rv_refresh_1, false);


    // 加载更多
    srl_refresh_2.b(true);
    srl_refresh_2.c(false);
    srl_refresh_2.a(new e() {
      @Override
      public void a( i refreshLayout) {
        pageNum++;
        loadCard2();
      }


      @Override
      public void b( i refreshLayout) {
        pageNum = 1;
        loadCard2();
      }
    });
    rv_refresh_2.setLayoutManager(new LinearLayoutManager(this));
    card2Adapter = new Card2Adapter();
    card2Adapter.bindToRecyclerView(rv_refresh_2);
    card2Footer = LayoutInflater.from(this).inflate(R.layout.layout_no_more, rv_refresh_2, false);
  }

  @Override
  public void initData() {
    // Only the coupon type list is fetched here. List pages are requested by the tab click made in
    // initView.
    initScreenSize();
  }

  private void initKajuanBaoList() {
    // 加载更多
    srl_refresh.b(true);
    srl_refresh.c(false);
    // Same paging callbacks as the other two lists, reloading coupon packages through
    // initComponents.
    srl_refresh.a(new e() {
      @Override
      public void a( i refreshLayout) {
        pageNum++;
        initComponents();
      }

      @Override
      public void b( i refreshLayout) {
        pageNum = 1;
        initComponents();
      }
    });

    rv_refresh.setLayoutManager(new LinearLayoutManager(this));
    kajuanBaoAdapter = new KajuanBaoAdapter();
    kajuanBaoAdapter.bindToRecyclerView(rv_refresh);

    kajuanBaoFooter = LayoutInflater.from(this).inflate(R.layout.layout_no_more, rv_refresh, false);
  }

  /**
   * Labels for lv_list_card2. Index 0 clears cardType, index 1 maps to type "1" and index 2 to
   * type "3".
   */
  private List<String> cardTypeNames = Arrays.asList("所有卡", "储值卡", "权益卡");


  @Override
  public void initListenner() {
    lv_zileilist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Choosing an entry closes the dropdown. Position 0 is the inserted all-types entry, so it
        // clears typeId instead of reading an id. Other positions index redTypes directly, because
        // that inserted entry keeps list positions aligned with the data.
        lv_zileilist.setVisibility(View.GONE);
        if (position == 0) {
          typeId = null;
          tvDanzhangkajuan.setText("所有券");
        } else {
          typeId = redTypes.get(position).id;
          tvDanzhangkajuan.setText(redTypes.get(position).name);
        }
        // Highlights the choice and reloads from page 1 with the new filter.
        redTypeAdapter.selectedPos = position;
        redTypeAdapter.notifyDataSetChanged();
        pageNum = 1;
        loadHongbao();
      }
    });

    cardTypeAdapter = new CardTypeAdapter(cardTypeNames);
    lv_list_card2.setAdapter(cardTypeAdapter);

    lv_list_card2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        lv_list_card2.setVisibility(View.GONE);
        tv_card2.setText(cardTypeNames.get(position));
        // Example: picking the second row (position 1) sends type=1, the third row sends type=3,
        // and the first row sends no type at all.
        if (position == 0) {
          cardType = null;
        } else if (position == 1) {
          cardType = "1";
        } else if (position == 2) {
          cardType = "3";
        }

        cardTypeAdapter.selectedPos = position;
        cardTypeAdapter.notifyDataSetChanged();
        pageNum = 1;
        loadCard2();
      }
    });
  }

  /**
   * Requests a page of coupon packages, and the response arrives in RequestData as
   * FragmentKaJuanZenSongBean. The name filter is the trimmed search text and is left out when
   * blank.
   */
  public void initComponents() {
    HashMap<String, String> paramsMap = new HashMap<>();
    paramsMap.put("url", "http://api.service.example:9090/sysCoupons/page");
    paramsMap.put("pageNum", "" + pageNum);
    paramsMap.put("pageSize", "" + pageSize);

    String searchKey = et_search.getText().toString().trim();
    if (!TextUtils.isEmpty(searchKey)) {
      paramsMap.put("name", searchKey);
    }
    ApiClient.postRequest(paramsMap, FragmentKaJuanZenSongBean.class, this);
  }

  /**
   * Posts the coupon type list request. Its ShopRedTypeBean response builds redTypeAdapter, and
   * until then lv_zileilist has no adapter.
   */
  public void initScreenSize() {
    HashMap<String, String> paramsMap = new HashMap<String, String>();
    paramsMap.put("url", "http://api.service.example:9090/shopredtype/list");
    ApiClient.postRequest(paramsMap, ShopRedTypeBean.class, this);
  }

  /**
   * Requests a page of coupons and adds typeId and the trimmed search text only when they are
   * non-empty. Results arrive as HongbaoBean.
   */
  public void loadHongbao() {
    HashMap<String, String> paramsMap = new HashMap<>();
    paramsMap.put("url", "http://api.service.example:9090/sysredpacker/page");
    paramsMap.put("pageNum", "" + pageNum);
    paramsMap.put("pageSize", "" + pageSize);
    if (!TextUtils.isEmpty(typeId)) {
      paramsMap.put("typeId", typeId);
    }
    String searchKey = et_search.getText().toString().trim();
    if (!TextUtils.isEmpty(searchKey)) {
      paramsMap.put("name", searchKey);
    }
    ApiClient.postRequest(paramsMap, HongbaoBean.class, this);
  }

  /**
   * Card type filter set from lv_list_card2. Null sends no type parameter.
   */
  private String cardType;

  /**
   * Requests a page of cards with optional type and name filters. Results arrive as Card2Bean.
   */
  public void loadCard2() {
    HashMap<String, String> paramsMap = new HashMap<>();
    paramsMap.put("url", "http://api.service.example:9090/syscard/page");
    paramsMap.put("pageNum", "" + pageNum);
    paramsMap.put("pageSize", "" + pageSize);
    if (!TextUtils.isEmpty(cardType)) {
      paramsMap.put("type", cardType);
    }
    String searchKey = et_search.getText().toString().trim();
    if (!TextUtils.isEmpty(searchKey)) {
      paramsMap.put("name", searchKey);
    }
    ApiClient.postRequest(paramsMap, Card2Bean.class, this);
  }

  /**
   * Empties the static inputs and all three selection lists. The badge drops to zero on the next
   * poll tick.
   */
  public void resetState() {
    pointsInput = "";
    selectedCount = 0;
    lastSearch = "";
    lastTag = "";
    remark = "";
    selectedBaos.clear();
    selectedQuans.clear();
    selectedCard2s.clear();
  }

  @OnClick({R.id.tv_kajuanbao, R.id.tv_card2, R.id.tv_danzhangkajuan, R.id.tv_jifen})
  public void onClick1(View v) {
    // Each branch sets tabMode, colours its own label #3D91FF and greys the others, and shows only
    // that tab's panel and underline. It then clears and reconfigures the search box, and list
    // tabs reset pageNum to 1 before loading.
    switch (v.getId()) {
      case R.id.tv_jifen:
        tabMode = 0;
        tvJifen.setTextColor(Color.parseColor("#3D91FF"));
        tvKajuanbao.setTextColor(Color.parseColor("#666666"));
        tvDanzhangkajuan.setTextColor(Color.parseColor("#666666"));
        tv_card2.setTextColor(Color.parseColor("#666666"));

        ll_zs_send.setVisibility(View.VISIBLE);
        ll_zs_kabao.setVisibility(View.GONE);
        ll_zs_card.setVisibility(View.GONE);
        lv_zileilist.setVisibility(View.GONE);

        lv_list_card2.setVisibility(View.GONE);
        ll_zs_card2.setVisibility(View.GONE);

        view_line_1.setVisibility(View.INVISIBLE);
        view_line_2.setVisibility(View.INVISIBLE);
        view_line_3.setVisibility(View.INVISIBLE);
        view_line_4.setVisibility(View.VISIBLE);

        // The points tab has no list, so the bottom bar is hidden and search is disabled with an
        // empty hint.
        fl_bottom.setVisibility(View.GONE);
        et_search.setText("");
        et_search.setHint("");
        et_search.setEnabled(false);
        tv_search.setTextColor(ContextCompat.getColor(this, R.color.font_gray));
        break;
      case R.id.tv_kajuanbao:
        // 卡卷宝
        tabMode = 1;
        tvKajuanbao.setTextColor(Color.parseColor("#3D91FF"));
        tvJifen.setTextColor(Color.parseColor("#666666"));
        tvDanzhangkajuan.setTextColor(Color.parseColor("#666666"));
        tv_card2.setTextColor(Color.parseColor("#666666"));

        ll_zs_send.setVisibility(View.GONE);
        ll_zs_kabao.setVisibility(View.VISIBLE);
        ll_zs_card.setVisibility(View.GONE);
        lv_zileilist.setVisibility(View.GONE);

        lv_list_card2.setVisibility(View.GONE);
        ll_zs_card2.setVisibility(View.GONE);
        // Leaving the points tab discards any typed points.
        et_jifenzensong.setText("");

        view_line_1.setVisibility(View.INVISIBLE);
        view_line_2.setVisibility(View.INVISIBLE);
        view_line_3.setVisibility(View.VISIBLE);
        view_line_4.setVisibility(View.INVISIBLE);

        fl_bottom.setVisibility(View.VISIBLE);
        et_search.setText("");
        et_search.setHint("查询券包");
        et_search.setEnabled(true);
        tv_search.setTextColor(ContextCompat.getColor(this, R.color.title_state_clolor));
        pageNum = 1;
        initComponents();
        break;
      case R.id.tv_danzhangkajuan:
        // 所有券
        if (ll_zs_card.getVisibility() == View.VISIBLE) {//如果已经选中tab
          // Tapping the active coupon tab only toggles the type dropdown. Nothing is reset or
          // reloaded.
          if (lv_zileilist.getVisibility() == View.VISIBLE) {
            lv_zileilist.setVisibility(View.GONE);
          } else {
            lv_zileilist.setVisibility(View.VISIBLE);
          }
          return;
        }

        tabMode = 2;
        tvDanzhangkajuan.setTextColor(Color.parseColor("#3D91FF"));
        tvJifen.setTextColor(Color.parseColor("#666666"));
        tvKajuanbao.setTextColor(Color.parseColor("#666666"));
        tv_card2.setTextColor(Color.parseColor("#666666"));

        ll_zs_send.setVisibility(View.GONE);
        ll_zs_kabao.setVisibility(View.GONE);
        ll_zs_card.setVisibility(View.VISIBLE);
        ll_zs_card2.setVisibility(View.GONE);
        lv_list_card2.setVisibility(View.GONE);
        et_jifenzensong.setText("");

        view_line_1.setVisibility(View.VISIBLE);
        view_line_2.setVisibility(View.INVISIBLE);
        view_line_3.setVisibility(View.INVISIBLE);
        view_line_4.setVisibility(View.INVISIBLE);

        fl_bottom.setVisibility(View.VISIBLE);

        et_search.setText("");
        et_search.setHint("查询券");
        et_search.setEnabled(true);
        tv_search.setTextColor(ContextCompat.getColor(this, R.color.title_state_clolor));
        pageNum = 1;
        loadHongbao();

        break;
      case R.id.tv_card2:
        // 卡
        if (ll_zs_card2.getVisibility() == View.VISIBLE) {//如果已经选中tab
          // Same as the coupon tab: a second tap only toggles the card type dropdown.
          if (lv_list_card2.getVisibility() == View.VISIBLE) {
            lv_list_card2.setVisibility(View.GONE);
          } else {
            lv_list_card2.setVisibility(View.VISIBLE);
          }
          return;
        }

        tabMode = 3;
        tv_card2.setTextColor(Color.parseColor("#3D91FF"));
        tvDanzhangkajuan.setTextColor(Color.parseColor("#666666"));
        tvJifen.setTextColor(Color.parseColor("#666666"));
        tvKajuanbao.setTextColor(Color.parseColor("#666666"));

        ll_zs_send.setVisibility(View.GONE);
        ll_zs_kabao.setVisibility(View.GONE);
        ll_zs_card.setVisibility(View.GONE);
        lv_zileilist.setVisibility(View.GONE);
        ll_zs_card2.setVisibility(View.VISIBLE);
        et_jifenzensong.setText("");
        view_line_1.setVisibility(View.INVISIBLE);
        view_line_2.setVisibility(View.VISIBLE);
        view_line_3.setVisibility(View.INVISIBLE);
        view_line_4.setVisibility(View.INVISIBLE);
        fl_bottom.setVisibility(View.VISIBLE);
        et_search.setText("");
        et_search.setHint("查询卡");
        et_search.setEnabled(true);
        tv_search.setTextColor(ContextCompat.getColor(this, R.color.title_state_clolor));
        pageNum = 1;
        loadCard2();
        break;
    }
  }


  @OnClick({R.id.ib_close, R.id.rl_select_user, R.id.tv_search, R.id.btn_bottom_num, R.id.bt_qurenhx})
  public void click( View view ) {
    switch (view.getId()) {
      case R.id.ib_close:
        finish();
        break;
      case R.id.bt_qurenhx:
        // 如果还没选几个的时候就点了。
        pointsInput = et_jifenzensong.getText().toString();
        Log.i("ZengSong", "积分=====" + pointsInput);
        // Submission is rejected only when both are empty: no typed points and no counted
        // selection.
        if (pointsInput.equals("") && selectedCount == 0) {
          ToastUtils.showToast("提交不能为空");
          return;
        }

        // Points are handed over through the static pointsInput and remark fields. Only userId
        // travels in the intent, under the key "msg", and this screen finishes straight away.
        if (tabMode == 0) {
          if (TextUtils.isEmpty(userId)) {
            ToastUtils.showToast("请选择赠送人");
            return;
          }
          selectedCount = 0;
          pointsInput = et_jifenzensong.getText().toString();
          remark = et_beizhu.getText().toString().trim();
          Intent intent = new Intent(this, Activity_SM_Chenggong.class);
          Bundle bundle = new Bundle();
          bundle.putString("msg", userId);
          intent.putExtras(bundle);
          this.startActivity(intent);
          finish();
        } else {
          // Other tabs open a confirmation screen with request code 1, and onActivityResult
          // finishes this screen when it returns RESULT_OK. Selections stay in the static lists in
          // the meantime.
          pointsInput = "";
          Intent intent = new Intent( this, ActivityConfirmZenSong.class);
          intent.putExtra("id", userId);
          intent.putExtra("realName", realName);
          intent.putExtra("loginName", loginName);
          startActivityForResult(intent, 1);
        }
        break;
      case R.id.tv_search:
        // pageNum is reset before the tab and blank checks, so even an early return leaves it at
        // 1.
        pageNum = 1;
        if (tabMode == 0) {
          return;
        }

        String searchKey = et_search.getText().toString().trim();
        // A blank key only shows a toast. Clearing the field is handled instead by the et_search
        // watcher.
        if (searchKey.length() == 0) {
          ToastUtils.showToast("查询的内容不能为空");
          return;
        }

        if (tabMode == 1) {
          initComponents();
        } else if (tabMode == 2) {
          loadHongbao();
        } else if (tabMode == 3) {
          loadCard2();
        }
        break;
      case R.id.btn_bottom_num:
        // The button toggles the popup: a second tap dismisses the open one and drops the
        // reference.
        if (numberPopup != null && numberPopup.isShowing()) {
          numberPopup.dismiss();
          numberPopup = null;
          return;
        }
        numberPopup = new GiftCardPopup(this);
        // Anchored to the bottom of ll_out and lifted by the bottom bar height plus the navigation
        // bar height, so it sits above ll_bottom.
        numberPopup.showAtLocation(ll_out, Gravity.BOTTOM, 0, ll_bottom.getHeight() + DensityUtils.getNavigationBarHeight(this));
        numberPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
          @Override
          public void onDismiss() {
            // Rebinding the current tab's rows makes their check marks re-read the static
            // selection lists after the popup closes.
            if (tabMode == 1) {
              kajuanBaoAdapter.notifyDataSetChanged();
            } else if (tabMode == 2) {
              hongbaoAdapter.notifyDataSetChanged();
            } else if (tabMode == 3) {
              card2Adapter.notifyDataSetChanged();
            }
          }
        });
        break;
      case R.id.rl_select_user://选择赠送人
        // The picked user comes back in onActivityResult under request code 3.
        UserOrHeXiaoActivity.startForResult(this, 3, false, 3);
        break;
    }
  }

  @Override
  public void RequestData( BaseBean bean ) {
    // The g and h calls run on all three layouts for every response, whichever list made the
    // request. They come before the validity check, so they also run for rejected responses.
    srl_refresh.g();
    srl_refresh.h();
    srl_refresh_1.g();
    srl_refresh_1.h();
    srl_refresh_2.g();
    srl_refresh_2.h();

    if (!ApiClient.isResponseValid(bean)) {
      return;
    }

    // The three list branches share one shape, described here for coupon packages.
    if (bean instanceof FragmentKaJuanZenSongBean) {
      FragmentKaJuanZenSongBean kaJuanZenSongBean = (FragmentKaJuanZenSongBean) bean;
      // A null or empty list means no more data. On page 1 the adapter is cleared and shows the
      // no-record layout, or the no-search layout when a search term is present. On a later page
      // the footer is attached instead, guarded by getParent so it is added only once.
      // srl_refresh.b gets false in both cases.
      if (kaJuanZenSongBean.resultData.list == null || kaJuanZenSongBean.resultData.list.size() <= 0) {
        srl_refresh.b(false);
        if (pageNum == 1) {
          kajuanBaoAdapter.setNewData(null);
          if (et_search.getText().toString().trim().length() == 0) {
            kajuanBaoAdapter.setEmptyView(R.layout.layout_no_record, rv_refresh);
          } else {
            kajuanBaoAdapter.setEmptyView(R.layout.layout_no_search, rv_refresh);
          }
        } else {
          if (kajuanBaoFooter.getParent() == null) {
            kajuanBaoAdapter.addFooterView(kajuanBaoFooter);
          }
        }
        return;
      }
      List<FragmentKaJuanZenSongBean.ResultDataBean.ListBean> data = kaJuanZenSongBean.resultData.list;
      // Page 1 replaces the rows, and later pages append to them.
      if (pageNum == 1) {
        kajuanBaoAdapter.setNewData(data);
      } else {
        kajuanBaoAdapter.addData(data);
      }
      // Example with pageSize 8: a page of 5 rows attaches the footer and passes false to b. A
      // page of 8 passes true and removes footers, since another page may follow.
      if (data.size() < pageSize) {
        if (kajuanBaoFooter.getParent() == null) {
          kajuanBaoAdapter.addFooterView(kajuanBaoFooter);
        }
        srl_refresh.b(false);
      } else {

        srl_refresh.b(true);
        kajuanBaoAdapter.removeAllFooterView();
      }
    }

    // Same handling for coupons on srl_refresh_1, using hongbaoFooter.
    if (bean instanceof HongbaoBean) {
      HongbaoBean hongbaoBean = (HongbaoBean) bean;
      if (hongbaoBean.resultData.list == null || hongbaoBean.resultData.list.size() <= 0) {
        srl_refresh_1.b(false);
        if (pageNum == 1) {
          hongbaoAdapter.setNewData(null);
          if (et_search.getText().toString().trim().length() == 0) {
            hongbaoAdapter.setEmptyView(R.layout.layout_no_record, rv_refresh_1);
          } else {
            hongbaoAdapter.setEmptyView(R.layout.layout_no_search, rv_refresh_1);
          }
        } else {
          if (hongbaoFooter.getParent() == null) {
            hongbaoAdapter.addFooterView(hongbaoFooter);
          }
        }
        return;
      }
      List<HongbaoBean.ResultDataBean.ListBean> data = hongbaoBean.resultData.list;
      if (pageNum == 1) {
        hongbaoAdapter.setNewData(data);
      } else {
        hongbaoAdapter.addData(data);
      }
      if (data.size() < pageSize) {
        if (hongbaoFooter.getParent() == null) {
          hongbaoAdapter.addFooterView(hongbaoFooter);
        }
        srl_refresh_1.b(false);
      } else {

        srl_refresh_1.b(true);
        hongbaoAdapter.removeAllFooterView();
      }
    }

    // Same handling for cards on srl_refresh_2, using card2Footer.
    if (bean instanceof Card2Bean) {
      Card2Bean data2 = (Card2Bean) bean;
      if (data2.resultData.list == null || data2.resultData.list.size() <= 0) {
        srl_refresh_2.b(false);
        if (pageNum == 1) {
          card2Adapter.setNewData(null);
          if (et_search.getText().toString().trim().length() == 0) {
            card2Adapter.setEmptyView(R.layout.layout_no_record, rv_refresh_2);
          } else {
            card2Adapter.setEmptyView(R.layout.layout_no_search, rv_refresh_2);
          }
        } else {
          if (card2Footer.getParent() == null) {
            card2Adapter.addFooterView(card2Footer);
          }
        }
        return;
      }
      List<Card2Bean.ResultDataBean.ListBean> data = data2.resultData.list;
      if (pageNum == 1) {
        card2Adapter.setNewData(data);
      } else {
        card2Adapter.addData(data);
      }
      if (data.size() < pageSize) {
        if (card2Footer.getParent() == null) {
          card2Adapter.addFooterView(card2Footer);
        }
        srl_refresh_2.b(false);
      } else {

        srl_refresh_2.b(true);
        card2Adapter.removeAllFooterView();
      }
    }

    if (bean instanceof ShopRedTypeBean) {
      // Inserts a blank entry named for all coupons at index 0 of the received list itself,
      // matching the position-0 branch of the lv_zileilist click handler. Each response builds a
      // new adapter whose selectedPos starts at -1.
      redTypes = ((ShopRedTypeBean) bean).resultData;
      ShopRedTypeBean.ResultDataBean all = new ShopRedTypeBean.ResultDataBean();
      all.name = "所有券";
      redTypes.add(0, all);
      redTypeAdapter = new RedTypeAdapter(redTypes);
      lv_zileilist.setAdapter(redTypeAdapter);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request 1 is the confirmation screen, and RESULT_OK closes this screen too. Request 3 is the
    // recipient picker: its extras replace the recipient and show realName, or loginName when
    // realName is empty, in black text.
    if (requestCode == 1 && resultCode == RESULT_OK) {
      finish();
    } else if (requestCode == 3 && resultCode == RESULT_OK &&
        data != null) {
      userId = data.getStringExtra("userId");
      realName = data.getStringExtra("realName");
      loginName = data.getStringExtra("loginName");
      if (TextUtils.isEmpty(realName)) {
        tv_user.setText(loginName);
      } else {
        tv_user.setText(realName);
      }
      tv_user.setTextColor(ContextCompat.getColor(this, R.color.font_black));
    }
  }

  /**
   * Popup opened from btn_bottom_num. It is kept so a second tap can dismiss it.
   */
  private GiftCardPopup numberPopup;

  /**
   * Binds coupon packages: a title, a nested list of the items they contain, and a check toggle
   * backed by selectedBaos.
   */
  class KajuanBaoAdapter extends BaseQuickAdapter<FragmentKaJuanZenSongBean.ResultDataBean.ListBean, BaseViewHolder> {
    public KajuanBaoAdapter() {
      super(R.layout.item_zensong);
    }

    @Override
    protected void convert( BaseViewHolder helper, final FragmentKaJuanZenSongBean.ResultDataBean.ListBean item) {

      // amount must parse as a number, and its integer part decides the title. For example, "0.50"
      // truncates to 0 and shows only the name, while "20.00" shows "20.00元" followed by the name.
      if ((int) Double.parseDouble(item.amount) == 0) {
        helper.setText(R.id.tv_name, item.name);
      } else {
        helper.setText(R.id.tv_name, "" + item.amount + "元" + item.name);
      }
      ListView lv = helper.getView(R.id.lv);
      // Each bind builds a fresh PackerAdapter over item.packerList for the row's inner ListView.
      // packerList must not be null, since getCount reads its size.
      lv.setAdapter(new PackerAdapter(item.packerList));
      KeyboardUtils.setListViewHeight(lv);

      final TextView tv_check = helper.getView(R.id.tv_check);
      // A new wrapper is built on every bind, so contains and remove work only through
      // ZengSongBao's equals.
      final ZengSongBao zengSongBao = new ZengSongBao(item, item.id, item.amount, item.name);
      if (selectedBaos.contains(zengSongBao)) {
        tv_check.setBackgroundResource(R.drawable.success_ok);
      } else {
        tv_check.setBackgroundResource(R.drawable.success_nomal);
      }

      tv_check.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick( View v) {
          // Selection is read from the background drawable, by comparing constant states with
          // success_ok, not from the list. The drawable set above must therefore match membership
          // in selectedBaos.
          if (tv_check.getBackground().getConstantState().equals(getResources().getDrawable(R.drawable.success_ok).getConstantState())) {
            tv_check.setBackgroundResource(R.drawable.success_nomal);
            selectedBaos.remove(zengSongBao);
          } else {
            tv_check.setBackgroundResource(R.drawable.success_ok);
            selectedBaos.add(zengSongBao);
          }
        }
      });
    }
  }

  /**
   * Binds coupons with a fee, a rule link, a usage label and a check toggle backed by
   * selectedQuans.
   */
  class HongbaoAdapter extends BaseQuickAdapter<HongbaoBean.ResultDataBean.ListBean,
      BaseViewHolder> {

    public HongbaoAdapter() {
      super(R.layout.item_card_hx);
    }

    @Override
    protected void convert( BaseViewHolder helper, final HongbaoBean.ResultDataBean.ListBean item) {
      // An amount of exactly "0.00" hides the fee block. Otherwise ".00" is stripped, so "20.00"
      // shows as "20" while "20.50" stays as it is. amount must not be null.
      if (item.amount.equals("0.00")) {
        helper.setGone(R.id.ll_card_hx_fee, false);
      } else {
        helper.setGone(R.id.ll_card_hx_fee, true);
        String amount = item.amount;
        if (amount.endsWith(".00")) {
          amount = amount.replace(".00", "");
        }
        helper.setText(R.id.tv_card_hx_fee, amount);
      }
      helper.setText(R.id.tv_card_hx_name, item.name);
      final TextView tv_card_hx_rule = (TextView) helper.getView(R.id.tv_card_hx_rule);

      final ImageView tv_check = helper.getView(R.id.tv_check);
      // Without a remark the rule label loses its arrow and click listener. Clearing both matters
      // because a recycled row may carry them over from an earlier bind.
      if (TextUtils.isEmpty(item.remark)) {
        tv_card_hx_rule.setText("该券无规则");
        tv_card_hx_rule.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tv_card_hx_rule.setOnClickListener(null);
      } else {
        tv_card_hx_rule.setText("使用规则");
        tv_card_hx_rule.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(ZengSongActivity
            .this, R.drawable.arrow_right_gray), null);
        tv_card_hx_rule.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick( View v) {
            remarkDialog.setRuleData(item.remark, null, item.name);
            remarkDialog.show();
          }
        });
      }
      final ZengSongQuan zengSongQuan = new ZengSongQuan(item, item.id, item.amount, item.name);
      if (selectedQuans.contains(zengSongQuan)) {
        tv_check.setSelected(true);
      } else {
        tv_check.setSelected(false);
      }

      // Unlike package rows, the check state here lives in the ImageView's selected flag.
      tv_check.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick( View v) {
          if (tv_check.isSelected()) {
            tv_check.setSelected(false);
            selectedQuans.remove(zengSongQuan);
          } else {
            tv_check.setSelected(true);
            selectedQuans.add(zengSongQuan);
          }
        }
      });
      // Example: isCommonUse "1" with carNumber "X" gives the common-use label followed by ",X".
      // Without the flag the label is just "X", and with neither it is empty.
      String use = "";
      if ("1".equals(item.isCommonUse)) {
        use = "多店通用";
      }
      if (!TextUtils.isEmpty(item.carNumber)) {
        if (TextUtils.isEmpty(use)) {
          use += item.carNumber;
        } else {
          use += "," + item.carNumber;
        }
      }
      helper.setText(R.id.tv_card_hx_car, use);
    }
  }

  /**
   * Dropdown adapter for card types. selectedPos -1 highlights nothing until a row is tapped, and
   * getView inflates a new row on each call, ignoring convertView.
   */
  class CardTypeAdapter extends BaseAdapter {

    public int selectedPos = -1;

    List<String> cardTypes;

    public CardTypeAdapter(List<String> cardTypes) {
      this.cardTypes = cardTypes;
    }

    @Override
    public int getCount() {
      return cardTypes.size();
    }

    @Override
    public Object getItem( int position) {
      return null;
    }

    @Override
    public long getItemId( int position) {
      return 0;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_danzhangkajuan,
          parent, false);
      TextView tv_name_kajuan = (TextView) view.findViewById(R.id.tv_name_kajuan);

      tv_name_kajuan.setText(cardTypes.get(position));
      if (position == selectedPos) {
        tv_name_kajuan.setTextColor(ContextCompat.getColor(parent.getContext(), R.color
            .title_state_clolor));
      } else {
        tv_name_kajuan.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.font_black));
      }
      return view;
    }
  }

  /**
   * Same dropdown adapter, here over coupon types, reading each entry's name. Position 0 is the
   * entry RequestData inserts.
   */
  class RedTypeAdapter extends BaseAdapter {

    public int selectedPos = -1;
    List<ShopRedTypeBean.ResultDataBean> redTypes;

    public RedTypeAdapter(List<ShopRedTypeBean.ResultDataBean> redTypes) {
      this.redTypes = redTypes;
    }

    @Override
    public int getCount() {
      return redTypes.size();
    }

    @Override
    public Object getItem( int position) {
      return null;
    }

    @Override
    public long getItemId( int position) {
      return 0;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_danzhangkajuan,
          parent, false);
      TextView tv_name_kajuan = (TextView) view.findViewById(R.id.tv_name_kajuan);

      tv_name_kajuan.setText(redTypes.get(position).name);
      if (position == selectedPos) {
        tv_name_kajuan.setTextColor(ContextCompat.getColor(parent.getContext(), R.color
            .title_state_clolor));
      } else {
        tv_name_kajuan.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.font_black));
      }
      return view;
    }
  }


  /**
   * Binds cards with a name, a fee following the same rules as coupons, a lifetime badge when
   * isLifeValid is "1", an image chosen by type, a check toggle backed by selectedCard2s, and a
   * rule link.
   */
  class Card2Adapter extends BaseQuickAdapter<Card2Bean.ResultDataBean.ListBean, BaseViewHolder> {
    public Card2Adapter() {
      super(R.layout.item_zs_card);
    }

    @Override
    protected void convert( BaseViewHolder helper, final Card2Bean.ResultDataBean.ListBean item) {
      helper.setText(R.id.tv_card2_name, item.name);
      if (item.amount.equals("0.00")) {
        helper.setGone(R.id.ll_card_hx_fee, false);
      } else {
        helper.setGone(R.id.ll_card_hx_fee, true);
        String amount = item.amount;
        if (amount.endsWith(".00")) {
          amount = amount.replace(".00", "");
        }
        helper.setText(R.id.tv_card_hx_fee, amount);
      }
      //隐藏显示永久有效
      if ("1".equals(item.isLifeValid)) {
        helper.setVisible(R.id.ll_card2_forever, true);
      } else {
        helper.setVisible(R.id.ll_card2_forever, false);
      }

      final ImageView iv_card2_choose = helper.getView(R.id.iv_card2_choose);
      ImageView iv_card2 = helper.getView(R.id.iv_card2);
      // Type "1" gets kabao_background, and every other type gets kabao_quan.
      if ("1".equals(item.type)) {
        iv_card2.setImageResource(R.drawable.kabao_background);
      } else {
        iv_card2.setImageResource(R.drawable.kabao_quan);
      }

      // As with the other rows, a fresh wrapper per bind means selection matching relies on
      // ZengSongCard2's equals.
      final ZengSongCard2 zengSongCard2 = new ZengSongCard2(item, item.id, item.amount, item
          .name);
      if (selectedCard2s.contains(zengSongCard2)) {
        iv_card2_choose.setSelected(true);
      } else {
        iv_card2_choose.setSelected(false);
      }
      iv_card2_choose.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick( View v) {

          if (iv_card2_choose.isSelected()) {
            iv_card2_choose.setSelected(false);
            selectedCard2s.remove(zengSongCard2);
          } else {
            iv_card2_choose.setSelected(true);
            selectedCard2s.add(zengSongCard2);
          }

        }
      });


      final TextView tv_card_hx_rule = (TextView) helper.getView(R.id.tv_card2_ruler);
      View iv_card2_ruler = helper.getView(R.id.iv_card2_ruler);
      // Here the rule arrow is a separate view, hidden along with the listener when there is no
      // remark.
      if (TextUtils.isEmpty(item.remark)) {
        tv_card_hx_rule.setText("该券无规则");
        iv_card2_ruler.setVisibility(View.GONE);
        tv_card_hx_rule.setOnClickListener(null);
      } else {
        tv_card_hx_rule.setText("使用规则 ");
        iv_card2_ruler.setVisibility(View.VISIBLE);
        tv_card_hx_rule.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick( View v) {
            remarkDialog.setRuleData(item.remark, null, item.name);
            remarkDialog.show();
          }
        });
      }
    }
  }

  /**
   * Lists the items inside one package. Each call inflates a fresh row without a parent.
   */
  class PackerAdapter extends BaseAdapter {
    List<FragmentKaJuanZenSongBean.ResultDataBean.ListBean.PackerListBean> packers;

    public PackerAdapter(List<FragmentKaJuanZenSongBean.ResultDataBean.ListBean.PackerListBean>
                             packers) {
      this.packers = packers;
    }

    @Override
    public int getCount() {
      return packers.size();
    }

    @Override
    public Object getItem( int i) {
      return null;
    }

    @Override
    public long getItemId( int i) {
      return 0;
    }

    @Override
    public View getView( int i, View view, ViewGroup viewGroup) {

      View view1 = View.inflate(viewGroup.getContext(), R.layout.item_item_zensong, null);
      //券名
      TextView tv_dikoujuan = (TextView) view1.findViewById(R.id.tv_dikoujuan);

      //shuliang(数量)
      TextView tv_shuliang = (TextView) view1.findViewById(R.id.tv_shuliang);

      //yuan(钱)
      TextView tv_money = (TextView) view1.findViewById(R.id.tv_money);

      tv_dikoujuan.setText(packers.get(i).name);
      // Example: amount "5" and number 2 display as ¥5 and *2.
      tv_money.setText("¥" + packers.get(i).amount);
      tv_shuliang.setText("*" + packers.get(i).number);

      return view1;
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    active = true;
    // Each onStart sets active and builds a new Handler whose first tick is posted 500 ms later. A
    // tick recomputes selectedCount from the current tab's list. At zero it hides the badge and
    // disables btn_bottom_num; otherwise it shows the number. It then reposts itself.
    pollHandler = new Handler() {
      @Override
      public void handleMessage( Message msg) {
        if (!active) {
          return;
        } else {
          // The points tab forces zero, so the badge stays hidden there.
          if (tabMode == 0) {
            selectedCount = 0;
          } else if (tabMode == 1) {
            selectedCount = selectedBaos.size();
          } else if (tabMode == 2) {
            selectedCount = selectedQuans.size();
          } else if (tabMode == 3) {
            selectedCount = selectedCard2s.size();
          }
          if (selectedCount == 0) {
            tv_bottom_num.setVisibility(View.GONE);
            btn_bottom_num.setEnabled(false);
          } else {
            tv_bottom_num.setVisibility(View.VISIBLE);
            btn_bottom_num.setEnabled(true);
            tv_bottom_num.setText(selectedCount + "");
          }
          pollHandler.sendMessageDelayed(pollHandler.obtainMessage(), 500);
        }
      }
    };
    pollHandler.sendMessageDelayed(pollHandler.obtainMessage(), 500);

    // Rebinding the current tab makes rows re-read the static selection lists when the screen
    // comes back.
    if (tabMode == 1) {
      kajuanBaoAdapter.notifyDataSetChanged();
    } else if (tabMode == 2) {
      hongbaoAdapter.notifyDataSetChanged();
    } else if (tabMode == 3) {
      card2Adapter.notifyDataSetChanged();
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    // The next pending tick sees false and returns without reposting, which ends the loop.
    active = false;
  }

}
