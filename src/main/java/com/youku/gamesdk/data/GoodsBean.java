/*
 * Holder for one task entry: id, status, bonus and task type strings plus an int amount that
 * starts at 0.
 */
package com.youku.gamesdk.data;

public class GoodsBean {
	private String id = "";
	private String status = "";
	private String bonus = "";
	private String taskType = "";
	private String desc = "";
	private int amount;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Returns desc, the value set by setDesc; there is no separate name field.
	 */
	public String getName() {
		return desc;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getBonus() {
		return bonus;
	}

	public void setBonus(String bonus) {
		this.bonus = bonus;
	}

	public String getTaskType() {
		return taskType;
	}

	public void setTaskType(String taskType) {
		this.taskType = taskType;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getAmount() {
		return amount;
	}

	/**
	 * amount is the only numeric field; the strings start empty, and amount stays 0 until set.
	 */
	public void setAmount(int amount) {
		this.amount = amount;
	}
}
