package com.calveria.android.net

import com.calveria.android.ShieldException
import com.calveria.android.logging.Logger

/**
 * Class responsible for composing a Shield request
 *
 * @property endpoint String
 * @property apiKey String
 * @property appId String
 */
class ErrorReport(
    private val endpoint: String,
    private val apiKey: String,
    private val appId: String
) : BaseRequest() {

    private var payload: String = decode("")
    private var version: String = decode("")
    private var headers = HashMap<String, String>()
    private var params: Map<String, Any>? = null
    private var error: ShieldException? = null

    // Last error passed to handleError
    val error_exception: ShieldException?
        get() = error

    /**
     * Handle error
     *
     * @param error Exception?
     */
    override fun handleError(error: ShieldException?) {
        try {
            if (error != null && error.kind == ShieldException.Kind.HTTP) {
                Logger.getInstance().log(error, decode(""), error.message, error.body)
            } else {
                Logger.getInstance().log(error, error?.message)
            }
            this.error = error
        } catch (ignored: Exception) {
        }
    }

    override fun setSession(s: String?) {
    }

    /**
     * Get shield endpoint
     *
     * @return String
     */
    override fun getEndpoint(): String {
        return endpoint
    }

    /**
     * Get shield specific headers
     *
     * @return HashMap<String, String>
     */
    override fun getHeaders(): HashMap<String, String> {
        headers.putAll(buildHeaders(endpoint, appId))
        return headers
    }

    /**
     * Set request payload
     * @param payload Request payload
     */
    fun setPayload(payload: String?) {
        this.payload = payload ?: decode("")
    }

    /**
     * Get request payload
     *
     * @return String
     */
    override fun getPayload(): String {
        return payload
    }

    /**
     * Get shield relative path
     *
     * @return String
     */
    override fun getPath(): String {
        return decode("")
    }

    /**
     * Get shield method type
     *
     * @return HttpMethod
     */
    override fun getMethod(): BaseRequest.HttpMethod {
        return HttpMethod.POST
    }

    /**
     * Get shield content type
     *
     * @return ContentType
     */
    override fun getContentType(): BaseRequest.ContentType {
        return ContentType.JSON
    }

    /**
     * Get shield request params
     *
     * @return Map<String, Any>
     */
    override fun getParams(): Map<String, Any> {
        return params ?: LinkedHashMap()
    }

    /**
     * Set request params
     *
     * @param params Map<String, Any>
     */
    fun setParams(params: Map<String, Any>) {
        this.params = params
    }

    /**
     * Set request version
     * @param version Request version
     */
    fun setVersion(version: String?) {
        this.version = version ?: decode("")
    }

    /**
     * Get request version
     *
     * @return String
     */
    override fun getVersion(): String {
        return version
    }

    companion object {
        private val keys = longArrayOf(
            851815242L,
            2009816204L,
            2074952439L,
            1557334463L,
            293516050L
        )

        // XORs every character with a key derived from the table and with its position
        @JvmStatic
        fun decode(s: String): String {
            val result = StringBuilder()
            val key = keys[3].toInt() xor 0x5CD3B1D8
            val modulus = keys[4].toInt() xor 0x117E4CED
            var i = keys[1].toInt() xor 0x77CB5C8C
            while (i < s.length) {
                result.append(((i % modulus) xor (s[i].code xor key)).toChar())
                i += keys[2].toInt() xor 0x7BAD42F6
            }
            return result.toString()
        }
    }
}
