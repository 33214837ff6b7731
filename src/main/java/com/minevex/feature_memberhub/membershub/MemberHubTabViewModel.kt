/*
 * Holds the member hub tab's screen state and its one-shot navigation events: state lives in a
 * MutableStateFlow exposed as uiState, events go through a Channel exposed as uiEvent. On
 * construction, collectNewUserChanges starts mirroring the local user into the state. getOffers,
 * run from onViewCreated or onRetryClick, resets the state and fills it from the premium offers
 * plus the local user. The card list and free-trial rows that getOffers stores are later
 * re-filtered or re-selected in place by the user collector and the Gold/Platinum switches, which
 * reuse whatever getOffers last wrote.
 */
package com.minevex.feature_memberhub.membershub

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.minevex.corecontracts.error.NetworkResult
import com.minevex.corecontracts.feelings.FeelingsRepository
import com.minevex.corecontracts.review.PremiumRepository
import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.corecontracts.user.UserRemoteRepository
import com.minevex.coreui.adapters.FreeTrialAdapterData
import com.minevex.her.models.premium.PremiumOffers
import com.minevex.her.models.subscription.TierType
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Offers come from premiumRepository, the cached user from userLocalRepository, server refresh
 * from userRemoteRepository and feeling deletion from feelingsRepository.
 */
