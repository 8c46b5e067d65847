/*
 * Handles sign-in, sign-out, password recovery and first-run setup against a Cognito user pool on
 * behalf of one Android activity. setLogin requests a session with authenticationHandler, which
 * answers with the static ID and PW; on success detailsHandler reads the user attributes, works
 * out the remaining licence days and then either marks the account as logged in on this device
 * through updateHandler or asks about a session held by another device. After that, the in-app
 * instance (CheckLeft) refreshes the menu fragments, while the launch-screen instance runs
 * loadSettingClass, which starts _intent when the local map files are present and otherwise runs
 * FirstStartThread to unpack the bundled zip first. The static ID, PW and mDialog and the
 * pLoginDlg_New field are shared along this chain, so ID and PW must be set before setLogin is
 * called.
 */
package kr.co.belteza.SmartTopo;

import UserObject.AESHelper;
import UserObject.AppHelper;
import UserObject.DatabaseHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.media.MediaScannerConnection.OnScanCompletedListener;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.NewPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.UpdateAttributesHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Menu.MainMenuView;

import mapwork.swift.system.DataSet;
import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.Setting;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

public class LoginFunctionClass {
    /**
     * Host activity for every dialog, toast and resource string, and the activity that is finished
     * once setup ends; the no-argument constructor leaves it null, so an instance built that way
     * cannot run any of the UI methods.
     */
    Activity _Activity;
    Intent _intent;
    /**
     * Static credentials shared by all instances: setLogin, getUserAuthentication, the saved-login
     * row and changePasswordInBackground read them, ID_Password_reset overwrites them, and
     * outhandler clears them after a logout.
     */
    public static String ID = "", PW = "";
    /**
     * When true, a normal login that reaches detailsHandler writes id, the encrypted password and
     * savelogin=1 into this device's row of the local database.
     */
    public static boolean isSaveLoginInfo = false;
    /**
     * Raw custom:enddate attribute in MM/dd/yyyy form; CAL_data below holds the remaining days
     * derived from it, "-999" once expired, or "" if the date does not parse.
     */
    public String END_data = "";
    public String CAL_data = "";
    /**
     * Static so that any instance can close it; each constructor resets it to null, and
     * loadSettingClass dismisses it when it is set.
     */
    public static AlertDialog mDialog;
    /**
     * The one progress dialog used by this class: setLogin and New_passwordSet show it, and
     * whichever callback ends that step dismisses it.
     */
    ProgressDialog pLoginDlg_New = null;
    /**
     * When true, loadSettingClass always unpacks the bundled files instead of first checking
     * whether they already exist.
     */
    boolean firstcheck = false;
    SharedPreferences pref = null;
    /**
     * Set only by the one-argument constructor; it selects refreshing the menu fragments in place
     * over launching _intent.
     */
    boolean CheckLeft = false;
    /**
     * Set on each setLogin call; when true, detailsHandler skips all login bookkeeping and opens
     * the new-password form instead.
     */
    boolean _checkrePassword = false;

    /**
     * Leaves _Activity and _intent null and only resets the shared mDialog.
     */
    public LoginFunctionClass() {
        mDialog = null;
    }

    /**
     * Launch-screen form: _intent is started once setup is done, and FirstCheck forces the bundled
     * files to be unpacked.
     */
    public LoginFunctionClass(Activity mActivity, Intent mIntent,
                              boolean FirstCheck) {
        this._Activity = mActivity;
        this._intent = mIntent;
        this.firstcheck = FirstCheck;
        mDialog = null;
    }

    /**
     * In-app form: no intent is kept, so detailsHandler and updateHandler refresh the menu
     * fragments instead of launching an activity.
     */
    public LoginFunctionClass(Activity mActivity) {
        this._Activity = mActivity;
        this.CheckLeft = true;
        mDialog = null;
    }

    /**
     * Runs once setLogout has blanked custom:logincheck and custom:device on the server: it signs
     * the user out locally, rechecks engine activation, stops both MainActivity timers and clears
     * the static credentials. A failed update does nothing, so the local session and the
     * credentials stay as they were.
     */
    UpdateAttributesHandler outhandler = new UpdateAttributesHandler() {

        @Override
        public void onSuccess(List<CognitoUserCodeDeliveryDetails> arg0) {
            AppHelper.getPool().getUser(AppHelper.getCurrUser()).signOut();
            Constants.CHECK_ENGINE = Setting.CheckSnActivation();
            MainActivity.ThreadTimer.StopTimer();
            MainActivity.ThreadTimer.wifiTimerStop();
            ID = "";
            PW = "";
        }

        @Override
        public void onFailure(Exception arg0) {

        }
    };

    /**
     * Blanking both attributes frees the account, so on the next sign-in detailsHandler finds a
     * logincheck value other than "login" and takes its first-user branch instead of showing the
     * other-device dialog.
     */
    public void setLogout() {
        CognitoUserAttributes newAttribute = new CognitoUserAttributes();
        newAttribute.addAttribute("custom:logincheck", "");
        newAttribute.addAttribute("custom:device", "");
        AppHelper.getPool().getUser(AppHelper.getCurrUser())
                .updateAttributesInBackground(newAttribute, outhandler);

    }

    /**
     * Both branches copy ID and PW into AppHelper and request a session through
     * authenticationHandler; they differ only in the progress text and in the _checkrePassword
     * flag, which tells detailsHandler whether this is a normal login or a check of the current
     * password before it is changed.
     */
    public void setLogin(boolean CheckrePassword) {
        _checkrePassword = CheckrePassword;
        if (!_checkrePassword) {
            pLoginDlg_New = ProgressDialog.show(_Activity, "",
                    _Activity.getString(R.string.LoginTry));
            AppHelper.setUser(ID);
            AppHelper.setPassword(PW);
            AppHelper.getPool().getUser(ID).getSessionInBackground(
                    authenticationHandler);
        } else {
            // A progress dialog from an earlier step may still be on screen; it is closed before
            // the field is overwritten, because once the reference is replaced that dialog could
            // no longer be dismissed.
            try {
                if (pLoginDlg_New != null) {
                    pLoginDlg_New.dismiss();
                    pLoginDlg_New = null;
                }
            } catch (Exception e) {

            }

            pLoginDlg_New = ProgressDialog.show(_Activity, "",
                    _Activity.getString(R.string.customer_getinfo));
            AppHelper.setUser(ID);
            AppHelper.setPassword(PW);
            AppHelper.getPool().getUser(ID).getSessionInBackground(
                    authenticationHandler);
        }

    }

