/*
 * Converts TextListComponent objects to and from JSON objects with Moshi. fromJson reads each key
 * of the object once and matches it against the options table by index. It decodes the value with
 * the delegate adapter built for that key's type and holds it in a local. It then builds the
 * component from its six constructor values and copies each remaining key onto the result only
 * when that key appeared in the input. toJson writes the same 38 names back in table order, each
 * through the delegate used to read it; the delegates are created once in the constructor and
 * shared by both directions and by keys of the same type.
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
import com.squareup.moshi.internal.Util

/**
 * Adapter for the annotated [TextListComponent] class.
 */
internal class TextListComponentJsonAdapter(moshi: Moshi) : JsonAdapter<TextListComponent>() {
    /**
     * Key table for selectName: a name's position here is the number fromJson switches on, so
     * inserting, removing or reordering a name means renumbering the branches of the when below.
     * texts is 0 and zIndex is 37, 38 names in all.
     */
    private val options = JsonReader.Options.of("texts", "fontSize", "fontName", "fontColor", "spacing",
        "bulletComponent", "alignment", "borderColor", "borderRadius", "borderWidth", "borders", "bottomMargin",
        "bottomPadding", "conditionAttributes", "context", "direction", "dropShadow", "fillColor", "focusGroupId",
        "focusedBorderColor", "focusedBorderRadius", "focusedBorderWidth", "focusedBorders", "focusedFillColor", "grow",
        "height", "leftMargin", "leftPadding", "moveX", "moveY", "position", "rightMargin", "rightPadding",
        "roundBorders", "topMargin", "topPadding", "width", "zIndex")

    /**
     * Declared as plain Any, so texts accepts whatever shape Moshi's object adapter produces
     * (list, map, string, number or boolean) instead of a typed list; a JSON number here arrives
     * as a Double.
     */
    private val textsAdapter = moshi.adapter<Any>(Any::class.java, emptySet(), "texts")

