/*
 * Empty podcast view model class that declares no state or methods.
 */
package com.selvifen.modules.lifestyle.categories.podcast.fragments.podcast

class PodcastViewModel {
}
