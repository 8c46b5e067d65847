package kr.co.belteza.SmartTopo.MapControl;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import java.util.ArrayList;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.Modules.SurveyModule;
import kr.co.belteza.SmartTopo.R;

/**
 * Map-control fragment for stake-out and code surveys. Nine code buttons each carry a code name as
 * their label and send a new point with that code under the group chosen on btn_code_survey_group.
 */
public class SurveyStakeOutMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener {

  /**
   * Static, so the flag is shared by every instance of this fragment. While it is true, the nine
   * code buttons never start a code survey and instead pass the press to imgbtn_StakeOutSurvey.
   */
  private static boolean isStakeOutStart = false;

  /**
   * Public and replaced on each group-button press, so other code holding the old list will not
   * see later reloads.
   */
  public ArrayList<String> mGroupList = new ArrayList<String>();
  private Activity mActivity;

  public ImageButton imgbtn_StakeOutSurvey;
  private Button btn_code_survey_one, btn_code_survey_two, btn_code_survey_three, btn_code_survey_four, btn_code_survey_five;
  private Button btn_code_survey_six, btn_code_survey_seven, btn_code_survey_eight, btn_code_survey_nine;
  private Button btn_code_survey_group, btn_code_survey_group_add, btn_code_survey_group_delete;
  private ImageButton imgbtn_code_survey;

  /**
   * These hold the point name and code name of the most recent code survey sent from this
   * listener.
   */
  String strPName = "";
  String strCodeName = "";
  /**
   * Set to true after a code survey point is sent. Nothing in this listener sets it back to false.
   */
  boolean boolCodeSurveyStart = false;


