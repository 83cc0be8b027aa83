/*
 * Stand-in for the maker's cloud SDK's UploadEntity: what to upload; the uploader fills
 * upload_token and upload_server_uri so a failed upload can be continued.
 */
package com.ykcloud.sdk.opentools.uploader;

public class UploadEntity {
	public String access_token;
	public String file_name;
	public String title;
	public String tags;
	public boolean is_continue;
	public String upload_token;
	public String upload_server_uri;
}
