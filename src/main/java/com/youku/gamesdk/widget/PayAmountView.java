/*
 * Wires a recharge form that already exists in a layout supplied by the caller. The constructor
 * looks up the preset amount buttons, the amount field, the agreement link and the confirm button,
 * and attaches a listener to each. A preset click writes its number into the field and highlights
 * only its own button, while any edit to the field runs AmountTextWatcher, which resets all preset
 * backgrounds. Confirm parses the field into hundredths, fills a YKPayBean and opens a PayDialog,
 * or shows a toast when the input is bad. On every confirm the loading dialog passed in is
 * dismissed if it is showing.
 */
package com.youku.gamesdk.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.youku.gamesdk.act.YKCallBack;
import com.youku.gamesdk.data.YKPayBean;
import com.youku.gamesdk.lib.SdkConfig;
import com.youku.gamesdk.memfloat.NotifyBar;
import com.youku.gamesdk.orderlist.MessageListDialog;

/**
 * Binds a recharge form inside the supplied layout: six preset amount buttons, a free amount
 * field, an agreement link and a confirm button. View ids come from MessageListDialog and
 * background drawables from NotifyBar.
 */
public class PayAmountView {
	// Resource ids read by other classes; filled by ResourceIds.resolveResourceIds.
	public static int exchangeDialogTitle;
	/**
	 * Neither these four nor the fields below through resId393 are read or written by this class's
	 * own methods; as static ints, each reads 0 until something assigns it.
	 */
	public static int pullToRefreshText, releaseToRefreshText, loadFullText, lastUpdateTimeText;

