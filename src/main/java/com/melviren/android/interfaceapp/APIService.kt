/*
 * Declares the Retrofit contract the app uses to talk to its backend: each method maps to one
 * relative endpoint, and Retrofit generates an implementation that turns each invocation into an
 * HTTP request. Most methods pass the caller's token as the authorization header and a request
 * model as the body, and return an unexecuted Call whose response is converted into the named
 * model by the Retrofit instance's converter. Nothing is sent until the caller executes or
 * enqueues the Call, and a Call can run only once, so a retry needs clone(). Paths have no leading
 * slash, so they resolve against the base URL the Retrofit instance is built with. Only getTimer,
 * getTipAmount and getcallBackApi send no authorization header.
 */
package com.melviren.android.interfaceapp

import com.melviren.android.model.GetAPIKey
import com.melviren.android.model.GetCitiesDetails
import com.melviren.android.model.GetDealBannerDetails
import com.melviren.android.model.GetPickCategory
import com.melviren.android.model.GetPreOrder
import com.melviren.android.model.GetSinglePreOrder
import com.melviren.android.model.GetStratchCardDetails
import com.melviren.android.model.StatusMessage
import com.melviren.android.model.StatusMessage2
import com.melviren.android.model.StratchCardInput
import com.melviren.android.model.TimersDetails
import com.melviren.android.model.all_products.batch.GetBatchOrderDetails
import com.melviren.android.model.all_products.cusine.CusineInput
import com.melviren.android.model.all_products.cusine.NewsDetails
import com.melviren.android.model.all_products.delivery_instructions.InstructionsDetails
import com.melviren.android.model.all_products.deliverycharges.BatchDeliveryCharges
import com.melviren.android.model.all_products.deliverycharges.BatchPickDeliveryChargeInput
import com.melviren.android.model.all_products.deliverycharges.DeliveryChargeInput
import com.melviren.android.model.all_products.deliverycharges.DeliveryCharges
import com.melviren.android.model.all_products.deliverycharges.PickDeliveryChargeInput
import com.melviren.android.model.all_products.getorderstails.GetOrderDetails
import com.melviren.android.model.all_products.getorderstails.GetOrderDetailsInput
import com.melviren.android.model.all_products.getorderstails.GetOrderInput
import com.melviren.android.model.all_products.getorderstails.GetPastOrderDetails
import com.melviren.android.model.all_products.nearby_api.GetNearByDetails
import com.melviren.android.model.all_products.nearby_api.GetNearByDetails1
import com.melviren.android.model.all_products.nearby_api.GetNearByInput
import com.melviren.android.model.all_products.nearby_api.GetServicesInput
import com.melviren.android.model.all_products.orderstatus.CancelOrderInput
import com.melviren.android.model.all_products.orderstatus.OrderStatus
import com.melviren.android.model.all_products.placeorder.PlaceBatchPickupOrder
import com.melviren.android.model.all_products.placeorder.PlaceOrder
import com.melviren.android.model.all_products.placeorder.PlaceOrderStatus
import com.melviren.android.model.all_products.placeorder.PlacePickupOrder
import com.melviren.android.model.all_products.placeorder.PlacePreOrder
import com.melviren.android.model.all_products.products.AllComboProductsDetails
import com.melviren.android.model.all_products.products.AllProductsDetails
import com.melviren.android.model.all_products.products.AllSingleComboProductsDetails
import com.melviren.android.model.all_products.search.SearchProductsInput
import com.melviren.android.model.all_products.search.SearchRestaurantsInput
import com.melviren.android.model.all_products.spotlightres.GetSpotlightDetails
import com.melviren.android.model.all_products.spotlightres.SpotlightInput
import com.melviren.android.model.appratingdetails.RatingInput
import com.melviren.android.model.category.CategoryDetails
import com.melviren.android.model.category.CategoryInput
import com.melviren.android.model.checkout.OrderCheckDetails
import com.melviren.android.model.checkout.TipDetails
import com.melviren.android.model.couponoffer.CouponCodeDetails
import com.melviren.android.model.couponoffer.CouponOfferInput
import com.melviren.android.model.couponoffer.ServiceCouponOfferInput
import com.melviren.android.model.couponoffer.SingleCouponCodeDetails
import com.melviren.android.model.payment.PaymentStatusInput
import com.melviren.android.model.payment_mode.PaymentModeDetails
import com.melviren.android.model.payment_mode.PaymentModeInput
import com.melviren.android.model.paytm.PaytmCheckSumDetails
import com.melviren.android.model.paytm.PaytmCheckSumInput
import com.melviren.android.model.razorpay.RazorPayDetails
import com.melviren.android.model.razorpay.RazorPayInput
import com.melviren.android.model.services.GetSingleShopCouponsList
import com.melviren.android.model.services.splash.Services
import com.melviren.android.model.services.splash.ServicesDetails
import com.melviren.android.model.services.splash.ServicesInput
import com.melviren.android.model.splash.SplashBannerDetails
import com.melviren.android.model.trackorder.GetSingleOrderDetails
import com.melviren.android.model.user.WalletDetails
import com.melviren.android.model.user.address.AddUserAddressInput
import com.melviren.android.model.user.address.AddUserAddressStatus
import com.melviren.android.model.user.address.DeleteUserAddressInput
import com.melviren.android.model.user.address.GetUserAddressDetails
import com.melviren.android.model.user.address.GetUserAddressInput
import com.melviren.android.model.user.getDetails.UserDetails
import com.melviren.android.model.user.getDetails.UserDetailsInput
import com.melviren.android.model.user.mobilecheck.UserCheckMobileInput
import com.melviren.android.model.user.mobileverify.UserMobileInput

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Holds no state, so the methods do not depend on each other. Retrofit reads the annotations of
 * each method when it is first invoked, so an invalid combination of annotations fails at runtime
 * on that first call rather than at compile time.
 */
