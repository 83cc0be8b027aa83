/*
 * Bonus result passed as a Bean. getBonusPoints returns the value stored by setBonus, and all
 * three fields start empty.
 */
package com.youku.gamesdk.data;

public class BonusResult extends Bean {
	private static final long serialVersionUID = 1L;
	private String status = "";
	private String desc = "";
	private String bonus = "";

	public void setStatus(String status) {
		this.status = status;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setBonus(String bonus) {
		this.bonus = bonus;
	}

	public String getBonusPoints() {
		return bonus;
	}
}
