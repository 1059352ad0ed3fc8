/*
 * Fetches the video list for one category id as soon as it is constructed, and passes the reply to
 * the AllActorsActivity that created it. Retrofit runs the request asynchronously. A reply with no
 * body is routed into the same failure path as a network error. That path shows a closing notice
 * unless the call was cancelled or the screen is finishing. A reply with a body is dispatched by
 * its status: success fills the screen, and error shows the server's message as the no-data state.
 */
package full.status.video.async;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;

import full.status.video.activity.AllActorsActivity;
import full.status.video.model.ResponseModel;
import full.status.video.util.ApiClient;
import full.status.video.util.ApiInterface;
import full.status.video.util.Global_App;
import full.status.video.util.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class CategoryWiseVideoListAsync {

    private Activity activity;

    public CategoryWiseVideoListAsync(Activity activity, String catId) {
        this.activity = activity;
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<ResponseModel> call = apiInterface.getCatWiseVideoList(catId);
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
                    // Skipping cancelled calls and finishing activities avoids raising a dialog
                    // over a screen that is already going away.
                    if (!call.isCanceled() && !activity.isFinishing()){
                        Utility.NotifyFinish(activity, Global_App.APPNAME, Global_App.msg_Service_Error);
                    }
                }
            });
        } catch (Exception e) {
            // An error while building or enqueuing the call is only printed, and then no callback
            // ever runs.
            e.printStackTrace();
        }

    }

    private void onPostExecute(ResponseModel result) {
        try {
            // Statuses other than success and error are ignored. A null status, or a host that is
            // not an AllActorsActivity, throws and is only printed by the catch below.
            if (result.getStatus().equals(Global_App.STATUS_SUCCESS)) {
                String json = new Gson().toJson(result);
                Log.v("AAAAAA", "" + json);
                ((AllActorsActivity) activity).setHomeData(activity, result);
            } else if (result.getStatus().equals(Global_App.STATUS_ERROR)) {
                ((AllActorsActivity) activity).setNoData(result.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