interface APIService {


    /**
     * The jwtToken string is sent as the authorization header value exactly as given. Retrofit
     * adds no scheme prefix, so any prefix the server expects must already be part of the string.
     */
    @POST("api/user/login.php")
    fun checkMobileNumber(
        @Header("authorization") jwtToken: String,
        @Body userMobileInput: UserCheckMobileInput
    ): Call<StatusMessage>

    /**
     * Takes a UserMobileInput rather than the UserCheckMobileInput used by checkMobileNumber, so
     * the two steps send different body shapes to separate paths.
     */
    @POST("api/user/verify.php")
    fun mobileNumberVerification(
        @Header("authorization") jwtToken: String,
        @Body userMobileInput: UserMobileInput
    ): Call<StatusMessage>

    /**
     * A GET with no parameters and no header, so the caller needs no token to build it.
     */
    @GET("api/user/timer.php")
    fun getTimer( ): Call<TimersDetails>

    @POST("api/user/get_splash_banner.php")
    fun getSplashBanner(
        @Header("authorization") jwtToken: String
    ): Call<SplashBannerDetails>

    /**
     * The CusineInput type, not the parameter name, decides what is serialized. The reply is read
     * into StatusMessage2 rather than the StatusMessage used by most update calls.
     */
    @POST("api/user/check_location_service.php")
    fun checkLocationService(
        @Header("authorization") jwtToken: String,
        @Body ratingInput: CusineInput
    ): Call<StatusMessage2>


    /**
     * UserDetailsInput is also the body of userRedeemPoint and updateUser, so a change to that
     * model's fields alters all three requests.
     */
    @POST("api/user/get_user.php")
    fun userDetailsAPI(
        @Header("authorization") jwtToken: String,
        @Body userDetailsInput: UserDetailsInput
    ): Call<UserDetails>

    /**
     * Posts the same ServicesInput as getBanners, getTopPicks and getCityServices. It is the only
     * one of the four whose reply is read into Services instead of ServicesDetails.
     */
    @POST("api/user/get_service.php")
    fun getHomeServices(
        @Header("authorization") jwtToken: String,
        @Body servicesInput: ServicesInput
    ): Call<Services>

    @POST("api/user/get_banners.php")
    fun getBanners(
        @Header("authorization") jwtToken: String,
        @Body servicesInput: ServicesInput
    ): Call<ServicesDetails>

