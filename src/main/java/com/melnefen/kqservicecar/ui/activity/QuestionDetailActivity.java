/*
 * Shows one question with its answers, lets the user post a reply and, when opened with a reminder
 * id in status "1", confirm that reminder. Both static starters put the ids into the Intent, and
 * initView reads them into fields and fires the askInfo request. Every server reply comes back
 * through RequestData, which dispatches on the bean type. The askInfo reply replaces askInfo and
 * answerList and installs a new AnswerListAdapter: its row 0 renders the question from askInfo and
 * rows 1..n render answerList entries. A successful reply post re-requests askInfo, and
 * pull-to-refresh clears the list before doing the same.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.AskInfoBean;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.RemindConfirmBean;
import com.melnefen.kqservicecar.bean.SaAnswerBean;
import com.melnefen.kqservicecar.ui.ActivityContract;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.ui.mvp.ClientDetailActivity;
import com.melnefen.kqservicecar.utils.DateUtils;
import com.melnefen.kqservicecar.utils.ImageLoader;
import com.melnefen.kqservicecar.utils.MaxLengthFilter;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.melnefen.kqservicecar.view.MyGridView;
import com.melnefen.kqservicecar.view.RoundImageView;
import com.melnefen.kqservicecar.view.myxlistview.XListView;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

/**
 * 问题详情
 */

public class QuestionDetailActivity extends BaseActivity implements ApiClient.RequestCallback {

