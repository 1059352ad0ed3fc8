/*
 * Shows the user's favourite videos as thumbnail-and-title rows, each offering two actions:
 * opening the video's details screen or asking the hosting screen to remove it. The hosting
 * activity must be a MyFavoriteActivity, because the delete handler casts to it and the open
 * handler uses its static interstitial ad. Thumbnails load through Glide. Its listener hides the
 * row's spinner once the image arrives and hides the whole row when loading fails.
 */
package full.status.video.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import full.status.video.R;
import full.status.video.activity.MyFavoriteActivity;
import full.status.video.activity.VideoDetailsActivity;
import full.status.video.model.CategoryModel;

import java.util.ArrayList;

public class MyFavoriteListAdapter extends RecyclerView.Adapter<MyFavoriteListAdapter.MyViewHolder> {

    /**
     * The list is kept by reference, not copied, so the hosting screen can change it and then
     * notify this adapter.
     */
    private ArrayList<CategoryModel> data;
    Activity activity;
    String from;

    public MyFavoriteListAdapter(Activity activity, ArrayList<CategoryModel> data, String from) {
        this.activity = activity;
        this.data = data;
        this.from = from;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar probr;
        private ImageView imgBanner;
        private final ImageView imgDelete;
        private TextView txtTitle;
        private LinearLayout loutMain;

        MyViewHolder(View view) {
            super(view);

            loutMain = view.findViewById(R.id.loutMain);
            probr = view.findViewById(R.id.probr);
            imgBanner = view.findViewById(R.id.imgBanner);
            txtTitle = view.findViewById(R.id.txtTitle);
            imgDelete = view.findViewById(R.id.imgDelete);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is simply the list size, so an empty list shows no rows.
        return data.size();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final CategoryModel model = data.get(position);
        holder.txtTitle.setText(model.getVideo_Name());
        // Both views are made visible again before each load because holders are recycled; a row
        // hidden by an earlier failed load would otherwise stay hidden for its new item.
        if (activity != null) {
            holder.probr.setVisibility(View.VISIBLE);
            holder.loutMain.setVisibility(View.VISIBLE);
            Glide.with(activity).load(model.getThumb_Image()).listener(new RequestListener<Drawable>() {
                // Returning false from both callbacks lets Glide go on to place the image, or its
                // error handling, into the view itself.
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    holder.probr.setVisibility(View.GONE);
                    // A failed thumbnail hides the entire row, not only the image, so the item
                    // vanishes from view while still counting toward getItemCount.
                    holder.loutMain.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    holder.probr.setVisibility(View.GONE);
                    return false;
                }
            }).into(holder.imgBanner);
        }
        holder.loutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static ad may not have been created yet, so it is null-checked, and this
                // only asks it to load.
                if(MyFavoriteActivity.interstitialAd!=null){
                    MyFavoriteActivity.interstitialAd.loadAd();
                }
                Intent intent = new Intent(activity, VideoDetailsActivity.class);
                // The extras carry the video id and name under the keys "videoId" and "titl", with
                // "from" set to "new" whatever list opened it.
                intent.putExtra("videoId", model.getVideo_Id());
                intent.putExtra("from", "new");
                intent.putExtra("titl", model.getVideo_Name());
                activity.startActivity(intent);

            }
        });

        // Removal is handed to the hosting activity with the position bound in onBindViewHolder
        // and the video id.
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MyFavoriteActivity)activity).remove(position,model.getVideo_Id());
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches each row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_favourit, parent, false);

        return new MyViewHolder(view);
    }

}
