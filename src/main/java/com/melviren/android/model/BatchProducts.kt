/*
 * Mutable, Serializable holder for a batch id, an address with name, details, mobile number and
 * coordinates, and an items value, all kept as nullable strings.
 */
package com.melviren.android.model

import java.io.Serializable

class BatchProducts : Serializable {
    var batch_id: String? = null
    var address_id: String? = null
    var address_name: String? = null
    var address_details: String? = null
    var mobile_number: String? = null
    var address_latitude: String? = null
    var address_longitude: String? = null
    var items: String? = null


    constructor()
    /**
     * Fills every field except batch_id, which stays null until assigned. Coordinates and items
     * are stored as given, with no parsing or validation.
     */
    constructor(address_id: String, address_name: String, address_details: String, mobile_number: String, address_latitude: String, address_longitude: String, items: String) {
        this.address_id = address_id
        this.address_name = address_name
        this.address_details = address_details
        this.mobile_number = mobile_number
        this.address_latitude = address_latitude
        this.address_longitude = address_longitude
        this.items = items
    }
}
