/*
 * Retrofit calls on the current user's account: change the password, delete the account, and
 * update its fields. updateUser answers with the updated user record.
 */
package hu.peltafen.onkormanyzatom.data.service

import hu.peltafen.onkormanyzatom.data.model.UserData24
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PUT

interface UserService {
    @PUT("api/v2.4/users/password")
    fun changePassword(@Body body: ChangePasswordParams): Call<Void>

    @DELETE("api/v2.4/users")
    fun deleteUser(): Call<Void>

    @PUT("api/v2.4/users")
    fun updateUser(@Body body: UpdateUserParams): Call<UserData24>
}
