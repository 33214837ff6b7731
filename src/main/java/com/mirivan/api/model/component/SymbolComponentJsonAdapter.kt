/*
 * Converts SymbolComponent objects to and from JSON objects through Moshi, using one delegate
 * adapter per value type that is looked up once when the adapter is built. fromJson walks the
 * object's keys, matches each one against a fixed name table by index, and decodes the value into
 * a local variable; keys it does not know are skipped. Only name, fontColor and fontSize go
 * through the constructor, and every other property is assigned afterwards, and only if its key
 * was present. toJson writes all 35 keys in the same order as the name table. Several delegates
 * are shared by many fields of the same type.
 */
package com.mirivan.api.model.component

import com.mirivan.api.model.component.custom.Alignment
import com.mirivan.api.model.component.custom.Border
import com.mirivan.api.model.component.custom.ConditionAttribute
import com.mirivan.api.model.component.custom.Direction
import com.mirivan.api.model.component.custom.Position
import com.mirivan.api.model.component.custom.RoundBorder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class SymbolComponentJsonAdapter(moshi: Moshi) : JsonAdapter<SymbolComponent>() {
    /**
     * selectName returns the position of the matched key in this list, so the order here must
     * match the numbered branches in fromJson exactly; for example "borders" is index 7 and
     * "zIndex" is index 34. A new key has to be added both here and as a branch with the same
     * index.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "fontColor", "fontSize", "alignment", "borderColor",
            "borderRadius", "borderWidth", "borders", "bottomMargin", "bottomPadding",
            "conditionAttributes", "context", "direction", "dropShadow", "fillColor",
            "focusGroupId", "focusedBorderColor", "focusedBorderRadius", "focusedBorderWidth",
            "focusedBorders", "focusedFillColor", "grow", "height", "leftMargin", "leftPadding",
            "moveX", "moveY", "position", "rightMargin", "rightPadding", "roundBorders",
            "topMargin", "topPadding", "width", "zIndex")

    /**
     * The third argument only names the field for Moshi's error reporting if no adapter can be
     * found for the type. The returned adapter yields null for a JSON null, and fromJson turns
     * that case into an error itself.
     */
    private val nameAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * One String adapter is shared by fontColor, borderColor, dropShadow, fillColor, focusGroupId,
     * focusedBorderColor and focusedFillColor. Unlike nameAdapter, it is typed as nullable, so a
     * JSON null is kept as null.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "fontColor")

    /**
     * Decodes values with Moshi's generic Object adapter, so the result depends on the JSON: a
     * number becomes a Double, a string a String, an object a Map and an array a List. A fontSize
     * of 12 therefore reads back as 12.0. The same adapter is shared by every size-like field
     * typed Any.
     */
    private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "fontSize")

    private val alignmentAdapter: JsonAdapter<Alignment?> =
        moshi.adapter(Alignment::class.java, emptySet(), "alignment")

    /**
     * Used for both borders and focusedBorders.
     */
    private val bordersAdapter: JsonAdapter<List<Border>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Border::class.java), emptySet(),
            "borders")

    /**
     * javaObjectType requests the boxed Double, so a JSON null decodes to null instead of failing
     * as a primitive would. The adapter is shared by all eight margin and padding fields.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "bottomMargin")

    private val conditionAttributesAdapter: JsonAdapter<List<ConditionAttribute>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ConditionAttribute::class.java),
            emptySet(), "conditionAttributes")

    /**
     * The map's values are decoded with Moshi's generic Object handling, so nested numbers also
     * arrive as Double.
     */
    private val contextAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(), "context")

    private val directionAdapter: JsonAdapter<Direction?> =
        moshi.adapter(Direction::class.java, emptySet(), "direction")

    /**
     * The boxed Boolean lets grow be null as well as true or false.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "grow")

    private val positionAdapter: JsonAdapter<Position?> =
        moshi.adapter(Position::class.java, emptySet(), "position")

    private val roundBordersAdapter: JsonAdapter<List<RoundBorder>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RoundBorder::class.java),
            emptySet(), "roundBorders")

    /**
     * The boxed Float keeps zIndex nullable; only this field uses single precision.
     */
    private val floatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "zIndex")

    /**
     * Reads one JSON object in two phases. First every recognised key is decoded into a local,
     * then the SymbolComponent is built from those locals. If a key appears twice, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): SymbolComponent {
        // name starts as null so that a missing "name" key can be detected once the whole object
        // has been read.
        var name: String? = null
        // fontColor and fontSize have no presence flags because they always go to the constructor,
        // where absent and null both arrive as null.
        var fontColor: String? = null
        var fontSize: Any? = null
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
        // Each flag records whether its key appeared at all, which an explicit JSON null cannot
        // show through the value alone. A property whose flag stays false keeps whatever value it
        // has after construction.
        var alignmentSet = false
        var borderColorSet = false
        var borderRadiusSet = false
        var borderWidthSet = false
        var bordersSet = false
        var bottomMarginSet = false
        var bottomPaddingSet = false
        var conditionAttributesSet = false
        var contextSet = false
        var directionSet = false
        var dropShadowSet = false
        var fillColorSet = false
        var focusGroupIdSet = false
        var focusedBorderColorSet = false
        var focusedBorderRadiusSet = false
        var focusedBorderWidthSet = false
        var focusedBordersSet = false
        var focusedFillColorSet = false
        var growSet = false
        var heightSet = false
        var leftMarginSet = false
        var leftPaddingSet = false
        var moveXSet = false
        var moveYSet = false
        var positionSet = false
        var rightMarginSet = false
        var rightPaddingSet = false
        var roundBordersSet = false
        var topMarginSet = false
        var topPaddingSet = false
        var widthSet = false
        var zIndexSet = false

        // beginObject fails on anything other than a JSON object, so this adapter never accepts a
        // top-level null. Wrap it with nullSafe for that case.
        reader.beginObject()
        while (reader.hasNext()) {
            // The result is an index into options, or -1 when the key is not in the table.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit "name": null fails immediately with unexpectedNull. A missing
                    // name key is reported later by missingProperty, after the whole object has
                    // been consumed.
                    name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                }
                // No flag is needed here; a null or absent fontColor is simply passed to the
                // constructor as null.
                1 -> fontColor = stringAdapter.fromJson(reader)
                2 -> fontSize = anyAdapter.fromJson(reader)
                3 -> {
                    alignment = alignmentAdapter.fromJson(reader)
                    alignmentSet = true
                }
                4 -> {
                    // stringAdapter is shared, so every string field decodes the same way; only
                    // the target local and its flag differ from branch to branch.
                    borderColor = stringAdapter.fromJson(reader)
                    borderColorSet = true
                }
                5 -> {
                    borderRadius = anyAdapter.fromJson(reader)
                    borderRadiusSet = true
                }
                6 -> {
                    borderWidth = anyAdapter.fromJson(reader)
                    borderWidthSet = true
                }
                7 -> {
                    // A JSON null decodes to a null list here, and bordersSet still becomes true,
                    // so null is assigned over any constructed default.
                    borders = bordersAdapter.fromJson(reader)
                    bordersSet = true
                }
                8 -> {
                    bottomMargin = doubleAdapter.fromJson(reader)
                    bottomMarginSet = true
                }
                9 -> {
                    bottomPadding = doubleAdapter.fromJson(reader)
                    bottomPaddingSet = true
                }
                10 -> {
                    conditionAttributes = conditionAttributesAdapter.fromJson(reader)
                    conditionAttributesSet = true
                }
                11 -> {
                    // context holds arbitrary JSON, decoded by the generic map adapter declared
                    // above.
                    context = contextAdapter.fromJson(reader)
                    contextSet = true
                }
                12 -> {
                    direction = directionAdapter.fromJson(reader)
                    directionSet = true
                }
                13 -> {
                    dropShadow = stringAdapter.fromJson(reader)
                    dropShadowSet = true
                }
                14 -> {
                    fillColor = stringAdapter.fromJson(reader)
                    fillColorSet = true
                }
                15 -> {
                    focusGroupId = stringAdapter.fromJson(reader)
                    focusGroupIdSet = true
                }
                16 -> {
                    focusedBorderColor = stringAdapter.fromJson(reader)
                    focusedBorderColorSet = true
                }
                17 -> {
                    focusedBorderRadius = anyAdapter.fromJson(reader)
                    focusedBorderRadiusSet = true
                }
                18 -> {
                    focusedBorderWidth = anyAdapter.fromJson(reader)
                    focusedBorderWidthSet = true
                }
                19 -> {
                    focusedBorders = bordersAdapter.fromJson(reader)
                    focusedBordersSet = true
                }
                20 -> {
                    focusedFillColor = stringAdapter.fromJson(reader)
                    focusedFillColorSet = true
                }
                21 -> {
                    // grow goes through the boxed Boolean adapter, so a JSON null is accepted.
                    grow = booleanAdapter.fromJson(reader)
                    growSet = true
                }
                22 -> {
                    height = anyAdapter.fromJson(reader)
                    heightSet = true
                }
                23 -> {
                    leftMargin = doubleAdapter.fromJson(reader)
                    leftMarginSet = true
                }
                24 -> {
                    leftPadding = doubleAdapter.fromJson(reader)
                    leftPaddingSet = true
                }
                25 -> {
                    moveX = anyAdapter.fromJson(reader)
                    moveXSet = true
                }
                26 -> {
                    moveY = anyAdapter.fromJson(reader)
                    moveYSet = true
                }
                27 -> {
                    position = positionAdapter.fromJson(reader)
                    positionSet = true
                }
                28 -> {
                    rightMargin = doubleAdapter.fromJson(reader)
                    rightMarginSet = true
                }
                29 -> {
                    rightPadding = doubleAdapter.fromJson(reader)
                    rightPaddingSet = true
                }
                30 -> {
                    roundBorders = roundBordersAdapter.fromJson(reader)
                    roundBordersSet = true
                }
                31 -> {
                    topMargin = doubleAdapter.fromJson(reader)
                    topMarginSet = true
                }
                32 -> {
                    topPadding = doubleAdapter.fromJson(reader)
                    topPaddingSet = true
                }
                33 -> {
                    width = anyAdapter.fromJson(reader)
                    widthSet = true
                }
                34 -> {
                    // A number that is too large for a Float is narrowed by the Float adapter, not
                    // by this code.
                    zIndex = floatAdapter.fromJson(reader)
                    zIndexSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // When selectName returns -1 the name is still unread, so skipName consumes it
                    // first. skipValue then discards the whole value, including any nested object
                    // or array, so unknown keys never cause an error.
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace so the reader is left positioned after this object,
        // as any enclosing adapter expects.
        reader.endObject()
        // The name check runs here, after all keys have been read. For example, {"fontSize":14}
        // fails with missingProperty for name, while {"name":"a"} builds a component whose
        // fontColor and fontSize are both null.
        return SymbolComponent(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            fontColor = fontColor,
            fontSize = fontSize
        ).apply {
            // Assigning only when the flag is set keeps absent keys distinct from explicit nulls.
            // With {"name":"a","alignment":null}, alignment is set to null; with {"name":"a"},
            // alignment keeps the value it had after construction.
            if (alignmentSet) {
                this.alignment = alignment
            }
            if (borderColorSet) {
                this.borderColor = borderColor
            }
            if (borderRadiusSet) {
                this.borderRadius = borderRadius
            }
            if (borderWidthSet) {
                this.borderWidth = borderWidth
            }
            if (bordersSet) {
                this.borders = borders
            }
            if (bottomMarginSet) {
                this.bottomMargin = bottomMargin
            }
            if (bottomPaddingSet) {
                this.bottomPadding = bottomPadding
            }
            // A present but empty list, written as [], is assigned as an empty list, not null.
            if (conditionAttributesSet) {
                this.conditionAttributes = conditionAttributes
            }
            if (contextSet) {
                this.context = context
            }
            if (directionSet) {
                this.direction = direction
            }
            if (dropShadowSet) {
                this.dropShadow = dropShadow
            }
            if (fillColorSet) {
                this.fillColor = fillColor
            }
            if (focusGroupIdSet) {
                this.focusGroupId = focusGroupId
            }
            if (focusedBorderColorSet) {
                this.focusedBorderColor = focusedBorderColor
            }
            if (focusedBorderRadiusSet) {
                this.focusedBorderRadius = focusedBorderRadius
            }
            if (focusedBorderWidthSet) {
                this.focusedBorderWidth = focusedBorderWidth
            }
            if (focusedBordersSet) {
                this.focusedBorders = focusedBorders
            }
            if (focusedFillColorSet) {
                this.focusedFillColor = focusedFillColor
            }
            // Same rule as above: an explicit "grow": null replaces the constructed value with
            // null.
            if (growSet) {
                this.grow = grow
            }
            if (heightSet) {
                this.height = height
            }
            if (leftMarginSet) {
                this.leftMargin = leftMargin
            }
            if (leftPaddingSet) {
                this.leftPadding = leftPadding
            }
            if (moveXSet) {
                this.moveX = moveX
            }
            if (moveYSet) {
                this.moveY = moveY
            }
            if (positionSet) {
                this.position = position
            }
            if (rightMarginSet) {
                this.rightMargin = rightMargin
            }
            if (rightPaddingSet) {
                this.rightPadding = rightPadding
            }
            if (roundBordersSet) {
                this.roundBorders = roundBorders
            }
            if (topMarginSet) {
                this.topMargin = topMargin
            }
            if (topPaddingSet) {
                this.topPadding = topPadding
            }
            if (widthSet) {
                this.width = width
            }
            // zIndex is the last conditional assignment; each property needs its own flag check,
            // because the locals alone cannot tell absent from null.
            if (zIndexSet) {
                this.zIndex = zIndex
            }
        }
    }

    /**
     * Writes every property, whether or not it was present when the object was read. A null value
     * throws, so callers that need to write null must wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: SymbolComponent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The 35 keys are written in the same order as the options table. Whether keys with null
        // values actually appear in the output depends on the writer's serializeNulls setting, not
        // on this code.
        writer.beginObject()
        writer.name("name")
        // name is not nullable on SymbolComponent, so this always writes a string.
        nameAdapter.toJson(writer, value.name)
        writer.name("fontColor")
        stringAdapter.toJson(writer, value.fontColor)
        writer.name("fontSize")
        // For an Any value, Moshi picks the adapter from the value's runtime type. A Double read
        // back from JSON, such as 12.0, is therefore written out as a number again.
        anyAdapter.toJson(writer, value.fontSize)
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
        // The context map is written with the same Map adapter used for reading, so nested generic
        // values round-trip through the same decoding.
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
        // focusedBorders reuses the same List<Border> adapter as borders.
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
        // zIndex is written from a Float, so a value read from JSON may come out with Float
        // precision, not the original digits.
        floatAdapter.toJson(writer, value.zIndex)
        // endObject closes the object opened above; beginObject and endObject must stay paired
        // even if more keys are added in between.
        writer.endObject()
    }

    /**
     * The builder's initial capacity of 37 equals the length of the result,
     * "GeneratedJsonAdapter(SymbolComponent)": 21 characters for the prefix, 15 for the type name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(37).run {
            append("GeneratedJsonAdapter(")
            append("SymbolComponent")
            append(')')
            toString()
        }
    }
}
