/*
 * Writes a Message by first mapping it to a CachedMessage and encoding that row, and reads by
 * decoding a row and mapping it back, so the encoded form is the row's form.
 */
package unnamed

import com.fennolor.aimatee.data.cache.CachedMessage
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** [Message] as its cache row: [CachedMessage] through [MessageMapper] ([Message.serializer]). */
object MessageSerializer : KSerializer<Message> {
    private val row = CachedMessage.Companion.serializer()
    override val descriptor: SerialDescriptor get() = row.descriptor
    /**
     * toCachedMessage stores a practice card as the fallback kind, so after a round trip it reads
     * back as FallbackContent.
     */
    override fun serialize(encoder: Encoder, value: Message) = row.serialize(encoder, MessageMapper.toCachedMessage(value))
    override fun deserialize(decoder: Decoder): Message = MessageMapper.fromCachedMessage(row.deserialize(decoder))
}
