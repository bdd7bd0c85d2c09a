// Stand-in for the RxImagePicker library (com.mlsdev.rximagepicker): requestImage() returns an
// Observable that, when subscribed, starts HiddenActivity to run the gallery or camera intent.
// The picked image's Uri is emitted on the main thread, then the Observable completes; a cancelled
// or failed pick only completes. One request is pending at a time (kept in a static field).
package com.mlsdev.rximagepicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxImagePicker {
    private static ObservableEmitter<Uri> pending;

    private final Context context;

    private RxImagePicker(Context context) {
        this.context = context;
    }

    public static RxImagePicker with(Context context) {
        return new RxImagePicker(context);
    }

    public Observable<Uri> requestImage(final Sources source) {
        return Observable.create(new ObservableOnSubscribe<Uri>() {
            @Override
            public void subscribe(ObservableEmitter<Uri> emitter) {
                finishPending(null); // an older, unanswered request just completes
                pending = emitter;
                Intent intent = new Intent(context, HiddenActivity.class);
                intent.putExtra(HiddenActivity.EXTRA_SOURCE, source.name());
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        });
    }

    /** Called by HiddenActivity: emits the uri (if not null) and completes the pending request. */
    static void finishPending(Uri uri) {
        ObservableEmitter<Uri> emitter = pending;
        pending = null;
        if (emitter == null || emitter.isDisposed()) {
            return;
        }
        if (uri != null) {
            emitter.onNext(uri);
        }
        emitter.onComplete();
    }
}
