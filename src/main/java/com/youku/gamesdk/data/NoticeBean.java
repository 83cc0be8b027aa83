/*
 * Declares no fields or methods, so it carries nothing beyond its type.
 */
package com.youku.gamesdk.data;

public class NoticeBean {
}
