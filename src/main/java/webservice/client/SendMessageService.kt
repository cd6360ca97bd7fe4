/*
 * Declares a single-method contract that sends a message under a token id and returns a string.
 */
package webservice.client

interface SendMessageService {
    fun send(tokenId: String, message: String): String
}
