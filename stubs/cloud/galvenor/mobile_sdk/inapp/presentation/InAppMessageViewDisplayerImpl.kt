// Stand-in for the Galvenor SDK's InAppMessageViewDisplayerImpl, which isn't served here. Only inapp/di/Modules.kt
// names it, with no arguments and no members called; in-app messages aren't shown without the service.
package cloud.galvenor.mobile_sdk.inapp.presentation

class InAppMessageViewDisplayerImpl
