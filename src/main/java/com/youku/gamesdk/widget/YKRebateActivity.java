/*
 * Shows a screen with up to three sections (rebate, convert and bonus), each with a title and a
 * message taken from string extras of the launching intent. The layout and every view id come from
 * static fields on BitmapCache and MessageListDialog rather than generated resource constants. A
 * tapped back image closes the screen.
 */
package com.youku.gamesdk.widget;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youku.gamesdk.data.NoticeBean;
import com.youku.gamesdk.orderlist.MessageListDialog;
import com.youku.gamesdk.video.BitmapCache;

import java.util.ArrayList;

public class YKRebateActivity extends Activity{

	
	private ArrayList<NoticeBean> rebateList = new ArrayList<NoticeBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before the findViewById lookups below, because they search
		// only this content view.
		setContentView(BitmapCache.rebateLayoutId);
		
		// These ids are static fields of MessageListDialog, so they must name views that exist
		// inside the layout set above.
		ImageView back = (ImageView)findViewById(MessageListDialog.idRebateBack);
		
		LinearLayout rebate = (LinearLayout)findViewById(MessageListDialog.idRebateLayout);
		TextView rebateTitle = (TextView)findViewById(MessageListDialog.idRebateTitle);
		TextView rebateMsg = (TextView)findViewById(MessageListDialog.idRebateMsg);
		
		LinearLayout convert = (LinearLayout)findViewById(MessageListDialog.idConvertLayout);
		TextView convertTitle = (TextView)findViewById(MessageListDialog.idConvertTitle);
		TextView convertMsg = (TextView)findViewById(MessageListDialog.idConvertMsg);
		
		LinearLayout bonus= (LinearLayout)findViewById(MessageListDialog.idBonusLayout);
		TextView bonusTitle = (TextView)findViewById(MessageListDialog.idBonusTitle);
		TextView bonusMsg = (TextView)findViewById(MessageListDialog.idBonusMsg);
		
		// Finishing the activity pops this screen and returns to whatever activity started it.
		back.setOnClickListener(new View.OnClickListener(){
			@Override
			public final void onClick(View v) {
				YKRebateActivity.this.finish();	
			}
		});
		// Each section is shown only when its "has..." extra is "yes"
		String hasRebate = getIntent().getStringExtra("hasRebate");
		String rebateTitleText = getIntent().getStringExtra("rebateTitle");
		String rebateMsgText = getIntent().getStringExtra("rebateMsg");
		
		String hasBonus = getIntent().getStringExtra("hasBonus");
		String bonusTitleText = getIntent().getStringExtra("bonusTitle");
		String bonusMsgText = getIntent().getStringExtra("bonusMsg");
		
		String hasConvert = getIntent().getStringExtra("hasConvert");
		String convertTitleText = getIntent().getStringExtra("convertTitle");
		String convertMsgText = getIntent().getStringExtra("convertMsg");
		// The match is exact and case-sensitive: "yes" shows the section, while "Yes" or "true"
		// hides it.
		if(hasRebate.equals("yes")){
			rebateTitle.setText(rebateTitleText);
			rebateMsg.setText(rebateMsgText);
		}
		else{
			// GONE removes the section from layout, so the remaining sections close up with no
			// blank gap; its text views are simply never filled.
			rebate.setVisibility(View.GONE);
		}
		
		if(hasConvert.equals("yes")){
			convertTitle.setText(convertTitleText);
			convertMsg.setText(convertMsgText);
		}
		else{
			convert.setVisibility(View.GONE);
		}
		
		if(hasBonus.equals("yes")){
			bonusTitle.setText(bonusTitleText);
			bonusMsg.setText(bonusMsgText);
		}
		else{
			bonus.setVisibility(View.GONE);
		}
		
	}
}
