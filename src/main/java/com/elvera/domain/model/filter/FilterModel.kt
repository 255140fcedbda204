package com.elvera.domain.model.filter

import java.io.Serializable

/**
 * One row of a filter screen: a group's header (filterName) or one of its options (filterValue,
 * sent to the API as filterValueKey under the group's filterType).
 */
data class FilterModel(
    val filterType: String,
    val filterName: String,
    val filterValue: String = "",
    val filterValueKey: String = "",
    val filterIcon: Int = 0,
    var isChecked: Boolean = false
) : Serializable

/** The filters a screen hands to the filter screen and gets back from it. */
data class FilterData(val filters: List<FilterModel> = emptyList()) : Serializable
