/*
 * Sets up JSON handling for the SDK's network layer. buildNamiMoshi stacks four custom adapters,
 * and NamiConverterFactory uses the resulting Moshi for Retrofit request and response bodies. A
 * paywall component is first buffered as a plain map so its "component" key can pick a concrete
 * class, and that class's own adapter then decodes the map. Enums that declare UNSUPPORTED turn
 * unknown names into that constant. Kotlin model classes under com.mirivan with no generated
 * adapter are bound by reflection through their primary constructor.
 */
package com.mirivan.api

import com.mirivan.api.model.component.BasePaywallComponent
import com.mirivan.api.model.component.ButtonComponent
import com.mirivan.api.model.component.CarouselContainerComponent
import com.mirivan.api.model.component.CollapsibleContainerComponent
import com.mirivan.api.model.component.ConditionComponent
import com.mirivan.api.model.component.ContainerComponent
import com.mirivan.api.model.component.ImageComponent
import com.mirivan.api.model.component.ProductContainerComponent
import com.mirivan.api.model.component.SegmentPickerComponent
import com.mirivan.api.model.component.SegmentPickerItemComponent
import com.mirivan.api.model.component.StackComponent
import com.mirivan.api.model.component.SvgImageComponent
import com.mirivan.api.model.component.SymbolComponent
import com.mirivan.api.model.component.TextComponent
import com.mirivan.api.model.component.TextListComponent
import com.mirivan.api.model.component.UnsupportedComponent
import com.mirivan.api.model.component.VideoComponent
import com.mirivan.api.model.component.custom.ComponentType
import com.mirivan.util.DateUtil
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okio.Buffer
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import java.util.Date
import kotlin.reflect.KFunction
import kotlin.reflect.KParameter
import kotlin.reflect.KProperty1
import kotlin.reflect.full.findAnnotation
import kotlin.reflect.full.memberProperties
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.jvm.isAccessible
import kotlin.reflect.jvm.javaType

/**
 * The Moshi instance of the SDK: paywall components by their "component" key, enums of the
 * paywall model that fall back to UNSUPPORTED, dates as ISO 8601 text, and the SDK's Kotlin model
 * classes that have no generated adapter.
 */
internal fun buildNamiMoshi(): Moshi = Moshi.Builder()
    .add(PaywallComponentAdapterFactory)
    .add(UnsupportedEnumFallbackFactory)
    .add(Date::class.java, DateJsonAdapter.nullSafe())
    .add(KotlinModelAdapterFactory)
    .build()

/**
 * A JSON number is taken as epoch milliseconds, so 1500 gives Date(1500). Text goes through
 * DateUtil.parse, and a null result throws with the JSON path. Writing always produces text.
 * Because nullSafe wraps the adapter at registration, JSON null never reaches fromJson.
 */
private object DateJsonAdapter : JsonAdapter<Date>() {
    override fun fromJson(reader: JsonReader): Date? =
        if (reader.peek() == JsonReader.Token.NUMBER) Date(reader.nextLong())
        else DateUtil.parse(reader.nextString()) ?: throw JsonDataException("Not a date at ${reader.path}")

    override fun toJson(writer: JsonWriter, value: Date?) {
        writer.value(value?.time?.let { DateUtil.format(it) })
    }
}

/**
 * Reads a paywall component with the adapter of the class its "component" key names; a name
 * this SDK does not know gives an [UnsupportedComponent].
 */
private object PaywallComponentAdapterFactory : JsonAdapter.Factory {
    private val classes = mapOf(
        ComponentType.BUTTON to ButtonComponent::class.java,
        ComponentType.CAROUSEL_CONTAINER to CarouselContainerComponent::class.java,
        ComponentType.COLLAPSIBLE_CONTAINER to CollapsibleContainerComponent::class.java,
        ComponentType.CONDITION to ConditionComponent::class.java,
        ComponentType.CONTAINER to ContainerComponent::class.java,
        ComponentType.IMAGE to ImageComponent::class.java,
        ComponentType.PRODUCT_CONTAINER to ProductContainerComponent::class.java,
        ComponentType.SEGMENT_PICKER to SegmentPickerComponent::class.java,
        ComponentType.SEGMENT_PICKER_ITEM to SegmentPickerItemComponent::class.java,
        ComponentType.STACK to StackComponent::class.java,
        ComponentType.SVG_IMAGE to SvgImageComponent::class.java,
        ComponentType.SYMBOL to SymbolComponent::class.java,
        ComponentType.TEXT to TextComponent::class.java,
        ComponentType.TEXT_LIST to TextListComponent::class.java,
        ComponentType.VIDEO to VideoComponent::class.java,
        ComponentType.UNSUPPORTED to UnsupportedComponent::class.java
    )

