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

/**
 * Moshi adapter for ImageComponent. Only url, imageCropping and aspectRatio go through the
 * constructor. Every other property is assigned afterwards, and only when its key appeared in the
 * input.
 */
internal class ImageComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ImageComponent>() {
  /**
   * The order of names here must match the when branches in fromJson. selectName returns the index
   * in this list, so inserting or reordering a name shifts every branch after it.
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
   * One adapter per value type is shared by all fields of that type. The trailing name only labels
   * the lookup, so stringAdapter also reads borderColor, dropShadow, fillColor and the other
   * string fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  private val imageCroppingAdapter: JsonAdapter<ImageCropping?> =
      moshi.adapter(ImageCropping::class.java, emptySet(), "imageCropping")

  /**
   * Accepts any JSON shape, so aspectRatio, the radii, widths, heights and moves may each arrive
   * as a number, a string, a list or an object. Moshi reads untyped numbers as Double, so 16
   * becomes 16.0.
   */
  private val objectAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "aspectRatio")

  private val alignmentAdapter: JsonAdapter<Alignment?> = moshi.adapter(Alignment::class.java,
      emptySet(), "alignment")

  /**
   * Serves both borders and focusedBorders.
   */
  private val bordersAdapter: JsonAdapter<List<Border>?> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Border::class.java), emptySet(), "borders")

  /**
   * Shared by all margins and paddings. A JSON integer such as 8 is read as 8.0.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "bottomMargin")

  private val conditionAttributesAdapter: JsonAdapter<List<ConditionAttribute>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ConditionAttribute::class.java),
      emptySet(), "conditionAttributes")

  /**
   * Map values are untyped, so nested numbers come back as Double, as with objectAdapter.
   */
  private val contextAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "context")

  private val directionAdapter: JsonAdapter<Direction?> = moshi.adapter(Direction::class.java,
      emptySet(), "direction")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "grow")

  private val positionAdapter: JsonAdapter<Position?> = moshi.adapter(Position::class.java,
      emptySet(), "position")

  private val roundBordersAdapter: JsonAdapter<List<RoundBorder>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RoundBorder::class.java),
      emptySet(), "roundBorders")

  /**
   * zIndex alone is read as Float. A value past Float range, such as 1e39, overflows to infinity,
   * which Moshi rejects outside lenient mode.
   */
  private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "zIndex")

  /**
   * Capacity 36 is the exact length of "GeneratedJsonAdapter(ImageComponent)": 21 + 14 + 1
   * characters.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ImageComponent").append(')') }

  /**
   * Duplicate keys are not rejected; the last occurrence wins. A key whose value reads as null
   * still counts as present, so it overwrites the initial value with null.
   */
  override fun fromJson(reader: JsonReader): ImageComponent {
    var url: String? = null
    var imageCropping: ImageCropping? = null
    var aspectRatio: Any? = null
    // Each flag below becomes 1 once its property was present in the JSON
    var alignment: Alignment? = null
    var securityMask_ignoreUnset_alignment: Int = 0
    var borderColor: String? = null
    var securityMask_ignoreUnset_borderColor: Int = 0
    var borderRadius: Any? = null
    var securityMask_ignoreUnset_borderRadius: Int = 0
    var borderWidth: Any? = null
    var securityMask_ignoreUnset_borderWidth: Int = 0
    var borders: List<Border>? = null
    var securityMask_ignoreUnset_borders: Int = 0
    var bottomMargin: Double? = null
    var securityMask_ignoreUnset_bottomMargin: Int = 0
    var bottomPadding: Double? = null
    var securityMask_ignoreUnset_bottomPadding: Int = 0
    var conditionAttributes: List<ConditionAttribute>? = null
    var securityMask_ignoreUnset_conditionAttributes: Int = 0
    var context: Map<String, Any>? = null
    var securityMask_ignoreUnset_context: Int = 0
    var direction: Direction? = null
    var securityMask_ignoreUnset_direction: Int = 0
    var dropShadow: String? = null
    var securityMask_ignoreUnset_dropShadow: Int = 0
    var fillColor: String? = null
    var securityMask_ignoreUnset_fillColor: Int = 0
    var focusGroupId: String? = null
    var securityMask_ignoreUnset_focusGroupId: Int = 0
    var focusedBorderColor: String? = null
    var securityMask_ignoreUnset_focusedBorderColor: Int = 0
    var focusedBorderRadius: Any? = null
    var securityMask_ignoreUnset_focusedBorderRadius: Int = 0
    var focusedBorderWidth: Any? = null
    var securityMask_ignoreUnset_focusedBorderWidth: Int = 0
    var focusedBorders: List<Border>? = null
    var securityMask_ignoreUnset_focusedBorders: Int = 0
    var focusedFillColor: String? = null
    var securityMask_ignoreUnset_focusedFillColor: Int = 0
    var grow: Boolean? = null
    var securityMask_ignoreUnset_grow: Int = 0
    var height: Any? = null
    var securityMask_ignoreUnset_height: Int = 0
    var leftMargin: Double? = null
    var securityMask_ignoreUnset_leftMargin: Int = 0
    var leftPadding: Double? = null
    var securityMask_ignoreUnset_leftPadding: Int = 0
    var moveX: Any? = null
    var securityMask_ignoreUnset_moveX: Int = 0
    var moveY: Any? = null
    var securityMask_ignoreUnset_moveY: Int = 0
    var position: Position? = null
    var securityMask_ignoreUnset_position: Int = 0
    var rightMargin: Double? = null
    var securityMask_ignoreUnset_rightMargin: Int = 0
    var rightPadding: Double? = null
    var securityMask_ignoreUnset_rightPadding: Int = 0
    var roundBorders: List<RoundBorder>? = null
    var securityMask_ignoreUnset_roundBorders: Int = 0
    var topMargin: Double? = null
    var securityMask_ignoreUnset_topMargin: Int = 0
    var topPadding: Double? = null
    var securityMask_ignoreUnset_topPadding: Int = 0
    var width: Any? = null
    var securityMask_ignoreUnset_width: Int = 0
    var zIndex: Float? = null
    var securityMask_ignoreUnset_zIndex: Int = 0
    // Fails with a Moshi data exception if the next token is not an object.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader)
        1 -> imageCropping = imageCroppingAdapter.fromJson(reader)
        2 -> aspectRatio = objectAdapter.fromJson(reader)
        3 -> {
          alignment = alignmentAdapter.fromJson(reader)
          securityMask_ignoreUnset_alignment = 1
        }
        4 -> {
          borderColor = stringAdapter.fromJson(reader)
          securityMask_ignoreUnset_borderColor = 1
        }
        5 -> {
          borderRadius = objectAdapter.fromJson(reader)
          securityMask_ignoreUnset_borderRadius = 1
        }
        6 -> {
          borderWidth = objectAdapter.fromJson(reader)
          securityMask_ignoreUnset_borderWidth = 1
        }
        7 -> {
          borders = bordersAdapter.fromJson(reader)
          securityMask_ignoreUnset_borders = 1
        }
        8 -> {
          bottomMargin = doubleAdapter.fromJson(reader)
          securityMask_ignoreUnset_bottomMargin = 1
        }
        9 -> {
          bottomPadding = doubleAdapter.fromJson(reader)
          securityMask_ignoreUnset_bottomPadding = 1
        }
        10 -> {
          conditionAttributes = conditionAttributesAdapter.fromJson(reader)
          securityMask_ignoreUnset_conditionAttributes = 1
        }
        11 -> {
          context = contextAdapter.fromJson(reader)
          securityMask_ignoreUnset_context = 1
        }
        12 -> {
          direction = directionAdapter.fromJson(reader)
          securityMask_ignoreUnset_direction = 1
        }
        13 -> {
          dropShadow = stringAdapter.fromJson(reader)
          securityMask_ignoreUnset_dropShadow = 1
        }
        14 -> {
          fillColor = stringAdapter.fromJson(reader)
          securityMask_ignoreUnset_fillColor = 1
        }
        15 -> {
          focusGroupId = stringAdapter.fromJson(reader)
          securityMask_ignoreUnset_focusGroupId = 1
        }
        16 -> {
          focusedBorderColor = stringAdapter.fromJson(reader)
          securityMask_ignoreUnset_focusedBorderColor = 1
        }
        17 -> {
          focusedBorderRadius = objectAdapter.fromJson(reader)
          securityMask_ignoreUnset_focusedBorderRadius = 1
        }
        18 -> {
          focusedBorderWidth = objectAdapter.fromJson(reader)
          securityMask_ignoreUnset_focusedBorderWidth = 1
        }
        19 -> {
          focusedBorders = bordersAdapter.fromJson(reader)
          securityMask_ignoreUnset_focusedBorders = 1
        }
        20 -> {
          focusedFillColor = stringAdapter.fromJson(reader)
          securityMask_ignoreUnset_focusedFillColor = 1
        }
        21 -> {
          grow = booleanAdapter.fromJson(reader)
          securityMask_ignoreUnset_grow = 1
        }
        22 -> {
          height = objectAdapter.fromJson(reader)
          securityMask_ignoreUnset_height = 1
        }
        23 -> {
          leftMargin = doubleAdapter.fromJson(reader)
          securityMask_ignoreUnset_leftMargin = 1
        }
        24 -> {
          leftPadding = doubleAdapter.fromJson(reader)
          securityMask_ignoreUnset_leftPadding = 1
        }
        25 -> {
          moveX = objectAdapter.fromJson(reader)
          securityMask_ignoreUnset_moveX = 1
        }
        26 -> {
          moveY = objectAdapter.fromJson(reader)
          securityMask_ignoreUnset_moveY = 1
        }
        27 -> {
          position = positionAdapter.fromJson(reader)
          securityMask_ignoreUnset_position = 1
        }
        28 -> {
          rightMargin = doubleAdapter.fromJson(reader)
          securityMask_ignoreUnset_rightMargin = 1
        }
        29 -> {
          rightPadding = doubleAdapter.fromJson(reader)
          securityMask_ignoreUnset_rightPadding = 1
        }
        30 -> {
          roundBorders = roundBordersAdapter.fromJson(reader)
          securityMask_ignoreUnset_roundBorders = 1
        }
        31 -> {
          topMargin = doubleAdapter.fromJson(reader)
          securityMask_ignoreUnset_topMargin = 1
        }
        32 -> {
          topPadding = doubleAdapter.fromJson(reader)
          securityMask_ignoreUnset_topPadding = 1
        }
        33 -> {
          width = objectAdapter.fromJson(reader)
          securityMask_ignoreUnset_width = 1
        }
        34 -> {
          zIndex = floatAdapter.fromJson(reader)
          securityMask_ignoreUnset_zIndex = 1
        }

        -1 -> {
          // Unknown keys are consumed, name and value, so extra fields are ignored instead of
          // failing the parse.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Properties not passed here keep the initial values ImageComponent gives them, unless the
    // matching flag below is set.
    val result = ImageComponent(
        url = url,
        imageCropping = imageCropping,
        aspectRatio = aspectRatio
    )
    // The flag check separates an absent key, which leaves the initial value alone, from a present
    // key, which replaces it even with null. Assigning unconditionally would reset every absent
    // property to null.
    if (securityMask_ignoreUnset_alignment != 0) {
      result.alignment = alignment
    }
    if (securityMask_ignoreUnset_borderColor != 0) {
      result.borderColor = borderColor
    }
    if (securityMask_ignoreUnset_borderRadius != 0) {
      result.borderRadius = borderRadius
    }
    if (securityMask_ignoreUnset_borderWidth != 0) {
      result.borderWidth = borderWidth
    }
    if (securityMask_ignoreUnset_borders != 0) {
      result.borders = borders
    }
    if (securityMask_ignoreUnset_bottomMargin != 0) {
      result.bottomMargin = bottomMargin
    }
    if (securityMask_ignoreUnset_bottomPadding != 0) {
      result.bottomPadding = bottomPadding
    }
    if (securityMask_ignoreUnset_conditionAttributes != 0) {
      result.conditionAttributes = conditionAttributes
    }
    if (securityMask_ignoreUnset_context != 0) {
      result.context = context
    }
    if (securityMask_ignoreUnset_direction != 0) {
      result.direction = direction
    }
    if (securityMask_ignoreUnset_dropShadow != 0) {
      result.dropShadow = dropShadow
    }
    if (securityMask_ignoreUnset_fillColor != 0) {
      result.fillColor = fillColor
    }
    if (securityMask_ignoreUnset_focusGroupId != 0) {
      result.focusGroupId = focusGroupId
    }
    if (securityMask_ignoreUnset_focusedBorderColor != 0) {
      result.focusedBorderColor = focusedBorderColor
    }
    if (securityMask_ignoreUnset_focusedBorderRadius != 0) {
      result.focusedBorderRadius = focusedBorderRadius
    }
    if (securityMask_ignoreUnset_focusedBorderWidth != 0) {
      result.focusedBorderWidth = focusedBorderWidth
    }
    if (securityMask_ignoreUnset_focusedBorders != 0) {
      result.focusedBorders = focusedBorders
    }
    if (securityMask_ignoreUnset_focusedFillColor != 0) {
      result.focusedFillColor = focusedFillColor
    }
    if (securityMask_ignoreUnset_grow != 0) {
      result.grow = grow
    }
    if (securityMask_ignoreUnset_height != 0) {
      result.height = height
    }
    if (securityMask_ignoreUnset_leftMargin != 0) {
      result.leftMargin = leftMargin
    }
    if (securityMask_ignoreUnset_leftPadding != 0) {
      result.leftPadding = leftPadding
    }
    if (securityMask_ignoreUnset_moveX != 0) {
      result.moveX = moveX
    }
    if (securityMask_ignoreUnset_moveY != 0) {
      result.moveY = moveY
    }
    if (securityMask_ignoreUnset_position != 0) {
      result.position = position
    }
    if (securityMask_ignoreUnset_rightMargin != 0) {
      result.rightMargin = rightMargin
    }
    if (securityMask_ignoreUnset_rightPadding != 0) {
      result.rightPadding = rightPadding
    }
    if (securityMask_ignoreUnset_roundBorders != 0) {
      result.roundBorders = roundBorders
    }
    if (securityMask_ignoreUnset_topMargin != 0) {
      result.topMargin = topMargin
    }
    if (securityMask_ignoreUnset_topPadding != 0) {
      result.topPadding = topPadding
    }
    if (securityMask_ignoreUnset_width != 0) {
      result.width = width
    }
    if (securityMask_ignoreUnset_zIndex != 0) {
      result.zIndex = zIndex
    }
    return result
  }

  /**
   * A null component is rejected here; callers that need null output must wrap the adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ImageComponent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, in the same order as options, even when its value is null.
    // Whether those null entries appear in the output depends on the writer's serializeNulls
    // setting.
    writer.beginObject()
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
