/*
 * Maps a payment Channel to the text shown for it, which is its name.
 */
package com.selvifen.modules.roaming.ui

import com.selvifen.modules.payment.model.Channel

object ChannelNameProvider : (Channel) -> CharSequence {

    override fun invoke(channel: Channel): CharSequence {
        return channel.name
    }
}
