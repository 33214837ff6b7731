/*
 * Converts SegmentPickerComponent to and from a JSON object through Moshi, reading and writing
 * thirty-four named keys. The constructor asks Moshi once for an adapter per value type, and
 * several properties of the same type share one of those adapters, for example the String colors
 * or the Double margins and paddings. fromJson puts each recognised key into a local plus a
 * presence flag. It then builds the object from onTap and components and assigns only the other
 * properties whose keys appeared. toJson writes every key in one fixed order, the same order as
 * the names table used for reading.
 */
package com.mirivan.api.model.component

import com.mirivan.api.model.StringDecoder
import com.mirivan.api.model.component.custom.Alignment
import com.mirivan.api.model.component.custom.Border
import com.mirivan.api.model.component.custom.ConditionAttribute
import com.mirivan.api.model.component.custom.Direction
import com.mirivan.api.model.component.custom.Position
import com.mirivan.api.model.component.custom.RoundBorder
import com.mirivan.api.model.component.custom.UserAction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Needs a Moshi instance that can resolve UserAction, SegmentPickerItemComponent, Alignment,
 * Border, ConditionAttribute, Direction, Position and RoundBorder. Every lookup runs in the
 * property initialisers below, so a type Moshi can't handle fails when this adapter is
 * constructed, not at the first parse.
 */
class SegmentPickerComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SegmentPickerComponent>() {
  /**
   * A name's index in this table is its branch number in fromJson's when: selectName returns 0 for
   * onTap, 33 for zIndex and -1 for any other name. Inserting or reordering a name shifts every
   * later index, so the when branches must be renumbered to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("onTap", "components",
      "alignment", "borderColor", "borderRadius", "borderWidth", "borders", "bottomMargin",
      "bottomPadding", "conditionAttributes", "context", "direction", "dropShadow", "fillColor",
      "focusGroupId", "focusedBorderColor", "focusedBorderRadius", "focusedBorderWidth",
      "focusedBorders", "focusedFillColor", "grow", "height", "leftMargin", "leftPadding", "moveX",
      "moveY", "position", "rightMargin", "rightPadding", "roundBorders", "topMargin",
      "topPadding", "width", "zIndex")

  /**
   * Named without the nullable prefix but typed UserAction?, and fromJson assigns whatever it
   * returns straight to onTap.
   */
  private val userActionAdapter: JsonAdapter<UserAction?> = moshi.adapter(UserAction::class.java,
      emptySet(), "onTap")

