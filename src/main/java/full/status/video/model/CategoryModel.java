/*
 * Plain data holder used in several roles: a category, a single video, a notification, or a home
 * screen bundle that holds grouped video lists and the category ids behind them. Each instance
 * fills only the fields its role needs, and every unset field stays null. The list fields nest
 * further CategoryModel objects, so one home model carries whole trees of them. Gson, which
 * serializes these models for logging, reads the fields by their exact names, so renaming a field
 * changes its JSON key.
 */
package full.status.video.model;

import java.util.ArrayList;

public class CategoryModel {
    /**
     * Category fields. Category_Profile is kept as a string, like every other scalar here.
     */
    String Category_Profile, Category_Id, Category_Name;
    /**
     * Nested categories of the same type; null until set.
     */
    ArrayList<CategoryModel> CategoryList;

    /**
     * Video fields. DatabaseHelper reads and writes exactly these four, using Video_Id as the
     * unique key of a saved row.
     */
    String Video_Id, Video_Name, Video, Thumb_Image;// online video

    /**
     * Notification fields, set and read only through the accessors below.
     */
    String Notification_Id, Notification_Title, Notification_Description;

    /**
     * Grouped lists for the home screen. Each holds CategoryModel items that normally carry the
     * video fields above.
     */
    ArrayList<CategoryModel> HotList, GodStatus, NewFestivalStatus, FullScreenStatusList, TopTrandingStatus, Most_Popular_Status, Bollywood_Status, ActoreList, MotivationalStatusList;
    /**
     * The category id for each group in the previous line, plus the daily status video, its id and
     * its thumbnail. CountVideoList is text, so any count must be parsed by the reader.
     */
    String Hot_Status_Category_Id, God_Status_Category_Id, New_Festival_Status_Category_Id, DailyStatusVideo, Daily_Status_Video_Id, Full_Screen_Status_Category_Id, Top_Tranding_Status_Category_Id, Most_Popular_Status_Category_Id, Bollywood_Status_Category_Id, Motivational_Status_Category_Id, CountVideoList, DailyStatusVideoThumb;

    public String getNotification_Id() {
        return Notification_Id;
    }

    public void setNotification_Id(String notification_Id) {
        Notification_Id = notification_Id;
    }

    public String getNotification_Title() {
        return Notification_Title;
    }

    public void setNotification_Title(String notification_Title) {
        Notification_Title = notification_Title;
    }

    public String getNotification_Description() {
        return Notification_Description;
    }

    public void setNotification_Description(String notification_Description) {
        Notification_Description = notification_Description;
    }

    /**
     * Returns the count as stored text, or null if it was never set.
     */
    public String getCountVideoList() {
        return CountVideoList;
    }

    public void setCountVideoList(String countVideoList) {
        CountVideoList = countVideoList;
    }

    public String getDailyStatusVideoThumb() {
        return DailyStatusVideoThumb;
    }

    public void setDailyStatusVideoThumb(String dailyStatusVideoThumb) {
        DailyStatusVideoThumb = dailyStatusVideoThumb;
    }

    public String getMotivational_Status_Category_Id() {
        return Motivational_Status_Category_Id;
    }

    public void setMotivational_Status_Category_Id(String motivational_Status_Category_Id) {
        Motivational_Status_Category_Id = motivational_Status_Category_Id;
    }

    /**
     * The list getters return the stored list itself, so changing the returned list changes this
     * model too.
     */
    public ArrayList<CategoryModel> getMotivationalStatusList() {
        return MotivationalStatusList;
    }

    /**
     * The setters keep the caller's list reference, so later changes by the caller show up here.
     */
    public void setMotivationalStatusList(ArrayList<CategoryModel> motivationalStatusList) {
        MotivationalStatusList = motivationalStatusList;
    }

    public ArrayList<CategoryModel> getActoreList() {
        return ActoreList;
    }

    public void setActoreList(ArrayList<CategoryModel> actoreList) {
        ActoreList = actoreList;
    }

    public String getBollywood_Status_Category_Id() {
        return Bollywood_Status_Category_Id;
    }

    public void setBollywood_Status_Category_Id(String bollywood_Status_Category_Id) {
        Bollywood_Status_Category_Id = bollywood_Status_Category_Id;
    }

    public ArrayList<CategoryModel> getGodStatus() {
        return GodStatus;
    }

    public void setGodStatus(ArrayList<CategoryModel> godStatus) {
        GodStatus = godStatus;
    }

    public ArrayList<CategoryModel> getBollywood_Status() {
        return Bollywood_Status;
    }

    public void setBollywood_Status(ArrayList<CategoryModel> bollywood_Status) {
        Bollywood_Status = bollywood_Status;
    }

