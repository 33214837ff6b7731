/*
 * Reads and writes a CollapsibleContainerComponent as a JSON object through Moshi. fromJson
 * matches each key against a fixed name table, decodes its value with one of the delegate adapters
 * held in fields, and keeps the result in a local. After the object closes, it checks the four
 * required values, builds the component through its constructor, and then assigns each optional
 * base property only if its key appeared. toJson goes the other way, writing all thirty-six keys
 * in one fixed order through the same delegates. The delegates are looked up once, at
 * construction, and both directions share them.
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
 * Every delegate adapter is requested from the given Moshi instance in the field initialisers, so
 * all lookups happen once, when this adapter is built, and not on each read or write.
 */
class CollapsibleContainerComponentJsonAdapter(moshi: Moshi): JsonAdapter<CollapsibleContainerComponent>() {
    /**
     * A name's position in this table is the index that selectName returns and that the when
     * branches in fromJson match, so "components" is 0, "open" is 1 and "zIndex" is 35. Inserting
     * or reordering a name shifts every later index, so the table and the branches must change
     * together.
     */
    private val options = JsonReader.Options.of("components", "open", "headerOpen", "headerClosed", "alignment", "borderColor", "borderRadius", "borderWidth", "borders", "bottomMargin", "bottomPadding", "conditionAttributes", "context", "direction", "dropShadow", "fillColor", "focusGroupId", "focusedBorderColor", "focusedBorderRadius", "focusedBorderWidth", "focusedBorders", "focusedFillColor", "grow", "height", "leftMargin", "leftPadding", "moveX", "moveY", "position", "rightMargin", "rightPadding", "roundBorders", "topMargin", "topPadding", "width", "zIndex")

    /**
     * Each child in the list is read and written by whatever adapter Moshi supplies for
     * BasePaywallComponent.
     */
    private val componentsAdapter = moshi.adapter<List<BasePaywallComponent>>(Types.newParameterizedType(MutableList::class.java, BasePaywallComponent::class.java), emptySet(), "components")

