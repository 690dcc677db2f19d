/*
 * Exercises the signed-in session that UserDBHelper stores, and the error paths of the request
 * helpers, against AppRun.server. Requests are counted by hooking the OkHttp logger: every line
 * that starts a request is collected into sent, and sent(path) counts those that mention a path.
 * Each helper runs through request(), which waits for the coroutine and insists on exactly one
 * callback. setUp installs the log hook and tearDown removes it and resets AppRun, so each test
 * starts with an empty count.
 */
package hu.peltafen.onkormanyzatom.data

import androidx.lifecycle.ViewModel
import hu.peltafen.onkormanyzatom.AppRun
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.UserDBHelper
import hu.peltafen.onkormanyzatom.data.service.EmailSigninParams
import hu.peltafen.onkormanyzatom.data.service.EmailSignupParams
import hu.peltafen.onkormanyzatom.data.service.Executor
import hu.peltafen.onkormanyzatom.data.service.ForgottenPassParams
import hu.peltafen.onkormanyzatom.data.service.RpcException
import hu.peltafen.onkormanyzatom.data.service.ServiceError
import hu.peltafen.onkormanyzatom.data.service.UpdateProfileParams
import hu.peltafen.onkormanyzatom.data.service.migz
import hu.peltafen.onkormanyzatom.data.service.toRpc
import hu.peltafen.onkormanyzatom.util.InvalidTokenEvent
import hu.peltafen.onkormanyzatom.util.Unauthorized
import hu.peltafen.onkormanyzatom.util.authorizedRequest
import hu.peltafen.onkormanyzatom.util.executeRpcRequest
import hu.peltafen.onkormanyzatom.util.executeUserRequest
import hu.peltafen.onkormanyzatom.util.executeUserRpcRequest
import hu.peltafen.onkormanyzatom.util.onDefault
import hu.peltafen.onkormanyzatom.util.resolveErrorMessage
import java.util.UUID
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The signed-in session as UserDBHelper keeps it, and the request helpers' error paths against the
 * stand-in backend. Requests are counted from the debug build's request log.
 */
@RunWith(RobolectricTestRunner::class)
class RequestUtilsTest {
    /**
     * An empty ViewModel, so that onDefault and the execute helpers have a scope to launch in.
     */
    private val vm = object : ViewModel() {}
    /**
     * OkHttp's logging on the JVM goes through the java.util.logging logger named after
     * OkHttpClient.
     */
    private val logger = Logger.getLogger(OkHttpClient::class.java.name)
    private val sent = mutableListOf<String>()
    private val counter = object : Handler() {
        override fun publish(r: LogRecord) {
            // Keeps lines that open a request and skips their "--> END" closers, so each request
            // counts once. OkHttp threads publish, hence the lock.
            if (r.message.startsWith("--> ") && !r.message.startsWith("--> END")) synchronized(sent) { sent += r.message }
        }
        override fun flush() {}
        override fun close() {}
    }

    @Before
    fun setUp() {
        AppRun.connect()
        logger.level = Level.INFO
        // Stops the collected lines from also going to the console.
        logger.useParentHandlers = false
        logger.addHandler(counter)
    }

    @After
    fun tearDown() {
        logger.removeHandler(counter)
        logger.useParentHandlers = true
        AppRun.reset()
    }

    /**
     * A retried call shows up twice; for example, an expired token gives 2 for modules/badges.
     */
    private fun sent(path: String) = synchronized(sent) { sent.count { it.contains(path) } }

    /** Signs up, verifies the address as the mail's link does, signs in and stores the session as the app does. */
    private fun signIn(): String {
        // A random address, so that accounts left on the server by earlier tests never collide
        // with this one.
        val email = "data-${UUID.randomUUID()}@mail.example"
        Executor.authService.emailSignup(EmailSignupParams(email, "Teszt Elek", "jelszo123")).execute()
        // Verifies with the token the server kept for the account, as the verification link would.
        AppRun.server.accounts.verify(AppRun.server.accounts.find(email)!!.verificationToken)
        UserDBHelper.onLoggedIn(
            Executor.authService.emailSignin(EmailSigninParams("device", email, "jelszo123")).execute().body()!!
        )
        return email
    }

    /** Runs a helper on a background coroutine as the view models do; it must report exactly once. */
    private fun <T> request(block: suspend (callback: (Result<T>) -> Unit) -> Unit): Result<T> {
        val results = mutableListOf<Result<T>>()
        val job = vm.onDefault { block { results += it } }
        AppRun.waitUntil { job.isCompleted }
        // single() fails on zero callbacks and on more than one, which enforces the exactly-once
        // rule.
        return results.single()
    }

