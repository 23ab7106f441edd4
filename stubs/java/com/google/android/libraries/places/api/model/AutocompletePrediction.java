// Stand-in for the Google Places SDK (com.google.android.libraries.places), which the registry does
// not serve. The stand-in answers from the platform Geocoder (no Places back end):
// one search suggestion: its place id and its texts (the style argument is not applied).
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String secondaryText;
    private final String fullText;

    public AutocompletePrediction(String placeId, String primaryText, String secondaryText, String fullText) {
        this.placeId = placeId;
        this.primaryText = primaryText == null ? "" : primaryText;
        this.secondaryText = secondaryText == null ? "" : secondaryText;
        this.fullText = fullText == null ? "" : fullText;
    }

    public String getPlaceId() { return placeId; }
    /**
     * Unlike here, the SDK applies the style to the text that matches the query.
     */
    public SpannableString getPrimaryText(CharacterStyle style) { return new SpannableString(primaryText); }
    public SpannableString getSecondaryText(CharacterStyle style) { return new SpannableString(secondaryText); }
    public SpannableString getFullText(CharacterStyle style) { return new SpannableString(fullText); }
}
