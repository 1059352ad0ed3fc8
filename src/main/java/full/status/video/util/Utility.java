/*
 * Static helpers shared across the app: dp/pixel conversion from the display density, hiding the
 * soft keyboard, a network check, simple OK dialogs, preference getters and setters, and a
 * full-width join dialog. Settings live in two stores: default shared preferences hold the
 * notification flag and raw notification JSON, and the named private file holds the push, popup
 * and token strings. getNotificationData reads back what setNotificationData wrote and maps it
 * into a CategoryModel. HomeTeligram records the user's choice through setIsShowTelegrampopup, so
 * getIsShowTelegrampopup can later tell whether the dialog was accepted.
 */
package full.status.video.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import full.status.video.R;
import full.status.video.model.CategoryModel;

import org.json.JSONObject;

public class Utility {

    /**
     * Name of the private preferences file used by the IsAllowPush, IsShowTelegrampopup and
     * FCMtoken pairs; the other pairs use default shared preferences instead.
     */
    private static String MY_PREFS_NAME = "4Status";
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The scale factor is densityDpi over 160; at 480 dpi it is 3, so 10 dp becomes 30 px, and
        // convertPixelsToDp divides by the same factor to undo it.
        return dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }


    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return px / (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }



    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // With nothing focused, a throwaway View stands in so there is still a view to take a
        // window token from.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean checkInternetConnection(Activity ctx) {
        if(ctx!=null) {
            ConnectivityManager cm = (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Returns true only when there is an active network that is both available and
            // connected; a null activity or missing service gives false.
            if (cm != null && cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows a dialog whose single OK button only dismisses it; the activity stays open.
     */
    public static void Notify(final Activity activity, String title, String msg){
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }
    public static void NotifyFinish(final Activity activity, String title, String msg){
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Unlike Notify, confirming also finishes the calling activity, so this
                        // suits fatal messages shown before leaving a screen.
                        activity.finish();
                    }
                })
                .show();
    }


    /**
     * Stored in default shared preferences, not in the named file, so it must be read back with
     * getFromNotification.
     */
    public static void setFromNotification(Context context, boolean isFrom)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isfrom", isFrom);
        editor.apply();
    }
    public static Boolean getFromNotification(Context context)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to false when the flag was never written.
        return preferences.getBoolean("isfrom", false);
    }




    public static void setIsAllowPush(Context context, String value)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("IsAllowPush", value);
        editor.apply();
    }

    public static String getIsAllowPush(Context context)
    {
        SharedPreferences prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        // Push stays allowed ("1") until a value is stored.
        return prefs.getString("IsAllowPush", "1");
    }


    public static void setIsShowTelegrampopup(Context context, String value)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("IsShowTelegrampopup", value);
        editor.apply();
    }

    public static String getIsShowTelegrampopup(Context context)
    {
        SharedPreferences prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        // "0" until the join image in HomeTeligram stores "1"; the other image resets it to "0".
        return prefs.getString("IsShowTelegrampopup", "0");
    }

    public static void setFCMtoken(Context context, String value)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("FCMtoken", value);
        editor.apply();
    }

    public static String getFCMtoken(Context context)
    {
        SharedPreferences prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        // Empty when no token has been saved yet.
        return prefs.getString("FCMtoken", "");
    }


    /**
     * Stores the raw text unparsed; getNotificationData parses it on each read, so bad input only
     * shows up there.
     */
    public static void setNotificationData(Context context, String msg)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("NDATA", msg);
        editor.apply();
    }
    /**
     * Parses the stored notification text into a CategoryModel holding the title, thumbnail,
     * description, video id and notification id.
     */
    public static CategoryModel getNotificationData (Context context)
    {
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            String msg = preferences.getString("NDATA", "");

            // If the stored text does not parse as a JSON object holding all five keys, the
            // exception is caught below and null is returned, so callers must check for null.
            JSONObject object = new JSONObject(msg);

            String title = object.getString("Notification_Title");
            String thumbImage = object.getString("Thumb_Image");
            String desc = object.getString("Notification_Description");
            String id = object.getString("Video_Id");
            String notificationId = object.getString("Notification_Id");

            CategoryModel entity = new CategoryModel();

            if (title != null) {
                entity.setNotification_Title(title);
            } else {
                entity.setNotification_Title("");
            }
            entity.setThumb_Image(thumbImage != null ? thumbImage : "");
            if (desc != null) {
                entity.setNotification_Description(desc);
            } else {
                entity.setNotification_Description("");
            }
            if (id != null) {
                entity.setVideo_Id(id);
            } else {
                entity.setVideo_Id("");
            }
            if (desc != null) {
                entity.setNotification_Description(desc);
            } else {
                entity.setNotification_Description("");
            }
            entity.setNotification_Title((title != null ? title : ""));

            if (notificationId != null) {
                entity.setNotification_Id(notificationId);
            } else {
                entity.setNotification_Id("");
            }

            // Each setter is given either the parsed value or an empty string, so no field of the
            // model is left null.
            return entity;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Builds and shows a non-cancelable dialog with two image buttons; it does nothing when the
     * activity is null.
     */
    public static void HomeTeligram(final  Activity activity){

        if (activity != null) {
            final Dialog dialog = new Dialog(activity);
            // The title bar is removed and the window background made transparent so the custom
            // layout alone forms the visible dialog.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setContentView(R.layout.dialogue_jointeligramchannel);
            // Back press and outside taps cannot close it, so only the two image listeners dismiss
            // it.
            dialog.setCancelable(false);

            ImageView imgJoin = dialog.findViewById(R.id.imgJoin);
            ImageView imgLetter = dialog.findViewById(R.id.imgLetter);

            imgJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The choice is saved before dismissing and opening the link, so it is
                    // recorded even if starting the viewer activity fails.
                    setIsShowTelegrampopup(activity,"1");
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://t.me/joinchat/ExampleInviteCode"));
                    activity.startActivity(i);


                }
            });
            // Declining stores "0" and only closes the dialog.
            imgLetter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setIsShowTelegrampopup(activity,"0");
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }

                }
            });

            Display display = activity.getWindowManager().getDefaultDisplay();
            int displayWidth = display.getWidth();

            // dialog takes 93% of the screen width
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            // Starts from the dialog's current window attributes so only width and height change.
            lp.copyFrom(dialog.getWindow().getAttributes());
            // For a 1080 px wide display, 1080 − 1080 × 0.07 = 1004.4, which the int cast
            // truncates to 1004 px.
            double scaleDW = 0.07;
            double scaleW = displayWidth - (displayWidth * scaleDW);
            lp.width = (int) scaleW;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);

            // Showing is skipped while the activity is finishing, since its window may already be
            // going away.
            if(!activity.isFinishing()) {
                dialog.show();
            }
        }
    }

}