  /**
   * One listener serves the slide-menu toggle, the group buttons and all nine code buttons. Each
   * code button runs the same sequence: stake-out redirect, group-name check, code-name check,
   * next point name, then send. A failed check shows a toast and sends nothing.
   */
  View.OnClickListener onCodeSurveyClicklistener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // This local is shared by every case and is read again from the group button each time it is
      // needed.
      String strGroupName;
      switch (v.getId()) {
        case R.id.imgbtn_code_survey:

          showCodeSurveySlideMenu();
          break;

        case R.id.btn_code_survey_group_add:
          // The add dialog is made non-cancelable, so the back key and taps outside it do not
          // dismiss it.
          ConfirmDialog dialog_GrouplistAdd = new ConfirmDialog(mActivity);
          dialog_GrouplistAdd.setCancelable(false);
          dialog_GrouplistAdd.setCanceledOnTouchOutside(false);
          dialog_GrouplistAdd.show();
          break;
        case R.id.btn_code_survey_group_delete:
          // Delete only proceeds when the group label has at least one non-space character. For a
          // blank label the press does nothing and shows no toast.
          if (btn_code_survey_group.getText().toString() != null && !btn_code_survey_group.getText().toString().equals("") && !btn_code_survey_group.getText().toString().replace(" ", "").equals("")) {
            ShowDialogDeleteCodeGroup(btn_code_survey_group.getText()
              .toString());
          }
          break;
        case R.id.btn_code_survey_group:
          strGroupName = btn_code_survey_group.getText().toString();
          // The group check rejects only an empty label or a label of exactly one space. A label
          // of two or more spaces passes, unlike the code-name check below, which strips all
          // spaces.
          if (strGroupName == null || strGroupName.equals("") || strGroupName.equals(" ")) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_groupname),
              Toast.LENGTH_SHORT).show();
            break;
          }
          // The file list is read again on every press, so the dialog shows the code files as they
          // are now. mGroupList is replaced, not appended to.
          mGroupList = FunctionClass.getCodeFIleList();
          GroupSelectDialog mGroupSelectDialog = new GroupSelectDialog(
            mGroupList);
          // The fragment manager registers the dialog under the tag "COORDGROUP". Code that looks
          // the dialog up again must use the same tag.
          mGroupSelectDialog.show(getFragmentManager(), "COORDGROUP");
          break;
        case R.id.btn_code_survey_one:
          // A stake-out in progress takes priority. The press is handed to the stake-out button
          // through performClick, which runs that button's click listener at once, and no code
          // point is sent.
          if (isStakeOutStart) {
            imgbtn_StakeOutSurvey.performClick();
            break;
          }
          strGroupName = btn_code_survey_group.getText().toString();
          if (strGroupName == null || strGroupName.equals("") || strGroupName.equals(" ")) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_groupname),
              Toast.LENGTH_SHORT).show();
            break;
          }
          // The code name is rejected when it is empty or made only of space characters. Tabs and
          // other whitespace are not stripped, so a label of only such characters passes this
          // check.
          if ( (btn_code_survey_one.getText().toString().equals("")) || 
            ( (btn_code_survey_one.getText().toString().replace(" ", "").equals("")) ) ) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_codename),
              Toast.LENGTH_SHORT).show();
            break;
          }

          // strPName and strCodeName are fields that keep the last values sent. They are cleared
          // here so nothing from an earlier press can carry into this one.
          strPName = "";
          strCodeName = "";

          // Point naming rule: when the last stored point name is empty, numbering starts at "1".
          // Otherwise the name comes from FunctionClass.getNextPointName applied to the last name.
          // getLastPointName() must not return null, because the first equals call is made on its
          // result.
          if (Constants.CurrentSettings.getLastPointName().equals("")
            || Constants.CurrentSettings.getLastPointName().equals(null)) {
            strPName = "1";
          } else {
            strPName = FunctionClass
              .getNextPointName(Constants.CurrentSettings
                .getLastPointName());
          }
          strCodeName = btn_code_survey_one.getText()
            .toString();

          if (strCodeName != null && !strCodeName.equals("")
            && !strCodeName.equals(" ")) {
            // The menu toggle runs before the data is sent. boolCodeSurveyStart is set only after
            // sendCodeSurveyData returns, so it stays false if the send throws.
            showCodeSurveySlideMenu();
            sendCodeSurveyData(strPName, strCodeName);
            boolCodeSurveyStart = true;

          }
          break;
        // Cases two to nine repeat the steps of case one and differ only in which button's label
        // becomes the code name. A change to one case has to be made in all nine.
        case R.id.btn_code_survey_two:
          if (isStakeOutStart) {
            imgbtn_StakeOutSurvey.performClick();
            break;
          }
          strGroupName = btn_code_survey_group.getText().toString();
          if (strGroupName == null || strGroupName.equals("") || strGroupName.equals(" ")) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_groupname),
              Toast.LENGTH_SHORT).show();
            break;
          }
          if ( (btn_code_survey_two.getText().toString().equals("")) || 
            ( (btn_code_survey_two.getText().toString().replace(" ", "").equals("")) ) ) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_codename),
              Toast.LENGTH_SHORT).show();
            break;
          }

          strPName = "";
          strCodeName = "";
          
          if (Constants.CurrentSettings.getLastPointName().equals("")
            || Constants.CurrentSettings.getLastPointName().equals(null)) {
            strPName = "1";
          } else {
            strPName = FunctionClass
              .getNextPointName(Constants.CurrentSettings
                .getLastPointName());
          }
          strCodeName = btn_code_survey_two.getText().toString();
          if (strCodeName != null && !strCodeName.equals("")
            && !strCodeName.equals(" ")) {
            showCodeSurveySlideMenu();
            sendCodeSurveyData(strPName, strCodeName);
            boolCodeSurveyStart = true;

          }
          break;
        case R.id.btn_code_survey_three:
          if (isStakeOutStart) {
            imgbtn_StakeOutSurvey.performClick();
            break;
          }
          strGroupName = btn_code_survey_group.getText().toString();
          if (strGroupName == null || strGroupName.equals("") || strGroupName.equals(" ")) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_groupname),
              Toast.LENGTH_SHORT).show();
            break;
          }
          if ( (btn_code_survey_three.getText().toString().equals("")) || 
            ( (btn_code_survey_three.getText().toString().replace(" ", "").equals("")) ) ) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_codename),
              Toast.LENGTH_SHORT).show();
            break;
          }

          strPName = "";
          strCodeName = "";
          
          if (Constants.CurrentSettings.getLastPointName().equals("")
            || Constants.CurrentSettings.getLastPointName().equals(null)) {
            strPName = "1";
          } else {
            strPName = FunctionClass
              .getNextPointName(Constants.CurrentSettings
                .getLastPointName());
          }
          strCodeName = btn_code_survey_three.getText()
            .toString();
          if (strCodeName != null && !strCodeName.equals("")
            && !strCodeName.equals(" ")) {
            showCodeSurveySlideMenu();
            sendCodeSurveyData(strPName, strCodeName);
            boolCodeSurveyStart = true;

          }
          break;
        case R.id.btn_code_survey_four:
          if (isStakeOutStart) {
            imgbtn_StakeOutSurvey.performClick();
            break;
          }
          strGroupName = btn_code_survey_group.getText().toString();
          if (strGroupName == null || strGroupName.equals("") || strGroupName.equals(" ")) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_groupname),
              Toast.LENGTH_SHORT).show();
            break;
          }
          if ( (btn_code_survey_four.getText().toString().equals("")) || 
            ( (btn_code_survey_four.getText().toString().replace(" ", "").equals("")) ) ) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_codename),
              Toast.LENGTH_SHORT).show();
            break;
          }

          strPName = "";
          strCodeName = "";
          
          if (Constants.CurrentSettings.getLastPointName().equals("")
            || Constants.CurrentSettings.getLastPointName().equals(null)) {
            strPName = "1";
            
          } else {
            strPName = FunctionClass
              .getNextPointName(Constants.CurrentSettings
                .getLastPointName());
          }
          strCodeName = btn_code_survey_four.getText()
            .toString();
          if (strCodeName != null && !strCodeName.equals("")
            && !strCodeName.equals(" ")) {
            showCodeSurveySlideMenu();
            sendCodeSurveyData(strPName, strCodeName);
            boolCodeSurveyStart = true;

          }
          break;
        case R.id.btn_code_survey_five:
          if (isStakeOutStart) {
            imgbtn_StakeOutSurvey.performClick();
            break;
          }
          strGroupName = btn_code_survey_group.getText().toString();
          if (strGroupName == null || strGroupName.equals("") || strGroupName.equals(" ")) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_groupname),
              Toast.LENGTH_SHORT).show();
            break;
          }
          if ( (btn_code_survey_five.getText().toString().equals("")) || 
            ( (btn_code_survey_five.getText().toString().replace(" ", "").equals("")) ) ) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_codename),
              Toast.LENGTH_SHORT).show();
            break;
          }

          strPName = "";
          strCodeName = "";
          
          if (Constants.CurrentSettings.getLastPointName().equals("")
            || Constants.CurrentSettings.getLastPointName().equals(null)) {
            strPName = "1";
          } else {
            strPName = FunctionClass
              .getNextPointName(Constants.CurrentSettings
                .getLastPointName());
          }
          strCodeName = btn_code_survey_five.getText()
            .toString();
          if (strCodeName != null && !strCodeName.equals("")
            && !strCodeName.equals(" ")) {
            showCodeSurveySlideMenu();
            sendCodeSurveyData(strPName, strCodeName);
            boolCodeSurveyStart = true;

          }
          break;
        case R.id.btn_code_survey_six:
          if (isStakeOutStart) {
            imgbtn_StakeOutSurvey.performClick();
            break;
          }
          strGroupName = btn_code_survey_group.getText().toString();
          if (strGroupName == null || strGroupName.equals("") || strGroupName.equals(" ")) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_groupname),
              Toast.LENGTH_SHORT).show();
            break;
          }
          if ( (btn_code_survey_six.getText().toString().equals("")) || 
            ( (btn_code_survey_six.getText().toString().replace(" ", "").equals("")) ) ) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_codename),
              Toast.LENGTH_SHORT).show();
            break;
          }

          strPName = "";
          strCodeName = "";
          
          if (Constants.CurrentSettings.getLastPointName().equals("")
            || Constants.CurrentSettings.getLastPointName().equals(null)) {
            strPName = "1";
          } else {
            strPName = FunctionClass
              .getNextPointName(Constants.CurrentSettings
                .getLastPointName());
          }
          strCodeName = btn_code_survey_six.getText()
            .toString();
          if (strCodeName != null && !strCodeName.equals("")
            && !strCodeName.equals(" ")) {
            showCodeSurveySlideMenu();
            sendCodeSurveyData(strPName, strCodeName);
            boolCodeSurveyStart = true;

          }
          break;
        case R.id.btn_code_survey_seven:
          if (isStakeOutStart) {
            imgbtn_StakeOutSurvey.performClick();
            break;
          }
          strGroupName = btn_code_survey_group.getText().toString();
          if (strGroupName == null || strGroupName.equals("") || strGroupName.equals(" ")) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_groupname),
              Toast.LENGTH_SHORT).show();
            break;
          }
          if ( (btn_code_survey_seven.getText().toString().equals("")) || 
            ( (btn_code_survey_seven.getText().toString().replace(" ", "").equals("")) ) ) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_codename),
              Toast.LENGTH_SHORT).show();
            break;
          }

          strPName = "";
          strCodeName = "";
          
          if (Constants.CurrentSettings.getLastPointName().equals("")
            || Constants.CurrentSettings.getLastPointName().equals(null)) {
            strPName = "1";
          } else {
            strPName = FunctionClass
              .getNextPointName(Constants.CurrentSettings
                .getLastPointName());
          }
          strCodeName = btn_code_survey_seven.getText()
            .toString();
          if (strCodeName != null && !strCodeName.equals("")
            && !strCodeName.equals(" ")) {
            showCodeSurveySlideMenu();
            sendCodeSurveyData(strPName, strCodeName);
            boolCodeSurveyStart = true;

          }
          break;
        case R.id.btn_code_survey_eight:
          if (isStakeOutStart) {
            imgbtn_StakeOutSurvey.performClick();
            break;
          }
          strGroupName = btn_code_survey_group.getText().toString();
          if (strGroupName == null || strGroupName.equals("") || strGroupName.equals(" ")) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_groupname),
              Toast.LENGTH_SHORT).show();
            break;
          }
          if ( (btn_code_survey_eight.getText().toString().equals("")) || 
            ( (btn_code_survey_eight.getText().toString().replace(" ", "").equals("")) ) ) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_codename),
              Toast.LENGTH_SHORT).show();
            break;
          }

          strPName = "";
          strCodeName = "";
          if (Constants.CurrentSettings.getLastPointName().equals("")
            || Constants.CurrentSettings.getLastPointName().equals(null)) {
            strPName = "1";
          } else {
            strPName = FunctionClass
              .getNextPointName(Constants.CurrentSettings
                .getLastPointName());
          }
          strCodeName = btn_code_survey_eight.getText()
            .toString();
          if (strCodeName != null && !strCodeName.equals("")
            && !strCodeName.equals(" ")) {
            showCodeSurveySlideMenu();
            sendCodeSurveyData(strPName, strCodeName);
            boolCodeSurveyStart = true;

          }
          break;
        case R.id.btn_code_survey_nine:
          if (isStakeOutStart) {
            imgbtn_StakeOutSurvey.performClick();
            break;
          }
          strGroupName = btn_code_survey_group.getText().toString();
          if (strGroupName == null || strGroupName.equals("") || strGroupName.equals(" ")) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_groupname),
              Toast.LENGTH_SHORT).show();
            break;
          }
          if ( (btn_code_survey_nine.getText().toString().equals("")) || 
            ( (btn_code_survey_nine.getText().toString().replace(" ", "").equals("")) ) ) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_codename),
              Toast.LENGTH_SHORT).show();
            break;
          }

          strPName = "";
          strCodeName = "";
          
          if (Constants.CurrentSettings.getLastPointName().equals("")
            || Constants.CurrentSettings.getLastPointName().equals(null)) {
            strPName = "1";
          } else {
            strPName = FunctionClass
              .getNextPointName(Constants.CurrentSettings
                .getLastPointName());
          }
          strCodeName = btn_code_survey_nine.getText()
            .toString();
          if (strCodeName != null && !strCodeName.equals("")
            && !strCodeName.equals(" ")) {
            showCodeSurveySlideMenu();
            sendCodeSurveyData(strPName, strCodeName);
            boolCodeSurveyStart = true;

          }
          break;
      }
    }
  };
}
