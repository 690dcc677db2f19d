/*
 * Keeps the signed-in user's profile, bearer tokens, favorite city cards, selected user types,
 * utility organizations and notification places in local SQLite tables behind one shared object.
 * Login stores the user row and then the token row. Logout empties all six tables. A user counts
 * as logged in whenever user_data holds a row. Scalar getters read only the first row and return
 * null when it is missing, while the whole-object getters throw. The list setters rebuild their
 * table inside a transaction.
 */
package hu.peltafen.onkormanyzatom.data.database

import android.database.sqlite.SQLiteDatabase
import androidx.core.database.sqlite.transaction
import hu.peltafen.onkormanyzatom.data.model.BearerAuthData
import hu.peltafen.onkormanyzatom.data.model.CityCard
import hu.peltafen.onkormanyzatom.data.model.NotificationAddress
import hu.peltafen.onkormanyzatom.data.model.UserData24
import hu.peltafen.onkormanyzatom.data.model.UserType
import hu.peltafen.onkormanyzatom.data.service.LoginResponse
import hu.peltafen.onkormanyzatom.util.forFirstRow
import hu.peltafen.onkormanyzatom.util.insert
import hu.peltafen.onkormanyzatom.util.now
import hu.peltafen.onkormanyzatom.util.query
import hu.peltafen.onkormanyzatom.util.update
import hu.peltafen.onkormanyzatom.util.useAsList

object UserDBHelper {
    /**
     * Only the getter that fetches the Database instance is synchronized; the queries and writes
     * that follow run outside that lock.
     */
    @get:Synchronized
    private val db get() = Database.getInstance()

    /**
     * Asks for at most one id and closes the cursor through use, so the result only reports
     * whether any user row exists.
     */
    val hasUserData: Boolean
        get() {
            db.readableDatabase.query(
                "user_data",
                arrayOf("id"),
                limit = "1"
            ).use { cursor ->
                return cursor.count > 0
            }
        }

    /**
     * Only the presence of a user row is checked here; whether a token exists or has expired plays
     * no part.
     */
    fun isLoggedIn() = hasUserData

    /**
     * All six deletes share one transaction, so an exception midway leaves every table as it was
     * instead of half cleared.
     */
    fun logOut() = db.writableDatabase.transaction {
        delete("user_data", null, null)
        delete("user_authentication", null, null)
        delete("favorite_city_cards", null, null)
        delete("user_selected_user_types", null, null)
        delete("user_utility_organization_ids", null, null)
        delete("user_notification_places", null, null)
    }

    /**
     * The user row is written before the tokens, in two separate transactions; if the first write
     * throws, no tokens are stored.
     */
    fun onLoggedIn(response: LoginResponse) {
        userData = response.user
        onTokenRefreshed(response.bearerAuthData)
    }

    fun updateUserData(data: UserData24) {
        UserDBHelper.userData = data
    }