    /**
     * Posts a GetNearByInput and reads a GetNearByDetails1, the same pairing as the off, on,
     * listed, popular, exclusive and service-shop lists. Only the path differs, so one response
     * handler can serve all of them.
     */
    @POST("api/user/get_home_nearby_shops.php")
    fun getHomeNearByList(
        @Header("authorization") jwtToken: String,
        @Body getNearByInput: GetNearByInput
    ): Call<GetNearByDetails1>


    /**
     * Differs from getHomeNearByList only in its path; the body and reply types are identical.
     */
    @POST("api/user/get_home_nearby_shops_off.php")
    fun getHomeNearByOFFList(
        @Header("authorization") jwtToken: String,
        @Body getNearByInput: GetNearByInput
    ): Call<GetNearByDetails1>


    /**
     * Counterpart of getHomeNearByOFFList with the same body and reply types.
     */
    @POST("api/user/get_home_nearby_shops_on.php")
    fun getHomeNearByONList(
        @Header("authorization") jwtToken: String,
        @Body getNearByInput: GetNearByInput
    ): Call<GetNearByDetails1>



    /**
     * Reuses GetNearByInput, so the caller fills the same fields it uses for the home lists.
     */
    @POST("api/user/get_listed_shops.php")
    fun getBannerNearByList(
        @Header("authorization") jwtToken: String,
        @Body getNearByInput: GetNearByInput
    ): Call<GetNearByDetails1>

    /**
     * Reply shape matches getExclusiveShopList and the home lists.
     */
    @POST("api/user/get_popular_shop_list.php")
    fun getPopularShopList(
        @Header("authorization") jwtToken: String,
        @Body getNearByInput: GetNearByInput
    ): Call<GetNearByDetails1>

    @POST("api/user/get_exclusive_shop_list.php")
    fun getExclusiveShopList(
        @Header("authorization") jwtToken: String,
        @Body getNearByInput: GetNearByInput
    ): Call<GetNearByDetails1>

    /**
     * Takes the same GetNearByInput as the shop lists but returns GetPreOrder, so its reply cannot
     * go to handlers written for GetNearByDetails1.
     */
    @POST("api/user/get_preorder.php")
    fun getPreOrder(
        @Header("authorization") jwtToken: String,
        @Body  getNearByInput: GetNearByInput
    ): Call<GetPreOrder>

    /**
     * Paired with getServiceShopOFF; the two differ only in path.
     */
    @POST("api/user/get_service_shop_on.php")
    fun getServiceShopON(
        @Header("authorization") jwtToken: String,
        @Body  getNearByInput: GetNearByInput
    ): Call<GetNearByDetails1>

    @POST("api/user/get_service_shop_off.php")
    fun getServiceShopOFF(
        @Header("authorization") jwtToken: String,
        @Body  getNearByInput: GetNearByInput
    ): Call<GetNearByDetails1>

    /**
     * CusineInput is also the body of getTopCuisineDetails, getDealOfTheDayShop, getPreOrderShop
     * and checkLocationService, so a change to that model affects all five requests.
     */
    @POST("api/user/top_brand_based_shop_list.php")
    fun getTopBrandDetails(
        @Header("authorization") jwtToken: String,
        @Body servicesInput: CusineInput
    ): Call<GetNearByDetails1>

    /**
     * Same body and reply types as getTopBrandDetails; only the path selects the listing.
     */
    @POST("api/user/cuisine_based_shop_list.php")
    fun getTopCuisineDetails(
        @Header("authorization") jwtToken: String,
        @Body servicesInput: CusineInput
    ): Call<GetNearByDetails1>


    /**
     * Sends the location fields of GetNearByInput and reads back only a StatusMessage. No location
     * is updated until the returned Call is executed.
     */
    @POST("api/user/update_location.php")
    fun updateLocation(
        @Header("authorization") jwtToken: String,
        @Body getNearByInput: GetNearByInput
    ): Call<StatusMessage>

    /**
     * getCombos, getCoupons, getPopularCuisines, getPopularTopBrands and getPopularBrands all post
     * a SpotlightInput and read a GetSpotlightDetails, so they share one request builder and one
     * response type.
     */
    @POST("api/user/get_combos.php")
    fun getCombos(
        @Header("authorization") jwtToken: String,
        @Body getspotlightInput: SpotlightInput
    ): Call<GetSpotlightDetails>