	public static int app_name;
	public static int action_settings;
	public static int resId1;
	public static int resId2;
	public static int resId3;
	public static int resId4;
	public static int resId5;
	public static int resId6;
	public static int resId7;
	public static int resId8;
	public static int resId9;
	public static int resId10;
	public static int resId11;
	public static int resId12;
	public static int resId13;
	public static int resId14;
	public static int resId15;
	public static int resId16;
	public static int resId17;
	public static int resId18;
	public static int resId19;
	public static int resId20;
	public static int resId21;
	public static int resId22;
	public static int resId23;
	public static int resId24;
	public static int resId25;
	public static int resId26;
	public static int resId27;
	public static int resId28;
	public static int resId29;
	public static int resId30;
	public static int resId31;
	public static int resId32;
	public static int resId33;
	public static int resId34;
	public static int resId35;
	public static int resId36;
	public static int resId37;
	public static int resId38;
	public static int resId39;
	public static int resId40;
	public static int resId41;
	public static int resId42;
	public static int resId43;
	public static int resId44;
	public static int resId45;
	public static int resId46;
	public static int resId47;
	public static int resId48;
	public static int resId49;
	public static int resId50;
	public static int resId51;
	public static int resId52;
	public static int resId53;
	public static int resId54;
	public static int resId55;
	public static int resId56;
	public static int resId57;
	public static int resId58;
	public static int resId59;
	public static int resId60;
	public static int resId61;
	public static int resId62;
	public static int resId63;
	public static int resId64;
	public static int resId65;
	public static int resId66;
	public static int resId67;
	public static int resId68;
	public static int resId69;
	public static int resId70;
	public static int resId71;
	public static int resId72;
	public static int resId73;
	public static int resId74;
	public static int resId75;
	public static int resId76;
	public static int resId77;
	public static int resId78;
	public static int resId79;
	public static int resId80;
	public static int resId81;
	public static int resId82;
	public static int resId83;
	public static int resId84;
	public static int resId85;
	public static int resId86;
	public static int resId87;
	public static int resId88;
	public static int resId89;
	public static int resId90;
	public static int resId91;
	public static int resId92;
	public static int resId93;
	public static int resId94;
	public static int resId95;
	public static int resId96;
	public static int resId97;
	public static int resId98;
	public static int resId99;
	public static int resId100;
	public static int resId101;
	public static int resId102;
	public static int resId103;
	public static int resId104;
	public static int resId105;
	public static int resId106;
	public static int resId107;
	public static int resId108;
	public static int resId109;
	public static int resId110;
	public static int resId111;
	public static int resId112;
	public static int resId113;
	public static int resId114;
	public static int resId115;
	public static int resId116;
	public static int resId117;
	public static int resId118;
	public static int resId119;
	public static int resId120;
	public static int resId121;
	public static int resId122;
	public static int resId123;
	public static int resId124;
	public static int resId125;
	public static int resId126;
	public static int resId127;
	public static int resId128;
	public static int resId129;
	public static int resId130;
	public static int resId131;
	public static int resId132;
	public static int resId133;
	public static int resId134;
	public static int resId135;
	public static int resId136;
	public static int resId137;
	public static int resId138;
	public static int resId139;
	public static int resId140;
	public static int resId141;
	public static int resId142;
	public static int resId143;
	public static int resId144;
	public static int resId145;
	public static int resId146;
	public static int resId147;
	public static int resId148;
	public static int resId149;
	public static int resId150;
	public static int resId151;
	public static int resId152;
	public static int resId153;
	public static int resId154;
	public static int resId155;
	public static int resId156;
	public static int resId157;
	public static int resId158;
	public static int resId159;
	public static int resId160;
	public static int resId161;
	public static int resId162;
	public static int resId163;
	public static int resId164;
	public static int resId165;
	public static int resId166;
	public static int resId167;
	public static int resId168;
	public static int resId169;
	public static int resId170;
	public static int resId171;
	public static int resId172;
	public static int resId173;
	public static int resId174;
	public static int resId175;
	public static int resId176;
	public static int resId177;
	public static int resId178;
	public static int resId179;
	public static int resId180;
	public static int resId181;
	public static int resId182;
	public static int resId183;
	public static int resId184;
	public static int resId185;
	public static int resId186;
	public static int resId187;
	public static int resId188;
	public static int resId189;
	public static int resId190;
	public static int resId191;
	public static int resId192;
	public static int resId193;
	public static int resId194;
	public static int resId195;
	public static int resId196;
	public static int resId197;
	public static int resId198;
	public static int resId199;
	public static int resId200;
	public static int resId201;
	public static int resId202;
	public static int resId203;
	public static int resId204;
	public static int resId205;
	public static int resId206;
	public static int resId207;
	public static int resId208;
	public static int resId209;
	public static int resId210;
	public static int resId211;
	public static int resId212;
	public static int resId213;
	public static int resId214;
	public static int resId215;
	public static int resId216;
	public static int resId217;
	public static int resId218;
	public static int resId219;
	public static int resId220;
	public static int resId221;
	public static int resId222;
	public static int resId223;
	public static int resId224;
	public static int resId225;
	public static int resId226;
	public static int resId227;
	public static int resId228;
	public static int resId229;
	public static int resId230;
	public static int resId231;
	public static int resId232;
	public static int resId233;
	public static int resId234;
	public static int resId235;
	public static int resId236;
	public static int resId237;
	public static int resId238;
	public static int resId239;
	public static int resId240;
	public static int resId241;
	public static int resId242;
	public static int resId243;
	public static int resId244;
	public static int resId245;
	public static int resId246;
	public static int resId247;
	public static int resId248;
	public static int resId249;
	public static int resId250;
	public static int resId251;
	public static int resId252;
	public static int resId253;
	public static int resId254;
	public static int resId255;
	public static int resId256;
	public static int resId257;
	public static int resId258;
	public static int resId259;
	public static int resId260;
	public static int resId261;
	public static int resId262;
	public static int resId263;
	public static int resId264;
	public static int resId265;
	public static int resId266;
	public static int resId267;
	public static int resId268;
	public static int resId269;
	public static int resId270;
	public static int resId271;
	public static int resId272;
	public static int resId273;
	public static int resId274;
	public static int resId275;
	public static int resId276;
	public static int resId277;
	public static int resId278;
	public static int resId279;
	public static int resId280;
	public static int resId281;
	public static int resId282;
	public static int resId283;
	public static int resId284;
	public static int resId285;
	public static int resId286;
	public static int resId287;
	public static int resId288;
	public static int resId289;
	public static int resId290;
	public static int resId291;
	public static int resId292;
	public static int resId293;
	public static int resId294;
	public static int resId295;
	public static int resId296;
	public static int resId297;
	public static int resId298;
	public static int resId299;
	public static int resId300;
	public static int resId301;
	public static int resId302;
	public static int resId303;
	public static int resId304;
	public static int resId305;
	public static int resId306;
	public static int resId307;
	public static int resId308;
	public static int resId309;
	public static int resId310;
	public static int resId311;
	public static int resId312;
	public static int resId313;
	public static int resId314;
	public static int resId315;
	public static int resId316;
	public static int resId317;
	public static int resId318;
	public static int resId319;
	public static int resId320;
	public static int resId321;
	public static int resId322;
	public static int resId323;
	public static int resId324;
	public static int resId325;
	public static int resId326;
	public static int resId327;
	public static int resId328;
	public static int resId329;
	public static int resId330;
	public static int resId331;
	public static int resId332;
	public static int resId333;
	public static int resId334;
	public static int resId335;
	public static int resId336;
	public static int resId337;
	public static int resId338;
	public static int resId339;
	public static int resId340;
	public static int resId341;
	public static int resId342;
	public static int resId343;
	public static int resId344;
	public static int resId345;
	public static int resId346;
	public static int resId347;
	public static int resId348;
	public static int resId349;
	public static int resId350;
	public static int resId351;
	public static int resId352;
	public static int resId353;
	public static int resId354;
	public static int resId355;
	public static int resId356;
	public static int resId357;
	public static int resId358;
	public static int resId359;
	public static int resId360;
	public static int resId361;
	public static int resId362;
	public static int resId363;
	public static int resId364;
	public static int resId365;
	public static int resId366;
	public static int resId367;
	public static int resId368;
	public static int resId369;
	public static int resId370;
	public static int resId371;
	public static int resId372;
	public static int resId373;
	public static int resId374;
	public static int resId375;
	public static int resId376;
	public static int resId377;
	public static int resId378;
	public static int resId379;
	public static int resId380;
	public static int resId381;
	public static int resId382;
	public static int resId383;
	public static int resId384;
	public static int resId385;
	public static int resId386;
	public static int resId387;
	public static int resId388;
	public static int resId389;
	public static int resId390;
	public static int resId391;
	public static int resId392;
	public static int resId393;
    /**
     * Supplies the resources for button backgrounds, the context for toasts and intents, and the
     * owner of each PayDialog.
     */
    Activity activity;
    /**
     * Root in which init finds every control; it must already hold all nine ids, because a missing
     * id leaves null and init then fails while attaching a listener.
     */
    private LinearLayout layout;
    private TextView titleView;

