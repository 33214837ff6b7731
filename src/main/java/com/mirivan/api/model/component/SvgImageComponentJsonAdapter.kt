/*
 * Reads and writes SvgImageComponent as a flat JSON object through Moshi, using one member adapter
 * per value type, each built once from the given Moshi. Reading matches each key against a fixed
 * name table, decodes its value into a local and flags which keys were present. The object is then
 * built from url and imageCropping alone, and every other property is overwritten only when its
 * flag is set, so absent keys keep the values the object holds after construction. Writing emits
 * all 34 keys in name-table order, each through the same adapter used for reading.
 */
package com.mirivan.api.model.component

import com.mirivan.api.model.ClassAdapters
import com.mirivan.api.model.GenericAdapters
import com.mirivan.api.model.StringDecoder
import com.mirivan.api.model.component.custom.Alignment
import com.mirivan.api.model.component.custom.Border
import com.mirivan.api.model.component.custom.ConditionAttribute
import com.mirivan.api.model.component.custom.Direction
import com.mirivan.api.model.component.custom.ImageCropping
import com.mirivan.api.model.component.custom.Position
import com.mirivan.api.model.component.custom.RoundBorder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * All adapter fields are created during construction, so a missing adapter for any member type
 * fails when this class is instantiated rather than on the first read or write.
 */
internal class SvgImageComponentJsonAdapter(moshi: Moshi) : JsonAdapter<SvgImageComponent>() {
    /**
     * The position of each name here is the index that selectName returns, and fromJson's when
     * branches rely on it: "url" is 0 and "zIndex" is 33. Inserting, removing or reordering a name
     * shifts every later index and routes values into the wrong variables unless the branches are
     * renumbered to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "url",
        "imageCropping",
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
        "zIndex",
    )

    /**
     * Shared by every plain string member: url, borderColor, dropShadow, fillColor, focusGroupId,
     * focusedBorderColor and focusedFillColor.
     */
    private val stringAdapter: JsonAdapter<String> = ClassAdapters.adapter(moshi,String::class.java,
        "url", "moshi.adapter(String::cl…\n      emptySet(), \"url\")",
    )

    private val imageCroppingAdapter: JsonAdapter<ImageCropping> = ClassAdapters.adapter(moshi,ImageCropping::class.java,
        "imageCropping", "moshi.adapter(ImageCropp…tySet(), \"imageCropping\")",
    )

    private val alignmentAdapter: JsonAdapter<Alignment> = ClassAdapters.adapter(moshi,Alignment::class.java,
        "alignment", "moshi.adapter(NamiAlignm… emptySet(), \"alignment\")",
    )

    /**
     * Used for borderRadius, borderWidth, focusedBorderRadius, focusedBorderWidth, height, width,
     * moveX and moveY; these are typed Any, so each keeps whatever object this adapter produces
     * for the JSON value.
     */
    private val anyAdapter: JsonAdapter<Any> = ClassAdapters.adapter(moshi,Any::class.java,
        "borderRadius", "moshi.adapter(Any::class…(),\n      \"borderRadius\")",
    )

    /**
     * Reused for both borders and focusedBorders, because both are lists of Border.
     */
    private val bordersAdapter: JsonAdapter<List<Border>> = GenericAdapters.adapter(moshi,Types.newParameterizedType(List::class.java, Border::class.java),
        "borders", "moshi.adapter(Types.newP…   emptySet(), \"borders\")",
    )

    /**
     * Built from the boxed Double class so that the adapter type can be Double?; it serves all
     * four margins and all four paddings.
     */
    private val doubleAdapter: JsonAdapter<Double?> = ClassAdapters.adapter(moshi,Double::class.javaObjectType,
        "bottomMargin", "moshi.adapter(Double::cl…ptySet(), \"bottomMargin\")",
    )

    private val conditionAttributesAdapter: JsonAdapter<List<ConditionAttribute>> = GenericAdapters.adapter(moshi,Types.newParameterizedType(List::class.java, ConditionAttribute::class.java),
        "conditionAttributes", "moshi.adapter(Types.newP…), \"conditionAttributes\")",
    )

    private val contextAdapter: JsonAdapter<Map<String, Any>> = GenericAdapters.adapter(moshi,Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        "context", "moshi.adapter(Types.newP…), emptySet(), \"context\")"
    )

