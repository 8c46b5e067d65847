/*
 * Checks the signed-in Cognito user's session every 10 seconds and reacts through detailsHandler.
 * A success clears any network-error state. An HTTP failure starts a 1-second recheck timer that
 * leads, after 31 ticks, to a 30-second countdown dialog and then to a wait-or-exit dialog. A
 * revoked token stops the timers and shows a dialog that wipes app data and exits. Flags and
 * counters are shared by the timer threads, the Cognito callback and the UI thread, and dialog
 * creation and text updates are posted to the activity's UI thread.
 */
package kr.co.belteza.SmartTopo;

import UserObject.AppHelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class SessionCheckThread  {
	Activity _Activity = null;
	public Timer mTimer = null;
	public Timer wifiTimer = null;
	/**
	 * Set by StopTimer so that a queued check skips the Cognito call; the wifi task also does
	 * nothing while it is true.
	 */
	boolean Stop = false;
	static TimerTask listWifiTask = null;
	static TimerTask overlapTask = null;
	boolean checkWifi = false;
	/**
	 * Counts 1-second ticks of the wifi timer while the network is still down; at 31 the error
	 * dialog phase begins.
	 */
	int checkStartTime = 0;
	int checktenTime = 0;
	Dialog networkerror = null;
	Dialog networkerror2 = null;
	boolean checkThread = false;
	boolean checkDialog = false;
	/**
	 * Null until the network-error dialog is built; the wifi task uses it to decide whether to
	 * create that dialog or to count down.
	 */
	TextView textmainerror = null;

	private TimerTask mTask = new TimerTask() {
		@Override
		public void run() {
			try {
				if( !Stop ) {
					AppHelper.getPool().getUser(AppHelper.getCurrUser()).getDetailsInBackground(detailsHandler);
				}
			} catch (Exception e) {
			}
		}
	};
	
	
	public SessionCheckThread(Activity Activity){
		this._Activity = Activity;
	}

	

	/**
	 * A new Timer and task are created on each start because a java.util.TimerTask cannot be
	 * scheduled again once it has been scheduled or cancelled.
	 */
	public void StartTimer() {
		try {
			Stop = false;
			mTimer = new Timer();

			overlapTask = mTaskMaker();

			// There is no initial delay and the period is 10000 ms, so the first session check
			// runs at once.
			mTimer.schedule(overlapTask, 0, 10000);
		} catch (Exception e) {
		}
	}
	 public TimerTask mTaskMaker() {
		 TimerTask mTask = new TimerTask() {
		    			@Override
		    			public void run() {
		    			
		    			  try { 
		    				  if( !Stop ) {
		    					AppHelper.getPool().getUser(AppHelper.getCurrUser()).getDetailsInBackground(detailsHandler);
		    				  }
		    			  } 
		    			  catch (Exception e ) {
		    			  }
		    				
		    			}
		    		};
		    		
		    		return mTask;
		    	}

	 /**
	  * Stop is set before cancel so that a run which has not yet read the flag skips the request;
	  * nulling mTimer lets StartTimer begin again cleanly.
	  */
	 public void StopTimer() {
			try {
				if( null != mTimer ) {
					Stop = true;
					mTimer.cancel();
					mTimer = null;
				}
			} catch (Exception e) {
			}

		}
	 public Timer getTimer(){
		 return mTimer;
	 }
	 
	 /**
	  * Resets the countdown state and stops the wifi timer; the try absorbs the
	  * NullPointerException when no wifi timer exists. It then dismisses whichever error dialogs
	  * are still referenced.
	  */
	 public void resetvalue(){
		 checkStartTime = 0;
		  checktenTime = 0;
		  checkThread = false;
		  checkDialog = false;
		 try{
		 wifiTimer.cancel();
		 wifiTimer = null;
		 }catch(Exception e){
			 
		 }
		 
		 if( networkerror2 != null  )
			 	networkerror2.dismiss();
			 if( networkerror != null )
				 networkerror.dismiss();
	 }
	 
	 /**
	  * Starts the 1-second network recheck; textmainerror is cleared so the task knows that no
	  * error dialog exists yet.
	  */
	 public void wifiTimerStart(){
			textmainerror = null;
			wifiTimer = new Timer();
			listWifiTask = wifiTaskMaker();
			wifiTimer.schedule(listWifiTask, 0, 1000);
			 checkWifi = false;
			  checkDialog = false;
			 checkThread = false;
			 checkStartTime = 0;
		     checktenTime = 0;
	}
	
	public void wifiTimerStop(){
		try {
			resetvalue();
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * On each tick below 31, count up, or stop if the network is back. From 31 on, stop if it is
	 * back; otherwise build the error dialog once, then count checktenTime down to the retry
	 * dialog.
	 */
	public TimerTask wifiTaskMaker() {
		TimerTask mwifiTask = new TimerTask() {
						@Override
							public void run() {	
						try {
							if(Stop == false){
							if(checkStartTime < 31){
								if( checkWifi == false ){
									checkStartTime++;
								}
		    				else{
		    					wifiTimerStop();
		    				}
								}
							else{
								if(checkWifi == true){
									wifiTimerStop();
									}
			    				else{
			    					
			    					if(textmainerror == null){
			    						// Example: the first tick with checkStartTime at 31 sets
			    						// 30; once the dialog exists, each tick lowers it by one,
			    						// so the retry dialog appears 30 ticks later, about 30
			    						// seconds.
			    						checktenTime =30;	
			    					
						    				if( checkDialog == false)
						    					{
						    					checkDialog = true;
						    					Networkerror_DialogView();	
						    					}
			    					}
			    					else{
			    						// checkThread freezes the countdown while the retry dialog
			    						// is open; that dialog's Yes button clears it.
			    						if(checkThread == false){
			    						checktenTime--;	
			    						CountEventUIHandler(checktenTime);
			    						
		    				if(checktenTime == 0)
		    					{
		    						checkThread = true;
		    						Network_check_DialogView();	
		    					}
			    						}
			    					}
			    					
			    					
			    					
			    				}
								}
							}
						} catch (Exception e) {
							
						}
		    				
		    			}
		    		};
		    		
		    		return mwifiTask;
		    	}
	

	    	
		/**
		 * Shown after a revoked token; its only visible button deletes every entry of the app data
		 * directory (the parent of the cache directory) and then exits with status 0.
		 */
		public void RedundantloginDialog() {
			

				
				LayoutInflater layoutInflater = (LayoutInflater)_Activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				final View view = layoutInflater.inflate(R.layout.custom_dialog, null);
				final Dialog alert = new Dialog(_Activity);
				
				TextView textmain = (TextView) view.findViewById(R.id.txt_main);
				textmain.setText(_Activity.getResources().getString(R.string.otehr_device_connect));
				TextView txt_title = (TextView) view.findViewById(R.id.tv_title);
				txt_title.setText(_Activity.getResources().getString(R.string.notice_view));
				final Button btn_yes = (Button) view.findViewById(R.id.btn_yes);
				btn_yes.setVisibility(View.GONE);
				final Button btn_no = (Button) view.findViewById(R.id.btn_no);
				btn_no.setText(_Activity.getResources().getString(R.string.Close));
							
					alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
					alert.getWindow().setBackgroundDrawableResource(R.color.Transparent);
					alert.setContentView(view);
				
					
				btn_no.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						// 앱 데이터 디렉토리 삭제 후 종료
						File cache = _Activity.getCacheDir();
						File appDir = new File(cache.getParent());
						if (appDir.exists()) {
						    String[] children = appDir.list();
						    for (String s : children) {
						        deleteDir(new File(appDir, s));
						       if(s.equals("lib")){
						           
						        } else if(s.equals("files")){
						        	
						        }
						    } 
						}
						System.exit(0);
					}
				});
					alert.setCancelable(false);
					alert.show();	
			}

		
		/**
		 * Builds the 30-second countdown dialog; storing its message view in textmainerror
		 * switches the wifi task from creating the dialog to counting down.
		 */
		public void Networkerror_Dialog() {
			
			
			LayoutInflater layoutInflater = (LayoutInflater)_Activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			final View view = layoutInflater.inflate(R.layout.networkerror_message_dlg, null);
			final Dialog alert = new Dialog(_Activity);
			
			textmainerror = (TextView) view.findViewById(R.id.txt_main);
			textmainerror.setText(_Activity.getResources().getString(R.string.network_error) + "30" + _Activity.getResources().getString(R.string.Sec));
			TextView txt_title = (TextView) view.findViewById(R.id.tv_title);
			txt_title.setText(_Activity.getResources().getString(R.string.notice_view));
			final Button btn_no = (Button) view.findViewById(R.id.btn_no);
			btn_no.setText(_Activity.getResources().getString(R.string.Close));
						
				alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
				alert.getWindow().setBackgroundDrawableResource(R.color.Transparent);
				alert.setContentView(view);
				
			btn_no.setText(_Activity.getResources().getString(R.string.program_finish));
			btn_no.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
				System.exit(0);
				}
		     });
			
			alert.setCancelable(false);
			alert.show();	
			
			networkerror = alert;
			
			
		}
		
		
		/**
		 * Shown when the countdown reaches zero: Finish exits the process, and Yes starts another
		 * 30-second wait.
		 */
		private void Network_check_Dialog(){
			final Dialog dialog = new Dialog(_Activity);

			LayoutInflater layoutInflater = (LayoutInflater) _Activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			final View view = layoutInflater.inflate(
					R.layout.login_license_message, null);

			TextView textmain = (TextView) view.findViewById(R.id.txt_main);
			textmain.setText(_Activity.getResources().getString(
					R.string.network_error2));

			TextView txt_title = (TextView) view.findViewById(R.id.tv_title);
			txt_title.setText(_Activity.getResources().getString(
					R.string.notice_view));

			final Button btn_yes = (Button) view.findViewById(R.id.btn_yes);
			final Button btn_no = (Button) view.findViewById(R.id.btn_no);
			
			btn_yes.setText(_Activity.getResources().getString(
					R.string.Yes));
			btn_no.setText(_Activity.getResources().getString(
					R.string.program_finish));

			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawableResource(R.color.Transparent);
			dialog.setContentView(view);

			btn_no.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					 try{
						 System.exit(0);
					 } catch(Exception e){
						 
					 }
					 
					dialog.cancel();
				}
			});
			
			btn_yes.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					checktenTime = 30;
					checkThread = false;
					// Cleared before dismiss so that resetvalue will not dismiss this dialog
					// again.
					networkerror2 = null;
					CountEventUIHandler(checktenTime);
					dialog.dismiss();
				}
			});

			dialog.setCancelable(false);
			dialog.show();
		
			networkerror2 = dialog;
			
		}
		

		/**
		 * Deletes depth-first, since File.delete fails on a non-empty directory, and returns false
		 * at the first child that cannot be removed. A plain file is deleted directly.
		 */
		private static boolean deleteDir(File dir) {
			 
	        if (dir!=null && dir.isDirectory()) {
	            String[] children = dir.list();
	            for (int i = 0; i < children.length; i++) {
	                boolean success = deleteDir(new File(dir, children[i]));
	                if (!success) {
	                    return false;
	                }
	            }
	        }
	        return dir.delete();
	    }
		public void Network_check_DialogView() {
			runOnActivitiesUiThread(new Runnable() {

				@Override
				public void run() {
					Network_check_Dialog();
				}
			});

		}
		
		public void Networkerror_DialogView() {
			runOnActivitiesUiThread(new Runnable() {

				@Override
				public void run() {
					Networkerror_Dialog();
				}
			});

		}
		
		/**
		 * Posted to the UI thread because the timer thread may not touch views; a negative count
		 * or a missing dialog leaves the text unchanged.
		 */
		public void CountEventUIHandler(final int count) {
			runOnActivitiesUiThread(new Runnable() {

				@Override
				public void run() {
					if(textmainerror != null && count >= 0 )
					{
					textmainerror.setText(_Activity.getResources().getString(R.string.network_error) + String.valueOf(count)
							+ _Activity.getResources().getString(R.string.Sec));
					}
				}
			});

		
		}

		protected void runOnActivitiesUiThread(Runnable action)
		{
			if( _Activity != null ) {
				_Activity.runOnUiThread(action);
			}
		}

		
	GetDetailsHandler detailsHandler = new GetDetailsHandler() {
		@Override
		public void onSuccess(final CognitoUserDetails cognitoUserDetails) {
			// Setting checkWifi to true makes a still-running wifi task stop itself, and
			// resetvalue clears the countdown and dismisses the dialogs right away.
			checkWifi = true;
			 resetvalue();
			 
    		Log.i("REFRESH","\ud760\ub0e5\ub0e5");
        }

        @Override
        public void onFailure(final Exception exception) {
        	Log.i("REFRESH","\uc138\uc158 \ub05d\ub0ac\uc5c9");

        	// The failure is classified by substrings of the exception message; any other message
        	// is ignored and the 10-second checks continue. The wifiTimer null check keeps a
        	// second recheck timer from starting while one is running.
        	if( exception.getMessage().toString().contains("Unable to execute HTTP request" )){
        		// 네트워크 연결 실패 시 재확인 타이머 시작
        		if( wifiTimer == null )
        		wifiTimerStart();
        	} else if ( exception.getMessage().toString().contains("Access Token has been revoked (Service: AmazonCognitoIdentityProvider; Status Code: 400")){
        		// 세션 토큰 만료 시 (다른 기기 접속)
        		try {

        			checkWifi = true;
        			resetvalue();
        			 mTimer.cancel();
        			 mTimer = null;
    			} catch (Exception e) {
    			}
        		
        		try{
        			RedundantloginDialog();
        		}catch (Exception e) {
        		}
        	}
        }
    };
}
