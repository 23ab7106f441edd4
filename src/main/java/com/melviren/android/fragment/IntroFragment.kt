/*
 * Builds one intro page from three strings carried in the fragment's arguments. newInstance stores
 * them in a Bundle; onCreateView inflates the page layout and copies each non-empty value into the
 * heading, the description and the logo. A null or empty value leaves that view as the layout
 * defines it.
 */
package com.melviren.android.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.melviren.android.R
import com.melviren.android.databinding.FragmentIntroscreenBinding

/**
 * One page of the intro slider: a splash banner's image, title and text.
 */
class IntroFragment : Fragment() {

    /**
     * Assigned in onCreateView, so nothing may read it before the view is created.
     */
    private lateinit var fragmentIntroscreenBinding: FragmentIntroscreenBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fragmentIntroscreenBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_introscreen, container, false)
        val args = arguments
        // A missing title or text keeps the layout's default; a missing image keeps its default
        // picture.
        val title = args?.getString(ARG_TITLE)
        if (!title.isNullOrEmpty()) fragmentIntroscreenBinding.heading.text = title
        val content = args?.getString(ARG_CONTENT)
        if (!content.isNullOrEmpty()) fragmentIntroscreenBinding.description.text = content
        val image = args?.getString(ARG_IMAGE)
        if (!image.isNullOrEmpty()) {
            // Glide ties this load to the fragment's lifecycle.
            Glide.with(this).load(image).into(fragmentIntroscreenBinding.splashLogo)
        }
        return fragmentIntroscreenBinding.root
    }

    companion object {
        private const val ARG_TITLE = "splash_banner_title"
        private const val ARG_CONTENT = "splash_banner_content"
        private const val ARG_IMAGE = "splash_banner_image"

        @JvmStatic
        fun newInstance(title: String?, content: String?, image: String?): IntroFragment {
            val fragment = IntroFragment()
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putString(ARG_CONTENT, content)
            args.putString(ARG_IMAGE, image)
            fragment.arguments = args
            return fragment
        }
    }
}