class MemberHubTabViewModel @Inject constructor(
    private val premiumRepository: PremiumRepository,
    private val userRemoteRepository: UserRemoteRepository,
    private val userLocalRepository: UserLocalRepository,
    private val feelingsRepository: FeelingsRepository
) : ViewModel() {

    /**
     * A Channel built with no capacity is rendezvous, so send suspends until a collector takes the
     * event. That is why each sender below launches its own viewModelScope coroutine instead of
     * blocking the caller. receiveAsFlow hands each event to only one collector.
     */
    private val _uiEvent = Channel<MemberHubTabUiEvent>()
    val uiEvent: Flow<MemberHubTabUiEvent> = _uiEvent.receiveAsFlow()

    private val _uiState = MutableStateFlow(MemberHubTabUiState())
    val uiState: StateFlow<MemberHubTabUiState>
        get() = _uiState

    /**
     * The user collector starts before any view callback, so user fields can appear in the state
     * before the offers load.
     */
    init {
        collectNewUserChanges()
    }

    fun onViewCreated() {
        getOffers()
    }

    fun navigateToFeed() {
        viewModelScope.launch {
            _uiEvent.send(MemberHubTabUiEvent.NavigateToFeed)
        }
    }

    fun navigateToSettings() {
        viewModelScope.launch {
            _uiEvent.send(MemberHubTabUiEvent.NavigateToSettings)
        }
    }

    fun onEditProfileClick() {
        viewModelScope.launch {
            _uiEvent.send(MemberHubTabUiEvent.NavigateToEditProfile)
        }
    }

    /**
     * Only the selection flags on the existing free-trial rows change; the rows are not rebuilt
     * from offers.
     */
    fun onSwitchToPlatinum() = _uiState.update {
        it.copy(
            memberHubType = MemberHubType.PLATINUM,
            freeTrialAdapterData = switchFreeTrialAdapterSelection(
                isGoldSelected = false,
                isPlatinumSelected = true
            )
        )
    }

    fun onSwitchToGold() = _uiState.update {
        it.copy(
            memberHubType = MemberHubType.GOLD,
            freeTrialAdapterData = switchFreeTrialAdapterSelection(
                isGoldSelected = true,
                isPlatinumSelected = false
            )
        )
    }

    fun onUpgradePlanClick() {
        // The type is read before launching, so the event matches the selection at click time even
        // if the state changes before the send runs.
        val memberHubType = _uiState.value.memberHubType
        viewModelScope.launch {
            when (memberHubType) {
                MemberHubType.PLATINUM -> _uiEvent.send(MemberHubTabUiEvent.NavigateToPlatinum)
                MemberHubType.GOLD -> _uiEvent.send(MemberHubTabUiEvent.NavigateToGoldPaywall)
                // HIDE is what a Platinum user gets, so there is no higher plan to open.
                MemberHubType.HIDE -> {}
            }
        }
    }

    fun onSwipeToRefresh() {
        // isLoading is cleared on both success and failure.
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            // Only isLoading is written here; the user fields in the state are set elsewhere, by
            // collectNewUserChanges from userFlow.
            userRemoteRepository.updateUserWithServer()
                .onSuccess {
                    _uiState.update { it.copy(isLoading = false) }
                }
                .onFailure {
                    _uiState.update { it.copy(isLoading = false) }
                }
        }
    }

    fun onRetryClick() {
        getOffers()
    }

    fun onBoostClick() {
        viewModelScope.launch {
            _uiEvent.send(MemberHubTabUiEvent.ShowBoostBottomSheet)
        }
    }

    fun onSuperLikeClick() {
        // The count is read synchronously from the cached user, so any value of 0 or below leads
        // to the paywall.
        if (userLocalRepository.retrieveUser().consumablesInventory.superlikes > 0) {
            viewModelScope.launch {
                _uiEvent.send(MemberHubTabUiEvent.ShowSuperLikeBottomSheet)
            }
        } else {
            viewModelScope.launch {
                _uiEvent.send(MemberHubTabUiEvent.ShowSuperLikePaywall)
            }
        }
    }

    fun onAddFeelingClick() {
        viewModelScope.launch {
            _uiEvent.send(MemberHubTabUiEvent.NavigateToAddFeeling)
        }
    }

    fun onDeleteFeelingClick() {
        viewModelScope.launch {
            // Empty counts as a successful delete: the feeling is cleared and the add button shown
            // again.
            when (feelingsRepository.deleteCurrentFeeling()) {
                is NetworkResult.Success, is NetworkResult.Empty -> {
                    _uiState.update {
                        it.copy(
                            isAddFeelingButtonVisible = true,
                            feeling = null
                        )
                    }
                }
                is NetworkResult.Error -> {
                    // The state is left untouched on error, so the current feeling stays on
                    // screen.
                    _uiEvent.send(MemberHubTabUiEvent.DisplayErrorTryAgain)
                }
            }
        }
    }

    fun onViewCreatedWithDeepLink(stringUri: String) {
        viewModelScope.launch {
            _uiEvent.send(MemberHubTabUiEvent.DeepLinkToEditProfile(stringUri))
        }
    }

    /**
     * Every tier other than PLATINUM, including NONE and GOLD, is offered Platinum; Platinum users
     * get HIDE.
     */
    private fun getMemberHubType(tier: TierType): MemberHubType {
        return when (tier) {
            TierType.PLATINUM -> MemberHubType.HIDE
            else -> MemberHubType.PLATINUM
        }
    }

    private fun getOffers() {
        // The whole state is replaced, not copied, so fields set earlier by the user collector are
        // dropped until this load finishes.
        _uiState.update { MemberHubTabUiState(isLoading = true) }
        viewModelScope.launch {
            when (val result = premiumRepository.getPremiumOffers()) {
                is NetworkResult.Success -> {
                    val offers = result.data
                    val user = userLocalRepository.retrieveUser()
                    // A user with no premium status is treated as TierType.NONE.
                    val tier = user.premiumStatus?.tierType ?: TierType.NONE
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            userNameAndAge = "${user.profile.name}, ${user.profile.age}",
                            percentage = user.completeness,
                            profilePhoto = user.profile.allImages.firstOrNull()?.url ?: "",
                            currentTier = tier,
                            memberHubCtaCard = filterByTier(
                                mapCarouselData(offers),
                                tier
                            ),
                            freeTrialAdapterData = mapAdapterData(offers, tier),
                            memberHubType = getMemberHubType(tier),
                            isAddFeelingButtonVisible = user.profile.feelings == null,
                            feeling = user.profile.feelings,
                            boostTimer = user.activeBoost?.boostTimer,
                            remainingBoosts = user.consumablesInventory.boosts,
                            remainingSuperLikes = user.consumablesInventory.superlikes
                        )
                    }
                }
                is NetworkResult.Empty -> {
                    val offers = Unit as PremiumOffers
                    val user = userLocalRepository.retrieveUser()
                    val tier = user.premiumStatus?.tierType ?: TierType.NONE
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            userNameAndAge = "${user.profile.name}, ${user.profile.age}",
                            percentage = user.completeness,
                            profilePhoto = user.profile.allImages.firstOrNull()?.url ?: "",
                            currentTier = tier,
                            memberHubCtaCard = filterByTier(
                                mapCarouselData(offers),
                                tier
                            ),
                            freeTrialAdapterData = mapAdapterData(offers, tier),
                            memberHubType = getMemberHubType(tier),
                            isAddFeelingButtonVisible = user.profile.feelings == null,
                            feeling = user.profile.feelings,
                            boostTimer = user.activeBoost?.boostTimer,
                            remainingBoosts = user.consumablesInventory.boosts,
                            remainingSuperLikes = user.consumablesInventory.superlikes
                        )
                    }
                }
                is NetworkResult.Error -> {
                    // The error state is also a fresh object, so no user data stays visible
                    // alongside the error.
                    _uiState.update { MemberHubTabUiState(isError = true, isLoading = false) }
                }
            }
        }
    }

    private fun collectNewUserChanges() {
        viewModelScope.launch {
            userLocalRepository.userFlow.onStart {
                // Emitting the cached user first fills the state right away instead of waiting for
                // userFlow's next change.
                emit(userLocalRepository.retrieveUser())
            }.collect { user ->
                val tier = user.premiumStatus?.tierType ?: TierType.NONE
                // The cards are taken from the current state rather than rebuilt, because offers
                // are not available here; they are only re-filtered for the new tier.
                val memberHubCtaCard = uiState.value.memberHubCtaCard

                // The selection mirrors mapAdapterData: a NONE user gets Gold selected, a GOLD
                // user gets Platinum selected, and a PLATINUM user gets neither.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        userNameAndAge = "${user.profile.name}, ${user.profile.age}",
                        percentage = user.completeness,
                        currentTier = tier,
                        profilePhoto = user.profile.allImages.firstOrNull()?.url ?: "",
                        memberHubType = getMemberHubType(tier),
                        memberHubCtaCard = filterByTier(memberHubCtaCard, tier),
                        freeTrialAdapterData = switchFreeTrialAdapterSelection(
                            tier == TierType.NONE,
                            tier == TierType.GOLD
                        ),
                        feeling = user.profile.feelings,
                        isAddFeelingButtonVisible = user.profile.feelings == null,
                        boostTimer = user.activeBoost?.boostTimer,
                        remainingBoosts = user.consumablesInventory.boosts,
                        remainingSuperLikes = user.consumablesInventory.superlikes
                    )
                }
            }
        }
    }

    /**
     * Drops the cards for the tier the user already has, comparing without regard to case; if
     * tierName is "gold", a card with tier "Gold" is removed.
     */
    private fun filterByTier(cards: List<MemberHubCtaCard>, tier: TierType) =
        cards.filter { !tier.tierName.equals(it.tier, ignoreCase = true) }

    private fun mapCarouselData(premiumOffers: PremiumOffers) =
        premiumOffers.memberHubCarousel.map { carousel ->
            MemberHubCtaCard(
                title = carousel.title,
                body = carousel.subtitle,
                buttonText = carousel.buttonText,
                backgroundUrl = carousel.imageUrl,
                tier = carousel.tier
            )
        }

    /**
     * Platinum features are listed before Gold ones, so when an id appears in both lists the icon
     * and title come from the Platinum entry. Example: id "a" in both lists plus id "b" in Gold
     * only gives two rows, with featureCount 2 for "a" and 1 for "b". groupBy keeps the order in
     * which ids first appear.
     */
    private fun mapAdapterData(result: PremiumOffers, tier: TierType) =
        (result.platinumFeatures + result.goldFeatures)
            .groupBy { it.id }
            .map {
                FreeTrialAdapterData(
                    iconUrl = it.value.first().iconUrl,
                    isGoldSelected = tier == TierType.NONE,
                    isPlatinumSelected = tier == TierType.GOLD,
                    title = it.value.first().title,
                    featureCount = it.value.size
                )
            }

    /**
     * Reads the rows from _uiState.value at call time rather than from the update lambda's
     * argument, then copies every row with the two flags set.
     */
    private fun switchFreeTrialAdapterSelection(
        isGoldSelected: Boolean,
        isPlatinumSelected: Boolean
    ): List<FreeTrialAdapterData> {
        return _uiState.value.freeTrialAdapterData
            .toMutableList()
            .map {
                it.copy(
                    isGoldSelected = isGoldSelected,
                    isPlatinumSelected = isPlatinumSelected
                )
            }
    }
}
