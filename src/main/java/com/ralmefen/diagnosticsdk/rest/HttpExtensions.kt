/*
 * Extension helpers for OkHttp builders: one stamps build metadata headers onto a request, and the
 * other installs an explicit TLS setup on the client for test builds only.
 */
package com.ralmefen.diagnosticsdk.rest

import com.ralmefen.diagnosticsdk.utils.AppUtils

import java.security.KeyStore
import java.security.SecureRandom

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Uses addHeader, so these values are added alongside any existing headers of the same name rather
 * than replacing them.
 */
fun Request.Builder.addBuildConfigHeaders(): Request.Builder {
    addHeader("app-variant", AppUtils.appVariant)
    addHeader("app-build", AppUtils.appBuild)
    addHeader("app-os", "android")
    return this
}

fun OkHttpClient.Builder.applyTestSSLConfig(): OkHttpClient.Builder {
    if (AppUtils.isTestBuild) {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the platform's default trust store; first() throws
        // if no X509TrustManager is returned.
        trustManagerFactory.init(null as KeyStore?)
        val trustManager = trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()

        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())

        val sslFactory = sslContext.socketFactory
        sslSocketFactory(sslFactory, trustManager)
    }

    return this
}
