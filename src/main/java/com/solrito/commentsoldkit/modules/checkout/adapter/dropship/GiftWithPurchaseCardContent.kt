/*
 * Draws the gift-with-purchase card as a Compose row. A column holding a bold title and the
 * product name takes the free width, and the claim button at the end calls onClaimClicked
 * directly.
 */
package com.solrito.commentsoldkit.modules.checkout.adapter.dropship

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.solrito.commentsoldkit.R

/**
 * The gift-with-purchase offer: its product and the claim button.
 */
@Composable
fun GiftWithPurchaseCardContent(onClaimClicked: () -> Unit, item: DropShipItem.GiftWithPurchase) {
    Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text the space the button leaves, so a long name stays within its
        // column instead of pushing the button out.
        Column(Modifier.weight(1f)) {
            Text(stringResource(R.string.gift_with_purchase_title), fontWeight = FontWeight.Bold)
            Text(item.productName)
        }
        Button(onClick = onClaimClicked) {
            Text(stringResource(R.string.claim))
        }
    }
}
