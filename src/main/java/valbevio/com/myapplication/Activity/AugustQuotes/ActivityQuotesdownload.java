/*
 * Shows a quote image handed over through the shared loadpopup instance, then lets the user save
 * it to the public Pictures folder or share it, either through a system chooser or straight to one
 * of three fixed apps. Every save or share button first checks write-storage permission and asks
 * for it if missing; only when it is held does the action run. Save and share both copy what the
 * ImageView currently draws into a new bitmap, write it as a timestamped PNG, and then hand the
 * file on. The first save or share also starts an interstitial ad, guarded by the issingle flag
 * the two paths share. A banner ad is added at creation.
 */
package valbevio.com.myapplication.Activity.AugustQuotes;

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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import valbevio.com.myapplication.HomeActivity;
import valbevio.com.myapplication.R;

public class ActivityQuotesdownload extends AppCompatActivity  {
    @BindView(R.id.imgsave)
    ImageView Imgoutput;
    /**
     * Set true by whichever of share() or saveBitmap() runs first, so the interstitial load is
     * started at most once per instance of this activity.
     */
    boolean issingle = false;

    @BindView(R.id.imgwhtsapp)
    ImageView imgwhtsapp;
    @BindView(R.id.imgfb)
    ImageView imgfb;
    @BindView(R.id.imginsta)
    ImageView imginsta;
    @BindView(R.id.imgshare)
    ImageView imgshare;
    @BindView(R.id.imgdownload)
    ImageView imgdownload;

    /**
     * Taken from the loadpopup singleton in onCreate; save and share do not read this field, they
     * copy the rendered view instead.
     */
    Bitmap bitmap;

    /**
     * Binding must come before setads() and setImageBitmap(), because Imgoutput stays null until
     * ButterKnife.bind fills it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layoutquotesdownloads);
        ButterKnife.bind(this);


        setads();
        // Whatever screen opens this one must store the image in this shared field first; only the
        // reference is read here.
        bitmap = loadpopup.getInstance().bitmap;
        Imgoutput.setImageBitmap(bitmap);



    }

    @OnClick(R.id.Imgback)
    void callonback() {
        onBackPressed();
    }

    @OnClick(R.id.Imghome)
    void callhome() {
        // CLEAR_TOP with NEW_TASK returns to the home screen and drops the activities stacked
        // above it. The extra carries just the "noads" key, with an empty value.
        Intent i = new Intent(this, HomeActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("noads", "");
        startActivity(i);
    }


    /**
     * Builds the banner in code and places it in banner_container. The ad unit id comes from
     * string resources.
     */
    void setads() {
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Step 1 - Create an AdView and set the ad unit ID on it.
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // Step 2 - Create and load an ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Step 3 - Add the AdView to the view hierarchy.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        adContainer.addView(adView, params);
    }//end of ads manager


    /**
     * Without the permission, this tap only raises the request, and nothing is shared. Once it is
     * granted the user has to tap again.
     */
    @OnClick(R.id.imgshare)
    public void Imgshare() {
        if (!checkWriteExternalPermission()) {
            requestPermission();
        } else {
            share("1");
        }
    }


