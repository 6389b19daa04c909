/*
 * Shows a paged, pull-to-refresh list of questions fetched from the server, and opens a detail
 * screen when a row is tapped. getMyAskFormServer posts the current pageNum and pageSize, picking
 * one of two endpoints by the type given to the constructor. RequestData receives the parsed
 * MyAskBean, appends its rows to list and notifies adapter, whose ViewHolder binds each row.
 * Refresh resets paging and clears list before fetching, load-more advances pageNum, and a failed
 * response steps pageNum back.
 */
package com.melnefen.kqservicecar.ui.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.HttpManager;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.MyAskBean;
import com.melnefen.kqservicecar.ui.Base;
import com.melnefen.kqservicecar.ui.activity.QuestionDetailsActivity;
import com.melnefen.kqservicecar.utils.TimeUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.melnefen.kqservicecar.view.myxlistview.XListView;

import it.sephiroth.android.library.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;

public class ThchnicalAnswerView implements Base, HttpManager.Requester {
    public View inflate;
    public int pageNum = 1;
    public int pageSize = 8;
    public Context context;
    XListView Xlv;
    View rl_no_data;
    /**
     * 0 selects the first endpoint in getMyAskFormServer; any other value selects the second.
     */
    private int type;//0根据类型选择出接口 table 进行请求

    public ThchnicalAnswerView(Context context,int type) {
        this.context = context;
        this.type = type;
        // Field initializers, including list and adapter, run before this body, so initData can
        // attach the adapter and fire the first request for page 1.
        initView();
        initData();
        initListenner();
    }

    @Override
    public int getResID() {
        return R.layout.view_thchnical_anser;
    }

    @Override
    public void initView() {
        inflate = View.inflate(context, getResID(), null);
        Xlv = (XListView) inflate.findViewById(R.id.xlv);
        rl_no_data = inflate.findViewById(R.id.rl_no_data);

        Xlv.setPullRefreshEnable(true);
        Xlv.setPullLoadEnable(true);
    }


