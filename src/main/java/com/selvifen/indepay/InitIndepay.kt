/*
 * Connects the app to an on-demand Play feature module and reaches the module's entry class only
 * through reflection. One method asks the split-install manager whether the module is installed.
 * Every other method follows the same sequence: load the class by name, build a new instance from
 * its first public constructor with the stored context, the activity and the activity's language
 * id, find a member function by name, and call it with the caller's arguments plus a wrapping
 * callback. No instance is cached, so each call creates a fresh object. A missing constructor or
 * function, or any Exception raised along the way, is reported through the same callback as a JSON
 * object instead of being thrown.
 */
package com.selvifen.indepay

import android.content.Context
import android.net.Uri

import com.selvifen.base.BaseActivity
import com.selvifen.utils.TraceUtils
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory

import kotlin.reflect.full.memberFunctions

import org.json.JSONException
import org.json.JSONObject

/**
 * Value put under "status" in every failure object built here. Objects returned by the module may
 * use other values, and this class does not shape them.
 */
const val taraFailure = "Failed"

/**
 * Fully qualified name of the module's entry class, the same string that each method below loads.
 */
const val taraIndepayDFClassName = "com.example.taraindepaydf.TaraIndepayInit"

/**
 * Keeps the Context passed to every module constructor and the BaseActivity, which is both a
 * constructor argument and the source of mLanguageId. It holds no other state.
 */
class InitIndepay(val mContext: Context, val activity: BaseActivity) {

    /**
     * Returns true only when the installed-modules set from the split-install manager contains
     * "taraindepaydf"; otherwise it logs and returns false. Without this check, the other methods
     * report a failed Class.forName through their callbacks.
     */
    fun checkSDKInstalled() : Boolean{
        val splitManager = SplitInstallManagerFactory.create(activity)
        if (!splitManager.installedModules.contains("taraindepaydf")) {
            TraceUtils.logE("taraindepaydf", "Not Installed:: taraindepaydf")
            return false
        }

        return true
    }

    /**
     * Calls the module's initIndepaySDK with only the wrapped callback, so that function must take
     * exactly one parameter besides its receiver. Results arrive when the module invokes the
     * callback. The failure paths invoke it directly and return.
     */
    fun initializeIndePaySDK(callback: ((JSONObject) -> Unit)) {
        try {
            val className = "com.example.taraindepaydf.TaraIndepayInit"
            // Throws ClassNotFoundException when the class cannot be loaded; the catch below turns
            // that into a failure object.
            val clazz = Class.forName(className)
            // Only public constructors are listed, and whichever comes first is used. The argument
            // list given to newInstance must match it or the call throws.
            val constructor = clazz.constructors.firstOrNull()
            if (constructor == null) {
                val resultJSonObj = JSONObject()
                resultJSonObj.put("status", taraFailure)
                resultJSonObj.put("errorDescription", "No such constructor : $className")
                callback.invoke(resultJSonObj)
                return
            }
            // Arguments go in the order context, activity, language id. A mismatch in count or
            // type throws IllegalArgumentException, which the catch handles.
            val obj = constructor.newInstance(mContext, activity, activity.mLanguageId)
            // the dynamic feature class is only reachable by reflection
            val function = clazz.kotlin.memberFunctions.firstOrNull { it.name == "initIndepaySDK" }
            if (function == null) {
                val resultJSonObj = JSONObject()
                resultJSonObj.put("status", taraFailure)
                resultJSonObj.put("errorDescription", "No such function")
                callback.invoke(resultJSonObj)
                return
            }
            // call takes the receiver first, then the parameters in declaration order; here that
            // is two values, obj and the lambda. The lambda prints each result before forwarding
            // it unchanged.
            function.call(obj, { v: JSONObject ->
                println("Indepay:  invoke callback param -> $v")
                callback.invoke(v)
            })
        } catch (e: Exception) {
            // Built for any Exception from loading, construction, lookup or the call.
            // errorDescription holds the exception's toString, which is its class name plus
            // message. Errors such as NoClassDefFoundError are not Exceptions and pass through
            // uncaught.
            val resultJSonObj = JSONObject()
            resultJSonObj.put("status", taraFailure)
            resultJSonObj.put("errorDescription", e.toString())
            callback.invoke(resultJSonObj)
        }
    }
    /**
     * Forwards firstname, lastname and mobile, in that order, to the module's openSOFScreen,
     * followed by the wrapped callback. Null values are passed through as they are.
     */
    fun openSOFScreen(firstname : String?, lastname : String?, mobile : String?, callback: ((JSONObject) -> Unit)){
        try {
            val className = "com.example.taraindepaydf.TaraIndepayInit"
            val clazz = Class.forName(className)
            val constructor = clazz.constructors.firstOrNull()
            if (constructor == null) {
                val resultJSonObj = JSONObject()
                resultJSonObj.put("status", taraFailure)
                resultJSonObj.put("errorDescription", "No such constructor : $className")
                callback.invoke(resultJSonObj)
                return
            }
            val obj = constructor.newInstance(mContext, activity, activity.mLanguageId)
            val function = clazz.kotlin.memberFunctions.firstOrNull { it.name == "openSOFScreen" }
            if (function == null) {
                val resultJSonObj = JSONObject()
                resultJSonObj.put("status", taraFailure)
                resultJSonObj.put("errorDescription", "No such function")
                callback.invoke(resultJSonObj)
                return
            }
            // Five values reach call: the receiver, three strings and the callback. The reflected
            // function must therefore declare four parameters in this order.
            function.call(obj, firstname, lastname, mobile, { v: JSONObject ->
                println("Indepay: openSOFScreen: invoke callback param -> $v")
                callback.invoke(v)
            })
        } catch (e: Exception) {
            val resultJSonObj = JSONObject()
            resultJSonObj.put("status", taraFailure)
            resultJSonObj.put("errorDescription", e.toString())
            callback.invoke(resultJSonObj)
        }

    }

