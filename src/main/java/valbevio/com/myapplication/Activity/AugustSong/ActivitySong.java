/*
 * Reuses the whole ringtone screen for songs by overriding its two list hooks. requestlist fetches
 * from the songs endpoint, and loadedlist hands back Constants.AlSongList. The View-taking methods
 * only forward to the parent's actions of the same name.
 */
package valbevio.com.myapplication.Activity.AugustSong;

import android.os.Bundle;
import android.view.View;

import com.dd.ShadowLayout;

import java.util.ArrayList;

import valbevio.com.myapplication.Data.model_lesson;
import valbevio.com.myapplication.Rest.Constants;

/**
 * The songs twin of ActivityRingtone: the same player, downloads and shares over the song list.
 */
public class ActivitySong extends ActivityRingtone {
    ShadowLayout Slwhtsup, Slfb, Slinsta, Slshare, Sldownload;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after the parent's onCreate, so it replaces any title set there.
        TvTitle.setText("26 January Song");
    }

    @Override
    void requestlist(Constants.MyCallback callback, String cat) {
        Constants.getsongslist(callback, cat);
    }

    @Override
    ArrayList<model_lesson> loadedlist() {
        return Constants.AlSongList;
    }

    void callwhtup(View view) {
        callwhtup();
    }

    void callfb(View view) {
        callfb();
    }

    void callinsta(View view) {
        callinsta();
    }

    void callshare(View view) {
        callshare();
    }

    void calldownload(View view) {
        calldownload();
    }
}