    /**
     * Reads the single user row and fills the three list fields with their own queries. The !!
     * throws when user_data is empty, so hasUserData should be checked first.
     */
    var userData: UserData24
        get() = db.readableDatabase.query(
            "user_data",
            limit = "1"
        ).forFirstRow {
            // birth_date is stored as text and parsed with toLongOrNull, so a value such as the ""
            // that the birthDate setter writes for null comes back as null.
            UserData24(
                id = it.getLong(it.getColumnIndexOrThrow("id")),
                name = it.getString(it.getColumnIndexOrThrow("name")),
                email = it.getString(it.getColumnIndexOrThrow("email")),
                birthDate = it.getString(it.getColumnIndexOrThrow("birth_date"))?.toLongOrNull(),
                birthPlace = it.getString(it.getColumnIndexOrThrow("birth_place")),
                gender = it.getString(it.getColumnIndexOrThrow("gender")),
                termsVersion = it.getInt(it.getColumnIndexOrThrow("terms_version")),
                phoneNumber = it.getString(it.getColumnIndexOrThrow("phone_number")),
                loginType = it.getString(it.getColumnIndexOrThrow("login_type")),
                userTypes = getUserTypes(),
                notificationPlaces = getNotificationPlaces(),
                publicUtilityOrganizationIds = getUtilityOrganizations()
            )
        }!!
        set(data) {
            // Delete-then-insert keeps user_data at one row, and the nested list setters join this
            // transaction, so a failure rolls back the whole profile.
            db.writableDatabase.transaction {
                delete("user_data", null, null)
                insert(
                    "user_data",
                    SQLiteDatabase.CONFLICT_REPLACE,
                    "id" to data.id,
                    "name" to data.name,
                    "email" to data.email,
                    "birth_date" to data.birthDate,
                    "birth_place" to data.birthPlace,
                    "gender" to (data.gender ?: UserData24.GENDER_UNDEFINED),
                    "terms_version" to data.termsVersion,
                    "phone_number" to data.phoneNumber,
                    "login_type" to data.loginType
                )
                // A null list leaves its table untouched, while an empty list reaches the setter
                // and clears the table.
                data.userTypes?.let(::setUserTypes)
                data.notificationPlaces?.let(::setNotificationPlaces)
                data.publicUtilityOrganizationIds?.let {
                    setUtilityOrganizations(
                        it
                    )
                }
            }
        }

    var birthDate
        get() = db.readableDatabase.query(
            "user_data",
            arrayOf(
                "birth_date"
            ),
            limit = "1"
        ).forFirstRow { it.getString(0) }
        set(value) {
            // A null birth date is stored as an empty string, not as SQL NULL.
            db.writableDatabase.update(
                "user_data",
                "birth_date" to (value ?: "")
            )
        }

    var birthPlace
        get() = db.readableDatabase.query(
            "user_data",
            arrayOf(
                "birth_place"
            ),
            limit = "1"
        ).forFirstRow { it.getString(0) }
        set(value) {
            db.writableDatabase.update(
                "user_data",
                "birth_place" to (value ?: "")
            )
        }

    /**
     * Unlike the userData setter, which substitutes GENDER_UNDEFINED, this setter stores null as
     * an empty string.
     */
    @UserData24.Gender
    var gender
        get() = db.readableDatabase.query(
            "user_data",
            arrayOf(
                "gender"
            ),
            limit = "1"
        ).forFirstRow { it.getString(0) }
        set(value) {
            db.writableDatabase.update(
                "user_data",
                "gender" to (value ?: "")
            )
        }

    var phoneNumber
        get() = db.readableDatabase.query(
            "user_data",
            arrayOf(
                "phone_number"
            ),
            limit = "1"
        ).forFirstRow { it.getString(0) }
        set(value) {
            db.writableDatabase.update(
                "user_data",
                "phone_number" to (value ?: "")
            )
        }

    /**
     * Returns null when no user row exists.
     */
    fun getUserId() = db.readableDatabase.query(
            "user_data",
            arrayOf(
                "id"
            ),
            limit = "1"
        ).forFirstRow { it.getLong(0) }

    @UserData24.LoginType
    val loginType
        get() = db.readableDatabase.query(
            "user_data",
            arrayOf(
                "login_type"
            ),
            limit = "1"
        ).forFirstRow { it.getString(0) }

    /**
     * Reads a token column of user_data, which the userData setter does not write; access tokens
     * are kept in user_authentication.
     */
    @Deprecated("use getAccessToken()", ReplaceWith("UserDBHelper.getAccessToken()"))
    val token
        get() = db.readableDatabase.query(
            "user_data",
            arrayOf(
                "token"
            ),
            limit = "1"
        ).forFirstRow { it.getString(0) }

    /**
     * No order is requested, so the ids come back in whatever order SQLite returns them.
     */
    val favoriteCityCardIds
        get() = db.readableDatabase.query(
            "favorite_city_cards",
            arrayOf(
                "id"
            )
        ).useAsList { it.getLong(0) }