    /**
     * Same pattern with the module's getPayID, taking the same three optional fields. The names
     * and mobile are printed before the lookup, even when the call later fails.
     */
    @Throws(JSONException::class)
    fun getPayID(firstname : String?, lastname : String?, mobile : String?, callback:((JSONObject) -> Unit)){
        println("Indepay names datatatata: "+firstname+" "+lastname+" "+mobile)
        try {
            val className = "com.example.taraindepaydf.TaraIndepayInit"
            val clazz = Class.forName(className)
            val constructor = clazz.constructors.firstOrNull()
            if (constructor == null) {
                val resultJSonObj = JSONObject()
                resultJSonObj.put("status", taraFailure)
                resultJSonObj.put("errorDescription", "No such constructor : $className")

                callback.invoke(resultJSonObj)
                return
            }
            val obj = constructor.newInstance(mContext, activity, activity.mLanguageId)
            val function = clazz.kotlin.memberFunctions.firstOrNull { it.name == "getPayID"}
            if (function == null) {
                val resultJSonObj = JSONObject()
                resultJSonObj.put("status", taraFailure)
                resultJSonObj.put("errorDescription", "No such function")
                callback.invoke(resultJSonObj)
                return
            }
            // Any JSON the module sends, success or not, reaches the caller through this lambda.
            // This class adds its own status only on its failure paths.
            function.call(obj, firstname, lastname, mobile, { v: JSONObject ->
                println("Indepay:  invoke callback param -> $v")
                callback.invoke(v)
            })
        } catch (e: Exception) {
            val resultJSonObj = JSONObject()
            resultJSonObj.put("status", taraFailure)
            resultJSonObj.put("errorDescription", e.toString())
            callback.invoke(resultJSonObj)
        }
    }
    /**
     * Here mobile is non-null while the name and email fields may be null. The call passes
     * firstname, lastname, email, mobile and then the callback.
     */
    fun openRewardsScreen(firstname : String?, lastname : String?, email : String?, mobile : String, callback: ((JSONObject) -> Unit)){
        try {
            val className = "com.example.taraindepaydf.TaraIndepayInit"
            val clazz = Class.forName(className)
            val constructor = clazz.constructors.firstOrNull()
            if (constructor == null) {
                val resultJSonObj = JSONObject()
                resultJSonObj.put("status", taraFailure)
                resultJSonObj.put("errorDescription", "No such constructor : $className")
                callback.invoke(resultJSonObj)
                return
            }
            val obj = constructor.newInstance(mContext, activity, activity.mLanguageId)
            val function = clazz.kotlin.memberFunctions.firstOrNull { it.name == "openRewardsScreen" }
            if (function == null) {
                val resultJSonObj = JSONObject()
                resultJSonObj.put("status", taraFailure)
                resultJSonObj.put("errorDescription", "No such function")
                callback.invoke(resultJSonObj)
                return
            }
            function.call(obj, firstname, lastname, email, mobile, { v: JSONObject ->
                println("Indepay:  invoke callback param -> $v")
                callback.invoke(v)
            })
        } catch (e: Exception) {
            val resultJSonObj = JSONObject()
            resultJSonObj.put("status", taraFailure)
            resultJSonObj.put("errorDescription", e.toString())
            callback.invoke(resultJSonObj)
        }

    }
    /**
     * Forwards to the module's startPayment: aContext, transaction id, tariff, package name, the
     * four contact fields and the deep link URL, then the callback. aContext goes only to the
     * function; the instance is still built from mContext.
     */
    @Throws(JSONException::class)
    fun startPayment(aContext: Context,
        transactionId: String,
        tariff: Double,
        packageName: String,
        firstname: String,
        lastname: String,
        mobile: String,
        email: String,
        mDeeplinkUrl:String, callback: ((JSONObject) -> Unit)){
        try {
            val className = "com.example.taraindepaydf.TaraIndepayInit"
            val clazz = Class.forName(className)
            val constructor = clazz.constructors.firstOrNull()
            if (constructor == null) {
                val resultJSonObj = JSONObject()
                resultJSonObj.put("status", taraFailure)
                resultJSonObj.put("errorDescription", "No such constructor : $className")
                callback.invoke(resultJSonObj)
                return
            }
            val obj = constructor.newInstance(mContext, activity, activity.mLanguageId)
            val function = clazz.kotlin.memberFunctions.firstOrNull { it.name == "startPayment" }
            if (function == null) {
                val resultJSonObj = JSONObject()
                resultJSonObj.put("status", taraFailure)
                resultJSonObj.put("errorDescription", "No such function")
                callback.invoke(resultJSonObj)
                return
            }
            // tariff is boxed to Double for call. Including the receiver, eleven values are
            // passed, so the reflected function must declare ten parameters in exactly this order.
            function.call(obj, aContext, transactionId, tariff, packageName, firstname, lastname, mobile, email, mDeeplinkUrl, { v: JSONObject ->
                println("Indepay:  startPayment callback param -> $v")
                callback.invoke(v)
            })
        } catch (e: Exception) {
            val resultJSonObj = JSONObject()
            resultJSonObj.put("status", taraFailure)
            resultJSonObj.put("errorDescription", e.toString())
            callback.invoke(resultJSonObj)
        }
    }