    @POST("api/user/get_coupons.php")
    fun getCoupons(
        @Header("authorization") jwtToken: String,
        @Body getspotlightInput: SpotlightInput
    ): Call<GetSpotlightDetails>

    @POST("api/user/get_popular_cuisines.php")
    fun getPopularCuisines(
        @Header("authorization") jwtToken: String,
        @Body getspotlightInput: SpotlightInput
    ): Call<GetSpotlightDetails>

    @POST("api/user/get_popular_top_brands.php")
    fun getPopularTopBrands(
        @Header("authorization") jwtToken: String,
        @Body getspotlightInput: SpotlightInput
    ): Call<GetSpotlightDetails>

    @POST("api/user/get_popular_brands.php")
    fun getPopularBrands(
        @Header("authorization") jwtToken: String,
        @Body getspotlightInput: SpotlightInput
    ): Call<GetSpotlightDetails>


    /**
     * Uses the ServicesInput/ServicesDetails pairing shared with getBanners and getCityServices.
     */
    @POST("api/user/get_top_picks.php")
    fun getTopPicks(
        @Header("authorization") jwtToken: String,
        @Body servicesInput: ServicesInput
    ): Call<ServicesDetails>

    /**
     * Both this and getPickDeliverCharges read DeliveryCharges, but they post different input
     * models: DeliveryChargeInput here and PickDeliveryChargeInput there.
     */
    @POST("api/user/get_delivery_charge.php")
    fun getDeliveryPackingCharges(
        @Header("authorization") jwtToken: String,
        @Body deliveryChargeInput: DeliveryChargeInput
    ): Call<DeliveryCharges>

    /**
     * The input model differs from getDeliveryPackingCharges, while the reply model is the same.
     */
    @POST("api/user/pickn_delivery_charge.php")
    fun getPickDeliverCharges(
        @Header("authorization") jwtToken: String,
        @Body pickDeliveryChargeInput: PickDeliveryChargeInput
    ): Call<DeliveryCharges>

    /**
     * The batch variant reads into BatchDeliveryCharges, a separate model from the DeliveryCharges
     * returned by the two single-order charge calls.
     */
    @POST("api/user/batch_pickn_delivery_charge.php")
    fun getBatchPickDeliverCharges(
        @Header("authorization") jwtToken: String,
        @Body pickDeliveryChargeInput: BatchPickDeliveryChargeInput
    ): Call<BatchDeliveryCharges>


    /**
     * Returns GetNearByDetails, with no suffix, which is a different model from the
     * GetNearByDetails1 returned by the shop-list methods.
     */
    @POST("api/user/get_shop.php")
    fun getSingleStoreDetails(
        @Header("authorization") jwtToken: String,
        @Body getServicesInput: GetServicesInput
    ): Call<GetNearByDetails>

    /**
     * Posts the same GetServicesInput as getSingleStoreDetails; only the path and the reply model
     * differ.
     */
    @POST("api/user/get_shop_coupon.php")
    fun getSingleStoreCouponDetails(
        @Header("authorization") jwtToken: String,
        @Body getServicesInput: GetServicesInput
    ): Call<GetSingleShopCouponsList>

    /**
     * getCouponShopDetails and getOfferDetails both post a CouponOfferInput and read a shop list;
     * they differ only in path.
     */
    @POST("api/user/get_coupon_shop_list.php")
    fun getCouponShopDetails(
        @Header("authorization") jwtToken: String,
        @Body couponOfferInput: CouponOfferInput
    ): Call<GetNearByDetails1>

    @POST("api/user/get_offer_shop_list.php")
    fun getOfferDetails(
        @Header("authorization") jwtToken: String,
        @Body couponOfferInput: CouponOfferInput
    ): Call<GetNearByDetails1>

    /**
     * ServiceCouponOfferInput is also the body of getServiceCouponDetails. Here the reply is a
     * SingleCouponCodeDetails rather than a CouponCodeDetails.
     */
    @POST("api/user/coupon_check.php")
    fun getCouponCheckDetails(
        @Header("authorization") jwtToken: String,
        @Body serviceCouponOfferInput: ServiceCouponOfferInput
    ): Call<SingleCouponCodeDetails>


