// Stand-in for the Oops! No Internet library (org.imaginativeworld.oopsnointernet): the settings of a
// NoInternetDialogSignal (callback, texts, which buttons to show, cancelable). Plain getters and
// setters, so Kotlin callers can write `cancelable = false`, `isCancelable = false` and
// `setConnectionCallback(...)`, the forms the app uses.
package org.imaginativeworld.oopsnointernet.dialogs.signal;

import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback;

public class DialogPropertiesSignal {
    private ConnectionCallback connectionCallback;
    private boolean cancelable = false;
    private String noInternetConnectionTitle = "No Internet";
    private String noInternetConnectionMessage = "Check your Internet connection and try again.";
    private boolean showInternetOnButtons = true;
    private String pleaseTurnOnText = "Please turn on";
    private String wifiOnButtonText = "Wifi";
    private String mobileDataOnButtonText = "Mobile data";
    private String onAirplaneModeTitle = "No Internet";
    private String onAirplaneModeMessage = "You have turned on the airplane mode.";
    private String pleaseTurnOffText = "Please turn off";
    private String airplaneModeOffButtonText = "Airplane mode";
    private boolean showAirplaneModeOffButtons = true;

    public ConnectionCallback getConnectionCallback() { return connectionCallback; }
    public void setConnectionCallback(ConnectionCallback value) { connectionCallback = value; }
    public boolean getCancelable() { return cancelable; }
    public boolean isCancelable() { return cancelable; }
    public void setCancelable(boolean value) { cancelable = value; }
    public String getNoInternetConnectionTitle() { return noInternetConnectionTitle; }
    public void setNoInternetConnectionTitle(String value) { noInternetConnectionTitle = value; }
    public String getNoInternetConnectionMessage() { return noInternetConnectionMessage; }
    public void setNoInternetConnectionMessage(String value) { noInternetConnectionMessage = value; }
    public boolean getShowInternetOnButtons() { return showInternetOnButtons; }
    public void setShowInternetOnButtons(boolean value) { showInternetOnButtons = value; }
    public String getPleaseTurnOnText() { return pleaseTurnOnText; }
    public void setPleaseTurnOnText(String value) { pleaseTurnOnText = value; }
    public String getWifiOnButtonText() { return wifiOnButtonText; }
    public void setWifiOnButtonText(String value) { wifiOnButtonText = value; }
    public String getMobileDataOnButtonText() { return mobileDataOnButtonText; }
    public void setMobileDataOnButtonText(String value) { mobileDataOnButtonText = value; }
    public String getOnAirplaneModeTitle() { return onAirplaneModeTitle; }
    public void setOnAirplaneModeTitle(String value) { onAirplaneModeTitle = value; }
    public String getOnAirplaneModeMessage() { return onAirplaneModeMessage; }
    public void setOnAirplaneModeMessage(String value) { onAirplaneModeMessage = value; }
    public String getPleaseTurnOffText() { return pleaseTurnOffText; }
    public void setPleaseTurnOffText(String value) { pleaseTurnOffText = value; }
    public String getAirplaneModeOffButtonText() { return airplaneModeOffButtonText; }
    public void setAirplaneModeOffButtonText(String value) { airplaneModeOffButtonText = value; }
    public boolean getShowAirplaneModeOffButtons() { return showAirplaneModeOffButtons; }
    public void setShowAirplaneModeOffButtons(boolean value) { showAirplaneModeOffButtons = value; }
}