    /**
     * The adapter returned here serves only the base type itself.
     */
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // A concrete subclass such as StackComponent has a different raw type, so this check
        // returns null for it. That is why the lookup below reaches the subclass's own adapter
        // instead of coming back here.
        if (annotations.isNotEmpty() || Types.getRawType(type) != BasePaywallComponent::class.java) return null
        return object : JsonAdapter<BasePaywallComponent>() {
            override fun fromJson(reader: JsonReader): BasePaywallComponent? {
                // The whole object is buffered first because "component" may appear after other
                // keys. Input that is not an object, such as an array or a string, throws.
                val value = reader.readJsonValue() as? Map<*, *> ?: throw JsonDataException("Expected a component at ${reader.path}")
                // The raw value is compared with jsonName. A missing key, a non-string value or an
                // unknown name such as "slider" all select UNSUPPORTED.
                val kind = ComponentType.values().firstOrNull { it.jsonName == value["component"] } ?: ComponentType.UNSUPPORTED
                // Every ComponentType constant has an entry in classes, so getValue finds one. A
                // new constant added without a map entry would throw NoSuchElementException here.
                return moshi.adapter<BasePaywallComponent>(classes.getValue(kind)).fromJsonValue(value)
            }

            override fun toJson(writer: JsonWriter, value: BasePaywallComponent?) {
                // nullSafe writes null before this runs, so value is non-null. The cast assumes
                // the subclass adapter produces a JSON object.
                @Suppress("UNCHECKED_CAST")
                val fields = moshi.adapter<BasePaywallComponent>(value!!.javaClass).toJsonValue(value) as Map<String, Any?>
                // Map plus replaces any existing "component" entry, so the written kind always
                // comes from value.component.
                writer.jsonValue(fields + ("component" to value.component.jsonName))
            }
        }.nullSafe()
    }
}

/**
 * Reads a name an enum does not list as its UNSUPPORTED constant, for enums that have one.
 */
private object UnsupportedEnumFallbackFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val raw = Types.getRawType(type)
        if (annotations.isNotEmpty() || !raw.isEnum) return null
        // Only enums with a constant literally named UNSUPPORTED get this adapter, for example
        // ActionTap, Alignment, RoundBorder and ComponentType. Border or Direction keep Moshi's
        // standard enum adapter, which throws on unknown names.
        val fallback = raw.enumConstants.firstOrNull { (it as Enum<*>).name == "UNSUPPORTED" } ?: return null
        // nextAdapter skips this factory, which gives the standard adapter that maps @Json names
        // to constants.
        val delegate = moshi.nextAdapter<Any>(this, type, annotations)
        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? {
                // The value is read whole before decoding. A failed decode therefore still leaves
                // the reader past the value, so the rest of the document parses. For example,
                // "justify" for an Alignment yields Alignment.UNSUPPORTED.
                val value = reader.readJsonValue()
                return try {
                    delegate.fromJsonValue(value)
                } catch (e: JsonDataException) {
                    fallback
                }
            }

            // Writing goes straight to the standard adapter, so UNSUPPORTED is written as its
            // @Json name.
            override fun toJson(writer: JsonWriter, value: Any?) = delegate.toJson(writer, value)
        }
    }
}

/**
 * Reads and writes the SDK's Kotlin data classes that have no generated adapter, through their
 * primary constructor: each parameter under its @Json name, absent optional parameters keeping
 * their defaults. Store objects (Google Play and Amazon products) are not written and read back as
 * null; they are loaded from the store again.
 */
