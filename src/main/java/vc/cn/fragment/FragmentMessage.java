package vc.cn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import vc.cn.R;
import vc.cn.activity.ChatEventActivity;
import vc.cn.activity.XApplication;
import vc.cn.adapter.MessagesAdapter;
import vc.cn.bean.Draft;
import vc.cn.bean.Message;
import vc.cn.database.dao.DraftDao;
import vc.cn.model.AmayaEvent;
import vc.cn.model.VCAPI;
import vc.cn.presenter.IFragMessagePresenter;
import vc.cn.presenter.impl.FragMessagePresenter;
import vc.cn.util.AmayaSPUtil;
import vc.cn.util.Easemob;
import vc.cn.view.BaseAsyncTask;

/**
 * 消息：环信会话列表。好友申请（事件消息）合成一条，进入 ChatEventActivity；其余进入 ChatMSGActivity。
 * 名字和头像向服务器查询；置顶的会话（topListRecord）排在前面，其余按最后一条消息时间排序。
 * Posts MessageEvent so MainActivity shows the unread dot.
 */
public class FragmentMessage extends BaseFragment<IFragMessagePresenter> {

    @Bind(R.id.lv_message)
    ListView lvMessage;
    @Bind(R.id.tv_message_empty)
    TextView tvMessageEmpty;

    private MessagesAdapter adapter;

    @Override
    protected IFragMessagePresenter initPresenter() {
        return new FragMessagePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void initView() {
        adapter = new MessagesAdapter(getActivity());
        lvMessage.setAdapter(adapter);
        lvMessage.setEmptyView(tvMessageEmpty);
        lvMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Message item = adapter.getItem(position);
                if (item.getHX_ID().equals(AmayaSPUtil.getString("eventHXID", "no_data"))) {
                    Intent intent = new Intent(getActivity(), ChatEventActivity.class);
                    intent.putExtra("Title", item.getTitle());
                    startActivity(intent);
                } else {
                    Easemob.jumpToChatMSGActivity(item.getAvatar() == null ? "" : item.getAvatar(), item.getHX_ID(), item.getTitle());
                }
            }
        });
    }

    @Override
    protected void initData() {
        amayaPresenter.loadMessageData();
    }

    @Override
    public void onResume() {
        super.onResume();
        new ConversationAsyncTask().execute();
    }

    public void onEventMainThread(AmayaEvent.NewMessageFrom event) {
        new ConversationAsyncTask().execute();
    }

    public void onEventMainThread(AmayaEvent.ClearMSGUnread event) {
        new ConversationAsyncTask().execute();
    }

    public void onEventMainThread(AmayaEvent.LoginEasemobSuccess event) {
        new ConversationAsyncTask().execute();
    }

    private static String content(EMMessage message) {
        switch (message.getType()) {
            case TXT:
                return ((TextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return "[图片]";
            case VOICE:
                return "[语音]";
            default:
                return "";
        }
    }

    class ConversationAsyncTask extends BaseAsyncTask<Void, Void, List<Message>> {
        @Override
        protected List<Message> doInBackground(Void... params) {
            List<Message> list = new ArrayList<>();
            Message event = null;
            DraftDao draftDao = new DraftDao(XApplication.getContext());
            try {
                EMChatManager.getInstance().loadAllConversations();
                for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
                    EMMessage last = conversation.getLastMessage();
                    if (last == null) continue;
                    if (Easemob.isEventMsg(conversation)) {
                        // 所有好友申请合成一条
                        if (event == null) {
                            event = new Message();
                            event.setHX_ID(AmayaSPUtil.getString("eventHXID", "event_id"));
                            event.setTitle("好友申请");
                            event.setInfo_num(0);
                            event.setMsg_time("0");
                            event.setIs_draft(false);
                            list.add(event);
                        }
                        event.setInfo_num(event.getInfo_num() + conversation.getUnreadMsgCount());
                        if (last.getMsgTime() > Long.parseLong(event.getMsg_time())) {
                            event.setMsg_time(String.valueOf(last.getMsgTime()));
                            event.setContent(last.getStringAttribute("userName", "") + ": " + last.getStringAttribute("addFriend", ""));
                        }
                        continue;
                    }
                    Message item = new Message();
                    item.setHX_ID(conversation.getUserName());
                    item.setInfo_num(conversation.getUnreadMsgCount());
                    item.setMsg_time(String.valueOf(last.getMsgTime()));
                    item.setContent(last.getBooleanAttribute("forClear", false) ? "" : content(last)); // history cleared: the kept last message is hidden
                    item.setIs_draft(false);
                    try {
                        JSONObject user = ((JSONObject) JSON.parse(VCAPI.GETUSERINFO(String.valueOf(Easemob.HxidtransToId(item.getHX_ID()))))).getJSONObject("data");
                        item.setTitle(user.getString("name"));
                        item.setAvatar(user.getString("avatar"));
                    } catch (Exception e) {
                        item.setTitle(item.getHX_ID());
                    }
                    Draft draft = new Draft();
                    draft.setHxid_you(item.getHX_ID());
                    draft.setHxid_me(AmayaSPUtil.getString("MY_HX_ID", null));
                    List<Draft> drafts = draftDao.queryMatch(draft);
                    if (drafts != null && drafts.size() == 1 && drafts.get(0).getStr().length() > 0) {
                        item.setIs_draft(true);
                        item.setContent(drafts.get(0).getStr());
                    }
                    list.add(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            final String top = AmayaSPUtil.getString("topListRecord", "");
            Collections.sort(list, new Comparator<Message>() {
                @Override
                public int compare(Message a, Message b) {
                    boolean topA = !Easemob.haventExist(top, a.getHX_ID());
                    boolean topB = !Easemob.haventExist(top, b.getHX_ID());
                    if (topA != topB) return topA ? -1 : 1;
                    return Long.valueOf(b.getMsg_time()).compareTo(Long.valueOf(a.getMsg_time()));
                }
            });
            return list;
        }

        @Override
        protected void onPostExecute(List<Message> list) {
            super.onPostExecute(list);
            if (adapter == null) return;
            adapter.addAll(list, true);
            int unread = 0;
            for (Message item : list) {
                unread += item.getInfo_num();
            }
            EventBus.getDefault().post(new AmayaEvent.MessageEvent(unread > 0));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        adapter = null;
    }
}
