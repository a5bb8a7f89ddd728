/*
 * Shows Startup records in swipeable rows and keeps each row's star state in step with user
 * actions and server replies. generateView inflates a row and attaches the swipe listener to its
 * SwipeLayout, createViewHolder wraps it, and fillValues writes an item's avatar, texts, counters,
 * time and status icons into it. setParams changes an item's star and the back flag, then redraws.
 * Server replies arrive through handleJsonString, which routes follow replies to dealWithFollow;
 * that method flips the star of the row held in itemclose and vhclose.
 */
package vc.cn.adapter;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import vc.cn.R;
import vc.cn.activity.XApplication;
import vc.cn.bean.Startup;
import vc.cn.interfaces.VcHttpInterface;
import vc.cn.model.AmayaUrls;
import vc.cn.util.StringUtils;
import vc.cn.util.TimeUtil;
import vc.cn.util.ToastUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.Constants;
import vc.cn.view.SimpleSwipeListener;
import vc.cn.view.SwipeLayout;

public class StartUpAdapter extends BaseSwipeAdapter <Startup, StartUpAdapter.ViewHolder> implements VcHttpInterface {

	int position;
	
	/**
	 * The item and holder of the row a follow reply applies to; dealWithFollow reads both, so they
	 * must be set before that reply arrives.
	 */
	Startup itemclose;
	ViewHolder vhclose;
	private long lastTime ;
	/**
	 * When this is "1", fillValues hides the status icon of unstarred items whose status is not
	 * meet, unread or new; it is set through setParams.
	 */
	String back = "";
	FragmentActivity activity ;			// 上下文
	private MaterialDialog dialog;
	private Integer itemId;
	private Integer star;
	private String counts;
	private LayoutInflater inflater;		// 填充布局的服务
	private SimpleSwipeListener swipeListener; // 侧滑的控制
	
    private static final String type = "Startup";
    private long lastCloseTime;

    public StartUpAdapter(FragmentActivity activity){
    	this(activity, new ArrayList<Startup>());
    }
    
	public StartUpAdapter(FragmentActivity activity, List <Startup> datas ) {
		
		super(datas);
		this.activity = activity;
        inflater=LayoutInflater.from(activity);
	}
    
	
	@Override
	public int getSwipeLayoutResourceId(int position) {
		
		return R.id.swipe;
	}

	@Override
	public View generateView(int position, ViewGroup parent) {
		View v=inflater.inflate(R.layout.listview_item_startup, null);
        SwipeLayout swipeLayout=(SwipeLayout)v.findViewById(getSwipeLayoutResourceId(position));
        swipeLayout.addSwipeListener(swipeListener);
        return v;
	}

