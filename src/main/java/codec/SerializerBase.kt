/*
 * Encodes any value as a two-element structure: the serial name of the subclass serializer, then
 * the value written by that serializer. The serializer is looked up in the encoder's polymorphic
 * scope for the class that getSerializedClass returns. Subclasses supply that class, the
 * descriptor and deserialization.
 */
package codec

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.Encoder
import kotlin.reflect.KClass

@OptIn(ExperimentalSerializationApi::class)
abstract class SerializerBase : KSerializer<Any> {
    /**
     * Base class for the polymorphic lookup; its simple name also appears in the not-found error.
     */
    abstract fun getSerializedClass(): KClass<Any>

    /**
     * Returning null makes serialize throw SerializationException, so an override must return a
     * serializer for every value it should accept.
     */
    open fun findSerializer(encoder: Encoder, value: Any): SerializationStrategy<Any>? {
        return encoder.serializersModule.getPolymorphic(getSerializedClass(), value)
    }

    final override fun serialize(encoder: Encoder, value: Any) {
        val serializer = findSerializer(encoder, value) ?: throw SerializationException("Serializer for subclass '${value::class.simpleName}' is not found in the polymorphic scope of '${getSerializedClass().simpleName}'")
        // The descriptor needs at least two elements: index 0 holds the serial name and index 1
        // holds the payload, and a reader must expect that order.
        encoder.beginStructure(descriptor).apply {
            var index = 0

            this.encodeStringElement(descriptor, index, serializer.descriptor.serialName)
            index++

            encodeSerializableElement(descriptor, index, serializer, value)
        }.endStructure(descriptor)
    }
}
