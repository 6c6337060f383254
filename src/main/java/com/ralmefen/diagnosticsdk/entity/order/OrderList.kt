/*
 * A named, mutable ArrayList type holding OrderListItem entries, adding no members.
 */
package com.ralmefen.diagnosticsdk.entity.order

class OrderList : ArrayList<OrderListItem>()
