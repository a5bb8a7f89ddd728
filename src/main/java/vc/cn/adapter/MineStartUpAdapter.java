/*
 * Adapter for the user's own startups, shown in swipe rows with the avatar, the texts, three
 * counters, a status icon and a star icon. A swipe is not left open: the shared listener closes
 * the row again, and onClose treats the gesture as a star toggle. It stores the item and holder in
 * itemclose and vhclose, then runs CollectionAsyncTask with the item's id, visit status and
 * position. On a success code the task flips the item's star, redraws that holder's icons
 * directly, updates FragmentMine's follow count and, on un-star, posts a CancelFollowed event.
 * setParams is a second way to set a star; it then rebinds every row.
 */
package vc.cn.adapter;

import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import vc.cn.R;
import vc.cn.activity.MainActivity;
import vc.cn.activity.XApplication;
import vc.cn.bean.Startup;
import vc.cn.fragment.FragmentMine;
import vc.cn.model.AmayaEvent;
import vc.cn.model.VCAPI;
import vc.cn.util.StringUtils;
import vc.cn.util.TimeUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;
import vc.cn.view.BaseAsyncTask;
import vc.cn.view.SimpleSwipeListener;
import vc.cn.view.SwipeLayout;

/**Mine 我的创业项目
 */
public class MineStartUpAdapter extends BaseSwipeAdapter<Startup, MineStartUpAdapter.ViewHolder> {
	private LayoutInflater inflater;
	private SimpleSwipeListener swipeListener;
	private MaterialDialog dialog;
	/**
	 * Sent to VCAPI.follows_old as the kind of object being followed.
	 */
	private static final String type = "Startup";
	private String counts;
	/**
	 * Written only by setParams and not read in this adapter.
	 */
	private Integer star;
	int position;
	String back ="";

	private Integer itemId;
	Startup itemclose ;//需要取消的实体

	/**
	 * Holder of the row in itemclose; the task redraws its icons after the response without a full
	 * rebind.
	 */
	ViewHolder vhclose;

	public MineStartUpAdapter(FragmentActivity activity) {
		this(activity, new ArrayList<Startup>());
	}

	FragmentActivity activity;

	public MineStartUpAdapter(FragmentActivity activity, List<Startup> list) {
		super(list);

		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		swipeListener = new SimpleSwipeListener() {
			@Override
			public void onHandRelease(SwipeLayout layout, float xVel, float yVel) {
				super.onHandRelease(layout, xVel, yVel);
			}

			@Override
			public void onOpen(SwipeLayout layout) {
				super.onOpen(layout);
				// Closes the row as soon as it opens; the toggle work happens in onClose.
				layout.close(true,false);

			}

			@Override
			public void onClose(SwipeLayout layout) {

				// Close events within 300 ms of the last accepted one are dropped, and only
				// accepted events move lastCloseTime. Example: closes at 1000, 1200 and 1350 ms;
				// 1200 is dropped (200 < 300) and 1350 is accepted (350).
				if (System.currentTimeMillis() - lastCloseTime < 300) {
					return;
				} else {
					lastCloseTime = System.currentTimeMillis();

				}

				// The row position is read from the layout tag under item_swipe_position; unboxing
				// throws if that tag is unset.
				int position = (int) layout.getTag(R.id.item_swipe_position);


				itemclose = getItem(position);

				Integer itemId = itemclose.getId();
				String visit_status = itemclose.getVisit_status();

				// The untagged tag of the layout is expected to be this row's ViewHolder.
				vhclose = (ViewHolder)layout.getTag();

				if (UIUtil.checkNet()) {
					// Arguments travel as strings in the order id, visit status, position;
					// doInBackground reads them back by index.
					new CollectionAsyncTask().execute(String.valueOf(itemId),visit_status,position+"");

				}

			}
		};
		counts = "<font color='#038ae6'>%1$d</font> 约谈  <font color='#038ae6'>%2$d</font> 收藏  <font color='#038ae6'>%3$d</font> 浏览";
	}

