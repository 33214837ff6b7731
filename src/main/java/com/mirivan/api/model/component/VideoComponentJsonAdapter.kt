/*
 * Converts VideoComponent objects to and from JSON objects with Moshi. Each JSON value goes
 * through a nested adapter that the constructor resolves once from the supplied Moshi. fromJson
 * matches each key against the options table, keeps what it reads in local variables plus a
 * per-key "set" flag, then builds the object from url, imageCropping and aspectRatio and assigns
 * the other properties only for keys that appeared. toJson writes the same 35 keys back in the
 * same order as the options table.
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
import com.squareup.moshi.internal.Util

/**
 * Every nested adapter is looked up from the given Moshi when the instance is created, so reading
 * or writing only reuses these fields and never resolves types again.
 */
internal class VideoComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VideoComponent>() {
  /**
   * selectName returns a name's position in this list, and fromJson's when branches on those
   * positions: "url" is 0, "aspectRatio" is 2, "zIndex" is 34. Inserting, removing or reordering a
   * name shifts every later index, so the when cases must be renumbered to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url",
      "imageCropping",
      "aspectRatio", "alignment", "borderColor", "borderRadius", "borderWidth", "borders",
      "bottomMargin", "bottomPadding", "conditionAttributes", "context", "direction",
      "dropShadow", "fillColor", "focusGroupId", "focusedBorderColor", "focusedBorderRadius",
      "focusedBorderWidth", "focusedBorders", "focusedFillColor", "grow", "height", "leftMargin",
      "leftPadding", "moveX", "moveY", "position", "rightMargin", "rightPadding", "roundBorders",
      "topMargin", "topPadding", "width", "zIndex")

  /**
   * Declared as non-null String, unlike stringAdapter below, because url is the one required
   * value; fromJson rejects a JSON null for it. The last argument gives Moshi a field name to use
   * in its error messages.
   */
  private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val imageCroppingAdapter: JsonAdapter<ImageCropping?> =
      moshi.adapter(ImageCropping::class.java, emptySet(), "imageCropping")

