/*
 * Shows a set of photos handed over through the shared ActivityContract.cacheMap, where they are
 * stored as one comma-separated string under "pics". initView reads that string and then clears
 * the whole map, so the photos can be read only once, and passes the split list to the
 * PhotoTouchView. A tap on any photo closes the screen. A long press offers a single option that
 * calls the view's savePhoto.
 */
package com.melnefen.kqservicecar.ui.activity;

import com.melnefen.kqservicecar.ui.ActivityContract;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.melnefen.kqservicecar.R;
import com.melnefen.kqservicecar.ui.BaseActivity;

import java.util.ArrayList;

import garrelio.PhotoTouchView;
import garrelio.listener.PhotoClickListener;
import garrelio.listener.SaveListener;

public class PhotoTouchActivity extends BaseActivity implements PhotoClickListener
{
	private PhotoTouchView photoView;

	@Override
	public int getResID()
	{
		return R.layout.activity_photo;
	}

	@Override
	public void initView()
	{
		photoView = (PhotoTouchView) findViewById(R.id.photo_view);

		ArrayList<String> tmpDatas = new ArrayList<>();
		// Missing or empty input leaves the list empty instead of failing.
		String pics = ActivityContract.cacheMap.get("pics");
		ActivityContract.cacheMap.clear();
		if (!TextUtils.isEmpty(pics))
		{
			// split drops trailing empty pieces, so "a,b," gives two entries, while "a,,b" keeps
			// an empty entry in the middle.
			String[] mPics = pics.split(",");
			for (int i = 0; i < mPics.length; i++)
			{
				tmpDatas.add(mPics[i]);
			}
		}

		photoView.setPhotoClickListener(this);
		photoView.setPhotos(tmpDatas);
	}

	@Override
	public void initListenner()
	{

	}

	@Override
	public void initData()
	{

	}

	@Override
	public void onPhotoClick(int pos, String url)
	{
		this.finish();
	}

	@Override
	public void onPhotoLongClick(int pos, String url)
	{
		//dialog
		final AlertDialog dialog = new AlertDialog.Builder(this)
				.setItems(new String[]{"保存到手机"}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						// Index 0 is the only item in the list, "保存到手机".
						if (which == 0)
						{
							//保存
							photoView.savePhoto(new SaveListener() {

							});
						}
						else
						{
							//分享
							Toast.makeText(getApplicationContext(), "执行分享", Toast.LENGTH_SHORT).show();
						}
					}
				})
				.setNegativeButton("取消", null)
				.create();
		dialog.show();
	}
}
