/*
 * Lists combo offers as image tiles in a RecyclerView, and opens the combo details screen when a
 * tile with a shop id is tapped. onBindViewHolder loads the combo image through Picasso when its
 * address contains an http or https scheme, and shows the loading banner otherwise. A tap passes
 * the shop id to the next screen through AppPreferences under "STORE_ID", not through the intent.
 * The context must be an Activity, because taps cast it to one for the slide transition.
 */
package com.melviren.android.adapter.services

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.melviren.android.R
import com.melviren.android.activity.home.productDetails.AllComboProductDetails
import com.melviren.android.model.all_products.spotlightres.Combos
import com.melviren.android.utils.AppPreferences
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.io.IOException
import java.util.ArrayList

class HomeComboAdapter(context: Context, data: ArrayList<Combos>) : RecyclerView.Adapter<HomeComboAdapter.ViewHolder>() {
    private var mData = data
    private val cont: Context = context
    private val appPreferences: AppPreferences = AppPreferences(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_combo, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, Position: Int) {
        // Null and empty image values both show the loading banner without attempting a load.
        if (mData[Position].combosImage != null && mData[Position].combosImage != "") {
            if (mData[Position].combosImage.toString().contains("http://") || mData[Position].combosImage.toString().contains("https://")) {
                // Picasso loads asynchronously, so these catches only see errors raised while
                // building or starting the request; load failures arrive in onError below.
                try {
                    // centerInside scales the image to fit within 540 by 740 pixels and keeps its
                    // aspect ratio, so a 1080 by 1080 source becomes 540 by 540.
                    Picasso.get()
                            .load(mData[Position].combosImage.toString())
                            .placeholder(R.drawable.banner_loading)
                            .tag(cont)
                            .error(R.drawable.banner_loading)
                            .resize(540, 740)
                            .centerInside()
                            .into(holder.offer_image, object : Callback {
                                // Nothing more is needed on success, because the image is already
                                // in the view.
                                override fun onSuccess() {
                                }

                                // On the first failure the same request runs once more without a
                                // callback, so a second failure just leaves the error drawable.
                                override fun onError(e: java.lang.Exception?) {
                                    Picasso.get()
                                            .load(mData[Position].combosImage.toString())
                                            .placeholder(R.drawable.banner_loading)
                                            .tag(cont)
                                            .error(R.drawable.banner_loading)
                                            .resize(540, 740)
                                            .centerInside()
                                            .into(holder.offer_image)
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
                holder.offer_image.setImageResource(R.drawable.banner_loading)
            }
        } else {
            holder.offer_image.setImageResource(R.drawable.banner_loading)
        }

        // The listener is set again on every bind, so a recycled holder always acts on the item it
        // currently shows.
        holder.layout.setOnClickListener {
            // A null or zero shop id makes the tap do nothing.
            if (mData[Position].shopId != null && mData[Position].shopId != 0) {
                appPreferences.setInt("STORE_ID", mData[Position].shopId!!)
                cont.startActivity(Intent(cont, AllComboProductDetails::class.java))
                (cont as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }
    }

    /**
     * Builds a toast from the custom_toast layout with the given message and shows it briefly at
     * the bottom, offset 250 pixels upward.
     */
    private fun showCustomToast(toast: Toast, message: String, activity: Activity) {

        val layout = activity.layoutInflater.inflate(
                R.layout.custom_toast,
                activity.findViewById(R.id.custom_toast_layout_id)
        )

        // set a message
        val text = layout.findViewById<AppCompatTextView>(R.id.text)
        text.text = message

        //set gravity, duration and view for the toast
        toast.setGravity(Gravity.BOTTOM, 0, 250) /*set gravity*/
        toast.duration = Toast.LENGTH_SHORT /*set duration*/
        toast.view = layout /*set the view*/
        toast.show() /*finally display it*/
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Holds the image and the clickable root of one combo tile.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var offer_image: RoundedImageView = itemView.findViewById(R.id.offer_image)
        var layout: RelativeLayout = itemView.findViewById(R.id.layout)
    }
}
