/*
 * Converts SingleRfv objects to and from JSON with Moshi, handing each field to a type-specific
 * adapter that is built once when the adapter is created. fromJson reads the object key by key,
 * matching names against options by index. It then builds SingleRfv through the primary
 * constructor or, when version or platform was absent, through a default-arguments constructor
 * found by reflection and cached in constructorRef. toJson writes the same thirteen keys in the
 * same order, so its output reads back through fromJson.
 */
package com.mirivan.api.model

import com.mirivan.api.request.ExternalIdentifier
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SingleRfvJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SingleRfv>() {
  /**
   * The order of names here fixes the indexes that selectName returns in fromJson, so inserting or
   * reordering a name means renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("version",
      "platform",
      "developer_label",
      "metric_name",
      "screen_controller_names",
      "timestamp",
      "r",
      "f",
      "v",
      "device_id",
      "type",
      "app_env",
      "external_identifier")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "version")

  /**
   * One adapter serves developer_label, screen_controller_names and timestamp; the last argument
   * names the property only for Moshi's error messages.
   */
  private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "developerLabel")

  private val recencyAdapter: JsonAdapter<Recency> = moshi.adapter(Recency::class.java, emptySet(),
      "recency")

  private val frequencyAdapter: JsonAdapter<Frequency> = moshi.adapter(Frequency::class.java,
      emptySet(), "frequency")

  /**
   * Long::class.javaObjectType gives the boxed java.lang.Long, since the element type of a
   * parameterized List must be a reference type.
   */
  private val longListAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "volume")

  private val rfvTypeAdapter: JsonAdapter<RfvType> = moshi.adapter(RfvType::class.java, emptySet(),
      "type")

  private val externalIdsAdapter: JsonAdapter<List<ExternalIdentifier>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ExternalIdentifier::class.java),
      emptySet(), "externalIds")

  @Volatile
  private var constructorRef: Constructor<SingleRfv>? = null

  override fun fromJson(reader: JsonReader): SingleRfv? {
    var version: String? = null
    var platform: String? = null
    var developerLabel: List<String>? = null
    var metricName: String? = null
    var screenNames: List<String>? = null
    var timestamps: List<String>? = null
    var recency: Recency? = null
    var frequency: Frequency? = null
    var volume: List<Long>? = null
    var deviceId: String? = null
    var type: RfvType? = null
    var appEnvironment: String? = null
    var externalIdentifiers: List<ExternalIdentifier>? = null

    // A set bit means "use this parameter's default". Bit 0 belongs to version and bit 1 to
    // platform, and each is cleared when its key is read; no other field is tracked, since the
    // rest are checked for null instead.
    var mask: Int = -1

    reader.beginObject()
    @Suppress("LoopWhenReplaceableWithFor")
    while (reader.hasNext()) {
      // selectName returns the key's position in options, or -1 when the key is not listed.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown property, skip it
          reader.skipName()
          // The value must be consumed as well as the name, or the next selectName call would land
          // on that value instead of a key.
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is rejected here, unlike an absent key, which leaves the mask
          // bit set so the default is used.
          version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
          // 1.inv() has every bit set except bit 0, so this clears only the bit for version.
          mask = mask and 1.inv()
        }
        1 -> {
          platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
          mask = mask and 2.inv()
        }
        2 -> {
          developerLabel = stringListAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("developerLabel", "developer_label", reader)
        }
        3 -> {
          metricName = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("metricName", "metric_name", reader)
        }
        4 -> {
          screenNames = stringListAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("screenNames", "screen_controller_names",
                  reader)
        }
        5 -> {
          timestamps = stringListAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("timestamps", "timestamp", reader)
        }
        6 -> {
          recency = recencyAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("recency", "r", reader)
        }
        7 -> {
          frequency = frequencyAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("frequency", "f", reader)
        }
        8 -> {
          volume = longListAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("volume", "v", reader)
        }
        9 -> {
          deviceId = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("deviceId", "device_id", reader)
        }
        10 -> {
          type = rfvTypeAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("type", "type", reader)
        }
        11 -> {
          appEnvironment = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("appEnvironment", "app_env", reader)
        }
        // external_identifier is the only key whose null value is accepted without throwing; the
        // variable stays null when the key is absent.
        12 -> externalIdentifiers = externalIdsAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()

    // 0xfffffffc has only bits 0 and 1 clear, so it matches when both version and platform were
    // read. Example: if only platform is present, -1 and 2.inv() gives 0xfffffffd, which fails
    // this test and takes the reflective branch, where version gets its default.
    return if (mask == 0xfffffffc.toInt()) {
      // All parameters with reflection-default values are present, so we can use the primary constructor
      SingleRfv(
          version = version ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
          platform = platform ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String"),
          developerLabel = developerLabel ?: throw Util.missingProperty("developerLabel",
              "developer_label", reader),
          metricName = metricName ?: throw Util.missingProperty("metricName", "metric_name",
              reader),
          screenNames = screenNames ?: throw Util.missingProperty(
              "screenNames", "screen_controller_names", reader),
          timestamps = timestamps ?: throw Util.missingProperty("timestamps", "timestamp", reader),
          recency = recency ?: throw Util.missingProperty("recency", "r", reader),
          frequency = frequency ?: throw Util.missingProperty("frequency", "f", reader),
          volume = volume ?: throw Util.missingProperty("volume", "v", reader),
          deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          appEnvironment = appEnvironment ?: throw Util.missingProperty("appEnvironment", "app_env", reader),
          externalIds = externalIdentifiers
      )
    } else {
      // The parameter list follows Kotlin's default-arguments constructor: the thirteen properties
      // in declaration order, an Int mask, then the marker type.
      val localConstructor: Constructor<SingleRfv> = (constructorRef
          ?: SingleRfv::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              List::class.java, String::class.java, List::class.java, List::class.java,
              Recency::class.java, Frequency::class.java, List::class.java, String::class.java,
              RfvType::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          })
      // version and platform may be null here; their set mask bits tell the constructor to
      // substitute defaults. The other required fields still throw when missing, and the trailing
      // null fills the marker slot.
      localConstructor.newInstance(
          version,
          platform,
          developerLabel ?: throw Util.missingProperty("developerLabel", "developer_label", reader),
          metricName ?: throw Util.missingProperty("metricName", "metric_name", reader),
          screenNames ?: throw Util.missingProperty("screenNames", "screen_controller_names", reader),
          timestamps ?: throw Util.missingProperty("timestamps", "timestamp", reader),
          recency ?: throw Util.missingProperty("recency", "r", reader),
          frequency ?: throw Util.missingProperty("frequency", "f", reader),
          volume ?: throw Util.missingProperty("volume", "v", reader),
          deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          appEnvironment ?: throw Util.missingProperty("appEnvironment", "app_env", reader),
          externalIdentifiers,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SingleRfv?) {
    // A null SingleRfv is never written as JSON null by this adapter; callers needing that must
    // wrap it in nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Key names match those in options, so the object written here reads back through fromJson.
    writer.beginObject()
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)

    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)

    writer.name("developer_label")
    stringListAdapter.toJson(writer, value_.developerLabel)

    writer.name("metric_name")
    stringAdapter.toJson(writer, value_.metricName)

    writer.name("screen_controller_names")
    stringListAdapter.toJson(writer, value_.screenNames)

    writer.name("timestamp")
    stringListAdapter.toJson(writer, value_.timestamps)

    writer.name("r")
    recencyAdapter.toJson(writer, value_.recency)

    writer.name("f")
    frequencyAdapter.toJson(writer, value_.frequency)

    writer.name("v")
    longListAdapter.toJson(writer, value_.volume)

    writer.name("device_id")
    stringAdapter.toJson(writer, value_.deviceId)

    writer.name("type")
    rfvTypeAdapter.toJson(writer, value_.type)

    writer.name("app_env")
    stringAdapter.toJson(writer, value_.appEnvironment)

    writer.name("external_identifier")
    // The external_identifier key is written even when externalIds is null, rather than being
    // skipped.
    externalIdsAdapter.toJson(writer, value_.externalIds)
    writer.endObject()
  }

  /**
   * 31 only presizes the builder for the fixed text it holds.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("SingleRfv").append(')')
    }
}
