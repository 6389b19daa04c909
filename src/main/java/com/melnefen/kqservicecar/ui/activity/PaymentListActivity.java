/*
 * Displays the collection records as a paged list that is fetched from the server eight rows at a
 * time. initData sets up the refresh layout and the adapter, then loads page 1. The refresh
 * listener either moves pageNum forward or resets it to 1, and in both cases calls initComponents
 * again. Each response comes back through RequestData, which replaces the list for page 1 or
 * appends to it for later pages, and uses the row count to decide whether to show the "no more"
 * footer. pageNum is the state shared by the request side and the response side, so it must
 * already hold the requested page when the response arrives.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.PaymentListBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.g.e;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 收款记录
 */
public class PaymentListActivity extends BaseActivity implements ApiClient.RequestCallback
{
	@BindView(R.id.ib_close)
	ImageButton ibClose;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.srl_refresh)
	SmartRefreshLayout srl_refresh;
	@BindView(R.id.rv_refresh)
	RecyclerView rv_refresh;

	/**
	 * Page being requested. It starts at 1, and RequestData rolls it back when a request fails.
	 */
	public int pageNum = 1;
	/**
	 * Rows per page. A response with fewer rows than this is treated as the last page.
	 */
	public int pageSize = 8;
	List<PaymentListBean.ResultDataBean.ListBean> items = new ArrayList();
	private PaymentListAdapter adapter;
	private View footerView;

	@Override
	public int getResID()
	{
		return R.layout.activity_js_list;
	}

	@Override
	public void initView()
	{
		tvTitle.setText("收款记录");
	}

	@Override
	public void initListenner()
	{

	}

	@Override
	public void initData()
	{
		srl_refresh.b(true);
		srl_refresh.a(new e() {
			@Override
			public void a(i refreshLayout)
			{
				// Moves to the next page. Because pageNum is then above 1, RequestData appends the
				// response instead of replacing the list.
				pageNum++;
				initComponents();
			}

			@Override
			public void b(i refreshLayout)
			{
				// Resetting to 1 makes RequestData replace the whole list with the fresh first
				// page.
				pageNum = 1;
				initComponents();
			}
		});

		rv_refresh.setLayoutManager(new LinearLayoutManager(this));
		adapter = new PaymentListAdapter();
		adapter.bindToRecyclerView(rv_refresh);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position)
			{
				// Reads the row from the adapter's own data, so it matches what is on screen,
				// including any appended pages.
				PaymentListBean.ResultDataBean.ListBean listBean = (PaymentListBean.ResultDataBean.ListBean) adapter.getData().get(position);
				PaymentDetailActivity.start(PaymentListActivity.this, 1, listBean);
			}
		});


		// Inflated against the RecyclerView without attaching it, so it gets proper layout params.
		// getParent stays null until the adapter adds the footer, and RequestData uses that to
		// avoid adding it twice.
		footerView = LayoutInflater.from(this).inflate(R.layout.layout_no_more, rv_refresh, false);

		pageNum = 1;
		initComponents();
	}

	private void initComponents()
	{
		HashMap<String, String> map = new HashMap<>();
		map.put("url", "http://api.service.example:9090/collectionRecord/page");
		// The paging values are sent as strings because the request map holds only strings.
		map.put("pageNum", pageNum + "");
		map.put("pageSize", pageSize + "");
		ApiClient.postRequest(map, PaymentListBean.class, this);
	}

	@OnClick({R.id.ib_close})
	public void click(View view)
	{
		switch (view.getId())
		{
			case R.id.ib_close:
				finish();
				break;
		}
	}

	@Override
	public void RequestData(BaseBean bean)
	{
		// These two calls come before any return, so they run for every response, valid or not.
		srl_refresh.g();
		srl_refresh.h();

		if (!ApiClient.isResponseValid(bean))
		{
			// Undoes the earlier increment so the next load retries the same page. For example, a
			// failed page 3 leaves pageNum at 2, and the next increment asks for 3 again. Page 1
			// is never taken below 1.
			if (pageNum > 1)
				pageNum--;
			return;
		}

		if (bean instanceof PaymentListBean)
		{
			PaymentListBean payList = (PaymentListBean) bean;
			if (payList.resultData.list == null || payList.resultData.list.size() <= 0)
			{
				srl_refresh.b(false);
				// An empty first page means there are no records at all, so the list is cleared
				// and the empty layout is shown. An empty later page only adds the footer.
				if (pageNum == 1)
				{
					adapter.setNewData(new ArrayList<PaymentListBean.ResultDataBean.ListBean>());
					adapter.setEmptyView(R.layout.layout_no_record, rv_refresh);
				}
				else if (footerView.getParent() == null)
				{
					adapter.addFooterView(footerView);
				}
				return;
			}

			List<PaymentListBean.ResultDataBean.ListBean> list = payList.resultData.list;
			if (pageNum == 1)
				adapter.setNewData(list);
			else adapter.addData(list);

			// A short page is the last one. With pageSize 8, a page of 5 rows adds the footer,
			// while a full page of 8 removes any footer so that more pages can load.
			if (list.size() < pageSize)
			{
				if (footerView.getParent() == null)
				{
					adapter.addFooterView(footerView);
				}
				srl_refresh.b(false);
			}
			else
			{
				srl_refresh.b(true);
				adapter.removeAllFooterView();
			}
		}
	}

	class PaymentListAdapter extends BaseQuickAdapter<PaymentListBean.ResultDataBean.ListBean, BaseViewHolder>
	{

		public PaymentListAdapter()
		{
			super(R.layout.item_client_pay);
		}


		@Override
		protected void convert(BaseViewHolder holder, PaymentListBean.ResultDataBean.ListBean item)
		{
			bindItem(holder, item);
		}

		protected void bindItem(BaseViewHolder holder, PaymentListBean.ResultDataBean.ListBean bean)
		{
			// collectionType codes 1 to 4 pick the payment-method label. Any other value leaves
			// the text as it was set before.
			if ("1".equals(bean.collectionType))
			{
				holder.setText(R.id.tv_client_pay_name, "支付宝" + "支付");
			}
			else if ("2".equals(bean.collectionType))
			{
				holder.setText(R.id.tv_client_pay_name, "微信" + "支付");
			}
			else if ("3".equals(bean.collectionType))
			{
				holder.setText(R.id.tv_client_pay_name, "余额" + "支付");
			}
			else if ("4".equals(bean.collectionType))
			{
				holder.setText(R.id.tv_client_pay_name, "分期" + "支付");
			}

			if (!TextUtils.isEmpty(bean.createTime))
			{
				// Keeps the first ten characters, so a non-empty createTime must be at least ten
				// characters long.
				holder.setText(R.id.tv_client_pay_time, bean.createTime.substring(0, 10));
			}
			else
			{
				holder.setText(R.id.tv_client_pay_time, "");
			}

			if (!TextUtils.isEmpty(bean.amount))
			{
				holder.setText(R.id.tv_client_pay_fee, "¥" + bean.amount);
			} else
			{
				holder.setText(R.id.tv_client_pay_fee, "");
			}

			// sColor picks the colour of the amount: 1 is yellow for a successful collection, 2 is
			// gray for failed or cancelled, and 0 is black for waiting or an unknown status.
			int sColor = 0;
			String status = "";
			if ("1".equals(bean.status))
			{
				status = "等待收款";
				// Waiting, failed and cancelled records blank the method label set above, so only
				// successful records show how they were paid.
				holder.setText(R.id.tv_client_pay_name, "");
			} else if ("2".equals(bean.status))
			{
				status = "收款成功";
				sColor = 1;
			} else if ("3".equals(bean.status))
			{
				status = "收款失败";
				holder.setText(R.id.tv_client_pay_name, "");
				sColor = 2;
			} else if ("4".equals(bean.status))
			{
				status = "已取消";
				holder.setText(R.id.tv_client_pay_name, "");
				sColor = 2;
			}

			TextView tvStatus = holder.getView(R.id.tv_client_pay_status);
			TextView tvFee = holder.getView(R.id.tv_client_pay_fee);

			tvStatus.setText(status);
			if (sColor == 1)
			{
				tvFee.setTextColor(android.support.v4.content.ContextCompat.getColor(mContext, R.color.color_yellow));
			} else if (sColor == 2)
			{
				tvFee.setTextColor(android.support.v4.content.ContextCompat.getColor(mContext, R.color.font_gray));
			} else
			{
				tvFee.setTextColor(android.support.v4.content.ContextCompat.getColor(mContext, R.color.font_black));
			}
		}
	}

}
