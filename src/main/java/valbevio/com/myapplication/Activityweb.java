/*
 * Shows the privacy policy layout under a fixed title, and the back image returns to the previous
 * screen.
 */
package valbevio.com.myapplication;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class Activityweb extends AppCompatActivity {
    @BindView(R.id.TvTitle)
    TextView TvTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activityprivacy);
        ButterKnife.bind(this);
        TvTitle.setText("Privacy Policy");
    }

    @OnClick(R.id.Imgback)
    void callonback() {
        onBackPressed();
    }

}
