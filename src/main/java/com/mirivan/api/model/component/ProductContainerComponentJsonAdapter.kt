/*
 * Converts ProductContainerComponent to and from JSON through Moshi. The constructor resolves one
 * delegate adapter per value type, and both directions share those delegates. fromJson matches
 * each key against options and keeps the values in locals. It then builds the object from the six
 * constructor values and assigns every other key that appeared as a property. toJson writes every
 * key back in one fixed order. The reflective default-argument constructor is looked up only when
 * needed and then cached in constructorRef.
 */
package com.mirivan.api.model.component

import com.mirivan.api.model.component.custom.Alignment
import com.mirivan.api.model.component.custom.Border
import com.mirivan.api.model.component.custom.ConditionAttribute
import com.mirivan.api.model.component.custom.Direction
import com.mirivan.api.model.component.custom.Position
import com.mirivan.api.model.component.custom.ProductSet
import com.mirivan.api.model.component.custom.RoundBorder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductContainerComponentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductContainerComponent>() {
    /**
     * Each name's position in this list is the index that selectName returns, so the when branches
     * in fromJson depend on this exact order. Inserting a name in the middle shifts every later
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("products",
        "subsetGroup", "spacing", "productBaseComponents", "productFeaturedComponents", "components",
        "alignment", "borderColor", "borderRadius", "borderWidth", "borders", "bottomMargin",
        "bottomPadding", "conditionAttributes", "context", "direction", "dropShadow", "fillColor",
        "focusGroupId", "focusedBorderColor", "focusedBorderRadius", "focusedBorderWidth",
        "focusedBorders", "focusedFillColor", "grow", "height", "leftMargin", "leftPadding",
        "moveX", "moveY", "position", "rightMargin", "rightPadding", "roundBorders", "topMargin",
        "topPadding", "width", "zIndex")

    /**
     * Delegates are resolved once, when this adapter is built. If Moshi has no adapter for one of
     * these types, construction fails here rather than at the first parse.
     */
    private val productsAdapter: JsonAdapter<ProductSet?> = moshi.adapter(ProductSet::class.java, emptySet(),
        "products")

    /**
     * Delegates are keyed by value type, not by JSON name, so one instance serves several keys.
     * This one handles subsetGroup, borderColor, dropShadow, fillColor, focusGroupId,
     * focusedBorderColor and focusedFillColor.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "subsetGroup")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null comes back as null instead
     * of being rejected as it would be for a primitive int.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "spacing")

    /**
     * One list adapter decodes productBaseComponents, productFeaturedComponents and components.
     * Because the element type is the base class, the adapter Moshi holds for BasePaywallComponent
     * decides which subtype each element becomes.
     */
    private val basePaywallComponentsAdapter: JsonAdapter<List<BasePaywallComponent>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BasePaywallComponent::class.java), emptySet(),
            "productBaseComponents")

    private val alignmentAdapter: JsonAdapter<Alignment?> = moshi.adapter(Alignment::class.java, emptySet(),
        "alignment")

    /**
     * Used for borderRadius, borderWidth, focusedBorderRadius, focusedBorderWidth, height, moveX,
     * moveY and width, which keep whatever JSON shape arrives. Moshi's object adapter yields
     * Double for numbers, so a width of 120 reads back as 120.0.
     */
    private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.javaObjectType, emptySet(),
        "borderRadius")

    private val bordersAdapter: JsonAdapter<List<Border>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Border::class.java), emptySet(),
        "borders")

    /**
     * Shared by all eight margin and padding keys: top, bottom, left and right for each.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
        "bottomMargin")

    private val conditionAttributesAdapter: JsonAdapter<List<ConditionAttribute>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ConditionAttribute::class.java), emptySet(),
            "conditionAttributes")

    /**
     * Values inside context are decoded generically, so nested objects arrive as maps, arrays as
     * lists and numbers as Double.
     */
    private val contextAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.javaObjectType),
        emptySet(), "context")

    private val directionAdapter: JsonAdapter<Direction?> = moshi.adapter(Direction::class.java, emptySet(),
        "direction")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "grow")

    private val positionAdapter: JsonAdapter<Position?> = moshi.adapter(Position::class.java, emptySet(),
        "position")

    private val roundBordersAdapter: JsonAdapter<List<RoundBorder>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RoundBorder::class.java), emptySet(),
            "roundBorders")

    /**
     * Only zIndex uses this adapter, so that key alone is read as a Float.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "zIndex")

    /**
     * Volatile so that a constructor stored by one thread is visible to the others. Two threads
     * racing on first use may both look it up, and both store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ProductContainerComponent>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"ProductContainerComponent"})"

    /**
     * Values are buffered in locals until the object ends, so key order in the input does not
     * matter. A key that appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ProductContainerComponent? {
        var products: ProductSet? = null
        var subsetGroup: String? = null
        var spacing: Int? = null
        var productBaseComponents: List<BasePaywallComponent>? = null
        var productFeaturedComponents: List<BasePaywallComponent>? = null
        var components: List<BasePaywallComponent>? = null
        // Bit 2 is cleared once "spacing" is read; set bits select constructor defaults.
        var mask0 = -1
        var alignment: Alignment? = null
        var borderColor: String? = null
        var borderRadius: Any? = null
        var borderWidth: Any? = null
        var borders: List<Border>? = null
        var bottomMargin: Double? = null
        var bottomPadding: Double? = null
        var conditionAttributes: List<ConditionAttribute>? = null
        var context: Map<String, Any>? = null
        var direction: Direction? = null
        var dropShadow: String? = null
        var fillColor: String? = null
        var focusGroupId: String? = null
        var focusedBorderColor: String? = null
        var focusedBorderRadius: Any? = null
        var focusedBorderWidth: Any? = null
        var focusedBorders: List<Border>? = null
        var focusedFillColor: String? = null
        var grow: Boolean? = null
        var height: Any? = null
        var leftMargin: Double? = null
        var leftPadding: Double? = null
        var moveX: Any? = null
        var moveY: Any? = null
        var position: Position? = null
        var rightMargin: Double? = null
        var rightPadding: Double? = null
        var roundBorders: List<RoundBorder>? = null
        var topMargin: Double? = null
        var topPadding: Double? = null
        var width: Any? = null
        var zIndex: Float? = null
        // A _set flag records that the key was present, even with a null value. An absent key then
        // leaves the property's initial value untouched, while an explicit null overwrites it.
        var alignment_set = false
        var borderColor_set = false
        var borderRadius_set = false
        var borderWidth_set = false
        var borders_set = false
        var bottomMargin_set = false
        var bottomPadding_set = false
        var conditionAttributes_set = false
        var context_set = false
        var direction_set = false
        var dropShadow_set = false
        var fillColor_set = false
        var focusGroupId_set = false
        var focusedBorderColor_set = false
        var focusedBorderRadius_set = false
        var focusedBorderWidth_set = false
        var focusedBorders_set = false
        var focusedFillColor_set = false
        var grow_set = false
        var height_set = false
        var leftMargin_set = false
        var leftPadding_set = false
        var moveX_set = false
        var moveY_set = false
        var position_set = false
        var rightMargin_set = false
        var rightPadding_set = false
        var roundBorders_set = false
        var topMargin_set = false
        var topPadding_set = false
        var width_set = false
        var zIndex_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> products = productsAdapter.fromJson(reader)
                1 -> subsetGroup = stringAdapter.fromJson(reader)
                2 -> {
                    spacing = integerAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null. An explicit "spacing":
                    // null therefore passes null rather than letting the constructor apply its
                    // default.
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> productBaseComponents = basePaywallComponentsAdapter.fromJson(reader)
                4 -> productFeaturedComponents = basePaywallComponentsAdapter.fromJson(reader)
                5 -> components = basePaywallComponentsAdapter.fromJson(reader)
                6 -> {
                    alignment = alignmentAdapter.fromJson(reader)
                    alignment_set = true
                }
                7 -> {
                    borderColor = stringAdapter.fromJson(reader)
                    borderColor_set = true
                }
                8 -> {
                    borderRadius = anyAdapter.fromJson(reader)
                    borderRadius_set = true
                }
                9 -> {
                    borderWidth = anyAdapter.fromJson(reader)
                    borderWidth_set = true
                }
                10 -> {
                    borders = bordersAdapter.fromJson(reader)
                    borders_set = true
                }
                11 -> {
                    bottomMargin = doubleAdapter.fromJson(reader)
                    bottomMargin_set = true
                }
                12 -> {
                    bottomPadding = doubleAdapter.fromJson(reader)
                    bottomPadding_set = true
                }
                13 -> {
                    conditionAttributes = conditionAttributesAdapter.fromJson(reader)
                    conditionAttributes_set = true
                }
                14 -> {
                    context = contextAdapter.fromJson(reader)
                    context_set = true
                }
                15 -> {
                    direction = directionAdapter.fromJson(reader)
                    direction_set = true
                }
                16 -> {
                    dropShadow = stringAdapter.fromJson(reader)
                    dropShadow_set = true
                }
                17 -> {
                    fillColor = stringAdapter.fromJson(reader)
                    fillColor_set = true
                }
                18 -> {
                    focusGroupId = stringAdapter.fromJson(reader)
                    focusGroupId_set = true
                }
                19 -> {
                    focusedBorderColor = stringAdapter.fromJson(reader)
                    focusedBorderColor_set = true
                }
                20 -> {
                    focusedBorderRadius = anyAdapter.fromJson(reader)
                    focusedBorderRadius_set = true
                }
                21 -> {
                    focusedBorderWidth = anyAdapter.fromJson(reader)
                    focusedBorderWidth_set = true
                }
                22 -> {
                    focusedBorders = bordersAdapter.fromJson(reader)
                    focusedBorders_set = true
                }
                23 -> {
                    focusedFillColor = stringAdapter.fromJson(reader)
                    focusedFillColor_set = true
                }
                24 -> {
                    grow = booleanAdapter.fromJson(reader)
                    grow_set = true
                }
                25 -> {
                    height = anyAdapter.fromJson(reader)
                    height_set = true
                }
                26 -> {
                    leftMargin = doubleAdapter.fromJson(reader)
                    leftMargin_set = true
                }
                27 -> {
                    leftPadding = doubleAdapter.fromJson(reader)
                    leftPadding_set = true
                }
                28 -> {
                    moveX = anyAdapter.fromJson(reader)
                    moveX_set = true
                }
                29 -> {
                    moveY = anyAdapter.fromJson(reader)
                    moveY_set = true
                }
                30 -> {
                    position = positionAdapter.fromJson(reader)
                    position_set = true
                }
                31 -> {
                    rightMargin = doubleAdapter.fromJson(reader)
                    rightMargin_set = true
                }
                32 -> {
                    rightPadding = doubleAdapter.fromJson(reader)
                    rightPadding_set = true
                }
                33 -> {
                    roundBorders = roundBordersAdapter.fromJson(reader)
                    roundBorders_set = true
                }
                34 -> {
                    topMargin = doubleAdapter.fromJson(reader)
                    topMargin_set = true
                }
                35 -> {
                    topPadding = doubleAdapter.fromJson(reader)
                    topPadding_set = true
                }
                36 -> {
                    width = anyAdapter.fromJson(reader)
                    width_set = true
                }
                37 -> {
                    zIndex = floatAdapter.fromJson(reader)
                    zIndex_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that the reader is left positioned after this object for
        // whoever called the adapter.
        reader.endObject()
        // Example: {"spacing": 8} clears bit 2, so mask0 equals 0xFFFFFFFB and the plain
        // constructor receives 8. With no spacing key, mask0 stays -1 and the reflective path runs
        // so the declared default for spacing applies.
        val result = if (mask0 == 0xFFFFFFFB.toInt()) {
            ProductContainerComponent(products, subsetGroup, spacing, productBaseComponents,
                productFeaturedComponents, components)
        } else {
            // Looks up the synthetic constructor Kotlin emits for default arguments. It takes the
            // six values, an int bit mask and a marker parameter. getDeclaredConstructor throws
            // NoSuchMethodException if that signature is absent.
            val localConstructor: Constructor<ProductContainerComponent> = constructorRef ?:
                ProductContainerComponent::class.java.getDeclaredConstructor(ProductSet::class.java, String::class.java, Int::class.javaObjectType, List::class.java, List::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            // The mask tells the synthetic constructor which parameters should take their declared
            // defaults instead of the passed value. The marker argument is passed as null.
            localConstructor.newInstance(products, subsetGroup, spacing, productBaseComponents,
                productFeaturedComponents, components, mask0, null)
        }
        // These values are not constructor parameters, so they are assigned afterwards, and only
        // when their key appeared. An omitted key keeps whatever value the class gives the
        // property on creation.
        if (alignment_set) {
            result.alignment = alignment
        }
        if (borderColor_set) {
            result.borderColor = borderColor
        }
        if (borderRadius_set) {
            result.borderRadius = borderRadius
        }
        if (borderWidth_set) {
            result.borderWidth = borderWidth
        }
        if (borders_set) {
            result.borders = borders
        }
        if (bottomMargin_set) {
            result.bottomMargin = bottomMargin
        }
        if (bottomPadding_set) {
            result.bottomPadding = bottomPadding
        }
        if (conditionAttributes_set) {
            result.conditionAttributes = conditionAttributes
        }
        if (context_set) {
            result.context = context
        }
        if (direction_set) {
            result.direction = direction
        }
        if (dropShadow_set) {
            result.dropShadow = dropShadow
        }
        if (fillColor_set) {
            result.fillColor = fillColor
        }
        if (focusGroupId_set) {
            result.focusGroupId = focusGroupId
        }
        if (focusedBorderColor_set) {
            result.focusedBorderColor = focusedBorderColor
        }
        if (focusedBorderRadius_set) {
            result.focusedBorderRadius = focusedBorderRadius
        }
        if (focusedBorderWidth_set) {
            result.focusedBorderWidth = focusedBorderWidth
        }
        if (focusedBorders_set) {
            result.focusedBorders = focusedBorders
        }
        if (focusedFillColor_set) {
            result.focusedFillColor = focusedFillColor
        }
        if (grow_set) {
            result.grow = grow
        }
        if (height_set) {
            result.height = height
        }
        if (leftMargin_set) {
            result.leftMargin = leftMargin
        }
        if (leftPadding_set) {
            result.leftPadding = leftPadding
        }
        if (moveX_set) {
            result.moveX = moveX
        }
        if (moveY_set) {
            result.moveY = moveY
        }
        if (position_set) {
            result.position = position
        }
        if (rightMargin_set) {
            result.rightMargin = rightMargin
        }
        if (rightPadding_set) {
            result.rightPadding = rightPadding
        }
        if (roundBorders_set) {
            result.roundBorders = roundBorders
        }
        if (topMargin_set) {
            result.topMargin = topMargin
        }
        if (topPadding_set) {
            result.topPadding = topPadding
        }
        if (width_set) {
            result.width = width
        }
        if (zIndex_set) {
            result.zIndex = zIndex
        }
        return result
    }

    /**
     * Writes all thirty-eight keys in the same order as options, each value going through the
     * delegate for its type. Whether null properties appear as JSON null or are dropped depends on
     * the writer's serializeNulls setting. If a null spacing is written out, reading it back keeps
     * null. If it is dropped, reading it back restores the default.
     */
    override fun toJson(writer: JsonWriter, value: ProductContainerComponent?) {
        if (value == null) {
            // Only a null top-level value is rejected here. Wrapping this adapter with nullSafe()
            // makes it write JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("products")
        productsAdapter.toJson(writer, value.products)
        writer.name("subsetGroup")
        stringAdapter.toJson(writer, value.subsetGroup)
        writer.name("spacing")
        integerAdapter.toJson(writer, value.spacing)
        writer.name("productBaseComponents")
        basePaywallComponentsAdapter.toJson(writer, value.productBaseComponents)
        writer.name("productFeaturedComponents")
        basePaywallComponentsAdapter.toJson(writer, value.productFeaturedComponents)
        writer.name("components")
        basePaywallComponentsAdapter.toJson(writer, value.components)
        writer.name("alignment")
        alignmentAdapter.toJson(writer, value.alignment)
        writer.name("borderColor")
        stringAdapter.toJson(writer, value.borderColor)
        writer.name("borderRadius")
        anyAdapter.toJson(writer, value.borderRadius)
        writer.name("borderWidth")
        anyAdapter.toJson(writer, value.borderWidth)
        writer.name("borders")
        bordersAdapter.toJson(writer, value.borders)
        writer.name("bottomMargin")
        doubleAdapter.toJson(writer, value.bottomMargin)
        writer.name("bottomPadding")
        doubleAdapter.toJson(writer, value.bottomPadding)
        writer.name("conditionAttributes")
        conditionAttributesAdapter.toJson(writer, value.conditionAttributes)
        writer.name("context")
        contextAdapter.toJson(writer, value.context)
        writer.name("direction")
        directionAdapter.toJson(writer, value.direction)
        writer.name("dropShadow")
        stringAdapter.toJson(writer, value.dropShadow)
        writer.name("fillColor")
        stringAdapter.toJson(writer, value.fillColor)
        writer.name("focusGroupId")
        stringAdapter.toJson(writer, value.focusGroupId)
        writer.name("focusedBorderColor")
        stringAdapter.toJson(writer, value.focusedBorderColor)
        writer.name("focusedBorderRadius")
        anyAdapter.toJson(writer, value.focusedBorderRadius)
        writer.name("focusedBorderWidth")
        anyAdapter.toJson(writer, value.focusedBorderWidth)
        writer.name("focusedBorders")
        bordersAdapter.toJson(writer, value.focusedBorders)
        writer.name("focusedFillColor")
        stringAdapter.toJson(writer, value.focusedFillColor)
        writer.name("grow")
        booleanAdapter.toJson(writer, value.grow)
        writer.name("height")
        anyAdapter.toJson(writer, value.height)
        writer.name("leftMargin")
        doubleAdapter.toJson(writer, value.leftMargin)
        writer.name("leftPadding")
        doubleAdapter.toJson(writer, value.leftPadding)
        writer.name("moveX")
        anyAdapter.toJson(writer, value.moveX)
        writer.name("moveY")
        anyAdapter.toJson(writer, value.moveY)
        writer.name("position")
        positionAdapter.toJson(writer, value.position)
        writer.name("rightMargin")
        doubleAdapter.toJson(writer, value.rightMargin)
        writer.name("rightPadding")
        doubleAdapter.toJson(writer, value.rightPadding)
        writer.name("roundBorders")
        roundBordersAdapter.toJson(writer, value.roundBorders)
        writer.name("topMargin")
        doubleAdapter.toJson(writer, value.topMargin)
        writer.name("topPadding")
        doubleAdapter.toJson(writer, value.topPadding)
        writer.name("width")
        anyAdapter.toJson(writer, value.width)
        writer.name("zIndex")
        floatAdapter.toJson(writer, value.zIndex)
        writer.endObject()
    }
}