    /**
     * Both getters return "" until detailsHandler has run for a normal login.
     */
    public String getEnd_data() {
        return END_data;
    }

    public String getCAL_data() {
        return CAL_data;
    }

    /**
     * Set in authenticationChallenge and read by New_passwordSet's OK button: while it is
     * non-null, the new password goes to this challenge instead of to changePasswordInBackground,
     * and it is cleared once used.
     */
    private NewPasswordContinuation newPasswordContinuation;
    /**
     * Callback chain for every session request in this class: the SDK asks
     * getAuthenticationDetails for credentials, may raise a challenge, and ends in onSuccess or
     * onFailure.
     */
    AuthenticationHandler authenticationHandler = new AuthenticationHandler() {
        @Override
        public void onSuccess(CognitoUserSession cognitoUserSession,
                              CognitoDevice newDevice) {
            // 정상접속
            Constants.CHECK_ENGINE = Setting.CheckSnActivation();
            // The session and device are stored in AppHelper before the user details are
            // requested; detailsHandler then takes the login on from there.
            AppHelper.setCurrSession(cognitoUserSession);
            AppHelper.newDevice(newDevice);
            AppHelper.getPool().getUser(AppHelper.getCurrUser())
                    .getDetailsInBackground(detailsHandler);
        }

        @Override
        public void getAuthenticationDetails(
                AuthenticationContinuation authenticationContinuation,
                String username) {
            // Changes the process-wide default locale, which stays in force afterwards;
            // datesubscription_shaun's SimpleDateFormat, for one, uses it.
            Locale.setDefault(Locale.KOREA);
            try {
                // The SDK's username only goes to AppHelper; the credentials handed to the
                // continuation are the static ID and PW.
                getUserAuthentication(authenticationContinuation, username);
            } catch (Exception e) {

            }
        }

        @Override
        public void getMFACode(MultiFactorAuthenticationContinuation arg0) {

        }

        @Override
        public void authenticationChallenge(ChallengeContinuation continuation) {
            // Only NEW_PASSWORD_REQUIRED is handled. Its continuation and attributes are kept, and
            // the new password form sends the password to it. Any other challenge is ignored.
            if ("NEW_PASSWORD_REQUIRED".equals(continuation
                    .getChallengeName())) {
                newPasswordContinuation = (NewPasswordContinuation) continuation;
                AppHelper.setUserAttributeForDisplayFirstLogIn(
                        newPasswordContinuation.getCurrentUserAttributes(),
                        newPasswordContinuation.getRequiredAttributes());
                // The progress dialog is closed so that the new-password form can be used; the
                // reference is kept, and New_passwordSet replaces it on submit.
                if (pLoginDlg_New != null)
                    pLoginDlg_New.dismiss();
                New_passwordSet();
            }
        }

        @Override
        public void onFailure(Exception e) {
            // The reaction is chosen by matching substrings of the exception message in order. For
            // example, "Incorrect username or password." shows the password dialog plus a toast,
            // "Password attempts exceeded" shows only the lockout dialog, and any text that
            // matches none of them gets the generic toast.
            if (pLoginDlg_New != null)
                pLoginDlg_New.dismiss();
            if (e.getMessage().contains("User is not confirmed.")) {
                Toast.makeText(
                        _Activity,
                        _Activity.getResources().getString(
                                R.string.login_error_message), Toast.LENGTH_SHORT)
                        .show();
            } else if (e.getMessage().contains("User does not exist.")) {
                Toast.makeText(
                        _Activity,
                        _Activity.getResources().getString(
                                R.string.login_error_message1),
                        Toast.LENGTH_SHORT).show();
            } else if (e.getMessage().contains("Failed to authenticate user")) {
                Toast.makeText(
                        _Activity,
                        _Activity.getResources().getString(
                                R.string.login_error_message2),
                        Toast.LENGTH_SHORT).show();
                PasswordErrorView();

            } else if (e.getMessage().contains("Incorrect username or password.")) {

                PasswordErrorView();
                Toast.makeText(
                        _Activity,
                        _Activity.getResources().getString(
                                R.string.login_error_message3),
                        Toast.LENGTH_SHORT).show();
            } else if (e.getMessage().contains("Password attempts exceeded")) {
                PasswordOver();
            } else if (e.getMessage().contains("User is disabled")) {
                DisableView();
            } else {
                Toast.makeText(
                        _Activity,
                        _Activity.getResources().getString(
                                R.string.login_error_message4),
                        Toast.LENGTH_SHORT).show();
            }

        }
    };
    // 초과횟수 다얼럿
    public void PasswordOver() {
        // Builds the notice from custom_dialog: the yes button is hidden and the no button is
        // relabelled and closes the dialog. DisableView and RedundantloginDialog follow the same
        // pattern with other texts.
        LayoutInflater inflater = (LayoutInflater) _Activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.custom_dialog, null);
        final Dialog alert = new Dialog(_Activity);

        final Button btn_no;
        TextView textmain;
        TextView txt_title;
        textmain = (TextView) view.findViewById(R.id.txt_main);
        textmain.setText(_Activity.getResources().getString(
                R.string.Password_over_message));
        txt_title = (TextView) view.findViewById(R.id.tv_title);
        txt_title.setText(_Activity.getResources().getString(
                R.string.notice_view));
        Button btn_yes = (Button) view.findViewById(R.id.btn_yes);
        btn_yes.setVisibility(View.GONE);
        btn_no = (Button) view.findViewById(R.id.btn_no);
        btn_no.setText(_Activity.getResources().getString(R.string.Commit));

