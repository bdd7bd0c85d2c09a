/*
 * On create, a random entry of Constants.applist goes into the app field, which fills the name and
 * image views. Of the two click methods, callintentads reads that field and callintent only
 * finishes the screen.
 */
package valbevio.com.myapplication;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.Random;

import valbevio.com.myapplication.Rest.Constants;
import valbevio.com.myapplication.Rest.Model;

/**
 * House ad: one promoted app from the server's list. Its image opens the app's link; cancel
 * closes the ad.
 */
public class AdActivity extends AppCompatActivity {
    @BindView(R.id.Rladview)
    RelativeLayout Rladview;
    Model app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad);
        ButterKnife.bind(this);
        // With an empty list no app is chosen: the views stay blank and app stays null, which
        // callintentads checks. nextInt(size) returns 0 to size-1, so three apps give 0, 1 or 2.
        if (Constants.applist.size() > 0) {
            app = Constants.applist.get(new Random().nextInt(Constants.applist.size()));
            ((TextView) findViewById(R.id.Tvadname)).setText(app.getImgname());
            Glide.with(this).load(app.getImg()).into((ImageView) findViewById(R.id.Imgads));
        }
    }

    void callintent(View view) {
        finish();
    }

    void callintentads(View view) {
        if (app != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getImgurl())));
        }
    }
}