	/**
	 * Each of these is highlighted only by its own listener and reset by resetPresetBackgrounds.
	 */
	TextView button10;
	TextView button20;
	TextView button30;
	TextView button50;
	TextView button100;
	TextView button300;

	private TextView confirmButton;
	private TextView agreementButton;
	/**
	 * Single source of the amount: presets write into it, and confirm parses only its current
	 * text.
	 */
	private EditText amountInput;

	/**
	 * Passed unchanged to each PayDialog that confirm opens.
	 */
	private YKCallBack callBack;
	
	/**
	 * May be null; every use checks for null and for isShowing before dismissing.
	 */
	private LoadingDialog loadingDialog;
	
    /**
     * All lookups and listener wiring happen here, so the layout must be inflated before
     * construction.
     */
    public PayAmountView(Activity activity, LinearLayout layout, YKCallBack callBack, LoadingDialog dialog) {
        this.activity = activity;
        this.layout = layout;
        this.callBack = callBack;
        this.loadingDialog = dialog;
        init();
    }

    private void init() {
		// Each lookup is cast to TextView, so a preset view must be a TextView or a subclass, or
		// the cast throws.
		button10 = (TextView) layout.findViewById(MessageListDialog.amount10ButtonId);
		button20 = (TextView) layout.findViewById(MessageListDialog.amount20ButtonId);
		button30 = (TextView) layout.findViewById(MessageListDialog.amount30ButtonId);
		button50 = (TextView) layout.findViewById(MessageListDialog.amount50ButtonId);
		button100 = (TextView) layout.findViewById(MessageListDialog.amount100ButtonId);
		button300 = (TextView) layout.findViewById(MessageListDialog.amount300ButtonId);

		confirmButton = (TextView) layout.findViewById(MessageListDialog.confirmButtonId);
		agreementButton = (TextView) layout.findViewById(MessageListDialog.agreementButtonId);
		// Must be an EditText, since the text watcher and setText from the presets both act on it.
		amountInput = (EditText) layout.findViewById(MessageListDialog.amountInputId);

		// Each preset gets its own listener class, which fixes both its amount text and the button
		// it highlights.
		button10.setOnClickListener(new Preset10Listener());
		button20.setOnClickListener(new Preset20Listener());
		button30.setOnClickListener(new Preset30Listener());
		button50.setOnClickListener(new Preset50Listener());
		button100.setOnClickListener(new Preset100Listener());
		button300.setOnClickListener(new Preset300Listener());
		// The watcher calls resetPresetBackgrounds after every text change, so typing a custom
		// amount clears any preset highlight.
		amountInput.addTextChangedListener(new AmountTextWatcher(this));
		agreementButton.setOnClickListener(new AgreementClickListener());
		confirmButton.setOnClickListener(new ConfirmClickListener());
	}

