/*
 * Shows a bottom popup that offers four share targets and passes the stored title, content,
 * picture URL, link and share type to the matching ShareSDKUtils method. The constructor keeps the
 * share data in fields, inflates the layout and calls initUI. initUI wires the cancel button and
 * fills the grid from a list of icon-and-label maps. The position of an item in that list decides
 * which share method runs. Tapping any item, the cancel button or the area above the panel
 * dismisses the popup.
 */
package com.qualatro.moequest.sharesdk;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zd.gaokaotime.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SharePopupWindow extends PopupWindow {

	private View mMenuView;
	private GridView gridView;
	private TextView mCancel;

	private String title;
	private String content;
	private String PicUrl;//图片URL
	private String titleUrl;
	private int shareType;
	private Context mContext;

	public SharePopupWindow(Context context, String title, String content,
			String picUrl, String titleUrl, int shareType) {
		this.title = title;
		this.content = content;
		// Content may carry HTML markup, so it is turned into plain text for the share targets; if
		// the conversion throws, the raw value assigned just above stays in place.
		try {
			this.content = Html.fromHtml(content).toString();
		} catch (Exception e) {
		}
		this.PicUrl = picUrl;
		this.titleUrl = titleUrl;
		this.shareType = shareType;
		mContext = context;
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The view is inflated with no parent, so the popup's size comes from the setWidth and
		// setHeight calls below.
		mMenuView = inflater.inflate(R.layout.share_group_layout, null);

		// initUI looks its views up in mMenuView and reads string resources through mContext, so
		// it must run after both are set.
		initUI();

		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// 设置SharePopupWindow的View
		this.setContentView(mMenuView);
		// 设置SharePopupWindow弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置SharePopupWindow弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置SharePopupWindow弹出窗体可点击
		this.setFocusable(true);
		// 设置SharePopupWindow弹出窗体动画效果
		this.setAnimationStyle(R.style.AnimBottom);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		// 设置SharePopupWindow弹出窗体的背景
		this.setBackgroundDrawable(dw);

		// mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		mMenuView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// The listener sits on the whole content view, so the top of pop_layout marks
				// where the visible panel begins. An ACTION_UP with y above that line counts as a
				// tap outside the panel and dismisses the popup.
				int height = mMenuView.findViewById(R.id.pop_layout).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				// Every event that reaches the root view is consumed, whether or not it dismisses
				// the popup.
				return true;
			}
		});

	}

	private void initUI() {
		gridView = mMenuView.findViewById(R.id.select_gridview);
		mCancel = mMenuView.findViewById(R.id.share_cancel);
		mCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SharePopupWindow.this.dismiss();
			}
		});

		// Each map becomes one grid cell: ItemImage holds a drawable resource id and ItemText
		// holds a label. The list order is the index order the click switch relies on, so
		// reordering entries here changes which share method a cell triggers.
		ArrayList<HashMap<String, Object>> lstImageItem = new ArrayList<HashMap<String, Object>>();
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("ItemImage", R.mipmap.share_wx);
		map.put("ItemText", mContext.getResources().getString(R.string.share_weixin));
		lstImageItem.add(map);
		HashMap<String, Object> map2 = new HashMap<String, Object>();
		map2.put("ItemImage", R.mipmap.share_wxm);
		map2.put("ItemText", mContext.getResources().getString(R.string.share_weixin_friend));
		lstImageItem.add(map2);
		HashMap<String, Object> map3 = new HashMap<String, Object>();
		map3.put("ItemImage", R.mipmap.share_qq);
		map3.put("ItemText", mContext.getResources().getString(R.string.qq_name));
		lstImageItem.add(map3);
		HashMap<String, Object> map4 = new HashMap<String, Object>();
		map4.put("ItemImage", R.mipmap.share_qqzone);
		map4.put("ItemText", mContext.getResources().getString(R.string.qq_zone));
		lstImageItem.add(map4);

		// The two keys are bound in order to the icon and text view ids inside share_item_layout.
		SimpleAdapter saImageItems = new SimpleAdapter(mContext, lstImageItem,
				R.layout.share_item_layout,// 配置选项截面
				new String[] { "ItemImage", "ItemText" },
				new int[] { androidx.media.R.id.icon, androidx.media.R.id.text });
		gridView.setAdapter(saImageItems);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			/**
			 * 分享到 0 微信好友 1.微信朋友圈 2.QQ 3.QQ空间
			 */
			@Override
			public void onItemClick(AdapterView<?> l, View v, int index, long id) {
				// An index outside 0 to 3 matches no case, but the popup is still dismissed below.
				switch (index) {
				case 0:
					ShareSDKUtils.shareWX(title, content, PicUrl, titleUrl,
							shareType);
					break;
				case 1:
					ShareSDKUtils.shareWXM(title, content, PicUrl, titleUrl,
							shareType);
					break;
				case 2:
					ShareSDKUtils.shareQQ(title, content, PicUrl, titleUrl,
							shareType);
					break;
				case 3:
					ShareSDKUtils.shareQzone(title, content, PicUrl, titleUrl,
							shareType);
					break;
				}
				dismiss();
			}
		});
	}

}
