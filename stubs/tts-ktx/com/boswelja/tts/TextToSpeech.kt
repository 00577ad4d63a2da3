// Stand-in for tts-ktx (com.boswelja.tts), not served: Android's TextToSpeech behind suspend calls; speak
// returns once the text has been spoken.
package com.boswelja.tts

import android.content.Context
import android.speech.tts.UtteranceProgressListener
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import android.speech.tts.TextToSpeech as AndroidTextToSpeech

class TextToSpeech internal constructor(private val engine: AndroidTextToSpeech) {

    /** Speaks [text] and returns when it has been spoken, failed, or was stopped. */
    suspend fun speak(text: CharSequence) {
        suspendCancellableCoroutine { continuation ->
            val id = UUID.randomUUID().toString()
            engine.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String?) {}

                override fun onDone(utteranceId: String?) {
                    if (utteranceId == id && continuation.isActive) continuation.resume(Unit)
                }

                @Deprecated("Deprecated in Java")
                override fun onError(utteranceId: String?) {
                    if (utteranceId == id && continuation.isActive) continuation.resume(Unit)
                }

                override fun onStop(utteranceId: String?, interrupted: Boolean) {
                    if (utteranceId == id && continuation.isActive) continuation.resume(Unit)
                }
            })
            continuation.invokeOnCancellation { engine.stop() }
            if (engine.speak(text, AndroidTextToSpeech.QUEUE_FLUSH, null, id) != AndroidTextToSpeech.SUCCESS) {
                continuation.resume(Unit)
            }
        }
    }

    /** Stops speaking and frees the engine. */
    fun shutdown() {
        engine.stop()
        engine.shutdown()
    }
}

/**
 * Starts a text-to-speech engine, runs [block] with it and shuts it down afterwards. Throws
 * IllegalStateException when the engine cannot start.
 */
suspend fun <T> Context.withTextToSpeech(block: suspend (TextToSpeech) -> T): T {
    val tts = suspendCancellableCoroutine { continuation ->
        var engine: AndroidTextToSpeech? = null
        engine = AndroidTextToSpeech(this) { status ->
            val started = engine
            if (status == AndroidTextToSpeech.SUCCESS && started != null) {
                continuation.resume(TextToSpeech(started))
            } else {
                started?.shutdown()
                continuation.resumeWithException(IllegalStateException("text-to-speech engine did not start"))
            }
        }
        continuation.invokeOnCancellation { engine?.shutdown() }
    }
    try {
        return block(tts)
    } finally {
        tts.shutdown()
    }
}
