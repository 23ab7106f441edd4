// Stand-in for the BottomDialogs library (com.github.javiersantos.bottomdialogs), which the registry
// does not serve. The app only declares fields of this type (its product screens use Material's
// BottomSheetDialog for their sheets) and never builds one, so the class has no members.
package com.github.javiersantos.bottomdialogs;

public class BottomDialog {
}