	@Override
	public void fillValues(int position, ViewHolder viewHolder) {
		Startup item = getItem(position);
		// Any exception while filling is printed and swallowed, so the row may be left partly
		// filled.
		try{
			if ( item != null ) {	
				XApplication.getImageLoader().displayImage(item.getAvatar(), viewHolder.imgView, UIUtil.getDIO(R.drawable.none_home));
				
				viewHolder.nameView.setText(item.getName());				
				viewHolder.descView.setText(item.getPitch());
				/** * 约见 */
				int meets_count = item.getMeets_count();
				// Counts of 1000 or more are shown in thousands with integer division: 1500 shows
				// 1k, 2999 shows 2k and 999 shows 999. Follows and visits below use the same rule.
				if (meets_count >= 1000) {
					String meetsCount = meets_count / 1000 + "k";
					viewHolder.meetCounts.setText(meetsCount);
				} else {
					viewHolder.meetCounts.setText(String.valueOf(meets_count));
				}
				/** * 收藏 */
				int follows_count = item.getFollows_count();
				if (follows_count >= 1000) {
					String followsCount = follows_count / 1000 + "k";
					viewHolder.collectionCounts.setText(followsCount);
				} else {
					viewHolder.collectionCounts.setText(String.valueOf(follows_count));
				}
				/** * 浏览 */
				int visits_count = item.getVisits_count();
				if (visits_count >= 1000) {
					String visitsCount = visits_count / 1000 + "k";
					viewHolder.browsCounts.setText(visitsCount);
				} else {
					viewHolder.browsCounts.setText(String.valueOf(visits_count));
				}
				/** * 团队 */
				viewHolder.teamView.setText("团队: " + item.getTeam_highlight());

				viewHolder.timeView.setText(TimeUtil.parseTime(item.getCreated_at()));

				String visitStatus = item.getVisit_status();

				// This pass picks the status icon. meet always shows the meeting icon; for
				// unstarred items, visited hides the icon, and unread and new show their own
				// icons. An alpha of 255 is opaque and 0 is transparent. When no branch matches,
				// the recycled view keeps its earlier alpha and image.
				if ("meet".equals(visitStatus)) {
					viewHolder.statusView.setAlpha(255);
					viewHolder.statusView.setImageResource(R.drawable.metting);
				} else if (item.isStar() != 1 && "visited".equals(visitStatus)) {
					viewHolder.statusView.setAlpha(0);
				} else if (item.isStar() != 1 && "unread".equals(visitStatus)) {
					viewHolder.statusView.setAlpha(255);
					viewHolder.statusView.setImageResource(R.drawable.no_read);
				} else if (item.isStar() != 1 && "new".equals(visitStatus)) {
					viewHolder.statusView.setAlpha(255);
					viewHolder.statusView.setImageResource(R.drawable.new_pic);
				}

				// A starred item not in meet status gets the collection mark and a filled star.
				// Every other item gets the empty star, so a starred item in meet status keeps the
				// meeting icon but shows an empty star.
				if (item.isStar() == 1 && !"meet".equals(item.getVisit_status())) {
					viewHolder.statusView.setAlpha(255);
					viewHolder.trash.setImageResource(R.drawable.star_white);
					viewHolder.statusView.setImageResource(R.drawable.collection);
				} else {
					viewHolder.trash.setImageResource(R.drawable.star_empty);
					if ("1".equals(back) && item.isStar() == 0 && (!"meet".equals(visitStatus) && !"unread".equals(visitStatus) && !"new".equals(visitStatus))) {
						viewHolder.statusView.setAlpha(0);
					}
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
    /**
     * Writes the star into the item at position, then refreshes so that fillValues redraws using
     * the new star and back values.
     */
    public void setParams(Integer star,Integer position , String back){
    	this.star = star;
    	this.back = back;
    	this.position = position;
    	Startup item = getItem(position);
    	item.setStar(star);
    	notifyDatasetChanged();
    }

    static class ViewHolder{
    	@Bind(R.id.item_startup_status      ) ImageView       statusView       ;
    	@Bind(R.id.item_startup_icon        ) RoundedImageView       imgView       ; 
    	@Bind(R.id.trash                ) ImageView        trash           ;
    	@Bind(R.id.item_startup_name        ) TextView        nameView         ; 
    	@Bind(R.id.item_startup_desc        ) TextView        descView         ;
    	@Bind(R.id.item_startup_team        ) TextView        teamView         ; 
    	@Bind(R.id.meet_counts              ) TextView        meetCounts       ; 
    	@Bind(R.id.collection_counts        ) TextView        collectionCounts ; 
    	@Bind(R.id.brows_counts             ) TextView        browsCounts      ; 
    	@Bind(R.id.item_startup_time        ) TextView        timeView         ; 
    	
    	public ViewHolder(View view){
    		ButterKnife.bind(this, view);
    	}
    }

	@Override
	public ViewHolder createViewHolder(View view) {
		
		return new ViewHolder(view);
	}

	@Override
	public int handleJsonString(String urlId, String jsonString) {
		int rtn = 0;
		if(StringUtils.isEmpty(jsonString)){
			ToastUtil.show(R.string.get_data_failed, true);
    	}else {
    		JSONObject wholeResult = (JSONObject) JSON.parse(jsonString);
			
			rtn = wholeResult.getIntValue("code");
			if(urlId.startsWith(AmayaUrls.FOLLOWS)){
				dealWithFollow(rtn,jsonString);
			}
    		
    	}

		return rtn;
	}
	 /** 关注 */
	private void dealWithFollow(int rtn, String jsonString) {
		// Loading is cancelled on every follow reply, including failures. Only a success code
		// changes the star, and items in meet status are left alone. Otherwise star 0 becomes 1
		// and shows the collection icon and a filled star, and any other star value becomes 0 and
		// hides the icon.
		UIUtil.cancelLoading();
		if (Constants.SUCCESS == rtn) {
			try {
				if (!"meet".equals(itemclose.getVisit_status())) {
					if (itemclose.isStar() == 0) {
						itemclose.setStar(1);
						vhclose.statusView.setAlpha(255);
						vhclose.trash.setImageResource(R.drawable.star_white);
						vhclose.statusView.setImageResource(R.drawable.collection);
					} else {
						itemclose.setStar(0);
						vhclose.trash.setImageResource(R.drawable.star_empty);
						vhclose.statusView.setAlpha(0);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
