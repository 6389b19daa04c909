/*
 * Builds a pull-to-refresh, paged list of questions and exposes rootView for a host to attach. The
 * constructor inflates the layout, wires the refresh callbacks and the adapter, then requests page
 * 1. Each request posts pageNum and pageSize to one of two endpoints chosen by askType, with this
 * object as the callback. RequestData replaces the rows on page 1 and appends them on later pages.
 * It steps pageNum back after an invalid response and adds a no-more footer when a page comes back
 * short or empty. Tapping a row opens QuestionDetailActivity, and tapping a named asker's avatar
 * opens ClientDetailActivity.
 */
package com.melnefen.kqservicecar.ui.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.MyAskBean;
import com.melnefen.kqservicecar.ui.ActivityContract;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.activity.QuestionDetailActivity;
import com.melnefen.kqservicecar.ui.mvp.ClientDetailActivity;
import com.melnefen.kqservicecar.utils.DateUtils;
import com.melnefen.kqservicecar.utils.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.g.e;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TechnicalAnswerView implements ApiClient.RequestCallback, ActivityContract {
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private AnswerAdapter adapter;
    private View footerView;
    /**
     * The page number starts at 1. The refresh callbacks move it, and RequestData steps it back
     * when a response is invalid.
     */
    public int pageNum = 1;
    /**
     * A page with fewer than this many items is treated as the last one.
     */
    public int pageSize = 8;

    public Context context;
    public View rootView;

    /**
     * A ListView-style adapter over items. On first inflation it stores an AnswerItemHolder as the
     * view's tag, and a recycled view gets that holder back and rebinds it. getItem and getItemId
     * return fixed values, so binding relies only on position.
     */
    BaseAdapter listAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View v_item;
            if (convertView == null) {
                v_item = View.inflate(context, R.layout.item_thchnical_answer, null);
                AnswerItemHolder holder = new AnswerItemHolder(v_item, context);
                holder.bind(items.get(position));
                v_item.setTag(holder);

            } else {
                AnswerItemHolder holder = (AnswerItemHolder) convertView.getTag();
                v_item = holder.itemView;
                holder.bind(items.get(position));
            }
            return v_item;
        }
    };
    /**
     * This is what listAdapter reads. AnswerAdapter keeps its own data through setNewData and
     * addData.
     */
    List<MyAskBean.ResultDataBean.ListBean> items = new ArrayList<>();
    private int askType;//0 请求 saAsk，其他请求 pageAskListSa

    /**
     * initView runs first, so refreshLayout, adapter and footerView exist before RequestData uses
     * them for the response to initData's request.
     */
    public TechnicalAnswerView(Context context, int askType) {
        this.context = context;
        this.askType = askType;
        initView();
        initData();
        initListenner();
    }

    @Override
    public void initView() {
        rootView = View.inflate(context, getResID(), null);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.srl_refresh);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_refresh);
        refreshLayout.b(true);
        // One callback method advances pageNum and requests the next page. The other resets
        // pageNum to 1 and reloads from the start.
        refreshLayout.a(new e() {
            @Override
            public void a(i refreshlayout) {
                pageNum++;
                requestAskList();
            }

            @Override
            public void b(i refreshlayout) {
                pageNum = 1;
                requestAskList();

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AnswerAdapter();
        // bindToRecyclerView sets this adapter on recyclerView and ties it to that view. The empty
        // view and footer calls below rely on this.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast means context must be a BaseActivity for row taps to work. The numeric
                // id is turned into a string by concatenation.
                MyAskBean.ResultDataBean.ListBean ask = (MyAskBean.ResultDataBean.ListBean) adapter.getData().get(position);
                QuestionDetailActivity.startDetail((BaseActivity) context, ask.id + "",ask.askCarModel);
            }
        });
        // The footer is inflated once, with recyclerView as parent for layout params but not
        // attached. Its getParent() later tells whether it is already shown, so it is never added
        // twice.
        footerView = LayoutInflater.from(context).inflate(R.layout.layout_no_more, recyclerView, false);
    }

    @Override
    public int getResID() {
        return R.layout.view_thchnical_anser;
    }

    @Override
    public void initData() {
        requestAskList();
    }

    @Override
    public void initListenner() {

    }


    private void requestAskList() {
        HashMap<String, String> params = new HashMap<>();
        // askType 0 selects one endpoint and any other value selects the other. Both get the same
        // paging parameters.
        if (askType == 0) {
            params.put("url", "http://api.service.example:9090/ask/saAsk");
        } else {
            params.put("url", "http://api.service.example:9090/ask/pageAskListSa");
        }
        params.put("pageNum", pageNum + "");
        params.put("pageSize", pageSize + "");
        ApiClient.postRequest(params, MyAskBean.class, this);
    }

    @Override
    public void RequestData(BaseBean result) {
        refreshLayout.h();
        refreshLayout.g();
        // An invalid response undoes the page advance, so the next load-more asks for the same
        // page again. For example, if page 3 fails, pageNum goes back to 2 and the next attempt
        // requests 3. Page 1 is never decremented.
        if (!ApiClient.isResponseValid(result)) {
            if (pageNum > 1)
                pageNum--;
            return;
        }

        if (result instanceof MyAskBean) {
            MyAskBean askBean = (MyAskBean) result;
            // A null or empty list ends paging. On page 1 it clears the rows and shows the
            // no-record view. On a later page it keeps the loaded rows and adds the footer once.
            if (askBean.resultData.list == null || askBean.resultData.list.size() <= 0) {
                refreshLayout.b(false);//禁用上拉加载更多
                if (pageNum == 1) {
                    adapter.setNewData(new ArrayList<MyAskBean.ResultDataBean.ListBean>());
                    adapter.setEmptyView(R.layout.layout_no_record, recyclerView);
                } else {
                    if (footerView.getParent() == null)
                        adapter.addFooterView(footerView);
                }
                return;
            }
            List<MyAskBean.ResultDataBean.ListBean> list = askBean.resultData.list;
            // Page 1 replaces everything, for example after a refresh. Later pages append to the
            // rows already loaded.
            if (pageNum == 1)
                adapter.setNewData(list);
            else {
                adapter.addData(list);
            }
            // Example: with pageSize 8, a page of 5 items gets the footer. A full page of 8 goes
            // to the else branch.
            if (list.size() < pageSize) {//数据小于请求数量时添加没有更多页脚
                if (footerView.getParent() == null)
                    adapter.addFooterView(footerView);
                refreshLayout.b(false);
            } else {
                refreshLayout.b(true);
                // Removes a footer left by an earlier short page, for example when a refresh
                // brings page 1 back with a full 8 items.
                adapter.removeAllFooterView();
            }
        }
    }


    /**
     * Holds the row views for listAdapter. bind fills them from one bean and resets every view,
     * because the holder is reused across rows.
     */
    public class AnswerItemHolder {
        TextView contentView;
        TextView dateView;
        TextView rewardView;
        TextView nameView;
        TextView carView;
        TextView numView;
        TextView seeView;
        TextView stateView;
        ImageView headView;
        View picView;
        public View itemView;
        private Context context;

        public AnswerItemHolder(View itemView, Context context) {
            this.itemView = itemView;
            this.context = context;
            bindViews();
        }

        public void bindViews() {
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            dateView = (TextView) itemView.findViewById(R.id.tv_data);
            numView = (TextView) itemView.findViewById(R.id.tv_num);
            headView = (ImageView) itemView.findViewById(R.id.iv_big_head);
            rewardView = (TextView) itemView.findViewById(R.id.tv_isreward);
            nameView = (TextView) itemView.findViewById(R.id.tv_anser_name);
            carView = (TextView) itemView.findViewById(R.id.tv_car_name);
            seeView = (TextView) itemView.findViewById(R.id.tv_see);
            stateView = (TextView) itemView.findViewById(R.id.tv_state);
            picView = (View) itemView.findViewById(R.id.iv_pic);
        }

        public void bind(final MyAskBean.ResultDataBean.ListBean bean) {
            contentView.setText(bean.content);
            dateView.setText(DateUtils.formatDate(bean.createTime));
            // Only isReward equal to "1" shows the reward points text. Any other value, including
            // null, hides it.
            if ("1".equals(bean.isReward)) {
                rewardView.setVisibility(View.VISIBLE);
                rewardView.setText(bean.integral);
            } else {
                rewardView.setVisibility(View.GONE);
            }

            // Anonymous askers get a fixed name and the default head, and the car label is hidden.
            // The click listener is cleared so a reused row does not keep the previous asker's
            // profile link.
            if ("1".equals(bean.isAnonymity)) {
                nameView.setText("匿名用户");
                carView.setVisibility(View.GONE);
                headView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.default_head_man));
                headView.setOnClickListener(null);
            } else {
                if (!TextUtils.isEmpty(bean.askUserAvatar)) {
                    ImageLoader.loadImage(context, bean.askUserAvatar, R.drawable.default_head_man,headView);
                } else {
                    headView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.default_head_man));
                }
                nameView.setText(bean.askUserRealName);
                carView.setVisibility(View.VISIBLE);
                carView.setText("(" + bean.askCarModel + ")");
                headView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClientDetailActivity.start(context, bean.askUserId);
                    }
                });
            }
            boolean isPic = org.feezu.liuli.timeselector.a.c_2.a(bean.pic);
            if (isPic) {
                picView.setVisibility(View.GONE);
            } else {
                picView.setVisibility(View.VISIBLE);
            }
            // isAnswerOk is parsed as an integer. A value of 1 gives the reward text a grey icon
            // and grey colour, and any other value clears the icon and uses yellow. setBounds is
            // needed because setCompoundDrawables draws nothing without bounds.
            int isAnswer = Integer.parseInt(bean.isAnswerOk);
            if (isAnswer == 1) {
                Drawable dra = context.getResources().getDrawable(R.mipmap.integral_small_diable);
                dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                rewardView.setCompoundDrawables(dra, null, null, null);
                rewardView.setTextColor(Color.parseColor("#d7d7d7"));
            } else {
                rewardView.setCompoundDrawables(null, null, null, null);
                rewardView.setTextColor(context.getResources().getColor(R.color.color_yellow));
            }
            if (!"0".equals(bean.answerSum)) {
                numView.setText(bean.answerSum + "人回答");
            } else {
                numView.setText("0人回答");
            }
            seeView.setText(bean.browseSum + "人浏览");
            if ("1".equals(bean.isAnswerOk)) {
                stateView.setVisibility(View.VISIBLE);
            } else {
                stateView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The adapter actually attached to recyclerView. BaseQuickAdapter calls convert once for each
     * row it binds.
     */
    class AnswerAdapter extends BaseQuickAdapter<MyAskBean.ResultDataBean.ListBean, BaseViewHolder> {

        AnswerAdapter() {
            super(R.layout.item_thchnical_answer);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyAskBean.ResultDataBean.ListBean item) {
            bindAnswer(helper, item);
        }

        protected void bindAnswer(BaseViewHolder holder, final MyAskBean.ResultDataBean.ListBean bean) {
            holder.setText(R.id.tv_content, bean.content);
            // The formatted date is trimmed before display.
            holder.setText(R.id.tv_data, DateUtils.formatDate(bean.createTime).trim());
            if ("1".equals(bean.isReward)) {
                holder.setVisible(R.id.tv_isreward, true);
                holder.setText(R.id.tv_isreward, bean.integral);
            } else {
                holder.setVisible(R.id.tv_isreward, false);
            }
            if ("1".equals(bean.isAnonymity)) {
                holder.setText(R.id.tv_anser_name, "匿名用户");
                Glide.with(context)
                        .load(R.drawable.default_head_man)
                        .into(((ImageView) holder.getView(R.id.iv_big_head)));
                // The listener is cleared so a recycled row that showed a named asker does not
                // still open that profile.
                holder.getView(R.id.iv_big_head).setOnClickListener(null);
                // setGone with false hides the car label entirely, so it takes no space.
                holder.setGone(R.id.tv_car_name,false);
            } else {
                if (!TextUtils.isEmpty(bean.askUserAvatar))
                    Glide.with(context)
                        .load(bean.askUserAvatar)
                        .into(((ImageView) holder.getView(R.id.iv_big_head)));
                else
                    Glide.with(context)
                            .load(R.drawable.default_head_man)
                            .into(((ImageView) holder.getView(R.id.iv_big_head)));
                holder.getView(R.id.iv_big_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClientDetailActivity.start(context, bean.askUserId);
                    }
                });
                // An empty real name falls back to a placeholder name. An empty car model hides
                // the car label, and otherwise the label shows the model text.
                holder.setText(R.id.tv_anser_name, TextUtils.isEmpty(bean.askUserRealName) ? "神秘用户" : bean.askUserRealName);
                if (TextUtils.isEmpty(bean.askCarModel)){
                    holder.setGone(R.id.tv_car_name,false);
                }else{
                    holder.setGone(R.id.tv_car_name,true);
                    holder.setText(R.id.tv_car_name, bean.askCarModel);
                }

            }
            if (!"0".equals(bean.answerSum)) {
                holder.setText(R.id.tv_num, bean.answerSum + "人回答");
            } else {
                holder.setText(R.id.tv_num, "0人回答");
            }

            holder.setText(R.id.tv_see, bean.browseSum + "人浏览");


            // The state icon shows only when isAnswerOk equals "1". setVisible with false makes it
            // invisible but keeps its space in the layout.
            if ("1".equals(bean.isAnswerOk)) {
                holder.setVisible(R.id.iv_state,true);
            } else {
                holder.setVisible(R.id.iv_state,false);
            }
        }
    }
}
