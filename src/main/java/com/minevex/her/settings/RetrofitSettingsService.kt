package com.minevex.her.settings

import retrofit2.http.GET
import rx.Observable

/**
 * Retrofit description of the settings endpoint.
 */
interface RetrofitSettingsService {
  /**
   * The leading slash resolves against the host root of the base URL, dropping any base path.
   */
  @GET("/v4/settings")
  fun getSettings(): Observable<GsonSettingsResponse>
}
