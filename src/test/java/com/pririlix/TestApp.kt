/*
 * Test Application that prepares ARouter's route lookup before the app's own start-up runs.
 * onCreate first clears ARouter's static init flags and route warehouse by reflection. It then
 * writes the route class names found by routeClasses, together with the current version name and
 * code, into ARouter's shared-preferences cache, and only then calls super.onCreate.
 */
package com.pririlix

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.Consts
import com.pririlix.base.common.BaseApplication
import java.io.File

/**
 * Robolectric's host for the app (named in robolectric.properties). On a device ARouter finds its
 * kapt-generated route classes by scanning the APK's dex files; Robolectric has none, so this host
 * hands ARouter the list through ARouter's own cache before the app's BaseApplication calls
 * ARouter.init. ARouter keeps static state, which is reset so each test's application is the one used.
 */
class TestApp : BaseApplication() {
    override fun onCreate() {
        // Both the public ARouter and its internal _ARouter keep a hasInit flag; both are cleared
        // so that init runs again for this application.
        for (owner in listOf(ARouter::class.java, Class.forName("com.alibaba.android.arouter.launcher._ARouter"))) {
            owner.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
        // Empties the routes that an earlier test's application loaded.
        Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear")
                .apply { isAccessible = true }.invoke(null)
        val info = packageManager.getPackageInfo(packageName, 0)
        // commit writes synchronously, so the set is in place before super.onCreate reads it;
        // apply would give no such order.
        getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
                .putStringSet(Consts.AROUTER_SP_KEY_MAP, routeClasses())
                .putString(Consts.LAST_VERSION_NAME, info.versionName)
                .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                .commit()
        super.onCreate()
    }

    private fun routeClasses(): Set<String> {
        val pkg = Consts.ROUTE_ROOT_PAKCAGE
        // Each classpath resource for the package path becomes a File, and only the ones that are
        // directories are kept.
        val dirs = javaClass.classLoader!!.getResources(pkg.replace('.', '/')).toList()
                .map { File(it.toURI()) }.filter { it.isDirectory }
        // Only top-level files are listed: a file named X.class becomes the package name plus
        // ".X", and subdirectories are not visited.
        return dirs.flatMap { it.listFiles()!!.toList() }.filter { it.name.endsWith(".class") }
                .map { pkg + "." + it.name.removeSuffix(".class") }.toSet()
    }
}