    public String getGod_Status_Category_Id() {
        return God_Status_Category_Id;
    }

    public void setGod_Status_Category_Id(String god_Status_Category_Id) {
        God_Status_Category_Id = god_Status_Category_Id;
    }

    /**
     * Null when the row or response had no thumbnail; DatabaseHelper saves that case as an empty
     * string.
     */
    public String getThumb_Image() {
        return Thumb_Image;
    }

    public void setThumb_Image(String thumb_Image) {
        Thumb_Image = thumb_Image;
    }

    public String getMost_Popular_Status_Category_Id() {
        return Most_Popular_Status_Category_Id;
    }

    public void setMost_Popular_Status_Category_Id(String most_Popular_Status_Category_Id) {
        Most_Popular_Status_Category_Id = most_Popular_Status_Category_Id;
    }

    public ArrayList<CategoryModel> getMost_Popular_Status() {
        return Most_Popular_Status;
    }

    public void setMost_Popular_Status(ArrayList<CategoryModel> most_Popular_Status) {
        Most_Popular_Status = most_Popular_Status;
    }

    public String getTop_Tranding_Status_Category_Id() {
        return Top_Tranding_Status_Category_Id;
    }

    public void setTop_Tranding_Status_Category_Id(String top_Tranding_Status_Category_Id) {
        Top_Tranding_Status_Category_Id = top_Tranding_Status_Category_Id;
    }

    public ArrayList<CategoryModel> getTopTrandingStatus() {
        return TopTrandingStatus;
    }

    public void setTopTrandingStatus(ArrayList<CategoryModel> topTrandingStatus) {
        TopTrandingStatus = topTrandingStatus;
    }

    public String getFull_Screen_Status_Category_Id() {
        return Full_Screen_Status_Category_Id;
    }

    public void setFull_Screen_Status_Category_Id(String full_Screen_Status_Category_Id) {
        Full_Screen_Status_Category_Id = full_Screen_Status_Category_Id;
    }

    public ArrayList<CategoryModel> getFullScreenStatusList() {
        return FullScreenStatusList;
    }

    public void setFullScreenStatusList(ArrayList<CategoryModel> fullScreenStatusList) {
        FullScreenStatusList = fullScreenStatusList;
    }

    public String getDaily_Status_Video_Id() {
        return Daily_Status_Video_Id;
    }

    public void setDaily_Status_Video_Id(String daily_Status_Video_Id) {
        Daily_Status_Video_Id = daily_Status_Video_Id;
    }

    public String getDailyStatusVideo() {
        return DailyStatusVideo;
    }

    public void setDailyStatusVideo(String dailyStatusVideo) {
        DailyStatusVideo = dailyStatusVideo;
    }

    public ArrayList<CategoryModel> getNewFestivalStatus() {
        return NewFestivalStatus;
    }

    public void setNewFestivalStatus(ArrayList<CategoryModel> newFestivalStatus) {
        NewFestivalStatus = newFestivalStatus;
    }

    public String getNew_Festival_Status_Category_Id() {
        return New_Festival_Status_Category_Id;
    }

    public void setNew_Festival_Status_Category_Id(String new_Festival_Status_Category_Id) {
        New_Festival_Status_Category_Id = new_Festival_Status_Category_Id;
    }

    public ArrayList<CategoryModel> getHotList() {
        return HotList;
    }

    public void setHotList(ArrayList<CategoryModel> hotList) {
        HotList = hotList;
    }

    public String getHot_Status_Category_Id() {
        return Hot_Status_Category_Id;
    }

    public void setHot_Status_Category_Id(String hot_Status_Category_Id) {
        Hot_Status_Category_Id = hot_Status_Category_Id;
    }

    /**
     * Nested category list; null until a parser or caller sets it.
     */
    public ArrayList<CategoryModel> getCategoryList() {
        return CategoryList;
    }

    public void setCategoryList(ArrayList<CategoryModel> categoryList) {
        CategoryList = categoryList;
    }

    public String getCategory_Profile() {
        return Category_Profile;
    }

    public void setCategory_Profile(String category_Profile) {
        Category_Profile = category_Profile;
    }

    public String getCategory_Id() {
        return Category_Id;
    }

    public void setCategory_Id(String category_Id) {
        Category_Id = category_Id;
    }

    public String getCategory_Name() {
        return Category_Name;
    }

    public void setCategory_Name(String category_Name) {
        Category_Name = category_Name;
    }

    /**
     * The key that DatabaseHelper uses to find, replace and delete a saved video.
     */
    public String getVideo_Id() {
        return Video_Id;
    }

    /**
     * A null id is accepted here and passed unchanged to DatabaseHelper.insertVideo.
     */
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
