/*
 * Converts StackComponent to and from JSON with Moshi, passing each property's value to a child
 * adapter that is looked up once when the adapter is built. Reading stores each known key in a
 * local and records which optional keys were present in two bitmasks. It then builds the object
 * from components alone and assigns only the properties whose bit is set. So a missing key keeps
 * whatever the constructor gave, while a key given as JSON null overwrites it with null. Writing
 * emits all 33 keys in the fixed order of options, and the names, the when branch numbers and the
 * bit positions must stay aligned.
 */
package com.mirivan.api.model.component

import com.mirivan.api.model.component.custom.Alignment
import com.mirivan.api.model.component.custom.Border
import com.mirivan.api.model.component.custom.ConditionAttribute
import com.mirivan.api.model.component.custom.Direction
import com.mirivan.api.model.component.custom.Position
import com.mirivan.api.model.component.custom.RoundBorder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Holds one child adapter per value type, and that adapter is shared by every key of that type:
 * stringAdapter serves six color and id keys, and doubleAdapter serves all eight margin and
 * padding keys.
 */
class StackComponentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StackComponent>() {
    /**
     * The position of each name is the index selectName returns, so branch 0 is "components" and
     * branch 32 is "zIndex". Inserting or moving a name shifts every later branch number and mask
     * bit, so the names, the branches and the bit tests must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("components",
            "alignment",
            "borderColor",
            "borderRadius",
            "borderWidth",
            "borders",
            "bottomMargin",
            "bottomPadding",
            "conditionAttributes",
            "context",
            "direction",
            "dropShadow",
            "fillColor",
            "focusGroupId",
            "focusedBorderColor",
            "focusedBorderRadius",
            "focusedBorderWidth",
            "focusedBorders",
            "focusedFillColor",
            "grow",
            "height",
            "leftMargin",
            "leftPadding",
            "moveX",
            "moveY",
            "position",
            "rightMargin",
            "rightPadding",
            "roundBorders",
            "topMargin",
            "topPadding",
            "width",
            "zIndex")

    /**
     * The element type is the base class, so each list entry is decoded by whatever adapter this
     * Moshi instance has for BasePaywallComponent.
     */
    private val componentsAdapter: JsonAdapter<List<BasePaywallComponent>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BasePaywallComponent::class.java),
            emptySet(), "components")

    /**
     * Taken from the Moshi instance, so the adapter it holds for Alignment decides which JSON
     * shapes are accepted; the same holds for Direction and Position below.
     */
    private val alignmentAdapter: JsonAdapter<Alignment?> = moshi.adapter<Alignment?>(Alignment::class.java,
            emptySet(), "alignment")

    /**
     * The last argument only labels lookup errors, so this one adapter still reads and writes all
     * six string keys.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "borderColor")

    /**
     * Reads an untyped JSON value, which Moshi returns as a String, Double, Boolean, List or Map.
     * This lets the radius, width, height and move keys and their focused variants hold any JSON
     * shape without this class choosing one.
     */
    private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "borderRadius")


    private val bordersAdapter: JsonAdapter<List<Border>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Border::class.java),
            emptySet(), "borders")

    /**
     * javaObjectType requests boxed java.lang.Double rather than primitive double, so a JSON null
     * reads as Kotlin null instead of failing; Boolean and Float below use the same approach.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "bottomMargin")

    private val conditionAttributesAdapter: JsonAdapter<List<ConditionAttribute>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ConditionAttribute::class.java),
            emptySet(), "conditionAttributes")

    /**
     * The map values are typed Any, so nested values arrive in the same untyped shapes that
     * anyAdapter produces.
     */
    private val contextAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(), "context")

    private val directionAdapter: JsonAdapter<Direction?> = moshi.adapter<Direction?>(Direction::class.java,
            emptySet(), "direction")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "grow")

    private val positionAdapter: JsonAdapter<Position?> = moshi.adapter<Position?>(Position::class.java,
            emptySet(), "position")

    private val roundBordersAdapter: JsonAdapter<List<RoundBorder>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RoundBorder::class.java),
            emptySet(), "roundBorders")

    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "zIndex")

    override fun toString(): String = "GeneratedJsonAdapter(StackComponent)"

    /**
     * Fails by propagating whatever exception a child adapter or the reader throws, and in that
     * case no StackComponent is returned. If a key repeats, the later value overwrites the local,
     * and because its bit is already set, the last value wins.
     */
    override fun fromJson(reader: JsonReader): StackComponent {
        // A null local cannot tell a missing key from an explicit null; the masks below record
        // that difference.
        var components: List<BasePaywallComponent>? = null
        var alignment: Alignment? = null
        var borderColor: String? = null
        var borderRadiusAnyType: Any? = null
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
        // Bit n of mask0 marks that option n, from 1 to 31, was seen. Bit 0 stays unused because
        // components goes to the constructor and never through a setter.
        var mask0 = 0x0
        // zIndex does not fit into the first 32-bit mask
        var mask1 = 0x0
        // Throws unless the next token opens an object, so a top-level array or null fails before
        // any local is set.
        reader.beginObject()
        while (reader.hasNext()) {
            // Consumes the name and returns its index when it matches options; on -1 the name is
            // left unread.
            when (reader.selectName(options)) {
                // Gets no bit because it is always passed to the constructor, and it stays null
                // when the key is absent.
                0 -> {
                    // components
                    components = componentsAdapter.fromJson(reader)
                }

                // The bit is set even when the value is JSON null, so the presence of the key, not
                // a non-null value, decides whether the setter runs later; every branch below
                // follows this rule.
                1 -> {
                    alignment = alignmentAdapter.fromJson(reader)
                    mask0 = mask0 or 0x2
                }

                2 -> {
                    // borderColor
                    borderColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 or 0x4
                }

                3 -> {
                    borderRadiusAnyType = anyAdapter.fromJson(reader)
                    mask0 = mask0 or 0x8
                }

                4 -> {
                    borderWidth = anyAdapter.fromJson(reader)
                    mask0 = mask0 or 0x10
                }

                5 -> {
                    // borders
                    borders = bordersAdapter.fromJson(reader)
                    mask0 = mask0 or 0x20
                }

                6 -> {
                    // bottomMargin
                    bottomMargin = doubleAdapter.fromJson(reader)
                    mask0 = mask0 or 0x40
                }

                7 -> {
                    // bottomPadding
                    bottomPadding = doubleAdapter.fromJson(reader)
                    mask0 = mask0 or 0x80
                }

                8 -> {
                    // conditionAttributes
                    conditionAttributes = conditionAttributesAdapter.fromJson(reader)
                    mask0 = mask0 or 0x100
                }

                9 -> {
                    // context
                    context = contextAdapter.fromJson(reader)
                    mask0 = mask0 or 0x200
                }

                10 -> {
                    direction = directionAdapter.fromJson(reader)
                    mask0 = mask0 or 0x400
                }

                11 -> {
                    // dropShadow
                    dropShadow = stringAdapter.fromJson(reader)
                    mask0 = mask0 or 0x800
                }

                12 -> {
                    // fillColor
                    fillColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 or 0x1000
                }

                13 -> {
                    // focusGroupId
                    focusGroupId = stringAdapter.fromJson(reader)
                    mask0 = mask0 or 0x2000
                }

                14 -> {
                    // focusedBorderColor
                    focusedBorderColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 or 0x4000
                }

                15 -> {
                    // focusedBorderRadius
                    focusedBorderRadius = anyAdapter.fromJson(reader)
                    mask0 = mask0 or 0x8000
                }

                16 -> {
                    // focusedBorderWidth
                    focusedBorderWidth = anyAdapter.fromJson(reader)
                    mask0 = mask0 or 0x10000
                }

                17 -> {
                    // focusedBorders
                    focusedBorders = bordersAdapter.fromJson(reader)
                    mask0 = mask0 or 0x20000
                }

                18 -> {
                    // focusedFillColor
                    focusedFillColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 or 0x40000
                }

                19 -> {
                    grow = booleanAdapter.fromJson(reader)
                    mask0 = mask0 or 0x80000
                }

                20 -> {
                    // height
                    height = anyAdapter.fromJson(reader)
                    mask0 = mask0 or 0x100000
                }

                21 -> {
                    leftMargin = doubleAdapter.fromJson(reader)
                    mask0 = mask0 or 0x200000
                }

                22 -> {
                    // leftPadding
                    leftPadding = doubleAdapter.fromJson(reader)
                    mask0 = mask0 or 0x400000
                }

                23 -> {
                    moveX = anyAdapter.fromJson(reader)
                    mask0 = mask0 or 0x800000
                }

                24 -> {
                    moveY = anyAdapter.fromJson(reader)
                    mask0 = mask0 or 0x1000000
                }

                25 -> {
                    position = positionAdapter.fromJson(reader)
                    mask0 = mask0 or 0x2000000
                }

                26 -> {
                    rightMargin = doubleAdapter.fromJson(reader)
                    mask0 = mask0 or 0x4000000
                }

                27 -> {
                    rightPadding = doubleAdapter.fromJson(reader)
                    mask0 = mask0 or 0x8000000
                }

                28 -> {
                    roundBorders = roundBordersAdapter.fromJson(reader)
                    mask0 = mask0 or 0x10000000
                }

                29 -> {
                    // topMargin
                    topMargin = doubleAdapter.fromJson(reader)
                    mask0 = mask0 or 0x20000000
                }

                30 -> {
                    // topPadding
                    topPadding = doubleAdapter.fromJson(reader)
                    mask0 = mask0 or 0x40000000
                }

                // Index 31 uses the highest bit of mask0, which leaves no room for index 32.
                31 -> {
                    width = anyAdapter.fromJson(reader)
                    // The literal 0x80000000 is larger than Int.MAX_VALUE, so Kotlin types it as
                    // Long; toInt() wraps it to Int.MIN_VALUE, whose only set bit is bit 31.
                    mask0 = mask0 or 0x80000000.toInt()
                }

                // Index 32 maps to bit 0 of the second mask.
                32 -> {
                    zIndex = floatAdapter.fromJson(reader)
                    mask1 = mask1 or 0x1
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // After a -1 result the unmatched name is still pending, so skipName must run
                    // before skipValue. Unknown keys are dropped, unless the reader has
                    // failOnUnknown set, in which case skipValue throws.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so a caller reading an enclosing array or object resumes at
        // the next token.
        reader.endObject()
        // Only components goes through the constructor; every other property keeps
        // StackComponent's own initial value unless a set bit assigns it below.
        val result = StackComponent(
        components = components)
        // Skips all 32 checks when the object held only components or unknown keys. For example,
        // {"components":[],"borders":null,"zIndex":2} leaves mask0 at 0x20 and mask1 at 0x1, so
        // only result.borders (set to null) and result.zIndex (set to 2.0f) change.
        if (mask0 != 0x0 || mask1 != 0x0) {

            // Each test checks the same bit that the matching read branch set.
            if ((mask0 and 0x2) != 0) {
                result.alignment = alignment
            }

            if ((mask0 and 0x4) != 0)
                result.borderColor = borderColor

            if ((mask0 and 0x8) != 0) {
                result.borderRadius = borderRadiusAnyType
            }

            if ((mask0 and 0x10) != 0) {
                result.borderWidth = borderWidth
            }

            if ((mask0 and 0x20) != 0) {
                result.borders = borders
            }

            if ((mask0 and 0x40) != 0) {
                result.bottomMargin = bottomMargin
            }

            if ((mask0 and 0x80) != 0) {
                result.bottomPadding = bottomPadding
            }

            if ((mask0 and 0x100) != 0) {
                result.conditionAttributes = conditionAttributes
            }

            if ((mask0 and 0x200) != 0) {
                result.context = context
            }

            if ((mask0 and 0x400) != 0) {
                result.direction = direction
            }

            if ((mask0 and 0x800) != 0) {
                result.dropShadow = dropShadow
            }

            if ((mask0 and 0x1000) != 0) {
                result.fillColor = fillColor
            }

            if ((mask0 and 0x2000) != 0) {
                result.focusGroupId = focusGroupId
            }

            if ((mask0 and 0x4000) != 0)
                result.focusedBorderColor = focusedBorderColor

            if ((mask0 and 0x8000) != 0) {
                result.focusedBorderRadius = focusedBorderRadius
            }

            if ((mask0 and 0x10000) != 0) {
                result.focusedBorderWidth = focusedBorderWidth
            }

            if ((mask0 and 0x20000) != 0) {
                result.focusedBorders = focusedBorders
            }

            if ((mask0 and 0x40000) != 0) {
                result.focusedFillColor = focusedFillColor
            }

            if ((mask0 and 0x80000) != 0) {
                result.grow = grow
            }

            if ((mask0 and 0x100000) != 0) {
                result.height = height
            }

            if ((mask0 and 0x200000) != 0) {
                result.leftMargin = leftMargin
            }

            // 0L.toInt() is just 0, so this is the same test as the checks above.
            if ((mask0 and 0x400000) != 0L.toInt()) {
                result.leftPadding = leftPadding
            }

            if ((mask0 and 0x800000) != 0L.toInt()) {
                result.moveX = moveX
            }

            if ((mask0 and 0x1000000) != 0L.toInt()) {
                result.moveY = moveY
            }

            if ((mask0 and 0x2000000) != 0L.toInt()) {
                result.position = position
            }

            if ((mask0 and 0x4000000) != 0L.toInt()) {
                result.rightMargin = rightMargin
            }

            if ((mask0 and 0x8000000) != 0L.toInt()) {
                result.rightPadding = rightPadding
            }

            if ((mask0 and 0x10000000) != 0L.toInt()) {
                result.roundBorders = roundBorders

            }

            if ((mask0 and 0x20000000) != 0L.toInt()) {
                result.topMargin = topMargin
            }

            if ((mask0 and 0x40000000) != 0L.toInt()) {
                result.topPadding = topPadding
            }

            // ANDing with Int.MIN_VALUE isolates bit 31, which only the width branch sets.
            if ((mask0 and 0x80000000.toInt()) != 0) {
                result.width = width
            }
            // zIndex is checked in mask1 because its bit lives there.
            if ((mask1 and 0x1) != 0) {
                result.zIndex = zIndex
            }
        }

        // Returned whether or not any optional key was present.
        return result
    }

    /**
     * Writes every key in options order, null or not. What a null property becomes depends on its
     * child adapter and on the writer's null settings. If nulls are written, reading the output
     * back sets every bit, so each null becomes an explicit null rather than the constructor's
     * value.
     */
    override fun toJson(writer: JsonWriter, value_: StackComponent?) {
        // This adapter rejects a null top-level value; a nullable caller must wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // components comes first, matching index 0 of options, although readers match keys by
        // name, not by position.
        writer.name("components")
        componentsAdapter.toJson(writer, value_.components)

        writer.name("alignment")
        alignmentAdapter.toJson(writer, value_.alignment)

        writer.name("borderColor")
        stringAdapter.toJson(writer, value_.borderColor)

        writer.name("borderRadius")
        anyAdapter.toJson(writer, value_.borderRadius)

        writer.name("borderWidth")
        anyAdapter.toJson(writer, value_.borderWidth)

        writer.name("borders")
        bordersAdapter.toJson(writer, value_.borders)

        writer.name("bottomMargin")
        doubleAdapter.toJson(writer, value_.bottomMargin)

        writer.name("bottomPadding")
        doubleAdapter.toJson(writer, value_.bottomPadding)

        writer.name("conditionAttributes")
        conditionAttributesAdapter.toJson(writer, value_.conditionAttributes)

        writer.name("context")
        contextAdapter.toJson(writer, value_.context)

        writer.name("direction")
        directionAdapter.toJson(writer, value_.direction)

        writer.name("dropShadow")
        stringAdapter.toJson(writer, value_.dropShadow)

        writer.name("fillColor")
        stringAdapter.toJson(writer, value_.fillColor)

        writer.name("focusGroupId")
        stringAdapter.toJson(writer, value_.focusGroupId)

        writer.name("focusedBorderColor")
        stringAdapter.toJson(writer, value_.focusedBorderColor)

        writer.name("focusedBorderRadius")
        anyAdapter.toJson(writer, value_.focusedBorderRadius)

        writer.name("focusedBorderWidth")
        anyAdapter.toJson(writer, value_.focusedBorderWidth)

        writer.name("focusedBorders")
        bordersAdapter.toJson(writer, value_.focusedBorders)

        writer.name("focusedFillColor")
        stringAdapter.toJson(writer, value_.focusedFillColor)

        writer.name("grow")
        booleanAdapter.toJson(writer, value_.grow)

        writer.name("height")
        anyAdapter.toJson(writer, value_.height)

        writer.name("leftMargin")
        doubleAdapter.toJson(writer, value_.leftMargin)

        writer.name("leftPadding")
        doubleAdapter.toJson(writer, value_.leftPadding)

        writer.name("moveX")
        anyAdapter.toJson(writer, value_.moveX)

        writer.name("moveY")
        anyAdapter.toJson(writer, value_.moveY)

        writer.name("position")
        positionAdapter.toJson(writer, value_.position)

        writer.name("rightMargin")
        doubleAdapter.toJson(writer, value_.rightMargin)

        writer.name("rightPadding")
        doubleAdapter.toJson(writer, value_.rightPadding)

        writer.name("roundBorders")
        roundBordersAdapter.toJson(writer, value_.roundBorders)

        writer.name("topMargin")
        doubleAdapter.toJson(writer, value_.topMargin)

        writer.name("topPadding")
        doubleAdapter.toJson(writer, value_.topPadding)

        writer.name("width")
        anyAdapter.toJson(writer, value_.width)

        writer.name("zIndex")
        floatAdapter.toJson(writer, value_.zIndex)
        // Closes the object opened by beginObject, which the writer requires before it writes any
        // later value.
        writer.endObject()
    }
}