    /**
     * The id is passed as a bound argument, and the lookup stops after one row.
     */
    fun isCityCardFavorite(id: Long): Boolean {
        val cursor = db.readableDatabase.query(
            "favorite_city_cards",
            arrayOf(
                "id"
            ),
            "id=?",
            arrayOf(id.toString()),
            null,
            null,
            null,
            "1"
        )

        // A matching row means the card is a favorite
        return cursor.forFirstRow { true } ?: false
    }

    /**
     * With CONFLICT_REPLACE, a row that breaks a table constraint replaces the old one instead of
     * making the insert fail.
     */
    fun addFavoriteCityCard(card: CityCard) = db.writableDatabase
        .insert(
            "favorite_city_cards",
            SQLiteDatabase.CONFLICT_REPLACE,
            "id" to card.id
        )

    fun removeFavoriteCityCard(card: CityCard) = removeFavoriteCityCard(card.id)

    /**
     * Returns the number of rows deleted, which is 0 when the card was not a favorite.
     */
    fun removeFavoriteCityCard(id: Long) = db.writableDatabase.delete(
        "favorite_city_cards",
        "id=?",
        arrayOf(id.toString())
    )

    fun onTokenRefreshed(bearerAuthData: BearerAuthData) {
        this.bearerAuthData = bearerAuthData
    }

    /**
     * Like userData, the getter throws through !! when no token row has been stored.
     */
    var bearerAuthData: BearerAuthData
        get() = db.readableDatabase.query(
            "user_authentication",
            limit = "1"
        ).forFirstRow {
            BearerAuthData(
                accessToken = it.getString(it.getColumnIndexOrThrow("access_token")),
                refreshToken = it.getString(it.getColumnIndexOrThrow("refresh_token")),
                expiresIn = it.getLong(it.getColumnIndexOrThrow("expires_in"))
            )
        }!!
        set(value) {
            // Each save stamps last_refresh with now, and tokenExpiresIn measures remaining
            // lifetime from that stamp.
            db.writableDatabase.transaction {
                delete("user_authentication", null, null)
                insert(
                    "user_authentication",
                    SQLiteDatabase.CONFLICT_REPLACE,
                    "access_token" to value.accessToken,
                    "refresh_token" to value.refreshToken,
                    "expires_in" to value.expiresIn,
                    "last_refresh" to now
                )
            }
        }

    /**
     * For example, with expires_in 3600, last_refresh 1000 and now 1600, the result is 3600 - 600
     * = 3000. With no token row the result is 0.
     */
    val tokenExpiresIn
        get() = db.readableDatabase.query(
            "user_authentication",
            arrayOf(
                "expires_in",
                "last_refresh"
            ),
            limit = "1"
        ).forFirstRow {
            // Lifetime left: stored lifetime minus the time passed since the last refresh
            it.getLong(0) - (now - it.getLong(1))
        } ?: 0L

    /**
     * Zero remaining lifetime already counts as expired, and so does having no token row at all.
     */
    val isTokenExpired get() = tokenExpiresIn <= 0L

    fun getAccessToken() = db.readableDatabase.query(
            "user_authentication",
            arrayOf(
                "access_token"
            ),
            limit = "1"
        ).forFirstRow { it.getString(0) }

    val refreshToken
        get() = db.readableDatabase.query(
            "user_authentication",
            arrayOf(
                "refresh_token"
            ),
            limit = "1"
        ).forFirstRow { it.getString(0) }

    /**
     * Only the id column is read, so the name and is_default values written by addUserType are not
     * returned.
     */
    fun getUserTypes() = db.readableDatabase.query(
            "user_selected_user_types",
            arrayOf(
                "id"
            )
        ).useAsList { it.getInt(0) }

