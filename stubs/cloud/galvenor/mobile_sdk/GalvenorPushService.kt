// Stand-in for the Galvenor SDK's push provider type, which isn't served here: what GalvenorFirebase and
// GalvenorHuawei are, so the app can hand both to Galvenor in one list.
package cloud.galvenor.mobile_sdk

interface GalvenorPushService
