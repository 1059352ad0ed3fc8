/*
 * Fetches one video's details from the server by id through a Retrofit call queued in the
 * constructor, and hands the parsed response to the hosting VideoDetailsActivity. When `from` is
 * "old", a non-cancelable "Loading..." dialog is shown first and closed once the call ends. A
 * success or error status in the body goes to setHomeData or setNoData. A transport failure or a
 * null body ends in a service-error notice, unless the call was canceled or the activity is
 * finishing. The activity passed in must be a VideoDetailsActivity, because onPostExecute casts
 * it.
 */
package full.status.video.async;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;

import com.google.gson.Gson;

import full.status.video.activity.VideoDetailsActivity;
import full.status.video.model.ResponseModel;
import full.status.video.util.ApiClient;
import full.status.video.util.ApiInterface;
import full.status.video.util.Global_App;
import full.status.video.util.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class VideoDetailsAsync {

    private Activity activity;
    private String from;
    /**
     * Stays null unless `from` is "old", which is why both callbacks check it for null before
     * dismissing.
     */
    ProgressDialog progressDialog;

    public VideoDetailsAsync(final Activity activity, String newvideo_id, String from) {
        this.activity = activity;
        this.from = from;

        // `from` must not be null; any value other than "old" loads without a dialog.
        if (from.equals("old")) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        try {
            // enqueue runs the request off the main thread, and Retrofit on Android delivers both
            // callbacks on the main thread, where the dialog and activity calls below must run.
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<ResponseModel> call = apiService.getVideoDetails(newvideo_id);
            call.enqueue(new Callback<ResponseModel>() {
                @Override
                public void onResponse(Call<ResponseModel> call, Response<ResponseModel> response) {
                    if (response.body() == null) { // an HTTP error has no body: fail as when the server can't be reached
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    onPostExecute(response.body());
                }

                @Override
                public void onFailure(Call<ResponseModel> call, Throwable t) {
                    // A canceled call ends quietly, with no error notice.
                    if (!call.isCanceled()) {

                        // When the activity is finishing, nothing is shown or dismissed.
                        if (!activity.isFinishing()) {

                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            Utility.NotifyFinish(activity, Global_App.APPNAME, Global_App.msg_Service_Error);
                        }


                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes on the body's status: STATUS_SUCCESS shows the data, STATUS_ERROR shows the server
     * message, and any other status changes nothing on screen. A null status throws inside the
     * try, which logs the exception.
     */
    private void onPostExecute(ResponseModel model) {
        try {
            String status = model.getStatus();
            if (status.equals(Global_App.STATUS_SUCCESS)) {
                Log.v("AAAAAA", "" + new Gson().toJson(model));
                ((VideoDetailsActivity) activity).setHomeData(activity, model);
            } else if (status.equals(Global_App.STATUS_ERROR)) {
                ((VideoDetailsActivity) activity).setNoData(model.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Kept outside the try, so the dialog closes even when the status check or an activity
        // call throws.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
