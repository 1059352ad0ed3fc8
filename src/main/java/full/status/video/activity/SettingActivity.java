/*
 * Shows one switch that mirrors the stored push-allowed flag. It reads the flag once on create and
 * writes it back on each toggle as the string "1" or "0". The service that receives pushes checks
 * that same flag.
 */
package full.status.video.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CompoundButton;
import android.widget.Switch;

import full.status.video.R;
import full.status.video.util.Utility;

public class SettingActivity extends AppCompatActivity {
    private Switch switchPush;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        StaticContentActivity.setHeaderView(this, "Setting");
        switchPush = findViewById(R.id.switchPush);
        // Any stored value other than "1" starts the switch off.
        switchPush.setChecked(Utility.getIsAllowPush(this).equals("1"));
        switchPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Utility.setIsAllowPush(SettingActivity.this, isChecked ? "1" : "0");
            }
        });
    }
}