    /**
     * The lookup uses the primitive boolean type, while growAdapter uses the boxed type.
     */
    private val openAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "open")

    /**
     * One adapter serves both headerOpen and headerClosed, since each holds a single
     * BasePaywallComponent.
     */
    private val headerComponentAdapter = moshi.adapter<BasePaywallComponent>(BasePaywallComponent::class.java, emptySet(), "headerOpen")

    private val alignmentAdapter = moshi.adapter<Alignment>(Alignment::class.java, emptySet(), "alignment")

    /**
     * This adapter is shared by borderColor, dropShadow, fillColor, focusGroupId,
     * focusedBorderColor and focusedFillColor. The last argument to moshi.adapter only labels
     * lookup errors, so "borderColor" here does not restrict where it is used.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "borderColor")

    /**
     * This adapter handles untyped values for borderRadius, borderWidth, focusedBorderRadius,
     * focusedBorderWidth, height, width, moveX and moveY. With Moshi's standard Object adapter, a
     * JSON number comes back as a Double, a string as a String, an object as a Map and an array as
     * a List.
     */
    private val anyAdapter = moshi.adapter<Any>(Any::class.java, emptySet(), "borderRadius")

    /**
     * Both borders and focusedBorders use this adapter.
     */
    private val bordersAdapter = moshi.adapter<List<Border>>(Types.newParameterizedType(MutableList::class.java, Border::class.java), emptySet(), "borders")

    /**
     * The boxed Double type is used here, and the adapter is shared by all eight margin and
     * padding properties.
     */
    private val doubleAdapter = moshi.adapter<Double>(Double::class.javaObjectType, emptySet(), "bottomMargin")

    private val conditionAttributesAdapter = moshi.adapter<List<ConditionAttribute>>(Types.newParameterizedType(MutableList::class.java, ConditionAttribute::class.java), emptySet(), "conditionAttributes")

    private val contextAdapter = moshi.adapter<Map<String, Any>>(Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java), emptySet(), "context")

    private val directionAdapter = moshi.adapter<Direction>(Direction::class.java, emptySet(), "direction")

    /**
     * The boxed Boolean type lets grow hold null, unlike open, which is looked up as a primitive.
     */
    private val growAdapter = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "grow")

    private val positionAdapter = moshi.adapter<Position>(Position::class.java, emptySet(), "position")

    private val roundBordersAdapter = moshi.adapter<List<RoundBorder>>(Types.newParameterizedType(MutableList::class.java, RoundBorder::class.java), emptySet(), "roundBorders")

    private val zIndexAdapter = moshi.adapter<Float>(Float::class.javaObjectType, emptySet(), "zIndex")

    /**
     * The reader must be positioned at the start of an object. If a key appears more than once,
     * each occurrence overwrites the previous one, so the last value wins. A required key given an
     * explicit null throws while it is being read, and a required key that never appears throws
     * only after the whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): CollapsibleContainerComponent {
        // The four required values need no flag, because null can only mean "not seen": an
        // explicit null for them is rejected as soon as it is read.
        var components: List<BasePaywallComponent>? = null
        var open_: Boolean? = null
        var headerOpen: BasePaywallComponent? = null
        var headerClosed: BasePaywallComponent? = null
        var alignment: Alignment? = null
        // Optional properties need a separate flag because null is a legal value for them. For
        // example, "alignment": null leaves alignment null with alignmentSet true, so the result's
        // alignment is overwritten with null, whereas an absent key leaves whatever value the
        // constructed object already has.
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
        reader.beginObject()
        while (reader.hasNext()) {
            // On a match, selectName consumes the key and returns its index in options, so each
            // branch reads only the value. It returns -1 for any key not in the table.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both calls are needed. skipName drops the unrecognised key and skipValue
                    // drops its entire value, nested objects and arrays included, which leaves the
                    // reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    components = this.componentsAdapter.fromJson(reader)
                    // This branch rejects an explicit "components": null at once; the absent case
                    // is caught after the loop.
                    if (components == null) {
                        throw Util.unexpectedNull("components", "components", reader)
                    }
                }
                1 -> {
                    open_ = this.openAdapter.fromJson(reader)
                    if (open_ == null) {
                        throw Util.unexpectedNull("open_", "open", reader)
                    }
                }
                2 -> {
                    headerOpen = this.headerComponentAdapter.fromJson(reader)
                    if (headerOpen == null) {
                        throw Util.unexpectedNull("headerOpen", "headerOpen", reader)
                    }
                }
                3 -> {
                    // This reuses the header adapter from the previous branch, and the same null
                    // rule applies.
                    headerClosed = this.headerComponentAdapter.fromJson(reader)
                    if (headerClosed == null) {
                        throw Util.unexpectedNull("headerClosed", "headerClosed", reader)
                    }
                }
                4 -> {
                    // From here on, each optional branch stores the decoded value and raises its
                    // flag even when the value decoded to null.
                    alignment = this.alignmentAdapter.fromJson(reader)
                    alignmentSet = true
                }
                5 -> {
                    borderColor = this.stringAdapter.fromJson(reader)
                    borderColorSet = true
                }
                6 -> {
                    borderRadius = this.anyAdapter.fromJson(reader)
                    borderRadiusSet = true
                }
                7 -> {
                    // borderWidth shares anyAdapter with borderRadius, so either may hold a
                    // number, a string or a structure.
                    borderWidth = this.anyAdapter.fromJson(reader)
                    borderWidthSet = true
                }
                8 -> {
                    borders = this.bordersAdapter.fromJson(reader)
                    bordersSet = true
                }
                9 -> {
                    bottomMargin = this.doubleAdapter.fromJson(reader)
                    bottomMarginSet = true
                }
                10 -> {
                    bottomPadding = this.doubleAdapter.fromJson(reader)
                    bottomPaddingSet = true
                }
                11 -> {
                    conditionAttributes = this.conditionAttributesAdapter.fromJson(reader)
                    conditionAttributesSet = true
                }
                12 -> {
                    context = this.contextAdapter.fromJson(reader)
                    contextSet = true
                }
                13 -> {
                    direction = this.directionAdapter.fromJson(reader)
                    directionSet = true
                }
                14 -> {
                    dropShadow = this.stringAdapter.fromJson(reader)
                    dropShadowSet = true
                }
                15 -> {
                    fillColor = this.stringAdapter.fromJson(reader)
                    fillColorSet = true
                }
                16 -> {
                    focusGroupId = this.stringAdapter.fromJson(reader)
                    focusGroupIdSet = true
                }
                17 -> {
                    focusedBorderColor = this.stringAdapter.fromJson(reader)
                    focusedBorderColorSet = true
                }
                18 -> {
                    focusedBorderRadius = this.anyAdapter.fromJson(reader)
                    focusedBorderRadiusSet = true
                }
                19 -> {
                    focusedBorderWidth = this.anyAdapter.fromJson(reader)
                    focusedBorderWidthSet = true
                }
                20 -> {
                    // focusedBorders reuses the same list adapter as borders.
                    focusedBorders = this.bordersAdapter.fromJson(reader)
                    focusedBordersSet = true
                }
                21 -> {
                    focusedFillColor = this.stringAdapter.fromJson(reader)
                    focusedFillColorSet = true
                }
                22 -> {
                    grow = this.growAdapter.fromJson(reader)
                    growSet = true
                }
                23 -> {
                    height = this.anyAdapter.fromJson(reader)
                    heightSet = true
                }
                24 -> {
                    leftMargin = this.doubleAdapter.fromJson(reader)
                    leftMarginSet = true
                }
                25 -> {
                    leftPadding = this.doubleAdapter.fromJson(reader)
                    leftPaddingSet = true
                }
                26 -> {
                    moveX = this.anyAdapter.fromJson(reader)
                    moveXSet = true
                }
                27 -> {
                    moveY = this.anyAdapter.fromJson(reader)
                    moveYSet = true
                }
                28 -> {
                    position = this.positionAdapter.fromJson(reader)
                    positionSet = true
                }
                29 -> {
                    rightMargin = this.doubleAdapter.fromJson(reader)
                    rightMarginSet = true
                }
                30 -> {
                    rightPadding = this.doubleAdapter.fromJson(reader)
                    rightPaddingSet = true
                }
                31 -> {
                    roundBorders = this.roundBordersAdapter.fromJson(reader)
                    roundBordersSet = true
                }
                32 -> {
                    topMargin = this.doubleAdapter.fromJson(reader)
                    topMarginSet = true
                }
                33 -> {
                    topPadding = this.doubleAdapter.fromJson(reader)
                    topPaddingSet = true
                }
                34 -> {
                    width = this.anyAdapter.fromJson(reader)
                    widthSet = true
                }
                35 -> {
                    zIndex = this.zIndexAdapter.fromJson(reader)
                    zIndexSet = true
                }
            }
        }
        // endObject consumes the closing brace, so the required-value checks below run only once
        // the whole object has been read.
        reader.endObject()
        // A null here can only mean the key never appeared, since an explicit null would already
        // have thrown inside the loop.
        if (components == null) {
            throw Util.missingProperty("components", "components", reader)
        }
        if (open_ == null) {
            throw Util.missingProperty("open_", "open", reader)
        }
        if (headerOpen == null) {
            throw Util.missingProperty("headerOpen", "headerOpen", reader)
        }
        if (headerClosed == null) {
            throw Util.missingProperty("headerClosed", "headerClosed", reader)
        }
        // Only the four required values pass through the constructor. Every optional property is
        // assigned afterwards, so each must be a writable property of the result.
        val result = CollapsibleContainerComponent(components, open_, headerOpen, headerClosed)
        // Optional base properties are only applied when they were present in the JSON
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
        if (zIndexSet) {
            result.zIndex = zIndex
        }
        return result
    }

    /**
     * A null component is rejected outright. Callers that need to write JSON null must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CollapsibleContainerComponent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in the same order as the options table, whether or not the input
        // contained it. Properties holding null are handed to their delegate as null.
        writer.beginObject()
        writer.name("components")
        this.componentsAdapter.toJson(writer, value_.components)
        writer.name("open")
        // open is written through the primitive boolean adapter, matching how it is read.
        this.openAdapter.toJson(writer, value_.open)
        writer.name("headerOpen")
        this.headerComponentAdapter.toJson(writer, value_.headerOpen)
        writer.name("headerClosed")
        // Both headers go through the same adapter, just as they do when read.
        this.headerComponentAdapter.toJson(writer, value_.headerClosed)
        writer.name("alignment")
        this.alignmentAdapter.toJson(writer, value_.alignment)
        writer.name("borderColor")
        this.stringAdapter.toJson(writer, value_.borderColor)
        writer.name("borderRadius")
        this.anyAdapter.toJson(writer, value_.borderRadius)
        writer.name("borderWidth")
        this.anyAdapter.toJson(writer, value_.borderWidth)
        writer.name("borders")
        this.bordersAdapter.toJson(writer, value_.borders)
        writer.name("bottomMargin")
        this.doubleAdapter.toJson(writer, value_.bottomMargin)
        writer.name("bottomPadding")
        this.doubleAdapter.toJson(writer, value_.bottomPadding)
        writer.name("conditionAttributes")
        this.conditionAttributesAdapter.toJson(writer, value_.conditionAttributes)
        writer.name("context")
        this.contextAdapter.toJson(writer, value_.context)
        writer.name("direction")
        this.directionAdapter.toJson(writer, value_.direction)
        writer.name("dropShadow")
        this.stringAdapter.toJson(writer, value_.dropShadow)
        writer.name("fillColor")
        this.stringAdapter.toJson(writer, value_.fillColor)
        writer.name("focusGroupId")
        this.stringAdapter.toJson(writer, value_.focusGroupId)
        writer.name("focusedBorderColor")
        this.stringAdapter.toJson(writer, value_.focusedBorderColor)
        writer.name("focusedBorderRadius")
        this.anyAdapter.toJson(writer, value_.focusedBorderRadius)
        writer.name("focusedBorderWidth")
        this.anyAdapter.toJson(writer, value_.focusedBorderWidth)
        writer.name("focusedBorders")
        this.bordersAdapter.toJson(writer, value_.focusedBorders)
        writer.name("focusedFillColor")
        this.stringAdapter.toJson(writer, value_.focusedFillColor)
        writer.name("grow")
        this.growAdapter.toJson(writer, value_.grow)
        writer.name("height")
        this.anyAdapter.toJson(writer, value_.height)
        writer.name("leftMargin")
        this.doubleAdapter.toJson(writer, value_.leftMargin)
        writer.name("leftPadding")
        this.doubleAdapter.toJson(writer, value_.leftPadding)
        writer.name("moveX")
        this.anyAdapter.toJson(writer, value_.moveX)
        writer.name("moveY")
        this.anyAdapter.toJson(writer, value_.moveY)
        writer.name("position")
        this.positionAdapter.toJson(writer, value_.position)
        writer.name("rightMargin")
        this.doubleAdapter.toJson(writer, value_.rightMargin)
        writer.name("rightPadding")
        this.doubleAdapter.toJson(writer, value_.rightPadding)
        writer.name("roundBorders")
        this.roundBordersAdapter.toJson(writer, value_.roundBorders)
        writer.name("topMargin")
        this.doubleAdapter.toJson(writer, value_.topMargin)
        writer.name("topPadding")
        this.doubleAdapter.toJson(writer, value_.topPadding)
        writer.name("width")
        this.anyAdapter.toJson(writer, value_.width)
        writer.name("zIndex")
        this.zIndexAdapter.toJson(writer, value_.zIndex)
        // The object is closed only after the last property, zIndex, has been written.
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 51 is exactly the length of the appended text: 20 characters for
        // "GeneratedJsonAdapter", 2 for the parentheses and 29 for
        // "CollapsibleContainerComponent".
        val stringBuilder = StringBuilder(51)
        stringBuilder.append("GeneratedJsonAdapter(CollapsibleContainerComponent)")
        return stringBuilder.toString()
    }
}
