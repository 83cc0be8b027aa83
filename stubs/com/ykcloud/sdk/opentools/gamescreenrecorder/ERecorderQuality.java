/*
 * Stand-in for the maker's game screen recorder SDK's quality choice.
 */
package com.ykcloud.sdk.opentools.gamescreenrecorder;

public enum ERecorderQuality {
	QUALITY_SC, QUALITY_HD, QUALITY_SD
}
