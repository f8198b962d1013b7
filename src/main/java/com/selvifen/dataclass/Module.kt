package com.selvifen.dataclass

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * Recursive: JSON "modules" nests child Modules, which may themselves nest further.
 * The parcel carries the module in its JSON form, so the fields inherited from ModuleProperties,
 * which Parcelize would leave out, come back too.
 */
@Parcelize
data class Module(
	val id: Int, @SerializedName("modules") var subModules: List<Module>? = null
) : ModuleProperties(), Parcelable {

	private companion object : Parceler<Module> {

		override fun Module.write(parcel: Parcel, flags: Int) {
			parcel.writeString(Gson().toJson(this))
		}

		override fun create(parcel: Parcel): Module = Gson().fromJson(parcel.readString(), Module::class.java)
	}
}