    /**
     * The CategoryInput body with an AllProductsDetails reply is shared by getRecentProduct,
     * getDealOfTheDayProducts, getPreOrderProducts and getProductApi, so one product-list handler
     * fits all of them.
     */
    @POST("api/user/get_recommended_product.php")
    fun getRecommendedProducts(
        @Header("authorization") jwtToken: String,
        @Body categoryInput: CategoryInput
    ): Call<AllProductsDetails>


    @GET("api/user/active_received_status.php")
    fun getActiveReceviedDetails(
        @Header("authorization") jwtToken: String
    ): Call<StatusMessage>


    /**
     * CategoryInput is the same model the product calls post, but the reply is read into
     * CategoryDetails.
     */
    @POST("api/user/get_category.php")
    fun getCategoryAPI(
        @Header("authorization") jwtToken: String,
        @Body categoryInput: CategoryInput
    ): Call<CategoryDetails>


    @POST("api/user/get_recent_product.php")
    fun getRecentProduct(
        @Header("authorization") jwtToken: String,
        @Body categoryInput: CategoryInput
    ): Call<AllProductsDetails>


    @POST("api/user/get_dealoftheday_products.php")
    fun getDealOfTheDayProducts(
        @Header("authorization") jwtToken: String,
        @Body categoryInput: CategoryInput
    ): Call<AllProductsDetails>

    /**
     * Shares its body and reply types with getDealOfTheDayProducts.
     */
    @POST("api/user/get_preorder_products.php")
    fun getPreOrderProducts(
        @Header("authorization") jwtToken: String,
        @Body categoryInput: CategoryInput
    ): Call<AllProductsDetails>

    /**
     * A header-only POST; Retrofit sends an empty body.
     */
    @POST("api/user/get_pick_category.php")
    fun getPickCategory(
        @Header("authorization") jwtToken: String
    ): Call<GetPickCategory>

    /**
     * Uses the CusineInput body and the shop-list reply type, as getPreOrderShop does.
     */
    @POST("api/user/get_dealoftheday_shop.php")
    fun getDealOfTheDayShop(
        @Header("authorization") jwtToken: String,
        @Body servicesInput: CusineInput
    ): Call<GetNearByDetails1>

    @POST("api/user/get_preorder_shop.php")
    fun getPreOrderShop(
        @Header("authorization") jwtToken: String,
        @Body  servicesInput: CusineInput
    ): Call<GetNearByDetails1>


    /**
     * Reads ServicesDetails, the same model as getBanners and getTopPicks.
     */
    @POST("api/user/get_city_services.php")
    fun getCityServices(
        @Header("authorization") jwtToken: String,
        @Body servicesInput: ServicesInput
    ): Call<ServicesDetails>

    /**
     * Takes only the token and reads the list of cities into GetCitiesDetails.
     */
    @POST("api/user/get_all_city.php")
    fun getAllCity(
        @Header("authorization") jwtToken: String
    ): Call<GetCitiesDetails>

    /**
     * Reuses GetNearByInput but reads GetSinglePreOrder, not the GetPreOrder returned by
     * getPreOrder.
     */
    @POST("api/user/get_single_preorder.php")
    fun getSinglePreorder(
        @Header("authorization") jwtToken: String,
        @Body getNearByInput: GetNearByInput
    ): Call<GetSinglePreOrder>


    /*This api for update user details*/
    @POST("api/user/change_mobilenumber.php")
    fun changeMobileNumber(
        @Header("authorization") jwtToken: String,
        @Body userMobileInput: UserCheckMobileInput
    ): Call<StatusMessage>

    @Multipart
    @POST("api/user/image-upload.php")
    fun updateUserDetails(
        @Header("authorization") jwtToken: String,
        @Part ("user_id") mobile_number: RequestBody,
        @Part files: MultipartBody.Part
    ): Call<StatusMessage>

    /*This api for Update User Redem Point*/
    @POST("api/user/redeem_point.php")
    fun userRedeemPoint(
        @Header("authorization") jwtToken: String,
        @Body userDetailsInput: UserDetailsInput
    ): Call<StatusMessage>

