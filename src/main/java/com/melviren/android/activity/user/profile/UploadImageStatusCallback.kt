/*
 * Handles the reply to the profile image upload on EditProfileScreen. Every reply first stores any
 * new authorization token. On success it asks for the user details again, saves wallet, name,
 * mobile and email into appPreferences, sets the New_OTP_Verify and New_AppFirst flags and
 * replaces the edit screen with the one chosen by activityName. On an error reply it sets the same
 * flags and navigates the same way without refreshing the details. Network failures are logged for
 * the upload and ignored for the details call.
 */
package com.melviren.android.activity.user.profile

import android.content.Intent
import android.util.Log

import com.melviren.android.R
import com.melviren.android.activity.checkout.CartListActivity
import com.melviren.android.activity.intro.PermissionScreen
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.StatusMessage
import com.melviren.android.model.user.getDetails.UserDetails
import com.melviren.android.model.user.getDetails.UserDetailsInput

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// First callback: status message / session token
class UploadImageStatusCallback(private val screen: EditProfileScreen)
    : Callback<StatusMessage> {

    override fun onResponse(call: Call<StatusMessage>, response: Response<StatusMessage>) {
        val userToken = response.headers().get("authorization")
        if (userToken != null && userToken != "") {
            screen.appPreferences!!.setStr("USERTOKEN", userToken.toString())
        }

        if (response.isSuccessful) {
            val userDetailsInput = UserDetailsInput()
            // The details request is built from the stored user id and home latitude and
            // longitude.
            userDetailsInput.userId = screen.appPreferences!!.getInt("USERID").toString()
            userDetailsInput.user_latitude = screen.appPreferences!!.getStr("HOME_USER_LAT").toString()
            userDetailsInput.user_longitude = screen.appPreferences!!.getStr("HOME_USER_LONG").toString()

            val apiService = ApiUtils.apiService(screen)
            // The token is read after the header check above, so a token that arrived with the
            // upload reply is already the one sent.
            val call: Call<UserDetails> = apiService.userDetailsAPI(
                    screen.appPreferences!!.getStr("USERTOKEN").toString(),
                    userDetailsInput
            )!!
            // The nested callback repeats the steps of UploadImageUserDetailsCallback.onResponse.
            call.enqueue(object : Callback<UserDetails> {
                override fun onResponse(call: Call<UserDetails>, response: Response<UserDetails>) {
                    val userToken = response.headers().get("authorization")
                    if (userToken != null && userToken != "") {
                        screen.appPreferences!!.setStr("USERTOKEN", userToken.toString())
                    }

                    if (response.isSuccessful) {
                        val user = response.body()!!.user!!
                        // A null wallet is saved as "0.0", so USERWALLET always holds a number
                        // string after a successful reply.
                        if (user.wallet != null) {
                            screen.appPreferences!!.setStr("USERWALLET", response.body()!!.user!!.wallet.toString())
                        } else {
                            screen.appPreferences!!.setStr("USERWALLET", "0.0")
                        }
                        screen.appPreferences!!.setStr("USERNAME", response.body()!!.user!!.name)
                        screen.appPreferences!!.setStr("USERMOBILE", response.body()!!.user!!.mobileNumber)
                        screen.appPreferences!!.setStr("USEREMAIL", response.body()!!.user!!.email)
                        // Both flags are set to true here and in the upload error branch alike.
                        screen.appPreferences!!.setBool("New_OTP_Verify", true)
                        screen.appPreferences!!.setBool("New_AppFirst", true)

                        // "HomeActivity" leads to PermissionScreen, "cartActivity" to
                        // CartListActivity, and any other value to UserProfileActivity; finish
                        // drops the edit screen so Back does not return to it, and the slide
                        // animation is applied to this switch.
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
                        // Codes 401 and 901 open the session dialog; any other error code leaves
                        // the user on the edit screen with nothing shown.
                        if (response.code() == 401) {
                            ApiUtils.sessionDialog(screen)
                        } else if (response.code() == 901) {
                            ApiUtils.sessionDialog(screen)
                        }
                    }
                }

                // The user stays on the edit screen and no message is given.
                override fun onFailure(call: Call<UserDetails>, t: Throwable) {
                    // Failure is ignored
                }
            })

        } else {
            // An error reply to the upload still navigates, but the stored user details are left
            // unchanged.
            screen.appPreferences!!.setBool("New_OTP_Verify", true)
            screen.appPreferences!!.setBool("New_AppFirst", true)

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
        }
    }

    override fun onFailure(call: Call<StatusMessage>, t: Throwable) {
        // The failure is only logged, and the edit screen stays open.
        Log.e("Sample Shop User", t.toString())
    }
}