    /**
     * Built for the primitive Int class and used only for the required fontSize key.
     */
    private val fontSizeAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "fontSize")

    /**
     * One String delegate shared by fontName and six other string keys (borderColor, dropShadow,
     * fillColor, focusGroupId, focusedBorderColor, focusedFillColor); fromJson stores its results
     * with no null check.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "fontName")

    /**
     * Separate String delegate used only for fontColor, the one required string key, whose null
     * result fromJson rejects.
     */
    private val fontColorAdapter = moshi.adapter<String>(String::class.java, emptySet(), "fontColor")

    /**
     * Boxed Integer type, so an optional spacing can hold null.
     */
    private val spacingAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "spacing")

    /**
     * Hands the nested bullet to whatever adapter the Moshi instance supplies for
     * BasePaywallComponent; the result goes straight to the constructor and may be null.
     */
    private val bulletComponentAdapter =
        moshi.adapter<BasePaywallComponent>(BasePaywallComponent::class.java, emptySet(), "bulletComponent")

    private val alignmentAdapter = moshi.adapter<Alignment>(Alignment::class.java, emptySet(), "alignment")

    /**
     * Untyped delegate shared by the eight loosely typed keys borderRadius, borderWidth,
     * focusedBorderRadius, focusedBorderWidth, height, moveX, moveY and width. Each can hold any
     * JSON value, and a numeric 12 comes back as the Double 12.0, not an Int.
     */
    private val anyAdapter = moshi.adapter<Any?>(Any::class.java, emptySet(), "borderRadius")

    /**
     * Shared by borders and focusedBorders, both lists of Border.
     */
    private val bordersAdapter =
        moshi.adapter<List<Border>?>(
            Types.newParameterizedType(List::class.java, Border::class.java),
            emptySet(),
            "borders"
        )

    /**
     * Shared by the eight margin and padding keys; boxed so an explicit JSON null can be stored.
     */
    private val doubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "bottomMargin")

    private val conditionAttributesAdapter =
        moshi.adapter<List<ConditionAttribute>?>(
            Types.newParameterizedType(List::class.java, ConditionAttribute::class.java),
            emptySet(),
            "conditionAttributes"
        )

    /**
     * Decodes context as a map with string keys and untyped values.
     */
    private val contextAdapter =
        moshi.adapter<Map<String, Any>?>(
            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(),
            "context"
        )

    private val directionAdapter = moshi.adapter<Direction>(Direction::class.java, emptySet(), "direction")

    /**
     * Boxed Boolean so grow can be explicitly null.
     */
    private val booleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "grow")

    private val positionAdapter = moshi.adapter<Position>(Position::class.java, emptySet(), "position")

    private val roundBordersAdapter =
        moshi.adapter<List<RoundBorder>?>(
            Types.newParameterizedType(List::class.java, RoundBorder::class.java),
            emptySet(),
            "roundBorders"
        )

    /**
     * Float, not Double, so a zIndex value is narrowed to float precision when read.
     */
    private val floatAdapter = moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "zIndex")

    /**
     * Fixed label that identifies this adapter when it is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(TextListComponent)"
    }

    /**
     * Consumes one JSON object and returns a TextListComponent. The required keys are texts,
     * fontSize and fontColor. A JSON null for one of them throws Util.unexpectedNull inside the
     * loop, while a missing one throws Util.missingProperty after the loop. Keys not in the
     * options table are skipped, and when a key repeats, its last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): TextListComponent {
        reader.beginObject()
        // Locals start as null; a non-null value afterwards proves the key was read, which is how
        // the required constructor values are checked.
        var texts: Any? = null
        var fontSize: Int? = null
        var fontName: String? = null
        var fontColor: String? = null
        var spacing: Int? = null
        var bulletComponent: BasePaywallComponent? = null
        var alignment: Alignment? = null
        // Each optional property pairs its value with a Set flag, because a null value alone
        // cannot tell a missing key from an explicit JSON null. The flag lets an explicit null
        // overwrite the property, while a missing key leaves it as the constructor set it.
        var alignmentSet = false
        var borderColor: String? = null
        var borderColorSet = false
        var borderRadius: Any? = null
        var borderRadiusSet = false
        var borderWidth: Any? = null
        var borderWidthSet = false
        var borders: List<Border>? = null
        var bordersSet = false
        var bottomMargin: Double? = null
        var bottomMarginSet = false
        var bottomPadding: Double? = null
        var bottomPaddingSet = false
        var conditionAttributes: List<ConditionAttribute>? = null
        var conditionAttributesSet = false
        var context: Map<String, Any>? = null
        var contextSet = false
        var direction: Direction? = null
        var directionSet = false
        var dropShadow: String? = null
        var dropShadowSet = false
        var fillColor: String? = null
        var fillColorSet = false
        var focusGroupId: String? = null
        var focusGroupIdSet = false
        var focusedBorderColor: String? = null
        var focusedBorderColorSet = false
        var focusedBorderRadius: Any? = null
        var focusedBorderRadiusSet = false
        var focusedBorderWidth: Any? = null
        var focusedBorderWidthSet = false
        var focusedBorders: List<Border>? = null
        var focusedBordersSet = false
        var focusedFillColor: String? = null
        var focusedFillColorSet = false
        var grow: Boolean? = null
        var growSet = false
        var height: Any? = null
        var heightSet = false
        var leftMargin: Double? = null
        var leftMarginSet = false
        var leftPadding: Double? = null
        var leftPaddingSet = false
        var moveX: Any? = null
        var moveXSet = false
        var moveY: Any? = null
        var moveYSet = false
        var position: Position? = null
        var positionSet = false
        var rightMargin: Double? = null
        var rightMarginSet = false
        var rightPadding: Double? = null
        var rightPaddingSet = false
        var roundBorders: List<RoundBorder>? = null
        var roundBordersSet = false
        var topMargin: Double? = null
        var topMarginSet = false
        var topPadding: Double? = null
        var topPaddingSet = false
        var width: Any? = null
        var widthSet = false
        var zIndex: Float? = null
        var zIndexSet = false
        // Loops over the remaining name/value pairs of the object. Each branch must consume
        // exactly one value, so that the next selectName starts on a name.
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, or -1 for a name not
            // in the table. Example: the key "spacing" gives 4, which sends its value to
            // spacingAdapter.
            when (reader.selectName(options)) {
                0 -> {
                    // Rejects a JSON null for texts at once, naming both the Kotlin property and
                    // the JSON key in the error.
                    texts = textsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "texts",
                        "texts",
                        reader
                    )
                }
                1 -> {
                    // Same null rejection as texts; a missing fontSize is caught later by
                    // missingProperty instead.
                    fontSize = fontSizeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fontSize", "fontSize", reader)
                }
                2 -> {
                    // fontName is nullable, so a JSON null is kept as null with no error.
                    fontName = stringAdapter.fromJson(reader)
                }
                3 -> {
                    fontColor = fontColorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fontColor",
                        "fontColor",
                        reader
                    )
                }
                4 -> {
                    // spacing and bulletComponent need no Set flag, because the constructor
                    // receives whatever was read, or null if the key never appeared.
                    spacing = spacingAdapter.fromJson(reader)
                }
                5 -> {
                    bulletComponent = bulletComponentAdapter.fromJson(reader)
                }
                6 -> {
                    // The flag is set only after the read returns, so a value that fails to decode
                    // throws before the property is marked.
                    alignment = alignmentAdapter.fromJson(reader)

                    alignmentSet = true
                }
                7 -> {
                    borderColor = stringAdapter.fromJson(reader)

                    borderColorSet = true
                }
                8 -> {
                    // borderRadius keeps whatever JSON shape was present, for example a number as
                    // a Double or a string as a String.
                    borderRadius = anyAdapter.fromJson(reader)

                    borderRadiusSet = true
                }
                9 -> {
                    borderWidth = anyAdapter.fromJson(reader)

                    borderWidthSet = true
                }
                10 -> {
                    borders = bordersAdapter.fromJson(reader)

                    bordersSet = true
                }
                11 -> {
                    bottomMargin = doubleAdapter.fromJson(reader)

                    bottomMarginSet = true
                }
                12 -> {
                    bottomPadding = doubleAdapter.fromJson(reader)

                    bottomPaddingSet = true
                }
                13 -> {
                    conditionAttributes = conditionAttributesAdapter.fromJson(reader)

                    conditionAttributesSet = true
                }
                14 -> {
                    // A JSON null for context is stored as null and still marks the key as set.
                    context = contextAdapter.fromJson(reader)

                    contextSet = true
                }
                15 -> {
                    direction = directionAdapter.fromJson(reader)

                    directionSet = true
                }
                16 -> {
                    dropShadow = stringAdapter.fromJson(reader)

                    dropShadowSet = true
                }
                17 -> {
                    fillColor = stringAdapter.fromJson(reader)

                    fillColorSet = true
                }
                18 -> {
                    focusGroupId = stringAdapter.fromJson(reader)

                    focusGroupIdSet = true
                }
                19 -> {
                    focusedBorderColor = stringAdapter.fromJson(reader)

                    focusedBorderColorSet = true
                }
                20 -> {
                    focusedBorderRadius = anyAdapter.fromJson(reader)

                    focusedBorderRadiusSet = true
                }
                21 -> {
                    focusedBorderWidth = anyAdapter.fromJson(reader)

                    focusedBorderWidthSet = true
                }
                22 -> {
                    // focusedBorders reuses the same Border list delegate as borders.
                    focusedBorders = bordersAdapter.fromJson(reader)

                    focusedBordersSet = true
                }
                23 -> {
                    focusedFillColor = stringAdapter.fromJson(reader)

                    focusedFillColorSet = true
                }
                24 -> {
                    grow = booleanAdapter.fromJson(reader)

                    growSet = true
                }
                25 -> {
                    height = anyAdapter.fromJson(reader)

                    heightSet = true
                }
                26 -> {
                    leftMargin = doubleAdapter.fromJson(reader)

                    leftMarginSet = true
                }
                27 -> {
                    leftPadding = doubleAdapter.fromJson(reader)

                    leftPaddingSet = true
                }
                28 -> {
                    moveX = anyAdapter.fromJson(reader)

                    moveXSet = true
                }
                29 -> {
                    moveY = anyAdapter.fromJson(reader)

                    moveYSet = true
                }
                30 -> {
                    position = positionAdapter.fromJson(reader)

                    positionSet = true
                }
                31 -> {
                    rightMargin = doubleAdapter.fromJson(reader)

                    rightMarginSet = true
                }
                32 -> {
                    rightPadding = doubleAdapter.fromJson(reader)

                    rightPaddingSet = true
                }
                33 -> {
                    roundBorders = roundBordersAdapter.fromJson(reader)

                    roundBordersSet = true
                }
                34 -> {
                    topMargin = doubleAdapter.fromJson(reader)

                    topMarginSet = true
                }
                35 -> {
                    topPadding = doubleAdapter.fromJson(reader)

                    topPaddingSet = true
                }
                36 -> {
                    width = anyAdapter.fromJson(reader)

                    widthSet = true
                }
                37 -> {
                    // zIndex is index 37, the last in options. A name appended to options needs a
                    // matching branch here, because an index with no branch leaves its value
                    // unread, and the next selectName would then meet a value where it expects a
                    // name.
                    zIndex = floatAdapter.fromJson(reader)

                    zIndexSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well as the name; otherwise the reader would
                    // stay positioned on it.
                    reader.skipValue()
                }
            }
        }
        // Closes the object after the loop, so the reader ends past the closing brace for whatever
        // the caller reads next.
        reader.endObject()

        // Only the six constructor values are passed here. The three required ones throw
        // missingProperty when their key never appeared, so an empty object {} fails on texts
        // first.
        val result = TextListComponent(
            texts = texts ?: throw Util.missingProperty("texts", "texts", reader),

            fontSize = fontSize ?: throw Util.missingProperty("fontSize", "fontSize", reader),

            fontName = fontName,

            fontColor = fontColor ?: throw Util.missingProperty("fontColor", "fontColor", reader),

            spacing = spacing,

            bulletComponent = bulletComponent
        )

        // Optional properties are assigned after construction, one guarded block per key. A key
        // missing from the JSON leaves whatever value the constructor gave that property.
        if (alignmentSet) {
            result.alignment = alignment
        }

        if (borderColorSet) {
            result.borderColor = borderColor
        }

        if (borderRadiusSet) {
            result.borderRadius = borderRadius
        }

        if (borderWidthSet) {
            result.borderWidth = borderWidth
        }

        if (bordersSet) {
            result.borders = borders
        }

        if (bottomMarginSet) {
            result.bottomMargin = bottomMargin
        }

        if (bottomPaddingSet) {
            result.bottomPadding = bottomPadding
        }

        if (conditionAttributesSet) {
            result.conditionAttributes = conditionAttributes
        }

        if (contextSet) {
            result.context = context
        }

        if (directionSet) {
            result.direction = direction
        }

        if (dropShadowSet) {
            result.dropShadow = dropShadow
        }

        if (fillColorSet) {
            result.fillColor = fillColor
        }

        if (focusGroupIdSet) {
            result.focusGroupId = focusGroupId
        }

        if (focusedBorderColorSet) {
            result.focusedBorderColor = focusedBorderColor
        }

        if (focusedBorderRadiusSet) {
            result.focusedBorderRadius = focusedBorderRadius
        }

        if (focusedBorderWidthSet) {
            result.focusedBorderWidth = focusedBorderWidth
        }

        if (focusedBordersSet) {
            result.focusedBorders = focusedBorders
        }

        if (focusedFillColorSet) {
            result.focusedFillColor = focusedFillColor
        }

        if (growSet) {
            result.grow = grow
        }

        if (heightSet) {
            result.height = height
        }

        if (leftMarginSet) {
            result.leftMargin = leftMargin
        }

        if (leftPaddingSet) {
            result.leftPadding = leftPadding
        }

        if (moveXSet) {
            result.moveX = moveX
        }

        if (moveYSet) {
            result.moveY = moveY
        }

        if (positionSet) {
            result.position = position
        }

        if (rightMarginSet) {
            result.rightMargin = rightMargin
        }

        if (rightPaddingSet) {
            result.rightPadding = rightPadding
        }

        if (roundBordersSet) {
            result.roundBorders = roundBorders
        }

        if (topMarginSet) {
            result.topMargin = topMargin
        }

        if (topPaddingSet) {
            result.topPadding = topPadding
        }

        if (widthSet) {
            result.width = width
        }

        // zIndex is the last of the 32 guarded assignments; a new optional key needs its own
        // local, flag, branch and block like these.
        if (zIndexSet) {
            result.zIndex = zIndex
        }

        // The returned component holds the constructor values plus every optional key that
        // appeared, including any explicit nulls.
        return result
    }

    /**
     * Writes all 38 keys in the same order as the options table, each through the delegate used to
     * read it. No key is left out: a null optional value is passed to its delegate as null.
     */
    override fun toJson(writer: JsonWriter, value: TextListComponent?) {
        // A null component throws here instead of being written as a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // beginObject and endObject enclose the pairs, and each name must be followed by exactly
        // one value write.
        writer.beginObject()
        writer.name("texts")
        // texts goes through the untyped delegate, so the JSON shape written follows the runtime
        // type of the stored value.
        textsAdapter.toJson(writer, value.texts)

        writer.name("fontSize")
        fontSizeAdapter.toJson(writer, value.fontSize)

        writer.name("fontName")
        // fontName and the other string keys share one delegate here, as they do in fromJson.
        stringAdapter.toJson(writer, value.fontName)

        writer.name("fontColor")
        fontColorAdapter.toJson(writer, value.fontColor)

        writer.name("spacing")
        spacingAdapter.toJson(writer, value.spacing)

        writer.name("bulletComponent")
        bulletComponentAdapter.toJson(writer, value.bulletComponent)

        writer.name("alignment")
        alignmentAdapter.toJson(writer, value.alignment)

        writer.name("borderColor")
        stringAdapter.toJson(writer, value.borderColor)

        writer.name("borderRadius")
        // The loosely typed keys go back through the untyped delegate, so a value read as the
        // Double 12.0 is written as a JSON number.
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
        // zIndex is written from its Float value, so any precision lost when it was read stays
        // lost.
        floatAdapter.toJson(writer, value.zIndex)

        // Closes the object; every name written above has had its value written by this point.
        writer.endObject()
    }
}