private object KotlinModelAdapterFactory : JsonAdapter.Factory {
    /**
     * Links a constructor parameter to the same-named property used for writing and to its JSON
     * key. A null adapter marks a store object, which is skipped in both directions.
     */
    private class Binding(val parameter: KParameter, val property: KProperty1<Any, *>, val name: String, val adapter: JsonAdapter<Any?>?)

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val raw = Types.getRawType(type)
        /**
         * Enums are excluded here so they stay with the enum handling above.
         */
        if (annotations.isNotEmpty() || !raw.name.startsWith("com.mirivan.") || raw.isEnum || raw.isInterface) return null
        /**
         * kotlin.Metadata appears only on Kotlin-compiled classes. Java classes are left to
         * Moshi's default handling.
         */
        if (!raw.isAnnotationPresent(Metadata::class.java)) return null
        /**
         * This looks for a sibling class named like com.mirivan.api.model.SingleRfvJsonAdapter
         * without initializing it. If one exists, the factory declines and leaves the class to
         * Moshi's own generated-adapter lookup.
         */
        val generated = try {
            Class.forName(raw.name + "JsonAdapter", false, raw.classLoader)
        } catch (e: ClassNotFoundException) {
            null
        }
        if (generated != null) return null
        val kClass = raw.kotlin
        /**
         * Abstract, sealed and object classes have no primary constructor that can build an
         * instance, so they are declined.
         */
        if (kClass.isAbstract || kClass.isSealed || kClass.objectInstance != null) return null
        val constructor = kClass.primaryConstructor ?: return null
        /**
         * Setting isAccessible lets internal or private constructors and properties be used.
         */
        constructor.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        val properties = kClass.memberProperties.associateBy { it.name } as Map<String, KProperty1<Any, *>>
        val bindings = constructor.parameters.map { parameter ->
            val property = properties[parameter.name] ?: return null
            property.isAccessible = true
            // CampaignRule.campaignId, for example, is bound to the key "campaign".
            val name = parameter.findAnnotation<Json>()?.name ?: parameter.name!!
            val parameterType = parameter.type.javaType
            // Parameters typed as billing-library or Amazon classes get no adapter at all.
            val storeObject = Types.getRawType(parameterType).name.let {
                it.startsWith("com.android.billingclient.") || it.startsWith("com.amazon.")
            }
            Binding(parameter, property, name, if (storeObject) null else moshi.adapter(parameterType))
        }
        return ModelAdapter(constructor, bindings).nullSafe()
    }

    private class ModelAdapter(private val constructor: KFunction<Any>, private val bindings: List<Binding>) : JsonAdapter<Any>() {
        /**
         * The options list keys in binding order, so the index that selectName returns is also the
         * binding's index.
         */
        private val options = JsonReader.Options.of(*bindings.map { it.name }.toTypedArray())

        override fun fromJson(reader: JsonReader): Any {
            val values = mutableMapOf<KParameter, Any?>()
            reader.beginObject()
            while (reader.hasNext()) {
                val index = reader.selectName(options)
                val binding = bindings.getOrNull(index)
                // When the key is unknown, selectName gives -1 and the name is still pending, so
                // it must be skipped as well. For a store object the name has already been
                // consumed, so only its value is skipped.
                if (binding?.adapter == null) {
                    if (index == -1) reader.skipName()
                    reader.skipValue()
                } else {
                    // If a key repeats, the later value replaces the earlier one.
                    values[binding.parameter] = binding.adapter.fromJson(reader)
                }
            }
            reader.endObject()
            bindings.forEach { binding ->
                val parameter = binding.parameter
                // An absent parameter with a default is left out of values, so callBy uses the
                // default. For CampaignRule, a missing "external_segment" becomes null through its
                // default. A missing "campaign" is nullable, so it becomes null. A missing
                // "paywall" throws. A store-object parameter is never read, so it must be nullable
                // or optional.
                if (parameter !in values && !parameter.isOptional) {
                    if (!parameter.type.isMarkedNullable) throw JsonDataException("Required value '${binding.name}' missing at ${reader.path}")
                    values[parameter] = null
                }
                // After the step above inserts null only for nullable parameters, this check fires
                // only for an explicit JSON null sent to a non-null parameter.
                if (values[parameter] == null && parameter in values && !parameter.type.isMarkedNullable) {
                    throw JsonDataException("Non-null value '${binding.name}' was null at ${reader.path}")
                }
            }
            // Any exception thrown by the constructor propagates out of fromJson.
            return constructor.callBy(values)
        }

        override fun toJson(writer: JsonWriter, value: Any?) {
            writer.beginObject()
            // Properties are written in constructor order. Store objects are left out, which is
            // why they read back as null.
            bindings.forEach { binding ->
                if (binding.adapter != null) {
                    writer.name(binding.name)
                    binding.adapter.toJson(writer, binding.property.get(value!!))
                }
            }
            writer.endObject()
        }
    }
}

/**
 * Retrofit converter reading and writing bodies as JSON with [moshi].
 */
internal class NamiConverterFactory(private val moshi: Moshi) : Converter.Factory() {
    /**
     * This media type labels every request body built below.
     */
    private val json = "application/json; charset=UTF-8".toMediaType()

    /**
     * A converter is returned for every type and never null. Converter factories registered after
     * this one are therefore never consulted.
     */
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        val adapter = moshi.adapter<Any>(type)
        // use closes the response body even if decoding throws.
        return Converter<ResponseBody, Any> { body -> body.use { adapter.fromJson(it.source()) } }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val adapter = moshi.adapter<Any>(type)
        // The JSON is written into an in-memory buffer first, so the request body has a known
        // length.
        return Converter<Any, RequestBody> { value ->
            Buffer().also { adapter.toJson(it, value) }.readByteString().toRequestBody(json)
        }
    }
}
