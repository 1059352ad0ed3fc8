/*
 * Declares the service calls that Retrofit turns into POST requests relative to the client's base
 * address, each returning an unexecuted Call whose reply is decoded into ResponseModel.
 */
package full.status.video.util;

import full.status.video.model.ResponseModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {


    /**
     * Sends no form body, unlike the other calls.
     */
    @POST("actore_list")
    public Call<ResponseModel> getActorsList();

    /**
     * Form-encoded, so the argument goes in the request body under the exact field name, here
     * Device_id.
     */
    @FormUrlEncoded
    @POST("home")
    public Call<ResponseModel> getHomeData(@Field("Device_id") String Device_id);

    @FormUrlEncoded
    @POST("categorywise_video_list")
    public Call<ResponseModel> getCatWiseVideoList(@Field("Category_Id") String Category_Id);


    @FormUrlEncoded
    @POST("allstatus_with_search_video_list")
    public Call<ResponseModel> getSearchStatus(@Field("Search_Keyword") String Search_Keyword);

    @FormUrlEncoded
    @POST("video_details")
    public Call<ResponseModel> getVideoDetails(@Field("Video_Id") String Video_Id);


    @FormUrlEncoded
    @POST("GetTaskVideoList")
    public Call<ResponseModel> GetTaskVideoList(@Field("taskNo") String taskNo);
}
