/*
 * Lifestyle repository that adds nothing to BaseRepository and inherits everything.
 */
package com.selvifen.modules.lifestyle.repositories

import com.selvifen.network.BaseRepository

class LifeStyleRepository : BaseRepository() {


}
