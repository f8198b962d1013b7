/*
 * Declares the home module's repository, adding nothing to BaseRepository.
 */
package com.selvifen.modules.home.repositories

import com.selvifen.network.BaseRepository

class HomeRepository : BaseRepository()
