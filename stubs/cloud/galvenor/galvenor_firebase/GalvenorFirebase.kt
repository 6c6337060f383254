// Stand-in for the Galvenor SDK's Firebase push provider, which isn't served here. Firebase messages reach
// the app's own FirebaseMessagingService, which hands them to Galvenor.handleRemoteMessage.
package cloud.galvenor.galvenor_firebase

import cloud.galvenor.mobile_sdk.GalvenorPushService

object GalvenorFirebase : GalvenorPushService
