/*
 * Shows a full-width popup list of departments anchored at the bottom of the screen. The
 * constructor first starts a department request through ApiClient with this object as callback,
 * then inflates the list with a cancel footer. When RequestData receives a valid BuMenBean, it
 * swaps in the new list, refreshes the adapter and shows the popup itself, so callers only need to
 * construct it. Tapping a row hands that department to the host ActivityConfirmZenSong and closes
 * the popup.
 */
package com.melnefen.kqservicecar.ui.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.BuMenBean;
import com.melnefen.kqservicecar.ui.activity.ActivityConfirmZenSong;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BuMenPopup implements ApiClient.RequestCallback {
    List<String> names = new ArrayList<>();
    /**
     * The list is replaced wholesale by the response. The adapter reads this field on every
     * getCount and getView call.
     */
    List<BuMenBean.ResultDataBean> departments = new ArrayList<>();
    private final ListView listView;
    private final View footerView;
    private final DepartmentAdapter adapter;
    private PopupWindow popupWindow;
    private Activity activity;
    private View dialogView;

    public BuMenPopup(final Activity parent) {
        loadDepartments();
        LayoutInflater inflater = LayoutInflater.from(parent);
        activity = parent;

        dialogView = inflater.inflate(R.layout.dialog_listview1, null);
        listView = (ListView) dialogView.findViewById(R.id.lv_dialog_dibu);
        footerView = View.inflate(parent, R.layout.activity_listview_jiao, null);
        final TextView tv_footer = (TextView) footerView.findViewById(R.id.tv_item);

        // The window is focusable and as wide as its parent, with height wrapping the list. The
        // background drawable set below is what lets outside touches dismiss it.
        popupWindow = new PopupWindow(dialogView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        popupWindow.setBackgroundDrawable(new ColorDrawable(parent.getResources().getColor(R.color.ccc)));


        adapter = new DepartmentAdapter();

        // The footer is added before setAdapter, as older ListView versions require. It is not
        // counted in getCount.
        listView.addFooterView(footerView);
        listView.setAdapter(adapter);
        tv_footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_footer.setText("取消");
                popupWindow.dismiss();
            }
        });
    }


    /**
     * 展示popupWindow
     */
    public void showPopup() {
        // 找到内容布局
        ViewGroup view = (ViewGroup) (activity.findViewById(android.R.id.content));
        // 取内容布局的根视图
        View v = view.getChildAt(0);
        // The popup is anchored to the first child of the activity's content view, centered at the
        // bottom with no offset.
        popupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void RequestData(BaseBean response) {
        // An invalid response returns early, so the popup is never shown.
        if (!ApiClient.isResponseValid(response))
            return;
        if (response instanceof BuMenBean) {
            BuMenBean buMenBean = (BuMenBean) response;
            if (buMenBean == null) {
                departments.size();
            } else {
                // Each valid response replaces the list and shows the popup again.
                departments = buMenBean.resultData;
                adapter.notifyDataSetChanged();
                showPopup();
            }
        }
    }

    public void loadDepartments() {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.carservice.example:9090/shopdepartment/list");
        // The endpoint is passed inside the params map under the key url, and the response is
        // parsed as BuMenBean.
        ApiClient.postRequest(params, BuMenBean.class,this);
    }


    class DepartmentAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return departments.size();
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // A fresh row view is inflated on every call; the recycled view argument is ignored.
            View v = View.inflate(activity, R.layout.dialog_bm, null);
            TextView tv_item3 = (TextView) v.findViewById(R.id.tv_item3);
            tv_item3.setText(departments.get(position).name);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ActivityConfirmZenSong) activity).setDepartment(departments.get(position));
                    popupWindow.dismiss();
                }
            });
            return v;
        }

        @Override
        public Object getItem(int i) {
            // getItem and getItemId return fixed values. Rows are read straight from departments
            // by position.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }
    }
}
