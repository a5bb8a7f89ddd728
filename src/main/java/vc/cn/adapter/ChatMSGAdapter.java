/*
 * Binds chat messages to the rows of a list and turns taps on those rows into EventBus events.
 * Each row uses one layout that holds a left and a right variant of every message kind. getView
 * caches the row's views in a ViewHolder and re-attaches click listeners that read the row
 * position back from the view tag. It then picks a renderer by item type and side; every type
 * branch runs clearForNewItem before showing and filling only its own views. Meeting and
 * plan-review cards also read and write AmayaSPUtil preferences, and may post events while being
 * bound. Voice rows play the remote clip with a MediaPlayer and animate three frame images on a
 * 500 ms Timer, and the shared not_playing flag lets only one clip play at a time.
 */
package vc.cn.adapter;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

import vc.cn.R;
import vc.cn.activity.ChatMSGActivity;
import vc.cn.bean.ChatItem;
import vc.cn.model.AmayaEvent;
import vc.cn.util.ActivityUtils;
import vc.cn.util.AmayaImageLoader;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.StringUtils;
import vc.cn.util.TimeUtil;
import vc.cn.util.UIUtil;
import vc.cn.util.scheme.SchemeService;

/**
 * Rows come from getItem, which AmayaAdapter provides; every listener below resolves its ChatItem
 * through getItem and a position stored in a view tag.
 */
public class ChatMSGAdapter extends AmayaAdapter<ChatItem> {


    private LayoutInflater inflater;


    /**
     * Used only as the Context handed to SchemeService when a COMMON helper card is tapped.
     */
    private ChatMSGActivity activity;

    /**
     * Tick counter for the voice animation. playImageDisplay1 zeroes it at the start and at the
     * end of a run, and each timer tick adds one; it is compared with the clip length to decide
     * when to stop.
     */
    private int t_num1 = 0;
    /**
     * True while no voice animation runs. The timer's final tick, or a failed start, sets it back
     * to true.
     */
    boolean not_playing = true;
    /**
     * The clip being prepared or played, held so it is not collected before its callbacks run.
     */
    private MediaPlayer voicePlayer;
    /**
     * A Handler made with no arguments binds to the Looper of the thread that builds the adapter.
     * The Timer thread posts each animation tick through it, so visibility changes run on that
     * thread and not on the Timer thread.
     */
    private Handler doActionHandler1 = new Handler();

