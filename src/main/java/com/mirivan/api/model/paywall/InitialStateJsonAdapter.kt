/*
 * Converts InitialState to and from JSON with Moshi, using one delegate adapter per property type,
 * each built once in the constructor. fromJson matches the object's keys against a fixed options
 * table and records in an Int bitmask which defaulted properties were present. It then calls
 * either the primary constructor or a default-arguments constructor found by reflection and cached
 * across calls. toJson writes every property under its JSON name in the same order.
 */
package com.mirivan.api.model.paywall

import com.mirivan.event.ProductLoadEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class InitialStateJsonAdapter(moshi: Moshi) : JsonAdapter<InitialState>() {
    /**
     * Positions here are the indices selectName returns and the cases in fromJson, so reordering
     * requires changing both.
     */
    private val options = JsonReader.Options.of(
        "slides",
        "groups",
        "selectedProducts",
        "currentGroupId",
        "currentPage",
        "loadingBackgroundColor",
        "loadingIndicatorColor",
        "darkMode",
        "consumer",
        "focusGroupId",
        "termsAccepted",
        "productLoadEvent",
        "activeSlide")

    private val slidesAdapter: JsonAdapter<Map<String, Slide>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Slide::class.java),
            emptySet(),
            "slides")

    private val groupsAdapter: JsonAdapter<List<StateGroup>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                StateGroup::class.java),
            emptySet(),
            "groups")

    private val selectedProductsAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java),
            emptySet(),
            "selectedProducts")

    /**
     * Shared by all five nullable String fields.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "currentGroupId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "darkMode")

    private val consumerAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java),
            emptySet(),
            "consumer")

    /**
     * Reads termsAccepted as whatever the JSON holds: map, list, string, boolean, Double for
     * numbers, or null.
     */
    private val anyAdapter: JsonAdapter<Any> =
        moshi.adapter(
            Any::class.java,
            emptySet(),
            "termsAccepted")

    private val productLoadEventAdapter: JsonAdapter<ProductLoadEvent?> =
        moshi.adapter(
            ProductLoadEvent::class.java,
            emptySet(),
            "productLoadEvent")

    private val activeSlideAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java),
            emptySet(),
            "activeSlide")

    @Volatile
    private var constructorRef: Constructor<InitialState>? = null

    /**
     * Reads one JSON object, storing each known key in a local and remembering which defaulted
     * keys appeared, then builds InitialState by one of two constructor paths.
     */
    override fun fromJson(reader: JsonReader): InitialState {
        var result: InitialState
        // Each bit cleared marks a defaulted parameter that was present in the JSON.
        var mask = -1
        var slides: Map<String, Slide>? = null
        var groups: List<StateGroup>? = null
        var selectedProducts: Map<String, String>? = null
        var currentGroupId: String? = null
        var currentPage: String? = null
        var loadingBackgroundColor: String? = null
        var loadingIndicatorColor: String? = null
        // This is only a placeholder: when darkMode is absent its bit stays set and the default
        // constructor substitutes false anyway.
        var darkMode: Boolean? = false
        var consumer: Map<String, String>? = null
        var focusGroupId: String? = null
        var termsAccepted: Any? = null
        var productLoadEvent: ProductLoadEvent? = null
        var activeSlide: Map<String, Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index in options or -1. A repeated key overwrites the earlier
            // value, so the last one wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1 the name has not been consumed, so both name and value must be skipped
                    // to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> slides = slidesAdapter.fromJson(reader)
                1 -> groups = groupsAdapter.fromJson(reader)
                2 -> selectedProducts = selectedProductsAdapter.fromJson(reader)
                3 -> currentGroupId = stringAdapter.fromJson(reader)
                4 -> currentPage = stringAdapter.fromJson(reader)
                5 -> {
                    loadingBackgroundColor = stringAdapter.fromJson(reader)
                    // Bit 5 is this parameter's index in the constructor, and clearing it tells
                    // the default constructor to keep the parsed value even if it is null.
                    mask = mask and 0x000020.inv()
                }
                6 -> {
                    loadingIndicatorColor = stringAdapter.fromJson(reader)
                    mask = mask and 0x000040.inv()
                }
                7 -> {
                    darkMode = booleanAdapter.fromJson(reader)
                    if (darkMode == null) {
                        // A JSON null for a non-null property fails here with a JsonDataException
                        // naming the property and reader path, rather than falling back to false.
                        throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "darkMode",
                            "darkMode",
                            reader)
                    }
                    mask = mask and 0x000080.inv()
                }
                8 -> {
                    consumer = consumerAdapter.fromJson(reader)
                    if (consumer == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "consumer",
                            "consumer",
                            reader)
                    }
                    // The bit is cleared only after the null check, which is why consumer!! and
                    // darkMode!! below cannot throw.
                    mask = mask and 0x000100.inv()
                }
                9 -> {
                    focusGroupId = stringAdapter.fromJson(reader)
                    mask = mask and 0x000200.inv()
                }
                // termsAccepted has no default, so it takes no mask bit and stays null when
                // absent.
                10 -> termsAccepted = anyAdapter.fromJson(reader)
                11 -> {
                    productLoadEvent = productLoadEventAdapter.fromJson(reader)
                    mask = mask and 0x000800.inv()
                }
                12 -> {
                    activeSlide = activeSlideAdapter.fromJson(reader)
                    mask = mask and 0x001000.inv()
                }
            }
        }
        reader.endObject()
        // -7137 is -1 with bits 0x20, 0x40, 0x80, 0x100, 0x200, 0x800 and 0x1000 cleared (they sum
        // to 7136). It means all seven defaulted keys were present, so the plain constructor
        // suffices. For example, JSON with only darkMode gives mask -129 and takes the other path.
        if (mask == -7137) {
            return InitialState(
                slides = slides,
                groups = groups,
                selectedProducts = selectedProducts,
                currentGroupId = currentGroupId,
                currentPage = currentPage,
                loadingBackgroundColor = loadingBackgroundColor,
                loadingIndicatorColor = loadingIndicatorColor,
                darkMode = darkMode!!,
                consumer = consumer!!,
                focusGroupId = focusGroupId,
                termsAccepted = termsAccepted,
                productLoadEvent = productLoadEvent,
                activeSlide = activeSlide)
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                // This is Kotlin's default-arguments constructor: the thirteen properties, then an
                // Int bitmask and a marker parameter. A set bit selects the declared default for
                // that position.
                localConstructor = InitialState::class.java.getDeclaredConstructor(
                    Map::class.java,
                    List::class.java,
                    Map::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Map::class.java,
                    String::class.java,
                    Any::class.java,
                    ProductLoadEvent::class.java,
                    Map::class.java,
                    Integer.TYPE,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Argument order must match the parameter types above. For mask -129 the fields at
            // bits 5, 6, 8, 9, 11 and 12 get their defaults, so consumer becomes an empty map
            // although null is passed.
            result = localConstructor!!.newInstance(
                slides,
                groups,
                selectedProducts,
                currentGroupId,
                currentPage,
                loadingBackgroundColor,
                loadingIndicatorColor,
                darkMode,
                consumer,
                focusGroupId,
                termsAccepted,
                productLoadEvent,
                activeSlide,
                mask,
                null)
        }
        return result
    }

    /**
     * Writes all thirteen keys in options order, so the output can be read back by fromJson.
     * Whether null values appear depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: InitialState?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slides")
        this.slidesAdapter.toJson(writer, value_.slides)
        writer.name("groups")
        this.groupsAdapter.toJson(writer, value_.groups)
        writer.name("selectedProducts")
        this.selectedProductsAdapter.toJson(writer, value_.selectedProducts)
        writer.name("currentGroupId")
        this.stringAdapter.toJson(writer, value_.currentGroupId)
        writer.name("currentPage")
        this.stringAdapter.toJson(writer, value_.currentPage)
        writer.name("loadingBackgroundColor")
        this.stringAdapter.toJson(writer, value_.loadingBackgroundColor)
        writer.name("loadingIndicatorColor")
        this.stringAdapter.toJson(writer, value_.loadingIndicatorColor)
        writer.name("darkMode")
        this.booleanAdapter.toJson(writer, value_.darkMode)
        writer.name("consumer")
        this.consumerAdapter.toJson(writer, value_.consumer)
        writer.name("focusGroupId")
        this.stringAdapter.toJson(writer, value_.focusGroupId)
        writer.name("termsAccepted")
        // Whatever runtime type termsAccepted holds is serialized by Moshi's Any adapter, which
        // picks an adapter from that type.
        this.anyAdapter.toJson(writer, value_.termsAccepted)
        writer.name("productLoadEvent")
        this.productLoadEventAdapter.toJson(writer, value_.productLoadEvent)
        writer.name("activeSlide")
        this.activeSlideAdapter.toJson(writer, value_.activeSlide)
        writer.endObject()
    }

    override fun toString(): String {
        // 34 is the exact length of the result, GeneratedJsonAdapter(InitialState), so the builder
        // never grows.
        return buildString(34) {
            append("GeneratedJsonAdapter(")
            append("InitialState")
            append(')')
        }
    }
}
