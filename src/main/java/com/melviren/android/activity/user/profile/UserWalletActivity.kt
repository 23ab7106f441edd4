/*
 * Shows the user's saved profile fields and wallet balance from AppPreferences, then fetches the
 * wallet history from the server and lists it. onCreate fills the header and calls loadDetails.
 * loadDetails either requests at once or waits behind the no-internet dialog until the connection
 * returns. getWalletHistory posts the user id with the stored token, keeps any refreshed token
 * from the response header, and installs a new WalletAdapter over the returned entries. The
 * adapter is an inner class so that it can read the activity's resources for the amount symbol.
 */
package com.melviren.android.activity.user.profile

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melviren.android.R
import com.melviren.android.databinding.ActivityUserWalletListBinding
import com.melviren.android.databinding.ItemGetWalletBinding
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.user.Wallet
import com.melviren.android.model.user.WalletDetails
import com.melviren.android.model.user.address.DeleteUserAddressInput
import com.melviren.android.utils.AppPreferences
import org.imaginativeworld.oopsnointernet.callbacks.ConnectionCallback
import org.imaginativeworld.oopsnointernet.dialogs.signal.NoInternetDialogSignal
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The wallet screen opened from the profile: the stored user details and balance, then the wallet
 * history (get_wallet_history) as a list.
 */
class UserWalletActivity : AppCompatActivity() {

    /**
     * Assigned first in onCreate; the network callback, the request callbacks and loadDetails all
     * reach the views through it, so it must be set before loadDetails runs.
     */
    lateinit var activityUserWalletListBinding: ActivityUserWalletListBinding
    /**
     * Holds the cached user fields, the user id and the session token; getWalletHistory also
     * writes a refreshed token back into it.
     */
    lateinit var appPreferences: AppPreferences

    /**
     * Finishes without calling super. The layout's back button routes here as well, so both leave
     * with the same slide animation.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityUserWalletListBinding = ActivityUserWalletListBinding.inflate(layoutInflater)
        setContentView(activityUserWalletListBinding.root)
        appPreferences = AppPreferences(this@UserWalletActivity)

        // A missing preference shows as blank text rather than the word null.
        activityUserWalletListBinding.name.text = appPreferences.getStr("USERNAME") ?: ""
        activityUserWalletListBinding.email.text = appPreferences.getStr("USEREMAIL") ?: ""
        activityUserWalletListBinding.mobileNumber.text = appPreferences.getStr("USERMOBILE") ?: ""
        // The text is the amount_symbol string, a space, then the stored balance as saved text;
        // with no balance stored it ends in 0.0.
        activityUserWalletListBinding.pointEarned.text =
            resources.getString(R.string.amount_symbol) + " " + (appPreferences.getStr("USERWALLET") ?: "0.0")
        // Only the layout manager is set here; the adapter comes when the history arrives, so the
        // list stays empty until then.
        activityUserWalletListBinding.transactionList.layoutManager = LinearLayoutManager(this)

        activityUserWalletListBinding.backButton.setOnClickListener {
            onBackPressed()
        }
        // Runs after the binding exists, since both of its paths end up changing views through it.
        loadDetails()
    }

    /**
     * Offline, the no-internet dialog is shown and the history is fetched once the connection
     * comes back.
     */
    private fun loadDetails() {
        if (ApiUtils.hasNetwork(this@UserWalletActivity)) {
            getWalletHistory()
        } else {
            val builder: NoInternetDialogSignal.Builder = NoInternetDialogSignal.Builder(
                this@UserWalletActivity,
                lifecycle
            )
            val dialogPropertiesSignal = builder.dialogProperties
            // The callback can report the connection both lost and regained; only a regained one
            // fetches. The fetch is posted with runOnUiThread because getWalletHistory changes
            // views.
            dialogPropertiesSignal.connectionCallback =
                object : ConnectionCallback {
                    override fun hasActiveConnection(hasActiveConnection: Boolean) {
                        if (!hasActiveConnection) return
                        runOnUiThread { getWalletHistory() }
                    }
                }
            dialogPropertiesSignal.cancelable = false
            dialogPropertiesSignal.noInternetConnectionTitle = "No Internet"
            dialogPropertiesSignal.noInternetConnectionMessage =
                "Check your Internet connection and try again"
            builder.build()
        }
    }

    private fun getWalletHistory() {
        // The loading overlay is shown here and hidden in both onResponse and onFailure, so every
        // finished request removes it.
        activityUserWalletListBinding.loadingScreen.visibility = View.VISIBLE
        // The request body reuses the address-deletion input type; only its user_id is filled.
        val walletInput = DeleteUserAddressInput()
        walletInput.user_id = appPreferences.getInt("USERID")
        val apiService = ApiUtils.apiService(this@UserWalletActivity)
        // The stored token goes as the first argument and the user id in the body. enqueue runs
        // the call in the background, and Retrofit on Android delivers the callbacks on the main
        // thread.
        apiService.getWalletHistory(appPreferences.getStr("USERTOKEN").toString(), walletInput)
            .enqueue(object : Callback<WalletDetails> {
                override fun onResponse(call: Call<WalletDetails>, response: Response<WalletDetails>) {
                    activityUserWalletListBinding.loadingScreen.visibility = View.GONE
                    // The header is read before the status is checked, so an error response can
                    // still refresh the token. An absent or empty header leaves the stored token
                    // as it was.
                    val headerToken = response.headers()["authorization"]
                    if (headerToken != null && headerToken != "") {
                        appPreferences.setStr("USERTOKEN", headerToken)
                    }
                    if (response.isSuccessful) {
                        // A null body or a null list gives an adapter with no rows, so the list is
                        // always set after a successful answer.
                        val walletList = response.body()?.walletArrayList ?: emptyList()
                        activityUserWalletListBinding.transactionList.adapter = WalletAdapter(walletList)
                    } else if (response.code() == 401) {
                        ApiUtils.sessionDialog(this@UserWalletActivity)
                    }
                }

                // A transport failure only hides the overlay; there is no message and no retry.
                override fun onFailure(call: Call<WalletDetails>, t: Throwable) {
                    activityUserWalletListBinding.loadingScreen.visibility = View.GONE
                }
            })
    }

    /**
     * Bound once per successful response with that response's entries; a later fetch replaces the
     * whole adapter.
     */
    inner class WalletAdapter(private val mData: List<Wallet>) :
        RecyclerView.Adapter<WalletAdapter.ViewHolder>() {

        inner class ViewHolder(val itemGetWalletBinding: ItemGetWalletBinding) :
            RecyclerView.ViewHolder(itemGetWalletBinding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(ItemGetWalletBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val wallet = mData[position]
            // Every field is assigned on each bind, with null turned into blank text, so a
            // recycled row never keeps another entry's text.
            holder.itemGetWalletBinding.title.text = wallet.type_content ?: ""
            holder.itemGetWalletBinding.comment.text = wallet.comment ?: ""
            holder.itemGetWalletBinding.orderId.text = wallet.order_string ?: ""
            // Date and time are joined with a space and then trimmed. A date D with no time gives
            // "D " and then "D"; with both missing the text is empty.
            holder.itemGetWalletBinding.date.text = "${wallet.date ?: ""} ${wallet.time ?: ""}".trim()
            // A null amount shows as 0.0. The value prints as a Float, so 25 shows as 25.0 after
            // the symbol.
            holder.itemGetWalletBinding.amount.text =
                resources.getString(R.string.amount_symbol) + " " + (wallet.amount ?: 0.0f)
        }

        override fun getItemCount(): Int = mData.size
    }
}
