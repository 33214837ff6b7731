/*
 * Amazon Appstore purchases keep the base strategy's unpaid answers unchanged.
 */
package com.mirivan.billing.strategy

import com.mirivan.billing.PurchaseStrategy

internal class AmazonBillingStrategy : PurchaseStrategy("Amazon Appstore")
