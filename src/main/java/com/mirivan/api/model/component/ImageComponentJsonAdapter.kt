/*
 * Converts ImageComponent values to and from JSON objects through Moshi, one JSON key per
 * property. The constructor asks the given Moshi for one delegate adapter per value type, and both
 * directions send every property through those shared delegates. Reading walks the object key by
 * key and matches each name by index against a fixed option table. It then builds the component
 * from url, imageCropping and aspectRatio and assigns each other property only if its key
 * appeared. Writing emits all 35 keys in the table's order.
 */
package com.mirivan.api.model.component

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

internal class ImageComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ImageComponent>() {
  /**
   * selectName returns the position of a matched key in this list, so the order here is tied to
   * the numbered branches in fromJson: index 0 is url and 34 is zIndex. Inserting a name anywhere
   * but the end moves every later key onto the wrong branch. A key not listed here yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url",
      "imageCropping",
      "aspectRatio",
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
   * This one instance, though labelled url, serves all seven String properties: url, borderColor,
   * dropShadow, fillColor, focusGroupId, focusedBorderColor and focusedFillColor.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  private val imageCroppingAdapter: JsonAdapter<ImageCropping?> =
      moshi.adapter(ImageCropping::class.java, emptySet(), "imageCropping")

  /**
   * Moshi's adapter for Any yields a String, Double, Boolean, List, Map or null, so a JSON 12 for
   * width arrives as 12.0 and a JSON string stays a String. It serves nine properties:
   * aspectRatio, borderRadius, borderWidth, focusedBorderRadius, focusedBorderWidth, height,
   * moveX, moveY and width.
   */
  private val objectAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "aspectRatio")

  private val alignmentAdapter: JsonAdapter<Alignment?> = moshi.adapter(Alignment::class.java,
      emptySet(), "alignment")

  /**
   * Shared by borders and focusedBorders.
   */
  private val bordersAdapter: JsonAdapter<List<Border>?> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Border::class.java), emptySet(), "borders")

  /**
   * javaObjectType selects the boxed Double, whose Moshi adapter accepts JSON null. It serves all
   * eight margin and padding properties.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "bottomMargin")

  private val conditionAttributesAdapter: JsonAdapter<List<ConditionAttribute>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ConditionAttribute::class.java),
      emptySet(), "conditionAttributes")

  private val contextAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "context")

  private val directionAdapter: JsonAdapter<Direction?> = moshi.adapter(Direction::class.java,
      emptySet(), "direction")

  /**
   * The boxed Boolean lets grow be read as null.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "grow")

  private val positionAdapter: JsonAdapter<Position?> = moshi.adapter(Position::class.java,
      emptySet(), "position")

  private val roundBordersAdapter: JsonAdapter<List<RoundBorder>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RoundBorder::class.java),
      emptySet(), "roundBorders")

  /**
   * Used only for zIndex.
   */
  private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "zIndex")

  /**
   * The capacity 36 is the exact length of the result: 21 characters of prefix, 14 for the type
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ImageComponent").append(')') }

  /**
   * The reader must be at the start of an object, because beginObject fails on anything else,
   * including a JSON null. Callers that need null support wrap this adapter with nullSafe().
   */
  override fun fromJson(reader: JsonReader): ImageComponent {
    // These first three locals feed the constructor directly, so they carry no presence flag, and
    // a missing key passes null.
    var url: String? = null
    var imageCropping: ImageCropping? = null
    var aspectRatio: Any? = null
    // Each flag below becomes 1 once its property was present in the JSON
    var alignment: Alignment? = null
    var alignmentSet: Int = 0
    var borderColor: String? = null
    var borderColorSet: Int = 0
    var borderRadius: Any? = null
    var borderRadiusSet: Int = 0
    var borderWidth: Any? = null
    var borderWidthSet: Int = 0
    var borders: List<Border>? = null
    var bordersSet: Int = 0
    var bottomMargin: Double? = null
    var bottomMarginSet: Int = 0
    var bottomPadding: Double? = null
    var bottomPaddingSet: Int = 0
    var conditionAttributes: List<ConditionAttribute>? = null
    var conditionAttributesSet: Int = 0
    var context: Map<String, Any>? = null
    var contextSet: Int = 0
    var direction: Direction? = null
    var directionSet: Int = 0
    var dropShadow: String? = null
    var dropShadowSet: Int = 0
    var fillColor: String? = null
    var fillColorSet: Int = 0
    var focusGroupId: String? = null
    var focusGroupIdSet: Int = 0
    var focusedBorderColor: String? = null
    var focusedBorderColorSet: Int = 0
    var focusedBorderRadius: Any? = null
    var focusedBorderRadiusSet: Int = 0
    var focusedBorderWidth: Any? = null
    var focusedBorderWidthSet: Int = 0
    var focusedBorders: List<Border>? = null
    var focusedBordersSet: Int = 0
    var focusedFillColor: String? = null
    var focusedFillColorSet: Int = 0
    var grow: Boolean? = null
    var growSet: Int = 0
    var height: Any? = null
    var heightSet: Int = 0
    var leftMargin: Double? = null
    var leftMarginSet: Int = 0
    var leftPadding: Double? = null
    var leftPaddingSet: Int = 0
    var moveX: Any? = null
    var moveXSet: Int = 0
    var moveY: Any? = null
    var moveYSet: Int = 0
    var position: Position? = null
    var positionSet: Int = 0
    var rightMargin: Double? = null
    var rightMarginSet: Int = 0
    var rightPadding: Double? = null
    var rightPaddingSet: Int = 0
    var roundBorders: List<RoundBorder>? = null
    var roundBordersSet: Int = 0
    var topMargin: Double? = null
    var topMarginSet: Int = 0
    var topPadding: Double? = null
    var topPaddingSet: Int = 0
    var width: Any? = null
    var widthSet: Int = 0
    var zIndex: Float? = null
    var zIndexSet: Int = 0
    reader.beginObject()
    while (reader.hasNext()) {
      // Each branch overwrites its local, so a repeated key keeps its last value. For example,
      // {"grow":true,"grow":false} ends with grow false and growSet 1.
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader)
        1 -> imageCropping = imageCroppingAdapter.fromJson(reader)
        2 -> aspectRatio = objectAdapter.fromJson(reader)
        3 -> {
          alignment = alignmentAdapter.fromJson(reader)
          // The flag is set even when the value read is null, so an explicit JSON null replaces
          // the constructor's value, while an absent key leaves that value alone.
          alignmentSet = 1
        }
        4 -> {
          borderColor = stringAdapter.fromJson(reader)
          borderColorSet = 1
        }
        5 -> {
          borderRadius = objectAdapter.fromJson(reader)
          borderRadiusSet = 1
        }
        6 -> {
          borderWidth = objectAdapter.fromJson(reader)
          borderWidthSet = 1
        }
        7 -> {
          borders = bordersAdapter.fromJson(reader)
          bordersSet = 1
        }
        8 -> {
          bottomMargin = doubleAdapter.fromJson(reader)
          bottomMarginSet = 1
        }
        9 -> {
          bottomPadding = doubleAdapter.fromJson(reader)
          bottomPaddingSet = 1
        }
        10 -> {
          conditionAttributes = conditionAttributesAdapter.fromJson(reader)
          conditionAttributesSet = 1
        }
        11 -> {
          context = contextAdapter.fromJson(reader)
          contextSet = 1
        }
        12 -> {
          direction = directionAdapter.fromJson(reader)
          directionSet = 1
        }
        13 -> {
          dropShadow = stringAdapter.fromJson(reader)
          dropShadowSet = 1
        }
        14 -> {
          fillColor = stringAdapter.fromJson(reader)
          fillColorSet = 1
        }
        15 -> {
          focusGroupId = stringAdapter.fromJson(reader)
          focusGroupIdSet = 1
        }
        16 -> {
          focusedBorderColor = stringAdapter.fromJson(reader)
          focusedBorderColorSet = 1
        }
        17 -> {
          focusedBorderRadius = objectAdapter.fromJson(reader)
          focusedBorderRadiusSet = 1
        }
        18 -> {
          focusedBorderWidth = objectAdapter.fromJson(reader)
          focusedBorderWidthSet = 1
        }
        19 -> {
          focusedBorders = bordersAdapter.fromJson(reader)
          focusedBordersSet = 1
        }
        20 -> {
          focusedFillColor = stringAdapter.fromJson(reader)
          focusedFillColorSet = 1
        }
        21 -> {
          grow = booleanAdapter.fromJson(reader)
          growSet = 1
        }
        22 -> {
          height = objectAdapter.fromJson(reader)
          heightSet = 1
        }
        23 -> {
          leftMargin = doubleAdapter.fromJson(reader)
          leftMarginSet = 1
        }
        24 -> {
          leftPadding = doubleAdapter.fromJson(reader)
          leftPaddingSet = 1
        }
        25 -> {
          moveX = objectAdapter.fromJson(reader)
          moveXSet = 1
        }
        26 -> {
          moveY = objectAdapter.fromJson(reader)
          moveYSet = 1
        }
        27 -> {
          position = positionAdapter.fromJson(reader)
          positionSet = 1
        }
        28 -> {
          rightMargin = doubleAdapter.fromJson(reader)
          rightMarginSet = 1
        }
        29 -> {
          rightPadding = doubleAdapter.fromJson(reader)
          rightPaddingSet = 1
        }
        30 -> {
          roundBorders = roundBordersAdapter.fromJson(reader)
          roundBordersSet = 1
        }
        31 -> {
          topMargin = doubleAdapter.fromJson(reader)
          topMarginSet = 1
        }
        32 -> {
          topPadding = doubleAdapter.fromJson(reader)
          topPaddingSet = 1
        }
        33 -> {
          width = objectAdapter.fromJson(reader)
          widthSet = 1
        }
        34 -> {
          zIndex = floatAdapter.fromJson(reader)
          zIndexSet = 1
        }

        -1 -> {
          // selectName does not consume a name it fails to match, so the name is skipped before
          // its value. Unknown keys are therefore dropped without error.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The loop has ended, so the closing brace must come next.
    reader.endObject()
    // Only these three properties go through the constructor. Every other one is assigned
    // afterwards, which needs those properties to be mutable on ImageComponent.
    val result = ImageComponent(
        url = url,
        imageCropping = imageCropping,
        aspectRatio = aspectRatio
    )
    // Example: for {"url":"u","zIndex":null} only zIndexSet is 1, so zIndex is set to null and
    // alignment and the rest keep what the constructor gave them.
    if (alignmentSet != 0) {
      result.alignment = alignment
    }
    if (borderColorSet != 0) {
      result.borderColor = borderColor
    }
    if (borderRadiusSet != 0) {
      result.borderRadius = borderRadius
    }
    if (borderWidthSet != 0) {
      result.borderWidth = borderWidth
    }
    if (bordersSet != 0) {
      result.borders = borders
    }
    if (bottomMarginSet != 0) {
      result.bottomMargin = bottomMargin
    }
    if (bottomPaddingSet != 0) {
      result.bottomPadding = bottomPadding
    }
    if (conditionAttributesSet != 0) {
      result.conditionAttributes = conditionAttributes
    }
    if (contextSet != 0) {
      result.context = context
    }
    if (directionSet != 0) {
      result.direction = direction
    }
    if (dropShadowSet != 0) {
      result.dropShadow = dropShadow
    }
    if (fillColorSet != 0) {
      result.fillColor = fillColor
    }
    if (focusGroupIdSet != 0) {
      result.focusGroupId = focusGroupId
    }
    if (focusedBorderColorSet != 0) {
      result.focusedBorderColor = focusedBorderColor
    }
    if (focusedBorderRadiusSet != 0) {
      result.focusedBorderRadius = focusedBorderRadius
    }
    if (focusedBorderWidthSet != 0) {
      result.focusedBorderWidth = focusedBorderWidth
    }
    if (focusedBordersSet != 0) {
      result.focusedBorders = focusedBorders
    }
    if (focusedFillColorSet != 0) {
      result.focusedFillColor = focusedFillColor
    }
    if (growSet != 0) {
      result.grow = grow
    }
    if (heightSet != 0) {
      result.height = height
    }
    if (leftMarginSet != 0) {
      result.leftMargin = leftMargin
    }
    if (leftPaddingSet != 0) {
      result.leftPadding = leftPadding
    }
    if (moveXSet != 0) {
      result.moveX = moveX
    }
    if (moveYSet != 0) {
      result.moveY = moveY
    }
    if (positionSet != 0) {
      result.position = position
    }
    if (rightMarginSet != 0) {
      result.rightMargin = rightMargin
    }
    if (rightPaddingSet != 0) {
      result.rightPadding = rightPadding
    }
    if (roundBordersSet != 0) {
      result.roundBorders = roundBorders
    }
    if (topMarginSet != 0) {
      result.topMargin = topMargin
    }
    if (topPaddingSet != 0) {
      result.topPadding = topPadding
    }
    if (widthSet != 0) {
      result.width = width
    }
    if (zIndexSet != 0) {
      result.zIndex = zIndex
    }
    return result
  }

  /**
   * Every key is written even when its value is null. Moshi's JsonWriter drops a name with a null
   * value unless serializeNulls is on, so by default a null property is absent from the output.
   * When read back, an absent key keeps the constructor's value rather than setting null.
   */
  override fun toJson(writer: JsonWriter, value_: ImageComponent?) {
    // A null component is rejected here. Wrapping the adapter with nullSafe() writes JSON null
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // These key strings are repeated apart from the options table, so renaming a JSON key means
    // changing both places.
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("imageCropping")
    imageCroppingAdapter.toJson(writer, value_.imageCropping)
    writer.name("aspectRatio")
    objectAdapter.toJson(writer, value_.aspectRatio)
    writer.name("alignment")
    alignmentAdapter.toJson(writer, value_.alignment)
    writer.name("borderColor")
    stringAdapter.toJson(writer, value_.borderColor)
    writer.name("borderRadius")
    objectAdapter.toJson(writer, value_.borderRadius)
    writer.name("borderWidth")
    objectAdapter.toJson(writer, value_.borderWidth)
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
    objectAdapter.toJson(writer, value_.focusedBorderRadius)
    writer.name("focusedBorderWidth")
    objectAdapter.toJson(writer, value_.focusedBorderWidth)
    writer.name("focusedBorders")
    bordersAdapter.toJson(writer, value_.focusedBorders)
    writer.name("focusedFillColor")
    stringAdapter.toJson(writer, value_.focusedFillColor)
    writer.name("grow")
    booleanAdapter.toJson(writer, value_.grow)
    writer.name("height")
    objectAdapter.toJson(writer, value_.height)
    writer.name("leftMargin")
    doubleAdapter.toJson(writer, value_.leftMargin)
    writer.name("leftPadding")
    doubleAdapter.toJson(writer, value_.leftPadding)
    writer.name("moveX")
    objectAdapter.toJson(writer, value_.moveX)
    writer.name("moveY")
    objectAdapter.toJson(writer, value_.moveY)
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
    objectAdapter.toJson(writer, value_.width)
    writer.name("zIndex")
    floatAdapter.toJson(writer, value_.zIndex)
    writer.endObject()
  }
}
