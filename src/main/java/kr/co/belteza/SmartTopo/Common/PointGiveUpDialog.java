/*
 * Runs a chain of confirmation dialogs for a point whose accuracy values are too low, and reports
 * the user's final choice with the caller's TAG to the context's GeoEventListener. The constructor
 * only builds the first message, with H and V to three decimals, and nothing appears until Show is
 * called. Save leads to a second dialog that forces the save or, on Cancel, shows the first dialog
 * again. Cancel leads to a give-up dialog that either drops the point or continues the survey.
 */
package kr.co.belteza.SmartTopo.Common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.R;

public class PointGiveUpDialog extends AlertDialog {
    private AlertDialog PointSaveDialog;
    private AlertDialog GiveUpDialog;
    AlertDialog.Builder mBuilder;

    GeoEventListener mCallBack;

    public PointGiveUpDialog(final Context context, int theme, double H, double V, final String TAG) {
        super(context);
        // Throws ClassCastException unless the context implements GeoEventListener.
        mCallBack = (GeoEventListener)context;

        mBuilder = new AlertDialog.Builder(context);
        // For example H = 1.23456 becomes "1.235"; String.format uses the default locale, so the
        // decimal separator may be a comma.
        String Hdops = String.format("%.3f", H);
        String Vdops = String.format("%.3f", V);

        // The message is the first string resource, the H value, " V : ", the V value and the
        // second string resource joined in that order.
        mBuilder.setMessage(context.getString(R.string.NON_ACCURACY1)+Hdops+" V : "+Vdops+ context.getString(R.string.NON_ACCURACY2))
                .setPositiveButton(R.string.Save, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AlertDialog.Builder mTemp = new AlertDialog.Builder(context);
                        mTemp.setMessage(R.string.FLOAT_VALUE)
                                .setPositiveButton(R.string.Save, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        mCallBack.ForcePointSave(TAG);
                                    }
                                })
                                .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        PointSaveDialog.dismiss();
                                        // Builder.show creates a new dialog from the builder's
                                        // settings, so the non-cancellable flag set in Show
                                        // carries over to the shown-again first dialog.
                                        mBuilder.show();
                                    }
                                });
                        // Kept in a field so the nested Cancel handler can dismiss it; it is
                        // assigned before show, so it is set by the time any button is pressed.
                        PointSaveDialog = mTemp.create();
                        // Neither outside touch nor back can close the dialog, so one of its
                        // buttons must decide the outcome.
                        PointSaveDialog.setCanceledOnTouchOutside(false);
                        PointSaveDialog.setCancelable(false);
                        PointSaveDialog.show();

                    }
                })
                .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AlertDialog.Builder mGiveup = new AlertDialog.Builder(context);
                        mGiveup.setMessage(R.string.GIVE_UP_POINT_QUESTION)
                                .setPositiveButton(R.string.GIVE_UP, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        GiveUpDialog.dismiss();
                                        mCallBack.GiveUpPoint(TAG);
                                    }
                                })
                                .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Unlike the save branch, Cancel here does not return to
                                        // the first dialog but reports ContinueSurvey.
                                        mCallBack.ContinueSurvey(TAG);
                                    }
                                });

                        GiveUpDialog = mGiveup.create();
                        GiveUpDialog.setCanceledOnTouchOutside(false);
                        GiveUpDialog.setCancelable(false);
                        GiveUpDialog.show();
                    }
                });
    }

    /**
     * The message and buttons live on mBuilder, not on this dialog, so this method is what
     * actually displays them; it disables cancelling first so the user must choose with a button.
     */
    public void Show(){
        mBuilder.setCancelable(false);
        mBuilder.show();
    }

}