    /**
     * The inflater comes from the activity so rows inflate with the activity's theme.
     */
    public ChatMSGAdapter(ChatMSGActivity activity) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }


    /**
     * Builds or reuses the row view, refreshes its listeners with the current position, then
     * renders the item. A null item leaves the row exactly as the listeners-only part leaves it.
     * Any exception during rendering is printed and the view is still returned, so one bad item
     * does not break the list.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // First use of this row view: inflate without attaching, because the ListView attaches it.
        // Every child is looked up once and kept in the holder so later binds skip findViewById
        // for rendering.
        if (view == null) {

            holder = new ViewHolder();
            view = inflater.inflate(R.layout.chat_msg_item, parent, false);
            holder.avatarYou = (RoundedImageView) view.findViewById(R.id.avatar_left);
            holder.avatarMe = (RoundedImageView) view.findViewById(R.id.avatar_right);
            holder.item_left_layout = (RelativeLayout) view.findViewById(R.id.item_left_layout);
            holder.item_right_layout = (RelativeLayout) view.findViewById(R.id.item_right_layout);

            //留言
            holder.item_left_cell = (LinearLayout) view.findViewById(R.id.item_left_cell);
            holder.ivAvatar = (RoundedImageView) view.findViewById(R.id.iv_avatar);
            holder.tvAction = (TextView) view.findViewById(R.id.tv_action);
            holder.tvProgramName = (TextView) view.findViewById(R.id.tv_program_name);
            holder.tvName = (TextView) view.findViewById(R.id.tv_name);
            holder.tvPosition = (TextView) view.findViewById(R.id.tv_position);
            holder.tvOrigin = (TextView) view.findViewById(R.id.tv_origin);
            holder.tvTip = (TextView) view.findViewById(R.id.tv_tip);
            holder.tvTimestmap = (TextView) view.findViewById(R.id.tv_timestmap);

            //聊天
            holder.item_left_layout_inner = (RelativeLayout) view.findViewById(R.id.item_left_layout_inner);
            holder.item_right_layout_inner = (RelativeLayout) view.findViewById(R.id.item_right_layout_inner);

            holder.chat_item_left_txt_block = (RelativeLayout) view.findViewById(R.id.chat_item_left_txt_block);
            holder.chat_item_right_txt_block = (RelativeLayout) view.findViewById(R.id.chat_item_right_txt_block);

            holder.chat_item_left_txt = (TextView) view.findViewById(R.id.chat_item_left_txt);
            holder.chat_item_right_txt = (TextView) view.findViewById(R.id.chat_item_right_txt);

            holder.chat_item_left_img = (ImageView) view.findViewById(R.id.chat_item_left_img);
            holder.chat_item_right_img = (ImageView) view.findViewById(R.id.chat_item_right_img);

            holder.chat_item_left_startup = (RelativeLayout) view.findViewById(R.id.chat_item_left_startup);
            holder.chat_item_right_startup = (RelativeLayout) view.findViewById(R.id.chat_item_right_startup);

            holder.left_startup_name = (TextView) view.findViewById(R.id.left_startup_name);
            holder.right_startup_name = (TextView) view.findViewById(R.id.right_startup_name);

            holder.left_startup_headurl = (ImageView) view.findViewById(R.id.left_startup_headurl);
            holder.right_startup_headurl = (ImageView) view.findViewById(R.id.right_startup_headurl);

            holder.left_startup_pitch = (TextView) view.findViewById(R.id.left_startup_pitch);
            holder.right_startup_pitch = (TextView) view.findViewById(R.id.right_startup_pitch);

            holder.chat_item_left_voice = (RelativeLayout) view.findViewById(R.id.chat_item_left_voice);
            holder.chat_item_right_voice = (RelativeLayout) view.findViewById(R.id.chat_item_right_voice);

            holder.left_voice_img_block = (RelativeLayout) view.findViewById(R.id.left_voice_img_block);
            holder.left_voice_img_block_wrap = (RelativeLayout) view.findViewById(R.id.left_voice_img_block_wrap);

            holder.right_voice_img_block = (RelativeLayout) view.findViewById(R.id.right_voice_img_block);
            holder.right_voice_img_block_wrap = (RelativeLayout) view.findViewById(R.id.right_voice_img_block_wrap);

            holder.left_voice_img = (ImageView) view.findViewById(R.id.left_voice_img);
            holder.left_voice_img1 = (ImageView) view.findViewById(R.id.left_voice_img1);
            holder.left_voice_img2 = (ImageView) view.findViewById(R.id.left_voice_img2);
            holder.right_voice_img = (ImageView) view.findViewById(R.id.right_voice_img);
            holder.right_voice_img1 = (ImageView) view.findViewById(R.id.right_voice_img1);
            holder.right_voice_img2 = (ImageView) view.findViewById(R.id.right_voice_img2);

            holder.left_voice_num = (TextView) view.findViewById(R.id.left_voice_num);
            holder.right_voice_num = (TextView) view.findViewById(R.id.right_voice_num);

            holder.left_voice_unread = (TextView) view.findViewById(R.id.left_voice_unread);
            holder.right_voice_unread = (TextView) view.findViewById(R.id.right_voice_unread);

            //见面 Right
            holder.ll_meeting_ok_no_right = (LinearLayout) view.findViewById(R.id.ll_meeting_ok_no_right);
            holder.tv_meeting_content_right = (TextView) view.findViewById(R.id.tv_meeting_content_right); //邀请约见文字
            holder.ll_meeting_btn_block_right = (LinearLayout) view.findViewById(R.id.ll_meeting_btn_block_right);  // 满意与不满意块
            holder.v_meeting_ok_no_line_right = view.findViewById(R.id.v_meeting_ok_no_line_right);
            holder.tv_meeting_btn_ok_right = (TextView) view.findViewById(R.id.tv_meeting_btn_ok_right);  //满意
            holder.tv_meeting_btn_no_right = (TextView) view.findViewById(R.id.tv_meeting_btn_no_right);    //不满意

            holder.ll_meeting_ok_right = (LinearLayout) view.findViewById(R.id.ll_meeting_ok_right);
            holder.tv_meeting_ok_content_right = (TextView) view.findViewById(R.id.tv_meeting_ok_content_right);// 我们不见不散
            holder.tv_meedting_time_right = (TextView) view.findViewById(R.id.tv_meedting_time_right);     //时间
            holder.tv_meedting_address_right = (TextView) view.findViewById(R.id.tv_meedting_address_right);     //地址

            holder.rl_meeting_no_right = (LinearLayout) view.findViewById(R.id.rl_meeting_no_right);
            holder.tv_meeting_no_right = (TextView) view.findViewById(R.id.tv_meeting_no_right);          //无


            //见面 Left

            holder.ll_meeting_ok_no_left = (LinearLayout) view.findViewById(R.id.ll_meeting_ok_no_left);
            holder.tv_meeting_content_left = (TextView) view.findViewById(R.id.tv_meeting_content_left); //邀请约见文字
            holder.ll_meeting_btn_block_left = (LinearLayout) view.findViewById(R.id.ll_meeting_btn_block_left);     // 接受与不接受的块
            holder.v_meeting_ok_no_line_left = view.findViewById(R.id.v_meeting_ok_no_line_left);
            holder.tv_meeting_btn_ok_left = (TextView) view.findViewById(R.id.tv_meeting_btn_ok_left);     //接受
            holder.tv_meeting_btn_no_left = (TextView) view.findViewById(R.id.tv_meeting_btn_no_left);     //拒绝

            holder.ll_meeting_ok_left = (LinearLayout) view.findViewById(R.id.ll_meeting_ok_left);
            holder.tv_meeting_ok_content_left = (TextView) view.findViewById(R.id.tv_meeting_ok_content_left);// 我们不见不散
            holder.tv_meedting_time_left = (TextView) view.findViewById(R.id.tv_meedting_time_left);     //时间
            holder.tv_meedting_address_left = (TextView) view.findViewById(R.id.tv_meedting_address_left);     //地址

            holder.rl_meeting_no_left = (LinearLayout) view.findViewById(R.id.rl_meeting_no_left);
            holder.tv_meeting_no_left = (TextView) view.findViewById(R.id.tv_meeting_no_left);      //无

            holder.tv_meeting_btn_already_yes_left = (TextView) view.findViewById(R.id.tv_meeting_btn_already_yes_left);     // 已接受
            holder.tv_meeting_btn_already_no_left = (TextView) view.findViewById(R.id.tv_meeting_btn_already_no_left);     // 已拒绝


            //申请查阅BP Right
            holder.ll_bp_ok_no_right = (LinearLayout) view.findViewById(R.id.ll_bp_ok_no_right); //申请查阅BP 状态
            holder.tv_bp_content_right = (TextView) view.findViewById(R.id.tv_bp_content_right);     //申请查阅BP 正文
            holder.v_bp_ok_noline_right = view.findViewById(R.id.v_bp_ok_noline_right); //申请查阅BP 按钮上面的线条
            holder.ll_bp_btn_block_right = (LinearLayout) view.findViewById(R.id.ll_bp_btn_block_right); //满意与不满意
            holder.tv_bp_btn_ok_right = (TextView) view.findViewById(R.id.tv_bp_btn_ok_right);         //满意
            holder.tv_bp_btn_no_right = (TextView) view.findViewById(R.id.tv_bp_btn_no_right);         //不满意


            //关于BP发送  Right
            holder.rl_bp_ok_right = (RelativeLayout) view.findViewById(R.id.rl_bp_ok_right); //发送商业计划书
            holder.iv_bp_ok_startup_headurl_right = (RoundedImageView) view.findViewById(R.id.iv_bp_ok_startup_headurl_right); //商业计划书headurl
            holder.tv_bp_ok_title_right = (TextView) view.findViewById(R.id.tv_bp_ok_title_right); //商业计划题目
            holder.tv_bp_ok_pitch_right = (TextView) view.findViewById(R.id.tv_bp_ok_pitch_right); //商业计划副标题
            holder.v_bp_ok_line_right = view.findViewById(R.id.v_bp_ok_line_right); //商业计划线条
            holder.ll_bp_ok_btn_right = (LinearLayout) view.findViewById(R.id.ll_bp_ok_btn_right); //商业计划按钮


            //申请查阅BP Left
            holder.ll_bp_ok_no_left = (LinearLayout) view.findViewById(R.id.ll_bp_ok_no_left); //申请查阅BP 状态
            holder.tv_bp_content_left = (TextView) view.findViewById(R.id.tv_bp_content_left);     //申请查阅BP 正文
            holder.v_bp_ok_noline_left = view.findViewById(R.id.v_bp_ok_noline_left); //申请查阅BP 按钮上面的线条
            holder.ll_bp_btn_block_left = (LinearLayout) view.findViewById(R.id.ll_bp_btn_block_left); //接受与不接受
            holder.tv_bp_btn_ok_left = (TextView) view.findViewById(R.id.tv_bp_btn_ok_left);         //接受
            holder.tv_bp_btn_no_left = (TextView) view.findViewById(R.id.tv_bp_btn_no_left);         //拒绝


            holder.tv_bp_btn_already_yes_left = (TextView) view.findViewById(R.id.tv_bp_btn_already_yes_left);         //已接受
            holder.tv_bp_btn_already_no_left = (TextView) view.findViewById(R.id.tv_bp_btn_already_no_left);         //已拒绝


            //关于BP发送  Left
            holder.rl_bp_ok_left = (RelativeLayout) view.findViewById(R.id.rl_bp_ok_left); //发送商业计划书
            holder.iv_bp_ok_startup_headurl_left = (RoundedImageView) view.findViewById(R.id.iv_bp_ok_startup_headurl_left); //商业计划书headurl
            holder.tv_bp_ok_title_left = (TextView) view.findViewById(R.id.tv_bp_ok_title_left); //商业计划题目
            holder.tv_bp_ok_pitch_left = (TextView) view.findViewById(R.id.tv_bp_ok_pitch_left); //商业计划副标题
            holder.v_bp_ok_line_left = view.findViewById(R.id.v_bp_ok_line_left); //商业计划线条
            holder.ll_bp_ok_btn_left = (LinearLayout) view.findViewById(R.id.ll_bp_ok_btn_left); //商业计划按钮

            holder.rl_bp_no_right = (RelativeLayout) view.findViewById(R.id.rl_bp_no_right); //商业计划 无
            holder.rl_bp_no_left = (RelativeLayout) view.findViewById(R.id.rl_bp_no_left); //商业计划 无


            holder.chat_item_helper_layout = (LinearLayout) view.findViewById(R.id.chat_item_helper_layout);
            holder.chat_item_helper_cover = (RoundedImageView) view.findViewById(R.id.chat_item_helper_cover);
            holder.chat_item_helper_title = (TextView) view.findViewById(R.id.chat_item_helper_title);
            holder.chat_item_helper_description = (TextView) view.findViewById(R.id.chat_item_helper_description);
            holder.chat_item_helper_figure = (RoundedImageView) view.findViewById(R.id.chat_item_helper_figure);
            holder.chat_item_helper_caption = (TextView) view.findViewById(R.id.chat_item_helper_caption);


            //咨询
            holder.ll_consult_left = (LinearLayout) view.findViewById(R.id.ll_consult_left);
            holder.tv_consult_content_left = (TextView) view.findViewById(R.id.tv_consult_content_left);

            holder.ll_consult_right = (LinearLayout) view.findViewById(R.id.ll_consult_right);
            holder.tv_consult_content_right = (TextView) view.findViewById(R.id.tv_consult_content_right);

            // Storing the holder on the view is what lets the else branch below recover it when
            // the ListView hands this view back for another position.
            view.setTag(holder);
        } else {
            // A reused view still shows whatever the previous item left visible. That is why every
            // renderer starts by hiding everything with clearForNewItem.
            holder = (ViewHolder) view.getTag();
        }

        // 点击消息内容
        final ViewHolder holder1 = holder;
        // Listeners are set again on every bind, and the position goes into the view tag rather
        // than being captured. A tap then reads the position this view holds at tap time, not the
        // one it held when the listener was first created.
        RelativeLayout item_left_layout_inner = (RelativeLayout) view.findViewById(R.id.item_left_layout_inner);
        item_left_layout_inner.setTag(position);
        item_left_layout_inner.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Left taps pass the left voice frames and unread dot, and right taps pass the
                // right ones, so reviewItem animates the side that was tapped.
                reviewItem(v, (Integer) v.getTag(), holder1.left_voice_img, holder1.left_voice_img1, holder1.left_voice_img2,holder1.left_voice_unread);
            }
        });


        RelativeLayout item_right_layout_inner = (RelativeLayout) view.findViewById(R.id.item_right_layout_inner);
        item_right_layout_inner.setTag(position);
        item_right_layout_inner.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                reviewItem(v, (Integer) v.getTag(), holder1.right_voice_img, holder1.right_voice_img1, holder1.right_voice_img2,holder1.right_voice_unread);
            }
        });

        //聊天内 约见  - 接受按钮
        TextView tv_meeting_btn_ok_left = (TextView) view.findViewById(R.id.tv_meeting_btn_ok_left);
        // Accept button on a received meeting invitation. The tag is read back on click and the
        // item's meeting fields are taken at that moment.
        tv_meeting_btn_ok_left.setTag(position);
        tv_meeting_btn_ok_left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.d("tin1meet接受", "true");
                // The event carries "yes" with the meeting time, address, meeting id and startup
                // id; the subscriber decides what accepting does.
                ChatItem item = getItem((Integer) v.getTag());
                EventBus.getDefault().post(new AmayaEvent.ChatMeetItemClick(item,
                        "yes", item.getMeet_date_time(), item.getMeet_address(), item.getMeet_id(),item.getStartupId()));
            }
        });

        //聊天内 约见 - 不接受按钮
        TextView tv_meeting_btn_no_left = (TextView) view.findViewById(R.id.tv_meeting_btn_no_left);
        tv_meeting_btn_no_left.setTag(position);
        tv_meeting_btn_no_left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.d("tin1meet拒绝", "true");
                ChatItem item = getItem((Integer) v.getTag());
                // Same payload as the accept button, with "no" as the answer.
                EventBus.getDefault().post(new AmayaEvent.ChatMeetItemClick(item,
                        "no", item.getMeet_date_time(), item.getMeet_address(), item.getMeet_id(),item.getStartupId()));
            }
        });

        //申请查阅BP - 接受按钮
        TextView tv_bp_btn_ok_left = (TextView) view.findViewById(R.id.tv_bp_btn_ok_left);
        tv_bp_btn_ok_left.setTag(position);
        tv_bp_btn_ok_left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.d("tin1bp接受", "true");
                ChatItem item = getItem((Integer) v.getTag());
                // Business plan request answered "yes". The payload is the startup's id, name,
                // pitch and head image URL, taken from the item at click time.
                EventBus.getDefault().post(new AmayaEvent.ChatBpItemClick(item,
                        "yes", item.getStartupId(), item.getStartupName(), item.getStartupPitch(), item.getStartupHeadURL()));
            }
        });

        //申请查阅BP  - 不接受按钮
        TextView tv_bp_btn_no_left = (TextView) view.findViewById(R.id.tv_bp_btn_no_left);
        tv_bp_btn_no_left.setTag(position);
        tv_bp_btn_no_left.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.d("tin1bp拒绝", "true");
                ChatItem item = getItem((Integer) v.getTag());
                EventBus.getDefault().post(new AmayaEvent.ChatBpItemClick(item,
                        "no", item.getStartupId(), item.getStartupName(), item.getStartupPitch(), item.getStartupHeadURL()));
            }
        });

        // Used both for rendering and by the avatar listeners below, which capture this item
        // directly instead of going through the tag.
        final ChatItem item = getItem(position);

        if (item != null) {

            LinearLayout ll_item_cell = (LinearLayout) view.findViewById(R.id.ll_item_cell);
            ll_item_cell.setTag(position);
            // The cell listener reads ext.getUrl() of the tapped row and acts only when the URI
            // host is "investors". The id query parameter is parsed as an int and sent with
            // EnterInvestorsEvent. Any other host does nothing.
            ll_item_cell.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int positionLayout = (Integer) v.getTag();
                    ChatItem itemLayout = getItem(positionLayout);
                    ChatItem.Ext ext = itemLayout.getExt();

                    // 形如 investors?id=29 的地址进入投资人页面
                    String url = ext.getUrl();
                    Uri parse = Uri.parse(url);
                    String host = parse.getHost();
                    String investor_id = parse.getQueryParameter("id");
                    // The constant comes first in equals, so a URI without a host gives false here
                    // instead of throwing.
                    if("investors".equals(host)) {
                        EventBus.getDefault().post(new AmayaEvent.EnterInvestorsEvent(Integer.parseInt(investor_id)));
                    }
               }
            });


            final RoundedImageView avatarYou = (RoundedImageView) view.findViewById(R.id.avatar_left);
            avatarYou.setTag(position);
            // "avatarYou" and "avatarMe" tell the subscriber which side's avatar was tapped; both
            // send the whole item.
            avatarYou.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new AmayaEvent.AvatarClick("avatarYou", item));
                }
            });

            final RoundedImageView avatarMe = (RoundedImageView) view.findViewById(R.id.avatar_right);
            avatarMe.setTag(position);
            avatarMe.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new AmayaEvent.AvatarClick("avatarMe", item));
                }
            });

            //关于BP发送  left - 查看
            LinearLayout ll_bp_ok_btn_left = (LinearLayout) view.findViewById(R.id.ll_bp_ok_btn_left);
            ll_bp_ok_btn_left.setTag(position);
            // The "view" button on a received plan card and the whole sent plan card both post
            // StartupLook with the tapped row's item.
            ll_bp_ok_btn_left.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    ChatItem item = getItem((Integer) v.getTag());
                    EventBus.getDefault().post(new AmayaEvent.StartupLook(item));
                }
            });


            //关于BP发送  right - 查看
            RelativeLayout rl_bp_ok_right = (RelativeLayout) view.findViewById(R.id.rl_bp_ok_right); //发送商业计划书
            rl_bp_ok_right.setTag(position);
            rl_bp_ok_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatItem item = getItem((Integer) v.getTag());
                    EventBus.getDefault().post(new AmayaEvent.StartupLook(item));
                }
            });

            // One try covers the whole render. A missing field, such as a null type or side,
            // throws here, is printed, and skips the rest of the rendering for this row.
            try {

                //文字
                if (item.getType().equals("TXT")) {
                    if (item.getRight()) {
                        // TXT and the next three kinds clear the row, then open the outer and
                        // inner containers for their side. The container must be made visible
                        // again because clearForNewItem hides both sides.
                        clearForNewItem(holder);

                        holder.item_right_layout.setVisibility(View.VISIBLE);
                        holder.item_right_layout_inner.setVisibility(View.VISIBLE);
                        holder.chat_item_right_txt_block.setVisibility(View.VISIBLE);
                        holder.chat_item_right_txt.setVisibility(View.VISIBLE);
                        holder.chat_item_right_txt.setText(item.getWords());

                    } else {

                        clearForNewItem(holder);

                        holder.item_left_layout.setVisibility(View.VISIBLE);
                        holder.item_left_layout_inner.setVisibility(View.VISIBLE);
                        holder.chat_item_left_txt_block.setVisibility(View.VISIBLE);
                        holder.chat_item_left_txt.setVisibility(View.VISIBLE);
                        holder.chat_item_left_txt.setText(item.getWords());

                    }
                }

                //处理咨询
                if (item.getType().equals("CONSULT")) {
                    if (item.getRight()) {
                        clearForNewItem(holder);

                        holder.item_right_layout.setVisibility(View.VISIBLE);
                        holder.item_right_layout_inner.setVisibility(View.VISIBLE);

                        // For CONSULT, MEET and LOOKBP the helper only fills the card inside the
                        // containers opened here.
                        addConsultRight(item, holder);

                    } else {
                        clearForNewItem(holder);

                        holder.item_left_layout.setVisibility(View.VISIBLE);
                        holder.item_left_layout_inner.setVisibility(View.VISIBLE);
                        addConsultLeft(item, holder);

                    }
                }

                //处理见面
                if (item.getType().equals("MEET")) {
                    if (item.getRight()) {
                        clearForNewItem(holder);
                        holder.item_right_layout.setVisibility(View.VISIBLE);
                        holder.item_right_layout_inner.setVisibility(View.VISIBLE);
                        addMeetRight(item, holder);

                    } else {
                        clearForNewItem(holder);

                        holder.item_left_layout.setVisibility(View.VISIBLE);
                        holder.item_left_layout_inner.setVisibility(View.VISIBLE);

                        addMeetLeft(item, holder);
                    }
                }


                //处理查阅BP
                if (item.getType().equals("LOOKBP")) {
                    if (item.getRight()) {
                        clearForNewItem(holder);
                        holder.item_right_layout.setVisibility(View.VISIBLE);
                        holder.item_right_layout_inner.setVisibility(View.VISIBLE);

                        addLookBPRight(item, holder);

                    } else {
                        clearForNewItem(holder);

                        holder.item_left_layout.setVisibility(View.VISIBLE);
                        holder.item_left_layout_inner.setVisibility(View.VISIBLE);

                        addLookBPLeft(item, holder);
                    }
                }


                //处理图片
                if (item.getType().equals("IMG")) {
                    if (item.getRight()) {
                        // IMG, STARTUP and VOICE helpers do their own clearing and open their own
                        // containers.
                        addIMGRight(holder, item);
                    } else {
                        addIMGLeft(holder, item);
                    }
                }

                //处理项目
                if (item.getType().equals("STARTUP")) {
                    if (item.getRight()) {
                        addSTARTUPRight(holder, item);
                    } else {
                        addSTARTUPLeft(holder, item);
                    }

                    // Logs the head URL of every STARTUP item after rendering.
                    Log.d("tin1StartupHeadUrl", item.getStartupHeadURL());
                }

                //语音
                if (item.getType().equals("VOICE")) {
                    if (item.getRight()) {
                        addVOICERight(holder, item);
                    } else {
                        addVOICELeft(holder, item);
                    }
                }

                //投资人留言

                if (item.getType().equals("investor")) {
                    // This type calls clearForNewItem, then hides the text block and the avatar
                    // before showing the investor cell.
                    clearForNewItem(holder);
                    addInvestor(item, holder);
                } else {
                    // Hides the investor cell for every type except "investor", including a type
                    // that matches no branch above. For such a type, this and the COMMON else
                    // branch are the only changes made to the row.
                    holder.item_left_cell.setVisibility(View.GONE);
                }

                // COMMON is the helper card. It is shown on the left, and addCommon hides the left
                // avatar.
                if (item.getType().equals("COMMON")) {
                    clearForNewItem(holder);
                    // The helper card sits inside the left layout, which clearing hides.
                    holder.item_left_layout.setVisibility(View.VISIBLE);
                    holder.item_left_layout_inner.setVisibility(View.VISIBLE);
                    addCommon(item, holder);
                } else {
                    // Same cleanup for the helper card on every non-COMMON type.
                    holder.chat_item_helper_layout.setVisibility(View.GONE);
                }

                try {
                    // A URL shorter than six characters is ignored, and the image view keeps what
                    // it last showed. A null URL throws inside the try and only logs.
                    if (item.getAvatarYou().length() > 5) {
                        AmayaImageLoader.getInstance().displayImage(item.getAvatarYou(), holder.avatarYou, UIUtil.getDIO(R.drawable.avatar));
                    }
                } catch (Exception e) {
                    Log.e("没有获取到头像", "");
                }

                try {
                    if (item.getAvatarMe().length() > 5) {
                        Log.e("avatarMe", item.getAvatarMe() + "------msh");
                        AmayaImageLoader.getInstance().displayImage(item.getAvatarMe(), holder.avatarMe, UIUtil.getDIO(R.drawable.avatar));
                    }
                } catch (Exception e) {
                    Log.e("没有获取到头像", "");
                }

                // If the sender's hxid equals the id saved under "sisterHXID", the left avatar
                // becomes the bundled xzs drawable. The default "no_data" applies when that
                // preference is missing.
                if (item.getHxid().equals(AmayaSPUtil.getString("sisterHXID", "no_data"))) {
                    holder.avatarYou.setImageResource(R.drawable.xzs);
                }

                // The same replacement for the right avatar, checked against the value saved under
                // "MY_HX_ID".
                if (item.getHxid().equals(AmayaSPUtil.getString("MY_HX_ID", "no_data"))) {
                    holder.avatarMe.setImageResource(R.drawable.xzs);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return view;
    }

    /**
     * 留言
     *
     * @param item
     * @param holder
     */
    private void addInvestor(ChatItem item, ViewHolder holder) {
        // Investor messages use a separate cell instead of a bubble, so this flips visibility away
        // from the left text bubble.
        holder.chat_item_left_txt_block.setVisibility(View.GONE);
        holder.avatarYou.setVisibility(View.GONE);
        holder.item_left_cell.setVisibility(View.VISIBLE);

        ChatItem.Ext ext = item.getExt();

        // When ext is null the cell is shown but none of its fields is written in this call.
        if (ext != null) {
            AmayaImageLoader.getInstance().displayImage(ext.getAvatar(), holder.ivAvatar, UIUtil.getDIO(R.drawable.avatar));
            holder.tvAction.setText(ext.getAction());
            holder.tvProgramName.setText(ext.getStartup_name());
            holder.tvName.setText(ext.getName());
            holder.tvPosition.setText(ext.getLocation());
            holder.tvOrigin.setText(ext.getPreferred_title());
            holder.tvTip.setText(ext.getTip());
            // TimeUtil.parseTime3 formats the raw timestamp from ext before display.
            holder.tvTimestmap.setText(TimeUtil.parseTime3(ext.getTimestamp()));
        }
    }

    /**
     * 公共的展示
     *
     * @param item
     * @param holder
     */
    private void addCommon(ChatItem item, ViewHolder holder) {
        // The msg_id is logged on every bind of a COMMON item.
        String msg_id = item.getMsg_id();
        Log.e("msg_id", msg_id);


        holder.avatarYou.setVisibility(View.GONE);
        holder.chat_item_helper_layout.setVisibility(View.VISIBLE);
        // Each helper view is hidden when its string is null or empty, so a card with only a title
        // and caption collapses to those two lines.
        holder.chat_item_helper_cover.setVisibility(TextUtils.isEmpty(item.getHelper_cover()) ? View.GONE : View.VISIBLE);
        holder.chat_item_helper_title.setVisibility(TextUtils.isEmpty(item.getHelper_title()) ? View.GONE : View.VISIBLE);
        holder.chat_item_helper_description.setVisibility(TextUtils.isEmpty(item.getHelper_description()) ? View.GONE : View.VISIBLE);
        holder.chat_item_helper_figure.setVisibility(TextUtils.isEmpty(item.getHelper_figure()) ? View.GONE : View.VISIBLE);
        holder.chat_item_helper_caption.setVisibility(TextUtils.isEmpty(item.getHelper_caption()) ? View.GONE : View.VISIBLE);

        // The images are requested even for views just hidden; each falls back to a bundled
        // drawable (mdefault2 for the cover, the share picture for the figure).
        AmayaImageLoader.getInstance().displayImage(item.getHelper_cover(), holder.chat_item_helper_cover, UIUtil.getDIO(R.drawable.mdefault2));
        holder.chat_item_helper_title.setText(item.getHelper_title());
        holder.chat_item_helper_description.setText(item.getHelper_description());
        AmayaImageLoader.getInstance().displayImage(item.getHelper_figure(), holder.chat_item_helper_figure, UIUtil.getDIO(R.drawable.umeng_socialize_share_pic));
        holder.chat_item_helper_caption.setText(item.getHelper_caption());
    }


    /**
     * 申请查阅BP
     */
    private void addLookBPRight(ChatItem item, ViewHolder holder) {

        // Sent plan request. Only the request text is shown; the button block on this side stays
        // hidden from clearForNewItem. The branches compare with equals on the item value, so a
        // null look_bp_type throws into the getView catch.
        if (item.getLook_bp_type().equals("send")) {
            holder.ll_bp_ok_no_right.setVisibility(View.VISIBLE);
            holder.tv_bp_content_right.setVisibility(View.VISIBLE);
            String str = "创始人你好，我对您的项目" + item.getStartupName() + "很感兴趣，希望查看商业计划书，请同意。";
            SpannableString s = new SpannableString(str);
            // The request sentence begins with a 12-character fixed prefix, so the startup name
            // spans [12, 12 + name length). A 6-character name is coloured over characters 12 to
            // 17.
            s.setSpan(new ForegroundColorSpan(Color.parseColor("#ffc47c")), 12, item.getStartupName().length() + 12, 256);
            holder.tv_bp_content_right.setText(s);

        } else if (item.getLook_bp_type().equals("accept")) {
            // Accepted request seen by the sender: the plan card with head image, name and pitch.
            // The divider line and view button of this card stay hidden; the whole card is
            // tappable through the listener set in getView.
            holder.rl_bp_ok_right.setVisibility(View.VISIBLE);
            holder.iv_bp_ok_startup_headurl_right.setVisibility(View.VISIBLE);
            holder.tv_bp_ok_title_right.setVisibility(View.VISIBLE);
            holder.tv_bp_ok_pitch_right.setVisibility(View.VISIBLE);

            holder.tv_bp_ok_title_right.setText(item.getStartupName());
            holder.tv_bp_ok_pitch_right.setText(item.getStartupPitch());
            try {
                AmayaImageLoader.getInstance().displayImage(item.getStartupHeadURL(), holder.iv_bp_ok_startup_headurl_right, UIUtil.getDIO(R.drawable.umeng_socialize_share_pic));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (item.getLook_bp_type().equals("reject")) {
            // Rejected request on this side shows only the "no plan" block.
            holder.rl_bp_no_right.setVisibility(View.VISIBLE);

        }


    }


    /**
     * 申请查阅BP
     */
    private void addLookBPLeft(ChatItem item, ViewHolder holder) {

        // Received plan request: text plus a button area whose content depends on
        // look_bp_btn_state.
        if (item.getLook_bp_type().equals("send")) {
            holder.ll_bp_ok_no_left.setVisibility(View.VISIBLE);
            holder.tv_bp_content_left.setVisibility(View.VISIBLE);
            holder.v_bp_ok_noline_left.setVisibility(View.VISIBLE);
            holder.ll_bp_btn_block_left.setVisibility(View.VISIBLE);
            Log.d("tin1Look_bp_btn_state", item.getLook_bp_btn_state());
            // "yes_or_no" shows the accept and reject buttons. "yes" and "no" show the matching
            // already-answered label. Any other value, including empty, shows the two buttons as
            // for "yes_or_no".
            if (item.getLook_bp_btn_state().equals("yes_or_no")) {
                holder.tv_bp_btn_ok_left.setVisibility(View.VISIBLE);
                holder.tv_bp_btn_no_left.setVisibility(View.VISIBLE);

            } else if (item.getLook_bp_btn_state().equals("yes")) {

                holder.tv_bp_btn_already_yes_left.setVisibility(View.VISIBLE);
                // On every bind of an accepted request, true is written under "already_sent_bp"
                // plus the startup id.
                AmayaSPUtil.save("already_sent_bp" + item.getStartupId(), true);

            } else if (item.getLook_bp_btn_state().equals("no")) {

                holder.tv_bp_btn_already_no_left.setVisibility(View.VISIBLE);
            } else {
                holder.tv_bp_btn_ok_left.setVisibility(View.VISIBLE);
                holder.tv_bp_btn_no_left.setVisibility(View.VISIBLE);

            }

            // Same sentence and colour span as the sent side, so the same 12-character offset
            // applies.
            String str = "创始人你好，我对您的项目" + item.getStartupName() + "很感兴趣，希望查看商业计划书，请同意。";

            SpannableString s = new SpannableString(str);
            s.setSpan(new ForegroundColorSpan(Color.parseColor("#ffc47c")), 12, item.getStartupName().length() + 12, 256);
            holder.tv_bp_content_left.setText(s);


        } else if (item.getLook_bp_type().equals("accept")) {
            // The accepted plan card on this side also shows its divider and view button, which
            // getView wires to StartupLook.
            holder.rl_bp_ok_left.setVisibility(View.VISIBLE);
            holder.iv_bp_ok_startup_headurl_left.setVisibility(View.VISIBLE);
            holder.tv_bp_ok_title_left.setVisibility(View.VISIBLE);
            holder.tv_bp_ok_pitch_left.setVisibility(View.VISIBLE);
            holder.v_bp_ok_line_left.setVisibility(View.VISIBLE);
            holder.ll_bp_ok_btn_left.setVisibility(View.VISIBLE);

            try {
                AmayaImageLoader.getInstance().displayImage(item.getStartupHeadURL(), holder.iv_bp_ok_startup_headurl_left, UIUtil.getDIO(R.drawable.umeng_socialize_share_pic));
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.tv_bp_ok_title_left.setText(item.getStartupName());
            holder.tv_bp_ok_pitch_left.setText(item.getStartupPitch());


            // This post runs on every bind of an accepted left plan card, including rebinds while
            // scrolling.
            EventBus.getDefault().post(new AmayaEvent.ApplyLookBPAccept(true));

        } else if (item.getLook_bp_type().equals("reject")) {
            // Rejected request shown on this side.
            holder.rl_bp_no_left.setVisibility(View.VISIBLE);

            // Writes false under the same key the "yes" branch sets, then logs the read-back
            // value.
            AmayaSPUtil.save("already_sent_bp" + item.getStartupId(), false);
            Log.d("tin1already_sent_bp", AmayaSPUtil.getBoolean("already_sent_bp" + item.getStartupId(), false) + "");

        }

    }


    /**
     * 咨询
     */
    private void addConsultRight(ChatItem item, ViewHolder holder) {
        // Consultation reply shown on the right. The wording depends on whether a meeting address
        // is set; TextUtils.isEmpty treats null and "" alike.
        holder.ll_consult_right.setVisibility(View.VISIBLE);
        holder.tv_consult_content_right.setVisibility(View.VISIBLE);

        // With no address the reply names only a time for a phone call, and only the time is
        // coloured.
        if (TextUtils.isEmpty(item.getMeet_address())) {
            String str = "您的咨询我收到了，我希望和您于" + item.getMeet_date_time() + "电话聊聊";
            SpannableString s = new SpannableString(str);

            // The fixed prefix is 15 characters long, so the time spans [15, 15 + time length).
            s.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF000")), 15, item.getMeet_date_time().length() + 15, 256);

            holder.tv_consult_content_right.setText(s);
        } else {
            String str = "您的咨询我收到了，我希望和您于" + item.getMeet_date_time() + "在" + item.getMeet_address() + "见面聊聊";
            SpannableString s = new SpannableString(str);

            s.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF000")), 15, item.getMeet_date_time().length() + 15, 256);
            // The address span starts one character after the time, skipping the single character
            // between them. With a 16-character time and a 4-character address: time [15, 31), gap
            // at 31, address [32, 36).
            s.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF000")), (item.getMeet_date_time().length() + 15) + 1, (item.getMeet_date_time().length() + 15) + 1 + item.getMeet_address().length(), 256);

            holder.tv_consult_content_right.setText(s);
        }
    }

    /**
     * 咨询
     */
    private void addConsultLeft(ChatItem item, ViewHolder holder) {
        // Same layout and offsets as the right-side reply, with a different highlight colour.
        holder.ll_consult_left.setVisibility(View.VISIBLE);
        holder.tv_consult_content_left.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(item.getMeet_address())) {
            String str = "您的咨询我收到了，我希望和您于" + item.getMeet_date_time() + "电话聊聊";
            SpannableString s = new SpannableString(str);

            s.setSpan(new ForegroundColorSpan(Color.parseColor("#00a0ff")), 15, item.getMeet_date_time().length() + 15, 256);

            holder.tv_consult_content_left.setText(s);
        } else {
            String str = "您的咨询我收到了，我希望和您于" + item.getMeet_date_time() + "在" + item.getMeet_address() + "见面聊聊";
            SpannableString s = new SpannableString(str);

            s.setSpan(new ForegroundColorSpan(Color.parseColor("#00a0ff")), 15, item.getMeet_date_time().length() + 15, 256);
            s.setSpan(new ForegroundColorSpan(Color.parseColor("#00a0ff")), (item.getMeet_date_time().length() + 15) + 1, (item.getMeet_date_time().length() + 15) + 1 + item.getMeet_address().length(), 256);

            holder.tv_consult_content_left.setText(s);
        }

    }

    /**
     * 见面
     *
     * @param item
     * @param holder
     */
    private void addMeetRight(ChatItem item, ViewHolder holder) {


        // Outgoing meeting card. Only the invitation text is shown; the right side has no answer
        // buttons, so its button views stay hidden from clearForNewItem.
        if (item.getMeet_type().equals("send")) {
            holder.ll_meeting_ok_no_right.setVisibility(View.VISIBLE);
            holder.tv_meeting_content_right.setVisibility(View.VISIBLE);

            // The address is compared with equals on the item value, so a null address throws into
            // the getView catch. That fixed address text is treated as an online or phone meeting,
            // and the sentence drops the place.
            if (item.getMeet_address().equals("线上或电话沟通")) {

                String str = "你好，我希望和你于" + item.getMeet_date_time() + "聊聊。";

                SpannableString s = new SpannableString(str);
                // The invitation prefix is 9 characters, so the time spans [9, 9 + time length).
                // For a 16-character time that is [9, 25).
                s.setSpan(new ForegroundColorSpan(Color.parseColor("#ffc47c")), 9, item.getMeet_date_time().length() + 9, 256);

                holder.tv_meeting_content_right.setText(s);

            } else {
                String str = "你好，我希望和你于" + item.getMeet_date_time() + "在" + item.getMeet_address() + "见面聊聊。";
                SpannableString s = new SpannableString(str);

                s.setSpan(new ForegroundColorSpan(Color.parseColor("#ffc47c")), 9, item.getMeet_date_time().length() + 9, 256);
                // As in the consult reply, the address starts one past the end of the time. With a
                // 16-character time: time [9, 25), gap at 25, address from 26.
                s.setSpan(new ForegroundColorSpan(Color.parseColor("#ffc47c")), (item.getMeet_date_time().length() + 9) + 1, (item.getMeet_date_time().length() + 9) + 1 + item.getMeet_address().length(), 256);

                holder.tv_meeting_content_right.setText(s);
            }
        } else if (item.getMeet_type().equals("accept")) {

            // Accepted meeting. The confirmation line and the time row are always shown; the
            // address row only when an address is set.
            holder.ll_meeting_ok_right.setVisibility(View.VISIBLE);
            holder.tv_meeting_ok_content_right.setVisibility(View.VISIBLE);
            holder.tv_meedting_time_right.setVisibility(View.VISIBLE);

            holder.tv_meeting_ok_content_right.setText("感谢您的约见，我们不见不散。");
            // The time label is 3 characters long, so the coloured time starts at index 3.
            String strt = "时间：" + item.getMeet_date_time();

            SpannableString st = new SpannableString(strt);

            st.setSpan(new ForegroundColorSpan(Color.parseColor("#ffc47c")), 3, item.getMeet_date_time().length() + 3, 256);

            holder.tv_meedting_time_right.setText(st);

            String meet_address = item.getMeet_address();
            // StringUtils.isEmpty decides the address row. The row is hidden again explicitly in
            // the else branch, even though clearForNewItem already hid it.
            if (!StringUtils.isEmpty(meet_address)) {
                holder.tv_meedting_address_right.setVisibility(View.VISIBLE);
                String stra = "地址：" + item.getMeet_address();
                SpannableString sa = new SpannableString(stra);
                sa.setSpan(new ForegroundColorSpan(Color.parseColor("#ffc47c")), 3, item.getMeet_address().length() + 3, 256);

                holder.tv_meedting_address_right.setText(sa);
            } else {
                holder.tv_meedting_address_right.setVisibility(View.GONE);
            }

        } else if (item.getMeet_type().equals("reject")) {
            // Declined meeting on the right shows only the refusal block.
            holder.rl_meeting_no_right.setVisibility(View.VISIBLE);
            holder.tv_meeting_no_right.setVisibility(View.VISIBLE);

        }

    }


    /**
     * 见面
     *
     * @param item
     * @param holder
     */
    private void addMeetLeft(ChatItem item, ViewHolder holder) {

        // Incoming meeting invitation: text, divider and an answer area whose content follows
        // meet_btn_state.
        if (item.getMeet_type().equals("send")) {
            holder.ll_meeting_ok_no_left.setVisibility(View.VISIBLE);
            holder.tv_meeting_content_left.setVisibility(View.VISIBLE);
            holder.ll_meeting_btn_block_left.setVisibility(View.VISIBLE);
            holder.v_meeting_ok_no_line_left.setVisibility(View.VISIBLE);


            // The same mapping as the plan request buttons: "yes_or_no" and any unknown value show
            // both buttons, while "yes" and "no" show the already-answered label.
            if (item.getMeet_btn_state().equals("yes_or_no")) {
                holder.tv_meeting_btn_ok_left.setVisibility(View.VISIBLE);
                holder.tv_meeting_btn_no_left.setVisibility(View.VISIBLE);

            } else if (item.getMeet_btn_state().equals("yes")) {

                holder.tv_meeting_btn_already_yes_left.setVisibility(View.VISIBLE);

            } else if (item.getMeet_btn_state().equals("no")) {

                holder.tv_meeting_btn_already_no_left.setVisibility(View.VISIBLE);

            } else {
                holder.tv_meeting_btn_ok_left.setVisibility(View.VISIBLE);
                holder.tv_meeting_btn_no_left.setVisibility(View.VISIBLE);

            }

            // Same online-or-phone check and same 9-character offset as the outgoing card.
            if (item.getMeet_address().equals("线上或电话沟通")) {

                String str = "你好，我希望和你于" + item.getMeet_date_time() + "聊聊。";

                SpannableString s = new SpannableString(str);

                s.setSpan(new ForegroundColorSpan(Color.parseColor("#ffc47c")), 9, item.getMeet_date_time().length() + 9, 256);
                holder.tv_meeting_content_left.setText(s);

            } else {
                String str = "你好，我希望和你于" + item.getMeet_date_time() + "在" + item.getMeet_address() + "见面聊聊。";

                SpannableString s = new SpannableString(str);

                s.setSpan(new ForegroundColorSpan(Color.parseColor("#ffc47c")), 9, item.getMeet_date_time().length() + 9, 256);
                // Second span starts one past the time, as in addMeetRight.
                s.setSpan(new ForegroundColorSpan(Color.parseColor("#ffc47c")), (item.getMeet_date_time().length() + 9) + 1, (item.getMeet_date_time().length() + 9) + 1 + item.getMeet_address().length(), 256);
                holder.tv_meeting_content_left.setText(s);

            }
        } else if (item.getMeet_type().equals("accept")) {


            // Accepted meeting on the left. The card is filled as on the right, and in addition
            // the meeting may be written to the calendar below.
            holder.ll_meeting_ok_left.setVisibility(View.VISIBLE);
            holder.tv_meeting_ok_content_left.setVisibility(View.VISIBLE);
            holder.tv_meedting_time_left.setVisibility(View.VISIBLE);

            holder.tv_meeting_ok_content_left.setText("感谢您的约见，我们不见不散。");
            String strt = "时间：" + item.getMeet_date_time();

            SpannableString st = new SpannableString(strt);


            st.setSpan(new ForegroundColorSpan(Color.parseColor("#ffc47c")), 3, item.getMeet_date_time().length() + 3, 256);

            holder.tv_meedting_time_left.setText(st);

            String meet_address = item.getMeet_address();
            if (!StringUtils.isEmpty(meet_address)) {
                holder.tv_meedting_address_left.setVisibility(View.VISIBLE);
                String stra = "地址：" + item.getMeet_address();
                SpannableString sa = new SpannableString(stra);
                sa.setSpan(new ForegroundColorSpan(Color.parseColor("#ffc47c")), 3, item.getMeet_address().length() + 3, 256);

                holder.tv_meedting_address_left.setText(sa);
            } else {
                holder.tv_meedting_address_left.setVisibility(View.GONE);
            }

            // 同一条约见只写入一次日历
            String your_title = AmayaSPUtil.getString("your_title", "");
            // The stored value is the title from preferences plus time plus address, kept per
            // sender hxid and message id. Binding the same accepted message again finds an equal
            // value and posts nothing. If the title, time or address changes, a new calendar event
            // is posted and the stored value is replaced.
            String current_event = your_title + item.getMeet_date_time() + item.getMeet_address();
            String saved_event = AmayaSPUtil.getString("saved_event" + item.getHxid() + item.getMsg_id(), "");
            if (!current_event.equals(saved_event)) {
                // The title is read from preferences a second time here; it is the same key used
                // to build current_event.
                sendToCalendarEvent(item.getMeet_date_time(), item.getMeet_address(), AmayaSPUtil.getString("your_title", ""));
                AmayaSPUtil.save("saved_event" + item.getHxid() + item.getMsg_id(), current_event);
            }


        } else if (item.getMeet_type().equals("reject")) {

            // Declined meeting on the left shows the refusal block; reviewItem turns a tap on it
            // into ReMeet.
            holder.rl_meeting_no_left.setVisibility(View.VISIBLE);
            holder.tv_meeting_no_left.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Builds the calendar title and posts WriteToCalendar; the subscriber writes the entry. The
     * method is static and public, so it can be called without an adapter instance.
     */
    public static void sendToCalendarEvent(String date_time, String address, String calendar_jg_name) {

        String title;
        // The fixed online-or-phone address gives a title without a place. Any other address is
        // put in brackets inside the title. The name always appears in brackets after the founder
        // label.
        if (address.equals("线上或电话沟通")) {
            title = "和[创始人-" + calendar_jg_name + "]线上或电话聊项目";

        } else {
            title = "和[创始人-" + calendar_jg_name + "]在[" + address + "]聊项目";
        }

        // The event carries the raw time string and the address unchanged; only the title is built
        // here.
        EventBus.getDefault().post(new AmayaEvent.WriteToCalendar(date_time, title, address));

    }

    /**
     * Handles a tap on a message bubble. The tag is the row position set in getView, and iv, iv1,
     * iv2 and red_point are the voice frames and unread dot of the tapped side. TXT only logs; the
     * other types post an event, play audio or open a scheme URL.
     */
    private void reviewItem(View v, int tag, ImageView iv, ImageView iv1, ImageView iv2, TextView red_point) {
        ChatItem item = getItem(tag);
        Log.e("type", item.getType());
        if (item.getType().equals("TXT")) {
            Log.d("tin1TXT", item.getWords());
        } else if (item.getType().equals("MEET")) {
            Log.d("tin1MEET", "true");
            // The refused card the proposer got (很抱歉，暂时无法约见) leads to a new proposal: 重新约见.
            if (!item.getRight() && "reject".equals(item.getMeet_type())) {
                EventBus.getDefault().post(new AmayaEvent.ReMeet(item.getStartupId()));
            }
        } else if (item.getType().equals("IMG")) {
            // The URI is logged before the length check, so a null URI throws here.
            Log.d("tin1IMG", item.getBmUri());

            // Only a URI longer than one character opens the image. The event carries the row
            // position, and the subscriber looks the image up.
            if (item.getBmUri().length() > 1) {
                EventBus.getDefault().post(new AmayaEvent.ChatItemClick(tag, ""));
            }
        } else if (item.getType().equals("VOICE")) {
            // Only received voice messages report the listen and hide their unread dot. Playback
            // below runs for both sides.
            if (!item.getRight()) {
                EventBus.getDefault().post(new AmayaEvent.VoiceClick(item));
                red_point.setVisibility(View.GONE);
            }
            Log.d("tin1VOICE", item.getVoiceRemoteUrl());

            // A tap while a clip is preparing, or while its animation runs, is ignored and does
            // not queue.
            if (not_playing) {
                MediaPlayer player = null;
                try {

                    // Cleared before any work, so a second tap during the asynchronous prepare is
                    // already blocked. Every failure path below restores it.
                    not_playing = false;
                    // The length is parsed before the player exists. A non-numeric length throws
                    // here, the catch finds player null, and only the flag is reset.
                    final Integer voiceLen = Integer.valueOf(item.getVoiceLen());
                    final ImageView frame = iv;
                    final ImageView frame1 = iv1;
                    final ImageView frame2 = iv2;
                    // Anonymous listeners can only capture final locals; the one-element array
                    // lets onPrepared record that playback began, and onError read that later.
                    final boolean[] started = {false};
                    player = new MediaPlayer();
                    // Kept in a field as well as in the local, so the player stays referenced
                    // while prepareAsync runs.
                    voicePlayer = player;

                    // The clip plays on the music stream, so the media volume controls it.
                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    player.setDataSource(item.getVoiceRemoteUrl());
                    // prepareAsync() returns at once. Playback and the animation start when the
                    // data source is ready to play.
                    player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            started[0] = true;
                            mp.start();
                            playImageDisplay1(frame, frame1, frame2, voiceLen);
                        }
                    });
                    // Releasing on completion frees the player, but it does not reset not_playing.
                    // The animation timer does that when the clip's length has passed.
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                        }
                    });
                    player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            // If the error happens before playback started, no animation will ever
                            // reset the flag, so it is reset here. After a start, the running
                            // animation still owns the reset.
                            if (!started[0]) {
                                not_playing = true;
                            }
                            mp.release();
                            // Returning true marks the error as handled, so MediaPlayer does not
                            // also call the completion listener.
                            return true;
                        }
                    });
                    // The data source is a remote URL; the work continues in onPrepared or
                    // onError.
                    player.prepareAsync();

                } catch (Exception e) {
                    e.printStackTrace();
                    // setDataSource and setAudioStreamType can throw synchronously. The partly set
                    // up player is released and the flag restored so the next tap can try again.
                    if (player != null) {
                        player.release();
                    }
                    not_playing = true;
                    Log.d("tin1声音被打断播放", "true");
                }

            }


        } else if (item.getType().equals("STARTUP")) {
            // A startup card opens through StartupClick with the whole item.
            EventBus.getDefault().post(new AmayaEvent.StartupClick(item));
        } else if (item.getType().equals("COMMON")) {
            // A helper card with a URL is handed to SchemeService unless isFastClick reports a
            // quick repeat tap. Cards without a URL do nothing.
            if (!TextUtils.isEmpty(item.getHelper_url()) && !ActivityUtils.isFastClick()) {

                SchemeService.getInstance(activity).process(Uri.parse(item.getHelper_url()));
            }
        }
    }


    /**
     * Runs the three-frame voice animation for about the clip length. The frame shown is advanced
     * at once, then on every 500 ms tick, cycling iv, iv1, iv2. Each tick also counts toward the
     * stop test.
     */
    private void playImageDisplay1(final ImageView iv, final ImageView iv1,
                                   final ImageView iv2, final Integer voiceLen) {


        // A new Timer is made for each playback; only the tick that stops the animation cancels
        // it.
        final Timer mTimer1 = new Timer();

        // Shared with any earlier run: zeroing it here restarts the count for the new clip.
        t_num1 = 0;

        //开始时切换到下一个音图
        if (iv.getVisibility() == View.VISIBLE) {

            // Advances by one frame at once, so the icon changes the moment playback starts
            // instead of 500 ms later.
            iv.setVisibility(View.GONE);
            iv1.setVisibility(View.VISIBLE);
        } else if (iv1.getVisibility() == View.VISIBLE) {

            iv1.setVisibility(View.GONE);
            iv2.setVisibility(View.VISIBLE);
        } else if (iv2.getVisibility() == View.VISIBLE) {

            iv2.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
        }


        // First tick after 500 ms, then every 500 ms, so two ticks make one second of audio.
        mTimer1.schedule(new TimerTask() {

            @Override
            public void run() {

                // TimerTask.run executes on the Timer's thread, so the view changes are handed to
                // the handler.
                doActionHandler1.post(new Runnable() {
                    public void run() {
                        try {

                            // The same rotation as the first step: whichever frame is visible
                            // hands over to the next one.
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


                            // 判断所在的语音播放的时间是否已经满了
                            int currentTime = t_num1 = t_num1 + 1;
                            Log.e("currentTime", "" + currentTime);
                            Log.e("voiceLen", "" + String.valueOf(voiceLen));
                            // Integer division means the stop test passes only when ticks / 2
                            // exceeds the length. For a 3-second clip that is tick 8, about 4
                            // seconds after playback starts, one second past the clip.
                            boolean aBoolean = (currentTime / 2) > voiceLen;
                            Log.e("(t_num*2)>voiceLen:", aBoolean + "");
                            // On stop the first frame is left visible and the other two hidden,
                            // matching how addVOICE shows a row that is not playing.
                            if ((t_num1 / 2) > voiceLen) {
                                iv1.setVisibility(View.GONE);
                                iv2.setVisibility(View.GONE);
                                iv.setVisibility(View.VISIBLE);
                                t_num1 = 0;
                                // Apart from a failed start, this is the only place that sets
                                // not_playing back to true. Until it runs, reviewItem starts no
                                // new playback from any row.
                                not_playing = true;
                                // Cancelling from inside the posted runnable stops later ticks;
                                // one already queued may still run.
                                mTimer1.cancel();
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
     * Left voice bubble: bubble, icon, length label and, for an unplayed clip, the unread dot.
     */
    private void addVOICELeft(ViewHolder holder, ChatItem item) {
        clearForNewItem(holder);
        holder.item_left_layout.setVisibility(View.VISIBLE);
        holder.item_left_layout_inner.setVisibility(View.VISIBLE);
        holder.chat_item_left_voice.setVisibility(View.VISIBLE);

        holder.left_voice_img_block.setVisibility(View.VISIBLE);
        holder.left_voice_img_block_wrap.setVisibility(View.VISIBLE);
        holder.left_voice_img.setVisibility(View.VISIBLE);
        holder.left_voice_num.setVisibility(View.VISIBLE);


        // The label is the length followed by two quote marks. The bubble width is 70 dp plus 2 dp
        // per second and its height 40 dp. A 10-second clip is 90 dp wide, or 180 px at density
        // 2.0.
        holder.left_voice_num.setText(item.getVoiceLen() + "''");

        //根据秒数设置语音块的宽度
        holder.left_voice_img_block_wrap.setLayoutParams(
                new RelativeLayout.LayoutParams(
                        getPaddingValue(holder.right_voice_img_block_wrap, 70) + getPaddingValue(holder.right_voice_img_block_wrap, (Integer.valueOf(item.getVoiceLen())) * 2),
                        getPaddingValue(holder.left_voice_img_block_wrap, 40)));

        // The unread dot shows only while the item is not marked played. clearForNewItem already
        // hid it for played items.
        if (!item.getIsPlayed()) {
            holder.left_voice_unread.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Right voice bubble, the same as the left one without the unread dot.
     */
    private void addVOICERight(ViewHolder holder, ChatItem item) {
        clearForNewItem(holder);
        holder.item_right_layout.setVisibility(View.VISIBLE);
        holder.item_right_layout_inner.setVisibility(View.VISIBLE);
        holder.chat_item_right_voice.setVisibility(View.VISIBLE);

        holder.right_voice_img_block.setVisibility(View.VISIBLE);
        holder.right_voice_img_block_wrap.setVisibility(View.VISIBLE);

        holder.right_voice_img.setVisibility(View.VISIBLE);

        holder.right_voice_num.setVisibility(View.VISIBLE);
        // The right label puts the two quote marks before the number. The width follows the same
        // 70 dp plus 2 dp per second rule as the left side.
        holder.right_voice_num.setText("''" + item.getVoiceLen());

        //根据秒数设置语音块的宽度
        holder.right_voice_img_block_wrap.setLayoutParams(
                new RelativeLayout.LayoutParams(
                        getPaddingValue(holder.right_voice_img_block_wrap, 70) + getPaddingValue(holder.right_voice_img_block_wrap, (Integer.valueOf(item.getVoiceLen())) * 2),
                        getPaddingValue(holder.right_voice_img_block_wrap, 40)));
    }


    /**
     * Converts dp to pixels with the display density of the view's context, cutting off any
     * fraction. 70 dp at density 1.5 gives 105 px, and 5 dp at 1.5 gives 7, not 7.5.
     */
    private int getPaddingValue(View v, int num) {
        float density = v.getContext().getResources().getDisplayMetrics().density;
        int padding = (int) (num * density);
        return padding;
    }

    /**
     * Image bubble on the left. The image is loaded by URI, with a bundled picture as the
     * fallback, and a loader failure is only printed.
     */
    private void addIMGLeft(ViewHolder holder, ChatItem item) {
        clearForNewItem(holder);
        holder.item_left_layout.setVisibility(View.VISIBLE);
        holder.item_left_layout_inner.setVisibility(View.VISIBLE);
        holder.chat_item_left_img.setVisibility(View.VISIBLE);

        try {
            AmayaImageLoader.getInstance().displayImage(item.getBmUri(), holder.chat_item_left_img, UIUtil.getDIO(R.drawable.umeng_socialize_share_pic));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addIMGRight(ViewHolder holder, ChatItem item) {
        clearForNewItem(holder);
        holder.item_right_layout.setVisibility(View.VISIBLE);
        holder.item_right_layout_inner.setVisibility(View.VISIBLE);
        holder.chat_item_right_img.setVisibility(View.VISIBLE);
        try {
            AmayaImageLoader.getInstance().displayImage(item.getBmUri(), holder.chat_item_right_img, UIUtil.getDIO(R.drawable.umeng_socialize_share_pic));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Startup card on the left: name, shortened pitch and head image.
     */
    private void addSTARTUPLeft(ViewHolder holder, ChatItem item) {
        clearForNewItem(holder);
        holder.item_left_layout.setVisibility(View.VISIBLE);
        holder.item_left_layout_inner.setVisibility(View.VISIBLE);
        holder.chat_item_left_startup.setVisibility(View.VISIBLE);
        holder.left_startup_name.setVisibility(View.VISIBLE);
        holder.left_startup_pitch.setVisibility(View.VISIBLE);
        holder.left_startup_headurl.setVisibility(View.VISIBLE);


        holder.left_startup_name.setText(item.getStartupName());

        String pitch = item.getStartupPitch();

        // Pitches of up to 25 characters are shown whole. A longer pitch keeps its first 20
        // characters plus "...", so a 30-character pitch shows as 23 characters. A null pitch
        // throws into the getView catch.
        if (pitch.length() > 25) {
            pitch = pitch.substring(0, 20) + "...";
        }

        holder.left_startup_pitch.setText(pitch);

        try {
            // The head image falls back to the bundled share picture.
            AmayaImageLoader.getInstance().displayImage(item.getStartupHeadURL(), holder.left_startup_headurl, UIUtil.getDIO(R.drawable.umeng_socialize_share_pic));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Right-side copy of addSTARTUPLeft with the same 25 and 20 character truncation rule.
     */
    private void addSTARTUPRight(ViewHolder holder, ChatItem item) {
        clearForNewItem(holder);
        holder.item_right_layout.setVisibility(View.VISIBLE);
        holder.item_right_layout_inner.setVisibility(View.VISIBLE);
        holder.chat_item_right_startup.setVisibility(View.VISIBLE);
        holder.right_startup_name.setVisibility(View.VISIBLE);
        holder.right_startup_pitch.setVisibility(View.VISIBLE);
        holder.right_startup_headurl.setVisibility(View.VISIBLE);


        holder.right_startup_name.setText(item.getStartupName());

        String pitch = item.getStartupPitch();

        if (pitch.length() > 25) {
            pitch = pitch.substring(0, 20) + "...";
        }

        holder.right_startup_pitch.setText(pitch);

        try {
            AmayaImageLoader.getInstance().displayImage(item.getStartupHeadURL(), holder.right_startup_headurl, UIUtil.getDIO(R.drawable.umeng_socialize_share_pic));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Brings a reused row back to a blank state by hiding the outer and inner containers of both
     * sides, every bubble kind and every card variant. Renderers can then show only their own
     * views. Any view added to the layout and shown by a renderer also needs to be hidden here, or
     * it stays visible when the row is reused for another type.
     */
    private void clearForNewItem(ViewHolder holder) {
        // The left avatar is the one view made visible here, because the investor and COMMON
        // renderers hide it. The right avatar is never changed by this adapter.
        holder.avatarYou.setVisibility(View.VISIBLE);
        holder.item_left_layout.setVisibility(View.GONE);
        holder.item_right_layout.setVisibility(View.GONE);
        holder.item_left_layout_inner.setVisibility(View.GONE);
        holder.item_right_layout_inner.setVisibility(View.GONE);
        holder.chat_item_left_txt_block.setVisibility(View.GONE);
        holder.chat_item_right_txt_block.setVisibility(View.GONE);
        holder.chat_item_left_txt.setVisibility(View.GONE);
        holder.chat_item_left_img.setVisibility(View.GONE);
        holder.chat_item_right_txt.setVisibility(View.GONE);
        holder.chat_item_right_img.setVisibility(View.GONE);

        holder.chat_item_left_startup.setVisibility(View.GONE);
        holder.chat_item_right_startup.setVisibility(View.GONE);

        holder.left_startup_name.setVisibility(View.GONE);
        holder.right_startup_name.setVisibility(View.GONE);
        holder.left_startup_headurl.setVisibility(View.GONE);
        holder.right_startup_headurl.setVisibility(View.GONE);
        holder.left_startup_pitch.setVisibility(View.GONE);
        holder.right_startup_pitch.setVisibility(View.GONE);


        holder.chat_item_left_voice.setVisibility(View.GONE);
        holder.chat_item_right_voice.setVisibility(View.GONE);

        holder.left_voice_img_block_wrap.setVisibility(View.GONE);
        holder.left_voice_img_block.setVisibility(View.GONE);
        holder.right_voice_img_block_wrap.setVisibility(View.GONE);
        holder.right_voice_img_block.setVisibility(View.GONE);
        holder.left_voice_img.setVisibility(View.GONE);
        holder.right_voice_img.setVisibility(View.GONE);
        holder.left_voice_num.setVisibility(View.GONE);
        holder.right_voice_num.setVisibility(View.GONE);
        holder.left_voice_unread.setVisibility(View.GONE);
        holder.right_voice_unread.setVisibility(View.GONE);


        holder.ll_meeting_ok_no_right.setVisibility(View.GONE);
        holder.tv_meeting_content_right.setVisibility(View.GONE);


        holder.ll_meeting_btn_block_right.setVisibility(View.GONE);
        holder.v_meeting_ok_no_line_right.setVisibility(View.GONE);
        holder.tv_meeting_btn_ok_right.setVisibility(View.GONE);
        holder.tv_meeting_btn_no_right.setVisibility(View.GONE);


        holder.ll_meeting_ok_right.setVisibility(View.GONE);
        holder.tv_meeting_ok_content_right.setVisibility(View.GONE);
        holder.tv_meedting_time_right.setVisibility(View.GONE);
        holder.tv_meedting_address_right.setVisibility(View.GONE);


        holder.rl_meeting_no_right.setVisibility(View.GONE);
        holder.tv_meeting_no_right.setVisibility(View.GONE);
        holder.tv_meedting_address_right.setVisibility(View.GONE);
        holder.tv_meedting_address_right.setVisibility(View.GONE);
        holder.rl_meeting_no_right.setVisibility(View.GONE);

        holder.ll_meeting_ok_no_left.setVisibility(View.GONE);
        holder.tv_meeting_content_left.setVisibility(View.GONE);
        holder.ll_meeting_btn_block_left.setVisibility(View.GONE);
        holder.v_meeting_ok_no_line_left.setVisibility(View.GONE);
        holder.tv_meeting_btn_ok_left.setVisibility(View.GONE);
        holder.tv_meeting_btn_no_left.setVisibility(View.GONE);


        holder.ll_meeting_ok_left.setVisibility(View.GONE);
        holder.tv_meeting_ok_content_left.setVisibility(View.GONE);
        holder.tv_meedting_time_left.setVisibility(View.GONE);
        holder.tv_meedting_address_left.setVisibility(View.GONE);


        holder.rl_meeting_no_left.setVisibility(View.GONE);
        holder.tv_meeting_no_left.setVisibility(View.GONE);
        holder.tv_meeting_btn_already_yes_left.setVisibility(View.GONE);
        holder.tv_meeting_btn_already_no_left.setVisibility(View.GONE);

        holder.tv_meedting_address_left.setVisibility(View.GONE);
        holder.tv_meedting_address_left.setVisibility(View.GONE);


        ////////申请查阅BP right/////////
        holder.ll_bp_ok_no_right.setVisibility(View.GONE);
        holder.tv_bp_content_right.setVisibility(View.GONE);
        holder.v_bp_ok_noline_right.setVisibility(View.GONE);
        holder.ll_bp_btn_block_right.setVisibility(View.GONE);
        holder.tv_bp_btn_ok_right.setVisibility(View.GONE);
        holder.tv_bp_btn_no_right.setVisibility(View.GONE);


        holder.ll_bp_ok_no_left.setVisibility(View.GONE);
        holder.tv_bp_content_left.setVisibility(View.GONE);
        holder.v_bp_ok_noline_left.setVisibility(View.GONE);
        holder.ll_bp_btn_block_left.setVisibility(View.GONE);
        holder.tv_bp_btn_ok_left.setVisibility(View.GONE);
        holder.tv_bp_btn_no_left.setVisibility(View.GONE);
        holder.tv_bp_btn_already_yes_left.setVisibility(View.GONE);
        holder.tv_bp_btn_already_no_left.setVisibility(View.GONE);

        holder.rl_bp_ok_right.setVisibility(View.GONE); //发送商业计划书
        holder.iv_bp_ok_startup_headurl_right.setVisibility(View.GONE); //商业计划书headurl
        holder.tv_bp_ok_title_right.setVisibility(View.GONE); //商业计划题目
        holder.tv_bp_ok_pitch_right.setVisibility(View.GONE); //商业计划副标题
        holder.v_bp_ok_line_right.setVisibility(View.GONE); //商业计划线条
        holder.ll_bp_ok_btn_right.setVisibility(View.GONE); //商业计划按钮


        holder.rl_bp_ok_left.setVisibility(View.GONE); //发送商业计划书
        holder.iv_bp_ok_startup_headurl_left.setVisibility(View.GONE); //商业计划书headurl
        holder.tv_bp_ok_title_left.setVisibility(View.GONE); //商业计划题目
        holder.tv_bp_ok_pitch_left.setVisibility(View.GONE); //商业计划副标题
        holder.v_bp_ok_line_left.setVisibility(View.GONE); //商业计划线条
        holder.ll_bp_ok_btn_left.setVisibility(View.GONE); //商业计划按钮


        holder.rl_bp_no_right.setVisibility(View.GONE); //商业计划 无
        holder.rl_bp_no_left.setVisibility(View.GONE); //商业计划 无

        // The helper card and the investor cell are also hidden by getView's else branches for
        // every non-matching type.
        holder.chat_item_helper_layout.setVisibility(View.GONE);

        holder.item_left_cell.setVisibility(View.GONE);

        //咨询 right
        holder.ll_consult_right.setVisibility(View.GONE);
        holder.tv_consult_content_right.setVisibility(View.GONE);

        //咨询 left
        holder.ll_consult_left.setVisibility(View.GONE);
        holder.tv_consult_content_left.setVisibility(View.GONE);


    }

    /**
     * Holds every child view of the row layout, looked up once at inflate time. It has one field
     * per view that any renderer, or clearForNewItem, shows or hides. Left and right variants are
     * kept as separate fields because each side has its own views in the layout.
     */
    class ViewHolder {
        RoundedImageView avatarYou;
        RoundedImageView avatarMe;
        //所有消息项容器
        RelativeLayout item_left_layout;
        RelativeLayout item_right_layout;
        //文字
        RelativeLayout item_left_layout_inner;
        RelativeLayout item_right_layout_inner;
        RelativeLayout chat_item_left_txt_block;
        RelativeLayout chat_item_right_txt_block;
        TextView chat_item_left_txt;
        TextView chat_item_right_txt;
        //图片
        ImageView chat_item_left_img;
        ImageView chat_item_right_img;
        //声音
        RelativeLayout chat_item_left_voice;
        RelativeLayout chat_item_right_voice;

        RelativeLayout left_voice_img_block;
        RelativeLayout left_voice_img_block_wrap;

        RelativeLayout right_voice_img_block;
        RelativeLayout right_voice_img_block_wrap;

        ImageView left_voice_img;
        ImageView left_voice_img1;
        ImageView left_voice_img2;

        ImageView right_voice_img;
        ImageView right_voice_img1;
        ImageView right_voice_img2;

        TextView left_voice_num;
        TextView right_voice_num;

        TextView left_voice_unread;
        TextView right_voice_unread;

        //约见Right
        LinearLayout ll_meeting_ok_no_right;
        TextView tv_meeting_content_right;

        LinearLayout ll_meeting_btn_block_right;
        View v_meeting_ok_no_line_right;
        TextView tv_meeting_btn_ok_right;
        TextView tv_meeting_btn_no_right;

        LinearLayout ll_meeting_ok_right;
        TextView tv_meeting_ok_content_right;
        TextView tv_meedting_time_right;
        TextView tv_meedting_address_right;

        LinearLayout rl_meeting_no_right;
        TextView tv_meeting_no_right;


        //约见Left
        LinearLayout ll_meeting_ok_no_left;
        TextView tv_meeting_content_left;

        LinearLayout ll_meeting_btn_block_left;
        View v_meeting_ok_no_line_left;
        TextView tv_meeting_btn_ok_left;
        TextView tv_meeting_btn_no_left;

        LinearLayout ll_meeting_ok_left;
        TextView tv_meeting_ok_content_left;
        TextView tv_meedting_time_left;
        TextView tv_meedting_address_left;

        LinearLayout rl_meeting_no_left;
        TextView tv_meeting_no_left;

        TextView tv_meeting_btn_already_yes_left;
        TextView tv_meeting_btn_already_no_left;


        RelativeLayout chat_item_left_startup;
        RelativeLayout chat_item_right_startup;

        TextView left_startup_name;
        TextView right_startup_name;

        TextView left_startup_pitch;
        TextView right_startup_pitch;

        ImageView left_startup_headurl;
        ImageView right_startup_headurl;


        //申请查阅BP Right
        LinearLayout ll_bp_ok_no_right;
        TextView tv_bp_content_right;
        View v_bp_ok_noline_right;
        LinearLayout ll_bp_btn_block_right;
        TextView tv_bp_btn_ok_right;
        TextView tv_bp_btn_no_right;


        //申请查阅BP Left
        LinearLayout ll_bp_ok_no_left;
        TextView tv_bp_content_left;
        View v_bp_ok_noline_left;
        LinearLayout ll_bp_btn_block_left;
        TextView tv_bp_btn_ok_left;
        TextView tv_bp_btn_no_left;
        TextView tv_bp_btn_already_yes_left;
        TextView tv_bp_btn_already_no_left;


        //发送商业计划书 Right
        RelativeLayout rl_bp_ok_right;
        RoundedImageView iv_bp_ok_startup_headurl_right;
        TextView tv_bp_ok_title_right;
        TextView tv_bp_ok_pitch_right;
        View v_bp_ok_line_right;
        LinearLayout ll_bp_ok_btn_right;


        //发送商业计划书 Left
        RelativeLayout rl_bp_ok_left;
        RoundedImageView iv_bp_ok_startup_headurl_left;
        TextView tv_bp_ok_title_left;
        TextView tv_bp_ok_pitch_left;
        View v_bp_ok_line_left;
        LinearLayout ll_bp_ok_btn_left;

        //商业计划书
        RelativeLayout rl_bp_no_right;
        RelativeLayout rl_bp_no_left;

        LinearLayout chat_item_helper_layout;
        RoundedImageView chat_item_helper_cover;
        TextView chat_item_helper_title;
        TextView chat_item_helper_description;
        RoundedImageView chat_item_helper_figure;
        TextView chat_item_helper_caption;

        //留言
        LinearLayout item_left_cell;
        RoundedImageView ivAvatar;
        TextView tvAction;
        TextView tvProgramName;
        TextView tvName;
        TextView tvPosition;
        TextView tvOrigin;
        TextView tvTip;
        TextView tvTimestmap;

        //咨询 left
        LinearLayout ll_consult_left;
        TextView tv_consult_content_left;

        //咨询 right
        LinearLayout ll_consult_right;
        TextView tv_consult_content_right;


    }
}