    /**
     * 重置金额的预设值按钮
     */
    void resetPresetBackgrounds() {
        // Called by the text watcher and by each preset listener; it gives all six buttons the
        // normal background, fetched once per button.
        button10.setBackgroundDrawable(activity.getResources().getDrawable(NotifyBar.amountButtonNormalBg));
        button20.setBackgroundDrawable(activity.getResources().getDrawable(NotifyBar.amountButtonNormalBg));
        button30.setBackgroundDrawable(activity.getResources().getDrawable(NotifyBar.amountButtonNormalBg));
        button50.setBackgroundDrawable(activity.getResources().getDrawable(NotifyBar.amountButtonNormalBg));
        button100.setBackgroundDrawable(activity.getResources().getDrawable(NotifyBar.amountButtonNormalBg));
        button300.setBackgroundDrawable(activity.getResources().getDrawable(NotifyBar.amountButtonNormalBg));
    }
    
    /**
     * Runs no init, so no view is looked up, no listener is attached, and the instance fields stay
     * null.
     */
    public PayAmountView() {
    }

    /**
     * Runs on each confirm click and reads the field afresh every time. Example: "50" parses to
     * 50, becomes the string "5000" and then the amount 5000. "0" gives "000", which is 0, and
     * "-3" gives "-300", which is -300; both are rejected by the positive check below.
     */
    private void submitRecharge() {
        YKPayBean payBean = new YKPayBean();
        // Stays 0 only if parsing throws, and that path returns before the check below.
        int amount = 0;
        // The product name is the same fixed string on every recharge; only the amount comes from
        // user input.
        payBean.setProductName("示例优豆");
        try {
        	// The amount is sent in hundredths of the entered unit, so "10" becomes 1000. Empty
        	// text, decimals such as "10.5", or digits beyond int range throw
        	// NumberFormatException here. Appending "00" multiplies by 100, so an amount whose
        	// hundredths pass int range throws it too.
        	amount = Integer.valueOf(Integer.valueOf(amountInput.getText().toString()) + "00").intValue();
        } catch (Exception e) {
			// This path returns early, so it must dismiss the loading dialog itself; the dismiss
			// at the end is never reached from here.
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
            Toast.makeText(activity, "金额有误，请确认后重新购买！", Toast.LENGTH_LONG).show();
            return;
        }
        // Only a positive amount opens the PayDialog, which carries the amount as a decimal string
        // of hundredths; zero and negative entries get a toast instead.
        if (amount > 0) {
            payBean.setAmount(String.valueOf(amount));
            // The dialog is shown at once, with the caller's callback passed through.
            new PayDialog(activity, payBean, callBack, false, true).show();
        } else {
            Toast.makeText(activity, "充值金额有误，请核对后重新输入！", Toast.LENGTH_LONG).show();
        }
        // Reached both when a PayDialog opened and when the amount was rejected, so the loading
        // dialog closes either way.
        if (loadingDialog != null && loadingDialog.isShowing()) {
        	loadingDialog.dismiss();
        }
    }