    private val directionAdapter: JsonAdapter<Direction> = ClassAdapters.adapter(moshi,Direction::class.java,
        "direction", "moshi.adapter(NamiDirect… emptySet(), \"direction\")"
    )

    /**
     * Boxed Boolean for the single grow member, matching its nullable local in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = ClassAdapters.adapter(moshi,Boolean::class.javaObjectType,
        "grow", "moshi.adapter(Boolean::c…Type, emptySet(), \"grow\")",
    )

    private val positionAdapter: JsonAdapter<Position> = ClassAdapters.adapter(moshi,Position::class.java,
        "position", "moshi.adapter(NamiPositi…, emptySet(), \"position\")"
    )

    private val roundBordersAdapter: JsonAdapter<List<RoundBorder>> = GenericAdapters.adapter(moshi,Types.newParameterizedType(List::class.java, RoundBorder::class.java),
        "roundBorders", "moshi.adapter(Types.newP…ptySet(), \"roundBorders\")",
    )

    /**
     * Boxed Float used only for zIndex.
     */
    private val floatAdapter: JsonAdapter<Float?> = ClassAdapters.adapter(moshi,Float::class.javaObjectType,
        "zIndex", "moshi.adapter(Float::cla…    emptySet(), \"zIndex\")",
    )

    /**
     * The text comes entirely from StringDecoder.build; no state of this adapter is involved.
     */
    override fun toString(): String =
        StringDecoder.build(39, "GeneratedJsonAdapter(SvgImageComponent)",
            "StringBuilder(capacity).…builderAction).toString()")

