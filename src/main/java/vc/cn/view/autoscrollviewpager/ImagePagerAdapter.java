/*
 * A page adapter for a banner carousel. Each recycled page shows one banner image loaded through
 * AmayaImageLoader. Image clicks do not look at the clicked view. Instead they ask the owning
 * RecommentFragment for its current position and open the screen that matches that banner's type.
 * An optional infinite-loop mode reports a huge page count and maps page positions back onto the
 * list.
 */
package vc.cn.view.autoscrollviewpager;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import vc.cn.R;
import vc.cn.activity.ActiveActivity;
import vc.cn.activity.CommonInvestorsActivity;
import vc.cn.activity.CrowdsActivity;
import vc.cn.activity.InvestorsSubjectActivity;
import vc.cn.activity.BaseWebViewActivity;
import vc.cn.activity.XApplication;
import vc.cn.bean.EventSubjects;
import vc.cn.fragment.RecommentFragment;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.UIUtil;
import vc.cn.util.UmengClick;

public class ImagePagerAdapter extends RecyclingPagerAdapter implements View.OnClickListener {

	private Context context;
	/**
	 * Captured once from the list given to the constructor. getCount uses this snapshot, while
	 * getPosition and onClick read banners.size() live.
	 */
	private int size;
	private boolean isInfiniteLoop;

	List<EventSubjects> banners;
	RecommentFragment fragment;

	public ImagePagerAdapter(Context context,RecommentFragment recommentFragment, List<EventSubjects> banners) {

		this.context = context;
		
		this.fragment = recommentFragment;
		
		this.isInfiniteLoop = false;

		this.banners = banners;

		this.size = banners.size();

	}

	@Override
	public int getCount() {
		// Infinite loop
		return isInfiniteLoop ? Integer.MAX_VALUE : size;
	}

	/**
	 * get really position
	 * 
	 * @param position
	 * @return
	 */
	private int getPosition(int position) {
		// For example, with 3 banners in loop mode, page 7 maps to 7 % 3 = 1. An empty list
		// returns the position unchanged, which avoids a modulo by zero.
		return banners.size() == 0 ? position : isInfiniteLoop ? position % banners.size() : position;
	}

	@Override
	public View getView(int position, View view, ViewGroup container) {
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = View.inflate(context, R.layout.viewpager_item, null);
			holder.imageView = (ImageView) view.findViewById(R.id.image);
			// The listener is attached once per inflated view, and onClick does not inspect which
			// image fired it.
			holder.imageView.setOnClickListener(this);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// With an empty or null list, the page is still returned, but no image is requested.
		if (banners != null && banners.size() > 0) {

				AmayaImageLoader.getInstance().displayImage(
						banners.get(getPosition(position)).getImage(), holder.imageView, UIUtil.getOptions(R.drawable.mdefault2));
		}

		return view;
	}

	@Override
	public void onClick(View v) {
		// Only the banner whose list index equals the fragment's current position is acted on. At
		// most one activity starts, and unknown types do nothing.
		int currentPosition = fragment.getCurrentPosition();
		for (int i = 0; i < banners.size(); i++) {
			EventSubjects eventSubjects = banners.get(i);
			if (null != eventSubjects) {
				if (currentPosition == i) {
					if ("event".equals(eventSubjects.getType())) {
						Intent intent = new Intent(context, BaseWebViewActivity.class);
						intent.putExtra("from", "startUp");
						intent.putExtra("url", eventSubjects.getUrl());
						context.startActivity(intent);
						// Only the event, page, event_subject and crowd branches record the
						// "StartupsBanner" click; the two investor branches start their screen
						// without it.
						umengClickBannar();
					} else if ("page".equals(eventSubjects.getType())) {
						Intent intent = new Intent(context, BaseWebViewActivity.class);
						intent.putExtra("from", "page");
						intent.putExtra("url", eventSubjects.getUrl());
						context.startActivity(intent);
						umengClickBannar();
					} else if ("event_subject".equals(eventSubjects.getType())) {
						Intent intent = new Intent(context, ActiveActivity.class);
						intent.putExtra("active_id", eventSubjects.getEvent_subject_id());
						context.startActivity(intent);
						umengClickBannar();
					} else if ("crowd".equals(eventSubjects.getType())) {
						Intent intent = new Intent(context, CrowdsActivity.class);
						context.startActivity(intent);
						umengClickBannar();
					}else if("investor_subject".equals(eventSubjects.getType())){
						Intent intent = new Intent(context, InvestorsSubjectActivity.class);
						intent.putExtra("investor_subject_id", eventSubjects.getType_id());
						context.startActivity(intent);
					}else if("investor".equals(eventSubjects.getType())){
						Intent intent=new Intent(context,CommonInvestorsActivity.class);
						intent.putExtra("investor_id", eventSubjects.getType_id());
						intent.putExtra("identify", "expert");
						context.startActivity(intent);
					}
				}
			}
		}
	}
	private void umengClickBannar() {
		UmengClick.clickEvent(true, XApplication.getContext(), "StartupsBanner");
	}
	public boolean isInfiniteLoop() {
		return isInfiniteLoop;
	}

	/**
	 * Returns this so the call can be chained after the constructor.
	 */
	public ImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
		this.isInfiniteLoop = isInfiniteLoop;
		return this;
	}

	class ViewHolder {
		ImageView imageView;
	}

}
