/*
 * Builds and posts one status-bar notification for an AppInfo message, using a custom RemoteViews
 * layout for the icon, title and text. show picks the icon: a bitmap loaded from the message's
 * icon URL through DrawableLoader, or the app's own launcher icon when there is no usable URL. It
 * then calls postNotification, which fills in the text, builds the notification and posts it.
 * Tapping the notification starts YKRelayActivity with the message attached. The shared instance
 * state is the context, its NotificationManager and the RemoteViews that show creates and
 * postNotification fills, so postNotification depends on show having run first.
 */
package com.youku.gamesdk.memfloat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.youku.gamesdk.activity.YKRelayActivity;
import com.youku.gamesdk.data.AppInfo;
import com.youku.gamesdk.http.DrawableLoader;
import com.youku.gamesdk.orderlist.MessageListDialog;
import com.youku.gamesdk.util.NetworkUtil;
import com.youku.gamesdk.video.BitmapCache;

public class NotifyBar {
	// Resource ids read by other classes; filled by ResourceIds.resolveResourceIds.
	public static int videoActionBackground, buttonBackground, payButtonEnabledBg, payButtonDisabledBg,
			ICON_STATUS_OTHER, ICON_STATUS_ZERO, amountButtonNormalBg, selectedBackground,
			emptyBackground, panelBackground, floatButtonBg, logoBackground, logoNoBackground,
			recordBackImage, recordSettingImage, recordStartImage, recordStopBackImage,
			recordStopImage, recordStopSettingImage, recordStopUploadImage, recordUploadImage,
			dotNormalDrawable, dotSelectedDrawable, collapsedIconRes, expandedIconRes,
			cardTypeSelectedBg, cardTypeNormalBg, amountButtonSelectedBg, defaultVideoCover,
			defaultAvatar;
	/**
	 * Used to inflate the RemoteViews, build the notification and intent, and read the app icon;
	 * it stays null when the no-argument constructor is used.
	 */
	private Context context;
	private NotificationCompat.Builder builder;
	/**
	 * Fetched once in the context constructor and used both to register the channel and to post or
	 * cancel the notification.
	 */
	private NotificationManager notificationManager;
	/**
	 * Replaced on every show call; the icon callback reads this field at the moment it fires, not
	 * the instance that existed when the load began.
	 */
	RemoteViews remoteViews;