    /**
     * Consumes one JSON object from the reader and returns a new SvgImageComponent. For example,
     * {"url":"a.svg","grow":true,"x":1} gives index 0 for url, 20 for grow and -1 for x, which is
     * skipped; the result is built with url "a.svg" and imageCropping null, grow becomes true, and
     * every other property keeps its post-construction value.
     */
    override fun fromJson(reader: JsonReader): SvgImageComponent {
        // Every local starts as null, so a key that never appears leaves null here; for url and
        // imageCropping that null goes straight into the constructor.
        var url: String? = null
        var imageCropping: ImageCropping? = null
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
        // One flag per property assigned after construction. The flags distinguish a key that was
        // absent from one whose decoded value is null, which a null local alone cannot do. url and
        // imageCropping have no flag because the constructor always receives them.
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
        // The JSON value must be an object; each loop pass consumes exactly one name and its
        // value, and the loop ends when the object has no more members.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of the matching name in options, or -1 when the name is not in the
            // table.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value must be skipped before the next pass; a nested array or object under
                    // an unknown key is skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key appears twice, the later value overwrites the earlier one; this holds
                // for every branch.
                0 -> url = stringAdapter.fromJson(reader)
                1 -> imageCropping = imageCroppingAdapter.fromJson(reader)
                2 -> {
                    // The flag is set after decoding, so it becomes true even when the adapter
                    // returns null, and that null then replaces the constructed value.
                    alignment = alignmentAdapter.fromJson(reader)
                    alignmentSet = true
                }
                3 -> {
                    borderColor = stringAdapter.fromJson(reader)
                    borderColorSet = true
                }
                4 -> {
                    borderRadius = anyAdapter.fromJson(reader)
                    borderRadiusSet = true
                }
                5 -> {
                    borderWidth = anyAdapter.fromJson(reader)
                    borderWidthSet = true
                }
                6 -> {
                    borders = bordersAdapter.fromJson(reader)
                    bordersSet = true
                }
                7 -> {
                    bottomMargin = doubleAdapter.fromJson(reader)
                    bottomMarginSet = true
                }
                8 -> {
                    bottomPadding = doubleAdapter.fromJson(reader)
                    bottomPaddingSet = true
                }
                9 -> {
                    conditionAttributes = conditionAttributesAdapter.fromJson(reader)
                    conditionAttributesSet = true
                }
                10 -> {
                    context = contextAdapter.fromJson(reader)
                    contextSet = true
                }
                11 -> {
                    direction = directionAdapter.fromJson(reader)
                    directionSet = true
                }
                12 -> {
                    dropShadow = stringAdapter.fromJson(reader)
                    dropShadowSet = true
                }
                13 -> {
                    fillColor = stringAdapter.fromJson(reader)
                    fillColorSet = true
                }
                14 -> {
                    focusGroupId = stringAdapter.fromJson(reader)
                    focusGroupIdSet = true
                }
                15 -> {
                    focusedBorderColor = stringAdapter.fromJson(reader)
                    focusedBorderColorSet = true
                }
                16 -> {
                    focusedBorderRadius = anyAdapter.fromJson(reader)
                    focusedBorderRadiusSet = true
                }
                17 -> {
                    focusedBorderWidth = anyAdapter.fromJson(reader)
                    focusedBorderWidthSet = true
                }
                18 -> {
                    focusedBorders = bordersAdapter.fromJson(reader)
                    focusedBordersSet = true
                }
                19 -> {
                    focusedFillColor = stringAdapter.fromJson(reader)
                    focusedFillColorSet = true
                }
                20 -> {
                    // Decoded via booleanAdapter; grow is the only Boolean member.
                    grow = booleanAdapter.fromJson(reader)
                    growSet = true
                }
                21 -> {
                    height = anyAdapter.fromJson(reader)
                    heightSet = true
                }
                22 -> {
                    leftMargin = doubleAdapter.fromJson(reader)
                    leftMarginSet = true
                }
                23 -> {
                    leftPadding = doubleAdapter.fromJson(reader)
                    leftPaddingSet = true
                }
                24 -> {
                    moveX = anyAdapter.fromJson(reader)
                    moveXSet = true
                }
                25 -> {
                    moveY = anyAdapter.fromJson(reader)
                    moveYSet = true
                }
                26 -> {
                    position = positionAdapter.fromJson(reader)
                    positionSet = true
                }
                27 -> {
                    rightMargin = doubleAdapter.fromJson(reader)
                    rightMarginSet = true
                }
                28 -> {
                    rightPadding = doubleAdapter.fromJson(reader)
                    rightPaddingSet = true
                }
                29 -> {
                    roundBorders = roundBordersAdapter.fromJson(reader)
                    roundBordersSet = true
                }
                30 -> {
                    topMargin = doubleAdapter.fromJson(reader)
                    topMarginSet = true
                }
                31 -> {
                    topPadding = doubleAdapter.fromJson(reader)
                    topPaddingSet = true
                }
                32 -> {
                    width = anyAdapter.fromJson(reader)
                    widthSet = true
                }
                33 -> {
                    // Last index in options; a new name appended to the table needs a new branch
                    // numbered 34.
                    zIndex = floatAdapter.fromJson(reader)
                    zIndexSet = true
                }
            }
        }
        // Closing the object is required before building the result, so the reader is left
        // positioned after this object for the caller.
        reader.endObject()
        // Only url and imageCropping are constructor arguments; every other property is applied
        // afterwards through its setter.
        val result = SvgImageComponent(
            url = url,
            imageCropping = imageCropping,
        )
        // Each line re-assigns the current value when the flag is false, so absent keys leave the
        // constructed value unchanged. For example, with no "alignment" key, alignmentSet stays
        // false and result.alignment keeps its value; with "alignment" present, the decoded value
        // is used.
        result.alignment = if (alignmentSet) alignment else result.alignment
        result.borderColor = if (borderColorSet) borderColor else result.borderColor
        result.borderRadius = if (borderRadiusSet) borderRadius else result.borderRadius
        result.borderWidth = if (borderWidthSet) borderWidth else result.borderWidth
        result.borders = if (bordersSet) borders else result.borders
        result.bottomMargin = if (bottomMarginSet) bottomMargin else result.bottomMargin
        result.bottomPadding = if (bottomPaddingSet) bottomPadding else result.bottomPadding
        result.conditionAttributes = if (conditionAttributesSet) conditionAttributes else result.conditionAttributes
        result.context = if (contextSet) context else result.context
        result.direction = if (directionSet) direction else result.direction
        result.dropShadow = if (dropShadowSet) dropShadow else result.dropShadow
        result.fillColor = if (fillColorSet) fillColor else result.fillColor
        result.focusGroupId = if (focusGroupIdSet) focusGroupId else result.focusGroupId
        result.focusedBorderColor = if (focusedBorderColorSet) focusedBorderColor else result.focusedBorderColor
        result.focusedBorderRadius = if (focusedBorderRadiusSet) focusedBorderRadius else result.focusedBorderRadius
        result.focusedBorderWidth = if (focusedBorderWidthSet) focusedBorderWidth else result.focusedBorderWidth
        result.focusedBorders = if (focusedBordersSet) focusedBorders else result.focusedBorders
        result.focusedFillColor = if (focusedFillColorSet) focusedFillColor else result.focusedFillColor
        result.grow = if (growSet) grow else result.grow
        result.height = if (heightSet) height else result.height
        result.leftMargin = if (leftMarginSet) leftMargin else result.leftMargin
        result.leftPadding = if (leftPaddingSet) leftPadding else result.leftPadding
        result.moveX = if (moveXSet) moveX else result.moveX
        result.moveY = if (moveYSet) moveY else result.moveY
        result.position = if (positionSet) position else result.position
        result.rightMargin = if (rightMarginSet) rightMargin else result.rightMargin
        result.rightPadding = if (rightPaddingSet) rightPadding else result.rightPadding
        result.roundBorders = if (roundBordersSet) roundBorders else result.roundBorders
        result.topMargin = if (topMarginSet) topMargin else result.topMargin
        result.topPadding = if (topPaddingSet) topPadding else result.topPadding
        result.width = if (widthSet) width else result.width
        result.zIndex = if (zIndexSet) zIndex else result.zIndex
        // Returns the same instance that was constructed, after all conditional assignments.
        return result
    }

    /**
     * Writes the component as one JSON object with keys in the same order as the options table.
     */
    override fun toJson(writer: JsonWriter, value: SvgImageComponent?) {
        // A null value is rejected here instead of writing a JSON null; the message points callers
        // to nullSafe() for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written on each call, whether or not its value was present when the object
        // was read; how a null property value comes out depends on the member adapter and the
        // writer.
        writer.beginObject()
        writer.name("url")
        // Each name must be followed by exactly one value write, or the writer's object state
        // would be broken.
        this.stringAdapter.toJson(writer, value.url)

        writer.name("imageCropping")
        this.imageCroppingAdapter.toJson(writer, value.imageCropping)

        writer.name("alignment")
        this.alignmentAdapter.toJson(writer, value.alignment)

        writer.name("borderColor")
        this.stringAdapter.toJson(writer, value.borderColor)

        writer.name("borderRadius")
        this.anyAdapter.toJson(writer, value.borderRadius)

        writer.name("borderWidth")
        this.anyAdapter.toJson(writer, value.borderWidth)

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
        this.stringAdapter.toJson(writer, value.dropShadow)

        writer.name("fillColor")
        this.stringAdapter.toJson(writer, value.fillColor)

        writer.name("focusGroupId")
        this.stringAdapter.toJson(writer, value.focusGroupId)

        writer.name("focusedBorderColor")
        this.stringAdapter.toJson(writer, value.focusedBorderColor)

        writer.name("focusedBorderRadius")
        this.anyAdapter.toJson(writer, value.focusedBorderRadius)

        writer.name("focusedBorderWidth")
        this.anyAdapter.toJson(writer, value.focusedBorderWidth)

        writer.name("focusedBorders")
        this.bordersAdapter.toJson(writer, value.focusedBorders)

        writer.name("focusedFillColor")
        this.stringAdapter.toJson(writer, value.focusedFillColor)

        writer.name("grow")
        // Uses the same booleanAdapter that decodes grow, so reading and writing agree on its
        // form.
        this.booleanAdapter.toJson(writer, value.grow)

        writer.name("height")
        this.anyAdapter.toJson(writer, value.height)

        writer.name("leftMargin")
        this.doubleAdapter.toJson(writer, value.leftMargin)

        writer.name("leftPadding")
        this.doubleAdapter.toJson(writer, value.leftPadding)

        writer.name("moveX")
        this.anyAdapter.toJson(writer, value.moveX)

        writer.name("moveY")
        this.anyAdapter.toJson(writer, value.moveY)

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
        this.anyAdapter.toJson(writer, value.width)

        writer.name("zIndex")
        // Written last, matching its last place in options.
        this.floatAdapter.toJson(writer, value.zIndex)

        // Closes the object opened by beginObject; it must pair with it for the writer to accept
        // further output.
        writer.endObject()
    }
}