    /**
     * Writes the rendered image to a temporary file and sends it according to task: "1" opens the
     * system chooser, while "2", "3" and "4" each target one fixed app package. Any other value
     * still writes the file, but nothing is sent. Failures before the dispatch reach the outer
     * catch, which shows a generic toast.
     */
    void share(final String task) {
        // The flag is set before the ad call here, unlike in saveBitmap. Either way, a second tap
        // skips the ad.
        if (!issingle) {
            issingle = true;
            loadintertialads.getInstance().loadintertialads(this, new loadintertialads.MyCallback() {
                @Override
                public void callbackCall() {

                }
            });
        }


        // Names have one-second resolution, so two taps within the same second build the same file
        // name, and the later write replaces the earlier file.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String currentDateandTime = sdf.format(new Date());

        try {
            // The cache is enabled only long enough to copy what the view renders. If the view has
            // not been drawn, getDrawingCache() gives null, createBitmap throws, and the outer
            // catch tells the user.
            Imgoutput.setDrawingCacheEnabled(true);

            Bitmap b = Bitmap.createBitmap(Imgoutput.getDrawingCache());
            Imgoutput.setDrawingCacheEnabled(false);

            // Files go to a "Share Images/sent" folder at the external storage root, apart from
            // the gallery folder that saveBitmap uses.
            File root = new File(Environment.getExternalStorageDirectory() + File.separator + "Share Images" + File.separator + "sent" + File.separator);
            // The mkdirs() result is ignored. If the folder cannot be created, the
            // FileOutputStream constructor throws, nothing is sent and the user is told.
            root.mkdirs();
            File imageFile = new File(root, "tempImg" + currentDateandTime + ".png");
            FileOutputStream fOut;
            fOut = new FileOutputStream(imageFile);
            try {
                // compress() reports failure by returning false, so it is turned into an
                // IOException to reach the outer catch. The finally closes the stream on either
                // path.
                if (!b.compress(Bitmap.CompressFormat.PNG, 90, fOut)) throw new IOException("write failed");
                fOut.flush();
            } finally {
                fOut.close();
            }


        // The string codes come from the click handlers: Imgshare passes "1", callwhtup "2",
        // callfb "3", callinsta "4".
        if(task.equals("1"))
        {
            try
            {
                // FileProvider only returns a content URI when a provider is declared under this
                // authority (package name + ".provider") and its paths cover the file. Otherwise
                // it throws, and this branch only prints the stack trace.
                Uri uri=  FileProvider.getUriForFile(ActivityQuotesdownload.this, getPackageName() + ".provider",new File(imageFile.getAbsolutePath()) );
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.setType("image/png");
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(shareIntent, "Share File"));

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else  if(task.equals("2"))
        {
            try
            {
                Uri uri=  FileProvider.getUriForFile(ActivityQuotesdownload.this, getPackageName() + ".provider",new File(imageFile.getAbsolutePath()) );

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/png");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Share File");
                // Pinning the package skips the chooser. If that app is missing, startActivity
                // throws, and the catch shows the "not found" toast. The same pattern repeats for
                // task "3" and task "4".
                shareIntent.setPackage("com.whatsapp");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(shareIntent);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                Toast.makeText(ActivityQuotesdownload.this, "Whatsapp App not found.Please intsall it", Toast.LENGTH_SHORT).show();
            }
        }
        else if(task.equals("3"))
        {
            try
            {
                Uri uri=  FileProvider.getUriForFile(ActivityQuotesdownload.this, getPackageName() + ".provider",new File(imageFile.getAbsolutePath()) );

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/png");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Share File");
                shareIntent.setPackage("com.facebook.katana");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(shareIntent);

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Toast.makeText(ActivityQuotesdownload.this, "Facebook App not found.Please intsall it", Toast.LENGTH_SHORT).show();
            }
        }
        else if(task.equals("4"))
        {
            try
            {
                Uri uri=  FileProvider.getUriForFile(ActivityQuotesdownload.this, getPackageName() + ".provider",new File(imageFile.getAbsolutePath()) );


                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/png");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Share File");
                shareIntent.setPackage("com.instagram.android");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(shareIntent);

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Toast.makeText(ActivityQuotesdownload.this, "Instagram App not found.Please intsall it", Toast.LENGTH_SHORT).show();
            }
        }


        }
        catch (Exception e)
        {
            e.printStackTrace();
            Toast.makeText(ActivityQuotesdownload.this, "Could not share the image", Toast.LENGTH_SHORT).show();
        }

    }



    /**
     * Saves a copy of the rendered image into Pictures/26 January/Quotes and registers it with the
     * media scanner so gallery apps can list it.
     */
    @OnClick(R.id.imgdownload)
    public void saveBitmap() {
        if (!checkWriteExternalPermission()) {
            requestPermission();
        } else {
            if (!issingle) {
                loadintertialads.getInstance().loadintertialads(this, new loadintertialads.MyCallback() {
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


                // A public Pictures subfolder, unlike the share folder, so saved files are meant
                // to stay visible to the user.
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)+"/26 January/Quotes";
                File root = new File(path);
                root.mkdirs();
                File imageFile = new File(root, "26 January Quotes" + currentDateandTime + ".png");
                FileOutputStream fOut = null;
                fOut = new FileOutputStream(imageFile);
                try {
                    if (!b.compress(Bitmap.CompressFormat.PNG, 90, fOut)) throw new IOException("write failed");
                    fOut.flush();
                } finally {
                    fOut.close();
                }



                // The scan runs asynchronously and its callback does nothing, so the toast below
                // is shown as soon as the file is written, without waiting for the scan.
                MediaScannerConnection.scanFile(ActivityQuotesdownload.this,
                        new String[]{imageFile.getAbsolutePath()}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {

                            }
                        });

                Toast.makeText(ActivityQuotesdownload.this, "Download Complete", Toast.LENGTH_SHORT).show();

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(ActivityQuotesdownload.this, "Could not save the image", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick(R.id.imgwhtsapp)
    void callwhtup() {
        if (!checkWriteExternalPermission()) {
            requestPermission();
        } else {
            share("2");
        }
    }

    @OnClick(R.id.imgfb)
    void callfb() {
        if (!checkWriteExternalPermission()) {
            requestPermission();
        } else {
            share("3");
        }
    }

    @OnClick(R.id.imginsta)
    void callinsta() {
        if (!checkWriteExternalPermission()) {
            requestPermission();
        } else {
            share("4");
        }
    }

    /**
     * Checks the permission held by this app or its caller, without asking the user.
     */
    private boolean checkWriteExternalPermission() {
        return checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {

        // Runtime requests exist only from Android M on, so on older releases nothing is
        // requested. Request code 1 must match the check in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Grants do nothing further here, so the user has to tap the button again. A denial, an
        // empty result or a different request code shows a dialog whose positive button asks
        // again; "Not now" just closes it.
        if (requestCode != 1 || grantResults.length == 0
                || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            AlertDialog.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
            } else {
                builder = new AlertDialog.Builder(this);
            }
            builder.setTitle("Permission alert")
                    .setMessage("If you don't give permission you can't save or share it.")
                    .setPositiveButton("Give Permission", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermission();
                        }
                    })
                    .setNegativeButton("Not now", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
    }
}
