// Stand-in for Stripe's client SDK (com.stripe:stripe-android) and for Stripe's servers, which
// can't be reached here. It checks the card details the way Stripe does, issues a card token
// (parsed by the real payments-model Token.fromJson from Stripe's token JSON), and remembers
// which card each token stands for, as Stripe's servers do, so the shop backend stand-in can look it up.
package com.stripe.android

import com.stripe.android.model.Card
import com.stripe.android.model.Token
import org.json.JSONObject
import java.security.SecureRandom
import java.time.YearMonth
import java.util.concurrent.ConcurrentHashMap

class Stripe {

    fun createCardToken(number: String, expMonth: Int, expYear: Int, cvc: String): Token {
        val digits = number.replace(" ", "")
        require(digits.length in 13..19 && digits.all { it in '0'..'9' } && passesLuhn(digits)) {
            "Your card number is invalid."
        }
        require(expMonth in 1..12) { "Your card's expiration month is invalid." }
        val year = if (expYear in 0..99) 2000 + expYear else expYear
        require(year in 1..9999) { "Your card's expiration year is invalid." }
        require(!YearMonth.of(year, expMonth).isBefore(YearMonth.now())) { "Your card has expired." }
        require(cvc.length in 3..4 && cvc.all { it in '0'..'9' }) { "Your card's security code is invalid." }

        val card = JSONObject()
            .put("id", "card_" + randomHex())
            .put("object", "card")
            .put("last4", digits.takeLast(4))
            .put("exp_month", expMonth)
            .put("exp_year", year)
            .put("brand", brandOf(digits))
        val json = JSONObject()
            .put("id", "tok_" + randomHex())
            .put("object", "token")
            .put("type", "card")
            .put("created", System.currentTimeMillis() / 1000)
            .put("livemode", false)
            .put("used", false)
            .put("card", card)
        val token = Token.fromJson(json) ?: error("Stripe could not read its own token")
        token.card?.let { issued[token.id] = it }
        return token
    }

    companion object {
        private val issued = ConcurrentHashMap<String, Card>()
        private val random = SecureRandom()

        /** What Stripe's servers know of an issued token: its card, or null for a token never issued. */
        fun cardOf(tokenId: String): Card? = issued[tokenId]

        private fun randomHex(): String =
            ByteArray(12).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

        private fun passesLuhn(digits: String): Boolean {
            var sum = 0
            digits.reversed().forEachIndexed { i, c ->
                val d = c - '0'
                sum += if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
            }
            return sum % 10 == 0
        }

        // The brand as Stripe's API writes it in a card object.
        private fun brandOf(digits: String): String {
            val two = digits.take(2).toInt()
            val four = digits.take(4).toInt()
            return when {
                digits.startsWith("4") -> "Visa"
                two in 51..55 || four in 2221..2720 -> "MasterCard"
                two == 34 || two == 37 -> "American Express"
                else -> "Unknown"
            }
        }
    }
}
