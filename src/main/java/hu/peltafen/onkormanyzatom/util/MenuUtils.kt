/*
 * Helpers that turn the backend's module flags and the build flavor and build type into the set of
 * menu tiles, plus the tile area height derived from screen width. getAsMenuItems and
 * isModuleEnabled apply the same flag and flavor conditions to the modules both handle, so a
 * change to one rule usually needs the same change in the other. notAppearingModules is a separate
 * fixed list that depends only on the flavor.
 */
package hu.peltafen.onkormanyzatom.util

import android.content.res.Resources
import android.graphics.Point
import android.view.WindowManager

import hu.peltafen.onkormanyzatom.BuildConfig
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.MenuModule
import hu.peltafen.onkormanyzatom.data.model.Modules

/**
 * Subtracts three 16dp paddings from the display width, then divides by 1.75 and takes two thirds.
 * For example, 1080 px wide with dp_16 at 48 px gives (1080 - 144) / 1.75 * 0.6666667, about 356.6
 * px.
 */
fun getMenuHeight(resources: Resources, windowManager: WindowManager): Float {
    // Width left for the menu tiles after the paddings, scaled to the menu height.
    val menuSize = (windowManager.getDefaultDisplaySize().x - resources.getDimensionPixelSize(R.dimen.dp_16) * 3) /
            1.75f * 0.6666667f
    // Every flavor branch currently returns the same menuSize value.
    return when (BuildConfig.FLAVOR) {
        "szabadvarosok" -> menuSize
        "pilisvorosvar" -> menuSize
        else -> {
            menuSize
        }
    }
}

/**
 * Fills a new Point with the default display's width (x) and height (y) in pixels.
 */
fun WindowManager.getDefaultDisplaySize(): Point {
    val size = Point()

    defaultDisplay.getSize(size)

    return size
}

/**
 * The list order follows the order of the add calls, so moving a line here reorders the menu.
 */
fun Modules.getAsMenuItems(): List<MenuModule> {
    val allMenuItems = ArrayList<MenuModule>()

    if (articles) allMenuItems.add(MenuModule.ARTICLES)
    if (publications) allMenuItems.add(MenuModule.PUBLICATIONS)
    // The publications flag alone yields two tiles, PUBLICATIONS and PUBLICATIONS2.
    if (publications) allMenuItems.add(MenuModule.PUBLICATIONS2)
    if (questionnaires) allMenuItems.add(MenuModule.QUESTIONNAIRES)
    if (events) allMenuItems.add(MenuModule.EVENTS)
    if (problems) allMenuItems.add(MenuModule.PROBLEMS)
    // LUNCH_DEPOSIT depends only on the flavor, with no backend flag.
    when (BuildConfig.FLAVOR) {
        "pilisvorosvar", "kispest" -> allMenuItems.add(MenuModule.LUNCH_DEPOSIT)
    }
    if (cityCards) allMenuItems.add(MenuModule.SMART_MAP)
    // The tatabanya flavor shows YOUTUBE even when youtubeChannel is false.
    if (BuildConfig.FLAVOR == "tatabanya" || youtubeChannel) allMenuItems.add(MenuModule.YOUTUBE)
    if (municipalityTv) allMenuItems.add(MenuModule.MUNICIPALITY_TV)
    if (infoPage) allMenuItems.add(MenuModule.INFORMATIONS)
    when (BuildConfig.FLAVOR) {
        "oroszlany" -> {
            allMenuItems.add(MenuModule.RADIO)
        }
    }
    if (cityAdventurer) allMenuItems.add(MenuModule.CITY_ADVENTURER)
    // Any build type other than release appends these three modules at the end, ignoring the
    // flags.
    if (BuildConfig.BUILD_TYPE != "release") {
        allMenuItems.add(MenuModule.GALLERIES)
        allMenuItems.add(MenuModule.EXPLORER)
        allMenuItems.add(MenuModule.MUNICIPALITY_COMMUNITY)
    }

    return allMenuItems
}

/**
 * Because this when is used as an expression over the enum, it must cover every MenuModule
 * constant, so a new constant will not compile until it gets a branch here.
 */
fun Modules.isModuleEnabled(menuModule: MenuModule): Boolean {
    return when (menuModule) {
        MenuModule.ARTICLES -> articles
        MenuModule.EVENTS -> events
        MenuModule.QUESTIONNAIRES -> questionnaires
        MenuModule.PROBLEMS -> problems
        MenuModule.SMART_MAP -> cityCards
        MenuModule.PUBLICATIONS -> publications
        MenuModule.PUBLICATIONS2 -> publications
        MenuModule.INFORMATIONS -> infoPage
        MenuModule.INFORMATIONS2 -> infoPage
        MenuModule.YOUTUBE -> BuildConfig.FLAVOR == "tatabanya" || youtubeChannel
        MenuModule.NOTIFICATIONS -> notifications
        MenuModule.MUNICIPALITY_TV -> municipalityTv
        MenuModule.SETTINGS -> true
        MenuModule.PELTAFEN -> true
        MenuModule.IMPRINT -> true
        MenuModule.SMART_BENCH -> false
        MenuModule.PARKING -> false
        MenuModule.PARTNERREG -> true
        MenuModule.AID -> false
        MenuModule.CITY_CARD -> false
        MenuModule.REPRESENTATIVES -> true
        MenuModule.SCHEDULES -> false
        MenuModule.MUNICIPALITY_COMMUNITY -> BuildConfig.BUILD_TYPE != "release"
        MenuModule.INFOLINK -> infoPage
        MenuModule.GAMIFICATION -> false
        MenuModule.LUNCH_DEPOSIT -> {
            BuildConfig.FLAVOR == "pilisvorosvar" || BuildConfig.FLAVOR == "kispest"
        }
        MenuModule.RADIO -> {
            BuildConfig.FLAVOR == "oroszlany"
        }
        MenuModule.GALLERIES -> BuildConfig.BUILD_TYPE != "release"
        MenuModule.PODCAST -> false
        MenuModule.ROADINFO -> false
        MenuModule.ECARD -> false
        MenuModule.HELPYOU -> true
        MenuModule.PUBLIC_UTILITY_REPORTS -> false
        MenuModule.PUBLIC_UTILITIES -> false
        MenuModule.EXPLORER -> BuildConfig.BUILD_TYPE != "release"
        MenuModule.CITY_ADVENTURER -> cityAdventurer
        MenuModule.EDUCATION_TRIAL -> false
        MenuModule.WEATHER -> false
    }
}

/**
 * Builds a new list on every read. LUNCH_DEPOSIT is left out only for the two flavors that offer
 * it.
 */
val notAppearingModules: List<MenuModule> get() {
    val notAppearingModules = ArrayList<MenuModule>()

    notAppearingModules.add(MenuModule.SETTINGS)
    notAppearingModules.add(MenuModule.NOTIFICATIONS)
    notAppearingModules.add(MenuModule.INFOLINK)
    when (BuildConfig.FLAVOR) {
        "pilisvorosvar", "kispest" -> {
        }
        else -> {
            notAppearingModules.add(MenuModule.LUNCH_DEPOSIT)
        }
    }
    notAppearingModules.add(MenuModule.PODCAST)
    notAppearingModules.add(MenuModule.ROADINFO)
    notAppearingModules.add(MenuModule.ECARD)
    notAppearingModules.add(MenuModule.PUBLIC_UTILITY_REPORTS)
    notAppearingModules.add(MenuModule.PUBLIC_UTILITIES)
    notAppearingModules.add(MenuModule.EXPLORER)
    return notAppearingModules
}
