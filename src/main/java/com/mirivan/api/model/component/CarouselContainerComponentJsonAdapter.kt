/*
 * Reads and writes CarouselContainerComponent objects as JSON through Moshi, handing each property
 * value to a child adapter chosen by its type. fromJson matches each key against the fixed options
 * table by index and stores the decoded value in a local. It also clears a bit in one of two masks
 * to record which optional properties appeared. The first twelve names are constructor parameters,
 * of which indexes 6 to 11 have defaults tracked in mask0, and the rest are mutable properties set
 * afterwards and tracked in mask1. toJson writes every property under the same names, and the only
 * shared state is a lazily cached reflective constructor.
 */
package com.mirivan.api.model.component

import com.mirivan.api.model.component.custom.Alignment
import com.mirivan.api.model.component.custom.Border
import com.mirivan.api.model.component.custom.ConditionAttribute
import com.mirivan.api.model.component.custom.Direction
import com.mirivan.api.model.component.custom.LoopSourceConditions
import com.mirivan.api.model.component.custom.Position
import com.mirivan.api.model.component.custom.RoundBorder
import com.mirivan.api.model.component.custom.UserAction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds one child adapter per value type, each created once from the Moshi instance passed in and
 * reused for every read and write.
 */
internal class CarouselContainerComponentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CarouselContainerComponent>() {
  /**
   * Each name's position is the index selectName returns and the when branch in fromJson acts on,
   * so inserting or reordering a name here shifts every later branch and mask bit; indexes 0 to 11
   * are constructor parameters and 12 to 43 are properties assigned after construction.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("components", "loopSource",
      "indicatorColor", "activeIndicatorColor", "autoplaySeconds", "autoplay",
      "loopSourceConditions", "previousSlidePadding", "nextSlidePadding", "inactiveSlideScale",
      "slideSpacing", "onChange", "alignment", "borderColor", "borderRadius", "borderWidth",
      "borders", "bottomMargin", "bottomPadding", "conditionAttributes", "context", "direction",
      "dropShadow", "fillColor", "focusGroupId", "focusedBorderColor", "focusedBorderRadius",
      "focusedBorderWidth", "focusedBorders", "focusedFillColor", "grow", "height", "leftMargin",
      "leftPadding", "moveX", "moveY", "position", "rightMargin", "rightPadding", "roundBorders",
      "topMargin", "topPadding", "width", "zIndex")

  /**
   * Properties of the same type share one adapter; stringAdapter, for example, serves loopSource,
   * every color, inactiveSlideScale, dropShadow and focusGroupId.
   */
  private val componentsAdapter: JsonAdapter<List<BasePaywallComponent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BasePaywallComponent::class.java),
      emptySet(), "components")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "loopSource")

  /**
   * javaObjectType asks Moshi for the boxed Double, so a JSON null decodes to null and can be
   * stored in the nullable properties that share this adapter.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "autoplaySeconds")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "autoplay")

  private val loopSourceConditionsAdapter: JsonAdapter<List<LoopSourceConditions>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LoopSourceConditions::class.java),
      emptySet(), "loopSourceConditions")

  private val userActionAdapter: JsonAdapter<UserAction?> = moshi.adapter(UserAction::class.java,
      emptySet(), "onChange")

  private val alignmentAdapter: JsonAdapter<Alignment?> = moshi.adapter(Alignment::class.java,
      emptySet(), "alignment")

  /**
   * Serves properties that accept several JSON shapes, such as borderRadius, height, moveX and
   * width; Moshi's Any adapter returns maps, lists, strings, Double for numbers, booleans or null,
   * so the runtime type of the stored value depends on the input.
   */
  private val anyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "borderRadius")

  /**
   * Also serves focusedBorders, since both hold a List of Border.
   */
  private val bordersAdapter: JsonAdapter<List<Border>?> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Border::class.java), emptySet(), "borders")

  private val conditionAttributesAdapter: JsonAdapter<List<ConditionAttribute>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ConditionAttribute::class.java),
      emptySet(), "conditionAttributes")

  private val contextAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "context")

  private val directionAdapter: JsonAdapter<Direction?> = moshi.adapter(Direction::class.java,
      emptySet(), "direction")

  private val positionAdapter: JsonAdapter<Position?> = moshi.adapter(Position::class.java,
      emptySet(), "position")

  private val roundBordersAdapter: JsonAdapter<List<RoundBorder>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RoundBorder::class.java),
      emptySet(), "roundBorders")

  private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "zIndex")

  /**
   * Cache for the synthetic defaults constructor, filled on first use in fromJson; Volatile makes
   * a stored reference visible to other threads, and if two threads both look it up they find the
   * same constructor, so either write leaves the same result.
   */
  @Volatile
  private var constructorRef: Constructor<CarouselContainerComponent>? = null

  /**
   * 48 is only the initial buffer capacity; the result is
   * GeneratedJsonAdapter(CarouselContainerComponent).
   */
  override fun toString(): String = StringBuilder(48)
      .append("GeneratedJsonAdapter(").append("CarouselContainerComponent").append(')').toString()

  /**
   * Every property starts as null in a local, and only keys present in the JSON overwrite it.
   * Unknown keys are skipped, so extra fields never cause an error, and a key repeated in the
   * input is decoded each time with the last value winning. Both return branches build a new
   * object, so a successful read never yields null.
   */
  override fun fromJson(reader: JsonReader): CarouselContainerComponent? {
    var components: List<BasePaywallComponent>? = null
    var loopSource: String? = null
    var indicatorColor: String? = null
    var activeIndicatorColor: String? = null
    var autoplaySeconds: Double? = null
    var autoplay: Boolean? = null
    var loopSourceConditions: List<LoopSourceConditions>? = null
    var previousSlidePadding: Double? = null
    var nextSlidePadding: Double? = null
    var inactiveSlideScale: String? = null
    var slideSpacing: Double? = null
    var onChange: UserAction? = null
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
    // Bit i of mask0 stands for constructor parameter i; starting with every bit set leaves each
    // unseen parameter marked for its default, and only bits 6 to 11 are ever cleared because only
    // those parameters are tracked.
    var mask0 = -1
    // A cleared bit marks a non-constructor property that was present in the JSON
    var mask1 = 0xffffffff.toInt()
    // beginObject throws if the next token is not an object, so a top-level array or primitive
    // fails before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a name listed in options and consumes it, or returns -1
      // and leaves an unlisted name for skipName to consume.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Indexes 0 to 5 clear no mask bit; a missing key just leaves null in the local, and that
        // null goes to the constructor in either branch.
        0 -> components = componentsAdapter.fromJson(reader)
        1 -> loopSource = stringAdapter.fromJson(reader)
        2 -> indicatorColor = stringAdapter.fromJson(reader)
        3 -> activeIndicatorColor = stringAdapter.fromJson(reader)
        4 -> autoplaySeconds = doubleAdapter.fromJson(reader)
        5 -> autoplay = booleanAdapter.fromJson(reader)
        // Clearing bit 6 (0x40) marks loopSourceConditions as supplied even when the JSON value is
        // null, so an explicit null replaces the default.
        6 -> {
          loopSourceConditions = loopSourceConditionsAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          previousSlidePadding = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          nextSlidePadding = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          inactiveSlideScale = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          slideSpacing = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          onChange = userActionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        // From index 12 on, bits go to mask1: index 12 clears bit 0 (0xfffffffe), index 13 clears
        // bit 1 (0xfffffffd), and so on up to index 43 clearing bit 31.
        12 -> {
          alignment = alignmentAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        13 -> {
          borderColor = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        14 -> {
          borderRadius = anyAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        15 -> {
          borderWidth = anyAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffff7.toInt()
        }
        16 -> {
          borders = bordersAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffef.toInt()
        }
        17 -> {
          bottomMargin = doubleAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffdf.toInt()
        }
        18 -> {
          bottomPadding = doubleAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffbf.toInt()
        }
        19 -> {
          conditionAttributes = conditionAttributesAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffff7f.toInt()
        }
        20 -> {
          context = contextAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffeff.toInt()
        }
        21 -> {
          direction = directionAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffdff.toInt()
        }
        22 -> {
          dropShadow = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffbff.toInt()
        }
        23 -> {
          fillColor = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffff7ff.toInt()
        }
        24 -> {
          focusGroupId = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffefff.toInt()
        }
        25 -> {
          focusedBorderColor = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffdfff.toInt()
        }
        26 -> {
          focusedBorderRadius = anyAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffbfff.toInt()
        }
        27 -> {
          focusedBorderWidth = anyAdapter.fromJson(reader)
          mask1 = mask1 and 0xffff7fff.toInt()
        }
        28 -> {
          focusedBorders = bordersAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffeffff.toInt()
        }
        29 -> {
          focusedFillColor = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffdffff.toInt()
        }
        30 -> {
          grow = booleanAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffbffff.toInt()
        }
        31 -> {
          height = anyAdapter.fromJson(reader)
          mask1 = mask1 and 0xfff7ffff.toInt()
        }
        32 -> {
          leftMargin = doubleAdapter.fromJson(reader)
          mask1 = mask1 and 0xffefffff.toInt()
        }
        33 -> {
          leftPadding = doubleAdapter.fromJson(reader)
          mask1 = mask1 and 0xffdfffff.toInt()
        }
        34 -> {
          moveX = anyAdapter.fromJson(reader)
          mask1 = mask1 and 0xffbfffff.toInt()
        }
        35 -> {
          moveY = anyAdapter.fromJson(reader)
          mask1 = mask1 and 0xff7fffff.toInt()
        }
        36 -> {
          position = positionAdapter.fromJson(reader)
          mask1 = mask1 and 0xfeffffff.toInt()
        }
        37 -> {
          rightMargin = doubleAdapter.fromJson(reader)
          mask1 = mask1 and 0xfdffffff.toInt()
        }
        38 -> {
          rightPadding = doubleAdapter.fromJson(reader)
          mask1 = mask1 and 0xfbffffff.toInt()
        }
        39 -> {
          roundBorders = roundBordersAdapter.fromJson(reader)
          mask1 = mask1 and 0xf7ffffff.toInt()
        }
        40 -> {
          topMargin = doubleAdapter.fromJson(reader)
          mask1 = mask1 and 0xefffffff.toInt()
        }
        41 -> {
          topPadding = doubleAdapter.fromJson(reader)
          mask1 = mask1 and 0xdfffffff.toInt()
        }
        42 -> {
          width = anyAdapter.fromJson(reader)
          mask1 = mask1 and 0xbfffffff.toInt()
        }
        43 -> {
          zIndex = floatAdapter.fromJson(reader)
          // 0x7fffffff already fits in an Int, so unlike the masks with the top bit set it needs
          // no toInt.
          mask1 = mask1 and 0x7fffffff
        }
      }
    }
    // The loop ends when hasNext sees the closing brace, which endObject then consumes.
    reader.endObject()
    // 0xfffff03f is all ones except bits 6 to 11, so the direct constructor runs only when all six
    // defaulted parameters appeared. Example: JSON holding only loopSourceConditions and
    // slideSpacing gives mask0 = 0xfffffbbf, which differs, so the reflective branch runs and the
    // other four parameters take their defaults.
    return if (mask0 == 0xfffff03f.toInt()) {
      // All parameters with defaults are set
      CarouselContainerComponent(
          components = components,
          loopSource = loopSource,
          indicatorColor = indicatorColor,
          activeIndicatorColor = activeIndicatorColor,
          autoplaySeconds = autoplaySeconds,
          autoplay = autoplay,
          loopSourceConditions = loopSourceConditions,
          previousSlidePadding = previousSlidePadding,
          nextSlidePadding = nextSlidePadding,
          inactiveSlideScale = inactiveSlideScale,
          slideSpacing = slideSpacing,
          onChange = onChange
      ).also {
        // Assignments happen only for keys that appeared, so a missing key keeps the property's
        // initial value from the class while an explicit JSON null overwrites it; the same block
        // is repeated in the else branch, and the two must change together.
        if ((mask1 and 0x00000001) == 0) it.alignment = alignment
        if ((mask1 and 0x00000002) == 0) it.borderColor = borderColor
        if ((mask1 and 0x00000004) == 0) it.borderRadius = borderRadius
        if ((mask1 and 0x00000008) == 0) it.borderWidth = borderWidth
        if ((mask1 and 0x00000010) == 0) it.borders = borders
        if ((mask1 and 0x00000020) == 0) it.bottomMargin = bottomMargin
        if ((mask1 and 0x00000040) == 0) it.bottomPadding = bottomPadding
        if ((mask1 and 0x00000080) == 0) it.conditionAttributes = conditionAttributes
        if ((mask1 and 0x00000100) == 0) it.context = context
        if ((mask1 and 0x00000200) == 0) it.direction = direction
        if ((mask1 and 0x00000400) == 0) it.dropShadow = dropShadow
        if ((mask1 and 0x00000800) == 0) it.fillColor = fillColor
        if ((mask1 and 0x00001000) == 0) it.focusGroupId = focusGroupId
        if ((mask1 and 0x00002000) == 0) it.focusedBorderColor = focusedBorderColor
        if ((mask1 and 0x00004000) == 0) it.focusedBorderRadius = focusedBorderRadius
        if ((mask1 and 0x00008000) == 0) it.focusedBorderWidth = focusedBorderWidth
        if ((mask1 and 0x00010000) == 0) it.focusedBorders = focusedBorders
        if ((mask1 and 0x00020000) == 0) it.focusedFillColor = focusedFillColor
        if ((mask1 and 0x00040000) == 0) it.grow = grow
        if ((mask1 and 0x00080000) == 0) it.height = height
        if ((mask1 and 0x00100000) == 0) it.leftMargin = leftMargin
        if ((mask1 and 0x00200000) == 0) it.leftPadding = leftPadding
        if ((mask1 and 0x00400000) == 0) it.moveX = moveX
        if ((mask1 and 0x00800000) == 0) it.moveY = moveY
        if ((mask1 and 0x01000000) == 0) it.position = position
        if ((mask1 and 0x02000000) == 0) it.rightMargin = rightMargin
        if ((mask1 and 0x04000000) == 0) it.rightPadding = rightPadding
        if ((mask1 and 0x08000000) == 0) it.roundBorders = roundBorders
        if ((mask1 and 0x10000000) == 0) it.topMargin = topMargin
        if ((mask1 and 0x20000000) == 0) it.topPadding = topPadding
        if ((mask1 and 0x40000000) == 0) it.width = width
        if ((mask1 and 0x80000000.toInt()) == 0) it.zIndex = zIndex
      }
    } else {
      // Reflectively invoke the synthetic defaults constructor marker, kotlinc
      // will generate this constructor with the same signature as the real
      // constructor with the exception that all primitive types are boxed, the
      // number and position of the actual parameters is unchanged.
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<CarouselContainerComponent>? = constructorRef
      // The constructor is looked up once and then reused from constructorRef, sparing a
      // reflective lookup on every later read that lacks a defaulted parameter.
      if (localConstructor == null) {
        // The parameter types must match the twelve constructor parameters in order, followed by
        // the Int mask and the marker class; any change to the constructor's signature makes this
        // lookup throw NoSuchMethodException.
        localConstructor = CarouselContainerComponent::class.java
            .getDeclaredConstructor(List::class.java, String::class.java, String::class.java,
            String::class.java, Double::class.javaObjectType, Boolean::class.javaObjectType,
            List::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
            String::class.java, Double::class.javaObjectType, UserAction::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // mask0 tells the synthetic constructor which parameters to replace with their defaults, and
      // the trailing null fills the marker parameter, which only distinguishes this signature from
      // the real constructor.
      val componentsResult = localConstructor!!.newInstance(components, loopSource, indicatorColor,
          activeIndicatorColor, autoplaySeconds, autoplay, loopSourceConditions,
          previousSlidePadding, nextSlidePadding, inactiveSlideScale, slideSpacing, onChange,
          mask0, null)
      // The mutable properties are applied bit by bit from mask1, exactly as in the
      // direct-constructor branch.
      componentsResult.also {
        if ((mask1 and 0x00000001) == 0) it.alignment = alignment
        if ((mask1 and 0x00000002) == 0) it.borderColor = borderColor
        if ((mask1 and 0x00000004) == 0) it.borderRadius = borderRadius
        if ((mask1 and 0x00000008) == 0) it.borderWidth = borderWidth
        if ((mask1 and 0x00000010) == 0) it.borders = borders
        if ((mask1 and 0x00000020) == 0) it.bottomMargin = bottomMargin
        if ((mask1 and 0x00000040) == 0) it.bottomPadding = bottomPadding
        if ((mask1 and 0x00000080) == 0) it.conditionAttributes = conditionAttributes
        if ((mask1 and 0x00000100) == 0) it.context = context
        if ((mask1 and 0x00000200) == 0) it.direction = direction
        if ((mask1 and 0x00000400) == 0) it.dropShadow = dropShadow
        if ((mask1 and 0x00000800) == 0) it.fillColor = fillColor
        if ((mask1 and 0x00001000) == 0) it.focusGroupId = focusGroupId
        if ((mask1 and 0x00002000) == 0) it.focusedBorderColor = focusedBorderColor
        if ((mask1 and 0x00004000) == 0) it.focusedBorderRadius = focusedBorderRadius
        if ((mask1 and 0x00008000) == 0) it.focusedBorderWidth = focusedBorderWidth
        if ((mask1 and 0x00010000) == 0) it.focusedBorders = focusedBorders
        if ((mask1 and 0x00020000) == 0) it.focusedFillColor = focusedFillColor
        if ((mask1 and 0x00040000) == 0) it.grow = grow
        if ((mask1 and 0x00080000) == 0) it.height = height
        if ((mask1 and 0x00100000) == 0) it.leftMargin = leftMargin
        if ((mask1 and 0x00200000) == 0) it.leftPadding = leftPadding
        if ((mask1 and 0x00400000) == 0) it.moveX = moveX
        if ((mask1 and 0x00800000) == 0) it.moveY = moveY
        if ((mask1 and 0x01000000) == 0) it.position = position
        if ((mask1 and 0x02000000) == 0) it.rightMargin = rightMargin
        if ((mask1 and 0x04000000) == 0) it.rightPadding = rightPadding
        if ((mask1 and 0x08000000) == 0) it.roundBorders = roundBorders
        if ((mask1 and 0x10000000) == 0) it.topMargin = topMargin
        if ((mask1 and 0x20000000) == 0) it.topPadding = topPadding
        if ((mask1 and 0x40000000) == 0) it.width = width
        if ((mask1 and 0x80000000.toInt()) == 0) it.zIndex = zIndex
      }
    }
  }

  /**
   * Writes all 44 keys in the order of the options table, passing each value to the same child
   * adapter fromJson reads it with; a null property still gets its name written, and whether that
   * key then appears in the output follows the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: CarouselContainerComponent?) {
    // A null top-level value is rejected here; wrapping this adapter with nullSafe() writes a JSON
    // null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Key order here only mirrors the options table, since fromJson matches keys by name and does
    // not depend on their order.
    writer.name("components")
    componentsAdapter.toJson(writer, value.components)
    writer.name("loopSource")
    stringAdapter.toJson(writer, value.loopSource)
    writer.name("indicatorColor")
    stringAdapter.toJson(writer, value.indicatorColor)
    writer.name("activeIndicatorColor")
    stringAdapter.toJson(writer, value.activeIndicatorColor)
    writer.name("autoplaySeconds")
    doubleAdapter.toJson(writer, value.autoplaySeconds)
    writer.name("autoplay")
    booleanAdapter.toJson(writer, value.autoplay)
    writer.name("loopSourceConditions")
    loopSourceConditionsAdapter.toJson(writer, value.loopSourceConditions)
    writer.name("previousSlidePadding")
    doubleAdapter.toJson(writer, value.previousSlidePadding)
    writer.name("nextSlidePadding")
    doubleAdapter.toJson(writer, value.nextSlidePadding)
    writer.name("inactiveSlideScale")
    stringAdapter.toJson(writer, value.inactiveSlideScale)
    writer.name("slideSpacing")
    doubleAdapter.toJson(writer, value.slideSpacing)
    writer.name("onChange")
    userActionAdapter.toJson(writer, value.onChange)
    // From here on come the properties assigned after construction, under the same keys that
    // fromJson tracks in mask1.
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
}
