/*
 * Reads and writes InitialConfig as a JSON object by hand, handing each of the four sections to a
 * nested Moshi adapter built once in the constructor. On reading, key names are matched by index
 * against a prebuilt options table, unknown keys are skipped with their values, and missing keys
 * stay null. On writing, all four keys are always emitted, even when their values are null.
 */
package com.mirivan.util

import com.mirivan.api.model.AppConfig
import com.mirivan.api.model.CampaignRule
import com.mirivan.api.model.Paywall
import com.mirivan.api.model.SKU
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class InitialConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InitialConfig>() {
  /**
   * The order here fixes the indices 0 to 3 that selectName returns in fromJson, so reordering
   * these names means updating the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("platform_config",
      "campaign_rules", "paywalls", "products")

  private val appConfigAdapter: JsonAdapter<AppConfig?> =
      moshi.adapter(AppConfig::class.java, emptySet(), "appConfig")

  /**
   * List types need Types.newParameterizedType because a plain class token cannot express the
   * element type.
   */
  private val campaignRulesAdapter: JsonAdapter<List<CampaignRule>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CampaignRule::class.java),
      emptySet(), "campaigns")

  private val paywallsAdapter: JsonAdapter<List<Paywall>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Paywall::class.java),
      emptySet(), "paywalls")

  private val productsAdapter: JsonAdapter<List<SKU>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SKU::class.java),
      emptySet(), "products")

  public override fun fromJson(reader: JsonReader): InitialConfig? {
    var appConfig: AppConfig? = null
    var campaignRules: List<CampaignRule>? = null
    var paywalls: List<Paywall>? = null
    var products: List<SKU>? = null
    reader.beginObject()
    // A key repeated in the input overwrites the earlier value, since each branch simply reassigns
    // its variable.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          appConfig = appConfigAdapter.fromJson(reader)
        }
        1 -> {
          campaignRules = campaignRulesAdapter.fromJson(reader)
        }
        2 -> {
          paywalls = paywallsAdapter.fromJson(reader)
        }
        3 -> {
          products = productsAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the reader positioned on the value, so skipValue must
          // follow it.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InitialConfig(
        appConfig = appConfig,
        campaigns = campaignRules,
        paywalls = paywalls,
        products = products
    )
  }

  public override fun toJson(writer: JsonWriter, value: InitialConfig?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
    writer.name("platform_config")
    appConfigAdapter.toJson(writer, value.appConfig)
    writer.name("campaign_rules")
    campaignRulesAdapter.toJson(writer, value.campaigns)
    writer.name("paywalls")
    paywallsAdapter.toJson(writer, value.paywalls)
    writer.name("products")
    productsAdapter.toJson(writer, value.products)
    writer.endObject()
  }

  /**
   * The capacity 35 is the exact length of "GeneratedJsonAdapter(InitialConfig)", so the builder
   * never has to grow.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("InitialConfig").append(')')
      }
}
