/*
 * Reads and writes a Template as a JSON object with seven keys, for use with Moshi. The Moshi
 * instance given at construction supplies one delegate adapter per field type. The footer and
 * header lists share one adapter, and so do the two single containers. fromJson walks the object
 * once, sends each known key to its delegate by its index in options, and skips any other key
 * before building the Template. toJson writes all seven keys in a fixed order.
 */
package com.mirivan.api.model

import com.mirivan.api.model.component.BasePaywallComponent
import com.mirivan.api.model.paywall.InitialState
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class TemplateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Template>() {
  /**
   * The index order here must match the when branches in fromJson: "pages" is index 6 and fills
   * paywallPages, so reordering or renaming an entry means changing the matching branch too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("footer", "header",
      "contentContainer", "backgroundContainer", "skuContexts", "initialState", "pages")

  private val componentListAdapter: JsonAdapter<List<BasePaywallComponent>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BasePaywallComponent::class.java),
      emptySet(), "footer")

  private val componentAdapter: JsonAdapter<BasePaywallComponent?> =
      moshi.adapter(BasePaywallComponent::class.java, emptySet(), "contentContainer")

  private val skuContextsAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "skuContexts")

  private val initialStateAdapter: JsonAdapter<InitialState?> =
      moshi.adapter(InitialState::class.java, emptySet(), "initialState")

  private val pagesAdapter: JsonAdapter<List<PaywallPage>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PaywallPage::class.java),
      emptySet(), "paywallPages")

  /**
   * Keys absent from the JSON leave their field null, a key given twice keeps the last value read,
   * and the order of keys in the input does not matter.
   */
  public override fun fromJson(reader: JsonReader): Template? {
    var footer: List<BasePaywallComponent>? = null
    var header: List<BasePaywallComponent>? = null
    var contentContainer: BasePaywallComponent? = null
    var backgroundContainer: BasePaywallComponent? = null
    var skuContexts: Map<String, Any>? = null
    var initialState: InitialState? = null
    var paywallPages: List<PaywallPage>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> footer = componentListAdapter.fromJson(reader)
        1 -> header = componentListAdapter.fromJson(reader)
        2 -> contentContainer = componentAdapter.fromJson(reader)
        3 -> backgroundContainer = componentAdapter.fromJson(reader)
        4 -> skuContexts = skuContextsAdapter.fromJson(reader)
        5 -> initialState = initialStateAdapter.fromJson(reader)
        6 -> paywallPages = pagesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName then skipValue drops the unknown key together with its whole value, nested or
          // not, so the reader stops at the next key.
          reader.skipValue()
        }
        else -> { }
      }
    }
    reader.endObject()
    return Template(
        footer = footer,
        header = header,
        contentContainer = contentContainer,
        backgroundContainer = backgroundContainer,
        skuContexts = skuContexts,
        initialState = initialState,
        paywallPages = paywallPages
    )
  }

  /**
   * Every key is written even when its field is null, and paywallPages is written under "pages" so
   * that fromJson reads it back.
   */
  public override fun toJson(writer: JsonWriter, value_: Template?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("footer")
    componentListAdapter.toJson(writer, value_.footer)
    writer.name("header")
    componentListAdapter.toJson(writer, value_.header)
    writer.name("contentContainer")
    componentAdapter.toJson(writer, value_.contentContainer)
    writer.name("backgroundContainer")
    componentAdapter.toJson(writer, value_.backgroundContainer)
    writer.name("skuContexts")
    skuContextsAdapter.toJson(writer, value_.skuContexts)
    writer.name("initialState")
    initialStateAdapter.toJson(writer, value_.initialState)
    writer.name("pages")
    pagesAdapter.toJson(writer, value_.paywallPages)
    writer.endObject()
  }

  /**
   * The capacity 30 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 8 for "Template" and 1 for ")".
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Template").append(')') }
}
