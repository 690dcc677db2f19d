/*
 * Builds a ConfigData from the row the cursor currently points at. Most fields come from
 * constructor values loaded beforehand, three come from string columns of that row, and four come
 * from ConfigDBHelper calls. Being a (Cursor) -> ConfigData function, an instance can be passed
 * wherever such a mapper is expected; it does not move the cursor.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.Cursor
import hu.peltafen.onkormanyzatom.data.model.Card
import hu.peltafen.onkormanyzatom.data.model.ConfigData
import hu.peltafen.onkormanyzatom.data.model.Imprint
import hu.peltafen.onkormanyzatom.data.model.Module
import hu.peltafen.onkormanyzatom.data.model.RadioStream
import hu.peltafen.onkormanyzatom.data.model.Url
import hu.peltafen.onkormanyzatom.data.model.UrlHash
import hu.peltafen.onkormanyzatom.data.model.UserType
import hu.peltafen.onkormanyzatom.data.model.UtilityOrganization
import hu.peltafen.onkormanyzatom.data.model.Youtube

internal class ConfigDataCursorMapper(
    private val educationalTrailOfflineImages: UrlHash?,
    private val images: UrlHash?,
    private val streets: UrlHash?,
    private val radio: RadioStream?,
    private val youtube: Youtube?,
    private val peltafen: Imprint?,
    private val imprint: Imprint?,
    private val modules: List<Module>,
    private val userTypes: List<UserType>,
    private val organizations: List<UtilityOrganization>,
) : (Cursor) -> ConfigData {

    /**
     * Arguments are positional, so their order must follow ConfigData's constructor. A null in
     * stream_tv, city_card or partner_reg throws NullPointerException and no ConfigData is built.
     */
    override fun invoke(it: Cursor) = ConfigData(
        educationalTrailOfflineImages,
        images,
        streets,
        radio,
        Url(it.getString(it.getColumnIndex("stream_tv"))
            ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")),
        youtube,
        ConfigDBHelper.getLunchPayment(),
        ConfigDBHelper.problemReport,
        ConfigDBHelper.getSmartMap(),
        peltafen,
        imprint,
        Card(it.getString(it.getColumnIndex("city_card"))
            ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")),
        Url(it.getString(it.getColumnIndex("partner_reg"))
            ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")),
        ConfigDBHelper.getRepresentative(),
        modules,
        userTypes,
        organizations,
    )

}
