/*
 * Reads and writes ButtonComponent as a JSON object through Moshi. One options table maps 36 known
 * keys to indices, and fromJson branches on those indices to per-type adapters created from the
 * Moshi passed to the constructor. Several adapters are shared by many fields of the same type. A
 * read collects every value into locals, builds the button from its four constructor fields, and
 * then assigns each inherited styling property only if its key appeared. toJson writes the same
 * keys in the same order, so its output can be read back by fromJson.
 */
package com.mirivan.api.model.component

import com.mirivan.api.model.ClassAdapters
import com.mirivan.api.model.GenericAdapters
import com.mirivan.api.model.component.custom.ActionTap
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
import com.squareup.moshi.internal.Util

/**
 * Every adapter field is created once, when the instance is constructed, and never reassigned, so
 * every read and write reuses the same adapters.
 */
public class ButtonComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ButtonComponent>() {
  /**
   * The position of each name here is the index selectName returns in fromJson, so the when
   * branches 0 to 35 depend on this exact order. For example, "borders" is ninth and arrives as 8.
   * Adding or reordering a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actionTap", "onTap",
      "components", "screenreaderText", "alignment", "borderColor", "borderRadius", "borderWidth",
      "borders", "bottomMargin", "bottomPadding", "conditionAttributes", "context", "direction",
      "dropShadow", "fillColor", "focusGroupId", "focusedBorderColor", "focusedBorderRadius",
      "focusedBorderWidth", "focusedBorders", "focusedFillColor", "grow", "height", "leftMargin",
      "leftPadding", "moveX", "moveY", "position", "rightMargin", "rightPadding", "roundBorders",
      "topMargin", "topPadding", "width", "zIndex")

  private val actionTapAdapter: JsonAdapter<ActionTap?> = ClassAdapters.adapter(moshi,
      ActionTap::class.java, "actionTap", "moshi.adapter(ActionTap:\u2026 emptySet(), \"actionTap\")")

  private val onTapAdapter: JsonAdapter<UserAction?> = ClassAdapters.adapter(moshi,
      UserAction::class.java, "onTap", "moshi.adapter(UserAction\u2026ava, emptySet(), \"onTap\")")

  /**
   * Typed as a non-null list, yet fromJson still checks what it returns, because a JSON null for
   * components would otherwise reach the non-null constructor parameter.
   */
  private val componentsAdapter: JsonAdapter<List<BasePaywallComponent>> = GenericAdapters.adapter(moshi,
      Types.newParameterizedType(List::class.java, BasePaywallComponent::class.java), "components",
      "moshi.adapter(Types.newP\u2026emptySet(), \"components\")")

  /**
   * Shared by seven fields: screenreaderText, borderColor, dropShadow, fillColor, focusGroupId,
   * focusedBorderColor and focusedFillColor, despite the single key name passed when it is
   * created.
   */
  private val stringAdapter: JsonAdapter<String?> = ClassAdapters.adapter(moshi, String::class.java,
      "screenreaderText", "moshi.adapter(String::cl\u2026et(), \"screenreaderText\")")

  private val alignmentAdapter: JsonAdapter<Alignment?> = ClassAdapters.adapter(moshi, Alignment::class.java,
      "alignment", "moshi.adapter(NamiAlignm\u2026 emptySet(), \"alignment\")")

  /**
   * Typed as Any?, so borderRadius, borderWidth, focusedBorderRadius, focusedBorderWidth, height,
   * moveX, moveY and width carry no fixed type. The runtime type of each value is whatever this
   * adapter produces.
   */
  private val anyAdapter: JsonAdapter<Any?> = ClassAdapters.adapter(moshi, Any::class.java,
      "borderRadius", "moshi.adapter(Any::class\u2026(),\n      \"borderRadius\")")

  /**
   * Serves both borders and focusedBorders.
   */
  private val bordersAdapter: JsonAdapter<List<Border>?> = GenericAdapters.adapter(moshi,
      Types.newParameterizedType(List::class.java, Border::class.java), "borders",
      "moshi.adapter(Types.newP\u2026   emptySet(), \"borders\")")

  /**
   * Requests the boxed Double class so that a JSON null can be held. Shared by all four margins
   * and all four paddings.
   */
  private val doubleAdapter: JsonAdapter<Double?> = ClassAdapters.adapter(moshi, Double::class.javaObjectType,
      "bottomMargin", "moshi.adapter(Double::cl\u2026ptySet(), \"bottomMargin\")")

