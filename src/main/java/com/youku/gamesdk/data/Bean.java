/*
 * Empty serializable base type that YKCallBack.onSuccess receives; subclasses add fields.
 */
package com.youku.gamesdk.data;

import java.io.Serializable;

public class Bean implements Serializable {
	private static final long serialVersionUID = 1L;
}
