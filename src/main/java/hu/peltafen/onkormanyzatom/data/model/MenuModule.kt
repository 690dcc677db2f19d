/*
 * Catalogue of app menu modules, each pairing a numeric id with a title string resource, an icon
 * drawable and a type key. Lookup by id goes through the companion's valueOf, which scans entries
 * in declaration order, so entry order decides which module wins when ids repeat.
 */
package hu.peltafen.onkormanyzatom.data.model

import hu.peltafen.onkormanyzatom.R

/**
 * id is what valueOf matches on; text and image are Android resource ids; type is a string key,
 * left empty for several modules.
 */
enum class MenuModule(val id: Int, val text: Int, val image: Int, val type: String) {
    SETTINGS(21, R.string.settings_title, R.drawable.ic_crest,"settings"),
    ARTICLES(1, R.string.articles_title, R.drawable.ic_crest,"articles"),

    EVENTS(2, R.string.events_title, R.drawable.ic_crest,"events"),
    QUESTIONNAIRES(3, R.string.questionnaires_title, R.drawable.ic_crest,"questionnaires"),
    PROBLEMS(4, R.string.problems_title, R.drawable.ic_crest,"problems"),
    SMART_MAP(5, R.string.smart_map_title, R.drawable.ic_crest,"smartMap"),
    PUBLICATIONS(6, R.string.publications_title, R.drawable.ic_crest,"publications"),
    /**
     * Shares id 6 with PUBLICATIONS, so an id lookup never returns this entry; only its type
     * string tells it apart.
     */
    PUBLICATIONS2(6, R.string.publications_title, R.drawable.ic_crest,"publications2"),
    INFORMATIONS(7, R.string.informations_title, R.drawable.ic_crest,"informations"),
    /**
     * Id 18 is also used by GALLERIES below; because this entry is declared first, valueOf(18)
     * returns it.
     */
    INFORMATIONS2(18, R.string.informations_title, R.drawable.ic_crest,"informations2"),

    YOUTUBE(8, R.string.youtube_title, R.drawable.ic_crest,"youTube"),
    /**
     * An image of 0 is not a valid resource id, so this module has no icon drawable.
     */
    NOTIFICATIONS(9, R.string.notifications_title, 0,"notifications"),
    CITY_CARD(11, R.string.city_card_title, R.drawable.ic_crest,"cityCard"),
    MUNICIPALITY_TV(13, R.string.municipality_tv_title, R.drawable.ic_crest,"streamTv"),
    INFOLINK(14, R.string.infolink_title, R.drawable.ic_crest,""),
    SMART_BENCH(19, R.string.smart_bench_title, R.drawable.ic_crest,""),
    PARKING(34, R.string.parking_title, R.drawable.ic_crest,""),
    AID(41, R.string.aid_title, R.drawable.ic_crest,""),

    SCHEDULES(20, R.string.schedules_title, R.drawable.ic_crest,""),
    CITY_ADVENTURER(17, R.string.city_adventurer_title, R.drawable.ic_crest,"cityAdventurer"),
    MUNICIPALITY_COMMUNITY(33, R.string.municipality_community_title, R.drawable.ic_crest,""),
    GAMIFICATION(36, R.string.gamification_title, R.drawable.ic_crest,""),
    LUNCH_DEPOSIT(15, R.string.lunch_deposit_title, R.drawable.ic_crest,"lunchPayment"),
    RADIO(16, R.string.radio_title, R.drawable.ic_crest,"radio"),
    GALLERIES(18, R.string.galleries_title, R.drawable.ic_crest,"gallery"),
    PODCAST(99, R.string.podcast_title, R.drawable.ic_crest,""),
    ROADINFO(12, R.string.traffic_info_title, R.drawable.ic_crest,"trafficInformations"),
    ECARD(29, R.string.ecard_title, R.drawable.ic_crest,"eCard"),
    PUBLIC_UTILITY_REPORTS(28, R.string.public_utility_reports_title, R.drawable.ic_crest,"publicUtilityNotifications"),
    PUBLIC_UTILITIES(10, R.string.public_utilities_title, R.drawable.ic_crest,"publicUtility"),
    EXPLORER(32, R.string.explorer_title, R.drawable.ic_crest,""),
    EDUCATION_TRIAL(22, R.string.explorer_title, R.drawable.ic_crest,"educationalTrail"),
    WEATHER(23, R.string.settings_title, R.drawable.ic_crest,"weather"),
    PELTAFEN(24, R.string.peltafen_title, R.drawable.ic_crest,"peltafen"),
    PARTNERREG(25, R.string.partner_registration_title, R.drawable.ic_crest,"partnerreg"),
    HELPYOU(26, R.string.help_you_title, R.drawable.ic_crest,"helpYou"),
    REPRESENTATIVES(27, R.string.representative_map_title, R.drawable.ic_crest,"representatives"),
    IMPRINT(30, R.string.imprint_title, R.drawable.ic_crest,"imprint");


    companion object {

        /**
         * Returns null for -1 and for any id that no entry carries; otherwise returns the first
         * entry in declaration order with that id, so 6 gives PUBLICATIONS. It takes an Int, so it
         * coexists with the enum's built-in valueOf(String).
         */
        fun valueOf(id: Int): MenuModule? {
            if (id==-1) {
                return null
            }

            return values().find { it.id == id }
        }
    }
}
