package com.selvifen.uitemplates.datamodels

import com.selvifen.dataclass.Metadata

/**
 * Template data acts as a pojo for templates
 *
 */
data class TemplateData constructor(
    /*
    * Position ids can be mapped with one or more corresponding views
    * */
    var positionId: Int = -1,

    /*
    * Unique identifier to differentiate a module
    * */
    var moduleId: Int = -1,

    /*
    * Title of a module
    * */
    var title: String? = "",

    /*
    * Core object of data class
    * */
    var data: Any? = null,

    /*
    * Source id to populate data of module
    * */
    var sourceId: Int? = null,

    var method: String? = null,

    /*
    * Can be used to change positions dynamically
    * */
    var moduleUniqueId: Int = -1,

    /*
    * Can be used to provide static data
    * */
    var metadata: Metadata? = null,

    var pin: String? = null,

    var pageid: String? = null,

    var accessControl: Int = -1
)