	private long lastTime;
	private long lastCloseTime;

	@Override
	public int getSwipeLayoutResourceId(int position) {
		return R.id.swipe;
	}

	@Override
	public View generateView(int position, ViewGroup parent) {
		View v = inflater.inflate(R.layout.listview_item_startup, null);
		SwipeLayout swipeLayout = (SwipeLayout) v.findViewById(getSwipeLayoutResourceId(position));
		// Every row shares this one listener, so onClose tells rows apart only by their tags.
		swipeLayout.addSwipeListener(swipeListener);
		return v;
	}


	@Override
	public void fillValues(int position, ViewHolder viewHolder) {
		final Startup item = getItem(position);
		try {
			if (item != null) {
				XApplication.getImageLoader().displayImage(item.getAvatar(), viewHolder.imgView, UIUtil.getDIO(R.drawable.none_home));
				viewHolder.nameView.setText(item.getName());
				viewHolder.descView.setText(item.getPitch());
				viewHolder.teamView.setText("团队: " + item.getTeam_highlight());
				// Counts of 1000 or more are shown in whole thousands by integer division: 1500
				// gives "1k", 999 stays "999". The same rule is applied to follows and visits
				// below.
				int meets_count = item.getMeets_count();
				if(meets_count>=1000){
					meets_count = meets_count/1000;
					String m_count = meets_count+"k";
					viewHolder.meetCounts.setText(m_count);
				}else{
					viewHolder.meetCounts.setText(String.valueOf(meets_count));
				}
				int follows_count = item.getFollows_count();
				if(follows_count>=1000){
					follows_count = follows_count/1000;
					String f_count = follows_count+"k";
					viewHolder.collectionCounts.setText(f_count);
				}else{
					viewHolder.collectionCounts.setText(String.valueOf(follows_count));
				}
				int visits_count = item.getVisits_count();
				if(visits_count>=1000){
					visits_count = visits_count/1000;
					String v_count = visits_count+"k";
					viewHolder.browsCounts.setText(v_count);
				}else{
					viewHolder.browsCounts.setText(String.valueOf(visits_count));
				}
				viewHolder.timeView.setText(TimeUtil.parseTime(item.getCreated_at()));
				// "meet" always shows the meeting icon. "visited", "unread" and "new" are shown
				// only for unstarred items. Alpha 0 hides the icon.
				String status = item.getVisit_status();
				if ("meet".equals(status)) {//常驻约谈
					viewHolder.statusView.setAlpha(255);
					viewHolder.statusView.setImageResource(R.drawable.metting);
				} else if (item.isStar() != 1&& "visited".equals(status)) {
					viewHolder.statusView.setAlpha(0);
				} else if (item.isStar()!=1&& "unread".equals(status)) {

					viewHolder.statusView.setAlpha(255);
					viewHolder.statusView.setImageResource(R.drawable.no_read);
				} else if (item.isStar()!=1&& "new".equals(status)) {
					viewHolder.statusView.setAlpha(255);
					viewHolder.statusView.setImageResource(R.drawable.new_pic);
				}

				// Starred rows get the white star; apart from "meet" rows, which keep the meeting
				// icon and an empty star, they also show the collection icon.
				if (item.isStar()==1) {
					if("meet".equals(item.getVisit_status())){
						viewHolder.trash.setImageResource(R.drawable.star_empty);

					}else{
						viewHolder.statusView.setAlpha(255);
						viewHolder.trash.setImageResource(R.drawable.star_white);
						viewHolder.statusView.setImageResource(R.drawable.collection);
					}
				} else {
					viewHolder.trash.setImageResource(R.drawable.star_empty);

					// back is "1" after setParams removes a star; the status icon is then hidden
					// unless the item is "meet", "unread" or "new".
					if ("1".equals(back)  && item.isStar() ==0  && !"meet".equals(status) && !"unread".equals(status) && !"new".equals(status)) {//星标取消
						viewHolder.statusView.setAlpha(0);
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Writes isStar into the item at position and rebinds all rows. back stays set for later
	 * fillValues calls until the next setParams.
	 */
	public void setParams(Integer isStar, Integer position,String back) {
		star = isStar;
		this.back =back;
		this.position =position;
		Startup item = getItem(position);
		item.setStar(isStar);
		notifyDatasetChanged();
	}

	@Override
	public ViewHolder createViewHolder(View view) {
		return new ViewHolder(view);
	}

	/**
	 * Fields are filled by ButterKnife.bind in the constructor.
	 */
	static class ViewHolder {
		@Bind(R.id.item_startup_status) ImageView statusView;
		@Bind(R.id.item_startup_icon) RoundedImageView imgView;
		@Bind(R.id.trash) ImageView trash;
		@Bind(R.id.item_startup_name) TextView nameView;
		@Bind(R.id.item_startup_desc) TextView descView;
		@Bind(R.id.item_startup_team) TextView teamView;
		@Bind(R.id.meet_counts) TextView meetCounts;
		@Bind(R.id.collection_counts) TextView collectionCounts;
		@Bind(R.id.brows_counts) TextView browsCounts;
		@Bind(R.id.item_startup_time) TextView timeView;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	 /**
	  * Sends the follow or unfollow request off the main thread, then applies the result to
	  * itemclose and vhclose.
	  */
	 class CollectionAsyncTask extends BaseAsyncTask<String, Void, String> {
		String param = "";
		String follows = "";
		 int postion = -1;


		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			UIUtil.showLoading(activity, "");
		}


		@Override
		protected String doInBackground(String... params) {
			// params[1] is the visit status and params[2] the row position. The current star of
			// itemclose picks the request, and with no itemclose an empty result is returned.
			param = params[1];
			postion = Integer.valueOf(params[2]);
			if(itemclose!=null){
				follows = VCAPI.follows_old(type, Integer.parseInt(params[0]),itemclose.isStar());
			}
			return follows;
		}

		@Override
		protected void onPostExecute(final String s) {
			super.onPostExecute(s);

			// The Handler is created in onPostExecute, so the runnable runs on the main thread 300
			// ms later. The loading indicator is hidden even when the result is empty.
			new Handler().postDelayed(new Runnable() {
				public void run() {
					FragmentMine fragmentMine = null;
					UIUtil.cancelLoading();
					if (!StringUtils.isEmpty(s)) {
						try {
							// A body that is not JSON throws here and is caught below, leaving the
							// row unchanged.
							int code = JSONObject.parseObject(s).getIntValue("code");
							if (Constants.SUCCESS == code) {
								// "meet" rows get no local update even when the request succeeds.
								if(!"meet".equals(param)) {

									if (activity instanceof MainActivity) {
										fragmentMine = ((MainActivity) activity).getAmayaPresenter().getFragmentMineObject();
									}
									// The star is flipped from its current local value. 0 becomes
									// 1 and raises the follow count; 1 becomes 0, lowers it and
									// posts CancelFollowed with the row position.
									if (MineStartUpAdapter.this.itemclose.isStar() == 0) {
										MineStartUpAdapter.this.itemclose.setStar(1);

										vhclose.statusView.setAlpha(255);
										if (fragmentMine != null) {
											fragmentMine.setFollowCount(true);
										}

										vhclose.trash.setImageResource(R.drawable.star_white);
										vhclose.statusView.setImageResource(R.drawable.collection);

									} else {
										MineStartUpAdapter.this.itemclose.setStar(0);

										if (fragmentMine != null) {
											fragmentMine.setFollowCount(false);
										}
										vhclose.trash.setImageResource(R.drawable.star_empty);

											vhclose.statusView.setAlpha(0);
										Log.d("tin1itemclose", itemclose.getId() + "");
										EventBus.getDefault().post(new AmayaEvent.CancelFollowed(postion));
									}
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}, 300);
		}
	}


}
