/*
 * Gives the package manager's record of the app a single signature and checks that
 * AppSignatureHelper turns it into the one eleven-character hash an SMS Retriever message carries.
 */
package com.melviren.android.json

import android.content.pm.Signature
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppSignatureHelperTest {

    @Test
    fun signatureHashIsTheSmsRetrieverElevenCharacterCode() {
        val context = RuntimeEnvironment.getApplication()
        // Editing the mutable package info replaces the signatures that the helper reads back from
        // the package manager.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .signatures = arrayOf(Signature("30820122"))

        // SHA-256 of "com.melviren.android 30820122", first 9 bytes, Base64 without padding.
        assertEquals(listOf("tWb2i4nE+w9"), AppSignatureHelper(context).appSignatures)
    }
}
