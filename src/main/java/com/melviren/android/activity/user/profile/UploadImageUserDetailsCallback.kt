/*
 * Handles the user details reply after a profile image upload. It takes any new token from the
 * authorization header, then copies wallet, name, mobile and email into appPreferences and sets
 * the New_OTP_Verify and New_AppFirst flags. It then replaces EditProfileScreen with the screen
 * chosen by activityName. Error codes 401 and 901 open the session dialog, while other error codes
 * and network failures leave the screen as it is.
 */
package com.melviren.android.activity.user.profile

import android.content.Intent

import com.melviren.android.R
import com.melviren.android.activity.checkout.CartListActivity
import com.melviren.android.activity.intro.PermissionScreen
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.user.getDetails.UserDetails

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Stores the returned user details and leaves the edit screen
class UploadImageUserDetailsCallback(private val screen: EditProfileScreen)
    : Callback<UserDetails> {

    override fun onResponse(call: Call<UserDetails>, response: Response<UserDetails>) {
        val userToken = response.headers().get("authorization")
        // Saving the token first keeps it current even when the reply is an error.
        if (userToken != null && userToken != "") {
            screen.appPreferences!!.setStr("USERTOKEN", userToken.toString())
        }

        if (response.isSuccessful) {
            // Both body and user are asserted non-null, and each later field read goes through
            // response.body() again.
            val user = response.body()!!.user!!
            // A missing wallet is stored as "0.0" rather than left empty.
            if (user.wallet != null) {
                screen.appPreferences!!.setStr("USERWALLET", response.body()!!.user!!.wallet.toString())
            } else {
                screen.appPreferences!!.setStr("USERWALLET", "0.0")
            }
            screen.appPreferences!!.setStr("USERNAME", response.body()!!.user!!.name)
            screen.appPreferences!!.setStr("USERMOBILE", response.body()!!.user!!.mobileNumber)
            screen.appPreferences!!.setStr("USEREMAIL", response.body()!!.user!!.email)
            screen.appPreferences!!.setBool("New_OTP_Verify", true)
            screen.appPreferences!!.setBool("New_AppFirst", true)

            // "HomeActivity" goes to PermissionScreen, "cartActivity" to CartListActivity, and any
            // other value to UserProfileActivity; finish removes the edit screen from the back
            // stack before the slide animation runs.
            if (screen.activityName == "HomeActivity") {
                val i = Intent(screen, PermissionScreen::class.java)
                screen.startActivity(i)
                screen.finish()
                screen.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            } else if (screen.activityName == "cartActivity") {
                val i1 = Intent(screen, CartListActivity::class.java)
                screen.startActivity(i1)
                screen.finish()
                screen.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            } else {
                val i2 = Intent(screen, UserProfileActivity::class.java)
                screen.startActivity(i2)
                screen.finish()
                screen.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }

        } else {
            // Only 401 and 901 react; any other error code shows nothing.
            if (response.code() == 401) {
                ApiUtils.sessionDialog(screen)
            } else if (response.code() == 901) {
                ApiUtils.sessionDialog(screen)
            }
        }
    }

    /**
     * The edit screen stays open and the stored details keep their earlier values.
     */
    override fun onFailure(call: Call<UserDetails>, t: Throwable) {
        // Failure is ignored
    }
}
