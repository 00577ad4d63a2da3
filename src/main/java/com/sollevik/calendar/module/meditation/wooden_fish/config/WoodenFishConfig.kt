/*
 * Holds a nested settings tree: merit counters, a config version string, four titled item lists
 * (styles, sounds, background images, music) and a set of per-category ad position strings. Every
 * constructor parameter has a default, so each class can be built with no arguments and gets empty
 * strings, zeros and empty lists, while @Keep keeps the classes and field names through code
 * shrinking.
 */
package com.sollevik.calendar.module.meditation.wooden_fish.config

import androidx.annotation.Keep

@Keep
class WoodenFishConfig(
    var today_merit: Int = 0,
    var remain_merit: Int = 0,
    var conf_ver: String = "",
    val styles: Styles = Styles(),
    val sounds: Sounds = Sounds(),
    val bg_imgs: BgImgs = BgImgs(),
    val musics: Musics = Musics(),
    val ad_positions: AdPosition = AdPosition()
) {
    @Keep
    class AdPosition(
        val style: String = "",
        val sound: String = "",
        val music: String = "",
        val bg_img: String = ""
    )

    @Keep
    class Styles(
        val title: String = "",
        val items: List<StyleItem> = listOf()
    )

    @Keep
    class Sounds(
        val title: String = "",
        val items: List<SoundItem> = listOf()
    )

    @Keep
    class StyleItem(
        val id: Int = 0,
        val name: String = "",
        val thumb: String = "",
        var is_lock: Int = 0,
        val resource: String = "",
        val resource_1: String = ""
    )

    @Keep
    class SoundItem(
        val id: Int = 0,
        val name: String = "",
        val type: String = "",
        val thumb: String = "",
        var is_lock: Int = 0,
        val resource: String = "",
    )

    /**
     * Musics reuses SoundItem and BgImgs reuses StyleItem, so each pair shares one item shape;
     * is_lock is a var so it can change after construction.
     */
    @Keep
    class Musics(
        val title: String = "",
        val items: List<SoundItem> = listOf()
    )

    @Keep
    class BgImgs(
        val title: String = "",
        val items: List<StyleItem> = listOf()
    )
}
