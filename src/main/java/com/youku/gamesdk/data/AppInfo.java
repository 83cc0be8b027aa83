/*
 * Serializable, so YKRelayActivity can receive it as the "msgBean" extra. Every string field
 * starts as an empty string, which lets callers test length() without a null check, as
 * YKRelayActivity does with linkUrl, packageName and idUrl. The two booleans start false.
 */
package com.youku.gamesdk.data;

import java.io.Serializable;

/** A push message: each field holds the message key (and yk_msg column) of the same name; expanded is the list row's state. */
public class AppInfo implements Serializable {
	/**
	 * A fixed serial id keeps instances readable after serialization as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Key passed to MessageStore.markAsRead when the message is opened.
	 */
	private String msgId = "";
	private String msgType = "";
	private String mainTitle = "";
	private String subTitle = "";
	/**
	 * When non-empty, YKRelayActivity opens this with ACTION_VIEW, limited to packageName if that
	 * is non-empty. idUrl is used only when this is empty.
	 */
	private String linkUrl = "";
	private String content = "";
	private String buttonTitle = "";
	private String appIds = "";
	private String mid = "";
	private String sendTime = "";
	private String overdueTime = "";
	/**
	 * Opened through NetworkUtil.openUrl only if linkUrl is empty.
	 */
	private String idUrl = "";
	private String icon = "";
	private String packageName = "";
	private String arriveTime = "";
	private boolean displayed;
	private boolean expanded;

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getMsgType() {
		return msgType;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public String getMainTitle() {
		return mainTitle;
	}

	public void setMainTitle(String mainTitle) {
		this.mainTitle = mainTitle;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getButtonTitle() {
		return buttonTitle;
	}

	public void setButtonTitle(String buttonTitle) {
		this.buttonTitle = buttonTitle;
	}

	public String getAppIds() {
		return appIds;
	}

	public void setAppIds(String appIds) {
		this.appIds = appIds;
	}

	public String getMid() {
		return mid;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public String getOverdueTime() {
		return overdueTime;
	}

	public void setOverdueTime(String overdueTime) {
		this.overdueTime = overdueTime;
	}

	public String getIdUrl() {
		return idUrl;
	}

	public void setIdUrl(String idUrl) {
		this.idUrl = idUrl;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getArriveTime() {
		return arriveTime;
	}

	public void setArriveTime(String arriveTime) {
		this.arriveTime = arriveTime;
	}

	public boolean isDisplayed() {
		return displayed;
	}

	public void setDisplayed(boolean displayed) {
		this.displayed = displayed;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	/**
	 * getMessageId and getMessageType read the same fields as getMsgId and getMsgType, so a
	 * setMsgId or setMsgType change shows through both names.
	 */
	public String getMessageId() {
		return msgId;
	}

	public String getMessageType() {
		return msgType;
	}
}
