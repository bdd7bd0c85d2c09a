/*
 * Shows a finished image and lets the user save it or share it. The image comes either from a
 * "url" extra, loaded by Glide, or from a bitmap held by the loadpopup singleton; the title comes
 * from the "name" extra, and a banner ad is added below. Each save or share button first checks
 * the write-storage permission. If the permission is missing, the button only requests it, and
 * nothing is retried after a grant, so the user must tap again. With the permission, the
 * ImageView's rendered pixels are written to a PNG on external storage, which is then shared
 * through a FileProvider URI or indexed by the media scanner.
 */
package valbevio.com.myapplication;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import valbevio.com.myapplication.Data.loadintertialads;
import valbevio.com.myapplication.Data.loadpopup;

public class ActivityOutput extends AppCompatActivity {
    /**
     * Set only on the branch without a "url" extra; it holds whatever bitmap the loadpopup
     * singleton carries at that moment.
     */
    Bitmap bitmap;
    @BindView(R.id.Imgoutput)
    ImageView Imgoutput;
    @BindView(R.id.Imgback)
    ImageView Imgback;
    @BindView(R.id.TvTitle)
    TextView TvTitle;
    @BindView(R.id.home)
    ImageView home;
    /**
     * Replaced in onCreate by the "from" extra, so it is null when that extra is missing.
     */
    String from = "1";
    @BindView(R.id.bannerads)
    RelativeLayout bannerads;
    boolean isshare = false;
    /**
     * Shared by share and saveBitmap, so the interstitial ad is loaded at most once per instance
     * of this activity, whichever button is tapped first.
     */
    boolean issingle = false;
    /**
     * Created in setads and released in onDestroy. It stays null if onCreate throws before setads
     * runs.
     */
    AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_output);
        ButterKnife.bind(this);
        // Any failure here, such as a missing view or a missing extras bundle, is only printed.
        // The screen keeps whatever was set before the failure.
        try {
            Intent intent = getIntent();
            from = intent.getStringExtra("from");

            if (intent.hasExtra("url")) {

                // The target starts animated drawables such as GIFs once they load, which a plain
                // ImageView target would not do.
                GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(Imgoutput);
                String url = getIntent().getExtras().getString("url");
                // SOURCE caches the downloaded original data rather than the resized result. The
                // load is asynchronous, so a save or share tapped before it finishes captures
                // whatever the view shows at that moment.
                Glide.with(this)
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(imageViewTarget);
            } else {
                // If the singleton holds null, setImageBitmap clears the view, and a later save or
                // share captures an empty view.
                bitmap = loadpopup.getInstance().bitmap;
                Imgoutput.setImageBitmap(bitmap);
            }
            TvTitle.setText(getIntent().getStringExtra("name"));
            // Called last inside the try, so an earlier exception skips the banner entirely.
            setads();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.Imgback)
    void callonback() {
        onBackPressed();
    }

    @OnClick(R.id.home)
    void callhome() {
        Intent i = new Intent(this, HomeActivity.class);
        // With CLEAR_TOP, an existing HomeActivity in the task is brought forward, and the
        // activities above it, including this one, are finished.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("noads", "");
        startActivity(i);
    }

    /**
     * The layout must contain banner_container, or addView throws. That exception is caught only
     * by the try in onCreate, which is the sole caller shown.
     */
    void setads() {
        // Find your banner ad container in your layout
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Dynamically create a banner AdView, add it to the hierarchy, and load an ad into it.
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));

        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad loads asynchronously, so the view can be added to the container after loadAd
        // without waiting for the load.
        adView.loadAd(adRequest);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        adContainer.addView(adView, params);
    }

    @OnClick(R.id.Slshare)
    public void Imgshare() {
        isshare = true;
        if (!checkWriteExternalPermission()) {
            requestPermission();
        } else {
            // Code "1" selects the system chooser in share.
            share("1");
        }
    }

    /**
     * Maps the task code to a destination: "1" opens a chooser, "2" targets WhatsApp, "3" Facebook
     * and "4" Instagram. Any other code still writes the PNG file but sends nothing.
     */
    void share(String task) {
        if(!issingle){
            // The callback is empty, so sharing continues at once instead of waiting for the ad.
            loadintertialads.getInstance().loadintertialads(ActivityOutput.this, new loadintertialads.MyCallback() {
                @Override
                public void callbackCall() {

                }
            });
            issingle = true;
        }
        // The name has one-second resolution, so two shares within the same second reuse and
        // overwrite the same file.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String currentDateandTime = sdf.format(new Date());

        try {
            // The drawing cache captures the view as it is drawn, including scaling and cropping,
            // not the source bitmap. The cache is turned off right after the copy so it is
            // released. A view with no size yields a null cache, which makes createBitmap throw
            // into the outer catch.
            Imgoutput.setDrawingCacheEnabled(true);
            Bitmap b = Bitmap.createBitmap(Imgoutput.getDrawingCache());
            Imgoutput.setDrawingCacheEnabled(false);
            // The result of mkdirs is not checked. If the folder is missing, the FileOutputStream
            // below throws, and the outer catch tells the user.
            File root = new File(Environment.getExternalStorageDirectory() + File.separator + "Share Images" + File.separator + "sent" + File.separator);
            root.mkdirs();
            File imageFile = new File(root, "tempImg" + currentDateandTime + ".png");
            FileOutputStream fOut = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality value of 90 has no effect. A false return turns into
            // an exception, and the user sees the failure toast.
            if (!b.compress(Bitmap.CompressFormat.PNG, 90, fOut)) throw new IOException("write failed");
            fOut.flush();
            fOut.close();

            // Each branch has its own try, so a missing target app shows only that app's toast,
            // while the file written above stays on disk.
            if (task.equals("1")) {
                try {
                    Uri uri = FileProvider.getUriForFile(
                            ActivityOutput.this,
                            getPackageName() + ".provider",//This should match the authority in the Manifest exactly.
                            new File(imageFile.getAbsolutePath()));
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.setType("image/png");
                    // The text extra is a store link built from this app's own package name.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="+getPackageName());
                    startActivity(Intent.createChooser(shareIntent, "Share File"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (task.equals("2")) {
                try {

                    Uri uri = FileProvider.getUriForFile(
                            ActivityOutput.this,
                            getPackageName() + ".provider",//This should match the authority in the Manifest exactly.
                            new File(imageFile.getAbsolutePath()));
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/png");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Share File");
                    // setPackage limits delivery to that one app. If it is not installed,
                    // startActivity throws ActivityNotFoundException, and the catch below turns
                    // that into the toast.
                    shareIntent.setPackage("com.whatsapp");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(shareIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ActivityOutput.this, "Whatsapp App not found.Please intsall it", Toast.LENGTH_SHORT).show();
                }
            } else if (task.equals("3")) {
                try {
                    Uri uri = FileProvider.getUriForFile(
                            ActivityOutput.this,
                            getPackageName() + ".provider",//This should match the authority in the Manifest exactly.
                            new File(imageFile.getAbsolutePath()));
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/png");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Share File");
                    shareIntent.setPackage("com.facebook.katana");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(shareIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ActivityOutput.this, "Facebook App not found.Please intsall it", Toast.LENGTH_SHORT).show();
                }
            } else if (task.equals("4")) {
                try {
                    Uri uri = FileProvider.getUriForFile(
                            ActivityOutput.this,
                            getPackageName() + ".provider",//This should match the authority in the Manifest exactly.
                            new File(imageFile.getAbsolutePath()));
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/png");

                    shareIntent.putExtra(Intent.EXTRA_TEXT, "Share File");
                    shareIntent.setPackage("com.instagram.android");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(shareIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ActivityOutput.this, "Instagram App not found.Please intsall it", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(ActivityOutput.this, "Could not share the image", Toast.LENGTH_SHORT).show();
        }
    }


    //Save Bitmap
    @OnClick(R.id.Sldownload)
    public void saveBitmap() {
        // Same capture and permission flow as share, but the PNG goes into a folder named after
        // the "name" extra and is kept there.
        if (!checkWriteExternalPermission()) {
            requestPermission();
        } else {
            if(!issingle){
                loadintertialads.getInstance().loadintertialads(ActivityOutput.this, new loadintertialads.MyCallback() {
                    @Override
                    public void callbackCall() {

                    }
                });
                issingle = true;
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String currentDateandTime = sdf.format(new Date());
            try {
                Imgoutput.setDrawingCacheEnabled(true);
                Bitmap b = Bitmap.createBitmap(Imgoutput.getDrawingCache());
                Imgoutput.setDrawingCacheEnabled(false);
                // If the "name" extra is absent, string concatenation makes the last folder
                // segment the literal text "null".
                String path = Environment.getExternalStorageDirectory().toString() + "/26 January/" + getIntent().getStringExtra("name");
                File root = new File(path);
                root.mkdirs();
                File imageFile = new File(root, "26 January" + currentDateandTime + ".png");
                FileOutputStream fOut = new FileOutputStream(imageFile);
                if (!b.compress(Bitmap.CompressFormat.PNG, 90, fOut)) throw new IOException("write failed");
                fOut.flush();
                fOut.close();
                // Scanning makes the new file visible to gallery apps. The listener is empty, so
                // the toast below appears without waiting for the scan.
                MediaScannerConnection.scanFile(ActivityOutput.this,
                        new String[]{imageFile.getAbsolutePath()}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {
                            }
                        });
                // The message shows the folder path only, not the file name.
                Toast.makeText(ActivityOutput.this, "Download Completed at " + path, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(ActivityOutput.this, "Could not save the image", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.Slwhtsup)
    void callwhtup() {
        isshare = true;
        if (!checkWriteExternalPermission()) {
            requestPermission();
        } else {
            // Code "2" targets WhatsApp in share.
            share("2");
        }
    }

    @OnClick(R.id.Slfb)
    void callfb() {
        isshare = true;
        if (!checkWriteExternalPermission()) {
            requestPermission();
        } else {
            // Code "3" targets Facebook in share.
            share("3");
        }
    }

    @OnClick(R.id.Slinsta)
    void callinsta() {
        isshare = true;
        if (!checkWriteExternalPermission()) {
            requestPermission();
        } else {
            // Code "4" targets Instagram in share.
            share("4");
        }
    }

    private boolean checkWriteExternalPermission() {
        // Called from this app's own process, so this checks the app's own grant.
        return checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // Below API 23 no request is made. If the permission is not held there, the buttons do
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[],
                                           int[] grantResults) {
        try {
            // A grant does nothing further, so the user must tap again. If the request is
            // cancelled and grantResults is empty, grantResults[0] throws, the catch swallows it,
            // and no dialog appears.
            if (requestCode != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                AlertDialog.Builder builder;
                // The Material dialog theme exists only from Lollipop on, so older versions use
                // the default builder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
                } else {
                    builder = new AlertDialog.Builder(this);
                }
                builder.setTitle("Permission alert")
                        .setMessage("If you don't give permission you can't save or share it.")
                        .setPositiveButton("Give Permission", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // If the user has chosen not to be asked again, the system denies
                                // at once and this callback runs again, showing the dialog again.
                                requestPermission();
                            }
                        })
                        .setNegativeButton("Not now", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // do nothing
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // from must be non-null here, since this check is outside any try. Back is consumed here;
        // other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (from.equals("4") || from.equals("5")) {
                onBackPressed();
            } else {
                onBackPressed();
            }
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Guarded because adView is null when setads never ran. Destroying it releases the
        // banner's resources along with the activity.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }
}