  /**
   * Shared by every loosely typed property: aspectRatio, borderRadius, borderWidth,
   * focusedBorderRadius, focusedBorderWidth, height, moveX, moveY and width. Moshi's Object
   * adapter keeps a JSON string as String, reads any number as Double, an object as Map and an
   * array as List. For example, 50 becomes 50.0 while "50%" stays a String.
   */
  private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "aspectRatio")

  private val alignmentAdapter: JsonAdapter<Alignment?> = moshi.adapter(Alignment::class.java,
      emptySet(), "alignment")

  /**
   * Nullable String adapter shared by borderColor, dropShadow, fillColor, focusGroupId,
   * focusedBorderColor and focusedFillColor.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "borderColor")

  /**
   * Reused for both borders and focusedBorders, since both are lists of Border.
   */
  private val bordersAdapter: JsonAdapter<List<Border>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Border::class.java), emptySet(),
      "borders")

  /**
   * javaObjectType asks for the boxed Double, so a JSON null reads as null instead of failing. All
   * four margins and all four paddings use it.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "bottomMargin")

  private val conditionAttributesAdapter: JsonAdapter<List<ConditionAttribute>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ConditionAttribute::class.java),
      emptySet(), "conditionAttributes")

  /**
   * Reads a JSON object into a map keyed by its member names, with each value decoded the same way
   * anyAdapter would decode it.
   */
  private val contextAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "context")

  private val directionAdapter: JsonAdapter<Direction?> = moshi.adapter(Direction::class.java,
      emptySet(), "direction")

  /**
   * Boxed Boolean so that "grow": null stays null.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "grow")

  private val positionAdapter: JsonAdapter<Position?> = moshi.adapter(Position::class.java,
      emptySet(), "position")

  private val roundBordersAdapter: JsonAdapter<List<RoundBorder>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RoundBorder::class.java),
      emptySet(), "roundBorders")

  /**
   * Boxed Float for zIndex; a JSON number is narrowed to float, so very precise values lose
   * digits.
   */
  private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "zIndex")

  /**
   * The capacity of 36 is exactly the length of the result: "GeneratedJsonAdapter(" has 21
   * characters, "VideoComponent" has 14 and ")" has 1.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("VideoComponent").append(')') }

  /**
   * Reads one JSON object and returns a VideoComponent. It fails if url is missing or null, and it
   * skips any key that is not in options.
   */
  override fun fromJson(reader: JsonReader): VideoComponent {
    var url: String? = null
    var imageCropping: ImageCropping? = null
    var aspectRatio: Any? = null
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
    // These flags tell an absent key apart from an explicit null. With {"alignment": null} the
    // flag becomes true and the result's alignment is overwritten with null; with no alignment key
    // at all, the property keeps whatever the constructor gave it. url, imageCropping and
    // aspectRatio have no flag because they always go to the constructor.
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
      // Returns the matching index into options, or -1 for a name that is not listed. If a key
      // appears twice, the later value replaces the earlier one.
      when (reader.selectName(options)) {
        // A JSON null for url is rejected at once with Moshi's unexpected-null error, which
        // includes the reader's path; other keys accept null.
        0 -> url = urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        // No flag is needed here: the value, or null if the key never appears, is passed straight
        // to the constructor.
        1 -> imageCropping = imageCroppingAdapter.fromJson(reader)
        2 -> aspectRatio = anyAdapter.fromJson(reader)
        // Every branch from here to 34 follows the same pattern: read with the matching adapter,
        // then mark the key as seen.
        3 -> {
          alignment = alignmentAdapter.fromJson(reader)
          alignmentSet = true
        }
        4 -> {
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
          zIndex = floatAdapter.fromJson(reader)
          zIndexSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Called only after hasNext reports no more members, which closes the object that beginObject
    // opened.
    reader.endObject()

    // Covers the case where the url key never appeared at all; a null value for it was already
    // rejected inside the loop.
    url = url ?: throw Util.missingProperty("url", "url", reader)

    // Only these three values are constructor parameters; every other property is a mutable
    // property set on the instance below.
    val result = VideoComponent(url!!, imageCropping, aspectRatio)
    // Each assignment below is guarded by its flag, so a key that was absent leaves the value from
    // construction untouched rather than writing null over it.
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
    // The returned object holds the lists and maps exactly as the nested adapters produced them.
    return result
  }

  /**
   * Writes every property of value_ under its JSON name. A null value_ throws, and callers that
   * need JSON null must use the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: VideoComponent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name is written even when its value is null. Moshi's JsonWriter then drops that name
    // and its null unless serializeNulls is enabled, so a reader of this output sees absent keys,
    // and fromJson leaves their flags false.
    writer.beginObject()
    writer.name("url")
    // url is a non-null property, so this always writes a string.
    urlAdapter.toJson(writer, value_.url)
    writer.name("imageCropping")
    imageCroppingAdapter.toJson(writer, value_.imageCropping)
    writer.name("aspectRatio")
    // anyAdapter writes values by their runtime type, so a Double read from 50 is written back as
    // a number, not as text.
    anyAdapter.toJson(writer, value_.aspectRatio)
    writer.name("alignment")
    alignmentAdapter.toJson(writer, value_.alignment)
    writer.name("borderColor")
    stringAdapter.toJson(writer, value_.borderColor)
    writer.name("borderRadius")
    anyAdapter.toJson(writer, value_.borderRadius)
    writer.name("borderWidth")
    anyAdapter.toJson(writer, value_.borderWidth)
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
    anyAdapter.toJson(writer, value_.focusedBorderRadius)
    writer.name("focusedBorderWidth")
    anyAdapter.toJson(writer, value_.focusedBorderWidth)
    writer.name("focusedBorders")
    // focusedBorders shares bordersAdapter with borders, so both lists are written in the same
    // format.
    bordersAdapter.toJson(writer, value_.focusedBorders)
    writer.name("focusedFillColor")
    stringAdapter.toJson(writer, value_.focusedFillColor)
    writer.name("grow")
    booleanAdapter.toJson(writer, value_.grow)
    writer.name("height")
    anyAdapter.toJson(writer, value_.height)
    writer.name("leftMargin")
    doubleAdapter.toJson(writer, value_.leftMargin)
    writer.name("leftPadding")
    doubleAdapter.toJson(writer, value_.leftPadding)
    writer.name("moveX")
    anyAdapter.toJson(writer, value_.moveX)
    writer.name("moveY")
    anyAdapter.toJson(writer, value_.moveY)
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
    anyAdapter.toJson(writer, value_.width)
    writer.name("zIndex")
    // zIndex is written as a float, so reading and then writing a number may change its decimal
    // form.
    floatAdapter.toJson(writer, value_.zIndex)
    // Closes the object; the keys come out in the same order as options, ending with zIndex.
    writer.endObject()
  }
}
