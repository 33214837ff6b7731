/*
 * Reads and writes UnsupportedComponent as a JSON object through Moshi. Construction resolves one
 * delegate adapter per value type, and both directions reuse these delegates. fromJson matches
 * each key against a fixed name table and decodes its value with the matching delegate. It
 * remembers which keys appeared, and only then copies those values onto a freshly constructed
 * instance, so absent keys keep the class defaults. toJson does the reverse with no presence
 * tracking: it writes all 32 keys in the same alphabetical order and passes nulls to the
 * delegates. Unknown keys are skipped when reading.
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
 * Each delegate is requested from the given Moshi once, here at construction. That Moshi must
 * already be able to build adapters for Alignment, Border, ConditionAttribute, Direction, Position
 * and RoundBorder. If it cannot, construction throws rather than the first read.
 */
class UnsupportedComponentJsonAdapter(moshi: Moshi) : JsonAdapter<UnsupportedComponent>() {
  /**
   * selectName returns the position of a key in this list, and the when branches in fromJson are
   * numbered to match it: alignment is 0, borders 4, bottomMargin 5, zIndex 31. Adding, removing
   * or reordering a name shifts every later index, so the branches must be renumbered together
   * with the list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("alignment", "borderColor",
      "borderRadius", "borderWidth", "borders", "bottomMargin", "bottomPadding",
      "conditionAttributes", "context", "direction", "dropShadow", "fillColor", "focusGroupId",
      "focusedBorderColor", "focusedBorderRadius", "focusedBorderWidth", "focusedBorders",
      "focusedFillColor", "grow", "height", "leftMargin", "leftPadding", "moveX", "moveY",
      "position", "rightMargin", "rightPadding", "roundBorders", "topMargin", "topPadding", "width",
      "zIndex")

  /**
   * The trailing string given to moshi.adapter only names the field in lookup error messages. It
   * does not bind the adapter to that field.
   */
  private val alignmentAdapter: JsonAdapter<Alignment?> = moshi.adapter(Alignment::class.java,
      emptySet(), "alignment")

