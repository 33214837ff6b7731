/*
 * Lets the user connect, unlink and curate the Spotify top-artists section of their profile by
 * wiring the view's event streams to RetrofitSpotifyService calls. A connect request is handed
 * back to the view through startSpotifyConnection. The view's success stream then delivers a code,
 * which connectSpotify exchanges for the section that the view renders. Unlinking and artist
 * toggles update the view first, then send the change on the IO scheduler and only print any
 * failure. Every stream is subscribed through subscribeUntilDetached inside onViewAttached.
 */
package com.minevex.her.profile

import com.minevex.her.models.profiles.ProfileSpotifySection
import com.minevex.her.models.profiles.spotify.SpotifyArtist
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.ThreadSpec
import com.minevex.her.profiles.RetrofitSpotifyService
import rx.Observable
import rx.schedulers.Schedulers

class EditTopArtistsPresenter(
    private val spotifyService: RetrofitSpotifyService,
    threadSpec: ThreadSpec
) : Presenter<EditTopArtistsPresenter.View>(threadSpec) {

    interface View : Presenter.View {
        fun onSpotifyConnectRequested(): Observable<Unit>
        fun startSpotifyConnection()
        fun onSpotifyConnectionSuccess(): Observable<String>
        fun onSpotifyConnectionError(): Observable<String>
        fun showSpotifyArtistsLoading(show: Boolean)
        fun showSpotifyConnectionError(message: String? = null)
        fun initTopArtistsSection(spotifySection: ProfileSpotifySection?)
        fun updateArtistVisibility(artist: SpotifyArtist)
        fun onSpotifyArtistClicked(): Observable<SpotifyArtist>
        fun onSpotifyUnlinkClicked(): Observable<Unit>
        fun clearSpotifySection()
    }

    override fun onViewAttached(view: View) {
        super.onViewAttached(view)

        view.onSpotifyConnectRequested().subscribeUntilDetached {
            view.startSpotifyConnection()
        }
        view.onSpotifyUnlinkClicked().subscribeUntilDetached {
            // The section is cleared before the request runs. It is not restored if unlinkSpotify
            // fails, because the error is only printed.
            view.clearSpotifySection()

            spotifyService.unlinkSpotify()
                .subscribeOn(Schedulers.io())
                .subscribeUntilDetached({}, { it.printStackTrace() })
        }

        view.onSpotifyArtistClicked().subscribeUntilDetached { artist ->
            val updatedArtist = artist.copy(viewEnabled = !artist.viewEnabled)
            view.updateArtistVisibility(updatedArtist)

            // Only the toggled artist is sent, wrapped in a section whose other two arguments are
            // empty strings.
            spotifyService.updateArtists(ProfileSpotifySection("", listOf(updatedArtist), ""))
                .subscribeOn(Schedulers.io())
                .subscribeUntilDetached({}, { it.printStackTrace() })
        }

        view.onSpotifyConnectionSuccess().subscribeUntilDetached { code ->
            ui {
                view.showSpotifyArtistsLoading(true)
            }

            bg {
                // The code from the success stream goes in as the "code" entry of the request map.
                // The response becomes a profile property group, and its spotifySection
                // initialises the view.
                spotifyService.connectSpotify(mapOf("code" to code))
                    .map { it.toProfilePropertyGroup() }
                    .doOnEach { ui { view.showSpotifyArtistsLoading(false) } }
                    .subscribeUntilDetached(
                        { output ->
                            ui {
                                view.initTopArtistsSection(output.spotifySection)
                            }
                        },
                        {
                            ui {
                                // The message may be null, which showSpotifyConnectionError allows
                                // through its nullable parameter.
                                view.showSpotifyConnectionError(it.message)
                            }
                            it.printStackTrace()
                        }
                    )
            }
        }
        view.onSpotifyConnectionError().subscribeUntilDetached {
            ui { view.showSpotifyConnectionError(it) }
        }
    }
}
