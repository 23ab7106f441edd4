// Stand-in for the ImagePicker library (com.github.dhaval2404.imagepicker), which the registry does
// not serve: where a picked image comes from. The stand-in picker only uses the gallery.
package com.github.dhaval2404.imagepicker.constant

enum class ImageProvider {
    GALLERY,
    CAMERA,
    BOTH
}
