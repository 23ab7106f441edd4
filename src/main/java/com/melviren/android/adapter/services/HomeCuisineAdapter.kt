package com.melviren.android.adapter.services

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.activity.home.shop.CuisineActivity
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.spotlightres.PopularCuisines
import com.melviren.android.utils.AppPreferences
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import java.io.IOException
import java.util.ArrayList

class HomeCuisineAdapter(
    context: Context,
    data: ArrayList<PopularCuisines>
) :
    RecyclerView.Adapter<HomeCuisineAdapter.ViewHolder>() {
    /**
     * The adapter keeps the caller's list itself, and getItemCount and binding read it directly.
     */
    private val mData: ArrayList<PopularCuisines>
    private val cont: Context
    var appPreferences: AppPreferences? = null

    init {
        mData = data
        cont = context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_home_cuisines, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        appPreferences = AppPreferences(cont)

        if (mData[position].cuisineName != null && mData[position].cuisineName != "") {
            // capitalize upper-cases only the first character, so "north indian" becomes "North
            // indian". Setting isSelected is what lets a TextView with marquee ellipsizing scroll
            // a long name.
            holder.productName.text = "" + mData[position].cuisineName!!.capitalize()
            holder.productName.isSelected = true
        }

        if (mData[position].cuisineImage != null && mData[position].cuisineImage != "") {
            // contains matches the scheme anywhere in the string, not only at its start.
            if (mData[position].cuisineImage!!.contains("http://") || mData[position].cuisineImage!!.contains(
                    "https://"
                )
            ) {

                try {

                    // fit scales the image to the view's measured size, and noFade skips the
                    // fade-in. The tag groups the request under cont so Picasso's tag-based pause
                    // or cancel calls can reach it.
                    Picasso.get()
                        .load(mData[position].cuisineImage.toString())
                        .placeholder(R.drawable.banner_loading)
                        .tag(cont)
                        .error(R.drawable.banner_loading)
                        .fit()
                        .noFade()
                        .into(holder.topBrandsImg, object : Callback {

                            // Nothing more is needed on success because Picasso has already placed
                            // the image.
                            override fun onSuccess() {

                            }

                            // Retry the same request once when loading fails
                            override fun onError(e: Exception) {
                                // The retry has no callback, so a second failure leaves the error
                                // drawable in place and no further attempt follows.
                                Picasso.get()
                                    .load(mData[position].cuisineImage.toString())
                                    .placeholder(R.drawable.banner_loading)
                                    .tag(cont)
                                    .error(R.drawable.banner_loading)
                                    .fit()
                                    .noFade()
                                    .into(holder.topBrandsImg)
                            }
                        })

                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else {
                holder.topBrandsImg.setImageResource(R.drawable.banner_loading)

            }
        } else {
            holder.topBrandsImg.setImageResource(R.drawable.banner_loading)
        }


        // position is captured from this bind, so the event and the extras describe the cuisine
        // bound here.
        holder.layout.setOnClickListener {
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(cont)
            val logger = AppEventsLogger.newLogger(cont)
            val paramsForClick = Bundle()
            // The date and time stamps come from ApiUtils at tap time, not at bind time.
            paramsForClick.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
            paramsForClick.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
            paramsForClick.putString("curation_name", mData[position].cuisineName)
            logger.logEvent("click_popular_curations", paramsForClick)
            mFirebaseAnalytics.logEvent("click_popular_curations", paramsForClick)

            // Extras are looked up by exact key, so the receiver has to use these spellings,
            // cusine_id and cusine_name.
            val intent = Intent(cont, CuisineActivity::class.java)
                .putExtra("cusine_id", mData[position].cuisineId)
                .putExtra("cusine_name", mData[position].cuisineName)
            // overridePendingTransition applies to the transition just started, so it must come
            // after startActivity. The cast requires cont to be an Activity.
            cont.startActivity(intent)
            (cont as Activity).overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
        }
    }

    private fun showCustomToast(toast: Toast?, message: String?, activity: Activity) {
        val layout = activity.layoutInflater.inflate(
            R.layout.custom_toast,
            activity.findViewById(R.id.custom_toast_layout_id) as ViewGroup?
        )
        val text = layout.findViewById<AppCompatTextView>(R.id.text)
        text.text = message
        toast?.setGravity(Gravity.BOTTOM, 0, 250)

        toast?.duration = Toast.LENGTH_SHORT
        toast?.setView(layout)
        toast?.show()
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * This is an inner class, so each holder keeps a reference to its HomeCuisineAdapter.
     */
    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var topBrandsImg: CircleImageView = itemView.findViewById(R.id.topbrands_img)
        var productName: AppCompatTextView = itemView.findViewById(R.id.product_name)
        var layout: RelativeLayout = itemView.findViewById(R.id.layout)

    }
}