    /**
     * getScratchCard and getUserScratch both take only the token and both read
     * GetStratchCardDetails; they differ only in path.
     */
    @POST("api/user/get_scratch_card.php")
    fun getScratchCard(
        @Header("authorization") jwtToken: String
    ): Call<GetStratchCardDetails>

    @POST("api/user/get_user_scratch.php")
    fun getUserScratch(
        @Header("authorization") jwtToken: String
    ): Call<GetStratchCardDetails>

    /**
     * The StratchCardInput model is the body; the reply is the generic StatusMessage.
     */
    @POST("api/user/add_user_scratch.php")
    fun addUserScratch(
        @Header("authorization") jwtToken: String,
        @Body content: StratchCardInput
    ): Call<StatusMessage>


    /**
     * Shares ServiceCouponOfferInput with getCouponCheckDetails but reads the CouponCodeDetails
     * model.
     */
    @POST("api/user/get_all_coupon_code.php")
    fun getServiceCouponDetails(
        @Header("authorization") jwtToken: String,
        @Body serviceCouponOfferInput: ServiceCouponOfferInput
    ): Call<CouponCodeDetails>


    /**
     * Reuses SpotlightInput but reads the GetDealBannerDetails model rather than
     * GetSpotlightDetails.
     */
    @POST("api/user/get_deal_banner.php")
    fun getDealBanner(
        @Header("authorization") jwtToken: String,
        @Body getspotlightInput: SpotlightInput
    ): Call<GetDealBannerDetails>



    /**
     * Posts the same UserDetailsInput that userDetailsAPI sends.
     */
    @POST("api/user/update_user.php")
    fun updateUser(
        @Header("authorization") jwtToken: String,
        @Body userDetailsInput: UserDetailsInput
    ): Call<StatusMessage>

    /**
     * Header-only POST; the reply is read into InstructionsDetails.
     */
    @POST("api/user/get_instruction.php")
    fun getInstructionsList(
        @Header("authorization") jwtToken: String
    ): Call<InstructionsDetails>


    /**
     * The address calls each take their own input model (add, get and delete). Only the add call
     * reads a specific status model, AddUserAddressStatus.
     */
    @POST("api/user/add_user_address.php")
    fun addUserAddress(
        @Header("authorization") jwtToken: String,
        @Body addUserAddressInput: AddUserAddressInput
    ): Call<AddUserAddressStatus>

    @POST("api/user/get_user_address.php")
    fun getUserAddress(
        @Header("authorization") jwtToken: String,
        @Body getUserAddressInput: GetUserAddressInput
    ): Call<GetUserAddressDetails>

    /**
     * DeleteUserAddressInput is also the body of getWalletHistory, so a change to its fields
     * affects both requests.
     */
    @POST("api/user/delete_user_address.php")
    fun deleteUserAddress(
        @Header("authorization") jwtToken: String,
        @Body deleteUserAddress: DeleteUserAddressInput
    ): Call<StatusMessage>


    /**
     * A GET with no header and no parameters; the reply is read into TipDetails.
     */
    @GET("api/user/get_tip_amount.php")
    fun getTipAmount( ): Call<TipDetails>

    /**
     * Posts a PaymentModeInput to the payment-mode path and reads a PaymentModeDetails.
     */
    @POST("api/user/get_payment_mode.php")
    fun getPaymentStatus(
        @Header("authorization") jwtToken: String,
        @Body  getNearByInput: PaymentModeInput
    ): Call<PaymentModeDetails>

    @Multipart
    @POST("api/user/upload_document.php")
    fun uploadDocumentServer(
        @Header("authorization") jwtToken: String,
        @Part("order_id") name: RequestBody?,
        @Part document: MutableList<MultipartBody.Part>
    ): Call<StatusMessage>

    /**
     * Has the same shape as uploadDocumentServer, including the nullable order_id and the
     * per-element parts; only the path differs.
     */
    @Multipart
    @POST("api/user/upload-image-server.php")
    fun uploadImageServer(
        @Header("authorization") jwtToken: String,
        @Part("order_id") name: RequestBody?,
        @Part image: MutableList<MultipartBody.Part>
    ): Call<StatusMessage>

