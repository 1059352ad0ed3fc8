/*
 * Shows CategoryModel entries as image tiles whose layout depends on the from string, and opens
 * AllActorsActivity for the tapped entry. onCreateViewHolder picks row_catlist when from is "Cat"
 * and row_actorlist otherwise. MyViewHolder finds the same four view ids in either layout.
 * onBindViewHolder hides the name and loads the profile image with Glide. It shows the name and
 * tile only once the image is ready, and hides the tile if the load fails.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import full.status.video.R;
import full.status.video.activity.AllActorsActivity;
import full.status.video.model.CategoryModel;
import full.status.video.util.CircularImageView;

import java.util.ArrayList;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.MyViewHolder> {
    Activity activity;
    private ArrayList<CategoryModel> data;
    /**
     * Holds the most recently inflated row; each call to onCreateViewHolder overwrites it.
     */
    private View view;
    String from;

    public CategoryListAdapter(Activity activity, final ArrayList<CategoryModel> data, String from) {
        this.activity = activity;
        this.data = data;
        this.from = from;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        // from must be non-null here, since equals is called on it. Any other value, including
        // "cat" in a different case, selects the actor layout.
        if (from.equals("Cat")) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_catlist, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_actorlist, parent, false);
        }

        return new MyViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final CategoryModel model = data.get(position);

        // The name stays hidden until onResourceReady, so a tile never shows text beside an image
        // that is still loading or has failed.
        holder.txtTitle.setVisibility(View.GONE);

        if (activity != null) {

            holder.probr.setVisibility(View.VISIBLE);

            // loutMain is not reset to visible at bind time. A recycled tile hidden by a failed
            // load becomes visible again only when a later image load succeeds.
            Glide.with(activity)
                    .load(model.getCategory_Profile().replace("newstatusvideo", "healthyhomeidea"))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.probr.setVisibility(View.GONE);
                            holder.loutMain.setVisibility(View.GONE);
                            holder.txtTitle.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object requestModel, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.probr.setVisibility(View.GONE);
                            holder.loutMain.setVisibility(View.VISIBLE);
                            holder.txtTitle.setVisibility(View.VISIBLE);
                            // model here is the bound CategoryModel. The callback's own parameter
                            // is named requestModel, so it does not shadow that field.
                            holder.txtTitle.setText(model.getCategory_Name());
                            return false;
                        }
                    })

                    .into(holder.imgBanner);

        }

        // The "from" extra is the literal "Cat", whatever this adapter's from field holds, and the
        // category name is passed under "title".
        holder.loutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, AllActorsActivity.class);
                intent.putExtra("from", "Cat");
                intent.putExtra("catID", data.get(position).getCategory_Id());
                intent.putExtra("title", model.getCategory_Name());
                activity.startActivity(intent);
            }
        });

    }


    /**
     * Both row layouts must provide the loutMain, imgBanner, txtTitle and probr ids, since the
     * holder looks up all four whichever layout was inflated.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout loutMain;
        private CircularImageView imgBanner;
        private TextView txtTitle;
        private ProgressBar probr;

        MyViewHolder(View itemView) {
            super(itemView);

            loutMain = itemView.findViewById(R.id.loutMain);

            imgBanner = itemView.findViewById(R.id.imgBanner);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            probr = itemView.findViewById(R.id.probr);

        }

    }


}