        // Android requires the no-title feature to be requested before setContentView; once
        // content is set the request throws.
        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 반투명을 적용하기 위해선
        alert.getWindow().setBackgroundDrawableResource(R.color.Transparent);
        alert.setContentView(view);
        btn_no.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                alert.cancel();
            }
        });
        // Not cancelable, so the back key cannot close the notice; only the button can.
        alert.setCancelable(false);
        alert.show();
    }

    // 비활성화된 유저 메세지
    public void DisableView() {
        // Same layout and behaviour as PasswordOver; only the message text differs.
        LayoutInflater inflater = (LayoutInflater) _Activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.custom_dialog, null);
        final Dialog alert = new Dialog(_Activity);

        final Button btn_no;
        TextView textmain;
        TextView txt_title;
        textmain = (TextView) view.findViewById(R.id.txt_main);
        textmain.setText(_Activity.getResources().getString(
                R.string.login_error_Disable));
        txt_title = (TextView) view.findViewById(R.id.tv_title);
        txt_title.setText(_Activity.getResources().getString(
                R.string.notice_view));
        Button btn_yes = (Button) view.findViewById(R.id.btn_yes);
        btn_yes.setVisibility(View.GONE);
        btn_no = (Button) view.findViewById(R.id.btn_no);
        btn_no.setText(_Activity.getResources().getString(R.string.Commit));

        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 반투명을 적용하기 위해선
        alert.getWindow().setBackgroundDrawableResource(R.color.Transparent);
        alert.setContentView(view);
        btn_no.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                alert.cancel();
            }
        });
        alert.setCancelable(false);
        alert.show();
    }

    // 비밀번호가 틀렸을때 메세지
    public void PasswordErrorView() {

        // Uses the notice_dlg layout with a single OK button rather than the two-button
        // custom_dialog, and sets the title directly from a resource id.
        LayoutInflater inflater = (LayoutInflater) _Activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.notice_dlg, null);
        final Dialog alert = new Dialog(_Activity);


        TextView textmain;
        textmain = (TextView) view.findViewById(R.id.txt_info);
        textmain.setText(_Activity.getResources().getString(
                R.string.Password_Fail_message));

        TextView txt_title = (TextView) view.findViewById(R.id.tv_title);
        txt_title.setText(R.string.right_notice);

        Button btn_ok_notice;
        btn_ok_notice = (Button) view.findViewById(R.id.btn_ok_notice);

        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);

        alert.getWindow().setBackgroundDrawableResource(R.color.Transparent);

        alert.setContentView(view);

        btn_ok_notice.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                alert.cancel();
            }
        });

        alert.setCancelable(false);
        alert.show();

    }

    /**
     * Continues a successful session. In re-password mode it only opens the new-password form.
     * Otherwise it saves the login if asked, computes the licence days and branches on
     * custom:logincheck and custom:device to decide between marking this device, asking about
     * another device, or going on directly.
     */
    GetDetailsHandler detailsHandler = new GetDetailsHandler() {
        @Override
        public void onSuccess(CognitoUserDetails cognitoUserDetails) {
            AppHelper.setUserDetails(cognitoUserDetails);
            if (!_checkrePassword) {
                // savelogin is always 1 here because this block runs only when isSaveLoginInfo is
                // true; the row is matched by the device column, and a failed write is only
                // printed while the login carries on.
                if (isSaveLoginInfo) {
                    try {
                        int savelogin;
                        savelogin = isSaveLoginInfo ? 1 : 0;

                        HashMap<String, String> updateWhereData = new HashMap<String, String>();
                        updateWhereData.put("device", Constants._Device);
                        HashMap<String, Object> updateData = new HashMap<String, Object>();

                        updateData.put("savelogin", savelogin);
                        updateData.put("id", ID);
                        // The stored password is the AESHelper.encrypt output, not the typed text.
                        updateData.put("pw",
                                AESHelper.encrypt("AES_KEY_PLACEHOLDER", PW));

                        DatabaseHelper.updateTable("SmartTopoDB",
                                updateData, updateWhereData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                END_data = AppHelper.getUserDetails().getAttributes()
                        .getAttributes().get("custom:enddate"); // enddata
                // Turns the end date into remaining days; see datesubscription_shaun for a worked
                // example.
                CAL_data = datesubscription_shaun(END_data); // 남은 일수
                // Only the launch-screen instance has an intent; there the remaining days travel
                // to the next activity as APPTYPE.
                if (!CheckLeft)
                    _intent.putExtra("APPTYPE", CAL_data);

                // Three cases: the attribute is missing, so this device is marked and
                // updateHandler continues; it is "login", so the stored device decides; or it
                // holds any other value, such as "" after a logout, and the flow goes on without
                // rewriting the attributes.
                if (AppHelper.getUserDetails().getAttributes().getAttributes()
                        .containsKey("custom:logincheck")) {
                    String getloginCheck = AppHelper.getUserDetails()
                            .getAttributes().getAttributes()
                            .get("custom:logincheck");
                    String getloginDevice = AppHelper.getUserDetails()
                            .getAttributes().getAttributes()
                            .get("custom:device");
                    // The same device reclaims its own session by rewriting the same attributes,
                    // which leads into updateHandler; a different device name opens the takeover
                    // dialog.
                    if (getloginCheck.equalsIgnoreCase("login")) { // 이미 유저가
                        // 로그인되어있을경우
                        if (getloginDevice.equalsIgnoreCase(Constants._Device)) {// 동일한 디바이스로 접속할경우
                            Constants.isDEMO = false;
                            CognitoUserAttributes newAttribute = new CognitoUserAttributes();
                            newAttribute.addAttribute("custom:logincheck",
                                    "login");
                            newAttribute.addAttribute("custom:device",
                                    Constants._Device);
                            AppHelper.getPool().getUser(AppHelper.getCurrUser())
                                    .updateAttributesInBackground(newAttribute,
                                            updateHandler);
                        } else {// 다른디바이스로 접속했을경우
                            RedundantloginCheckDialog(getloginDevice);
                        }
                    } else { // 처음 유저가 접속
                        // In-app path: the main menu shows either the licence-finished text for
                        // "-999" or RemainingTerm, the day count and the day suffix, and then the
                        // left menu reloads the login info.
                        if (CheckLeft) {
                            Constants.isDEMO = false;
                            if (CAL_data.equalsIgnoreCase("-999")) {
                                ((MainMenuView) MainActivity
                                        .findFragmentByTAG("MainMenuView"))
                                        .SetDateInfo(_Activity.getResources()
                                                .getString(
                                                        R.string.License_day_finish));
                            } else {
                                ((MainMenuView) MainActivity
                                        .findFragmentByTAG("MainMenuView"))
                                        .SetDateInfo("" + _Activity.getString(R.string.RemainingTerm)
                                                + " " + CAL_data
                                                + _Activity.getString(R.string.day)
                                        );
                            }

                            ((LeftMenuFragment) MainActivity
                                    .findFragmentByID(R.id.fragment1))
                                    .SetLoginInfo();
                        } else {
                            Constants.isDEMO = false;
                            // Launch path: checks the local files and starts _intent, or unpacks
                            // the bundled files first.
                            new loadSettingClass().execute();
                        }
                    }
                } else {
                    // First-ever login, with no logincheck attribute yet: this device is recorded
                    // as the logged-in device, and updateHandler continues once the server accepts
                    // it.
                    Constants.isDEMO = false;
                    CognitoUserAttributes newAttribute = new CognitoUserAttributes();
                    newAttribute.addAttribute("custom:logincheck", "login");
                    newAttribute.addAttribute("custom:device", Constants._Device);
                    AppHelper.getPool().getUser(AppHelper.getCurrUser())
                            .updateAttributesInBackground(newAttribute,
                                    updateHandler);
                }

                // Dismissed here, right after branching, although the attribute update or the
                // takeover dialog may still be pending.
                if (pLoginDlg_New != null)
                    pLoginDlg_New.dismiss();
            } else {
                if (pLoginDlg_New != null)
                    pLoginDlg_New.dismiss();
                // In re-password mode the current password has just been verified by a full
                // sign-in, so the user is told and the new-password form opens.
                Toast.makeText(
                        _Activity,
                        _Activity.getResources().getString(
                                R.string.customer_getinfo_finish),
                        Toast.LENGTH_SHORT).show();
                New_passwordSet();
            }
        }

        // Any failure to fetch the details ends in RedundantloginDialog, whose only button wipes
        // the app data and exits the process.
        @Override
        public void onFailure(Exception e) {
            if (pLoginDlg_New != null)
                pLoginDlg_New.dismiss();

            RedundantloginDialog();

        }
    };

    // 사용자 정보 조회 실패 시 앱 데이터 삭제 후 종료
    public void RedundantloginDialog() {
        // Shown after a failed details fetch; unlike the other notices, its button does not just
        // close the dialog.
        LayoutInflater inflater = (LayoutInflater) _Activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.custom_dialog, null);
        final Dialog alert = new Dialog(_Activity);

        final Button btn_no;
        TextView textmain;
        TextView txt_title;
        textmain = (TextView) view.findViewById(R.id.txt_main);
        textmain.setText(_Activity.getResources().getString(
                R.string.LOGOUT_Fail_Errormessage));
        txt_title = (TextView) view.findViewById(R.id.tv_title);
        txt_title.setText(_Activity.getResources().getString(
                R.string.notice_view));
        Button btn_yes = (Button) view.findViewById(R.id.btn_yes);
        btn_yes.setVisibility(View.GONE);
        btn_no = (Button) view.findViewById(R.id.btn_no);
        btn_no.setText(_Activity.getResources().getString(R.string.Close));

        alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 반투명을 적용하기 위해선
        alert.getWindow().setBackgroundDrawableResource(R.color.Transparent);
        alert.setContentView(view);
        btn_no.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // The app's data directory is taken as the parent of the cache directory, and each
                // child of it is deleted recursively through deleteDir.
                File cache = _Activity.getCacheDir();
                File appDir = new File(cache.getParent());
                if (appDir.exists()) {
                    String[] children = appDir.list();
                    for (String s : children) {
                        deleteDir(new File(appDir, s));
                        if (s.equals("lib")) {
                        } else {
                            if (s.equals("files")) {
                            }
                        }
                    }
                }
                // Ends the whole process at once, without the normal activity lifecycle.
                System.exit(0);
            }
        });
        alert.setCancelable(false);
        alert.show();
    }

    // 이미 사용자가 접속해 있을경우
    private void RedundantloginCheckDialog(String device) {
        // Choosing no keeps the other device's session and only signs out locally. Choosing yes
        // blanks the server attributes; globalSignAfter then signs out on every device, and
        // loginAfterSignOutHandler signs in again, which comes back through detailsHandler with
        // the account now free.
        final Dialog dialog = new Dialog(_Activity);
        LayoutInflater inflater = (LayoutInflater) _Activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.custom_dialog, null);
        TextView textmain = (TextView) view.findViewById(R.id.txt_main);
        // Message is built as other_device, then the stored device name, then other_device_use.
        textmain.setText(_Activity.getResources().getString(
                R.string.other_device)
                + device
                + _Activity.getResources().getString(R.string.other_device_use));
        Button btn_yes = (Button) view.findViewById(R.id.btn_yes);
        Button btn_no = (Button) view.findViewById(R.id.btn_no);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 반투명을 적용하기 위해선
        dialog.getWindow().setBackgroundDrawableResource(R.color.Transparent);
        dialog.setContentView(view);
        btn_no.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    AppHelper.getPool().getUser(AppHelper.getCurrUser())
                            .signOut();
                } catch (Exception e) {
                }

                dialog.cancel();

            }
        });
        btn_yes.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Demo mode is switched off before the takeover chain starts.
                Constants.isDEMO = false;
                CognitoUserAttributes newAttribute = new CognitoUserAttributes();
                newAttribute.addAttribute("custom:logincheck", "");
                newAttribute.addAttribute("custom:device", "");
                AppHelper
                        .getPool()
                        .getUser(AppHelper.getCurrUser())
                        .updateAttributesInBackground(newAttribute,
                                globalSignAfter);
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Global sign-out is started only once the attributes have been blanked; if the update fails,
     * the chain stops there without a message.
     */
    UpdateAttributesHandler globalSignAfter = new UpdateAttributesHandler() {

        @Override
        public void onSuccess(List<CognitoUserCodeDeliveryDetails> arg0) {
            AppHelper
                    .getPool()
                    .getUser(AppHelper.getCurrUser())
                    .globalSignOutInBackground(loginAfterSignOutHandler);
        }

        @Override
        public void onFailure(Exception arg0) {

        }
    };

    /**
     * Requests a fresh session for the static ID; PW is still set, so getAuthenticationDetails can
     * answer without the user typing anything, and no progress dialog is shown for this second
     * round.
     */
    GenericHandler loginAfterSignOutHandler = new GenericHandler() {

        @Override
        public void onSuccess() {
            AppHelper.setUser(ID);
            AppHelper.getPool().getUser(ID)
                    .getSessionInBackground(authenticationHandler);
        }

        @Override
        public void onFailure(Exception arg0) {

        }
    };

    /**
     * Runs once this device is recorded on the server. It replaces the AppHelper password with its
     * encrypted form, then either fills the demo constants and refreshes both menus (in-app) or
     * runs loadSettingClass (launch screen).
     */
    UpdateAttributesHandler updateHandler = new UpdateAttributesHandler() {
        @Override
        public void onSuccess(List<CognitoUserCodeDeliveryDetails> attributesVerificationList) {
            Constants.CHECK_ENGINE = Setting.CheckSnActivation();
            String passwords;
            try {
                passwords = AESHelper.encrypt("AES_KEY_PLACEHOLDER", PW);
                AppHelper.setPassword(passwords);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            if (CheckLeft) {
                // The short end date is recomputed from END_data at this moment, so it matches
                // CAL_data unless a day boundary has passed in between.
                Constants.strDemoFullEndDate = END_data;
                Constants.strDemoEndDate = datesubscription_shaun(END_data);
                Constants.boolDemoLogin = true;
                Constants.USERNAME = ID;
                ((LeftMenuFragment) MainActivity.findFragmentByID(R.id.fragment1)).SetLoginInfo();
                // "-999" is the expired marker from datesubscription_shaun; both menus then show
                // the licence-finished text instead of a day count.
                if (CAL_data.equalsIgnoreCase("-999")) {
                    ((MainMenuView) MainActivity.findFragmentByTAG("MainMenuView")).SetDateInfo(_Activity.getResources().getString(
                            R.string.License_day_finish));
                    ((LeftMenuFragment) MainActivity.findFragmentByID(R.id.fragment1)).SetEndDate(_Activity.getResources().getString(
                            R.string.License_day_finish));
                } else {
                    ((MainMenuView) MainActivity.findFragmentByTAG("MainMenuView")).SetDateInfo("" + _Activity.getString(R.string.RemainingTerm) + " " + CAL_data
                            + _Activity.getString(R.string.day)
                    );
                    ((LeftMenuFragment) MainActivity.findFragmentByID(R.id.fragment1)).SetEndDate(_Activity.getString(R.string.RemainingTerm)
                            + " " + CAL_data
                            + _Activity.getString(R.string.day)
                    );
                }

                try {
                    // The timer starts only outside demo mode; any exception from it is ignored,
                    // so the menus stay refreshed either way.
                    if (!Constants.isDEMO) {
                        MainActivity.ThreadTimer.StartTimer();
                    }
                } catch (Exception e) {

                }
            } else {
                new loadSettingClass().execute();
            }
        }

        @Override
        public void onFailure(Exception exception) {

        }
    };
    /**
     * Callbacks for the forgot-password request started in ID_Email_find: getResetCode opens the
     * code-and-new-password form, and onSuccess confirms the change.
     */
    ForgotPasswordHandler getInfoHandler = new ForgotPasswordHandler() {

        @Override
        public void getResetCode(ForgotPasswordContinuation arg0) {
            PasswordFind_Dialog(arg0);
        }

        @Override
        public void onFailure(Exception exception) {
            // Only the no-verified-contact failure is reported, and it also closes the ID/email
            // form kept in ID_Emaile; every other failure leaves that form open with no message.
            if (exception
                    .getMessage()
                    .contains(
                            "Cannot reset password for the user as there is no registered/verified")) {
                Email_Errormessage(true);
                if (ID_Emaile != null)
                    ID_Emaile.dismiss();
            }
        }

        @Override
        public void onSuccess() {
            Toast.makeText(
                    _Activity,
                    _Activity.getResources().getString(
                            R.string.password_change_finish),
                    Toast.LENGTH_SHORT).show();
        }
    };

    public void Email_check_Message() {
    }

    /**
     * In demo mode APPTYPE is set to the office-work label instead of a day count, then the same
     * file check and launch run as after a login.
     */
    public void getLoadSetting() {
        if (Constants.isDEMO) {
            _intent.putExtra("APPTYPE", _Activity.getString(R.string.OfficeWork));
        }
        new loadSettingClass().execute();
    }

    /**
     * Sends the typed verification code and new password to the reset continuation with no local
     * checks; the outcome comes back through getInfoHandler, and the form closes right after
     * submitting.
     */
    public void PasswordFind_Dialog(final ForgotPasswordContinuation continuation) {
        final Dialog dialog = new Dialog(_Activity);

        LayoutInflater inflater = (LayoutInflater) _Activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.login_password_find_dialog, null);
        final EditText text = (EditText) view.findViewById(R.id.edt_newpassword);
        final EditText text1 = (EditText) view.findViewById(R.id.edt_codenumber);
        Button btn_ok_password = (Button) view.findViewById(R.id.btn_ok_password);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.Transparent);
        dialog.setContentView(view);
        btn_ok_password.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // continueTask runs in the background: the continuation comes from
                // forgotPasswordInBackground. getInfoHandler handles the result.
                continuation.setVerificationCode(text1.getText().toString());
                continuation.setPassword(text.getText().toString());
                continuation.continueTask();
                dialog.cancel();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * check_have picks the message: true for the no-verified-contact case, which is what
     * getInfoHandler passes. The yes button is hidden, so only the close button can dismiss it.
     */
    public void Email_Errormessage(boolean check_have) {
        final Dialog dialog = new Dialog(_Activity);
        final Button btn_no;
        TextView textmain;
        TextView txt_title;
        final Button btn_yes;

        LayoutInflater inflater = (LayoutInflater) _Activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.login_license_message, null);
        textmain = (TextView) view.findViewById(R.id.txt_main);
        if (check_have)
            textmain.setText(_Activity.getResources().getString(
                    R.string.email_error_message1));
        else
            textmain.setText(_Activity.getResources().getString(
                    R.string.email_error_message2));

        txt_title = (TextView) view.findViewById(R.id.tv_title);
        txt_title.setText(_Activity.getResources().getString(
                R.string.E_mail_fail));
        btn_yes = (Button) view.findViewById(R.id.btn_yes);
        btn_yes.setVisibility(View.GONE);
        btn_no = (Button) view.findViewById(R.id.btn_no);
        btn_no.setText(_Activity.getResources().getString(R.string.Close));

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.Transparent);
        dialog.setContentView(view);
        btn_no.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.cancel();
            }
        });

        btn_yes.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }

        });
        dialog.setCancelable(false);

        dialog.show();
    }

    /**
     * Holds the ID, email or password form whose request is still in flight, so that the callback
     * for that request can close it; each new form of this kind first resets it.
     */
    Dialog ID_Emaile = null;
    String Email = "";

    /**
     * Asks for an ID and an email. When either is empty, OK does nothing; otherwise a reset is
     * requested for the typed ID and this form stays open as ID_Emaile until a callback closes it.
     */
    public void ID_Email_find() {
        ID_Emaile = null;
        final Dialog dialog = new Dialog(_Activity);

        LayoutInflater inflater = (LayoutInflater) _Activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.login_id_email_dialog, null);
        final EditText edt_ID, edt_email;
        edt_ID = (EditText) view.findViewById(R.id.edt_ID);
        edt_email = (EditText) view.findViewById(R.id.edt_email);
        edt_email.setVisibility(View.VISIBLE);
        EditText edt_password = (EditText) view
                .findViewById(R.id.edt_password);
        edt_password.setVisibility(View.GONE);
        final Button btn_ok_password, btn_no_password;
        btn_ok_password = (Button) view.findViewById(R.id.btn_ok_password);
        btn_no_password = (Button) view.findViewById(R.id.btn_no_password);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.Transparent);
        dialog.setContentView(view);
        btn_ok_password.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (edt_email.getText().toString().equals("")
                        || edt_ID.getText().toString().equals("")) {

                } else {
                    Email = edt_email.getText().toString();
                    AppHelper
                            .getPool()
                            .getUser(edt_ID.getText().toString())
                            .forgotPasswordInBackground(getInfoHandler);
                    ID_Emaile = dialog;
                }
            }
        });

        btn_no_password.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.cancel();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Reuses the ID/email layout, with the email label turned into an old-password label. OK
     * stores the typed ID and current password in the statics and calls setLogin(true), which
     * verifies them by a full sign-in before New_passwordSet asks for the new password.
     */
    public void ID_Password_reset(String ID_str) {
        if (ID_Emaile != null)
            ID_Emaile.dismiss();
        ID_Emaile = null;
        final Dialog dialog = new Dialog(_Activity);

        LayoutInflater inflater = (LayoutInflater) _Activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.login_id_email_dialog, null);
        final EditText edt_password, edt_ID;
        TextView view1 = (TextView) view.findViewById(R.id.txt_password);
        TextView txt_email = (TextView) view.findViewById(R.id.txt_email);
        txt_email.setText(_Activity.getResources().getString(
                R.string.old_password));
        edt_ID = (EditText) view.findViewById(R.id.edt_ID);
        edt_ID.setText(ID_str);
        edt_password = (EditText) view.findViewById(R.id.edt_password);
        edt_password.setVisibility(View.VISIBLE);
        EditText edt_email = (EditText) view.findViewById(R.id.edt_email);
        edt_email.setVisibility(View.GONE);
        final Button btn_ok_password, btn_no_password;
        btn_ok_password = (Button) view.findViewById(R.id.btn_ok_password);
        btn_no_password = (Button) view.findViewById(R.id.btn_no_password);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.Transparent);
        dialog.setContentView(view);
        btn_ok_password.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (edt_password.getText().toString().equals("")
                        || edt_ID.getText().toString().equals("")) {

                } else {
                    ID = edt_ID.getText().toString();
                    PW = edt_password.getText().toString();
                    setLogin(true);
                    // Kept so that New_passwordSet, which opens after verification, can close this
                    // form.
                    ID_Emaile = dialog;
                }
            }
        });

        btn_no_password.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.cancel();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Reuses the ID/email layout: the email label becomes the confirmation label and the email
     * field is hidden. The old password comes from the static PW set by ID_Password_reset; on a
     * first sign-in the new password goes to the waiting challenge instead.
     */
    public void New_passwordSet() {
        // Closes the form that led here, such as the ID_Password_reset form, before this one
        // opens.
        if (ID_Emaile != null)
            ID_Emaile.dismiss();
        ID_Emaile = null;
        final Dialog dialog = new Dialog(_Activity);

        LayoutInflater inflater = (LayoutInflater) _Activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.login_id_email_dialog, null);
        final EditText newpassword;
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(_Activity.getResources().getString(
                R.string.password_change));

        // Fetched but not changed here.
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_1);

        TextView txt_password = (TextView) view.findViewById(R.id.txt_password);
        txt_password.setText(_Activity.getResources().getString(
                R.string.new_password));
        TextView txt_newpassword = (TextView) view.findViewById(R.id.txt_email);
        txt_newpassword.setText(_Activity.getResources().getString(
                R.string.new_password_check));

        newpassword = (EditText) view.findViewById(R.id.edt_password);
        newpassword.setVisibility(View.VISIBLE);
        EditText edt_email = (EditText) view.findViewById(R.id.edt_email);
        edt_email.setVisibility(View.GONE);
        final EditText edt_passwords;
        edt_passwords = (EditText) view.findViewById(R.id.edt_passwords);
        edt_passwords.setVisibility(View.VISIBLE);
        final Button btn_ok_password, btn_no_password;

        btn_ok_password = (Button) view.findViewById(R.id.btn_ok_password);
        btn_ok_password.setText(_Activity.getResources().getString(
                R.string.change_info));
        btn_no_password = (Button) view.findViewById(R.id.btn_no_password);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.color.Transparent);
        dialog.setContentView(view);
        btn_ok_password.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (newpassword.getText().toString().equals("")
                        || edt_passwords.getText().toString().equals("")) {

                } else {
                    // Checks run in order: length first, then a match. For example "abc12" is
                    // refused for being 5 characters even when both fields hold it.
                    if (newpassword.getText().toString().length() < 6) {// 6자리 미만 비밀번호
                        // 불가.
                        Toast.makeText(
                                _Activity,
                                _Activity.getResources().getString(
                                        R.string.password_Error_number),
                                Toast.LENGTH_SHORT).show();
                    } else if (!newpassword.getText().toString()
                            .equals(edt_passwords.getText().toString())) {
                        Toast.makeText(
                                _Activity,
                                _Activity
                                        .getResources()
                                        .getString(
                                                R.string.new_password_check_Error),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        String Password = newpassword.getText().toString();

                        // Any earlier progress dialog is closed before the reference is replaced,
                        // so it cannot be left on screen.
                        if (pLoginDlg_New != null) {
                            pLoginDlg_New.dismiss();
                            pLoginDlg_New = null;
                        }

                        pLoginDlg_New = ProgressDialog.show(_Activity, "",
                                _Activity.getResources().getString(
                                        R.string.password_reset_ing));
                        // On a first sign-in the challenge takes the new password, and
                        // authenticationHandler goes on with the sign-in.
                        if (newPasswordContinuation != null) {
                            newPasswordContinuation.setPassword(Password);
                            newPasswordContinuation.continueTask();
                            newPasswordContinuation = null;
                            dialog.cancel();
                            return;
                        }
                        // Changes from PW, the current password entered in ID_Password_reset, to
                        // the new one; repasswordset gets the result, and the form is kept in
                        // ID_Emaile so that success can close it.
                        AppHelper
                                .getPool()
                                .getUser(AppHelper.getCurrUser())
                                .changePasswordInBackground(PW, Password,
                                        repasswordset);

                        ID_Emaile = dialog;
                    }

                }
            }
        });

        btn_no_password.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Cancelling the change logs the user out on the server (see setLogout) rather
                // than keeping the verified session.
                setLogout();
                dialog.cancel();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * doInBackground returns at once, so onPostExecute does all the work on the UI thread: it
     * closes mDialog, then either unpacks the bundled files or launches _intent and finishes the
     * activity.
     */
    public class loadSettingClass extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (mDialog != null)
                mDialog.dismiss();
            if (firstcheck) {
                new FirstStartThread().execute();
            } else {
                // && short-circuits, so checkNMEAFile, and its deletion of the older NMEA file,
                // runs only when checkNewversionSHP passes, and checkMediaFile only when both
                // earlier checks pass.
                if (checkNewversionSHP() && checkNMEAFile() && checkMediaFile()) {
                    _Activity.startActivity(_intent);
                    _Activity.finish();
                } else {
                    new FirstStartThread().execute();
                }
            }
        }

        /**
         * Deletes NMEA_DATA.txt if it exists and reports whether NMEA_DATA2.txt exists; the
         * deletion does not affect the result.
         */
        public boolean checkNMEAFile() {
            File fs = new File(Constants.SETTINGS_DIRECTORY + "/"
                    + "NMEA_DATA2.txt");
            File fs1 = new File(Constants.SETTINGS_DIRECTORY + "/"
                    + "NMEA_DATA.txt");
            if (fs1.exists()) {
                try {
                    fs1.delete();
                } catch (Exception e) {

                }
            }
            return fs.exists();
        }

        /**
         * The three template shapefiles must each exist, open and have more fields than a
         * threshold: more than 32 for the point file, more than 30 for the polyline file and more
         * than 8 for the road-point file. Each check runs only if the earlier ones passed, so a
         * point file with exactly 32 fields fails the whole check.
         */
        public boolean checkNewversionSHP() {
            File fs = new File(Constants.DEFAULT_SHP_DIRECTORY + "/"
                    + "empty_point.shp");
            String Default_layerPath = Constants.DEFAULT_SHP_DIRECTORY;
            boolean boolOK = false;
            DataSet datasetPoint = null;
            DataSet datasetPolyline = null;
            DataSet datasetRoadPoint = null;
            Parameters parameters = new Parameters();
            parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,
                    Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
            parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DIR,
                    Default_layerPath);
            DataSourceFactory df = new DataSourceFactory();
            // If no data source can be created, no dataset opens and every branch below reports
            // false.
            DataSource datasource = df.CreateDataSource(parameters);
            if (fs.exists()) {
                if (datasource != null)
                    datasetPoint = datasource.OpenDataSet("empty_point.shp");
                if (datasetPoint != null) {
                    FeatureDataSet featuredataset = (FeatureDataSet) datasetPoint;
                    if (featuredataset.GetFieldCount() > 32)
                        boolOK = true;
                    else
                        boolOK = false;
                } else {
                    boolOK = false;
                }
            } else {
                boolOK = false;
            }
            if (boolOK) {
                File fsPolyline = new File(Constants.DEFAULT_SHP_DIRECTORY
                        + "/" + "empty_polyline.shp");
                if (fsPolyline.exists()) {
                    if (datasource != null) {
                        datasetPolyline = datasource
                                .OpenDataSet("empty_polyline.shp");
                    }
                    if (datasetPolyline != null) {
                        FeatureDataSet featuredataset = (FeatureDataSet) datasetPolyline;
                        if (featuredataset.GetFieldCount() > 30)
                            boolOK = true;
                        else
                            boolOK = false;
                    } else {
                        boolOK = false;
                    }
                } else {
                    boolOK = false;
                }
            }
            if (boolOK) {
                File fsroadpoint = new File(Constants.DEFAULT_SHP_DIRECTORY
                        + "/" + "empty_Road_point.shp");
                if (fsroadpoint.exists()) {
                    if (datasource != null) {

                        datasetRoadPoint = datasource
                                .OpenDataSet("empty_Road_point.shp");
                    }
                    if (datasetRoadPoint != null) {
                        FeatureDataSet featuredataset = (FeatureDataSet) datasetRoadPoint;
                        if (featuredataset.GetFieldCount() > 8)
                            boolOK = true;
                        else
                            boolOK = false;

                    } else {
                        boolOK = false;
                    }
                } else {
                    boolOK = false;
                }
            }

            return boolOK;
        }

        /**
         * Only checks that the media directory exists, not what it contains.
         */
        public boolean checkMediaFile() {
            File fs = new File(Constants.MEDIA_DIRECTORY);
            return fs.exists();
        }
    }

    /**
     * Copies the bundled zip asset to external storage, extracts it into the SmartTopo folder
     * there, deletes the zip and media-scans the extracted code files. onPostExecute records the
     * first-run flag and launches _intent on success, and finishes the activity in either case.
     */
    private class FirstStartThread extends AsyncTask<String, String, String> {
        ProgressDialog pDlg;
        String AssetsFileName = "";
        String RootPath = "";
        ZipFile Assetsfile;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDlg = ProgressDialog.show(_Activity, "", _Activity.getResources()
                    .getString(R.string.basicFilewait));
            // Only a read-write mount counts here; otherwise a fixed sdcard path is used as the
            // root.
            if (isStorage(true)) {
                RootPath = Environment.getExternalStorageDirectory().getPath()
                        + "/";
            } else {
                RootPath = "/mnt/sdcard/";
            }

            AssetsFileName = RootPath + "SmartTopo.zip";

        }

        @Override
        protected String doInBackground(String... params) {
            try {
                assetscopy();
                Assetsfile = new ZipFile(AssetsFileName);
                // Entry names are decoded as EUC-KR, so non-ASCII names come out right only if the
                // archive was written in that encoding.
                Assetsfile.setFileNameCharset("EUC-KR");
                Assetsfile.extractAll(RootPath + "SmartTopo");
                File file = Assetsfile.getFile();
                // The copied zip is removed once extraction succeeds.
                file.delete();
                File CodeFolder = new File(Constants.CODE_DIRECTORY);
                File[] files = CodeFolder.listFiles();
                for (File f : files) {
                    // Directories and names ending in "csv" are skipped; each other file is passed
                    // to the media scanner and its path is logged when the scan completes.
                    if (f.isDirectory() || f.getName().endsWith("csv"))
                        continue;
                    MediaScannerConnection.scanFile(_Activity
                                    .getApplicationContext(),
                            new String[]{Constants.CODE_DIRECTORY + "/"
                                    + f.getName()}, null,
                            new OnScanCompletedListener() {
                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                    Log.i("PATH", path);
                                }
                            });
                }
                return "ok";
            } catch (ZipException e) {
                e.printStackTrace();
                return "false";
            }

        }

        /**
         * Writes the current Constants.FirstRun value as 1 or 0 into this device's database row;
         * the flag is not changed here, and a failed write is only printed.
         */
        private void SavePreferences() {
            try {
                int firstrun;
                firstrun = Constants.FirstRun ? 1 : 0;

                HashMap<String, String> updateWhereData = new HashMap<String, String>();
                updateWhereData.put("device", Constants._Device);
                HashMap<String, Object> updateData = new HashMap<String, Object>();

                updateData.put("firstrun", firstrun);
                DatabaseHelper.updateTable("SmartTopoDB",
                        updateData, updateWhereData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if ("ok".equals(result)) {
                SavePreferences();
                Toast.makeText(_Activity, R.string.basicFilesuccess,
                        Toast.LENGTH_SHORT).show();

                _Activity.startActivity(_intent);
            } else {
                Toast.makeText(_Activity, R.string.basicFilefail,
                        Toast.LENGTH_LONG).show();
            }
            // The activity is finished whether or not unpacking succeeded; on failure the user is
            // left with only the toast.
            _Activity.finish();
            pDlg.dismiss();
            pDlg = null;
        }

        /**
         * Reads the whole asset in one call, sized by available(), and writes it out only if that
         * read returned the full size; otherwise the output file is still created but left empty.
         */
        private void assetscopy() {
            try {
                InputStream input = _Activity.getResources().getAssets()
                        .open("SmartTopo.zip");

                int fileSize = input.available();
                byte[] data = new byte[fileSize];

                File assetFile = new File(AssetsFileName);
                OutputStream output = new FileOutputStream(assetFile);

                int realSize = input.read(data);
                input.close(); // inputStream 닫기

                if (fileSize == realSize) {

                    output.write(data, 0, realSize);
                    output.flush();
                    output.close();
                }
                return;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns true for a read-write mount; a read-only mount counts only when
         * requireWriteAccess is false.
         */
        private boolean isStorage(boolean requireWriteAccess) {
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                return true;
            } else if (!requireWriteAccess
                    && Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
                return true;
            }

            return false;
        }

    }

    /**
     * Handles the result of changePasswordInBackground in New_passwordSet.
     */
    GenericHandler repasswordset = new GenericHandler() {

        @Override
        public void onSuccess() {
            // After a successful change the server attributes are blanked and the user is signed
            // out, the progress dialog and form are closed, and the app data is wiped as in
            // RedundantloginDialog, but here the process keeps running.
            setLogout();
            if (pLoginDlg_New != null) {
                pLoginDlg_New.dismiss();
                pLoginDlg_New = null;
            }
            if (ID_Emaile != null) {
                ID_Emaile.dismiss();
                ID_Emaile = null;
            }
            try {
                // Any exception during the wipe is ignored, so the success toast below is still
                // shown.
                File cache = _Activity.getCacheDir();
                File appDir = new File(cache.getParent());
                if (appDir.exists()) {
                    String[] children = appDir.list();
                    for (String s : children) {
                        deleteDir(new File(appDir, s));
                        if (s.equals("lib")) {
                        } else {
                            if (s.equals("files")) {
                            }
                        }
                    }
                }
            } catch (Exception e) {

            }
            Toast.makeText(
                    _Activity,
                    _Activity.getResources().getString(
                            R.string.password_change_finish),
                    Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onFailure(Exception arg0) {
            // The form stays open, so the change can be tried again or cancelled.
            if (pLoginDlg_New != null) {
                pLoginDlg_New.dismiss();
                pLoginDlg_New = null;
            }
        }
    };

    /**
     * The username argument only goes to AppHelper; the credentials sent are the static ID and PW,
     * with no validation data.
     */
    private void getUserAuthentication(
            AuthenticationContinuation authenticationContinuation,
            String username) {
        AppHelper.setUser(username);
        AuthenticationDetails authenticationDetails = new AuthenticationDetails(
                ID, PW, null);
        authenticationContinuation.setAuthenticationDetails(authenticationDetails);
        authenticationContinuation.continueTask();
    }

    /**
     * Deletes children first, because File.delete removes only empty directories: for a/b/c.txt it
     * deletes c.txt, then b, then a. It stops and returns false at the first child that cannot be
     * deleted, leaving the rest in place.
     */
    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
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

    /**
     * Counts remaining days including the end date itself. For example, with the end date's
     * midnight 38 hours away: 38h + 24h = 62h, integer-divided by 24h gives "2". If that midnight
     * was 10 hours ago, -10h + 24h = 14h is still positive and gives "0"; anything more than a day
     * past gives "-999". A date that does not parse returns "".
     */
    private String datesubscription_shaun(String _end_data) {
        String _return = "";
        try {
            // The pattern is parsed in the default locale, which getAuthenticationDetails sets to
            // Korea.
            SimpleDateFormat transFormat = new SimpleDateFormat("MM/dd/yyyy"); // 형식
            Date endDate = transFormat.parse(_end_data);
            long now = System.currentTimeMillis(); // 현재시간
            Date stDate = new Date(now);

            // 86400000 ms is one day, added so that the end date itself still counts as a
            // remaining day.
            long calDate = endDate.getTime() - stDate.getTime() + 86400000; // 날짜
            // 차이
            if (calDate > 0) {
                _return = String.valueOf(Math.abs(calDate / (24 * 60 * 60 * 1000))); // 날짜차이
            } else {
                _return = "-999";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return _return;
    }
}