    /**
     * The last session of the stored user is the one from the latest sign-in or refresh.
     */
    private fun currentSession() = AppRun.server.accounts.sessions.last { it.userId == UserDBHelper.getUserId() }

    @Test
    fun signInIsStoredAndLogOutClearsIt() {
        val email = signIn()
        assertTrue(UserDBHelper.isLoggedIn())
        assertEquals(email, UserDBHelper.userData.email)
        assertEquals(currentSession().accessToken, UserDBHelper.getAccessToken())
        assertEquals(currentSession().refreshToken, UserDBHelper.refreshToken)
        assertFalse(UserDBHelper.isTokenExpired)

        UserDBHelper.logOut()
        assertFalse(UserDBHelper.isLoggedIn())
        assertEquals(null, UserDBHelper.getAccessToken())
        assertTrue(UserDBHelper.isTokenExpired)
    }

    @Test
    fun expiredTokenIsRefreshedOnceAndTheCallRetriedOnce() {
        signIn()
        // The first badges call now gets a 401. One refresh follows, then one retry, so the counts
        // are 2 badges and 1 refresh.
        AppRun.server.expireAllAccessTokens()
        val badges = request { vm.executeUserRequest(Executor.apiServiceV2.getModuleBadges(), it) }
        assertTrue(badges.getOrThrow().badgeVisibilities!!.isNotEmpty())
        assertEquals(2, sent("modules/badges"))
        assertEquals(1, sent("auth/refresh-token"))
        assertEquals(currentSession().accessToken, UserDBHelper.getAccessToken())

        // An RPC call answered with the token error code takes the same single refresh and retry.
        AppRun.server.expireAllAccessTokens()
        val params = UpdateProfileParams("Új Név", null, "undefined", "")
        // The RPC call takes the hash from migz() next to the body built by toRpc.
        val call = Executor.apiService.updateProfile(params.migz()!!.migzHash, params.toRpc("updateUserData"))
        assertEquals("Új Név", request { vm.executeUserRpcRequest(call, it) }.getOrThrow().name)
        // The total is 2 because the count covers the whole test: one refresh for each expired
        // call.
        assertEquals(2, sent("auth/refresh-token"))
    }

    @Test
    fun refusedRefreshEndsInTheOriginalError() {
        signIn()
        // The session ends on the server (signed out elsewhere): neither token is accepted any more.
        Executor.authService.logout().execute()
        val badges = request { vm.executeUserRequest(Executor.apiServiceV2.getModuleBadges(), it) }
        // The badges call is made once, its refresh is refused and not retried, and the reported
        // code is the one from the first badges response.
        assertEquals(20006, (badges.exceptionOrNull() as ServiceError).code)
        assertEquals(1, sent("modules/badges"))
        assertEquals(1, sent("auth/refresh-token"))
    }

    @Test
    fun tokenNotCuredByTheRefreshEndsUnauthorizedAfterOneRetry() {
        // Hands the retry back without a new token, so the second 401 must end the request.
        val refresher = object {
            @Subscribe
            fun on(event: InvalidTokenEvent) = event.onReceivedNewToken("")
        }
        EventBus.getDefault().register(refresher)
        try {
            val badges = request { vm.authorizedRequest(Executor.apiServiceV2.getModuleBadges(), it) }
            assertTrue(badges.exceptionOrNull() is Unauthorized)
            assertEquals(2, sent("modules/badges"))
        } finally {
            // Unregistering in finally keeps this handler from answering token events in later
            // tests.
            EventBus.getDefault().unregister(refresher)
        }
    }

    @Test
    fun rpcErrorIsMappedToItsMessage() {
        val params = ForgottenPassParams("nincs-ilyen-${UUID.randomUUID()}@mail.example")
        val call = Executor.apiService.forgottenPassword(params.migz()!!.migzHash, params.toRpc("forgottenPassword"))
        val error = request { vm.executeRpcRequest(call, it) }.exceptionOrNull()!!
        // The server refuses the unknown address with an RPC error. resolveErrorMessage maps
        // -32010 to the string error_code_32010.
        assertEquals(-32010, (error as? RpcException)?.code)
        val context = RuntimeEnvironment.getApplication()
        assertEquals(context.getString(R.string.error_code_32010), resolveErrorMessage(context, error))
    }
}
