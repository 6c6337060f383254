/*
 * Satisfies RemoteAuthRepository without contacting a server. authorizePhone ignores the phone it
 * receives and always answers with the same OutAuthEntity after a fixed wait. The answer is
 * delivered as an RxJava Single, so nothing happens until a caller subscribes. The class keeps no
 * state, so calls do not affect each other.
 */
package ru.landalix.android.data.repositories.remote.mocked

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.landalix.android.data.entities.RefreshTokenData
import ru.landalix.android.data.entities.auth.OutAuthEntity
import ru.landalix.android.data.entities.auth.OutSmsConfirmEntity
import ru.landalix.android.data.entities.auth.SmsCodeResult
import ru.landalix.android.domain.repositories.remote.RemoteAuthRepository
import ru.landalix.android.presentation.ui.enums.SmsResultEnum

class MockedRemoteAuthRepositoryImpl : RemoteAuthRepository {

    /**
     * The result carries SmsResultEnum.OOPS_ERROR with constant remaining fields and arrives about
     * two seconds after subscription. observeOn hands it to the Android main thread, so
     * subscribers can update views directly.
     */
    override fun authorizePhone(phone: String):
            Single<OutAuthEntity> =
        Single.just(OutAuthEntity(SmsResultEnum.OOPS_ERROR, "",1,0, true, true))
            .delay(2, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override suspend fun confirmCodeSmsCoroutine(code: String, phone: String, sessionId: String): OutSmsConfirmEntity {
        TODO("Not yet implemented")
    }

    override suspend fun confirmCodeSmsNewUserCoroutine(code: String, phone: String, sessionId: String): OutSmsConfirmEntity {
        TODO("Not yet implemented")
    }

    override fun confirmCodeSms(code: String, phone: String, sessionId: String):
            Single<OutSmsConfirmEntity> =
        TODO()


    override fun confirmCodeSmsNewUser(
        code: String,
        phone: String,
        sessionId: String
    ): Single<OutSmsConfirmEntity> {
        TODO("Not yet implemented")
    }

    override suspend fun sendNewSms(phone: String?, token: String?): SmsCodeResult {
        TODO("Not yet implemented")
    }


    override fun confirmCodeEmail(code: String):
            Single<Any> =
        TODO()

    override suspend fun refreshAccessToken(refreshToken: String?): RefreshTokenData {
        TODO("Not yet implemented")
    }
}
