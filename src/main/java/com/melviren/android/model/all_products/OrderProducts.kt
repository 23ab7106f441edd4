/*
 * Holds one ordered recipe line as mutable, nullable fields: the recipe, its chosen price option,
 * an optional add-on and beverage, and a combo flag. Instances are either built empty and filled
 * through setters, or made with the full constructor, which sets every field except cartId,
 * recipeImg, isRecipe, cartCheck and totalQuantity. Being Serializable, a whole instance can pass
 * through Java serialization.
 */
package com.melviren.android.model.all_products

import java.io.Serializable

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field makes copies serialized earlier fail to deserialize.
 */
class OrderProducts : Serializable {
    var cartId: String? = null

    var recipeImg: String? = null

    var recipeId: String? = null

    var categoryId: String? = null

    var restaurantId: String? = null

    var recipeName: String? = null

    /**
     * Recipe prices are Float, while the add-on and beverage amounts below are String, so totals
     * that mix them need parsing.
     */
    var recipePrice: Float? = null

    var recipePriceWithoutVAT: Float? = null

    var noQuantity: String? = null

    var priceId: String? = null

    var priceName: String? = null

    var serviceId: String? = null

    var preOrderId: String? = null

    /**
     * The flags isAddons, isBeverages and isCombo are Strings, not Booleans, so they must be
     * compared as text.
     */
    var isAddons: String? = null

    var addonId: String? = null

    var addonName: String? = null

    var addonAmount: String? = null

    var addonAmountWithoutVAT: String? = null

    var isBeverages: String? = null

    var beveragesId: String? = null

    var beveragesName: String? = null

    var beveragesAmount: String? = null

    var beveragesAmountWithoutVAT: String? = null

    var isCombo: String? = null

    // Read by the search list's rows; the cart table has no such columns, so they stay null
    // except totalQuantity, which getRecipePriceStatus sets.
    var isRecipe: String? = null

    var cartCheck: String? = null

    var totalQuantity: Int? = null

    /**
     * Leaves every field null, so callers must set whatever they later read.
     */
    constructor()
    /**
     * Every parameter is non-null, but the properties stay nullable, so later setters can still
     * clear them.
     */
    constructor(
        recipeId: String,
        categoryId: String,
        restaurantId: String,
        recipeName: String,
        recipePrice: Float,
        recipePriceWithoutVAT: Float,
        noQuantity: String,
        priceId: String,
        priceName: String,
        serviceId: String,
        preOrderId: String,
        isAddons: String,
        addonId: String,
        addonName: String,
        addonAmount: String,
        addonAmountWithoutVAT: String,
        isBeverages: String,
        beveragesId: String,
        beveragesName: String,
        beveragesAmount: String,
        beveragesAmountWithoutVAT: String,
        isCombo: String
    ) {
        this.recipeId = recipeId
        this.categoryId = categoryId
        this.restaurantId = restaurantId
        this.recipeName = recipeName
        this.recipePrice = recipePrice
        this.recipePriceWithoutVAT = recipePriceWithoutVAT
        this.noQuantity = noQuantity
        this.priceId = priceId
        this.priceName = priceName
        this.serviceId = serviceId
        this.preOrderId = preOrderId
        this.isAddons = isAddons
        this.addonId = addonId
        this.addonName = addonName
        this.addonAmount = addonAmount
        this.addonAmountWithoutVAT = addonAmountWithoutVAT
        this.isBeverages = isBeverages
        this.beveragesId = beveragesId
        this.beveragesName = beveragesName
        this.beveragesAmount = beveragesAmount
        this.beveragesAmountWithoutVAT = beveragesAmountWithoutVAT
        this.isCombo = isCombo
    }
}
