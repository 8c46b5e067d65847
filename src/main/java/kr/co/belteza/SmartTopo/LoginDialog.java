/*
 * Login dialog that inflates the login_dlg layout, routes clicks on its Demo, Login and Cancel
 * buttons to its own onClick, and stays open when the user touches outside it.
 */
package kr.co.belteza.SmartTopo;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

public class LoginDialog extends Dialog implements View.OnClickListener{
	/* 
	 * 로그인 Dialog 
	 */
	
	
	Context mCtx;
	private View mView = null;
	
	public LoginDialog(Context context) {
		super(context);
		setTitle("");

		// Inflated with a null parent because setContentView places the view in the dialog's own
		// window.
		LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = layoutInflater.inflate(R.layout.login_dlg, null);
		
		((Button)mView.findViewById(R.id.btn_Demo)).setOnClickListener(this);
		((Button)mView.findViewById(R.id.btn_Login)).setOnClickListener(this);
		((Button)mView.findViewById(R.id.btn_Cancel)).setOnClickListener(this);
		

		setContentView(mView);

		setCanceledOnTouchOutside(false);
	}
	
	@Override
	public void onClick(View v) {
	}

}
