/*
 * A ConstraintLayout that serves as the view for EditTopArtistsPresenter: it turns button clicks,
 * Spotify authorization results and artist pill clicks into Rx streams, and redraws itself when
 * the presenter calls its View methods. Attaching to the window hands this view to a lazily built
 * presenter. startSpotifyConnection opens Spotify's login activity, and the result only arrives if
 * the hosting activity passes the AuthorizationResponse to onSpotifyResponseReceived. The
 * section's authState decides which of the connect, refresh, unlink and account views are shown.
 * Each artist becomes a pill tagged with its id, so updateArtistVisibility can find that pill
 * again later.
 */
package com.minevex.her.profile

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxrelay.BehaviorRelay
import com.jakewharton.rxrelay.PublishRelay
import com.spotify.sdk.android.auth.AuthorizationClient
import com.spotify.sdk.android.auth.AuthorizationRequest
import com.spotify.sdk.android.auth.AuthorizationResponse
import com.minevex.coreui.extensions.setMargin
import com.minevex.coreui.navigator.RequestCode
import com.minevex.her.R
import com.minevex.her.extensions.gone
import com.minevex.her.extensions.invisible
import com.minevex.her.extensions.visible
import com.minevex.her.models.profiles.ProfileSpotifySection
import com.minevex.her.models.profiles.spotify.SpotifyArtist
import com.minevex.her.util.HerApplication
import com.minevex.her.util.dpsToPixels
import com.minevex.her.util.getString
import com.minevex.her.util.inflate
import com.minevex.her.util.notInEditMode
import com.minevex.coreui.extensions.withGlide
import io.supercharge.shimmerlayout.ShimmerLayout
import org.apmem.tools.layouts.FlowLayout
import rx.Observable
import timber.log.Timber

class EditTopArtistsContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr), EditTopArtistsPresenter.View {

    /**
     * This is null until changeContinueButtonVisibility is called, and every call site uses
     * ?.invoke, so any visibility change made before registration is silently dropped.
     */
    private var isContinueButtonVisible: ((Boolean) -> Unit)? = null

    /**
     * Lazy, so HerApplication.instance is read and the presenter is built on first access, which
     * happens in onAttachedToWindow; one presenter instance then lives as long as this view.
     */
    private val presenter: EditTopArtistsPresenter by lazy {
        val application = HerApplication.instance

        EditTopArtistsPresenter(
            spotifyService = application.retroCalls.spotifyService,
            threadSpec = application.threadSpec
        )
    }

    /**
     * A BehaviorRelay replays its latest code to a subscriber that arrives late, while the two
     * PublishRelays deliver only to subscribers already present when an event is emitted.
     */
    private val spotifyCodeObtainedRelay = BehaviorRelay.create<String>()
    private val spotifyCodeFailedRelay = PublishRelay.create<String>()
    private val spotifyArtistClicked = PublishRelay.create<SpotifyArtist>()

    /**
     * Each of these getters runs findViewById again on every access, so none of them may be read
     * before the layout's children exist.
     */
    private val editTopArtistsConnectButton get() = findViewById<TextView>(R.id.editTopArtistsConnectButton)
    private val editTopArtistsRefreshLabel get() = findViewById<TextView>(R.id.editTopArtistsRefreshLabel)
    private val editTopArtistsRefreshButton get() = findViewById<TextView>(R.id.editTopArtistsRefreshButton)
    private val editTopArtistsIllustration get() = findViewById<ImageView>(R.id.editTopArtistsIllustration)
    private val editTopArtistsUnlinkButton get() = findViewById<TextView>(R.id.editTopArtistsUnlinkButton)
    private val editTopArtistsLoadingAnimation get() = findViewById<ShimmerLayout>(R.id.editTopArtistsLoadingAnimation)
    private val editTopArtistsFlowLayout get() = findViewById<FlowLayout>(R.id.editTopArtistsFlowLayout)
    private val editTopArtistsAccountName get() = findViewById<TextView>(R.id.editTopArtistsAccountName)
    private val editTopArtistsEmptyLabel get() = findViewById<TextView>(R.id.editTopArtistsEmptyLabel)

