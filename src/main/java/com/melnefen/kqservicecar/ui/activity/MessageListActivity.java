/*
 * Shows the user's system messages as a paged list with pull-to-refresh and load-more, marks a
 * message read when it is expanded, and in edit mode lets the user select messages and delete
 * them. Page loads and deletions both go out through ApiClient with this activity as the callback,
 * so every reply lands in RequestData, which appends pages to messages and redraws.
 * MessageItemHolder reads the shared state (messages, readItemIds, selectedIds, editMode and
 * allChecked) on each bind, so the click handlers change that state and then call
 * notifyDataSetChanged. Read IDs are loaded from SpUtils in initData and written back by
 * initScreenSize when the screen is closed.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.DelMsgBean;
import com.melnefen.kqservicecar.bean.MyMsgBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.SpUtils;
import com.melnefen.kqservicecar.utils.ToastUtils;
import com.melnefen.kqservicecar.view.ExpandableTextView;
import com.melnefen.kqservicecar.view.myxlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageListActivity extends BaseActivity implements ApiClient.RequestCallback {

    /**
     * IDs of messages the user has opened; loaded from the saved "read_item" string, grown by
     * expansion and mark-all-read, shrunk by deletions, and written back by initScreenSize.
     */
    List<String> readItemIds = new ArrayList<>();
    /**
     * Read from the "isMessage" preference in initView; when false the edit button is hidden and
     * bind skips checkboxes and read marking.
     */
    boolean showCheckBox = true;
    /**
     * 1-based page to request next; load-more increments it and a failed page load steps it back
     * so the same page is retried.
     */
    public int pageNum = 1;
    public int pageSize = 8;
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.all_check)
    TextView all_check;//全选
    @BindView(R.id.tv_cancl_all_check)
    TextView tv_cancl_all_check;//取消全选
    @BindView(R.id.tv_edit)
    TextView tv_edit;//编辑
    @BindView(R.id.tv_ok)
    TextView tv_ok;//完成
    @BindView(R.id.tv_all_read)
    TextView tv_all_read;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.xli)
    XListView xli;//XListView容器
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;//暂无数据
    @BindView(R.id.ll_buttom)
    View ll_buttom;//底部
    /**
     * Renders messages through MessageItemHolder; getView reads the list directly, so it never
     * goes through getItem or getItemId.
     */
    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return messages.size();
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
            // A recycled row already carries its holder in its tag, so it only needs rebinding to
            // the new position.
            if (convertView != null) {
                MessageItemHolder holder = (MessageItemHolder) convertView.getTag();
                holder.bind(messages.get(position), position);
                return holder.itemView;
            }
            // First use of a row: inflate it, build the holder once and keep it in the tag for
            // later reuse.
            convertView = View.inflate(MessageListActivity.this, R.layout.item_sysmessage, null);
            MessageItemHolder holder = new MessageItemHolder(convertView);
            holder.bind(messages.get(position), position);
            convertView.setTag(holder);
            return holder.itemView;
        }
    };
    /**
     * Loaded messages in display order; RequestData appends pages, and deletions remove entries
     * here before the server has replied.
     */
    List<MyMsgBean.ResultDataBean.ListBean> messages = new ArrayList<>();
    /**
     * Checked by bind to show or hide each row's checkbox.
     */
    int editMode = 0;//0-普通模式 1-编辑模式
    /**
     * While 1, bind shows every checkbox as checked regardless of selectedIds.
     */
    int allChecked = 0;//0-未全选状态 1-全选
    /**
     * IDs picked for deletion; select-all fills it with every loaded message, and done, cancel-all
     * and delete clear it.
     */
    public List<String> selectedIds = new ArrayList<>();

    @Override
    public void initView() {
        xli.setPullLoadEnable(true);
        xli.setPullRefreshEnable(true);
        tvTitle.setText("系统消息");
        // Passes true as the default, so checkboxes are on unless the preference says otherwise.
        showCheckBox = SpUtils.getBoolean(MessageListActivity.this, "isMessage", true);
        if (!showCheckBox) {
            tv_edit.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // Stored as IDs joined by commas, e.g. "4,7,9" splits into three entries; empty pieces,
        // such as those from an empty stored value, are dropped by the check below.
        String read_item = SpUtils.getString(MessageListActivity.this, "read_item", "");
        String[] ids = read_item.split(",");
        for (String id : ids) {
            if (!TextUtils.isEmpty(id)) {
                readItemIds.add(id);
            }
        }
        // The adapter is attached before the first request so RequestData's notifyDataSetChanged
        // updates this list.
        xli.setAdapter(adapter);
        initComponents();
    }

    // 请求当前页的消息列表
    private void initComponents() {
        // Sends the current pageNum, so callers set pageNum before calling; the reply arrives in
        // RequestData.
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.msgservice.example:9090/samsg/myMsg");
        params.put("pageNum", pageNum + "");
        params.put("pageSize", pageSize + "");
        ApiClient.postRequest(params, MyMsgBean.class, this);
    }

    @Override
    public void initListenner() {
        xli.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Restart at page 1 and empty the list first, otherwise RequestData would append
                // page 1 after the old rows.
                pageNum = 1;
                messages.clear();
                adapter.notifyDataSetChanged();
                initComponents();
            }

            @Override
            public void onLoadMore() {
                // Advanced before the request; RequestData steps it back if the reply is not
                // valid.
                pageNum++;
                initComponents();
            }
        });
    }

    /**
     * Asks the server to delete the given comma-separated IDs; callers remove them from messages
     * and readItemIds first, and the reply only triggers a toast and a redraw.
     */
    public void deleteMessages(String ids) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ids", ids);
        params.put("url", "http://api.msgservice.example:9090/samsg/delMsg");
        ApiClient.postRequest(params, DelMsgBean.class, this);
    }

    @Override
    public void onBackPressed() {
        // Persists read IDs before the activity goes away; the close button does the same.
        initScreenSize();
        super.onBackPressed();
    }

    @Override
    public void RequestData(BaseBean model) {
        // Both spinners stop on every reply, whether it is a list page or a delete and whether it
        // is valid or not.
        xli.stopRefresh();
        xli.stopLoadMore();
        if (ApiClient.isResponseValid(model)) {
            if (model instanceof MyMsgBean) {
                MyMsgBean messageResp = (MyMsgBean) model;
                if (messageResp == null ||
                        messageResp.resultData == null ||
                        messageResp.resultData.list == null||
                        messageResp.resultData.list.size() <= 0) {
                    // An empty page after earlier pages just means there is no more data; the
                    // no-data view appears only when nothing has been loaded at all.
                    if (messages.size() == 0) {
                        // 没有数据
                        rlNoData.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                rlNoData.setVisibility(View.GONE);
                List<MyMsgBean.ResultDataBean.ListBean> list = messageResp.resultData.list;
                // Appends rather than replaces; onRefresh clears the list beforehand.
                messages.addAll(list);
                adapter.notifyDataSetChanged();
            } else if (model instanceof DelMsgBean) {
                ToastUtils.showToast("删除成功");
                // The rows were already removed locally, so this only redraws.
                adapter.notifyDataSetChanged();
            }
        } else if (pageNum > 1 && !(model instanceof DelMsgBean)) {
            pageNum--;
        }
    }

    @OnClick({R.id.ib_close,
            R.id.tv_edit,
            R.id.all_check,
            R.id.tv_cancl_all_check,
            R.id.tv_ok,
            R.id.tv_all_read,
            R.id.tv_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_close://关闭按钮
                initScreenSize();
                finish();
                break;
            case R.id.tv_edit://编辑
                // Entering edit mode swaps the edit button for done and shows select-all and the
                // bottom bar; the redraw makes bind show the checkboxes.
                editMode = 1;
                tv_edit.setVisibility(View.GONE);
                tv_ok.setVisibility(View.VISIBLE);
                all_check.setVisibility(View.VISIBLE);
                ll_buttom.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                break;
            case R.id.all_check://全选
                // Adds only the loaded IDs not yet present, so IDs picked by hand are not
                // duplicated.
                for (int i = 0; i < messages.size(); i++) {
                    if (!selectedIds.contains(messages.get(i).id)) {
                        selectedIds.add(messages.get(i).id);
                    }
                }
                allChecked = 1;
                all_check.setVisibility(View.GONE);
                tv_cancl_all_check.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_cancl_all_check://取消全选
                allChecked = 0;
                // Clears hand-picked selections as well as those added by select-all.
                selectedIds.clear();
                all_check.setVisibility(View.VISIBLE);
                tv_cancl_all_check.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_ok://完成
                // Leaving edit mode drops the selection, restores the normal header and hides the
                // bottom bar.
                editMode = 0;
                selectedIds.clear();
                allChecked = 0;
                tv_edit.setVisibility(View.VISIBLE);
                tv_ok.setVisibility(View.GONE);
                all_check.setVisibility(View.GONE);
                tv_cancl_all_check.setVisibility(View.GONE);
                ll_buttom.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_all_read://全部标为已读
                editMode = 0;
                allChecked = 0;
                tv_edit.setVisibility(View.VISIBLE);
                tv_ok.setVisibility(View.GONE);
                all_check.setVisibility(View.GONE);
                tv_cancl_all_check.setVisibility(View.GONE);
                ll_buttom.setVisibility(View.GONE);
                // Only messages loaded so far become read; pages fetched later are not covered.
                for (int i = 0; i < messages.size(); i++) {
                    if (!readItemIds.contains(messages.get(i).id)) {
                        readItemIds.add(messages.get(i).id);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete://删除
                // Builds the ID list for the server, e.g. selectedIds [3, 8] gives "3,8", and
                // along the way removes each ID's first match from messages and readItemIds.
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < selectedIds.size(); i++) {
                    if (i < selectedIds.size() - 1) {
                        sb.append(selectedIds.get(i) + ",");
                    } else {
                        sb.append(selectedIds.get(i));
                    }
                    for (int j = 0; j < messages.size(); j++) {
                        if (selectedIds.get(i).equals(messages.get(j).id)) {
                            messages.remove(j);
                            break;
                        }
                    }
                    for (int j = 0; j < readItemIds.size(); j++) {
                        if (selectedIds.get(i).equals(readItemIds.get(j))) {
                            readItemIds.remove(j);
                            break;
                        }
                    }
                }
                // The request goes out after the local removals, and selectedIds is cleared only
                // once the string has been built from it.
                deleteMessages(sb.toString());
                selectedIds.clear();
                editMode = 0;
                allChecked = 0;
                tv_edit.setVisibility(View.VISIBLE);
                tv_ok.setVisibility(View.GONE);
                all_check.setVisibility(View.GONE);
                tv_cancl_all_check.setVisibility(View.GONE);
                ll_buttom.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * 保存已读消息的数量和ID
     */
    private void initScreenSize() {
        // The read count is stored next to the IDs, and both keys are written together in this one
        // method.
        SpUtils.putInt(MessageListActivity.this, "read_message_total", readItemIds.size());
        StringBuffer sb = new StringBuffer();
        // Joins with commas and no trailing one, e.g. [a, b, c] gives "a,b,c", which is the form
        // initData splits.
        for (int i = 0; i < readItemIds.size(); i++) {
            if (i == readItemIds.size() - 1) {
                sb.append(readItemIds.get(i));
            } else {
                sb.append(readItemIds.get(i) + ",");
            }
        }
        SpUtils.putString(MessageListActivity.this, "read_item", sb.toString());
    }

    @Override
    public int getResID() {
        return R.layout.activity_message_list;
    }

    /**
     * Caches one row's subviews and fills them from a message, reading and changing the activity's
     * lists directly.
     */
    public class MessageItemHolder {
        public View itemView;
        ExpandableTextView contentView;
        TextView timeView;
        ImageView redDot;// 已读小红点
        RadioButton checkBox;// 处于编辑模式的可选的checkbox
        TextView deleteView;// 删除

        public MessageItemHolder(View convertView) {
            this.itemView = convertView;
            bindViews();
        }

        public void bindViews() {
            contentView = (ExpandableTextView) itemView.findViewById(R.id.tv_content);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            checkBox = (RadioButton) itemView.findViewById(R.id.rb_check);
            redDot = (ImageView) itemView.findViewById(R.id.iv_read_red);
            deleteView = (TextView) itemView.findViewById(R.id.text_delete);
        }

        /**
         * Width of the content view measured after layout; it is 0 until the posted read below
         * runs, so the first bind passes 0 to setContent.
         */
        private int cachedWidth;// 记录contentview宽度

        /**
         * Color and text are reset first because a recycled row may still carry the previous
         * message's read styling.
         */
        public void bind(final MyMsgBean.ResultDataBean.ListBean item, int pos) {
            timeView.setText(item.createTime);
            contentView.setTextColor(Color.parseColor("#000000"));
            contentView.setText("");
            // 删除按钮
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes this item from the list and from the read IDs, then asks the server
                    // to delete it and redraws.
                    for (int i = 0; i < messages.size(); i++) {
                        if (messages.get(i).id.equals(item.id)) {
                            messages.remove(i);
                            break;
                        }
                    }
                    for (int i = 0; i < readItemIds.size(); i++) {
                        if (readItemIds.get(i).equals(item.id)) {
                            readItemIds.remove(i);
                            break;
                        }
                    }
                    deleteMessages(item.id);
                    adapter.notifyDataSetChanged();
                }
            });

            if (showCheckBox) {
                if (editMode == 1) {
                    checkBox.setVisibility(View.VISIBLE);
                } else {
                    checkBox.setVisibility(View.GONE);
                }
                if (allChecked == 1) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(selectedIds.contains(item.id));
                }
                checkBox.setOnClickListener(new View.OnClickListener() {
                    // Selection state for this listener, taken at bind time; each bind installs a
                    // new listener, so the state is refreshed whenever the row is redrawn.
                    boolean checked = selectedIds.contains(item.id);

                    @Override
                    public void onClick(View view) {
                        if (checked) {
                            checkBox.setChecked(false);
                            checked = false;
                            for (int i = 0; i < selectedIds.size(); i++) {
                                if (selectedIds.get(i).equals(item.id)) {
                                    selectedIds.remove(i);
                                }
                            }
                        } else {
                            selectedIds.add(item.id);
                            checkBox.setChecked(true);
                            checked = true;
                        }
                    }
                });
                // Measuring is deferred with post because the width is known only after layout;
                // once a width is recorded, later binds skip this.
                if (cachedWidth == 0) {
                    contentView.post(new Runnable() {
                        @Override
                        public void run() {
                            cachedWidth = contentView.getWidth();
                        }
                    });
                }
                // Expansion state is looked up by list position; a missing entry is passed as 0.
                Integer state = expandStates.get(pos);
                contentView.setContent(messages.get(pos).content, cachedWidth, state == null ? 0 :
                        state);
                // Expanding a message is what marks it read: the ID is recorded once and the row
                // is greyed on the spot, without a redraw.
                contentView.setExpandListener(new ExpandableTextView.ExpandListener() {
                    @Override
                    public void onExpand(ExpandableTextView view) {
                        for (int i = 0; i < readItemIds.size(); i++) {
                            if (readItemIds.get(i).equals(item.id)) {
                                return;
                            }
                        }
                        readItemIds.add(item.id);
                        contentView.setTextColor(Color.parseColor("#CCCCCC"));
                        redDot.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCollapse(ExpandableTextView view) {
                    }
                });
                // The dot is shown by default and then hidden, with the text greyed, if the ID is
                // in readItemIds; recycled rows depend on this reset.
                redDot.setVisibility(View.VISIBLE);
                for (String id : readItemIds) {
                    if (id.equals(item.id)) {
                        contentView.setTextColor(Color.parseColor("#CCCCCC"));
                        redDot.setVisibility(View.GONE);
                        break;
                    }
                }
            } else {
                // Without checkbox support only the content is filled; the dot, checkbox and
                // expand listener are left untouched here.
                if (cachedWidth == 0) {
                    contentView.post(new Runnable() {
                        @Override
                        public void run() {
                            cachedWidth = contentView.getWidth();
                        }
                    });
                }
                Integer state = expandStates.get(pos);
                contentView.setContent(messages.get(pos).content, cachedWidth, state == null ? 0 :
                        state);
            }
        }

        /**
         * Expansion state by list position, read in bind and passed to setContent.
         */
        private SparseArray<Integer> expandStates = new SparseArray<>();


    }
}