    /**
     * Passing null still runs the delete, so it empties the table, unlike the userData setter,
     * which skips the call for null.
     */
    fun setUserTypes(data: List<Int>?) {
        db.writableDatabase.transaction {
            delete("user_selected_user_types", null, null)
            data?.forEach {
                insert(
                    "user_selected_user_types",
                    SQLiteDatabase.CONFLICT_REPLACE,
                    "id" to it
                )
            }
        }
    }

    /**
     * NotificationAddressReader turns each row into a NotificationAddress, reading the four
     * columns in the order selected here.
     */
    fun getNotificationPlaces() = db.readableDatabase.query(
            "user_notification_places",
            arrayOf(
                "id",
                "street_id",
                "street_name",
                "house_number"
            )
        ).useAsList(NotificationAddressReader)

    fun setNotificationPlaces(data: List<NotificationAddress>?) {
        db.writableDatabase.transaction {
            delete("user_notification_places", null, null)
            data?.forEach {
                insert(
                    "user_notification_places",
                    SQLiteDatabase.CONFLICT_REPLACE,
                    "id" to it.id,
                    "street_id" to it.streetId,
                    "street_name" to it.streetName,
                    "house_number" to it.houseNumber
                )
            }
        }
    }

    fun getUtilityOrganizations() = db.readableDatabase.query(
            "user_utility_organization_ids",
            arrayOf(
                "id"
            )
        ).useAsList { it.getInt(0) }

    /**
     * Like setUserTypes, this replaces the whole table, and null leaves it empty.
     */
    fun setUtilityOrganizations(data: List<Int>?) {
        db.writableDatabase.transaction {
            delete("user_utility_organization_ids", null, null)
            data?.forEach {
                insert(
                    "user_utility_organization_ids",
                    SQLiteDatabase.CONFLICT_REPLACE,
                    "id" to it
                )
            }
        }
    }

    /**
     * Also writes name and is_default, which setUserTypes leaves unset.
     */
    fun addUserType(userType: UserType) = db.writableDatabase.transaction {
        insert(
            "user_selected_user_types",
            SQLiteDatabase.CONFLICT_REPLACE,
            "id" to userType.id,
            "name" to userType.name,
            "is_default" to userType.default
        )
    }

    fun deleteUserType(userType: UserType) = deleteUserType(userType.id)

    /**
     * Removes the single row whose id matches, and does nothing when no such id is stored.
     */
    fun deleteUserType(id: Int) = db.writableDatabase.transaction {
        delete(
            "user_selected_user_types",
            "id=?",
            arrayOf(id.toString())
        )
    }

    /**
     * Adds one organization id without touching the rest of the table.
     */
    fun addOrganization(organization: Int) = db.writableDatabase.transaction {
        insert(
            "user_utility_organization_ids",
            SQLiteDatabase.CONFLICT_REPLACE,
            "id" to organization
        )
    }

    /**
     * Removes only the given id; the other organization ids stay in place.
     */
    fun deleteOrganization(organization: Int) = db.writableDatabase.transaction {
        delete(
            "user_utility_organization_ids",
            "id=?",
            arrayOf(organization.toString())
        )
    }

    /**
     * With CONFLICT_REPLACE, a row that breaks a constraint replaces the stored place instead of
     * failing.
     */
    fun addNotificationPlace(place: NotificationAddress) =
        db.writableDatabase.transaction {
            insert(
                "user_notification_places",
                SQLiteDatabase.CONFLICT_REPLACE,
                "id" to place.id,
                "street_id" to place.streetId,
                "street_name" to place.streetName,
                "house_number" to place.houseNumber
            )
        }

    fun deleteNotificationPlace(place: NotificationAddress) =
        deleteNotificationPlace(place.id)

    /**
     * The id here is a String and is bound as it is, unlike the numeric ids elsewhere, which go
     * through toString.
     */
    fun deleteNotificationPlace(id: String) =
        db.writableDatabase.transaction {
            delete(
                "user_notification_places",
                "id=?",
                arrayOf(id)
            )
        }
}
