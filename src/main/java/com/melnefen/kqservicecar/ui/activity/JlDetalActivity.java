/*
 * Shows one roadside-assistance record. Its fields are first filled from values handed over in the
 * inherited cacheMap, then refreshed from the road-side info response, and a remark list is loaded
 * when a remark id is present. Every request posts through ApiClient with this activity as the
 * callback, and RequestData tells the four kinds of response apart by their bean class. The status
 * and isBz values decide which of the bottom bar, the position icon and the remark input are
 * visible. Picture and video attachments are drawn once into llPic, with video thumbnails decoded
 * on background threads.
 */
package com.melnefen.kqservicecar.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.app.ApiClient;
import com.melnefen.kqservicecar.bean.BaseBean;
import com.melnefen.kqservicecar.bean.GetRemarkBean;
import com.melnefen.kqservicecar.bean.RemindConfirmBean;
import com.melnefen.kqservicecar.bean.SaGetRoadSideInfoBean;
import com.melnefen.kqservicecar.bean.SetRemarkBean;
import com.melnefen.kqservicecar.ui.BaseActivity;
import com.melnefen.kqservicecar.utils.DialogUtils;
import com.melnefen.kqservicecar.utils.ImageLoader;
import com.melnefen.kqservicecar.utils.MapNavigator;
import com.melnefen.kqservicecar.utils.ToastUtils;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class JlDetalActivity extends BaseActivity implements ApiClient.RequestCallback {
    @BindView(R.id.ib_close)
    ImageButton ibClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_bz)
    TextView tv_bz;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    @BindView(R.id.ll_Bz)
    LinearLayout ll_Bz;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.bu_bz)
    Button bu_bz;
    @BindView(R.id.bu_poston)
    Button bu_poston;
    @BindView(R.id.ll_buttom)
    LinearLayout ll_buttom;

    @BindView(R.id.iv_postion)
    ImageView iv_postion;
    @BindView(R.id.ll_bz)
    View ll_bz;
    @BindView(R.id.et_hd)
    EditText et_hd;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.fl_jl_car_num)
    FrameLayout fl_jl_car_num;
    @BindView(R.id.fl_jl_car_type)
    FrameLayout fl_jl_car_type;
    @BindView(R.id.ll_jl_)
    LinearLayout ll_jl_;

    /**
     * Set after the first non-empty attachment list is drawn; showPics checks it so that a second
     * call does not append duplicate tiles.
     */
    public boolean picsLoaded;

    /**
     * pics and remark start as empty strings, but initData overwrites all nine of these from
     * cacheMap, so any of them is null if its key was never put; the null-tolerant
     * TextUtils.isEmpty checks below cover that case.
     */
    String pics = "", phone, carType, carNumber, id, bzId, status, isBz, remark = "";
    AlertDialog callDialog;

    @Override
    public void initView() {
        tvTitle.setText("救援提醒");
    }

    @Override
    public void initData() {
        phone = cacheMap.get("number");
        carType = cacheMap.get("carType");
        carNumber = cacheMap.get("carNumber");
        tvName.setText(cacheMap.get("name"));
        tvNumber.setText(phone);
        tvCar.setText(carType);
        tvCarNumber.setText(carNumber);
        tvTime.setText(cacheMap.get("time"));
        tvAddress.setText(cacheMap.get("address"));
        pics = cacheMap.get("pic");
        remark = cacheMap.get("bz");
        tv_bz.setText(remark);
        id = cacheMap.get("id");
        bzId = cacheMap.get("bzId");
        status = cacheMap.get("status");
        isBz = cacheMap.get("isBz");
        // Clearing empties the shared map right after it is read, so from here on these values
        // live only in the fields.
        cacheMap.clear();
        // Status decides the action area. An empty value hides both the bottom bar and the
        // position icon, "1" shows only the bottom bar, and any other value shows only the
        // position icon, which is the same state a RemindConfirmBean response switches to.
        if (TextUtils.isEmpty(status)) {
            ll_buttom.setVisibility(View.GONE);
            iv_postion.setVisibility(View.GONE);
        } else {
            if ("1".equals(status)) {
                ll_buttom.setVisibility(View.VISIBLE);
                iv_postion.setVisibility(View.GONE);
            } else {
                ll_buttom.setVisibility(View.GONE);
                iv_postion.setVisibility(View.VISIBLE);
            }
        }
        // This runs after the status check, so isBz "true" hides the bottom bar whatever status
        // said. It also shows the ll_bz input area, which is a different view from ll_Bz, the
        // remark list, and switches the title to the detail wording.
        if ("true".equals(isBz)) {
            ll_bz.setVisibility(View.VISIBLE);
            ll_buttom.setVisibility(View.GONE);
            tvTitle.setText("救援详情");
        } else {
            tvTitle.setText("救援提醒");
        }
        // Cached attachments are drawn before the server answers; if they were non-empty,
        // picsLoaded stops the response's remarkImgs from being drawn as well.
        showPics();
        requestRoadSideInfo();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The remark list needs bzId. It is fetched on every onStart, so returning to this screen
        // reloads it.
        if (!TextUtils.isEmpty(bzId)) {
            initScreenSize();
        }
    }

    /**
     * Posts the remind-confirm request for bzId; on success RequestData hides the bottom bar and
     * shows the position icon.
     */
    private void initComponents() {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.service.example:9090/workRemind/remindConfirm");
        params.put("id", bzId);
        ApiClient.postRequest(params, RemindConfirmBean.class, this);
    }

    /**
     * Fetches the remark list for bzId. It is called from onStart and again after a remark is
     * saved, and the GetRemarkBean branch rebuilds ll_content from scratch each time.
     */
    private void initScreenSize() {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.service.example:9090/workRemind/getRemark");
        params.put("id", bzId);
        ApiClient.postRequest(params, GetRemarkBean.class, this);
    }


    @Override
    public void initListenner() {
    }

    /**
     * Null until the road-side response arrives; the address click checks it before offering
     * navigation.
     */
    private SaGetRoadSideInfoBean roadSideInfo;

    /**
     * Looks up the record by id, the value that came in through cacheMap.
     */
    private void requestRoadSideInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.service.example:9090/roadSide/saGetRoadSideInfo");
        params.put("id", id);
        ApiClient.postRequest(params, SaGetRoadSideInfoBean.class, this);
    }

    @Override
    public int getResID() {
        return R.layout.activity_jl_detal;
    }

    /**
     * Returns a frame near the start of the video at uri, possibly shrunk according to kind, or
     * null when the source cannot be read. It blocks while decoding, including network reads, so
     * showPics calls it off the main thread.
     */
    public Bitmap getVideoFrame(String uri, int kind) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Network schemes go through the overload that takes a header map, passed empty here;
            // plain paths use the single-argument form.
            if (uri.startsWith("http://")
                    || uri.startsWith("https://")
                    || uri.startsWith("widevine://")) {
                Map<String, String> headers = new Hashtable<String, String>();
                retriever.setDataSource(uri, headers);
            } else {
                retriever.setDataSource(uri);
            }
            // Time 0 with OPTION_CLOSEST_SYNC asks for the sync frame nearest the start.
            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);

        } catch (IllegalArgumentException ex) {

            // Failures are only logged; bitmap stays null and the method returns null below.
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        } finally {
            // release can itself throw, so it is wrapped; the retriever is released whether or not
            // a frame was read.
            try {
                retriever.release();
            } catch (java.io.IOException | RuntimeException ex) {
                ex.printStackTrace();
            }
        }
        if (bitmap == null) return null;

        // The mini kind caps the longer side at 512 and keeps the aspect ratio: a 1920x1080 frame
        // gives a scale of 512/1920 ≈ 0.267 and so 512x288, while a 400x300 frame is left as is.
        // The micro kind is center-cropped to 96x96 and the source bitmap is recycled. Any other
        // kind returns the frame unscaled.
        if (kind == MediaStore.Images.Thumbnails.MINI_KIND) {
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
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 96, 96, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }

        return bitmap;
    }
    private void showPics() {
        // The guard admits only the first non-empty list. An empty list hides llPic and leaves
        // picsLoaded false, so a later call can still fill it.
        if (!picsLoaded) {  //只加载一次
            if (!TextUtils.isEmpty(pics)) {
                llPic.setVisibility(View.VISIBLE);
                // Paths are comma-separated, with one item_img tile for each: "a.jpg,b.mp4" gives
                // an image tile and then a video tile. An empty segment, such as the middle of
                // "a.jpg,,b.jpg", still adds a tile but loads nothing into it.
                final String[] paths = pics.split(",");
                for (int i = 0; i < paths.length; i++) {
                    View view = View.inflate(this, R.layout.item_img, null);
                    ImageView imageView = (ImageView) view.findViewById(R.id.iv1);
                    ImageView iv_auto = (ImageView) view.findViewById(R.id.iv_auto);
                    // Only the exact suffixes mp4 and MP4 count as video. Those tiles get the
                    // iv_auto overlay and a frame decoded on a new thread, which is handed back
                    // through runOnUiThread because views may be touched only on the UI thread; a
                    // null frame leaves the tile empty.
                    if(paths[i].endsWith("mp4")||paths[i].endsWith("MP4")){
                        final int index = i;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                final Bitmap bitmap=  getVideoFrame(paths[index], 1);
                                JlDetalActivity.this. runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        imageView.setImageBitmap(bitmap);
                                    }
                                });
                            }
                        }).start();
                        iv_auto.setVisibility(View.VISIBLE);
                    }else {
                        if (!TextUtils.isEmpty(paths[i])) {
                            ImageLoader.loadImageDefault(this, paths[i], imageView);
                        }
                    }

                    // Every tile opens the viewer with the whole paths array, not only its own
                    // entry.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PicOrVideoActivity.start3(JlDetalActivity.this, paths);
                        }
                    });
                    llPic.addView(view);
                }
                picsLoaded = true;
            } else {
                llPic.setVisibility(View.GONE);
            }
        }
    }

    /**
     * TextUtils.isEmpty only tests length, so text made only of spaces is still sent. On success
     * the SetRemarkBean branch clears the field and reloads the list.
     */
    private void sendRemark() {
        if (TextUtils.isEmpty(et_hd.getText().toString())) {
            ToastUtils.showToast("请输入内容");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("url", "http://api.service.example:9090/workRemind/setRemark");
        params.put("id", bzId);
        params.put("remark", et_hd.getText().toString());
        ApiClient.postRequest(params, SetRemarkBean.class, this);
    }

    @OnClick({R.id.ib_close, R.id.tv_address, R.id.tv_number, R.id.bu_bz, R.id.bu_poston, R.id.tv_send})
    public void onClick(View view) {
        // bu_bz puts bzId into cacheMap under "id" before starting AddBzActivity.
        switch (view.getId()) {
            case R.id.bu_bz:
                cacheMap.put("id", bzId);
                startActivity(new Intent(this, AddBzActivity.class));
                break;
            case R.id.tv_send:
                sendRemark();
                break;
            case R.id.bu_poston:
                initComponents();
                break;
            case R.id.ib_close:
                finish();
                break;
            case R.id.tv_address:
                // Tapping the address does nothing before the road-side response arrives, or when
                // that response has no coordinate; otherwise a confirm dialog guards the hand-off
                // to MapNavigator.
                if (roadSideInfo != null && roadSideInfo.resultData.coordinate != null)
                    navigateDialog = DialogUtils.showConfirmDialog(this, "确认导航？", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            navigateDialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            navigateDialog.dismiss();
                            navigateToAddress();
                        }
                    });
                break;
            case R.id.tv_number:
                // The dialog shows phone, which holds the cached number or, once the response
                // carries user info, its loginName. Starting ACTION_CALL can throw, for example
                // without call permission, and any exception becomes a toast.
                callDialog = DialogUtils.showCallDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callDialog.cancel();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        callDialog.cancel();
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            ToastUtils.showToast("无法拨打电话");
                        }
                    }
                }, phone);
                break;
        }
    }

    private void navigateToAddress() {
        MapNavigator.startNavigation(JlDetalActivity.this, roadSideInfo.resultData.coordinate);
    }

    private AlertDialog navigateDialog;

    @Override
    public void RequestData(BaseBean result) {
        // Responses that fail ApiClient.isResponseValid are dropped without notice, so the screen
        // keeps what it showed before.
        if (!ApiClient.isResponseValid(result))
            return;
        if (result instanceof SaGetRoadSideInfoBean) {
            roadSideInfo = (SaGetRoadSideInfoBean) result;
            // User info, when present, replaces the cached name and number, and phone follows it,
            // so later calls dial the server's number.
            if (roadSideInfo.resultData.userInfo != null) {
                tvName.setText(roadSideInfo.resultData.userInfo.realName);
                tvNumber.setText(roadSideInfo.resultData.userInfo.loginName);
                phone = roadSideInfo.resultData.userInfo.loginName;
            }
            carNumber = roadSideInfo.resultData.carNumber;
            carType = roadSideInfo.resultData.carModel;
            remark = roadSideInfo.resultData.remark;
            pics = roadSideInfo.resultData.remarkImgs;
            tvCar.setText(carType);
            tvCarNumber.setText(carNumber);
            tvTime.setText(roadSideInfo.resultData.createTime);
            tvAddress.setText(roadSideInfo.resultData.address);
            tv_bz.setText(remark);


            // This draws only if the cached list was empty, because of picsLoaded.
            showPics();         //留言内容 图片

            // The car number and car type rows hide when their values are empty. The ll_jl_ block
            // hides when both remark and pics are empty; otherwise tv_bz and llPic are each
            // toggled by their own value.
            if (TextUtils.isEmpty(carNumber)) {
                fl_jl_car_num.setVisibility(View.GONE);
            } else {
                fl_jl_car_num.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(carType)) {
                fl_jl_car_type.setVisibility(View.GONE);
            } else {
                fl_jl_car_type.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(remark) && TextUtils.isEmpty(pics)) {
                ll_jl_.setVisibility(View.GONE);
            } else {
                ll_jl_.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(remark)) {
                    tv_bz.setVisibility(View.GONE);
                } else {
                    tv_bz.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(pics)) {
                    llPic.setVisibility(View.GONE);
                } else {
                    llPic.setVisibility(View.VISIBLE);
                }
            }
        } else if (result instanceof GetRemarkBean) {
            GetRemarkBean getRemarkBean = (GetRemarkBean) result;
            // Cleared first so each reload replaces the rows instead of appending to them; with an
            // empty or missing list, ll_Bz keeps its previous visibility.
            ll_content.removeAllViews();
            if(getRemarkBean!=null&&getRemarkBean.resultData!=null&&getRemarkBean.resultData.size()>0){
                ll_Bz.setVisibility(View.VISIBLE);
                for (int i = 0; i < getRemarkBean.resultData.size(); i++) {
                    View view = View.inflate(this, R.layout.item_bz_item, null);
                    ImageView iv_head = (ImageView) view.findViewById(R.id.iv_head);
                    TextView tv_user_name = (TextView) view.findViewById(R.id.tv_user_name);
                    TextView tv_car_info = (TextView) view.findViewById(R.id.tv_car_info);
                    TextView tv_sc_server_time = (TextView) view.findViewById(R.id.tv_sc_server_time);
                    if (!TextUtils.isEmpty(getRemarkBean.resultData.get(i).saAvatar)) {
                        ImageLoader.loadImageDefault(this, getRemarkBean.resultData.get(i).saAvatar, iv_head);
                    }
                    tv_user_name.setText(getRemarkBean.resultData.get(i).saName);
                    tv_car_info.setText(getRemarkBean.resultData.get(i).remark);
                    tv_sc_server_time.setText(getRemarkBean.resultData.get(i).createTime);
                    ll_content.addView(view);
                }
            }

        } else if (result instanceof RemindConfirmBean) {
            // The same end state that initData picks for a status other than "1".
            ll_buttom.setVisibility(View.GONE);
            iv_postion.setVisibility(View.VISIBLE);
        } else if (result instanceof SetRemarkBean) {
            // Clears the input and refetches, so the new remark appears in the list.
            et_hd.setText("");
            initScreenSize();
        }
    }
}
