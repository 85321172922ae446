/*
 * Country list entry whose mutable isSelected can be toggled in place.
 */
package com.example.inovativetranslator.models

data class CountryNamesModel (
    val id: Int,
    val countryName: String,
    val countryCode:String,
    val countryFlag: Int,
    var isSelected:Boolean = false
)
