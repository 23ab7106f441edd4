/*
 * Shows the nearby shops for the chosen service in a RecyclerView, with an optional filter that
 * keeps only items whose is_veg is 1. onCreateView first reads preferences, then starts
 * loadPopularShopList; if that request fails, comes back unsuccessful, or leaves an empty filtered
 * list, the fragment falls back to getCatalogDetails, which builds the adapter from the
 * activity-scoped GetServiceShopViewModel. Scrolling down to the last item requests the next page
 * through getServiceShopON, gated by isLoading. pageNum and pageNumOFF count pages for the two
 * list sources, and the filter switch resets both to 0 and reloads.
 */
package com.melviren.android.fragment

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.melviren.android.R
import com.melviren.android.adapter.services.HomeNearByAdapter
import com.melviren.android.databinding.FragmentHomeServiceBinding
import com.melviren.android.databinding.FragmentServiceHomeBinding
import com.melviren.android.interfaceapp.APIService
import com.melviren.android.json.ApiUtils
import com.melviren.android.model.all_products.nearby_api.GetNearBy1
import com.melviren.android.model.all_products.nearby_api.GetNearByDetails1
import com.melviren.android.model.all_products.nearby_api.GetNearByInput
import com.melviren.android.utils.AppPreferences
import com.melviren.android.viewmodel.shop.GetServiceShopOFFViewModel
import com.melviren.android.viewmodel.shop.GetServiceShopViewModel

