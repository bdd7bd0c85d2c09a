// Stand-in for the glide-facedetection-transformation library (com.landatix): face detection
// needs a Play-services vision service that is not available here, so initialize() only keeps
// the application context.
package com.landatix.glide.facedetection.transformation.core;

import android.content.Context;

public final class GlideFaceDetector {
    private static Context context;

    private GlideFaceDetector() {
    }

    public static void initialize(Context ctx) {
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
    }
}
