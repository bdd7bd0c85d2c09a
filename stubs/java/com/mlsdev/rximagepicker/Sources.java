// Stand-in for the RxImagePicker library (com.mlsdev.rximagepicker): where the picked image comes from.
package com.mlsdev.rximagepicker;

public enum Sources {
    GALLERY,
    CAMERA
}