    /**
     * Takes only the token and reads the NewsDetails model.
     */
    @POST("api/user/get_newsfeed.php")
    fun getNewsDetails(
        @Header("authorization") jwtToken: String
    ): Call<NewsDetails>

    /*Place Orders*/
    @POST("api/user/create_order.php")
    fun placeOrder(
        @Header("authorization") jwtToken: String,
        @Body placeOrder: PlaceOrder?
    ): Call<PlaceOrderStatus>

    @POST("api/user/create_pickup_order.php")
    fun placePickupOrder(
        @Header("authorization") jwtToken: String,
        @Body placeOrder: PlacePickupOrder?
    ): Call<PlaceOrderStatus>

    /**
     * The body is a PlaceBatchPickupOrder, which is separate from the single-order
     * PlacePickupOrder model.
     */
    @POST("api/user/create_batch_order.php")
    fun placeBatchPickupOrder(
        @Header("authorization") jwtToken: String,
        @Body placeOrder: PlaceBatchPickupOrder?
    ): Call<PlaceOrderStatus>

    /**
     * Posts a PlacePreOrder and returns the same PlaceOrderStatus as the other order-creation
     * calls.
     */
    @POST("api/user/create_preorder.php")
    fun createPreOrder(
        @Header("authorization") jwtToken: String,
        @Body placeOrder: PlacePreOrder?
    ): Call<PlaceOrderStatus>

    /**
     * paymentStatusUpdate and codPaymentStatusUpdate post the same PaymentStatusInput and read
     * StatusMessage; the caller chooses between them only by which path it calls.
     */
    @POST("api/user/order_status.php")
    fun paymentStatusUpdate(
        @Header("authorization") jwtToken: String,
        @Body paymentStatusInput: PaymentStatusInput
    ): Call<StatusMessage>

    /**
     * Same input and reply types as paymentStatusUpdate; only the path differs.
     */
    @POST("api/user/codpayment_status.php")
    fun codPaymentStatusUpdate(
        @Header("authorization") jwtToken: String,
        @Body paymentStatusInput: PaymentStatusInput
    ): Call<StatusMessage>

    /*Order Details API Calls */
    @POST("api/user/active_order_status.php")
    fun getActiveOrderDetails(
        @Header("authorization") jwtToken: String,
        @Body getOrderDetailsInput: GetOrderDetailsInput
    ): Call<StatusMessage>

    /**
     * GetOrderDetailsInput is the body of getActiveOrderDetails, getBatchOrderDetails and
     * getOrderDetails, and each of them reads a different reply model.
     */
    @POST("api/user/get_batch_orders.php")
    fun getBatchOrderDetails(
        @Header("authorization") jwtToken: String,
        @Body getOrderDetailsInput: GetOrderDetailsInput
    ): Call<GetBatchOrderDetails>

    /*track_order.php*/
    @POST("api/user/track_order.php")
    fun getOrderStatus(
        @Header("authorization") jwtToken: String,
        @Body getOrderStatusInput: GetOrderInput
    ): Call<OrderStatus>

    /**
     * Same body as getBatchOrderDetails, with the reply read into GetOrderDetails.
     */
    @POST("api/user/get_user_orders.php")
    fun getOrderDetails(
        @Header("authorization") jwtToken: String,
        @Body getOrderDetailsInput: GetOrderDetailsInput
    ): Call<GetOrderDetails>

    /*getActuaPastOrders*/
    @POST("api/user/get_past_orders.php")
    fun getPastOrderDetails(
        @Header("authorization") jwtToken: String,
        @Body getOrderDetailsInput: CategoryInput
    ): Call<GetPastOrderDetails>

    /**
     * GetOrderInput is also the body of getOrderStatus, so one input object can build both
     * requests.
     */
    @POST("api/user/get_single_order.php")
    fun getOrderSingleDetails(
        @Header("authorization") jwtToken: String,
        @Body getOrderInput: GetOrderInput
    ): Call<GetSingleOrderDetails>