	/**
	 * Only this constructor sets the context and NotificationManager that show and
	 * postNotification need.
	 */
	public NotifyBar(Context context) {
		this.context = context;
		this.notificationManager = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	/**
	 * Leaves context and notificationManager null, so an instance made this way cannot run show,
	 * postNotification or cancelNotification without a NullPointerException.
	 */
	public NotifyBar() {
	}

	public static int kL;
	public static int kM;
	public static int kN;
	public static int kO;
	public static int kP;
	public static int kQ;
	public static int kR;
	public static int kS;
	public static int kT;
	public static int kU;
	public static int kV;
	public static int kW;
	public static int kX;
	public static int kY;
	public static int kZ;
	public static int la;
	public static int lb;
	public static int lc;
	public static int ld;
	public static int le;
	public static int lf;
	public static int lg;
	public static int lh;
	public static int li;
	public static int lj;
	public static int lk;
	public static int ll;
	public static int lm;
	public static int ln;
	public static int lo;
	public static int lp;
	public static int lq;
	public static int lr;
	public static int ls;
	public static int lt;
	public static int lu;
	public static int lv;
	public static int lw;
	public static int lx;
	public static int ly;
	public static int lz;
	public static int lA;
	public static int lB;
	public static int lC;
	public static int lD;
	public static int lE;
	public static int lF;
	public static int lG;
	public static int lH;
	public static int lI;
	public static int lJ;
	public static int lK;
	public static int lL;
	public static int lM;
	public static int lN;
	public static int lO;
	public static int lP;
	public static int lQ;
	public static int lR;
	public static int lS;
	public static int lT;
	public static int lU;
	public static int lV;
	public static int lW;
	public static int lX;
	public static int lY;
	public static int lZ;
	public static int ma;
	public static int mb;
	public static int mc;
	public static int md;
	public static int me;
	public static int mf;
	public static int mg;
	public static int mh;
	public static int mi;
	public static int fZ;
	public static int mj;
	public static int mk;
	public static int ml;
	public static int mm;
	public static int mn;
	public static int mo;
	public static int mp;
	public static int mq;
	public static int mr;
	public static int ms;
	public static int mt;
	public static int mu;
	public static int mv;
	public static int mw;
	public static int mx;
	public static int my;
	public static int mz;
	public static int mA;
	public static int mB;
	public static int mC;
	public static int mD;
	public static int mE;
	public static int mF;
	public static int mG;
	public static int mH;
	public static int mI;
	public static int mJ;
	public static int mK;
	public static int mL;
	public static int mM;
	public static int mN;
	public static int mO;
	public static int mP;
	public static int mQ;
	public static int mR;
	public static int mS;
	public static int mT;
	public static int mU;
	public static int mV;
	public static int title;
	public static int mW;
	public static int mX;
	public static int mY;
	public static int mZ;
	public static int na;
	public static int nb;
	public static int nc;
	public static int nd;
	public static int ne;
	public static int nf;
	public static int ng;
	public static int nh;
	public static int ni;
	public static int nj;
	public static int nk;
	public static int nl;
	public static int nm;
	public static int nn;
	public static int no;
	public static int np;
	public static int nq;
	public static int nr;
	public static int ns;
	public static int nt;
	public static int nu;
	public static int nv;
	public static int nw;
	public static int nx;
	public static int ny;
	public static int nz;
	public static int nA;
	public static int nB;
	public static int nC;
	public static int nD;
	public static int nE;
	public static int nF;
	public static int nG;
	public static int nH;
	public static int nI;
	public static int nJ;
	public static int nK;
	public static int nL;
	public static int nM;
	public static int nN;
	public static int nO;
	public static int nP;
	public static int nQ;
	public static int nR;
	public static int nS;
	public static int nT;
	public static int nU;
	public static int nV;
	public static int nW;
	public static int nX;
	public static int nY;
	public static int nZ;
	public static int oa;
	public static int ob;
	public static int oc;
	public static int od;
	public static int oe;
	public static int of;
	public static int og;
	public static int oh;
	public static int oi;
	public static int oj;
	public static int ok;
	public static int ol;
	public static int om;
	public static int on;
	public static int oo;
	public static int op;
	public static int oq;
	public static int or;
	public static int os;
	public static int ot;
	public static int ou;
	public static int ov;
	public static int ow;
	public static int ox;
	public static int oy;
	public static int oz;
	public static int oA;
	public static int oB;
	public static int oC;
	public static int oD;
	public static int oE;
	public static int oF;
	public static int oG;
	public static int oH;
	public static int oI;
	public static int oJ;
	public static int oK;
	public static int oL;
	public static int oM;
	public static int oN;
	public static int oO;
	public static int oP;
	public static int oQ;
	public static int oR;
	public static int oS;
	public static int oT;
	public static int oU;
	public static int oV;
	public static int oW;
	public static int oX;
	public static int oY;
	public static int oZ;
	public static int pa;
	public static int pb;
	public static int pc;
	public static int pd;
	public static int pe;
	public static int pf;
	public static int pg;
	public static int ph;
	public static int pi;
	public static int pj;
	public static int pk;
	public static int pl;
	public static int pm;
	public static int pn;
	public static int po;
	public static int pp;
	public static int pq;
	public static int pr;
	public static int ps;
	public static int pt;
	public static int pu;
	public static int pv;
	public static int pw;
	public static int px;
	public static int py;
	public static int pz;
	public static int pA;
	public static int pB;
	public static int pC;
	public static int pD;
	public static int pE;
	public static int pF;
	public static int pG;
	public static int pH;
	public static int pI;
	public static int pJ;
	public static int pK;
	public static int pL;
	public static int pM;
	public static int pN;
	public static int pO;
	public static int pP;
	public static int pQ;
	public static int pR;
	public static int pS;
	public static int pT;
	public static int pU;
	public static int pV;
	public static int pW;
	public static int pX;
	public static int pY;
	public static int pZ;
	public static int qa;
	public static int qb;
	public static int qc;
	public static int qd;
	public static int qe;
	public static int qf;
	public static int qg;
	public static int qh;
	public static int qi;
	public static int qj;
	public static int qk;
	public static int ql;
	public static int qm;
	public static int qn;
	public static int qo;
	public static int qp;
	public static int qq;
	public static int qr;
	public static int qs;
	public static int qt;
	public static int qu;
	public static int qv;
	public static int qw;
	public static int qx;
	public static int qy;
	public static int qz;
	public static int qA;

	// Loads the remote icon when a usable URL is given, otherwise falls back to the app icon.
	public final void show(final AppInfo appInfo) {
		// A new RemoteViews for each message, so no icon or text from an earlier message carries
		// over into this one.
		this.remoteViews = new RemoteViews(this.context.getPackageName(), BitmapCache.notifyLayoutId);
		// An icon URL that is null, or five characters or fewer, counts as no URL and goes
		// straight to the app icon.
		if ((appInfo.getIcon() != null) && (appInfo.getIcon().length() > 5)) {
			// Example: an icon of "x.png" is five characters and skips this block, while "a.png?"
			// is six and reaches the loader; anything thrown here falls to the catch and then to
			// the app-icon path below.
			try {
				// The notification is posted from the callback once the drawable has loaded, or at
				// once with the drawable the loader returns from its cache.
				DrawableLoader.DrawableCallback loaded = new DrawableLoader.DrawableCallback() {
					// If show runs again before a slow load finishes, this callback writes its
					// bitmap into the newer RemoteViews and posts it, because remoteViews is read
					// through the field.
					@Override
					public final void onDrawableLoaded(Drawable drawable) {
						// RemoteViews can carry a Bitmap but not a Drawable, so the loaded
						// drawable is converted first.
						Bitmap bitmap = NetworkUtil.drawableToBitmap(drawable);
						remoteViews.setImageViewBitmap(MessageListDialog.notifyIconId, bitmap);
						// Posting happens inside the callback, so when the icon comes later the
						// notification also appears later, not when show returns.
						postNotification(appInfo);
					}
				};
				// When this returns null, show returns with nothing posted yet, and the
				// notification appears only if the loader later invokes the callback.
				Drawable cached = new DrawableLoader().loadDrawable(appInfo.getIcon(), loaded);
				if (cached != null) {
					loaded.onDrawableLoaded(cached);
				}
				// Returning here keeps the app-icon fallback below from also running and posting a
				// second time for the same call.
				return;
			} catch (Exception e) {
				// The failure is only printed and not reported to the caller; execution continues
				// to the app-icon fallback.
				e.printStackTrace();
			}
		}
		// The launcher icon from ApplicationInfo is the same resource later used as the small
		// icon.
		this.remoteViews.setImageViewResource(MessageListDialog.notifyIconId, this.context.getApplicationInfo().icon);
		postNotification(appInfo);
	}

	/**
	 * Requires remoteViews to have been set by show. Each call builds a new builder and posts
	 * under the fixed id 100, so a new message replaces the one already shown instead of adding
	 * another.
	 */
	public final void postNotification(final AppInfo appInfo) {
		// The title shows getMainTitle and the body shows getContent.
		this.remoteViews.setTextViewText(MessageListDialog.notifyTitleId, appInfo.getMainTitle());
		this.remoteViews.setTextViewText(MessageListDialog.notifyTextId, appInfo.getContent());
		this.builder = new NotificationCompat.Builder(this.context);
		// DEFAULT_ALL turns on default sound, vibration and lights.
		// Auto-cancel removes the notification when it is tapped.
		this.builder.setContent(this.remoteViews).setAutoCancel(true).setWhen(System.currentTimeMillis()).setTicker("\u6709\u65b0\u8d44\u8baf").setOngoing(false).setDefaults(Notification.DEFAULT_ALL).setSmallIcon(this.context.getApplicationInfo().icon);
		// YKRelayActivity reads the message back from the extras "from", "msgBean" and
		// "clickFrom".
		Intent intent = new Intent(this.context, YKRelayActivity.class);
		// FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity; SINGLE_TOP
		// reuses a YKRelayActivity already at the top of its task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("from", "YKNotifyBar");
		intent.putExtra("msgBean", appInfo);
		intent.putExtra("clickFrom", 3);
		// Android 12+ also needs FLAG_IMMUTABLE (targetSdk 34 throws without it).
		PendingIntent pendingIntent = PendingIntent.getActivity(this.context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
		this.builder.setContentIntent(pendingIntent);
		// Produces the finished Notification from the builder so that it can be copied below when
		// a channel is needed.
		Notification notification = this.builder.getNotification();
		// Android 8+ shows a notification only in a channel, which this support library can't set.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Registering a channel whose id already exists does not create a duplicate, so
			// repeating this on every post leaves one channel with default importance.
			this.notificationManager.createNotificationChannel(new NotificationChannel("yk_sdk_msg", "\u6d88\u606f", NotificationManager.IMPORTANCE_DEFAULT));
			// recoverBuilder copies the finished notification into a platform
			// Notification.Builder, which does accept a channel id.
			notification = Notification.Builder.recoverBuilder(this.context, notification).setChannelId("yk_sdk_msg").build();
		}
		// A fixed id of 100, shared by every post from this class, which is what lets each new
		// message replace the previous one.
		this.notificationManager.notify(100, notification);
	}

	/**
	 * Passing 100 removes the notification posted by postNotification.
	 */
	private void cancelNotification(int id) {
		this.notificationManager.cancel(id);
	}
}