  private val conditionAttributesAdapter: JsonAdapter<List<ConditionAttribute>?> =
      GenericAdapters.adapter(moshi, Types.newParameterizedType(List::class.java, ConditionAttribute::class.java),
      "conditionAttributes", "moshi.adapter(Types.newP\u2026), \"conditionAttributes\")")

  /**
   * Maps string keys to values of any type, and is used only for context.
   */
  private val contextAdapter: JsonAdapter<Map<String, Any>?> = GenericAdapters.adapter(moshi,
      Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), "context",
      "moshi.adapter(Types.newP\u2026), emptySet(), \"context\")")

  private val directionAdapter: JsonAdapter<Direction?> = ClassAdapters.adapter(moshi,
      Direction::class.java, "direction", "moshi.adapter(NamiDirect\u2026 emptySet(), \"direction\")")

  /**
   * Boxed Boolean so that a null grow can be read and written; grow is its only user.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = ClassAdapters.adapter(moshi, Boolean::class.javaObjectType,
      "grow", "moshi.adapter(Boolean::c\u2026Type, emptySet(), \"grow\")")

  private val positionAdapter: JsonAdapter<Position?> = ClassAdapters.adapter(moshi, Position::class.java,
      "position", "moshi.adapter(NamiPositi\u2026, emptySet(), \"position\")")

  private val roundBordersAdapter: JsonAdapter<List<RoundBorder>?> = GenericAdapters.adapter(moshi,
      Types.newParameterizedType(List::class.java, RoundBorder::class.java), "roundBorders",
      "moshi.adapter(Types.newP\u2026ptySet(), \"roundBorders\")")

  /**
   * Boxed Float used only for zIndex, while margins and paddings go through the Double adapter.
   */
  private val floatAdapter: JsonAdapter<Float?> = ClassAdapters.adapter(moshi, Float::class.javaObjectType,
      "zIndex", "moshi.adapter(Float::cla\u2026    emptySet(), \"zIndex\")")

  /**
   * The builder capacity of 37 is exactly the length of this label.
   */
  override fun toString(): String {
    return buildString(37) { append("GeneratedJsonAdapter(ButtonComponent)") }
  }

  /**
   * Each styling field has a paired flag so that a key present with a null value can be told apart
   * from a missing key. Both leave the local null, but only the first sets the flag and later
   * overwrites the base-class property.
   */
  public override fun fromJson(reader: JsonReader): ButtonComponent? {
    // Stays null only if the key never appears, a case that is rejected after the loop.
    var components: List<BasePaywallComponent>? = null
    var actionTap: ActionTap? = null
    var onTap: UserAction? = null
    var screenreaderText: String? = null
    var alignment: Alignment? = null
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
    // Throws if the next token is not the start of an object, so a JSON array or primitive is not
    // accepted here.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of the matching name in options, or -1 for any other name. A
      // key repeated within the object just runs its branch again, so the last value wins.
      when (reader.selectName(options)) {
        0 -> actionTap = actionTapAdapter.fromJson(reader)
        1 -> onTap = onTapAdapter.fromJson(reader)
        // An explicit null for components throws at this point, naming the key and the reader's
        // path, rather than waiting for the missing-key check after the loop.
        2 -> components = componentsAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("components", "components", reader)
        3 -> screenreaderText = stringAdapter.fromJson(reader)
        // From here on every branch sets its flag even when the value read is null. The flag
        // records that the key was present, not that the value is non-null.
        4 -> {
          alignment = alignmentAdapter.fromJson(reader)
          alignmentSet = true
        }
        5 -> {
          borderColor = stringAdapter.fromJson(reader)
          borderColorSet = true
        }
        6 -> {
          borderRadius = anyAdapter.fromJson(reader)
          borderRadiusSet = true
        }
        7 -> {
          borderWidth = anyAdapter.fromJson(reader)
          borderWidthSet = true
        }
        8 -> {
          borders = bordersAdapter.fromJson(reader)
          bordersSet = true
        }
        9 -> {
          bottomMargin = doubleAdapter.fromJson(reader)
          bottomMarginSet = true
        }
        10 -> {
          bottomPadding = doubleAdapter.fromJson(reader)
          bottomPaddingSet = true
        }
        11 -> {
          conditionAttributes = conditionAttributesAdapter.fromJson(reader)
          conditionAttributesSet = true
        }
        12 -> {
          context = contextAdapter.fromJson(reader)
          contextSet = true
        }
        13 -> {
          direction = directionAdapter.fromJson(reader)
          directionSet = true
        }
        14 -> {
          dropShadow = stringAdapter.fromJson(reader)
          dropShadowSet = true
        }
        15 -> {
          fillColor = stringAdapter.fromJson(reader)
          fillColorSet = true
        }
        16 -> {
          focusGroupId = stringAdapter.fromJson(reader)
          focusGroupIdSet = true
        }
        17 -> {
          focusedBorderColor = stringAdapter.fromJson(reader)
          focusedBorderColorSet = true
        }
        18 -> {
          focusedBorderRadius = anyAdapter.fromJson(reader)
          focusedBorderRadiusSet = true
        }
        19 -> {
          focusedBorderWidth = anyAdapter.fromJson(reader)
          focusedBorderWidthSet = true
        }
        20 -> {
          focusedBorders = bordersAdapter.fromJson(reader)
          focusedBordersSet = true
        }
        21 -> {
          focusedFillColor = stringAdapter.fromJson(reader)
          focusedFillColorSet = true
        }
        22 -> {
          grow = booleanAdapter.fromJson(reader)
          growSet = true
        }
        23 -> {
          height = anyAdapter.fromJson(reader)
          heightSet = true
        }
        24 -> {
          leftMargin = doubleAdapter.fromJson(reader)
          leftMarginSet = true
        }
        25 -> {
          leftPadding = doubleAdapter.fromJson(reader)
          leftPaddingSet = true
        }
        26 -> {
          moveX = anyAdapter.fromJson(reader)
          moveXSet = true
        }
        27 -> {
          moveY = anyAdapter.fromJson(reader)
          moveYSet = true
        }
        28 -> {
          position = positionAdapter.fromJson(reader)
          positionSet = true
        }
        29 -> {
          rightMargin = doubleAdapter.fromJson(reader)
          rightMarginSet = true
        }
        30 -> {
          rightPadding = doubleAdapter.fromJson(reader)
          rightPaddingSet = true
        }
        31 -> {
          roundBorders = roundBordersAdapter.fromJson(reader)
          roundBordersSet = true
        }
        32 -> {
          topMargin = doubleAdapter.fromJson(reader)
          topMarginSet = true
        }
        33 -> {
          topPadding = doubleAdapter.fromJson(reader)
          topPaddingSet = true
        }
        34 -> {
          width = anyAdapter.fromJson(reader)
          widthSet = true
        }
        35 -> {
          zIndex = floatAdapter.fromJson(reader)
          zIndexSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the whole value of the unrecognised key, nested objects and arrays included,
          // so the reader stays aligned on the next name.
          reader.skipValue()
        }
      }
    }
    // Reached only once hasNext reports no more names, so the closing brace is the next token.
    reader.endObject()
    // Only the four constructor parameters are passed. A body without a components key throws
    // here, after the whole object has been consumed. For example, {"onTap":null} leaves
    // actionTap, onTap and screenreaderText null but fails on components.
    val result = ButtonComponent(
        components = components ?: throw Util.missingProperty("components", "components", reader),
        actionTap = actionTap,
        onTap = onTap,
        screenreaderText = screenreaderText
    )
    // Each of these assignments writes a property declared outside this class on the newly built
    // result. When a flag is false, the property keeps whatever value construction gave it.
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
    // Example: {"components":[],"fillColor":null} sets fillColorSet, so fillColor is assigned null
    // here, whereas a body that omits fillColor skips this assignment entirely.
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
    // The instance escapes only after all flagged properties are applied, so callers never see it
    // half filled.
    return result
  }

  /**
   * Writes the four constructor fields first and then every inherited styling field, in the same
   * order as the options list and under the same keys.
   */
  public override fun toJson(writer: JsonWriter, value_: ButtonComponent?) {
    // Null is rejected instead of being written as a JSON null, so a nullable value has to go
    // through a nullSafe wrapper first.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is named even when its value is null. The value adapter called next decides how
    // that null is emitted.
    writer.beginObject()
    writer.name("actionTap")
    actionTapAdapter.toJson(writer, value_.actionTap)
    writer.name("onTap")
    onTapAdapter.toJson(writer, value_.onTap)
    writer.name("components")
    // components is non-null on every ButtonComponent, so a list is written here, possibly an
    // empty one.
    componentsAdapter.toJson(writer, value_.components)
    writer.name("screenreaderText")
    stringAdapter.toJson(writer, value_.screenreaderText)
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
    // zIndex goes out through the same Float adapter that fromJson uses to read it back.
    floatAdapter.toJson(writer, value_.zIndex)
    writer.endObject()
  }
}