  /**
   * Types.newParameterizedType builds List<SegmentPickerItemComponent>, so Moshi reads each
   * element with the item type's adapter instead of producing raw maps.
   */
  private val nullableListOfSegmentPickerItemComponentAdapter:
      JsonAdapter<List<SegmentPickerItemComponent>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      SegmentPickerItemComponent::class.java), emptySet(), "components")

  private val nullableAlignmentAdapter:
      JsonAdapter<Alignment?> = moshi.adapter(Alignment::class.java, emptySet(),
      "alignment")

  /**
   * This one String adapter serves borderColor, dropShadow, fillColor, focusGroupId,
   * focusedBorderColor and focusedFillColor; the field name passed here is just the first of them.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "borderColor")

  /**
   * Shared by the loosely typed fields borderRadius, borderWidth, focusedBorderRadius,
   * focusedBorderWidth, height, moveX, moveY and width. With Moshi's built-in Object handling a
   * JSON number comes back as Double, so 8 becomes 8.0 and not an Int 8; strings, booleans, arrays
   * and objects come back as String, Boolean, List and Map.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "borderRadius")

  private val nullableListOfBorderAdapter: JsonAdapter<List<Border>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Border::class.java), emptySet(),
      "borders")

  /**
   * javaObjectType requests the boxed java.lang.Double so that a JSON null can be held. The same
   * adapter reads all four margins and all four paddings.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "bottomMargin")

  private val nullableListOfConditionAttributeAdapter:
      JsonAdapter<List<ConditionAttribute>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ConditionAttribute::class.java),
      emptySet(), "conditionAttributes")

  /**
   * Used only for context. With Moshi's built-in handling, the map's values come back in the same
   * loose shapes that nullableAnyAdapter produces.
   */
  private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "context")

  private val nullableDirectionAdapter: JsonAdapter<Direction?> =
      moshi.adapter(Direction::class.java, emptySet(), "direction")

  /**
   * Boxed Boolean for grow, so an explicit JSON null stays null rather than having to become true
   * or false.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "grow")

  private val nullablePositionAdapter: JsonAdapter<Position?> = moshi.adapter(Position::class.java,
      emptySet(), "position")

  private val nullableListOfRoundBorderAdapter: JsonAdapter<List<RoundBorder>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RoundBorder::class.java), emptySet(),
      "roundBorders")

  /**
   * zIndex is the only Float property; every other fixed-type number in this class is a Double.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "zIndex")

  /**
   * Reads one JSON object. Each property except onTap and components has a value variable plus a
   * Set flag, because null alone can't tell an absent key from an explicit null. Example:
   * {"borderColor": null, "zIndex": 2} selects index 3, giving borderColor = null and
   * borderColorSet = true, then index 33, giving zIndex = 2.0f. After construction only those two
   * are assigned, so borderColor is overwritten with null while fillColor keeps the value the
   * object was constructed with.
   */
  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): SegmentPickerComponent {
    // The next token must start an object; if it is an array, a string or null, Moshi's reader
    // throws instead of returning a value.
    reader.beginObject()
    // onTap and components need no presence flag because they go to the constructor, so a missing
    // key simply passes null there.
    var onTap: UserAction? = null
    var components: List<SegmentPickerItemComponent>? = null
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
    // Loops until the object's closing brace. If a key repeats, the later value overwrites the
    // earlier one and its flag stays true.
    while (reader.hasNext()) {
      // selectName matches the next name against options and consumes it on a hit. On -1 the name
      // is still unread, which is why the unknown branch calls skipName before skipValue.
      when (reader.selectName(options)) {
        0 -> onTap = userActionAdapter.fromJson(reader)
        1 -> components = nullableListOfSegmentPickerItemComponentAdapter.fromJson(reader)
        // The flag is raised even when the parsed value is null, so {"alignment": null} clears
        // alignment after construction instead of leaving it untouched.
        2 -> {
            alignment = nullableAlignmentAdapter.fromJson(reader)
            alignmentSet = true
        }
        3 -> {
            borderColor = nullableStringAdapter.fromJson(reader)
            borderColorSet = true
        }
        4 -> {
            // borderRadius and borderWidth get no type check of their own: a number, string, array
            // or object all pass through in whatever shape the Any adapter gives them.
            borderRadius = nullableAnyAdapter.fromJson(reader)
            borderRadiusSet = true
        }
        5 -> {
            borderWidth = nullableAnyAdapter.fromJson(reader)
            borderWidthSet = true
        }
        6 -> {
            borders = nullableListOfBorderAdapter.fromJson(reader)
            bordersSet = true
        }
        7 -> {
            bottomMargin = nullableDoubleAdapter.fromJson(reader)
            bottomMarginSet = true
        }
        8 -> {
            bottomPadding = nullableDoubleAdapter.fromJson(reader)
            bottomPaddingSet = true
        }
        9 -> {
            conditionAttributes =
                nullableListOfConditionAttributeAdapter.fromJson(reader)
            conditionAttributesSet = true
        }
        10 -> {
            context = nullableMapOfStringAnyAdapter.fromJson(reader)
            contextSet = true
        }
        11 -> {
            direction = nullableDirectionAdapter.fromJson(reader)
            directionSet = true
        }
        12 -> {
            dropShadow = nullableStringAdapter.fromJson(reader)
            dropShadowSet = true
        }
        13 -> {
            fillColor = nullableStringAdapter.fromJson(reader)
            fillColorSet = true
        }
        14 -> {
            focusGroupId = nullableStringAdapter.fromJson(reader)
            focusGroupIdSet = true
        }
        15 -> {
            focusedBorderColor = nullableStringAdapter.fromJson(reader)
            focusedBorderColorSet = true
        }
        16 -> {
            focusedBorderRadius = nullableAnyAdapter.fromJson(reader)
            focusedBorderRadiusSet = true
        }
        17 -> {
            focusedBorderWidth = nullableAnyAdapter.fromJson(reader)
            focusedBorderWidthSet = true
        }
        18 -> {
            focusedBorders = nullableListOfBorderAdapter.fromJson(reader)
            focusedBordersSet = true
        }
        19 -> {
            focusedFillColor = nullableStringAdapter.fromJson(reader)
            focusedFillColorSet = true
        }
        20 -> {
            grow = nullableBooleanAdapter.fromJson(reader)
            growSet = true
        }
        21 -> {
            height = nullableAnyAdapter.fromJson(reader)
            heightSet = true
        }
        22 -> {
            leftMargin = nullableDoubleAdapter.fromJson(reader)
            leftMarginSet = true
        }
        23 -> {
            leftPadding = nullableDoubleAdapter.fromJson(reader)
            leftPaddingSet = true
        }
        24 -> {
            moveX = nullableAnyAdapter.fromJson(reader)
            moveXSet = true
        }
        25 -> {
            moveY = nullableAnyAdapter.fromJson(reader)
            moveYSet = true
        }
        26 -> {
            position = nullablePositionAdapter.fromJson(reader)
            positionSet = true
        }
        27 -> {
            rightMargin = nullableDoubleAdapter.fromJson(reader)
            rightMarginSet = true
        }
        28 -> {
            rightPadding = nullableDoubleAdapter.fromJson(reader)
            rightPaddingSet = true
        }
        29 -> {
            roundBorders = nullableListOfRoundBorderAdapter.fromJson(reader)
            roundBordersSet = true
        }
        30 -> {
            topMargin = nullableDoubleAdapter.fromJson(reader)
            topMarginSet = true
        }
        31 -> {
            topPadding = nullableDoubleAdapter.fromJson(reader)
            topPaddingSet = true
        }
        32 -> {
            width = nullableAnyAdapter.fromJson(reader)
            widthSet = true
        }
        33 -> {
            // Read through the Float adapter, so the JSON number is narrowed to Float. 2.5 stays
            // exactly 2.5f, but decimals with many significant digits lose precision.
            zIndex = nullableFloatAdapter.fromJson(reader)
            zIndexSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested objects or arrays, so the
          // loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, which leaves the reader just past this object for any enclosing
    // adapter.
    reader.endObject()
    // Only onTap and components go through the constructor; every other property is assigned
    // inside apply, so SegmentPickerComponent has to expose them as settable properties.
    return SegmentPickerComponent(
        onTap = onTap,
        components = components
    ).apply {
      // Assigning only when the key was seen keeps the constructed value for absent keys;
      // assigning unconditionally would replace every missing property with null.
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
      if (zIndexSet) {
          this.zIndex = zIndex
      }
    }
  }

  /**
   * Writes all 34 keys, null-valued ones included, in the order of options, so the output key
   * order never depends on the input. Whether a null-valued name actually appears in the text
   * depends on the nested adapter and on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: SegmentPickerComponent?) {
    // Only a null top-level value is refused here; null properties inside the object are handed to
    // the nested adapters instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("onTap")
    userActionAdapter.toJson(writer, value_.onTap)
    writer.name("components")
    nullableListOfSegmentPickerItemComponentAdapter.toJson(writer, value_.components)
    writer.name("alignment")
    nullableAlignmentAdapter.toJson(writer, value_.alignment)
    writer.name("borderColor")
    nullableStringAdapter.toJson(writer, value_.borderColor)
    writer.name("borderRadius")
    // Any-typed fields are written according to their runtime class, so a Double read from JSON 8
    // comes back out as the number 8.0, and a Map or List comes back out as nested JSON.
    nullableAnyAdapter.toJson(writer, value_.borderRadius)
    writer.name("borderWidth")
    nullableAnyAdapter.toJson(writer, value_.borderWidth)
    writer.name("borders")
    nullableListOfBorderAdapter.toJson(writer, value_.borders)
    writer.name("bottomMargin")
    nullableDoubleAdapter.toJson(writer, value_.bottomMargin)
    writer.name("bottomPadding")
    nullableDoubleAdapter.toJson(writer, value_.bottomPadding)
    writer.name("conditionAttributes")
    nullableListOfConditionAttributeAdapter.toJson(writer, value_.conditionAttributes)
    writer.name("context")
    nullableMapOfStringAnyAdapter.toJson(writer, value_.context)
    writer.name("direction")
    nullableDirectionAdapter.toJson(writer, value_.direction)
    writer.name("dropShadow")
    nullableStringAdapter.toJson(writer, value_.dropShadow)
    writer.name("fillColor")
    nullableStringAdapter.toJson(writer, value_.fillColor)
    writer.name("focusGroupId")
    nullableStringAdapter.toJson(writer, value_.focusGroupId)
    writer.name("focusedBorderColor")
    nullableStringAdapter.toJson(writer, value_.focusedBorderColor)
    writer.name("focusedBorderRadius")
    nullableAnyAdapter.toJson(writer, value_.focusedBorderRadius)
    writer.name("focusedBorderWidth")
    nullableAnyAdapter.toJson(writer, value_.focusedBorderWidth)
    writer.name("focusedBorders")
    nullableListOfBorderAdapter.toJson(writer, value_.focusedBorders)
    writer.name("focusedFillColor")
    nullableStringAdapter.toJson(writer, value_.focusedFillColor)
    writer.name("grow")
    nullableBooleanAdapter.toJson(writer, value_.grow)
    writer.name("height")
    nullableAnyAdapter.toJson(writer, value_.height)
    writer.name("leftMargin")
    nullableDoubleAdapter.toJson(writer, value_.leftMargin)
    writer.name("leftPadding")
    nullableDoubleAdapter.toJson(writer, value_.leftPadding)
    writer.name("moveX")
    nullableAnyAdapter.toJson(writer, value_.moveX)
    writer.name("moveY")
    nullableAnyAdapter.toJson(writer, value_.moveY)
    writer.name("position")
    nullablePositionAdapter.toJson(writer, value_.position)
    writer.name("rightMargin")
    nullableDoubleAdapter.toJson(writer, value_.rightMargin)
    writer.name("rightPadding")
    nullableDoubleAdapter.toJson(writer, value_.rightPadding)
    writer.name("roundBorders")
    nullableListOfRoundBorderAdapter.toJson(writer, value_.roundBorders)
    writer.name("topMargin")
    nullableDoubleAdapter.toJson(writer, value_.topMargin)
    writer.name("topPadding")
    nullableDoubleAdapter.toJson(writer, value_.topPadding)
    writer.name("width")
    nullableAnyAdapter.toJson(writer, value_.width)
    writer.name("zIndex")
    nullableFloatAdapter.toJson(writer, value_.zIndex)
    writer.endObject()
  }

  /**
   * The label comes entirely from StringDecoder.build with these three arguments, so its exact
   * text depends on that method; code should not rely on it matching either literal.
   */
  override fun toString(): String {
    return StringDecoder.build(44, "GeneratedJsonAdapter(SegmentPickerComponent)",
        "StringBuilder(capacity).…builderAction).toString()")
  }
}
