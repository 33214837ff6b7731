/*
 * Converts SegmentPickerItemComponent objects to and from JSON with Moshi. Each property's value
 * is handed to one of the typed adapters that the constructor looks up once from the Moshi
 * instance. fromJson walks the object key by key, matches names against the options table and
 * collects values into locals. It then builds the object through its constructor for the sixteen
 * properties that constructor takes, and assigns the thirty-two remaining properties afterwards
 * only if their keys appeared. toJson writes the same forty-eight names in a fixed order from the
 * object's current property values.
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
 * The Moshi instance is used only during construction to look up the delegate adapters below; the
 * adapter does not keep it.
 */
class SegmentPickerItemComponentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SegmentPickerItemComponent>() {
    /**
     * selectName returns the index of the matched name in this list, and the when branches in
     * fromJson are keyed by those indices. Inserting, removing or reordering a name here therefore
     * shifts every later branch onto the wrong property; for example "grow" is index 34 and must
     * stay the thirty-fifth entry.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("id", "text", "activeFontName",
        "activeFontSize", "activeFillColor", "activeFontColor", "inactiveFontName",
        "inactiveFontSize", "activeBorderColor", "activeBorderWidth", "inactiveFontColor",
        "activeBorderRadius", "activeRoundBorders", "inactiveBorderColor", "inactiveBorderWidth",
        "inactiveBorderRadius", "alignment", "borderColor", "borderRadius", "borderWidth", "borders",
        "bottomMargin", "bottomPadding", "conditionAttributes", "context", "direction", "dropShadow",
        "fillColor", "focusGroupId", "focusedBorderColor", "focusedBorderRadius",
        "focusedBorderWidth", "focusedBorders", "focusedFillColor", "grow", "height", "leftMargin",
        "leftPadding", "moveX", "moveY", "position", "rightMargin", "rightPadding", "roundBorders",
        "topMargin", "topPadding", "width", "zIndex")

    /**
     * The third argument of each lookup is only a label for that lookup, and several adapters
     * below serve many properties while naming just one of them.
     */
    @JvmField
    val alignmentAdapter: JsonAdapter<Alignment> =
        moshi.adapter(Alignment::class.java, emptySet(), "alignment")

