/*
 * Builds the NavDirections the checkout list uses to leave for other screens. Each companion
 * factory returns either an argument-free action or a private data class that pairs an action id
 * with a Bundle of its arguments. Callers see only the NavDirections type, so the Bundle keys
 * written here are what the destination receives.
 */
package com.solrito.commentsoldkit.modules.checkout

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.solrito.commentsoldkit.R

// Written by hand in the style of Safe Args' generated directions (no Gradle plugin runs here).
public class CheckoutFragmentDirections private constructor() {
  /**
   * Data class equality makes two directions with the same flags equal. isFromShippingOption
   * defaults to false.
   */
  private data class CheckoutFragmentToAddressChangeFragment(
    public val isForBillingAddress: Boolean,
    public val isFromShippingOption: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.checkoutFragmentToAddressChangeFragment

    /**
     * Builds a fresh Bundle on each call, and both flags are always put, even when false.
     */
    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("isForBillingAddress", this.isForBillingAddress)
      result.putBoolean("isFromShippingOption", this.isFromShippingOption)
      return result
    }
  }

  private data class CheckoutFragmentToChangePaymentInfoFragment(
    public val amount: String
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.checkoutFragmentToChangePaymentInfoFragment

    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("amount", this.amount)
      return result
    }
  }

  public companion object {
    public fun checkoutFragmentToContactFormFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.checkoutFragmentToContactFormFragment)

    /**
     * For example, calling with just true gives a Bundle with isForBillingAddress true and
     * isFromShippingOption false.
     */
    public fun checkoutFragmentToAddressChangeFragment(isForBillingAddress: Boolean, isFromShippingOption: Boolean = false):
        NavDirections = CheckoutFragmentToAddressChangeFragment(isForBillingAddress, isFromShippingOption)

    public fun checkoutFragmentToChangePaymentInfoFragment(amount: String): NavDirections =
        CheckoutFragmentToChangePaymentInfoFragment(amount)

    public fun checkoutFragmentToOrderNotesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.checkoutFragmentToOrderNotesFragment)
  }
}