import jp.wasabeef.recyclerview.adapters.AlphaInAnimationAdapter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeFragment:Fragment(){
    private var mLayoutManager: LinearLayoutManager? = null
    private var fragmentServiceHomeBinding: FragmentServiceHomeBinding? = null
    /**
     * Zero-based page index sent with both the popular-list request and the scroll-paging request;
     * it is raised by one before each scroll fetch.
     */
    private var pageNum = 0
    /**
     * This field and the next two are scratch values that the scroll listener refreshes on every
     * downward scroll event.
     */
    private var visibleItemCount = 0
    private var totalItemCount = 0
    private var firstVisibleItem = 0
    /**
     * Acts as the paging gate: a scroll to the end only fetches when this is true, and it is
     * cleared at once so that later scroll events skip the fetch.
     */
    var isLoading = false
    /**
     * Page index used only by getCatalogOFFDetails; it advances after each non-empty result and is
     * reset to 0 by the filter switch.
     */
    private var pageNumOFF = 0
    internal lateinit var fragmentHomeServiceBinding: FragmentHomeServiceBinding
    internal var adapter: HomeNearByAdapter? = null
    internal var appPreferences: AppPreferences? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater,container,savedInstanceState)
        fragmentHomeServiceBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_home_service, container, false)
        initializationVariable(fragmentHomeServiceBinding)
        fragmentHomeServiceBinding.sectionTitle2.text="Near By "+appPreferences!!.getStr("SERVICE_NAME")
        fragmentHomeServiceBinding.backButton.setOnClickListener {
            requireActivity().finish()
            // The exit animation is applied after finish() so that it replaces the default
            // activity close transition.
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
mLayoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        fragmentHomeServiceBinding.restaurantRecyclerview.layoutManager=mLayoutManager
        val itemAnimator: RecyclerView.ItemAnimator? = fragmentHomeServiceBinding.restaurantRecyclerview.itemAnimator
        // Ends any running animations, then turns off change animations on the default animator,
        // so that items updated in place are not cross-faded.
        itemAnimator!!.endAnimations()
        if (itemAnimator is DefaultItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
        loadPopularShopList()
        fragmentHomeServiceBinding.idPBLoading.visibility = View.GONE
        // A manual pull only stops the spinner and disables the swipe; no reload happens here, and
        // the swipe is turned back on by the next downward scroll.
        fragmentHomeServiceBinding.refreshPage.setOnRefreshListener {
            fragmentHomeServiceBinding.refreshPage.isRefreshing = false
            fragmentHomeServiceBinding.refreshPage.isEnabled=false
        }
        fragmentHomeServiceBinding.restaurantRecyclerview.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //check for scroll down
                if (dy > 0) {
                    fragmentHomeServiceBinding.refreshPage.isEnabled = true
                    visibleItemCount = recyclerView.childCount
                    totalItemCount = mLayoutManager!!.itemCount
                    firstVisibleItem = mLayoutManager!!.findFirstVisibleItemPosition()
                    if (isLoading) {
                        // True once the last item is on screen. Example: 5 attached children,
                        // first visible position 15 and 20 items in total give 5 + 15 = 20 >= 20,
                        // so page pageNum + 1 is requested.
                        if (visibleItemCount + firstVisibleItem >= totalItemCount) {
                            fragmentHomeServiceBinding.refreshPage.isRefreshing = true
                            fragmentHomeServiceBinding.idPBLoading.visibility = View.VISIBLE
                            isLoading = false
                            pageNum+=1
                            val getNearByInput = GetNearByInput()
                            getNearByInput.latitude = appPreferences!!.getStr("HOME_USER_LAT")!!
                            getNearByInput.longitude = appPreferences!!.getStr("HOME_USER_LONG")!!
                            // A stored SERVICE_ID of 0 is sent as 1, and any other value is sent
                            // unchanged; the same mapping is repeated for every request in this
                            // class.
                            getNearByInput.serviceId = if(appPreferences!!.getInt("SERVICE_ID")!! == 0){1}else{appPreferences!!.getInt("SERVICE_ID")!!}
                            getNearByInput.page = pageNum
                            val apiService: APIService = ApiUtils.apiService(requireActivity())
                            // The token goes through toString(), so a missing stored token is sent
                            // as the text "null".
                            apiService.getServiceShopON(appPreferences!!.getStr("USERTOKEN").toString() ,getNearByInput).enqueue(
                                ScrollShopCallback(this@HomeFragment)
                            )
                        } else {
                            fragmentHomeServiceBinding.refreshPage.isRefreshing = false
                            fragmentHomeServiceBinding.idPBLoading.visibility = View.GONE
                        }
                    } else {
                        fragmentHomeServiceBinding.refreshPage.isRefreshing = false
                        fragmentHomeServiceBinding.idPBLoading.visibility = View.GONE
                    }
                }
            }
        })
        return fragmentHomeServiceBinding.root
    }


    /**
     * Fallback loader: it asks the activity-scoped view model for page pageNum and replaces the
     * list's adapter with the filtered result.
     */
    private fun getCatalogDetails() {
        fragmentHomeServiceBinding.refreshPage.isRefreshing = true
        // The view model is scoped to the activity, so other fragments in that activity share this
        // instance; init() is called again on every load.
        val model: GetServiceShopViewModel = ViewModelProviders.of(requireActivity()).get(
            GetServiceShopViewModel::class.java)
        model.init()
        model.getServiceShop(requireActivity(), appPreferences!!.getStr("HOME_USER_LAT")!! , appPreferences!!.getStr("HOME_USER_LONG")!! ,if(appPreferences!!.getInt("SERVICE_ID")!! == 0){1}else{appPreferences!!.getInt("SERVICE_ID")!!} ,appPreferences!!.getStr("USERTOKEN").toString(),appPreferences!!,pageNum)
        // This observer is tied to the fragment's view and stops when the view is gone. The branches
        // still check isAdded/isVisible.
        model.getServiceShopLiveData()!!.observe(viewLifecycleOwner,
            Observer<GetNearByDetails1> { getNearByDetails ->
                if (getNearByDetails != null) {
                    // The !! on the next loop throws if the response has no list, and nothing in
                    // this observer catches it.
                    val listBig: List<GetNearBy1>? = getNearByDetails.getNearByArrayList
                    if (isAdded && isVisible) {
                        // With the filter on, only items whose is_veg equals 1 are kept. Example:
                        // items with is_veg 1, 0 and null keep one item when checked and all three
                        // when unchecked.
                        val listVeg: ArrayList<GetNearBy1> = ArrayList<GetNearBy1>()
                        for(i in listBig!!){
                            if(fragmentHomeServiceBinding.filter.isChecked) {
                                if(i.is_veg != null && i.is_veg == 1){
                                    listVeg.add(i)
                                }
                            }else{
                                listVeg.add(i)
                            }
                        }
                        if(listVeg.isNotEmpty()){

                            if (isAdded && isVisible) {
                                fragmentHomeServiceBinding.refreshPage.isRefreshing = false
                                try {

                                    // The response's count flag is inverted into the paging gate,
                                    // so scroll paging stays off whenever count is true.
                                    isLoading = !getNearByDetails.count!!
                                    fragmentHomeServiceBinding.loadingScreen.visibility = View.GONE
                                    fragmentHomeServiceBinding.noServiceLayout.visibility = View.GONE
                                    fragmentHomeServiceBinding.layoutTitle.visibility = View.VISIBLE
                                    adapter = HomeNearByAdapter(requireActivity(), listVeg)
                                    // Stable ids let RecyclerView match rows across updates, which
                                    // depends on the adapter returning a distinct getItemId for
                                    // each item.
                                    adapter!!.setHasStableIds(true)
                                    val animationAdapter = AlphaInAnimationAdapter(adapter!!)
                                    animationAdapter.setDuration(1000)
                                    animationAdapter.setInterpolator(OvershootInterpolator())
                                    // Items fade in over 1000 ms with an overshoot curve, and
                                    // setFirstOnly(false) replays the fade every time an item is
                                    // bound, not only on its first appearance.
                                    animationAdapter.setFirstOnly(false)
                                    fragmentHomeServiceBinding.restaurantRecyclerview.adapter = animationAdapter
                                    fragmentHomeServiceBinding.restaurantRecyclerview.isNestedScrollingEnabled = false
                                } catch (arrayIndexOutOfBoundsException: ArrayIndexOutOfBoundsException) {
                                    arrayIndexOutOfBoundsException.printStackTrace()
                                } catch (negativeArraySizeException: NegativeArraySizeException) {
                                    negativeArraySizeException.printStackTrace()
                                } catch (arrayStoreException: ArrayStoreException) {
                                    arrayStoreException.printStackTrace()
                                } catch (ex: java.lang.Exception) {
                                    ex.printStackTrace()
                                }
                            }
                        }else{
                            // An empty filtered list shows the no-service layout and hides the
                            // title and the loading views.
                            if (isAdded && isVisible) {
                                fragmentHomeServiceBinding.refreshPage.isRefreshing = false
                                fragmentHomeServiceBinding.idPBLoading.visibility = View.GONE
                                fragmentHomeServiceBinding.noServiceLayout.visibility = View.VISIBLE
                                fragmentHomeServiceBinding.loadingScreen.visibility = View.GONE
                                fragmentHomeServiceBinding.layoutTitle.visibility = View.GONE
                            }
                        }

                    }
                } else {
                    if (isAdded && isVisible) {
                        fragmentHomeServiceBinding.refreshPage.isRefreshing = false
                        fragmentHomeServiceBinding.idPBLoading.visibility = View.GONE
                        fragmentHomeServiceBinding.noServiceLayout.visibility = View.VISIBLE
                        fragmentHomeServiceBinding.loadingScreen.visibility = View.GONE
                        fragmentHomeServiceBinding.layoutTitle.visibility = View.GONE
                    }
                }
            })

    }


    /**
     * First loader for the page: it posts the location, the service id and pageNum, stores any new
     * token, and hands a non-empty filtered result to ShopListObserver through the shared view
     * model.
     */
    private fun loadPopularShopList() {
        fragmentHomeServiceBinding.refreshPage.isRefreshing = true
        val getNearByInput = GetNearByInput()
        getNearByInput.latitude = appPreferences!!.getStr("HOME_USER_LAT")!!
        getNearByInput.longitude = appPreferences!!.getStr("HOME_USER_LONG")!!
        getNearByInput.serviceId = if(appPreferences!!.getInt("SERVICE_ID")!! == 0){1}else{appPreferences!!.getInt("SERVICE_ID")!!}
        getNearByInput.page = pageNum
        val apiService: APIService = ApiUtils.apiService(requireActivity())
        apiService.getPopularShopList(appPreferences!!.getStr("USERTOKEN").toString() ,getNearByInput).enqueue(
            object : Callback<GetNearByDetails1> {
                override fun onResponse(call: Call<GetNearByDetails1>, response: Response<GetNearByDetails1>) {
                    // A non-empty authorization header on any response, including an unsuccessful
                    // one, replaces the stored USERTOKEN used by later calls.
                    if(response.headers().get("authorization") != null) {
                        if(response.headers().get("authorization") != "") {
                            appPreferences!!.setStr("USERTOKEN", response.headers().get("authorization").toString())
                        }
                    }
                    if (response.isSuccessful) {
                        if (response.body() != null) {
                            val listBig: List<GetNearBy1>? = response.body()!!.getNearByArrayList
                            // Results that arrive after the fragment is detached or hidden are
                            // dropped, because the binding and requireActivity would not be
                            // usable.
                            if (isAdded && isVisible) {
                                val listVeg: ArrayList<GetNearBy1> = ArrayList<GetNearBy1>()
                                for(i in listBig!!){
                                    if(fragmentHomeServiceBinding.filter.isChecked) {
                                        if(i.is_veg != null && i.is_veg == 1){
                                            listVeg.add(i)
                                        }
                                    }else{
                                        listVeg.add(i)
                                    }
                                }
                                if(listVeg.isNotEmpty()){
                                    if (isAdded && isVisible) {
                                        fragmentHomeServiceBinding.refreshPage.isRefreshing = false
                                        fragmentHomeServiceBinding.refreshPage.isRefreshing = true
                                        fragmentHomeServiceBinding.loadingScreen.visibility = View.GONE
                                        val model: GetServiceShopViewModel = ViewModelProviders.of(requireActivity()).get(
                                            GetServiceShopViewModel::class.java)
                                        model.init()
                                        model.getServiceShop(requireActivity(), appPreferences!!.getStr("HOME_USER_LAT")!! , appPreferences!!.getStr("HOME_USER_LONG")!! ,if(appPreferences!!.getInt("SERVICE_ID")!! == 0){1}else{appPreferences!!.getInt("SERVICE_ID")!!} ,appPreferences!!.getStr("USERTOKEN").toString(),appPreferences!!,pageNum)
                                        // The observer receives the list already filtered from
                                        // this response, together with the fragment, as
                                        // constructor arguments.
                                        model.getServiceShopLiveData()!!.observe(viewLifecycleOwner,
                                            ShopListObserver(
                                                this@HomeFragment,
                                                listVeg
                                            )
                                        )
                                    }
                                }else{
                                    // An empty filtered list opens paging and falls back to the
                                    // view-model load.
                                    isLoading = true
                                    getCatalogDetails()
                                }
                            }
                        }
                    } else if (isAdded) {
                        isLoading = true
                        getCatalogDetails()
                    }
                }

                override fun onFailure(call: Call<GetNearByDetails1>, t: Throwable) {
                    // A failure after detach is ignored; otherwise it follows the same fallback as
                    // an empty or unsuccessful result.
                    if (!isAdded) return
                    isLoading = true
                    getCatalogDetails()
                }
            })
        }


    /**
     * Creates appPreferences and sets up the filter switch based on the stored service id; the
     * switch and its label are only shown when the id is 1.
     */
    private fun initializationVariable(fragmentHomeServiceBinding: FragmentHomeServiceBinding) {
        appPreferences = AppPreferences(requireActivity())
        fragmentHomeServiceBinding.noServiceLayout.visibility = View.GONE
        if(appPreferences!!.getInt("SERVICE_ID") != null) {
            if (appPreferences!!.getInt("SERVICE_ID") == 1) {
                // Each toggle restarts both page counters at 0 and reloads from the popular list,
                // so the filtered list is rebuilt from the first page.
                fragmentHomeServiceBinding.filter.setOnCheckedChangeListener { _, _ ->
                    pageNum = 0
                    pageNumOFF = 0
                    loadPopularShopList()
                    if (fragmentHomeServiceBinding.filter.isChecked) {
                        fragmentHomeServiceBinding.statusTxt.text = "Veg"
                    }else{
                        fragmentHomeServiceBinding.statusTxt.text = "Non-Veg/Veg"
                    }
                }
            }else{
                fragmentHomeServiceBinding.filter.visibility = View.GONE
                fragmentHomeServiceBinding.statusTxt.visibility = View.GONE
                loadPopularShopList()
            }
        }
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        val bundle = Bundle()
        // The service name is logged as the source of a view-item analytics event each time the
        // view is created.
        bundle.putString(FirebaseAnalytics.Param.SOURCE, appPreferences!!.getStr("SERVICE_NAME"))
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
    }




    /**
     * Loads page pageNumOFF from the OFF view model and appends or replaces items through the
     * existing adapter instead of building a new one.
     */
    fun getCatalogOFFDetails() {
        // Unlike the other loaders, this one checks isAdded before touching the binding or
        // requireActivity.
        if (!isAdded) return
        fragmentHomeServiceBinding.refreshPage.isRefreshing = true
        val model: GetServiceShopOFFViewModel = ViewModelProviders.of(requireActivity()).get(
            GetServiceShopOFFViewModel::class.java)
        model.init()
        model.getServiceShop(requireActivity(), appPreferences!!.getStr("HOME_USER_LAT")!! , appPreferences!!.getStr("HOME_USER_LONG")!! , if(appPreferences!!.getInt("SERVICE_ID")!! == 0){1}else{appPreferences!!.getInt("SERVICE_ID")!!} , appPreferences!!.getStr("USERTOKEN").toString(),appPreferences!!,pageNumOFF)
        model.getServiceShopLiveData()!!.observe(viewLifecycleOwner,
            Observer<GetNearByDetails1> { getNearByDetails ->
                if (getNearByDetails != null) {
                    val listBig: List<GetNearBy1>? = getNearByDetails.getNearByArrayList
                    if (isAdded && isVisible) {
                        val listVeg: ArrayList<GetNearBy1> = ArrayList<GetNearBy1>()
                        for(i in listBig!!){
                            if(fragmentHomeServiceBinding.filter.isChecked) {
                                if(i.is_veg != null && i.is_veg == 1){
                                    listVeg.add(i)
                                }
                            }else{
                                listVeg.add(i)
                            }
                        }
                        if(listVeg.isNotEmpty()){
                            fragmentHomeServiceBinding.refreshPage.isRefreshing = false
                            try {
                                // The OFF page advances only when the filtered result is
                                // non-empty, so an empty page is requested again next time.
                                pageNumOFF+=1
                                isLoading = !getNearByDetails.count!!
                                // Needs the adapter created by getCatalogDetails; if none exists,
                                // the null assertion throws and the final catch only prints it.
                                adapter!!.updateList(listVeg)
                            } catch (arrayIndexOutOfBoundsException: ArrayIndexOutOfBoundsException) {
                                arrayIndexOutOfBoundsException.printStackTrace()
                            } catch (negativeArraySizeException: NegativeArraySizeException) {
                                negativeArraySizeException.printStackTrace()
                            } catch (arrayStoreException: ArrayStoreException) {
                                arrayStoreException.printStackTrace()
                            } catch (ex: java.lang.Exception) {
                                ex.printStackTrace()
                            }
                        }else{
                            fragmentHomeServiceBinding.refreshPage.isRefreshing = false
                            fragmentHomeServiceBinding.idPBLoading.visibility = View.GONE
                        }
                    }
                } else {
                    // A null result only stops the loading indicators and does not check isAdded
                    // or isVisible first.
                    fragmentHomeServiceBinding.refreshPage.isRefreshing = false
                    fragmentHomeServiceBinding.idPBLoading.visibility = View.GONE
                }
            })
    }



    /**
     * Inflates the custom toast layout under the activity's custom_toast_layout_id view, sets the
     * message, and shows it briefly at the bottom, raised 250 pixels.
     */
    private fun Toast.showCustomToast(message: String, activity: Activity) {
        val layout = activity.layoutInflater.inflate(
            R.layout.custom_toast,
            activity.findViewById(R.id.custom_toast_layout_id)
        )
        layout.findViewById<AppCompatTextView>(R.id.text).text = message
        setGravity(Gravity.BOTTOM, 0, 250)
        duration = Toast.LENGTH_SHORT
        view = layout
        show()
    }


}
