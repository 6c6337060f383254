// Stand-in for the Galvenor SDK's Huawei push provider, which isn't served here. HMS messages reach the
// app's own HmsMessageService, which hands them to Galvenor.handleRemoteMessage.
package cloud.galvenor.galvenor_huawei

import cloud.galvenor.mobile_sdk.GalvenorPushService

object GalvenorHuawei : GalvenorPushService
