package com.melviren.android.json

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.util.Base64
import android.util.Log
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays

/**
 * Computes the app's hash strings the way the SMS Retriever API expects them at the end of an
 * OTP message: SHA-256 of "<package name> <signing certificate>", its first 9 bytes in Base64,
 * cut to 11 characters.
 */
class AppSignatureHelper(context: Context) : ContextWrapper(context) {

    /**
     * One hash per signing certificate of this package; empty when the package or its
     * certificates cannot be read.
     */
    val appSignatures: ArrayList<String>
        @SuppressLint("PackageManagerGetSignatures")
        get() {
            val appCodes = ArrayList<String>()
            try {
                val packageName = packageName
                val signatures = packageManager.getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNATURES
                ).signatures
                if (signatures != null) {
                    for (signature in signatures) {
                        // toCharsString gives the certificate as hex text, and that text, not the
                        // raw bytes, is what gets hashed.
                        val hash = hash(packageName, signature.toCharsString())
                        if (hash != null) {
                            appCodes.add(hash)
                        }
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e(TAG, "Unable to find package to obtain hash.", e)
            }
            return appCodes
        }

    companion object {
        private val TAG = AppSignatureHelper::class.java.simpleName
        private const val HASH_TYPE = "SHA-256"
        private const val NUM_HASHED_BYTES = 9
        private const val NUM_BASE64_CHAR = 11

        internal fun hash(packageName: String, signature: String): String? {
            // Exactly one space joins the two parts; any other separator yields a different hash.
            val appInfo = "$packageName $signature"
            return try {
                val messageDigest = MessageDigest.getInstance(HASH_TYPE)
                messageDigest.update(appInfo.toByteArray(StandardCharsets.UTF_8))
                // 9 bytes are 72 bits, which Base64 writes as exactly 12 characters with no
                // padding; keeping 11 leaves 66 bits.
                val hashSignature = Arrays.copyOfRange(messageDigest.digest(), 0, NUM_HASHED_BYTES)
                Base64.encodeToString(hashSignature, Base64.NO_PADDING or Base64.NO_WRAP)
                    .substring(0, NUM_BASE64_CHAR)
            } catch (e: NoSuchAlgorithmException) {
                Log.e(TAG, "hash:NoSuchAlgorithm", e)
                // A null hash is skipped by appSignatures, so the list just has fewer entries.
                null
            }
        }
    }
}
