/*
 * Singleton created on first use that holds two source strings. This class gives them only empty
 * values and offers no setters.
 */
package com.youku.gamesdk.data;

public class ChannelSourceInfo {
	private static ChannelSourceInfo instance;
	private String source1 = "";
	private String source2 = "";

	public static synchronized ChannelSourceInfo getInstance() {
		if (instance == null) {
			instance = new ChannelSourceInfo();
		}
		return instance;
	}

	public String getSource1() {
		return source1;
	}

	public String getSource2() {
		return source2;
	}
}
