/*
 * Pages a list of News items through a ViewPager, each page showing a tip's text and an image
 * loaded with Picasso. instantiateItem inflates a page, attaches it to the container and returns
 * the view itself as the page key. isViewFromObject matches views to keys by identity, and
 * destroyItem detaches the same view. Pages have no titles.
 */
package com.melviren.android.adapter.services

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.PagerAdapter

import com.melviren.android.R
import com.melviren.android.model.all_products.cusine.News
import com.melviren.android.utils.AppPreferences
import com.makeramen.roundedimageview.RoundedImageView
import com.squareup.picasso.Picasso

import java.io.IOException

class HomeNewsAdapter : PagerAdapter {
    var context: Context
    private val banners: List<News>
    var appPreferences: AppPreferences? = null

    constructor(context: Context, data: List<News>) : super() {
        this.context = context
        this.banners = data
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_home_extraservices, collection, false) as ViewGroup
        // PagerAdapter does not attach pages itself, so the view must be added here and removed in
        // destroyItem.
        collection.addView(inflate)
        appPreferences = AppPreferences(context)
        var topBrandsImg = inflate.findViewById<RoundedImageView>(R.id.topbrands_img)
        var productName = inflate.findViewById<AppCompatTextView>(R.id.product_name)

        appPreferences = AppPreferences(context)

        if (banners.get(position).tips != null) {
            // Newlines are stripped so the tip reads as one line: "Eat\nwell" becomes "Eatwell"
            // before its first letter is capitalized.
            var string = banners.get(position).tips!!.replace("\n", "")
                productName.text = "" + string.capitalize()
                productName.isSelected = true
        }
        // Picasso loads asynchronously and shows lightning_fill while loading and on failure; a
        // null image shows it directly.
        if (banners.get(position).image != null) {
            try {
               Picasso.get().load(banners.get(position).image).placeholder(R.drawable.lightning_fill).error(R.drawable.lightning_fill).into(topBrandsImg)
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
            topBrandsImg.setImageResource(R.drawable.lightning_fill)
        }
        // The returned view is the key that isViewFromObject and destroyItem receive.
        return inflate

    }


    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return banners.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity comparison holds because instantiateItem returns the page view itself as the
        // key.
        return view === `object`
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return null
    }
}
