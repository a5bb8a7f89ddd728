/*
 * Holds one chat message together with the data needed to draw it. This covers the sender and peer
 * profile, text or voice content, the avatar image, a startup service bar, meeting and "look bp"
 * button states, helper card fields and a nested Ext record. Every member is a plain field with a
 * getter and setter. Nothing here checks or derives a value, so each reader gets exactly what was
 * last set. Ext implements Serializable, but ChatItem as declared does not.
 */
package vc.cn.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

public class ChatItem {
	private String type;// 消息类型，文本、语音、图片
	private Bitmap bm;// 头像
	/**
	 * Starts as an empty string rather than null, so string methods work on it before any setter
	 * runs. bm, by contrast, starts null.
	 */
	private String bmUri = "";

	public Ext getExt() {
		return ext;
	}

	public void setExt(Ext ext) {
		this.ext = ext;
	}

	/**
	 * Extra message attributes kept apart from the main fields. isShowTime is an int and timestamp
	 * a long, so both read 0 until set; every other field is a String that defaults to null.
	 */
	public static class Ext implements Serializable {
		private int isShowTime;
		private String ui_type;
		private String support_version;
		private String url;
		private String action;
		private String startup_name;
		private String name;
		private String location;
		private String preferred_title;
		private String avatar;
		private String tip;
		private long timestamp;

		public int getIsShowTime() {
			return isShowTime;
		}

		public void setIsShowTime(int isShowTime) {
			this.isShowTime = isShowTime;
		}

		public String getUi_type() {
			return ui_type;
		}

		public void setUi_type(String ui_type) {
			this.ui_type = ui_type;
		}

		public String getSupport_version() {
			return support_version;
		}

		public void setSupport_version(String support_version) {
			this.support_version = support_version;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getAction() {
			return action;
		}

		public void setAction(String action) {
			this.action = action;
		}

		public String getStartup_name() {
			return startup_name;
		}

		public void setStartup_name(String startup_name) {
			this.startup_name = startup_name;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getLocation() {
			return location;
		}

		public void setLocation(String location) {
			this.location = location;
		}

		public String getPreferred_title() {
			return preferred_title;
		}

		public void setPreferred_title(String preferred_title) {
			this.preferred_title = preferred_title;
		}

		public String getAvatar() {
			return avatar;
		}

		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}

		public String getTip() {
			return tip;
		}

		public void setTip(String tip) {
			this.tip = tip;
		}

		public long getTimestamp() {
			return timestamp;
		}

		public void setTimestamp(long timestamp) {
			this.timestamp = timestamp;
		}

	}

	/**
	 * Null until setExt is called, so getExt can return null.
	 */
	private Ext ext;
	private String words;// 消息类容
	private String voiceRemoteUrl;// 语音地址
	/**
	 * The length is stored as a String, so any arithmetic on it needs the caller to parse it
	 * first.
	 */
	private String voiceLen;// 语音长度
	private String voiceLocalUrl;// 本地语音地址
	private String name;// 用户名
	private String pitch;// 用户简介
	private int gender;// 性别
	private String hxid;// 环信的标识
	private String location;// 所在地
	/**
	 * A boxed Boolean, so getRight returns null until set, and unboxing it straight to boolean
	 * would throw.
	 */
	private Boolean Right;
	private String avatarYou;// 聊天好友的头像
	private String avatarMe;// 当前用户头像

	// 聊天服务栏信息
	private String startupName;
	private String startupId;
	private String startupHeadURL;
	private String startupPitch;
	/**
	 * Also a boxed Boolean that stays null until setIsPlayed runs, so callers need a null check
	 * before treating it as true or false.
	 */
	private Boolean isPlayed;

	public String getMsg_id() {
		return msg_id;
	}

	public void setMsg_id(String msg_id) {
		this.msg_id = msg_id;
	}

	// 环信消息的id
	private String msg_id;

	public String getMeet_address() {
		return meet_address;
	}

	public void setMeet_address(String meet_address) {
		this.meet_address = meet_address;
	}

	public String getMeet_date_time() {
		return meet_date_time;
	}

	public void setMeet_date_time(String meet_date_time) {
		this.meet_date_time = meet_date_time;
	}

	/**
	 * Both meeting fields are plain strings with no format enforced here.
	 */
	private String meet_date_time;
	private String meet_address;

	// 约了服务按钮处理的时间
	private String meet_btn_state = "";

	// 处理自己发送的约见的 自我标识
	private String meet_type = "send";

	public String getMeet_id() {
		return meet_id;
	}

	public void setMeet_id(String meet_id) {
		this.meet_id = meet_id;
	}

	/**
	 * meet_btn_state starts as "" and meet_type as "send". A new item reads those values until the
	 * setters change them.
	 */
	public String getMeet_btn_state() {
		return meet_btn_state;
	}

