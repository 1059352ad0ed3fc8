/*
 * Shows a static text page and provides the header helper that SettingActivity also calls. The
 * page's title comes from the intent's "title" extra, and that title also picks which text to
 * show. The helper puts a custom view on the toolbar that holds the title and a back icon, and the
 * back icon closes the screen.
 */
package full.status.video.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import full.status.video.R;

public class StaticContentActivity extends AppCompatActivity {
    private TextView txtContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_static_content);
        String title = getIntent().getStringExtra("title");
        setHeaderView(this, title);
        txtContent = findViewById(R.id.txtContent);
        // Only the exact title "Privacy Policy" selects the privacy text. Any other title,
        // including a missing one, shows the about text.
        txtContent.setText("Privacy Policy".equals(title) ? R.string.privacy_policy : R.string.about_us);
    }

    // toolbar with the actionbar header: title and back
    static void setHeaderView(final AppCompatActivity activity, String headerTitle) {
        // Must run after setContentView, because the toolbar is looked up in the activity's own
        // layout.
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);
        // The built-in title and up arrow are turned off, so the custom view alone supplies both
        // the title and the back control.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        activity.getSupportActionBar().setDisplayShowCustomEnabled(true);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);

        View custom_view = LayoutInflater.from(activity).inflate(R.layout.actionbar, null);
        TextView actionBarTitle = custom_view.findViewById(R.id.action_bar_title);
        actionBarTitle.setText(headerTitle);
        ImageView imgNavigation = custom_view.findViewById(R.id.imgNavigation);
        imgNavigation.setImageResource(R.drawable.ic_back);
        // The shared header layout has a search icon, which these screens hide.
        custom_view.findViewById(R.id.imgSearch).setVisibility(View.GONE);
        activity.getSupportActionBar().setCustomView(custom_view);

        imgNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
    }
}