  /**
   * Shared by all six string fields: borderColor, dropShadow, fillColor, focusGroupId,
   * focusedBorderColor and focusedFillColor, even though it is labelled borderColor.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "borderColor")

  /**
   * Fields typed Any get whatever Moshi's built-in object adapter yields: a JSON number becomes a
   * Double (8 reads as 8.0), a string stays a String, objects become maps and arrays become lists.
   * Eight fields use it: borderRadius, borderWidth, focusedBorderRadius, focusedBorderWidth,
   * height, width, moveX and moveY.
   */
  private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "borderRadius")

  /**
   * Used for both borders and focusedBorders.
   */
  private val bordersAdapter: JsonAdapter<List<Border>?> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Border::class.java), emptySet(), "borders")

  /**
   * Requested as the boxed Double so a JSON null can be read and written. All eight margin and
   * padding fields share this one adapter.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "bottomMargin")

  private val conditionAttributesAdapter: JsonAdapter<List<ConditionAttribute>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ConditionAttribute::class.java),
      emptySet(), "conditionAttributes")

  /**
   * Decodes context into a String-keyed map whose values follow the same Any rules as anyAdapter.
   */
  private val contextAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(
      Map::class.java, String::class.java, Any::class.java), emptySet(), "context")

  private val directionAdapter: JsonAdapter<Direction?> = moshi.adapter(Direction::class.java,
      emptySet(), "direction")

  /**
   * Requested as the boxed Boolean so grow can be read and written as null.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "grow")

  private val positionAdapter: JsonAdapter<Position?> = moshi.adapter(Position::class.java,
      emptySet(), "position")

  private val roundBordersAdapter: JsonAdapter<List<RoundBorder>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RoundBorder::class.java),
      emptySet(), "roundBorders")

  /**
   * Only zIndex uses this boxed Float adapter.
   */
  private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(),
      "zIndex")

  /**
   * The reader must be positioned at the start of an object, or beginObject throws. Each key's
   * value is held in a local plus a flag, because a null local alone cannot tell a key sent as
   * null from a key that never appeared.
   */
  override fun fromJson(reader: JsonReader): UnsupportedComponent {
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

    // Track which sentinels have been assigned to distinguish nullable fields that are in the
    // payload versus absent from it.
    var alignmentSet: Boolean = false
    var borderColorSet: Boolean = false
    var borderRadiusSet: Boolean = false
    var borderWidthSet: Boolean = false
    var bordersSet: Boolean = false
    var bottomMarginSet: Boolean = false
    var bottomPaddingSet: Boolean = false
    var conditionAttributesSet: Boolean = false
    var contextSet: Boolean = false
    var directionSet: Boolean = false
    var dropShadowSet: Boolean = false
    var fillColorSet: Boolean = false
    var focusGroupIdSet: Boolean = false
    var focusedBorderColorSet: Boolean = false
    var focusedBorderRadiusSet: Boolean = false
    var focusedBorderWidthSet: Boolean = false
    var focusedBordersSet: Boolean = false
    var focusedFillColorSet: Boolean = false
    var growSet: Boolean = false
    var heightSet: Boolean = false
    var leftMarginSet: Boolean = false
    var leftPaddingSet: Boolean = false
    var moveXSet: Boolean = false
    var moveYSet: Boolean = false
    var positionSet: Boolean = false
    var rightMarginSet: Boolean = false
    var rightPaddingSet: Boolean = false
    var roundBordersSet: Boolean = false
    var topMarginSet: Boolean = false
    var topPaddingSet: Boolean = false
    var widthSet: Boolean = false
    var zIndexSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the payload is decoded each time, and the last occurrence wins because
      // each branch simply overwrites its local.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null still sets the flag, so {"alignment": null} later clears any
          // default alignment. A payload without the key leaves that default untouched.
          alignment = alignmentAdapter.fromJson(reader)
          alignmentSet = true
        }
        1 -> {
          borderColor = stringAdapter.fromJson(reader)
          borderColorSet = true
        }
        2 -> {
          borderRadius = anyAdapter.fromJson(reader)
          borderRadiusSet = true
        }
        3 -> {
          borderWidth = anyAdapter.fromJson(reader)
          borderWidthSet = true
        }
        4 -> {
          borders = bordersAdapter.fromJson(reader)
          bordersSet = true
        }
        5 -> {
          bottomMargin = doubleAdapter.fromJson(reader)
          bottomMarginSet = true
        }
        6 -> {
          bottomPadding = doubleAdapter.fromJson(reader)
          bottomPaddingSet = true
        }
        7 -> {
          conditionAttributes = conditionAttributesAdapter.fromJson(reader)
          conditionAttributesSet = true
        }
        8 -> {
          context = contextAdapter.fromJson(reader)
          contextSet = true
        }
        9 -> {
          direction = directionAdapter.fromJson(reader)
          directionSet = true
        }
        10 -> {
          dropShadow = stringAdapter.fromJson(reader)
          dropShadowSet = true
        }
        11 -> {
          fillColor = stringAdapter.fromJson(reader)
          fillColorSet = true
        }
        12 -> {
          focusGroupId = stringAdapter.fromJson(reader)
          focusGroupIdSet = true
        }
        13 -> {
          focusedBorderColor = stringAdapter.fromJson(reader)
          focusedBorderColorSet = true
        }
        14 -> {
          focusedBorderRadius = anyAdapter.fromJson(reader)
          focusedBorderRadiusSet = true
        }
        15 -> {
          focusedBorderWidth = anyAdapter.fromJson(reader)
          focusedBorderWidthSet = true
        }
        16 -> {
          focusedBorders = bordersAdapter.fromJson(reader)
          focusedBordersSet = true
        }
        17 -> {
          focusedFillColor = stringAdapter.fromJson(reader)
          focusedFillColorSet = true
        }
        18 -> {
          grow = booleanAdapter.fromJson(reader)
          growSet = true
        }
        19 -> {
          height = anyAdapter.fromJson(reader)
          heightSet = true
        }
        20 -> {
          leftMargin = doubleAdapter.fromJson(reader)
          leftMarginSet = true
        }
        21 -> {
          leftPadding = doubleAdapter.fromJson(reader)
          leftPaddingSet = true
        }
        22 -> {
          moveX = anyAdapter.fromJson(reader)
          moveXSet = true
        }
        23 -> {
          moveY = anyAdapter.fromJson(reader)
          moveYSet = true
        }
        24 -> {
          position = positionAdapter.fromJson(reader)
          positionSet = true
        }
        25 -> {
          rightMargin = doubleAdapter.fromJson(reader)
          rightMarginSet = true
        }
        26 -> {
          rightPadding = doubleAdapter.fromJson(reader)
          rightPaddingSet = true
        }
        27 -> {
          roundBorders = roundBordersAdapter.fromJson(reader)
          roundBordersSet = true
        }
        28 -> {
          topMargin = doubleAdapter.fromJson(reader)
          topMarginSet = true
        }
        29 -> {
          topPadding = doubleAdapter.fromJson(reader)
          topPaddingSet = true
        }
        30 -> {
          width = anyAdapter.fromJson(reader)
          widthSet = true
        }
        31 -> {
          zIndex = floatAdapter.fromJson(reader)
          zIndexSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unconsumed, so skipName drops the name and
          // skipValue then drops its value, including any nested object or array. Without both
          // calls the loop would meet the same token again.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, leaving the reader just after this object for whatever encloses
    // it.
    reader.endObject()
    // Built with the no-argument constructor, so properties keep their declared defaults until the
    // keys that were present are copied onto them below.
    val result = UnsupportedComponent(
    )
    // Each assignment is guarded by its flag. With the payload {"grow": true}, only grow is
    // assigned and the other 31 properties keep their defaults.
    if (alignmentSet == true) {
      result.alignment = alignment
    }
    if (borderColorSet == true) {
      result.borderColor = borderColor
    }
    if (borderRadiusSet == true) {
      result.borderRadius = borderRadius
    }
    if (borderWidthSet == true) {
      result.borderWidth = borderWidth
    }
    if (bordersSet == true) {
      result.borders = borders
    }
    if (bottomMarginSet == true) {
      result.bottomMargin = bottomMargin
    }
    if (bottomPaddingSet == true) {
      result.bottomPadding = bottomPadding
    }
    if (conditionAttributesSet == true) {
      result.conditionAttributes = conditionAttributes
    }
    if (contextSet == true) {
      result.context = context
    }
    if (directionSet == true) {
      result.direction = direction
    }
    if (dropShadowSet == true) {
      result.dropShadow = dropShadow
    }
    if (fillColorSet == true) {
      result.fillColor = fillColor
    }
    if (focusGroupIdSet == true) {
      result.focusGroupId = focusGroupId
    }
    if (focusedBorderColorSet == true) {
      result.focusedBorderColor = focusedBorderColor
    }
    if (focusedBorderRadiusSet == true) {
      result.focusedBorderRadius = focusedBorderRadius
    }
    if (focusedBorderWidthSet == true) {
      result.focusedBorderWidth = focusedBorderWidth
    }
    if (focusedBordersSet == true) {
      result.focusedBorders = focusedBorders
    }
    if (focusedFillColorSet == true) {
      result.focusedFillColor = focusedFillColor
    }
    if (growSet == true) {
      result.grow = grow
    }
    if (heightSet == true) {
      result.height = height
    }
    if (leftMarginSet == true) {
      result.leftMargin = leftMargin
    }
    if (leftPaddingSet == true) {
      result.leftPadding = leftPadding
    }
    if (moveXSet == true) {
      result.moveX = moveX
    }
    if (moveYSet == true) {
      result.moveY = moveY
    }
    if (positionSet == true) {
      result.position = position
    }
    if (rightMarginSet == true) {
      result.rightMargin = rightMargin
    }
    if (rightPaddingSet == true) {
      result.rightPadding = rightPadding
    }
    if (roundBordersSet == true) {
      result.roundBorders = roundBorders
    }
    if (topMarginSet == true) {
      result.topMargin = topMargin
    }
    if (topPaddingSet == true) {
      result.topPadding = topPadding
    }
    if (widthSet == true) {
      result.width = width
    }
    if (zIndexSet == true) {
      result.zIndex = zIndex
    }
    return result
  }

  /**
   * Null is rejected here instead of written. Callers that need to write a null component must
   * wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: UnsupportedComponent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Unlike fromJson, every key is written whether or not it was present when read, in the same
    // order as the options table.
    writer.beginObject()
    writer.name("alignment")
    // Null properties are handed to the delegates as null. Moshi's writer then drops the key or
    // writes null depending on its serializeNulls setting.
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

  /**
   * The 42 is only an initial buffer capacity. The text produced is
   * GeneratedJsonAdapter(UnsupportedComponent).
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("UnsupportedComponent").append(')')
    }
}