	public void setMeet_btn_state(String meet_btn_state) {
		this.meet_btn_state = meet_btn_state;
	}

	public String getMeet_type() {
		return meet_type;
	}

	public void setMeet_type(String meet_type) {
		this.meet_type = meet_type;
	}

	/**
	 * Has no default and stays null until setMeet_id is called.
	 */
	private String meet_id;

	public String getLook_bp_type() {
		return look_bp_type;
	}

	public void setLook_bp_type(String look_bp_type) {
		this.look_bp_type = look_bp_type;
	}

	public String getLook_bp_btn_state() {
		return look_bp_btn_state;
	}

	public void setLook_bp_btn_state(String look_bp_btn_state) {
		this.look_bp_btn_state = look_bp_btn_state;
	}

	/**
	 * Both look_bp fields start as empty strings, not null.
	 */
	private String look_bp_type = "";
	private String look_bp_btn_state = "";

	/**
	 * All six helper fields start null and change only through their individual setters.
	 */
	private String helper_url;
	private String helper_cover;
	private String helper_title;
	private String helper_description;
	private String helper_figure;
	private String helper_caption;

	public String getHelper_url() {
		return helper_url;
	}

	public void setHelper_url(String helper_url) {
		this.helper_url = helper_url;
	}

	public String getHelper_cover() {
		return helper_cover;
	}

	public void setHelper_cover(String helper_cover) {
		this.helper_cover = helper_cover;
	}

	public String getHelper_title() {
		return helper_title;
	}

	public void setHelper_title(String helper_title) {
		this.helper_title = helper_title;
	}

	public String getHelper_description() {
		return helper_description;
	}

	public void setHelper_description(String helper_description) {
		this.helper_description = helper_description;
	}

	public String getHelper_figure() {
		return helper_figure;
	}

	public void setHelper_figure(String helper_figure) {
		this.helper_figure = helper_figure;
	}

	public String getHelper_caption() {
		return helper_caption;
	}

	public void setHelper_caption(String helper_caption) {
		this.helper_caption = helper_caption;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * gender is a primitive int, so it reads 0 rather than null before setGender is called.
	 */
	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getPitch() {
		return pitch;
	}

	public void setPitch(String pitch) {
		this.pitch = pitch;
	}

	public String getHxid() {
		return hxid;
	}

	public void setHxid(String hxid) {
		this.hxid = hxid;
	}

	public String getVoiceRemoteUrl() {
		return voiceRemoteUrl;
	}

	public void setVoiceRemoteUrl(String voiceRemoteUrl) {
		this.voiceRemoteUrl = voiceRemoteUrl;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * The Bitmap is held by reference: setBm stores the passed object and getBm returns that same
	 * object.
	 */
	public Bitmap getBm() {
		return bm;
	}

	public void setBm(Bitmap bm) {
		this.bm = bm;
	}

	public String getBmUri() {
		return bmUri;
	}

	public void setBmUri(String bmUri) {
		this.bmUri = bmUri;
	}

	public String getWords() {
		return words;
	}

	public void setWords(String words) {
		this.words = words;
	}

	public Boolean getRight() {
		return Right;
	}

	/**
	 * Assigns to the capitalised field Right. The parameter name differs only in case, so no
	 * "this." is needed.
	 */
	public void setRight(Boolean right) {
		Right = right;
	}

	public String getAvatarYou() {
		return avatarYou;
	}

	public void setAvatarYou(String avatarYou) {
		this.avatarYou = avatarYou;
	}

	public String getAvatarMe() {
		return avatarMe;
	}

	public void setAvatarMe(String avatarMe) {
		this.avatarMe = avatarMe;
	}

	public String getStartupName() {
		return startupName;
	}

	public void setStartupName(String startupName) {
		this.startupName = startupName;
	}

	public String getStartupId() {
		return startupId;
	}

	public void setStartupId(String startupId) {
		this.startupId = startupId;
	}

	public String getStartupPitch() {
		return startupPitch;
	}

	public void setStartupPitch(String startupPitch) {
		this.startupPitch = startupPitch;
	}

	public String getStartupHeadURL() {
		return startupHeadURL;
	}

	public void setStartupHeadURL(String startupHeadURL) {
		this.startupHeadURL = startupHeadURL;
	}

	public String getVoiceLen() {
		return voiceLen;
	}

	public void setVoiceLen(String voiceLen) {
		this.voiceLen = voiceLen;
	}

	public String getVoiceLocalUrl() {
		return voiceLocalUrl;
	}

	public void setVoiceLocalUrl(String voiceLocalUrl) {
		this.voiceLocalUrl = voiceLocalUrl;
	}

	/**
	 * Returns the boxed value as stored, including null when it was never set.
	 */
	public Boolean getIsPlayed() {
		return isPlayed;
	}

	public void setIsPlayed(Boolean isPlayed) {
		this.isPlayed = isPlayed;
	}
}