    /**
     * Rows are recycled through a ViewHolder kept in each row's tag; getItem and getItemId return
     * placeholders, so click handling reads list directly.
     */
    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View inflate = null;
            // A fresh row gets a new holder that captures its default styling; a recycled row
            // reuses its holder and is fully rebound, so setData must reset every field it can
            // change.
            if (view == null) {
                inflate = View.inflate(context, R.layout.item_thchnical_answer, null);
                ViewHolder viewHolder = new ViewHolder(inflate,context);
                viewHolder.setData(list.get(i));
                inflate.setTag(viewHolder);
            } else {
                ViewHolder tag = (ViewHolder) view.getTag();
                inflate = tag.inflate;
                tag.setData(list.get(i));
            }
            return inflate;
        }
    };

    List<MyAskBean.ResultDataBean.ListBean> list = new ArrayList<>();

    @Override
    public void initData() {
        Xlv.setAdapter(adapter);
        getMyAskFormServer();
    }

    /**
     * Parameters travel in one map, with the endpoint under the url key; HttpManager hands the
     * parsed result back to this object's RequestData as the Requester.
     */
    private void getMyAskFormServer() {
        HashMap<String, String> map = new HashMap<>();
        if (type == 0){
            map.put("url", " http://api.service.example:9090//ask/saAsk");

        }else {
            map.put("url", " http://api.service.example:9090/ask/pageAskListSa");
        }
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        HttpManager.post(map, MyAskBean.class, this);
    }

    @Override
    public void initListenner() {
        Xlv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Paging restarts at page 1, and the old rows are removed and the adapter notified
                // before the request, so the refreshed first page is appended to an empty list
                // rather than after stale rows.
                pageNum = 1;
                pageSize = 8;
                list.clear();
                adapter.notifyDataSetChanged();
                getMyAskFormServer();
            }

            @Override
            public void onLoadMore() {
                // pageNum is advanced before the request, and RequestData steps it back if the
                // request fails.
                pageNum++;
                getMyAskFormServer();
            }
        });

        Xlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The list index is the clicked position minus one; the selected question's id and
                // car model are put into arguments before the detail screen starts.
                arguments.put("id", "" + list.get(i - 1).id);
                arguments.put("askCarModel", "" + list.get(i - 1).askCarModel);
                context.startActivity(new Intent(context, QuestionDetailsActivity.class));

            }
        });
    }

    @Override
    public void RequestData(BaseBean in) {
        // Both loading indicators stop first, whatever the outcome, so a failed request does not
        // leave the list in its loading state.
        Xlv.stopLoadMore();
        Xlv.stopRefresh();
        if (HttpManager.isSuccee(in)) {
            if (in instanceof MyAskBean) {
                MyAskBean baseBean = (MyAskBean) in;
                // A non-empty page is appended to the rows already loaded; an empty page only
                // shows a toast, and the no-data view appears only when nothing has been loaded at
                // all.
                if (baseBean != null && baseBean.resultData != null && baseBean.resultData.list != null && baseBean.resultData.list.size() > 0) {
                    rl_no_data.setVisibility(View.GONE);
                    List<MyAskBean.ResultDataBean.ListBean> list = baseBean.resultData.list;
                    this.list.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast("没有更多数据了");
                    if (this.list.size() == 0) {
                        rl_no_data.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (pageNum > 1) {
            pageNum--;
        }

    }

    public class ViewHolder {
        public View inflate;
        private Context context;
        TextView tv_content, tv_data, tv_num;
        ImageView iv_big_head;
        TextView tv_isreward, tv_anser_name, tv_car_name;
        View iv_pic;
        /**
         * These are captured from the freshly inflated row so that a reused row that showed the
         * answered gray style can get its original icon and text color back.
         */
        Drawable[] defaultDrawables;
        ColorStateList defaultColors;

        public ViewHolder(View inflate, Context context) {
            this.inflate = inflate;
            this.context = context;
            initView();
        }

        public void initView() {
            tv_content = (TextView) inflate.findViewById(R.id.tv_content);
            tv_data = (TextView) inflate.findViewById(R.id.tv_data);
            tv_num = (TextView) inflate.findViewById(R.id.tv_num);
            iv_big_head = (ImageView) inflate.findViewById(R.id.iv_big_head);
            tv_isreward = (TextView) inflate.findViewById(R.id.tv_isreward);
            tv_anser_name = (TextView) inflate.findViewById(R.id.tv_anser_name);
            tv_car_name = (TextView) inflate.findViewById(R.id.tv_car_name);
            iv_pic = inflate.findViewById(R.id.iv_pic);
            defaultDrawables = tv_isreward.getCompoundDrawables();
            defaultColors = tv_isreward.getTextColors();
        }

        public void setData(MyAskBean.ResultDataBean.ListBean bean) {
            tv_content.setText(bean.content);
            tv_data.setText(TimeUtils.getTimeElapse(bean.createTime));
            if ("1".equals(bean.isReward)) {
                tv_isreward.setVisibility(View.VISIBLE);
                tv_isreward.setText(bean.integral);
            } else {
                tv_isreward.setVisibility(View.GONE);
            }
            // Anonymous questions show a fixed name, hide the car model and use the bundled
            // default avatar. Otherwise the avatar URL is loaded with that image as placeholder,
            // and the default is used directly when the URL is empty.
            if ("1".equals(bean.isAnonymity)) {
                tv_anser_name.setText("匿名用户");
                tv_car_name.setVisibility(View.GONE);
                iv_big_head.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.bg3));
            } else {
                if (!TextUtils.isEmpty(bean.askUserAvatar)) {
                    Picasso.with(context).load(bean.askUserAvatar).placeholder(R.mipmap.bg3).fit().into(iv_big_head);
                } else {
                    iv_big_head.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.bg3));
                }
                tv_anser_name.setText(bean.askUserRealName);
                tv_car_name.setVisibility(View.VISIBLE);
                tv_car_name.setText("(" + bean.askCarModel + ")");
            }
            if (TextUtil.isEmpty(bean.pic))
                iv_pic.setVisibility(View.GONE);
            else
                iv_pic.setVisibility(View.VISIBLE);

            // isAnswerOk must hold an integer string, since Integer.parseInt throws
            // NumberFormatException on null or non-numeric text; 1 switches the reward label to
            // the gray icon and color, and any other number restores the captured defaults.
            if (Integer.parseInt(bean.isAnswerOk) == 1) {
                Drawable drawable = context.getResources().getDrawable(R.mipmap.integral_small_diable);
                // setCompoundDrawables draws a drawable within its own bounds, so the bounds are
                // set to its minimum size first; with empty bounds nothing would be drawn.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_isreward.setCompoundDrawables(drawable, null, null, null);
                tv_isreward.setTextColor(Color.parseColor("#d7d7d7"));
            } else {
                tv_isreward.setCompoundDrawables(defaultDrawables[0], defaultDrawables[1], defaultDrawables[2], defaultDrawables[3]);
                tv_isreward.setTextColor(defaultColors);
            }
            if (!"0".equals(bean.answerSum)) {
                tv_num.setText(bean.answerSum + "人回答");
            }else {
                tv_num.setText("0人回答");

            }
        }
    }
}