    /*Gttwallethisotry wallet Api*/
    @POST("api/user/get_wallet_history.php")
    fun getWalletHistory(
        @Header("authorization") jwtToken: String,
        @Body deleteUserAddress: DeleteUserAddressInput
    ): Call<WalletDetails>

    /*cancelOrderStatusUpdate*/
    @POST("api/user/cancel_order.php")
    fun cancelOrderStatusUpdate(
        @Header("authorization") jwtToken: String,
        @Body cancelOrderInput: CancelOrderInput
    ): Call<StatusMessage>


    /**
     * Posts the same CancelOrderInput as cancelOrderStatusUpdate; only the path differs.
     */
    @POST("api/user/received_status_update.php")
    fun receivedOrderStatusUpdate(
        @Header("authorization") jwtToken: String,
        @Body cancelOrderInput: CancelOrderInput
    ): Call<StatusMessage>

    /*Search All Products*/
    @POST("api/user/search_product.php")
    fun searchAllProductKeywords(
        @Header("authorization") jwtToken: String,
        @Body searchProductsInput: SearchProductsInput
    ): Call<AllProductsDetails>

    /*Search Restaurants*/
    @POST("api/user/search_shop.php")
    fun searchRestaurantKeywords(
        @Header("authorization") jwtToken: String,
        @Body searchRestaurantsInput: SearchRestaurantsInput
    ): Call<GetNearByDetails1>

    /*Rattings*/
    @POST("api/user/delivery_partner_rating.php")
    fun updateDeliveryPartnerRating(
        @Header("authorization") jwtToken: String,
        @Body ratingInput: RatingInput
    ): Call<StatusMessage>

    /*App Rattings*/
    @POST("api/user/order_rating.php")
    fun updateRating(
        @Header("authorization") jwtToken: String,
        @Body ratingInput: RatingInput
    ): Call<StatusMessage>

    /**
     * getSingleComboProductApi and getComboProductApi both post a CategoryInput but read different
     * models: AllSingleComboProductsDetails and AllComboProductsDetails.
     */
    @POST("api/user/get_single_combo.php")
    fun getSingleComboProductApi(
        @Header("authorization") jwtToken: String,
        @Body categoryInput: CategoryInput
    ): Call<AllSingleComboProductsDetails>

    @POST("api/user/get_shop_combo.php")
    fun getComboProductApi(
        @Header("authorization") jwtToken: String,
        @Body categoryInput: CategoryInput
    ): Call<AllComboProductsDetails>


    /**
     * Shares CategoryInput and AllProductsDetails with the other product-list calls.
     */
    @POST("api/user/get_category_products.php")
    fun getProductApi(
        @Header("authorization") jwtToken: String,
        @Body categoryInput: CategoryInput
    ): Call<AllProductsDetails>

    /**
     * Header-only POST whose reply is read into the GetAPIKey model.
     */
    @POST("api/user/get_app_control.php")
    fun getAPIKey(
        @Header("authorization") jwtToken: String
    ): Call<GetAPIKey>

    /**
     * Posts a PaytmCheckSumInput and reads a PaytmCheckSumDetails.
     */
    @POST("api/user/paytm_checksum.php")
    fun generateToken(
        @Header("authorization") jwtToken: String,
        @Body paytmCheckSumInput: PaytmCheckSumInput
    ): Call<PaytmCheckSumDetails>

    /**
     * The body is an OrderCheckDetails, whatever the parameter is called; the reply is the generic
     * StatusMessage.
     */
    @POST("api/user/generate_hash.php")
    fun generateHash(
        @Header("authorization") jwtToken: String,
        @Body deleteUserAddress: OrderCheckDetails
    ): Call<StatusMessage>

    /**
     * Posts a RazorPayInput and reads a RazorPayDetails.
     */
    @POST("api/user/razorpay_key.php")
    fun generateOrderIdRazorPay(
        @Header("authorization") jwtToken: String,
        @Body paytmCheckSumInput: RazorPayInput
    ): Call<RazorPayDetails>

    /**
     * The only path outside api/user/. It resolves directly against the base URL and is a plain
     * GET with no header and no parameters.
     */
    @GET("payment_callback.php")
    fun getcallBackApi(

    ): Call<StatusMessage>


}