    override fun onSpotifyConnectionError(): Observable<String> = spotifyCodeFailedRelay

    override fun onSpotifyConnectionSuccess(): Observable<String> = spotifyCodeObtainedRelay

    override fun onSpotifyArtistClicked(): Observable<SpotifyArtist> = spotifyArtistClicked

    /**
     * Clicks on any of these four views count as a connect request, and each click is mapped to
     * Unit so the merged stream has a single type.
     */
    override fun onSpotifyConnectRequested(): Observable<Unit> =
        RxView.clicks(editTopArtistsConnectButton).map { }
            .mergeWith(RxView.clicks(editTopArtistsRefreshLabel).map { })
            .mergeWith(RxView.clicks(editTopArtistsRefreshButton).map { })
            .mergeWith(RxView.clicks(editTopArtistsIllustration).map { })

    override fun onSpotifyUnlinkClicked() =
        RxView.clicks(editTopArtistsUnlinkButton).map { }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        notInEditMode {
            presenter.onViewAttached(this)
        }
    }

    /**
     * Only the CODE response type yields an authorization code; every other type, including an
     * error or a cancelled login, is sent to the failure relay along with the response's error
     * text.
     */
    fun onSpotifyResponseReceived(response: AuthorizationResponse) {

        if (response.type == AuthorizationResponse.Type.CODE) {
            spotifyCodeObtainedRelay.call(response.code)
        } else {
            spotifyCodeFailedRelay.call(response.error)
        }

    }

    fun showIllustration() {
        editTopArtistsIllustration.visible()
    }

    /**
     * context must be an Activity, or the cast below throws; the login result comes back to that
     * activity tagged with the SPOTIFY_CONNECTION request code.
     */
    override fun startSpotifyConnection() {

        val request: AuthorizationRequest =
            AuthorizationRequest.Builder(
                getString(R.string.spotify_client_id),
                AuthorizationResponse.Type.CODE,
                getString(R.string.spotify_redirect_uri)
            )
                .setScopes(arrayOf("user-top-read", "user-read-email"))
                .build()

        AuthorizationClient.openLoginActivity(
            context as Activity,
            RequestCode.SPOTIFY_CONNECTION.id,
            request
        )

        // The connect button stays hidden until showTopArtistsInitialState or clearSpotifySection
        // shows it again.
        editTopArtistsConnectButton.invisible()

    }

    override fun showSpotifyArtistsLoading(show: Boolean) {
        editTopArtistsLoadingAnimation.visibility = (if (show) VISIBLE else GONE)
    }

    /**
     * Any connection error also tells the host to hide its continue button.
     */
    override fun showSpotifyConnectionError(message: String?) {

        isContinueButtonVisible?.invoke(false)

        if (message != null) {
            Timber.e(IllegalStateException("Spotify connection error: $message"))
        }

        Timber.d("Spotify connection error: $message")

        var msg = message

        // For example, the message "redirect to accounts.google failed" is shown as "Is the
        // Spotify app installed?"; when the message is null, nothing follows the newline in the
        // dialog text.
        if (msg != null && msg.contains("accounts.google")) {
            msg = "Is the Spotify app installed?"
        }

        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.spotify_coulndt_connect)
            .setMessage(getString(R.string.something_wrong_try_again) + "\n" + (msg ?: ""))
            .setPositiveButton(R.string.ok) { _, _ ->
                showTopArtistsInitialState()
            }
            .show()
    }

    /**
     * A null section leaves the view untouched. authState is matched after lowercasing, so
     * "Authenticated" counts as "authenticated"; an unrecognised state only empties the pills and
     * leaves the other views as they were.
     */
    override fun initTopArtistsSection(spotifySection: ProfileSpotifySection?) {

        spotifySection?.let { section ->

            editTopArtistsFlowLayout.removeAllViewsInLayout()

            when (section.authState.lowercase()) {
                "initial" -> showTopArtistsInitialState()
                "authenticated" -> {
                    showTopArtists(section)

                    editTopArtistsAccountName.visible()
                    editTopArtistsUnlinkButton.visible()

                    editTopArtistsRefreshLabel.gone()
                    editTopArtistsRefreshButton.gone()
                }
                "restore" -> {
                    editTopArtistsConnectButton.gone()

                    // In the restore state these views are invisible rather than gone, so they
                    // still take up their layout space while refresh is offered.
                    editTopArtistsAccountName.invisible()
                    editTopArtistsUnlinkButton.invisible()

                    editTopArtistsRefreshLabel.visible()
                    editTopArtistsRefreshButton.visible()

                    showTopArtists(section)
                }
            }

        }
    }

    private fun showTopArtistsInitialState() {
        editTopArtistsConnectButton.visible()

        editTopArtistsRefreshLabel.gone()
        editTopArtistsRefreshButton.gone()
        isContinueButtonVisible?.invoke(false)
    }

    /**
     * Each artist is inflated into a pill tagged with its id. A pill is drawn at half opacity with
     * the closed-eye icon when viewEnabled is false, and at full opacity with the open eye when it
     * is true.
     */
    private fun showTopArtists(section: ProfileSpotifySection) {

        editTopArtistsConnectButton.gone()

        editTopArtistsFlowLayout.removeAllViewsInLayout()

        section.artists?.apply {

            forEach { artist ->
                inflate(R.layout.top_artist_item).apply {

                    val pillImage = findViewById<ImageView>(R.id.topArtistPillImage)
                    val pillName = findViewById<TextView>(R.id.topArtistPillName)
                    val viewIcon = findViewById<ImageView>(R.id.topArtistViewIcon)

                    this@EditTopArtistsContainer.withGlide {
                        load(artist.imageUrl)
                            .apply(RequestOptions().circleCrop())
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(pillImage)
                    }

                    pillName.text = artist.name

                    viewIcon.visible()
                    viewIcon.setImageResource(if (artist.viewEnabled) R.drawable.eye_icon else R.drawable.eye_icon_off)

                    this.alpha = if (artist.viewEnabled) 1f else 0.5f

                    tag = artist.id

                    setOnClickListener {
                        spotifyArtistClicked.call(artist)
                    }

                    editTopArtistsFlowLayout.addView(this)
                    setMargin(4.dpsToPixels())
                }
            }
        }
        editTopArtistsFlowLayout.visible()
        editTopArtistsAccountName.text = section.username

        // When the list has zero artists or is null, the empty label is shown over an empty flow
        // layout, yet the continue callback below still receives true.
        editTopArtistsEmptyLabel.visibility = if (section.artists.isNullOrEmpty()) VISIBLE else GONE

        isContinueButtonVisible?.invoke(true)
    }

    /**
     * If no pill carries this artist's id, nothing happens. The click listener is replaced because
     * the old one captured the earlier SpotifyArtist object, and later clicks must emit the
     * updated viewEnabled value.
     */
    override fun updateArtistVisibility(artist: SpotifyArtist) {
        editTopArtistsFlowLayout.findViewWithTag<View>(artist.id)?.run {

            setOnClickListener {
                spotifyArtistClicked.call(artist)
            }

            val viewIcon = findViewById<ImageView>(R.id.topArtistViewIcon)
            viewIcon.setImageResource(if (artist.viewEnabled) R.drawable.eye_icon else R.drawable.eye_icon_off)

            this.alpha = if (artist.viewEnabled) 1f else 0.5f
        }
    }

    /**
     * Undoes what the authenticated state shows and puts the connect button back.
     */
    override fun clearSpotifySection() {
        editTopArtistsAccountName.gone()
        editTopArtistsUnlinkButton.gone()

        editTopArtistsFlowLayout.gone()

        editTopArtistsConnectButton.visible()

        editTopArtistsEmptyLabel.gone()

        isContinueButtonVisible?.invoke(false)

    }

    /**
     * Each call replaces the previously registered callback.
     */
    fun changeContinueButtonVisibility(isVisible:(Boolean)-> Unit){
        this.isContinueButtonVisible = isVisible
    }
}