    /**
     * Passes a received Uri to the module with aContext and the four optional contact fields, then
     * the callback. The names and mobile are printed first.
     */
    @Throws(JSONException::class)
    fun handleDeeplink(
        aContext: Context,
        aURI: Uri,
        firstname : String?, lastname : String?, email : String?, mobile : String?,
        callback: ((JSONObject) -> Unit)
    ) {
        println("Indepay names datatatata: "+firstname+" "+lastname+" "+mobile)
        try {
            val className = "com.example.taraindepaydf.TaraIndepayInit"
            val clazz = Class.forName(className)
            val constructor = clazz.constructors.firstOrNull()
            if (constructor == null) {
                val resultJSonObj = JSONObject()
                resultJSonObj.put("status", taraFailure)
                resultJSonObj.put("errorDescription", "No such constructor : $className")

                callback.invoke(resultJSonObj)
                return
            }
            val obj = constructor.newInstance(mContext, activity, activity.mLanguageId)
            // Name matching is case-sensitive, so the module must declare a function spelled
            // exactly "handleDeepLink". This string, not this method's own name, decides the
            // match.
            val function = clazz.kotlin.memberFunctions.firstOrNull { it.name == "handleDeepLink"}
            if (function == null) {
                val resultJSonObj = JSONObject()
                resultJSonObj.put("status", taraFailure)
                resultJSonObj.put("errorDescription", "No such function")
                callback.invoke(resultJSonObj)
                return
            }
            function.call(obj, aContext,aURI,firstname, lastname, email, mobile, { v: JSONObject ->
                println("Indepay:  invoke callback param -> $v")
                callback.invoke(v)
            })
        } catch (e: Exception) {
            val resultJSonObj = JSONObject()
            resultJSonObj.put("status", taraFailure)
            resultJSonObj.put("errorDescription", e.toString())
            callback.invoke(resultJSonObj)
        }
    }
}
