/*
 * Shows popular top brands as tiles, each with a capitalized name and a circular logo, and opens
 * TopBrandActivity for the tapped brand. onBindViewHolder fills in the name and loads the logo
 * with Picasso, or falls back to the banner_loading drawable. It also sets a click listener that
 * logs a click_Top_Brands event with the brand name to Facebook and Firebase, then starts the
 * activity with the brand's id and name. The transition call casts the context, so the adapter
 * must be built with an Activity.
 */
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
import com.melviren.android.activity.home.shop.TopBrandActivity
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.spotlightres.PopularTopBrands
import com.melviren.android.utils.AppPreferences
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import java.io.IOException

/**
 * mData is indexed on every bind and click, and its size is the item count. cont is used both as
 * the Picasso tag and to start the activity.
 */
class HomeTopBrandAdapter(
    context: Context,
    data: List<PopularTopBrands>
) : RecyclerView.Adapter<HomeTopBrandAdapter.ViewHolder>() {
    private val cont = context
    private val mData = data
    var appPreferences: AppPreferences? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val listItem = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_top_brands, parent, false)
        return ViewHolder(listItem)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        appPreferences = AppPreferences(cont)

        // The name is written only when brand_name is non-null and non-empty; otherwise the text
        // view keeps what it already showed. capitalize upper-cases only the first character, so
        // "pizza house" becomes "Pizza house".
        if (mData[position].brand_name != null && mData[position].brand_name != "") {
            holder.productName.text = "" + mData[position].brand_name!!.capitalize()
        }
        if (mData[position].brand_image != null && mData[position].brand_image != "") {
            if (mData[position].brand_image!!.contains("http://") || mData[position].brand_image!!.contains(
                    "https://"
                )
            ) {
                // Picasso loads asynchronously, so a failed download reaches onError. The catch
                // blocks only print exceptions thrown while the request is being set up.
                try {
                    Picasso.get().load(mData[position].brand_image.toString())
                        .placeholder(R.drawable.banner_loading).tag(cont)
                        .error(R.drawable.banner_loading).fit().noFade().into(
                            holder.topBrandsImg,
                            object : Callback {
                                override fun onSuccess() {
                                }

                                // Retry the load once without a callback
                                override fun onError(e: Exception) {
                                    Picasso.get().load(mData[position].brand_image.toString())
                                        .placeholder(R.drawable.banner_loading).tag(cont)
                                        .error(R.drawable.banner_loading).fit()
                                        .noFade().into(holder.topBrandsImg)
                                }
                            }
                        )
                } catch (ise: IllegalStateException) {
                    ise.printStackTrace()
                } catch (iae: IllegalArgumentException) {
                    iae.printStackTrace()
                } catch (ioe: IOException) {
                    ioe.printStackTrace()
                } catch (ioob: IndexOutOfBoundsException) {
                    ioob.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                holder.topBrandsImg.setImageResource(R.drawable.banner_loading)
            }
        } else {
            holder.topBrandsImg.setImageResource(R.drawable.banner_loading)
        }

        holder.layout.setOnClickListener {
            val mFirebaseAnalytics = FirebaseAnalytics.getInstance(cont)
            val logger = AppEventsLogger.newLogger(cont)
            val parameters = Bundle()
            parameters.putString("fb_mobile_date", ApiUtils.getCurrentDateStamp())
            parameters.putString("fb_mobile_time", ApiUtils.getCurrentTimeStamp())
            // Every brand logs the same event name, so this parameter is what tells brands apart
            // in the events. A null brand_name is stored as a null string value.
            parameters.putString("Food_brand", mData[position].brand_name)

            logger.logEvent("click_Top_Brands", parameters)
            mFirebaseAnalytics.logEvent("click_Top_Brands", parameters)

            // brand_id goes through !! and toInt, so a null id throws NullPointerException on the
            // tap, before any activity starts. The id is passed as an Int extra alongside the
            // name.
            cont.startActivity(
                Intent(cont, TopBrandActivity::class.java)
                    .putExtra("brand_id", mData[position].brand_id!!.toInt())
                    .putExtra("brand_name", mData[position].brand_name)
            )
            (cont as Activity).overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
        }
    }

    private fun showCustomToast(toast: Toast, message: String?, activity: Activity) {

        val layout = activity.layoutInflater.inflate(
            R.layout.custom_toast,
            activity.findViewById<ViewGroup>(R.id.custom_toast_layout_id)
        )

        val txt: AppCompatTextView = layout.findViewById(R.id.text)
        txt.text = message

        toast.setGravity(Gravity.BOTTOM, 0, 250)
        toast.duration = Toast.LENGTH_SHORT
        toast.view = layout
        toast.show()
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Holds the logo, the name text and the clickable container of one tile, looked up once per
     * holder.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var topBrandsImg: CircleImageView = itemView.findViewById(R.id.topbrands_img)
        var productName: AppCompatTextView = itemView.findViewById(R.id.brand_name)
        var layout: RelativeLayout = itemView.findViewById(R.id.layout)
    }
}
