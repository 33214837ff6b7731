/*
 * Converts TextComponent objects to and from JSON objects with Moshi. The property adapters are
 * built once in the constructor and shared by both directions. fromJson reads keys in any order
 * into locals, builds TextComponent from text plus eleven other constructor arguments, then
 * assigns each of the other 32 properties only if its key was present. toJson always writes all 44
 * keys in one fixed order. Output omits nulls unless the writer serializes nulls, so only non-null
 * values round-trip.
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

class TextComponentJsonAdapter(moshi: Moshi) : JsonAdapter<TextComponent>() {
  /**
   * The position of each name here is the index that selectName returns, and it must match the
   * branches 0 to 43 in fromJson. Inserting or reordering a name shifts every later index. The key
   * for strikeThrough is spelled "strikethrough" here and in toJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "fontSize", "fontName",
      "fontColor", "focusedFontColor", "fontFamily", "fontWeight", "fontStyle", "strikethrough",
      "linkColor", "fixedWidth", "fixedHeight", "alignment", "borderColor", "borderRadius",
      "borderWidth", "borders", "bottomMargin", "bottomPadding", "conditionAttributes", "context",
      "direction", "dropShadow", "fillColor", "focusGroupId", "focusedBorderColor",
      "focusedBorderRadius", "focusedBorderWidth", "focusedBorders", "focusedFillColor", "grow",
      "height", "leftMargin", "leftPadding", "moveX", "moveY", "position", "rightMargin",
      "rightPadding", "roundBorders", "topMargin", "topPadding", "width", "zIndex")

  /**
   * The text value goes through this adapter, and a JSON null for it is then rejected in fromJson
   * rather than by the adapter.
   */
  private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  /**
   * Every Any-typed property (fontSize, strikeThrough, borderRadius, borderWidth, height, width,
   * moveX, moveY and the focused border values) is decoded as whatever JSON type arrives. Moshi's
   * Object adapter gives Double for numbers, String, Boolean, List or Map. For example,
   * "fontSize": 14 becomes 14.0, not an Int.
   */
  private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "fontSize")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fontName")

  /**
   * The boxed type is requested so that JSON null reads as null instead of throwing. Moshi's int
   * reading still fails on a fractional value such as 12.5.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "fixedWidth")

  private val alignmentAdapter: JsonAdapter<Alignment> = moshi.adapter(Alignment::class.java,
      emptySet(), "alignment")

  private val bordersAdapter: JsonAdapter<List<Border>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Border::class.java), emptySet(), "borders")

  /**
   * Shared by all margin and padding fields. The boxed type lets a JSON null read as null.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "bottomMargin")

  private val conditionAttributesAdapter: JsonAdapter<List<ConditionAttribute>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ConditionAttribute::class.java),
      emptySet(), "conditionAttributes")

  /**
   * Nested context objects are decoded with the same Object rules as anyAdapter, so number values
   * inside the map arrive as Double.
   */
  private val contextAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "context")

  private val directionAdapter: JsonAdapter<Direction> = moshi.adapter(Direction::class.java,
      emptySet(), "direction")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "grow")

  private val positionAdapter: JsonAdapter<Position> = moshi.adapter(Position::class.java,
      emptySet(), "position")

  private val roundBordersAdapter: JsonAdapter<List<RoundBorder>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RoundBorder::class.java),
      emptySet(), "roundBorders")

  /**
   * Only zIndex uses this adapter. A value outside the float range fails instead of becoming
   * infinity.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "zIndex")

  /**
   * Consumes exactly one JSON object and ignores keys it does not know. It throws if text is
   * absent or null. For a repeated key, the later value replaces the earlier one.
   */
  override fun fromJson(reader: JsonReader): TextComponent {
    // Fields 0 to 11 are constructor arguments, so an absent key and an explicit null both pass
    // null (text aside).
    var text: String? = null
    var fontSize: Any? = null
    var fontName: String? = null
    var fontColor: String? = null
    var focusedFontColor: String? = null
    var fontFamily: String? = null
    var fontWeight: String? = null
    var fontStyle: String? = null
    var strikeThrough: Any? = null
    var linkColor: String? = null
    var fixedWidth: Int? = null
    var fixedHeight: Int? = null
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
    // Each flag records that its key appeared, even with a null value. This is needed because
    // those properties are assigned after construction. With {"text":"a","grow":null}, grow is
    // overwritten with null. With {"text":"a"}, grow keeps whatever TextComponent itself
    // initializes it to.
    var alignmentSet: Int = 0
    var borderColorSet: Int = 0
    var borderRadiusSet: Int = 0
    var borderWidthSet: Int = 0
    var bordersSet: Int = 0
    var bottomMarginSet: Int = 0
    var bottomPaddingSet: Int = 0
    var conditionAttributesSet: Int = 0
    var contextSet: Int = 0
    var directionSet: Int = 0
    var dropShadowSet: Int = 0
    var fillColorSet: Int = 0
    var focusGroupIdSet: Int = 0
    var focusedBorderColorSet: Int = 0
    var focusedBorderRadiusSet: Int = 0
    var focusedBorderWidthSet: Int = 0
    var focusedBordersSet: Int = 0
    var focusedFillColorSet: Int = 0
    var growSet: Int = 0
    var heightSet: Int = 0
    var leftMarginSet: Int = 0
    var leftPaddingSet: Int = 0
    var moveXSet: Int = 0
    var moveYSet: Int = 0
    var positionSet: Int = 0
    var rightMarginSet: Int = 0
    var rightPaddingSet: Int = 0
    var roundBordersSet: Int = 0
    var topMarginSet: Int = 0
    var topPaddingSet: Int = 0
    var widthSet: Int = 0
    var zIndexSet: Int = 0
    // The reader must be positioned at an object start; any other token throws.
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the index of the matched name in options, or -1 for a name not in the list.
      when (reader.selectName(options)) {
        // An explicit "text": null fails here with the key in the message. An absent text is
        // caught later, at construction.
        0 -> text = textAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("text", "text", reader)
        // These branches set no flag because their values go straight into the constructor.
        1 -> fontSize = anyAdapter.fromJson(reader)
        2 -> fontName = stringAdapter.fromJson(reader)
        3 -> fontColor = stringAdapter.fromJson(reader)
        4 -> focusedFontColor = stringAdapter.fromJson(reader)
        5 -> fontFamily = stringAdapter.fromJson(reader)
        6 -> fontWeight = stringAdapter.fromJson(reader)
        7 -> fontStyle = stringAdapter.fromJson(reader)
        // Reads the key "strikethrough" into the strikeThrough property.
        8 -> strikeThrough = anyAdapter.fromJson(reader)
        9 -> linkColor = stringAdapter.fromJson(reader)
        10 -> fixedWidth = intAdapter.fromJson(reader)
        11 -> fixedHeight = intAdapter.fromJson(reader)
        // From here on, each branch stores the value and sets its flag. A null from the adapter
        // still counts as set.
        12 -> {
          alignment = alignmentAdapter.fromJson(reader)
          alignmentSet = 1
        }
        13 -> {
          borderColor = stringAdapter.fromJson(reader)
          borderColorSet = 1
        }
        14 -> {
          borderRadius = anyAdapter.fromJson(reader)
          borderRadiusSet = 1
        }
        15 -> {
          borderWidth = anyAdapter.fromJson(reader)
          borderWidthSet = 1
        }
        16 -> {
          borders = bordersAdapter.fromJson(reader)
          bordersSet = 1
        }
        17 -> {
          bottomMargin = doubleAdapter.fromJson(reader)
          bottomMarginSet = 1
        }
        18 -> {
          bottomPadding = doubleAdapter.fromJson(reader)
          bottomPaddingSet = 1
        }
        19 -> {
          conditionAttributes = conditionAttributesAdapter.fromJson(reader)
          conditionAttributesSet = 1
        }
        20 -> {
          context = contextAdapter.fromJson(reader)
          contextSet = 1
        }
        21 -> {
          direction = directionAdapter.fromJson(reader)
          directionSet = 1
        }
        22 -> {
          dropShadow = stringAdapter.fromJson(reader)
          dropShadowSet = 1
        }
        23 -> {
          fillColor = stringAdapter.fromJson(reader)
          fillColorSet = 1
        }
        24 -> {
          focusGroupId = stringAdapter.fromJson(reader)
          focusGroupIdSet = 1
        }
        25 -> {
          focusedBorderColor = stringAdapter.fromJson(reader)
          focusedBorderColorSet = 1
        }
        26 -> {
          focusedBorderRadius = anyAdapter.fromJson(reader)
          focusedBorderRadiusSet = 1
        }
        27 -> {
          focusedBorderWidth = anyAdapter.fromJson(reader)
          focusedBorderWidthSet = 1
        }
        28 -> {
          focusedBorders = bordersAdapter.fromJson(reader)
          focusedBordersSet = 1
        }
        29 -> {
          focusedFillColor = stringAdapter.fromJson(reader)
          focusedFillColorSet = 1
        }
        30 -> {
          grow = booleanAdapter.fromJson(reader)
          growSet = 1
        }
        31 -> {
          height = anyAdapter.fromJson(reader)
          heightSet = 1
        }
        32 -> {
          leftMargin = doubleAdapter.fromJson(reader)
          leftMarginSet = 1
        }
        33 -> {
          leftPadding = doubleAdapter.fromJson(reader)
          leftPaddingSet = 1
        }
        34 -> {
          moveX = anyAdapter.fromJson(reader)
          moveXSet = 1
        }
        35 -> {
          moveY = anyAdapter.fromJson(reader)
          moveYSet = 1
        }
        36 -> {
          position = positionAdapter.fromJson(reader)
          positionSet = 1
        }
        37 -> {
          rightMargin = doubleAdapter.fromJson(reader)
          rightMarginSet = 1
        }
        38 -> {
          rightPadding = doubleAdapter.fromJson(reader)
          rightPaddingSet = 1
        }
        39 -> {
          roundBorders = roundBordersAdapter.fromJson(reader)
          roundBordersSet = 1
        }
        40 -> {
          topMargin = doubleAdapter.fromJson(reader)
          topMarginSet = 1
        }
        41 -> {
          topPadding = doubleAdapter.fromJson(reader)
          topPaddingSet = 1
        }
        42 -> {
          width = anyAdapter.fromJson(reader)
          widthSet = 1
        }
        43 -> {
          zIndex = floatAdapter.fromJson(reader)
          zIndexSet = 1
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and then its value are skipped, including any nested object or array, so
          // unknown keys leave the reader at the next name.
          reader.skipValue()
        }
      }
    }
    // Must run before construction, so that a missing text is reported only after the whole object
    // was consumed.
    reader.endObject()
    // The constructor receives only these twelve values. The remaining properties are written in
    // apply, so their defaults in TextComponent survive when the keys are absent.
    return TextComponent(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        fontSize = fontSize,
        fontName = fontName,
        fontColor = fontColor,
        focusedFontColor = focusedFontColor,
        fontFamily = fontFamily,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        strikeThrough = strikeThrough,
        linkColor = linkColor,
        fixedWidth = fixedWidth,
        fixedHeight = fixedHeight
    ).apply {
      // Every block below follows the same rule: a nonzero flag assigns the read value, and zero
      // leaves the constructed default.
      if (alignmentSet != 0) {
        this.alignment = alignment
      }
      if (borderColorSet != 0) {
        this.borderColor = borderColor
      }
      if (borderRadiusSet != 0) {
        this.borderRadius = borderRadius
      }
      if (borderWidthSet != 0) {
        this.borderWidth = borderWidth
      }
      if (bordersSet != 0) {
        this.borders = borders
      }
      if (bottomMarginSet != 0) {
        this.bottomMargin = bottomMargin
      }
      if (bottomPaddingSet != 0) {
        this.bottomPadding = bottomPadding
      }
      if (conditionAttributesSet != 0) {
        this.conditionAttributes = conditionAttributes
      }
      if (contextSet != 0) {
        this.context = context
      }
      if (directionSet != 0) {
        this.direction = direction
      }
      if (dropShadowSet != 0) {
        this.dropShadow = dropShadow
      }
      if (fillColorSet != 0) {
        this.fillColor = fillColor
      }
      if (focusGroupIdSet != 0) {
        this.focusGroupId = focusGroupId
      }
      if (focusedBorderColorSet != 0) {
        this.focusedBorderColor = focusedBorderColor
      }
      if (focusedBorderRadiusSet != 0) {
        this.focusedBorderRadius = focusedBorderRadius
      }
      if (focusedBorderWidthSet != 0) {
        this.focusedBorderWidth = focusedBorderWidth
      }
      if (focusedBordersSet != 0) {
        this.focusedBorders = focusedBorders
      }
      if (focusedFillColorSet != 0) {
        this.focusedFillColor = focusedFillColor
      }
      if (growSet != 0) {
        this.grow = grow
      }
      if (heightSet != 0) {
        this.height = height
      }
      if (leftMarginSet != 0) {
        this.leftMargin = leftMargin
      }
      if (leftPaddingSet != 0) {
        this.leftPadding = leftPadding
      }
      if (moveXSet != 0) {
        this.moveX = moveX
      }
      if (moveYSet != 0) {
        this.moveY = moveY
      }
      if (positionSet != 0) {
        this.position = position
      }
      if (rightMarginSet != 0) {
        this.rightMargin = rightMargin
      }
      if (rightPaddingSet != 0) {
        this.rightPadding = rightPadding
      }
      if (roundBordersSet != 0) {
        this.roundBorders = roundBorders
      }
      if (topMarginSet != 0) {
        this.topMargin = topMargin
      }
      if (topPaddingSet != 0) {
        this.topPadding = topPadding
      }
      if (widthSet != 0) {
        this.width = width
      }
      if (zIndexSet != 0) {
        this.zIndex = zIndex
      }
    }
  }

  /**
   * Writes every property under its key in a fixed order, null ones included. Whether a null
   * name/value pair appears in the output depends on the writer's serializeNulls setting. Keys
   * match the names in options, so written output can be read back by fromJson.
   */
  override fun toJson(writer: JsonWriter, value: TextComponent?) {
    // A null TextComponent is refused outright. Callers needing nullable values must wrap the
    // adapter in nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    // text is non-null by construction, so this key always carries a string.
    textAdapter.toJson(writer, value.text)
    writer.name("fontSize")
    // Whatever runtime type the Any value holds is serialized by Moshi's Object adapter. That type
    // must therefore be one Moshi can write.
    anyAdapter.toJson(writer, value.fontSize)
    writer.name("fontName")
    stringAdapter.toJson(writer, value.fontName)
    writer.name("fontColor")
    stringAdapter.toJson(writer, value.fontColor)
    writer.name("focusedFontColor")
    stringAdapter.toJson(writer, value.focusedFontColor)
    writer.name("fontFamily")
    stringAdapter.toJson(writer, value.fontFamily)
    writer.name("fontWeight")
    stringAdapter.toJson(writer, value.fontWeight)
    writer.name("fontStyle")
    stringAdapter.toJson(writer, value.fontStyle)
    // Written as "strikethrough" to mirror the key fromJson expects.
    writer.name("strikethrough")
    anyAdapter.toJson(writer, value.strikeThrough)
    writer.name("linkColor")
    stringAdapter.toJson(writer, value.linkColor)
    writer.name("fixedWidth")
    // Unlike fromJson, toJson has no set flags, so a property left null is written the same way as
    // one read as null.
    intAdapter.toJson(writer, value.fixedWidth)
    writer.name("fixedHeight")
    intAdapter.toJson(writer, value.fixedHeight)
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
    // The map values must be types Moshi can write.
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
    // Closes the object opened above. Every key between is written inside it.
    writer.endObject()
  }

  /**
   * The initial capacity of 35 matches the exact length of the result: 21 characters for
   * "GeneratedJsonAdapter(", 13 for "TextComponent" and 1 for ")".
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TextComponent").append(')') }
}
