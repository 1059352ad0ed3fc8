/*
 * Sends a search query as soon as it is constructed and passes the reply to the
 * SearchVideoActivity that created it. A reply with no body goes through onFailure, like a network
 * error. onFailure shows a closing notice unless the call was cancelled or the activity is
 * finishing. A reply with a body is dispatched by status: success passes the results to
 * setHomeData, and error passes the server message to setNoData.
 */
package full.status.video.async;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;

import full.status.video.activity.SearchVideoActivity;
import full.status.video.model.ResponseModel;
import full.status.video.util.ApiClient;
import full.status.video.util.ApiInterface;
import full.status.video.util.Global_App;
import full.status.video.util.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class SearchVideoAsync {

    private Activity activity;
    private String from;

    public SearchVideoAsync(Activity activity, String search, String from) {
        this.activity = activity;
        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            // The search text is passed on as given, so an empty query still reaches the server.
            Call<ResponseModel> call = apiInterface.getSearchStatus(search);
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
                    // No notice is shown for a cancelled call or a finishing activity, which
                    // avoids a dialog over a closing screen.
                    if (!call.isCanceled() && !activity.isFinishing()) {
                        Utility.NotifyFinish(activity, Global_App.APPNAME, Global_App.msg_Service_Error);
                    }
                }
            });
        } catch (Exception e) {
            // An error while building or enqueuing is only printed, and no callback follows.
            e.printStackTrace();
        }

    }

    private void onPostExecute(ResponseModel result) {
        try {
            String json = new Gson().toJson(result);
            Log.v("AAAAAA", "" + json);
            // Statuses other than success and error are ignored. A null status or a host of
            // another type throws and is only printed.
            if (result.getStatus().equals(Global_App.STATUS_SUCCESS)) {
                ((SearchVideoActivity) activity).setHomeData(activity, result);
            } else if (result.getStatus().equals(Global_App.STATUS_ERROR)) {
                ((SearchVideoActivity) activity).setNoData(result.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