    /**
     * Used for the required Any-typed properties. A JSON null comes back as null rather than being
     * rejected, so each call site adds its own elvis throw. Moshi's object adapter reads JSON
     * numbers as Double, so "activeFontSize": 14 arrives as 14.0.
     */
    @JvmField
    val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(),
        "activeFontSize")

    /**
     * Requesting the boxed Boolean class instead of the primitive gives an adapter that lets a
     * JSON null through, which grow needs.
     */
    @JvmField
    val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "grow")

    /**
     * Shared by borders and focusedBorders; a JSON null yields a null list instead of an error.
     */
    @JvmField
    val bordersAdapter: JsonAdapter<List<Border>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, Border::class.java),
        emptySet(), "borders")

    @JvmField
    val conditionAttributesAdapter: JsonAdapter<List<ConditionAttribute>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, ConditionAttribute::class.java),
        emptySet(), "conditionAttributes")

    /**
     * Values inside the context object are decoded the same way as anyAdapter's, so nested numbers
     * also become Double.
     */
    @JvmField
    val contextAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java),
        emptySet(), "context")

    @JvmField
    val directionAdapter: JsonAdapter<Direction> =
        moshi.adapter(Direction::class.java, emptySet(), "direction")

    /**
     * Shared by all eight margin and padding properties, not only the one named in the label.
     */
    @JvmField
    val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "bottomMargin")

    @JvmField
    val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "zIndex")

    /**
     * Same lookup as anyAdapter; only the declared type differs. It serves properties where null
     * is kept as is, such as borderRadius, height, width and moveX.
     */
    @JvmField
    val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
        "borderRadius")

    @JvmField
    val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "activeFontName")

    @JvmField
    val positionAdapter: JsonAdapter<Position> = moshi.adapter(Position::class.java,
        emptySet(), "position")

    /**
     * Shared by activeRoundBorders and roundBorders.
     */
    @JvmField
    val roundBordersAdapter: JsonAdapter<List<RoundBorder>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, RoundBorder::class.java),
        emptySet(), "activeRoundBorders")

    /**
     * Serves the non-null string properties id, text, activeFillColor and activeBorderColor; each
     * call site throws if the JSON value is null.
     */
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Returns a new object or throws. A required key given as JSON null fails immediately through
     * unexpectedNull. A required key that never appears fails with missingProperty after the
     * object is closed. When a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): SegmentPickerItemComponent {
        var id: String? = null
        var text: String? = null
        var activeFontName: String? = null
        var activeFontSize: Any? = null
        var activeFillColor: String? = null
        var activeFontColor: String? = null
        var inactiveFontName: String? = null
        var inactiveFontSize: Any? = null
        var activeBorderColor: String? = null
        var activeBorderWidth: Any? = null
        var inactiveFontColor: String? = null
        var activeBorderRadius: Any? = null
        var activeRoundBorders: List<RoundBorder>? = null
        var inactiveBorderColor: String? = null
        var inactiveBorderWidth: Any? = null
        var inactiveBorderRadius: Any? = null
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
        // One bit per optional property that was present in the JSON
        var mask1 = 0x0.toInt()
        // The reader must be positioned at the start of an object; any other token makes
        // beginObject throw.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // Indices 0 to 15 are the constructor parameters. Those read through stringAdapter
                // or anyAdapter reject JSON null here, while those read through nullable adapters
                // may stay null.
                0 -> id = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                1 -> text = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("text", "text", reader)
                2 -> activeFontName = this.nullableStringAdapter.fromJson(reader)
                3 -> activeFontSize = this.anyAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("activeFontSize", "activeFontSize", reader)
                4 -> activeFillColor = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("activeFillColor", "activeFillColor", reader)
                5 -> activeFontColor = this.nullableStringAdapter.fromJson(reader)
                6 -> inactiveFontName = this.nullableStringAdapter.fromJson(reader)
                7 -> inactiveFontSize = this.anyAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("inactiveFontSize", "inactiveFontSize", reader)
                8 -> activeBorderColor = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("activeBorderColor", "activeBorderColor", reader)
                9 -> activeBorderWidth = this.anyAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("activeBorderWidth", "activeBorderWidth", reader)
                10 -> inactiveFontColor = this.nullableStringAdapter.fromJson(reader)
                11 -> activeBorderRadius = this.anyAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("activeBorderRadius", "activeBorderRadius", reader)
                // activeRoundBorders is a nullable constructor parameter, so a JSON null or an
                // absent key both leave it null.
                12 -> activeRoundBorders = this.roundBordersAdapter.fromJson(reader)
                13 -> inactiveBorderColor = this.nullableStringAdapter.fromJson(reader)
                14 -> inactiveBorderWidth = this.anyAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("inactiveBorderWidth", "inactiveBorderWidth", reader)
                15 -> inactiveBorderRadius = this.anyAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("inactiveBorderRadius", "inactiveBorderRadius", reader)
                // Indices 16 to 47 are properties set after construction. Each branch records its
                // bit even when the value read is null, so an explicit null later overwrites the
                // property, while an absent key leaves whatever the constructor assigned. Bits
                // follow index order, so index 16 uses 0x1 and index 20 uses 0x10.
                16 -> {
                    alignment = this.alignmentAdapter.fromJson(reader)
                    mask1 = mask1 or 0x1
                }
                17 -> {
                    borderColor = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 or 0x2
                }
                18 -> {
                    borderRadius = this.nullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 or 0x4
                }
                19 -> {
                    borderWidth = this.nullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 or 0x8
                }
                20 -> {
                    borders = this.bordersAdapter.fromJson(reader)
                    mask1 = mask1 or 0x10
                }
                21 -> {
                    bottomMargin = this.doubleAdapter.fromJson(reader)
                    mask1 = mask1 or 0x20
                }
                22 -> {
                    bottomPadding = this.doubleAdapter.fromJson(reader)
                    mask1 = mask1 or 0x40
                }
                23 -> {
                    conditionAttributes = this.conditionAttributesAdapter.fromJson(reader)
                    mask1 = mask1 or 0x80
                }
                24 -> {
                    context = this.contextAdapter.fromJson(reader)
                    mask1 = mask1 or 0x100
                }
                25 -> {
                    direction = this.directionAdapter.fromJson(reader)
                    mask1 = mask1 or 0x200
                }
                26 -> {
                    dropShadow = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 or 0x400
                }
                27 -> {
                    fillColor = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 or 0x800
                }
                28 -> {
                    focusGroupId = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 or 0x1000
                }
                29 -> {
                    focusedBorderColor = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 or 0x2000
                }
                30 -> {
                    focusedBorderRadius = this.nullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 or 0x4000
                }
                31 -> {
                    focusedBorderWidth = this.nullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 or 0x8000
                }
                32 -> {
                    focusedBorders = this.bordersAdapter.fromJson(reader)
                    mask1 = mask1 or 0x10000
                }
                33 -> {
                    focusedFillColor = this.nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 or 0x20000
                }
                34 -> {
                    grow = this.booleanAdapter.fromJson(reader)
                    mask1 = mask1 or 0x40000
                }
                35 -> {
                    height = this.nullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 or 0x80000
                }
                36 -> {
                    leftMargin = this.doubleAdapter.fromJson(reader)
                    mask1 = mask1 or 0x100000
                }
                37 -> {
                    leftPadding = this.doubleAdapter.fromJson(reader)
                    mask1 = mask1 or 0x200000
                }
                38 -> {
                    moveX = this.nullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 or 0x400000
                }
                39 -> {
                    moveY = this.nullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 or 0x800000
                }
                40 -> {
                    position = this.positionAdapter.fromJson(reader)
                    mask1 = mask1 or 0x1000000
                }
                41 -> {
                    rightMargin = this.doubleAdapter.fromJson(reader)
                    mask1 = mask1 or 0x2000000
                }
                42 -> {
                    rightPadding = this.doubleAdapter.fromJson(reader)
                    mask1 = mask1 or 0x4000000
                }
                43 -> {
                    roundBorders = this.roundBordersAdapter.fromJson(reader)
                    mask1 = mask1 or 0x8000000
                }
                44 -> {
                    topMargin = this.doubleAdapter.fromJson(reader)
                    mask1 = mask1 or 0x10000000
                }
                45 -> {
                    topPadding = this.doubleAdapter.fromJson(reader)
                    mask1 = mask1 or 0x20000000
                }
                46 -> {
                    width = this.nullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 or 0x40000000
                }
                47 -> {
                    zIndex = this.floatAdapter.fromJson(reader)
                    // The thirty-second optional property uses the sign bit. 0x80000000 does not
                    // fit an Int literal, so it is written as -0x80000000, which is Int.MIN_VALUE.
                    // All 32 bits are now taken, so one more optional property would need a second
                    // mask variable.
                    mask1 = mask1 or -0x80000000
                }
                -1 -> {
                    // selectName returned -1 for a name not in options. Both the name and its
                    // whole value, including any nested object or array, are consumed so that
                    // unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the result is built, so a missing required key is detected
        // only after the whole object has been consumed.
        reader.endObject()
        // Required parameters are checked in argument order. With several keys absent, the
        // exception names the first one, for example id before text.
        val result = SegmentPickerItemComponent(
            id ?: throw Util.missingProperty("id", "id", reader),
            text ?: throw Util.missingProperty("text", "text", reader),
            activeFontName,
            activeFontSize ?: throw Util.missingProperty("activeFontSize", "activeFontSize", reader),
            activeFillColor ?: throw Util.missingProperty("activeFillColor", "activeFillColor", reader),
            activeFontColor,
            inactiveFontName,
            inactiveFontSize ?: throw Util.missingProperty("inactiveFontSize", "inactiveFontSize", reader),
            activeBorderColor ?: throw Util.missingProperty("activeBorderColor", "activeBorderColor", reader),
            activeBorderWidth ?: throw Util.missingProperty("activeBorderWidth", "activeBorderWidth", reader),
            inactiveFontColor,
            activeBorderRadius ?: throw Util.missingProperty("activeBorderRadius", "activeBorderRadius", reader),
            activeRoundBorders,
            inactiveBorderColor,
            inactiveBorderWidth ?: throw Util.missingProperty("inactiveBorderWidth", "inactiveBorderWidth", reader),
            inactiveBorderRadius ?: throw Util.missingProperty("inactiveBorderRadius", "inactiveBorderRadius", reader))
        // Each assignment runs only when its bit is set. For example, JSON whose only optional key
        // is "borderColor": null gives mask1 == 0x2, so borderColor becomes null and every other
        // optional property keeps its constructor value.
        if ((mask1 and 0x1) != 0) result.alignment = alignment
        if ((mask1 and 0x2) != 0) result.borderColor = borderColor
        if ((mask1 and 0x4) != 0) result.borderRadius = borderRadius
        if ((mask1 and 0x8) != 0) result.borderWidth = borderWidth
        if ((mask1 and 0x10) != 0) result.borders = borders
        if ((mask1 and 0x20) != 0) result.bottomMargin = bottomMargin
        if ((mask1 and 0x40) != 0) result.bottomPadding = bottomPadding
        if ((mask1 and 0x80) != 0) result.conditionAttributes = conditionAttributes
        if ((mask1 and 0x100) != 0) result.context = context
        if ((mask1 and 0x200) != 0) result.direction = direction
        if ((mask1 and 0x400) != 0) result.dropShadow = dropShadow
        if ((mask1 and 0x800) != 0) result.fillColor = fillColor
        if ((mask1 and 0x1000) != 0) result.focusGroupId = focusGroupId
        if ((mask1 and 0x2000) != 0) result.focusedBorderColor = focusedBorderColor
        if ((mask1 and 0x4000) != 0) result.focusedBorderRadius = focusedBorderRadius
        if ((mask1 and 0x8000) != 0) result.focusedBorderWidth = focusedBorderWidth
        if ((mask1 and 0x10000) != 0) result.focusedBorders = focusedBorders
        if ((mask1 and 0x20000) != 0) result.focusedFillColor = focusedFillColor
        if ((mask1 and 0x40000) != 0) result.grow = grow
        if ((mask1 and 0x80000) != 0) result.height = height
        if ((mask1 and 0x100000) != 0) result.leftMargin = leftMargin
        if ((mask1 and 0x200000) != 0) result.leftPadding = leftPadding
        if ((mask1 and 0x400000) != 0) result.moveX = moveX
        if ((mask1 and 0x800000) != 0) result.moveY = moveY
        if ((mask1 and 0x1000000) != 0) result.position = position
        if ((mask1 and 0x2000000) != 0) result.rightMargin = rightMargin
        if ((mask1 and 0x4000000) != 0) result.rightPadding = rightPadding
        if ((mask1 and 0x8000000) != 0) result.roundBorders = roundBorders
        if ((mask1 and 0x10000000) != 0) result.topMargin = topMargin
        if ((mask1 and 0x20000000) != 0) result.topPadding = topPadding
        if ((mask1 and 0x40000000) != 0) result.width = width
        // The and with the sign bit is nonzero exactly when zIndex appeared. Comparing with != 0
        // rather than > 0 is what makes the negative mask value work here.
        if ((mask1 and -0x80000000) != 0) result.zIndex = zIndex
        return result
    }

    /**
     * Writes all forty-eight names in the order below, constructor parameters first. A name whose
     * value is null is dropped unless the writer's serializeNulls is on. As a result, a null
     * optional property is written as absent, and reading it back would keep the constructor value
     * instead of null.
     */
    override fun toJson(
        writer: JsonWriter,
        value: SegmentPickerItemComponent?
    ) {
        // A null top-level value is refused rather than written as JSON null; callers who want
        // JSON null must use the nullSafe wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("text")
        this.stringAdapter.toJson(writer, value.text)
        writer.name("activeFontName")
        this.nullableStringAdapter.toJson(writer, value.activeFontName)
        writer.name("activeFontSize")
        // Any-typed values are written by Moshi's object adapter according to their runtime type,
        // such as a Double as a number or a String as a string.
        this.anyAdapter.toJson(writer, value.activeFontSize)
        writer.name("activeFillColor")
        this.stringAdapter.toJson(writer, value.activeFillColor)
        writer.name("activeFontColor")
        this.nullableStringAdapter.toJson(writer, value.activeFontColor)
        writer.name("inactiveFontName")
        this.nullableStringAdapter.toJson(writer, value.inactiveFontName)
        writer.name("inactiveFontSize")
        this.anyAdapter.toJson(writer, value.inactiveFontSize)
        writer.name("activeBorderColor")
        this.stringAdapter.toJson(writer, value.activeBorderColor)
        writer.name("activeBorderWidth")
        this.anyAdapter.toJson(writer, value.activeBorderWidth)
        writer.name("inactiveFontColor")
        this.nullableStringAdapter.toJson(writer, value.inactiveFontColor)
        writer.name("activeBorderRadius")
        this.anyAdapter.toJson(writer, value.activeBorderRadius)
        writer.name("activeRoundBorders")
        this.roundBordersAdapter.toJson(writer, value.activeRoundBorders)
        writer.name("inactiveBorderColor")
        this.nullableStringAdapter.toJson(writer, value.inactiveBorderColor)
        writer.name("inactiveBorderWidth")
        this.anyAdapter.toJson(writer, value.inactiveBorderWidth)
        writer.name("inactiveBorderRadius")
        this.anyAdapter.toJson(writer, value.inactiveBorderRadius)
        writer.name("alignment")
        // Optional properties are written from their current values without any presence mask, so
        // writing does not mirror which keys fromJson actually saw.
        this.alignmentAdapter.toJson(writer, value.alignment)
        writer.name("borderColor")
        this.nullableStringAdapter.toJson(writer, value.borderColor)
        writer.name("borderRadius")
        this.nullableAnyAdapter.toJson(writer, value.borderRadius)
        writer.name("borderWidth")
        this.nullableAnyAdapter.toJson(writer, value.borderWidth)
        writer.name("borders")
        this.bordersAdapter.toJson(writer, value.borders)
        writer.name("bottomMargin")
        this.doubleAdapter.toJson(writer, value.bottomMargin)
        writer.name("bottomPadding")
        this.doubleAdapter.toJson(writer, value.bottomPadding)
        writer.name("conditionAttributes")
        this.conditionAttributesAdapter.toJson(writer, value.conditionAttributes)
        writer.name("context")
        this.contextAdapter.toJson(writer, value.context)
        writer.name("direction")
        this.directionAdapter.toJson(writer, value.direction)
        writer.name("dropShadow")
        this.nullableStringAdapter.toJson(writer, value.dropShadow)
        writer.name("fillColor")
        this.nullableStringAdapter.toJson(writer, value.fillColor)
        writer.name("focusGroupId")
        this.nullableStringAdapter.toJson(writer, value.focusGroupId)
        writer.name("focusedBorderColor")
        this.nullableStringAdapter.toJson(writer, value.focusedBorderColor)
        writer.name("focusedBorderRadius")
        this.nullableAnyAdapter.toJson(writer, value.focusedBorderRadius)
        writer.name("focusedBorderWidth")
        this.nullableAnyAdapter.toJson(writer, value.focusedBorderWidth)
        writer.name("focusedBorders")
        this.bordersAdapter.toJson(writer, value.focusedBorders)
        writer.name("focusedFillColor")
        this.nullableStringAdapter.toJson(writer, value.focusedFillColor)
        writer.name("grow")
        this.booleanAdapter.toJson(writer, value.grow)
        writer.name("height")
        this.nullableAnyAdapter.toJson(writer, value.height)
        writer.name("leftMargin")
        this.doubleAdapter.toJson(writer, value.leftMargin)
        writer.name("leftPadding")
        this.doubleAdapter.toJson(writer, value.leftPadding)
        writer.name("moveX")
        this.nullableAnyAdapter.toJson(writer, value.moveX)
        writer.name("moveY")
        this.nullableAnyAdapter.toJson(writer, value.moveY)
        writer.name("position")
        this.positionAdapter.toJson(writer, value.position)
        writer.name("rightMargin")
        this.doubleAdapter.toJson(writer, value.rightMargin)
        writer.name("rightPadding")
        this.doubleAdapter.toJson(writer, value.rightPadding)
        writer.name("roundBorders")
        this.roundBordersAdapter.toJson(writer, value.roundBorders)
        writer.name("topMargin")
        this.doubleAdapter.toJson(writer, value.topMargin)
        writer.name("topPadding")
        this.doubleAdapter.toJson(writer, value.topPadding)
        writer.name("width")
        this.nullableAnyAdapter.toJson(writer, value.width)
        writer.name("zIndex")
        this.floatAdapter.toJson(writer, value.zIndex)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming SegmentPickerItemComponent. The capacity 48 only presizes the
     * builder, and the full label is exactly 48 characters long.
     */
    override fun toString(): String = StringBuilder(48)
        .append("GeneratedJsonAdapter(").append("SegmentPickerItemComponent").append(')').toString()
}
