// Stand-in for Huawei HMS push's RemoteMessage, which isn't served here: a push message and its data.
package com.huawei.hms.push

class RemoteMessage(val dataOfMap: Map<String, String>)
