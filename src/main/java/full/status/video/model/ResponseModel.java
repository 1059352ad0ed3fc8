/*
 * Top-level server reply. Status and Message describe the outcome, and the remaining fields carry
 * whichever payload the request returned: category or video lists, a single video's fields, or a
 * home bundle. VideoDetailsAsync compares Status against the success and error constants and
 * passes Message to the activity on error.
 */
package full.status.video.model;

import java.util.ArrayList;

public class ResponseModel {
    /**
     * Status decides how onPostExecute routes the reply; a null Status makes its comparison throw.
     */
    String Status, Message;

    /**
     * Lists of CategoryModel items. Each stays null when the reply does not include it.
     */
    ArrayList<CategoryModel> CategoryList, CategoryWiseVideoList, VideoList, MoreVideoList, RelatedVideoList;

    /**
     * Fields for a single video, named like their counterparts in CategoryModel.
     */
    String Video_Id, Video_Name, Video, Thumb_Image;// online video
    /**
     * One CategoryModel holding the grouped home screen lists.
     */
    CategoryModel HomeList;

    public String getThumb_Image() {
        return Thumb_Image;
    }

    public void setThumb_Image(String thumb_Image) {
        Thumb_Image = thumb_Image;
    }

    public CategoryModel getHomeList() {
        return HomeList;
    }

    public void setHomeList(CategoryModel homeList) {
        HomeList = homeList;
    }

    public ArrayList<CategoryModel> getMoreVideoList() {
        return MoreVideoList;
    }

    public void setMoreVideoList(ArrayList<CategoryModel> moreVideoList) {
        MoreVideoList = moreVideoList;
    }

    public ArrayList<CategoryModel> getRelatedVideoList() {
        return RelatedVideoList;
    }

    public void setRelatedVideoList(ArrayList<CategoryModel> relatedVideoList) {
        RelatedVideoList = relatedVideoList;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<CategoryModel> getVideoList() {
        return VideoList;
    }

    public void setVideoList(ArrayList<CategoryModel> videoList) {
        VideoList = videoList;
    }

    public ArrayList<CategoryModel> getCategoryList() {
        return CategoryList;
    }

    public void setCategoryList(ArrayList<CategoryModel> categoryList) {
        CategoryList = categoryList;
    }

    public ArrayList<CategoryModel> getCategoryWiseVideoList() {
        return CategoryWiseVideoList;
    }

    public void setCategoryWiseVideoList(ArrayList<CategoryModel> categoryWiseVideoList) {
        CategoryWiseVideoList = categoryWiseVideoList;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * The message that onPostExecute passes to setNoData when Status equals STATUS_ERROR.
     */
    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getVideo_Id() {
        return Video_Id;
    }

    public void setVideo_Id(String video_Id) {
        Video_Id = video_Id;
    }

    public String getVideo_Name() {
        return Video_Name;
    }

    public void setVideo_Name(String video_Name) {
        Video_Name = video_Name;
    }

    public String getVideo() {
        return Video;
    }

    public void setVideo(String video) {
        Video = video;
    }
}
