/*
 * Lets the user pick which of their cards to apply and returns the picks to the caller. Launched
 * through start with a user id and car number, it posts the user id once both lists are set up.
 * The RequestData callback then sorts the returned cards into a counted list (type "2") and a
 * rights list (type "3") and drops every other type. Both adapters read those lists and write into
 * the shared choosedList: counted cards carry a chosen useNum and rights cards are marked isUse.
 * Tapping tv_right sends choosedList back with RESULT_OK under the key "choosedKa"; the close
 * button and tv_bottom end without it.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetUserKaBaoListBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.DateUtils;
import com.melnefen.kqservicecar.utils.DialogUtils;
import com.melnefen.kqservicecar.utils.ImageLoader;
import com.melnefen.kqservicecar.view.AmountView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ChooseKaBaoActivity extends BaseActivity implements ApiClient.RequestCallback {

    /**
     * Read from the launching intent in initView; userId goes into the list request, and carNumber
     * is compared against each rights card's own plate.
     */
    private String userId;
    private String carNumber;

    @BindView(R.id.ll_kabao_num)
    LinearLayout ll_kabao_num;
    @BindView(R.id.ll_kabao_rights)
    LinearLayout ll_kabao_rights;
    @BindView(R.id.rv_kabao_num)
    RecyclerView rv_kabao_num;
    @BindView(R.id.rv_kabao_rights)
    RecyclerView rv_kabao_rights;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    @BindView(R.id.tv_kabao_rights)
    TextView tv_kabao_rights;

    /**
     * Filled only by RequestData and read by position in the two adapters; both lists are cleared
     * before each refill.
     */
    private List<GetUserKaBaoListBean.KaBaoBean> numList = new ArrayList<>();
    private List<GetUserKaBaoListBean.KaBaoBean> rightsList = new ArrayList<>();
    /**
     * Cards picked in either list, holding the same bean objects the adapters show, so the chosen
     * useNum and isUse live on those beans. Declared as ArrayList because it is put into the
     * result Bundle as a Serializable.
     */
    private ArrayList<GetUserKaBaoListBean.KaBaoBean> choosedList = new ArrayList<>();
    private GetUserKaBaoListBean kaBaoResponse;

    private NumAdapter numAdapter;
    private RightsAdapter rightsAdapter;

    /**
     * Starts the chooser for a result, so the caller receives it in onActivityResult under the
     * given request code.
     */
    public static void start(BaseActivity context, String userId, String carNumber, int CHOOSE_KA_BAO_ACTIVITY) {

        Intent intent = new Intent(context, ChooseKaBaoActivity.class);
        intent.putExtra("userId",userId);
        intent.putExtra("carNumber",carNumber);
        context.startActivityForResult(intent,CHOOSE_KA_BAO_ACTIVITY);
    }

    @Override
    public int getResID() {
        return R.layout.activity_choose_kabao;
    }

    @Override
    public void initView() {
        // The extras must be read before initComponents runs, since the request sends userId.
        userId = getIntent().getStringExtra("userId");
        carNumber = getIntent().getStringExtra("carNumber");

        rv_kabao_num.setLayoutManager(new LinearLayoutManager(this));
        rv_kabao_rights.setLayoutManager(new LinearLayoutManager(this));

        // Nested scrolling is turned off for both lists, so they do not hand their scroll events
        // to a nested-scrolling parent.
        rv_kabao_num.setNestedScrollingEnabled(false);
        rv_kabao_num.setFocusableInTouchMode(false);
        rv_kabao_rights.setNestedScrollingEnabled(false);
        rv_kabao_rights.setFocusableInTouchMode(false);

        numAdapter = new NumAdapter();
        rv_kabao_num.setAdapter(numAdapter);
        rightsAdapter = new RightsAdapter();
        rv_kabao_rights.setAdapter(rightsAdapter);

        // The request goes out only after both adapters are attached, so RequestData can notify
        // them.
        initComponents();
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.ib_close, R.id.tv_right, R.id.tv_bottom})
    public void click(View view){
        switch (view.getId()){
            case R.id.ib_close:
                finish();
                break;
            // Ends with result code 0, which is Activity.RESULT_CANCELED, and with no card list.
            case R.id.tv_bottom:
                setResult(0);
                finish();
                break;
            // Returns every card picked in either list; an empty list is still sent with
            // RESULT_OK.
            case R.id.tv_right:
                //返回已选择的卡券
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                Log.d("choosedKa",choosedList.size()+"");
                bundle.putSerializable("choosedKa",choosedList);
                intent.putExtras(bundle);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    @Override
    public void initListenner() {

    }

    /**
     * Posts the user id, with the endpoint passed in the same map under "url"; the parsed
     * GetUserKaBaoListBean comes back through RequestData.
     */
    private void initComponents(){
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.carservice.example:9090/userCard/uCardlist");
        map.put("userId",userId);
        ApiClient.postRequest(map, GetUserKaBaoListBean.class,this);
    }

    @Override
    public void RequestData(BaseBean bean) {
        // An invalid response leaves the lists and the no-data view untouched.
        if (!ApiClient.isResponseValid(bean)) {
            return;
        }
        if (bean instanceof GetUserKaBaoListBean){
            kaBaoResponse = (GetUserKaBaoListBean)bean;
            // A null or empty resultData goes straight to the no-data view.
            if (kaBaoResponse.resultData!=null&&kaBaoResponse.resultData.size()>0){
                List<GetUserKaBaoListBean.KaBaoBean> cardList = kaBaoResponse.resultData;
                rightsList.clear();
                numList.clear();
                // Sorting is by type string: cards of types "2", "3" and "1" give one entry in
                // each list, and the third card is not shown at all.
                for (GetUserKaBaoListBean.KaBaoBean ka:cardList) {
                    if ("2".equals(ka.type)){
                        numList.add(ka);
                    }else if("3".equals(ka.type)){
                        rightsList.add(ka);
                    }
                }
                numAdapter.notifyDataSetChanged();
                rightsAdapter.notifyDataSetChanged();
                // A section is hidden when its list is empty; the counted section also hides
                // tv_kabao_rights along with it.
                if (numList.size()==0){
                    ll_kabao_num.setVisibility(View.GONE);
                    tv_kabao_rights.setVisibility(View.GONE);
                }
                if (rightsList.size()==0){
                    ll_kabao_rights.setVisibility(View.GONE);
                }
                // The no-data view shows only when both filtered lists are empty, which also
                // covers a response whose cards all have other types.
                if (numList.size()==0&&rightsList.size()==0){
                    rl_no_data.setVisibility(View.VISIBLE);
                }else {
                    rl_no_data.setVisibility(View.GONE);
                }
            }else {
                rl_no_data.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Rows for counted cards, each with an AmountView for choosing how many uses to spend.
     */
    class NumAdapter extends RecyclerView.Adapter<NumAdapter.NumViewHolder>{

        @Override
        public void onBindViewHolder(NumViewHolder holder, int position) {
            bindNumHolder(holder,position);
        }

        @Override
        public NumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createNumHolder(parent,viewType);
        }

        public NumViewHolder createNumHolder(ViewGroup parent, int viewType){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kabao_num,parent,false);
            NumViewHolder viewHolder = new NumViewHolder(view);
            return viewHolder;
        }

        /**
         * Rebinds a recycled row from numList and choosedList rather than from the view, so
         * amounts survive scrolling. A card already in choosedList shows its stored useNum; any
         * other card shows 0.
         */
        public void bindNumHolder(NumViewHolder holder, int position){
            final GetUserKaBaoListBean.KaBaoBean bean = numList.get(position);
            // indexOf matches through KaBaoBean's equals.
            int index = choosedList.indexOf(bean);
            if (index>-1){
                holder.amountView.setAmount(choosedList.get(index).useNum);
            }else {
                holder.amountView.setAmount(0);
            }
            // bean.num must be a decimal integer string, because parseInt throws otherwise; it
            // passes the remaining count to the AmountView.
            holder.amountView.setGoods_storage(Integer.parseInt(bean.num));//剩余次数设置
            // A new listener is set for the bound card on every bind. Tracing one card: 0 to 1
            // adds the bean with useNum 1, 1 to 3 updates useNum to 3 in place, and 3 to 0 removes
            // it while leaving useNum at 3 on the bean.
            holder.amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                @Override
                public void onAmountChange(View view, int amount) {
                    if (amount==0){
                        int flag = choosedList.indexOf(bean);
                        if (flag>-1){
                            choosedList.remove(flag);
                        }
                    }else if(amount==1||amount>1){
                        int num = choosedList.indexOf(bean);
                        if (num>-1){
                            choosedList.get(num).useNum = amount;
                        }else {
                            bean.useNum = amount;
                            choosedList.add(bean);
                        }
                    }
                }
            });
            holder.numsView.setText("剩余"+bean.num+"次");
            holder.nameView.setText(bean.name);
            // isCommonUse "1" shows the multi tag, and any other value, null included, hides it;
            // both branches are needed because rows are recycled.
            if ("1".equals(bean.isCommonUse)){
                holder.multiView.setVisibility(View.VISIBLE);
            }else {
                holder.multiView.setVisibility(View.GONE);
            }

            // A null or empty pic shows the local kabao_back image directly; otherwise the URL
            // goes to ImageLoader together with that drawable.
            if (!TextUtils.isEmpty(bean.pic)){
                ImageLoader.loadImage(holder.picView.getContext(),bean.pic,R.drawable.kabao_back,holder.picView);
            }else {
                holder.picView.setImageResource(R.drawable.kabao_back);
            }

            // The rule icon and the remaining-count text both open RularActivity with the card's
            // remark and plate.
            holder.rularIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RularActivity.start(ChooseKaBaoActivity.this,bean.remark,bean.carNumber);
                }
            });
            holder.numsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RularActivity.start(ChooseKaBaoActivity.this,bean.remark,bean.carNumber);
                }
            });

            // A card with no expiry date is shown as permanently valid.
            if (TextUtils.isEmpty(bean.expiresDay)){
                holder.timeView.setText("永久有效");
            }else {
                    //判断剩余天数
                    String day = "";
                    // The days suffix is added for 30 or fewer remaining days, including 0 or a
                    // negative count. For example, 12 days left adds a suffix with 12, while 31
                    // adds nothing.
                    int i = DateUtils.getRemainingDays(bean.expiresDay);
                    if (i>30){
                       //大于30天不显示
                    }else {
                        day = "  剩余"+i+"天";
                    }
                    // expiresDay must match yyyy-MM-dd HH:mm:ss, or newDate stays empty and the
                    // row shows only the days suffix, if any. The Chinese prefix in newSdf is
                    // printed literally, since only ASCII letters are pattern letters.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    SimpleDateFormat newSdf = new SimpleDateFormat("有效期至yyyy/MM/dd",Locale.getDefault());
                    String date = bean.expiresDay;
                    String newDate = "";
                    try {
                        newDate = newSdf.format(sdf.parse(date));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    holder.timeView.setText(newDate+day);
                }
        }

        @Override
        public int getItemCount() {
            return numList==null?0:numList.size();
        }

        class NumViewHolder extends RecyclerView.ViewHolder{
            public ImageView picView,rularIcon;
            public TextView nameView,multiView,numsView,timeView;
            public AmountView amountView;

            public NumViewHolder(View itemView) {
                super(itemView);
                picView = (ImageView)itemView.findViewById(R.id.iv_kaobao_pic);
                rularIcon = (ImageView)itemView.findViewById(R.id.iv_kabao_rular);
                nameView = (TextView)itemView.findViewById(R.id.tv_kaobao_name);
                multiView = (TextView)itemView.findViewById(R.id.tv_kaobao_multi);
                numsView = (TextView)itemView.findViewById(R.id.tv_kabao_nums);
                timeView = (TextView)itemView.findViewById(R.id.tv_kaobao_time);
                amountView = (AmountView)itemView.findViewById(R.id.amount_view);
            }
        }
    }

    /**
     * Rows for rights cards, which are selected or unselected with a single toggle instead of a
     * count.
     */
    class RightsAdapter extends RecyclerView.Adapter<RightsAdapter.RightsViewHolder> {
        /**
         * Holds the most recent plate-mismatch dialog; its button handlers cancel whichever dialog
         * this field holds when they are clicked.
         */
        private AlertDialog dialog;
        @Override
        public void onBindViewHolder(RightsViewHolder holder, int position) {
            bindRightsHolder(holder,position);
        }



        @Override
        public RightsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createRightsHolder(parent,viewType);
        }

        /**
         * Used by both the direct path and the confirm-after-mismatch path, and reached only while
         * isUse is false. It sets isUse, shows the selected state and appends the bean to
         * choosedList.
         */
        private void markSelected(GetUserKaBaoListBean.KaBaoBean bean, TextView chooseView) {
            bean.isUse = true;
            chooseView.setText("已选择");
            chooseView.setSelected(true);
            chooseView.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white_color));
            choosedList.add(bean);
        }

        public RightsViewHolder createRightsHolder(ViewGroup parent, int viewType){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kabao_rights,parent,false);
            RightsViewHolder viewHolder = new RightsViewHolder(view);
            return viewHolder;
        }

        public void bindRightsHolder(final RightsViewHolder holder, int position){
            final GetUserKaBaoListBean.KaBaoBean bean = rightsList.get(position);
            holder.nameView.setText(bean.name);
            if ("1".equals(bean.isCommonUse)){
                holder.multiView.setVisibility(View.VISIBLE);
            }else {
                holder.multiView.setVisibility(View.GONE);
            }

            final TextView chooseView = holder.chooseView;
            // Selection state is rebuilt from choosedList on each bind and copied into isUse, so
            // the toggle below reads the current state even for a recycled row.
            if (choosedList.indexOf(bean)>-1){
                bean.isUse = true;
                chooseView.setText("已选择");
                chooseView.setSelected(true);
                chooseView.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white_color));
            }else {
                bean.isUse = false;
                chooseView.setText("选择");
                chooseView.setSelected(false);
                chooseView.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.title_state_clolor));
            }

            if (!TextUtils.isEmpty(bean.pic)){
                ImageLoader.loadImage(holder.picView.getContext(),bean.pic,R.drawable.kabao_back,holder.picView);
            }else {
                holder.picView.setImageResource(R.drawable.kabao_back);
            }

            // An unselected card is picked and a selected one is removed from choosedList; a card
            // tied to a different plate than the one passed in needs confirmation first.
            chooseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!bean.isUse){
                        // The mismatch check runs only when both plates are non-empty. Card plate
                        // A with activity plate B shows the dialog, while a card with no plate, or
                        // a launch without carNumber, is picked at once.
                        if (!TextUtils.isEmpty(bean.carNumber)&&!TextUtils.isEmpty(carNumber)&& !bean.carNumber.equals(carNumber)){
                            dialog = DialogUtils.showTwoButtonDialog(ChooseKaBaoActivity.this, "该卡券与结算车辆车牌不相符\n是否继续选择",
                                    null, false, "取消", "继续选择", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.cancel();
                                        }
                                    }, new View.OnClickListener() {
                                        // The dialog is cancelled first and then the card is
                                        // marked, so selection happens only on this button; the
                                        // other button just closes the dialog.
                                        @Override
                                        public void onClick(View v) {
                                            dialog.cancel();
                                            markSelected(bean, chooseView);
                                        }
                                    });
                        }else {
                            markSelected(bean, chooseView);
                        }
                    }else {
                        // Reverses markSelected: clears isUse, restores the unselected look and
                        // drops the bean from choosedList.
                        bean.isUse = false;
                        chooseView.setText("选择");
                        chooseView.setSelected(false);
                        chooseView.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.title_state_clolor));
                        choosedList.remove(bean);
                    }
                }
            });

            holder.rularLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RularActivity.start(ChooseKaBaoActivity.this,bean.remark,bean.carNumber);
                }
            });

            // The restriction text is cleared for cards with no plate, so a recycled row does not
            // keep a previous card's plate.
            if (!TextUtils.isEmpty(bean.carNumber)){
                holder.rularView.setText("限"+bean.carNumber+"使用");
            }else {
                holder.rularView.setText("");
            }


            String startDate = bean.startUseDay;
            //长期有效的卡券不传结束日期
            String timeResult = DateUtils.formatValidPeriod(startDate,"1".equals(bean.isLifeValid)?null:bean.expiresDay);

            // Here the days suffix needs 1 to 30 remaining days: 30 appends it, while 31 or 0 do
            // not. Unlike the counted list, zero and negative counts add nothing.
            int i = DateUtils.getRemainingDays(bean.expiresDay);
            if (i>0&&i<=30){
                timeResult+="  剩余"+i+"天";
            }
            holder.timeView.setText(timeResult);
        }

        @Override
        public int getItemCount() {
            return rightsList==null?0:rightsList.size();
        }

        class RightsViewHolder extends RecyclerView.ViewHolder{

            public ImageView picView,rularIcon;
            public TextView nameView,multiView,chooseView,timeView,rularView;
            public LinearLayout rularLayout;
            public RightsViewHolder(View itemView) {
                super(itemView);

                picView = (ImageView)itemView.findViewById(R.id.iv_kaobao_pic);
                rularIcon = (ImageView)itemView.findViewById(R.id.iv_kabao_rular);
                nameView = (TextView)itemView.findViewById(R.id.tv_kaobao_name);
                multiView = (TextView)itemView.findViewById(R.id.tv_kaobao_multi);
                chooseView = (TextView)itemView.findViewById(R.id.tv_kabao_choose);
                timeView = (TextView)itemView.findViewById(R.id.tv_kaobao_time);
                rularView = (TextView)itemView.findViewById(R.id.tv_kaobao_rular);
                rularLayout = (LinearLayout)itemView.findViewById(R.id.ll_kabao_rular);
            }
        }

    }

}
