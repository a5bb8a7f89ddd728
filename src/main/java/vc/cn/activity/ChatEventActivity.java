/*
 * Lists event conversations from the Easemob chat store, or shows a no-data panel when there are
 * none. addListItem rebuilds everything: it loads all conversations, keeps those
 * Easemob.isEventMsg accepts and turns each one's last message attributes into an EventItem. It
 * runs again after a RefuseEvent, once that conversation is deleted, after NewMessageFrom, and in
 * onResume once the flag is set. The adapter also gets the no_data and listView references so it
 * can toggle them itself.
 */
package vc.cn.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import vc.cn.R;
import vc.cn.adapter.ChatEventAdapter;
import vc.cn.bean.EventItem;
import vc.cn.model.AmayaEvent;
import vc.cn.presenter.IAmayaPresenter;
import vc.cn.util.Easemob;

public class ChatEventActivity extends BaseActivity {
    @Bind(R.id.chat_event_listview)
    ListView listView;
    @Bind(R.id.no_data)
    LinearLayout no_data;
    private ChatEventAdapter adapter;
    /**
     * Becomes true at the end of addListItem; onResume rebuilds the list only once it is set.
     */
    boolean isOnResume = false;
    /**
     * Easemob user names of the event conversations, cleared at each rebuild so repeated calls do
     * not pile up entries.
     */
    List<String> eventList = new ArrayList<String>();

    @Override
    protected IAmayaPresenter setIAmayaPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_event);
        EventBus.getDefault().register(this);

        ButterKnife.bind(this);
        listViewAdapterInit();
        addListItem();
    }

    private void addListItem() {
        adapter.clear();
        eventList.clear();
        EMChatManager.getInstance().loadAllConversations();
        for(EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()){
            if(Easemob.isEventMsg(conversation))
                eventList.add(conversation.getUserName());
        }
        // The empty state is the default and is switched off only when at least one event
        // conversation is found.
        no_data.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        if(eventList.size() > 0){
            no_data.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            List<EventItem> eiList = new ArrayList<EventItem>();
            for(String HX_ID : eventList){
                EventItem ei = new EventItem();
                EMConversation conversation = EMChatManager.getInstance().getConversation(HX_ID);
                EMMessage message = conversation.getLastMessage();
                ei.setAddFriend(message.getStringAttribute("addFriend",""));
                ei.setHeadUrl(message.getStringAttribute("headUrl",""));
                ei.setUserName(message.getStringAttribute("userName", ""));

                // userID is first read as a string with an empty default, then replaced by the
                // integer attribute. If that integer read throws, the string value stays.
                // startUpID, startMeet, startFollow and startRead use the same fallback.
                ei.setUserID(message.getStringAttribute("userID", ""));
                try{
                    ei.setUserID("" + message.getIntAttribute("userID"));
                }catch (Exception e){
                    e.printStackTrace();
                }
                ei.setStartUpID(message.getStringAttribute("startUpID", ""));
                try{
                    ei.setStartUpID("" + message.getIntAttribute("startUpID"));
                }catch (Exception e){
                    e.printStackTrace();
                }
                ei.setStartName(message.getStringAttribute("startName", ""));
                ei.setStartUrl(message.getStringAttribute("startUrl", ""));
                ei.setStartPitch(message.getStringAttribute("startPitch", ""));
                ei.setStartMeet(message.getStringAttribute("startMeet", ""));
                try{
                    ei.setStartMeet("" + message.getIntAttribute("startMeet"));
                }catch (Exception e){
                    e.printStackTrace();
                }
                ei.setStartFollow(message.getStringAttribute("startFollow", ""));
                try{
                    ei.setStartFollow("" + message.getIntAttribute("startFollow"));
                }catch (Exception e){
                    e.printStackTrace();
                }
                ei.setStartRead(message.getStringAttribute("startRead", ""));
                try{
                    ei.setStartRead("" + message.getIntAttribute("startRead"));
                }catch (Exception e){
                    e.printStackTrace();
                }
                eiList.add(ei);
            }
            // The adapter was cleared at the top of this method, so this replaces the list rather
            // than adding to it.
            adapter.addAll(eiList);
        }

        isOnResume = true;
    }

    private void listViewAdapterInit() {
        setTitle(getIntent().getStringExtra("Title"));
        addItemImage(true,true,R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new ChatEventAdapter(this);
        listView.setSelector(new ColorDrawable(getResources().getColor(R.color.transparent)));
        listView.setAdapter(adapter);
        adapter.no_data = no_data;
        adapter.listView = listView;
    }

    public void onEventMainThread(AmayaEvent.RefuseEvent event) {
        // The refused conversation is deleted before the rebuild so it is gone from the list.
        EMChatManager.getInstance().deleteConversation(event.e_hxid);
        addListItem();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(AmayaEvent.NewMessageFrom event) {
        addListItem();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isOnResume){
            addListItem();
        }
    }
}