    /**
     * 充值按钮的点击事件
     */
    final class ConfirmClickListener implements View.OnClickListener {
    	/**
    	 * Every click goes straight to submitRecharge; nothing is cached or blocked between
    	 * clicks, so repeated clicks each open their own dialog.
    	 */
    	public final void onClick(View view) {
    		submitRecharge();
    	}
    }
    
    /**
     * 某充值协议的点击事件
     */
    final class AgreementClickListener implements View.OnClickListener {
        public final void onClick(View view) {
            // Opens WebViewActivity with the agreement page, built from SdkConfig.BASE_URL plus a
            // fixed path, under the extra key "url". Any exception thrown while building or
            // starting the intent, such as for an activity missing from the manifest, is printed
            // and the click does nothing more.
            try {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("url", SdkConfig.BASE_URL + "/inpouragreement.html");
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    final class Preset10Listener implements View.OnClickListener {
		public final void onClick(View view) {
			// setText fires AmountTextWatcher synchronously, and the watcher clears every
			// highlight; the highlight must therefore be set after this call, or it would be wiped
			// at once.
			amountInput.setText("10");
			// Clears whichever preset was highlighted before, so at most one preset stays
			// selected.
			resetPresetBackgrounds();
			button10.setBackgroundDrawable(activity.getResources().getDrawable(NotifyBar.amountButtonSelectedBg));
		}
	}
    
    final class Preset20Listener implements View.OnClickListener {
    	public final void onClick(View view) {
			// Same order as the 10 preset: set the text first, then reset, then highlight.
			amountInput.setText("20");
			resetPresetBackgrounds();
			button20.setBackgroundDrawable(activity.getResources().getDrawable(NotifyBar.amountButtonSelectedBg));
    	}
	}
    
    final class Preset30Listener implements View.OnClickListener {
    	public final void onClick(View view) {
			// Text before highlight, since the watcher's reset would otherwise undo the selection.
			amountInput.setText("30");
			resetPresetBackgrounds();
			button30.setBackgroundDrawable(activity.getResources().getDrawable(NotifyBar.amountButtonSelectedBg));
		}
	}
    
    final class Preset50Listener implements View.OnClickListener {
    	public final void onClick(View view) {
    		// Same text, reset and highlight order as the other presets.
    		amountInput.setText("50");
            resetPresetBackgrounds();
            button50.setBackgroundDrawable(activity.getResources().getDrawable(NotifyBar.amountButtonSelectedBg));
		}
	}
    
    final class Preset100Listener implements View.OnClickListener {
    	public final void onClick(View view) {
			// The three-digit text parses to 100 and becomes 10000 hundredths on confirm.
			amountInput.setText("100");
			resetPresetBackgrounds();
			button100.setBackgroundDrawable(activity.getResources().getDrawable(NotifyBar.amountButtonSelectedBg));
    	}
	}
    
    final class Preset300Listener implements View.OnClickListener {
    	public final void onClick(View view) {
    		// The largest preset; on confirm it becomes 30000 hundredths, and the same text, reset
    		// and highlight order applies.
    		amountInput.setText("300");
			resetPresetBackgrounds();
			button300.setBackgroundDrawable(activity.getResources().getDrawable(NotifyBar.amountButtonSelectedBg));
		}
	}
}