    @BindView(R.id.xlv)
    XListView xlv;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.et_hd)
    EditText etHd;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_inteal)
    TextView tv_inteal;
    @BindView(R.id.iv_sx)
    ImageView iv_sx;
    @BindView(R.id.fl_question_detail_head)
    FrameLayout fl_question_detail_head;

    /**
     * Question id from the "id" extra; sent both to askInfo and, as askId, to saanswer.
     */
    private String questionId;
    /**
     * Car number from the "car" extra; the header shows it only for a non-anonymous question and
     * only when it is longer than two characters.
     */
    private String carNumber;
    /**
     * Last askInfo reply; the header row reads every question field from it on each getView, so it
     * must be set before the adapter is created.
     */
    private AskInfoBean askInfo;
    /**
     * The answer list of the last askInfo reply; the adapter reads this field directly on every
     * call, so clearing it on refresh affects what the adapter counts.
     */
    private List<AskInfoBean.ResultDataBean.AnswerListBean> answerList;
    private AnswerListAdapter adapter;
    /**
     * Reminder id and status from startDetailWithTx; both stay null when the screen is opened
     * through startDetail, so the check in initView does not pass.
     */
    private String txId;
    private String status;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    @Override
    public int getResID() {
        return R.layout.activity_question_detail;
    }

    @Override
    public void initData() {

    }

    /**
     * Opens the detail without reminder data, so the confirm button is never made visible by
     * initView.
     */
    public static void startDetail(Activity activity, String id, String car) {
        Intent ii = new Intent(activity.getApplicationContext(), QuestionDetailActivity.class);
        ii.putExtra("id", id);
        ii.putExtra("car", car);
        activity.startActivity(ii);
    }

    /**
     * Also passes the reminder id and status; initView shows the confirm button only when status
     * is "1" and txId is non-empty.
     */
    public static void startDetailWithTx(Activity activity, String id, String car, String txId,String status) {
        Intent ii = new Intent(activity.getApplicationContext(), QuestionDetailActivity.class);
        ii.putExtra("id", id);
        ii.putExtra("car", car);
        ii.putExtra("txId", txId);
        ii.putExtra("status", status);
        activity.startActivity(ii);
    }

    @Override
    public void initView() {
        tvTitle.setText("问题详情");

        Intent intent = getIntent();
        questionId = intent.getStringExtra("id");
        carNumber = intent.getStringExtra("car");
        txId = intent.getStringExtra("txId");
        status = intent.getStringExtra("status");
        // Pull-to-refresh drops the current answers and requests askInfo again; load-more does
        // nothing, so every answer shown comes from a single askInfo reply.
        xlv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                if (answerList != null) {
                    answerList.clear();
                }
                initScreenSize();
            }

            @Override
            public void onLoadMore() {

            }
        });
        if("1".equals(status)&&!TextUtils.isEmpty(txId)){
            tv_cancel.setVisibility(View.VISIBLE);
        }
        // First load; the list has no adapter until RequestData receives the AskInfoBean.
        initScreenSize();
    }

    /**
     * All three ids arrive here through the debounced listeners that the binding class attaches,
     * and the switch picks the action by view id.
     */
    @OnClick({R.id.ib_close, R.id.tv_send,R.id.tv_cancel})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_send:
                sendAnswer();
                break;
            case R.id.tv_cancel:
                initComponents();
                break;
        }
    }

    ////取消意向的方法
    private void initComponents() {
        // Posts the reminder id to remindConfirm with this activity as callback; on a valid reply
        // RequestData hides the button.
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.service.example:9090/workRemind/remindConfirm");
        map.put("id", txId);
        ApiClient.postRequest(map, RemindConfirmBean.class, this);

    }

    /**
     * Requests the question and its answers by questionId; the reply rebuilds the whole list in
     * RequestData. Called on first load, on refresh and after a posted reply.
     */
    private void initScreenSize() {
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.service.example:9090/ask/askInfo");
        map.put("id", questionId);
        ApiClient.postRequest(map, AskInfoBean.class, this);
    }

    /**
     * Rejects empty input with a toast before any request is made; otherwise posts the text with
     * askId and disables send until the next reply of any kind.
     */
    private void sendAnswer() {
        String hd = etHd.getText().toString();
        if (TextUtils.isEmpty(hd)) {
            ToastUtils.showToast("内容不能为空");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "http://api.service.example:9090/ask/saanswer");
        map.put("content", hd);
        map.put("askId", questionId);
        ApiClient.postRequest(map, SaAnswerBean.class, this);

        // Disabled right after the request is queued, so a second tap before the reply cannot post
        // the same text again.
        tvSend.setEnabled(false);
    }

    @Override
    public void initListenner() {
        // Limits the reply box through MaxLengthFilter with 199 as its limit.
        etHd.setFilters(new InputFilter[]{new MaxLengthFilter(199)});
    }

    /**
     * Runs for every request this activity sends. Stopping the refresh and re-enabling send happen
     * before the validity check, so even a rejected reply ends the refresh and frees the send
     * button.
     */
    @Override
    public void RequestData(BaseBean bean) {
        xlv.stopRefresh();
        tvSend.setEnabled(true);
        if (!ApiClient.isResponseValid(bean)) {
            return;
        }
        if (bean instanceof AskInfoBean) {
            askInfo = (AskInfoBean) bean;
            // askInfo is assigned before the adapter is built because row 0 reads it; a fresh
            // adapter is installed on every askInfo reply.
            answerList = askInfo.resultData.answerList;
            adapter = new AnswerListAdapter();
            xlv.setAdapter(adapter);
        } else if (bean instanceof SaAnswerBean) {
            ToastUtils.showToast("回复成功");
            etHd.setText("");
            // Reloads the question so the new answer and the updated counts appear.
            initScreenSize();
        }else if(bean instanceof RemindConfirmBean){
            tv_cancel.setVisibility(View.GONE);
        }
    }

    /**
     * Row 0 is always the question header built from askInfo; rows 1..n map to answerList[position
     * - 1].
     */
    class AnswerListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // One header row plus one row per answer: a null or empty list gives 1, three answers
            // give 4.
            return answerList == null || answerList.size() == 0 ? 1 : answerList.size() + 1;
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
        public View getView(int position, View convertView, ViewGroup parent) {
            // The header is inflated anew on every call and never tagged, so its convertView is
            // not reused.
            if (position == 0) {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_detail_head, parent, false);
                //item_question_detail_head
                RoundImageView ivHead = (RoundImageView) inflate.findViewById(R.id.iv_question_head);
                TextView name = (TextView) inflate.findViewById(R.id.tv_question_name);
                TextView time = (TextView) inflate.findViewById(R.id.tv_question_time);
                TextView ans = (TextView) inflate.findViewById(R.id.tv_question_detail_ans);
                TextView tvContent = (TextView) inflate.findViewById(R.id.tv_question_content);
                TextView isReward = (TextView) inflate.findViewById(R.id.tv_isreward);
                View all = inflate.findViewById(R.id.tv_question_all);

                LinearLayout llBest = (LinearLayout) inflate.findViewById(R.id.ll_question_best);
                LinearLayout llNo = (LinearLayout) inflate.findViewById(R.id.ll_question_no);

                RoundImageView ivQHead = (RoundImageView) inflate.findViewById(R.id.iv_question_detail_head);
                TextView tvQName = (TextView) inflate.findViewById(R.id.tv_question_detail_name);
                TextView tvQCar = (TextView) inflate.findViewById(R.id.tv_question_detail_car);
                TextView tvQContent = (TextView) inflate.findViewById(R.id.tv_question_detail_content);
                MyGridView MyGridView = (MyGridView) inflate.findViewById(R.id.gv_question_detail_pics);
                TextView tvQTime = (TextView) inflate.findViewById(R.id.tv_question_detail_time);
                TextView tvQSee = (TextView) inflate.findViewById(R.id.tv_question_detail_see);
                ///问题头像
                if (1 == Integer.parseInt(askInfo.resultData.isAnonymity)) {
                    tvQName.setText("匿名用户");
                    tvQCar.setVisibility(View.GONE);
                    ivQHead.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtils.showToast("匿名用户无法查看");
                        }
                    });
                } else {
                    if (!TextUtils.isEmpty(askInfo.resultData.askUserAvatar)) {
                        ImageLoader.loadImage(parent.getContext(), askInfo.resultData.askUserAvatar, R.drawable.default_head_man, ivQHead);
                    }
                    tvQName.setText(askInfo.resultData.askUserRealName);

                    // The car number is shown only when it has more than two characters; a null,
                    // empty or two-character value hides the view.
                    if (!TextUtils.isEmpty(carNumber) && carNumber.length() > 2) {
                        tvQCar.setVisibility(View.VISIBLE);
                        tvQCar.setText(carNumber);
                    } else {
                        tvQCar.setVisibility(View.GONE);
                    }
                    ivQHead.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClientDetailActivity.start(QuestionDetailActivity.this,askInfo.resultData.askUserId);
                        }
                    });
                }
                // integral must also parse as an integer; only a positive value shows the badge
                // with that number, e.g. "20" shows 20 and "0" hides it.
                if(Integer.parseInt(askInfo.resultData.integral)>0){
                    isReward.setVisibility(View.VISIBLE);
                    isReward.setText(askInfo.resultData.integral);
                }else{
                    isReward.setVisibility(View.GONE);
                }
                tvQTime.setText(DateUtils.formatTime(askInfo.resultData.createTime));
                tvQContent.setText(askInfo.resultData.content);
                tvQSee.setText(askInfo.resultData.browseSum + " 浏览");
                ans.setText(askInfo.resultData.answerSum + " 回答");
                Log.e("test", String.valueOf(askInfo.resultData.pic));
                // pic is a comma-separated list of image or video URLs; showPics hides the grid
                // when it is null or empty.
                showPics(MyGridView, askInfo.resultData.pic);
                ////问题头像结束

                ////最佳回答
                if ("1".equals(askInfo.resultData.isAnswerOk)) {
                    llBest.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(askInfo.resultData.answerUserAvatar)) {
                        ivHead.setImageResource(R.drawable.default_head_man);
                    } else {
                        ImageLoader.loadImageDefault(parent.getContext(), askInfo.resultData.answerUserAvatar, ivHead);
                    }
                    // Only answerUserType "1" opens the profile; any other value, null included,
                    // shows a toast instead.
                    if (!"1".equals(askInfo.resultData.answerUserType)){
                        ivHead.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToastUtils.showToast("用户为服务顾问,无法查看");
                            }
                        });
                    }else{
                        ivHead.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ClientDetailActivity.start(QuestionDetailActivity.this,askInfo.resultData.answerUserId);
                            }
                        });
                    }
                    time.setText(DateUtils.formatTime(askInfo.resultData.answerTime));
                    name.setText(askInfo.resultData.answerUserRealName);
                    tvContent.setText(askInfo.resultData.answerOk);
                } else {
                    llBest.setVisibility(View.GONE);
                }
                // The all-answers label appears only when answerList has at least one entry.
                if(answerList==null||answerList.size()==0){
                    all.setVisibility(View.GONE);
                }else{
                    all.setVisibility(View.VISIBLE);
                }
                // The empty-state block shows only when there is neither a best answer nor any
                // entry in answerList.
                if (!"1".equals(askInfo.resultData.isAnswerOk) && (answerList == null || answerList.size() == 0)) {
                    llNo.setVisibility(View.VISIBLE);
                } else {
                    llNo.setVisibility(View.GONE);
                }

                return inflate;
            } else {
                ViewHolder viewHolder;
                View inflate;
                // A null tag means convertView is the untagged header row, so a fresh answer row
                // is inflated instead of casting a missing tag.
                if (convertView == null || convertView.getTag() == null) {
                    inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_detail, parent, false);
                    viewHolder = new ViewHolder();
                    inflate.setTag(viewHolder);

                    viewHolder.avatar = (RoundImageView) inflate.findViewById(R.id.iv_question_head);
                    viewHolder.name = (TextView) inflate.findViewById(R.id.tv_question_name);
                    viewHolder.time = (TextView) inflate.findViewById(R.id.tv_question_time);
                    viewHolder.content = (TextView) inflate.findViewById(R.id.tv_question_content);
                    viewHolder.adopted = (TextView) inflate.findViewById(R.id.tv_question_is);

                } else {
                    inflate = convertView;
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                // Offset by one because row 0 is the header; e.g. position 3 reads
                // answerList.get(2).
                final AskInfoBean.ResultDataBean.AnswerListBean answerListBean = answerList.get(position - 1);
                if (TextUtils.isEmpty(answerListBean.answerUserAvatar)) {
                    viewHolder.avatar.setImageResource(R.drawable.default_head_man);
                } else {
                    ImageLoader.loadImageDefault(parent.getContext(), answerListBean.answerUserAvatar, viewHolder.avatar);
                }
                viewHolder.name.setText(answerListBean.answerUserRealName);
                viewHolder.time.setText(DateUtils.formatTime(answerListBean.answerTime));
                // The listener is set again on every bind because the view may be recycled from
                // another answer with a different user type.
                if (!"1".equals(answerListBean.answerUserType)){
                    viewHolder.avatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtils.showToast("用户为服务顾问,无法查看");
                        }
                    });
                }else{
                    viewHolder.avatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClientDetailActivity.start(QuestionDetailActivity.this,answerListBean.answerUserId);
                        }
                    });
                }
                viewHolder.content.setText(answerListBean.content);

                return inflate;
            }
        }

        class ViewHolder {
            RoundImageView avatar;
            TextView name;
            TextView time;
            TextView content;
            TextView adopted;
        }

    }

    /**
     * Installs an adapter with one cell per comma-separated entry of pic; a null or empty string
     * hides the grid and installs nothing.
     */
    private void showPics(MyGridView gridview, final String pic) {
        if (TextUtils.isEmpty(pic)) {
            gridview.setVisibility(View.GONE);
            return;
        }

        final String[] split = pic.split(",");
        gridview.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return split.length;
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
                View inflate = View.inflate(parent.getContext(), R.layout.item_img, null);
                final ImageView imageView = (ImageView) inflate.findViewById(R.id.iv1);
                final ImageView ivAuto = (ImageView) inflate.findViewById(R.id.iv_auto);
                // Cells are square, a third of the screen width after 88 px is taken off; e.g. a
                // width of 1080 gives (1080 - 88) / 3 = 330 px.
                int imageViewLen = (ActivityContract.screenSize[0] - 88) / 3;
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                lp.height = imageViewLen;
                lp.width = imageViewLen;
                imageView.setLayoutParams(lp);

                // Only entries ending in lowercase "mp4" or uppercase "MP4" count as video; every
                // other entry is loaded as an image.
                if (split[position].endsWith("mp4") || split[position].endsWith("MP4")) {
                    // 视频在后台线程取首帧作为缩略图
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Kind 1 equals MediaStore.Images.Thumbnails.MINI_KIND, so the frame
                            // comes back with its longer side at most 512 px.
                            final Bitmap bitmap = createVideoThumbnail(split[position], 1);

                            // The bitmap is set on the main thread; it is null when the frame
                            // could not be read.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    imageView.setImageBitmap(bitmap);
                                }
                            });
                        }
                    }).start();
                    // The play overlay is shown at once, before the thumbnail thread finishes.
                    ivAuto.setVisibility(View.VISIBLE);
                } else {
                    if (!TextUtils.isEmpty(split[position])) {
                        ImageLoader.loadImageDefault(QuestionDetailActivity.this, split[position], imageView);
                    }
                }

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every cell opens the viewer with the full array of entries, not only the
                        // tapped one.
                        PicOrVideoActivity.start3(QuestionDetailActivity.this, split);
                    }
                });

                return inflate;
            }
        });
    }

    /**
     * Reads the sync frame nearest to time 0 and resizes it by kind, returning null when the
     * source cannot be opened or decoded. Remote URLs mean network reads, which is why showPics
     * calls it off the main thread.
     */
    public Bitmap createVideoThumbnail(String url, int kind) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Remote schemes go through the overload that takes a headers map, here empty; any
            // other string is treated as a local path.
            if (url.startsWith("http://") || url.startsWith("https://")
                    || url.startsWith("widevine://")) {
                retriever.setDataSource(url, new Hashtable<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            // The retriever is released in every case, and a failure while releasing is only
            // logged.
            try {
                retriever.release();
            } catch (java.io.IOException | RuntimeException ex) {
                ex.printStackTrace();
            }
        }

        if (bitmap == null) return null;

        // MINI_KIND keeps the aspect ratio with the longer side capped at 512, e.g. 1920x1080
        // scales by 512/1920 to 512x288. MICRO_KIND crops to 96x96 and recycles the source frame,
        // and any other kind returns the frame as read.
        if (kind == MediaStore.Images.Thumbnails.MINI_KIND) {
            // Scale down the bitmap if it's too large.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int max = Math.max(width, height);
            if (max > 512) {
                float scale = 512f / max;
                int w = Math.round(scale * width);
                int h = Math.round(scale * height);
                bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            }
        } else if (kind == MediaStore.Images.Thumbnails.MICRO_KIND) {
            bitmap = ThumbnailUtils.extractThumbnail(bitmap,
                    96,
                    96,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

}
