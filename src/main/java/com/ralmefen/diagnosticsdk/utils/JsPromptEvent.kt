/*
 * Names the JavaScript prompt functions, each paired with a JSON key-value fragment of the form
 * "functionName":"name". The fragment is not a complete JSON object, so it cannot be parsed on its
 * own. It is written with escaped quotes and no spaces, so it equals incoming text only when that
 * text uses exactly this quoting and spacing.
 */
package com.ralmefen.diagnosticsdk.utils

/**
 * value holds the raw fragment text for the entry, quotes included; it is not the bare function
 * name.
 */
enum class JsPromptEvent(val value: String) {
    CASE("\"functionName\":\"case\""),
    CLOSE("\"functionName\":\"close\""),
    LOGOUT("\"functionName\":\"logout\""),
    CANCEL("\"functionName\":\"cancel\""),
    GO_BACK("\"functionName\":\"goBack\""),
    OPEN_SCANNER("\"functionName\":\"openScanner\""),
    CART_CHANGED("\"functionName\":\"cartChanged\""),
    HAS_AUTH("\"functionName\":\"hasAuthorization\""),
    GO_TO_CATALOG("\"functionName\":\"goToCatalog\""),
    GET_PAGE_FROM("\"functionName\":\"getPageFrom\""),
    ACCOUNT_SALES("\"functionName\":\"accountSales\""),
    DOWNLOAD_FILE("\"functionName\":\"downloadFile\""),
    GET_AUTH_TOKEN("\"functionName\":\"getAccessToken\""),
    DOWNLOAD_REPORT("\"functionName\":\"downloadReport\""),
    REFRESH_TOKEN("{\"functionName\":\"refreshToken\""),
    GO_TO_SCORING_TOP("\"functionName\":\"goToScoringTop\""),
    AF_REPORT_PURCHASE("\"functionName\":\"afReportPurchase\""),
    GO_TO_SELL_CHECKOUT("\"functionName\":\"goToSellCheckout\""),
    PROCESS_AS_DEEPLINK("\"functionName\":\"processAsDeepLink\""),
    SUCCESSFUL_PURCHASE("\"functionName\":\"successfulPurchase\""),
    SELL_PRE_OFFER_OPENED("\"functionName\":\"sellPreOfferOpened\"") ,
    GET_SAVED_SELL_SESSION_ID("\"functionName\":\"getSavedSellSessionId\"") ,
    GET_SAVED_SELL_SESSION_ID_LIST("\"functionName\":\"getSavedSellSessionIdList\"")
    ;
}
