/*
 * Renders a chat list in which items not marked as right-side become info cells, while right-side
 * items become text, image or voice bubbles, and handles taps on them. getView picks a layout
 * through getItemViewType, reuses a holder kept in the row's tag, and fills it from the item.
 * Click handlers read the position tag set there and post EventBus events. A voice tap also starts
 * a MediaPlayer, and playImageDisplay1 cycles three icons on a Timer until the clip length has
 * passed. not_playing and t_num1 are shared across these calls, and not_playing gates new
 * playback.
 */
package vc.cn.adapter;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import vc.cn.R;
import vc.cn.activity.ChatMsgHelpActivity;
import vc.cn.bean.ChatItem;
import vc.cn.model.AmayaEvent;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.StringUtils;
import vc.cn.util.TimeUtil;
import vc.cn.util.UIUtil;

public class ChatAdapter extends AmayaAdapter<ChatItem> implements
		View.OnClickListener {
	private ChatMsgHelpActivity activity;
	/**
	 * Read by position in getItemViewType; the adapter stores the caller's reference, so later
	 * changes to that list show through.
	 */
	private List<ChatItem> chatItem;
	/**
	 * Row type codes returned by getItemViewType; each one selects a single layout and holder
	 * class in getView.
	 */
	private static final int TYPE_CELL = 1;
	private static final int TYPE_TEXT = 2;
	private static final int TYPE_IMG = 3;
	private static final int TYPE_VOICE = 4;
	private LayoutInflater inflater;
	/**
	 * Cleared when a clip starts preparing, and set again on a player error, a setup exception, or
	 * when the icon timer runs out.
	 */
	boolean not_playing = true;
	/**
	 * The clip being prepared or played, held so it is not collected before its callbacks run.
	 */
	private MediaPlayer voicePlayer;
	/**
	 * Tick counter for the icon animation, reset to 0 at each start and compared against the clip
	 * length to stop the timer.
	 */
	private int t_num1 = 0;
	/**
	 * Bound to the thread that builds the adapter; timer ticks post through it so icon changes run
	 * there rather than on the Timer's background thread.
	 */
	private Handler doActionHandler1 = new Handler();

	public ChatAdapter(ChatMsgHelpActivity activity, List<ChatItem> chatItem) {
		inflater = LayoutInflater.from(activity);
		this.activity = activity;
		this.chatItem = chatItem;
	}

	@Override
	public int getItemViewType(int position) {
		ChatItem chatItem = this.chatItem.get(position);
		if (!chatItem.getRight())
			return TYPE_CELL;
		else
			return "TXT".equals(chatItem.getType()) ? TYPE_TEXT
					: "IMG".equals(chatItem.getType()) ? TYPE_IMG
							: "VOICE".equals(chatItem.getType()) ? TYPE_VOICE
									: TYPE_TEXT;
	}

	@Override
	public int getViewTypeCount() {
		return 5;
	}

	/**
	 * Holders from the most recent getView call; each call overwrites the one for its row type
	 * before the fill step reads it.
	 */
	ViewHolderLeft holderleft = null;
	ViewHolderText holderText = null;
	ViewHolderImg holderImg = null;
	ViewHolderVoice holderVoice = null;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChatItem item = getItem(position);
		String typeName = item.getType();
		Log.e("typemsh", typeName);
		int type = getItemViewType(position);

		// A fresh row inflates the layout for its type, binds a new holder and stores it in the
		// row tag so a recycled row can recover it. Clickable views also get the position tag that
		// onClick reads.
		if (convertView == null) {
			switch (type) {
			case TYPE_CELL:
				convertView = inflater.inflate(R.layout.chat_item, parent,
						false);
				holderleft = new ViewHolderLeft(convertView);
				holderleft.itemLeftCell.setOnClickListener(this);
				holderleft.itemLeftCell.setTag(position);
				convertView.setTag(holderleft);
				break;

			case TYPE_TEXT:
				convertView = inflater.inflate(R.layout.chat_text_type, parent,
						false);
				holderText = new ViewHolderText(convertView);
				convertView.setTag(holderText);
				break;

			case TYPE_IMG:
				convertView = inflater.inflate(R.layout.chat_img_type, parent,
						false);
				holderImg = new ViewHolderImg(convertView);
				holderImg.chatImg.setOnClickListener(this);
				holderImg.chatImg.setTag(position);
				convertView.setTag(holderImg);
				break;

			case TYPE_VOICE:
				convertView = inflater.inflate(R.layout.chat_voice_type, parent,
						false);
				holderVoice = new ViewHolderVoice(convertView);
				holderVoice.voiceImgBlock.setOnClickListener(this);
				holderVoice.voiceImgBlock.setTag(position);
				// A keyed tag holding the holder itself, so onClick can reach the three animation
				// icons from the clicked block alone.
				holderVoice.voiceImgBlock.setTag(R.id.voice_img_block, holderVoice);
				convertView.setTag(holderVoice);
				break;
			}
		} else {
			// recycled views get the current position as click tag
			switch (type) {
			case TYPE_CELL:
				holderleft = (ViewHolderLeft) convertView.getTag();
				holderleft.itemLeftCell.setTag(position);
				break;
			case TYPE_TEXT:
				// Text bubbles have no click listener, so only the holder needs restoring.
				holderText = (ViewHolderText) convertView.getTag();
				break;
			case TYPE_IMG:
				holderImg = (ViewHolderImg) convertView.getTag();
				holderImg.chatImg.setTag(position);
				break;
			case TYPE_VOICE:
				holderVoice = (ViewHolderVoice) convertView.getTag();
				holderVoice.voiceImgBlock.setTag(position);
				break;
			}
		}
		// load data
		switch (type) {
		case TYPE_CELL:
			ChatItem.Ext ext = item.getExt();
			// Cell fields are written from ext when it is present and cleared when it is absent.
			if (ext != null) {
				AmayaImageLoader.getInstance().displayImage(ext.getAvatar(),
						holderleft.ivAvatar,
						UIUtil.getDIO(R.drawable.avatar));
				holderleft.tvAction.setText(ext.getAction());
				holderleft.tvProgramName.setText(ext.getStartup_name());
				holderleft.tvName.setText(ext.getName());
				holderleft.tvPosition.setText(ext.getLocation());
				holderleft.tvOrigin.setText(ext.getPreferred_title());
				holderleft.tvTip.setText(ext.getTip());
				holderleft.tvTimestmap.setText(TimeUtil.parseTime3(ext
						.getTimestamp()));
			} else {
				AmayaImageLoader.getInstance().displayImage(null, holderleft.ivAvatar, UIUtil.getDIO(R.drawable.avatar));
				holderleft.tvAction.setText("");
				holderleft.tvProgramName.setText("");
				holderleft.tvName.setText("");
				holderleft.tvPosition.setText("");
				holderleft.tvOrigin.setText("");
				holderleft.tvTip.setText("");
				holderleft.tvTimestmap.setText("");
			}
			break;

		case TYPE_TEXT:
			holderText.chatText.setText(item.getWords());
			break;
		case TYPE_IMG:
			AmayaImageLoader.getInstance().displayImage(item.getBmUri(),
					holderImg.chatImg,
					UIUtil.getDIO(R.drawable.umeng_socialize_share_pic));
			break;
		case TYPE_VOICE:
			// Shows the length after two quote marks, e.g. a length of 5 reads ''5.
			holderVoice.voiceNum.setText("''" + item.getVoiceLen());
			// Width grows with clip length, 70 dp plus 2 dp per unit, and height is 40 dp; at
			// density 2 a length of 10 gives 140 + 40 = 180 px wide and 80 px tall.
			holderVoice.voiceImgBlock
					.setLayoutParams(new RelativeLayout.LayoutParams(getPaddingValue(
							holderVoice.voiceImgBlock, 70)
							+ getPaddingValue(
									holderVoice.voiceImgBlock,
									Integer.valueOf(item.getVoiceLen()) * 2),
							getPaddingValue(holderVoice.voiceImgBlock, 40)));
			break;
		}
		return convertView;
	}

	/**
	 * Converts dp to pixels with the view's screen density, truncating toward zero, e.g. 25 dp at
	 * density 1.5 yields 37.
	 */
	private int getPaddingValue(View v, int num) {
		float scale = v.getContext().getResources().getDisplayMetrics().density;
		int dpValue = (int) (num * scale);
		return dpValue;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.chat_img: {
			// The tag holds the row position set in getView; the event fires only for images with
			// a non-empty uri.
			int positionImg = (Integer) v.getTag();
			ChatItem item = getItem(positionImg);
			if (!StringUtils.isEmpty(item.getBmUri())) {
				EventBus.getDefault().post(new AmayaEvent.ChatItemClick(positionImg, "chatAdapter"));
			}

			break;
		}
		case R.id.item_left_cell: {

			Log.e("urltext", "urltext");
			// Items with no ext or no url are ignored. Only a url whose host is investors leads
			// anywhere, and its id query parameter must then be a decimal integer; an id of 42
			// posts an EnterInvestorsEvent for 42.
			int positionLayout = (Integer) v.getTag();
			ChatItem item = getItem(positionLayout);
			if (item.getExt() == null || item.getExt().getUrl() == null) {
				break;
			}
			String url = item.getExt().getUrl();
			Log.e("url", url);
			Uri uri = Uri.parse(url);

			String host = uri.getHost();
			String investor_id = uri.getQueryParameter("id");
			if ("investors".equals(host)) {
				EventBus.getDefault().post(new AmayaEvent.EnterInvestorsEvent(Integer.parseInt(investor_id))
				);

			}

			break;
		}
		case R.id.voice_img_block:
			Log.e("voice", "voice");
			int position = (Integer) v.getTag();
			ChatItem item = getItem(position);
			// VoiceClick is posted on every tap, even while a clip is playing and no new playback
			// starts.
			EventBus.getDefault().post(new AmayaEvent.VoiceClick(item));

			if (not_playing) {
				MediaPlayer player = new MediaPlayer();
				voicePlayer = player;
				try {

					// Cleared before setup so a second tap during preparation is ignored; each
					// failure path below sets it back.
					not_playing = false;
					final ViewHolderVoice clicked = (ViewHolderVoice) v
							.getTag(R.id.voice_img_block);
					final Integer voiceLen = Integer.valueOf(item.getVoiceLen());
					// 设置音频文件类型
					player.setAudioStreamType(AudioManager.STREAM_MUSIC);
					// 设置音频文件的位置
					player.setDataSource(item.getVoiceRemoteUrl());
					// 准备及播放
					player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
						public void onPrepared(MediaPlayer mp) {
							mp.start();
							playImageDisplay1(clicked.rightVoiceImg,
									clicked.rightVoiceImg1,
									clicked.rightVoiceImg2, voiceLen);
						}
					});
					// Completion releases the player but leaves not_playing false; the icon timer
					// in playImageDisplay1 is what restores it.
					player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						public void onCompletion(MediaPlayer mp) {
							mp.release();
						}
					});
					// Returning true marks the error as handled, so the completion listener is not
					// also invoked for it.
					player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
						public boolean onError(MediaPlayer mp, int what, int extra) {
							mp.release();
							not_playing = true;
							return true;
						}
					});
					// Preparation runs asynchronously; onPrepared starts playback and the icon
					// animation once the data source is ready.
					player.prepareAsync();
				} catch (Exception e) {
					e.printStackTrace();
					player.release();
					not_playing = true;
				}
			}

			break;
		}
	}

	private void playImageDisplay1(final ImageView iv, final ImageView iv1,
			final ImageView iv2, final Integer voiceLen) {
		// Each call makes its own Timer, and only that Timer's final tick cancels it.
		final Timer mTimer1 = new Timer();
		t_num1 = 0;

		// Advances the frame once at once: the visible icon among iv, iv1 and iv2 is hidden and
		// the next one is shown, wrapping from iv2 back to iv. If none is visible, nothing
		// changes.
		if (iv.getVisibility() == View.VISIBLE) {
			iv.setVisibility(View.GONE);
			iv1.setVisibility(View.VISIBLE);
		} else if (iv1.getVisibility() == View.VISIBLE) {
			iv1.setVisibility(View.GONE);
			iv2.setVisibility(View.VISIBLE);
		} else if (iv2.getVisibility() == View.VISIBLE) {
			iv2.setVisibility(View.GONE);
			iv.setVisibility(View.VISIBLE);

		}
		// The first tick comes after 500 ms and then one every 500 ms, each posted to
		// doActionHandler1 so the views change on the handler's thread.
		mTimer1.schedule(new TimerTask() {

			@Override
			public void run() {
				doActionHandler1.post(new Runnable() {
					public void run() {
						try {
							if (iv.getVisibility() == View.VISIBLE) {
								iv.setVisibility(View.GONE);
								iv1.setVisibility(View.VISIBLE);
							} else if (iv1.getVisibility() == View.VISIBLE) {
								iv1.setVisibility(View.GONE);
								iv2.setVisibility(View.VISIBLE);
							} else if (iv2.getVisibility() == View.VISIBLE) {
								iv2.setVisibility(View.GONE);
								iv.setVisibility(View.VISIBLE);

							}
							Log.e("currentTime", (t_num1 = t_num1 + 1) + "");
							Log.e("voiceLen", String.valueOf(voiceLen));
							Log.e("(t_num*2)>voiceLen:",
									((t_num1 / 2) > voiceLen) + "");
							// Integer division counts two ticks as one length unit, so a length of
							// 3 stops on tick 8 (8 / 2 = 4 exceeds 3), about 4 s after start. The
							// icons then return to the first frame and playback is allowed again.
							if ((t_num1 / 2) > voiceLen) {
								iv1.setVisibility(View.GONE);
								iv2.setVisibility(View.GONE);
								iv.setVisibility(View.VISIBLE);
								t_num1 = 0;
								not_playing = true;
								mTimer1.cancel(); // 取消定时器
							}

						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				});
			}

		}, 500, 500);
	}

	/**
	 * Views of an info cell row, filled from the item's ext; the constructor binds every annotated
	 * field through ButterKnife.
	 */
	static class ViewHolderLeft {
		@Bind(R.id.item_left_cell)
		LinearLayout itemLeftCell;
		@Bind(R.id.iv_avatar)
		RoundedImageView ivAvatar;
		@Bind(R.id.tv_name)
		TextView tvName;
		@Bind(R.id.tv_position)
		TextView tvPosition;
		@Bind(R.id.tv_origin)
		TextView tvOrigin;
		@Bind(R.id.tv_action)
		TextView tvAction;
		@Bind(R.id.tv_program_name)
		TextView tvProgramName;
		@Bind(R.id.tv_tip)
		TextView tvTip;
		@Bind(R.id.tv_timestmap)
		TextView tvTimestmap;

		public ViewHolderLeft(View view) {
			ButterKnife.bind(this, view);
		}

	}

	static class ViewHolderText {
		@Bind(R.id.chat_text)
		TextView chatText;

		public ViewHolderText(View view) {
			ButterKnife.bind(this, view);
		}

	}

	static class ViewHolderImg {
		@Bind(R.id.chat_img)
		ImageView chatImg;

		public ViewHolderImg(View view) {
			ButterKnife.bind(this, view);
		}

	}

	/**
	 * The clickable block, the length label and the three icon frames cycled during playback.
	 */
	static class ViewHolderVoice {
		@Bind(R.id.voice_img_block)
		RelativeLayout voiceImgBlock;
		@Bind(R.id.voice_num)
		TextView voiceNum;
		@Bind(R.id.right_voice_img)
		ImageView rightVoiceImg;
		@Bind(R.id.right_voice_img1)
		ImageView rightVoiceImg1;
		@Bind(R.id.right_voice_img2)
		ImageView rightVoiceImg2;

		public ViewHolderVoice(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
