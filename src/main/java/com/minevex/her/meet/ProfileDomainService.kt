/*
 * Wraps a Retrofit profiles service in RxJava 1 Observables and turns its Gson responses into
 * domain models through their toX mappers. Most calls put an onErrorResumeNext ahead of the
 * mapping step: an HttpException becomes a HerApiException carrying the HTTP status and whatever
 * fromHttpError derives from it, and any other throwable becomes a HerApiException with code 0.
 * The like and skip calls use toHerApiException instead, and a few calls hand back the service
 * Observable with no error translation at all. Calls are independent of each other, and the
 * profile repository is touched only when evicting a cached profile.
 */
package com.minevex.her.meet

import com.minevex.com.core_dto.GsonIdRecommender
import com.minevex.com.core_dto.GsonNotificationId
import com.minevex.her.Pagination
import com.minevex.her.fromHttpError
import com.minevex.her.toHerApiException
import com.minevex.her.models.analytics.GsonPropertyValues
import com.minevex.her.models.exception.HerApiException
import com.minevex.her.models.login.ProfileCompletionStep
import com.minevex.her.models.photopicker.ProfilePhotoService
import com.minevex.her.models.profiles.CompletionStatus
import com.minevex.her.models.profiles.Friends
import com.minevex.her.models.profiles.MeetProfiles
import com.minevex.her.models.profiles.NewMatch
import com.minevex.her.models.profiles.NewProfile
import com.minevex.her.models.profiles.NewProfileImage
import com.minevex.her.models.profiles.PresetFilters
import com.minevex.her.models.profiles.ProfileEvent
import com.minevex.her.models.profiles.ProfileFilterCategoryV4
import com.minevex.her.models.profiles.ProfileProperty
import com.minevex.her.models.profiles.ProfilePropertyGroup
import com.minevex.her.models.profiles.ProfileQuestion
import com.minevex.her.models.profiles.ProfileValue
import com.minevex.her.models.subscription.TierType
import com.minevex.her.models.users.Friend
import com.minevex.her.models.users.NewUser
import com.minevex.her.models.users.UploadItem
import com.minevex.her.profiles.GsonReorderItem
import com.minevex.her.profiles.RetrofitProfilesService
import com.minevex.her.users.GsonAddFriendRequest

import java.io.File

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.HttpException

import rx.Observable

import kotlin.Unit

/**
 * Adds no mutable state of its own; each method builds a fresh request Observable. The photo
 * picker reaches it through the ProfilePhotoService overrides.
 */
class ProfileDomainService(private val retrofitProfilesService: RetrofitProfilesService,
                           private val profileRepository: ProfileRepository) : ProfilePhotoService {

    /**
     * The error translation sits upstream of map, so an exception thrown while converting a
     * category is not wrapped in a HerApiException.
     */
    fun filtersV4(): Observable<List<ProfileFilterCategoryV4>> =
        retrofitProfilesService
            .profileFilterCategoriesV4()
            .onErrorResumeNext {
                // The status code is taken from the HTTP response, so callers can branch on values
                // such as 401 or 404 without touching Retrofit types.
                if (it is HttpException) {
                    Observable.error(HerApiException(it.code(), it.fromHttpError()))
                } else {
                    // Code 0 marks a failure that never produced an HTTP status, such as a network
                    // or parsing error, with the original throwable kept as the cause argument.
                    Observable.error(HerApiException(0, it))
                }
            }
            .map { it.map { gson -> gson.toProfileFilterCategory() } }

    /**
     * Fetches the signed-in user's own record and maps it with toUser.
     */
    fun ownLoginProfile(): Observable<NewUser> =
        retrofitProfilesService
            .ownUser()
            .onErrorResumeNext {
                if (it is HttpException) {
                    Observable.error(HerApiException(it.code(), it.fromHttpError()))
                } else {
                    Observable.error(HerApiException(0, it))
                }
            }
            .map { it.toUser() }

    /**
     * Each preset is rebuilt field by field, and only its tier string is parsed.
     */
    fun getPresetFiltersConfig(): Observable<List<PresetFilters>> =
        retrofitProfilesService
            .getPresetFilterConfig()
            .onErrorResumeNext {
                if (it is HttpException) {
                    Observable.error(HerApiException(it.code(), it.fromHttpError()))
                } else {
                    Observable.error(HerApiException(0, it))
                }
            }
            .map {
                // presetFilers is the response's list field as named; an empty list yields an
                // empty result.
                it.presetFilers.map { presetFiltersCategory ->
                    PresetFilters(
                            id = presetFiltersCategory.id,
                            title = presetFiltersCategory.title,
                            key = presetFiltersCategory.key,
                            tier = TierType.fromString(presetFiltersCategory.tier))
                }
            }

    /**
     * The params map is passed through untouched, so paging and filter keys are whatever the
     * caller puts in it.
     */
    fun meetProfiles(params: Map<String, String>): Observable<MeetProfiles> =
            retrofitProfilesService
                    .meetProfiles(params)
                    .onErrorResumeNext {
                        if (it is HttpException) {
                            Observable.error(HerApiException(it.code(), it.fromHttpError()))
                        } else {
                            Observable.error(HerApiException(0, it))
                        }
                    }
                    .map { it.toMeetProfiles() }

    /**
     * Packs every argument into a single GsonIdRecommender body; nullable fields left at their
     * null defaults go out as null in the request object. If toHerApiException returns null for a
     * throwable, that throwable is re-emitted unchanged rather than wrapped.
     */
    @Deprecated(message = "https://issues.example/browse/HA-9074")
    fun likeProfilev4(
        profileId: Long,
        recommender: String,
        notificationLimit: Boolean = false,
        notificationId: Long? = null,
        eventSourceIdentifier: String? = null,
        commonalities: Map<String, List<Int>>,
        presetId: Int? = null,
        isSuperLike: Boolean? = null,
        receivedSuperLike: Boolean? = null, // recently received super like/likes
        isLearningMode: Boolean = false): Observable<NewMatch> =
            retrofitProfilesService
                    .likeProfileV4(GsonIdRecommender(
                        id = profileId,
                        recommender = recommender,
                        notificationLimit = notificationLimit,
                        notificationId = notificationId,
                        eventSourceIdentifier = eventSourceIdentifier,
                        commonalities = commonalities,
                        presetId = presetId,
                        isSuperLike = isSuperLike,
                        receivedSuperLike = receivedSuperLike,
                        isLearningMode = isLearningMode
                    ))
                    .onErrorResumeNext { Observable.error(it.toHerApiException() ?: it) }
                    .map { it.toMatch() }

    /**
     * Builds the same body as the like call but without the super-like fields. The response is
     * reduced to its toString() text, and errors follow the same toHerApiException-or-original
     * rule.
     */
    @Deprecated(message = "https://issues.example/browse/HA-9074")
    fun skipProfilev4(
        profileId: Long,
        recommender: String,
        notificationLimit: Boolean = false,
        notificationId: Long? = null,
        eventSourceIdentifier: String? = null,
        commonalities: Map<String, List<Int>>,
        presetId: Int? = null,
        isLearningMode: Boolean = false): Observable<String> =
            retrofitProfilesService
                    .skipProfileV4(GsonIdRecommender(
                        id = profileId,
                        recommender = recommender,
                        notificationLimit = notificationLimit,
                        notificationId = notificationId,
                        eventSourceIdentifier = eventSourceIdentifier,
                        commonalities = commonalities,
                        presetId = presetId,
                        isLearningMode = isLearningMode
                    ))
                    .onErrorResumeNext { Observable.error(it.toHerApiException() ?: it) }
                    .map { it.toString() }

    /**
     * One page of the members online now, starting at offset. The returned pagination keeps the
     * hash it was given and points past the profiles returned; a limit keeps only the first ones.
     */
    fun onlineProfilesV4(hash: String?, offset: Int, limit: Int? = null): Observable<Pair<Pagination, List<NewProfile>>> =
        retrofitProfilesService
            .profilesOnline(lat = null, lon = null, offset = offset, set_lat = null, set_lon = null)
            .onErrorResumeNext {
                // Location arguments are all null and neither hash nor limit is sent; only the
                // offset reaches the server.
                if (it is HttpException) {
                    Observable.error(HerApiException(it.code(), it.fromHttpError()))
                } else {
                    Observable.error(HerApiException(0, it))
                }
            }
            .map { page ->
                val profiles = page.map { it.toNewProfile() }.let { if (limit != null) it.take(limit) else it }
                // The next offset advances by the number of profiles kept. For example, with
                // offset 20, 15 returned and limit 10, 10 profiles are kept and the next offset is
                // 30, so the 5 dropped items are requested again on the next page.
                Pair(Pagination(hash, offset + profiles.size), profiles)
            }

    /**
     * Has no error translation, so subscribers receive raw Retrofit or I/O errors here.
     */
    fun rewindProfile(notificationId: Long): Observable<Unit> =
            retrofitProfilesService
                    .rewindNotificationSpotlight(GsonNotificationId(notificationId))

    /**
     * Fetches one property by id and maps it with toProfileProperty.
     */
    fun getPropertyById(propertyId: Int): Observable<ProfileProperty> =
            retrofitProfilesService
                    .getPropertyById(propertyId)
                    .onErrorResumeNext {
                        if (it is HttpException) {
                            Observable.error(HerApiException(it.code(), it.fromHttpError()))
                        } else {
                            Observable.error(HerApiException(0, it))
                        }
                    }
                    .map { it.toProfileProperty() }

    /**
     * Returns the edit-profile property groups, each converted with toProfilePropertyGroup.
     */
    fun getUserProperties(): Observable<List<ProfilePropertyGroup>> {
        return retrofitProfilesService.getPropertiesForEditProfile()
            .onErrorResumeNext {
                if (it is HttpException) {
                    Observable.error(HerApiException(it.code(), it.fromHttpError()))
                } else {
                    Observable.error(HerApiException(0, it))
                }
            }
            .map { list -> list.map { it.toProfilePropertyGroup() } }
    }

    /**
     * Both body fields are resolved independently before the request, so one call can send a
     * caller-supplied list alongside a value derived from the type.
     */
    fun updatePropertyById(profileProperty: ProfileProperty): Observable<ProfileProperty> {
        val id = profileProperty.id

        // A non-empty values list is sent as is; otherwise the single value is converted with
        // toType for the property's type.
        val values = profileProperty.values.takeIf { it.isNotEmpty() }
            ?: profileProperty.value.toType(profileProperty.type)

        // The current value is kept only when it is not ProfileValue.EMPTY and has a positive id.
        // An id of 0 or below, or the EMPTY sentinel, falls back to the toType conversion.
        val value = profileProperty.value.takeIf { it != ProfileValue.EMPTY && it.id > 0 }
            ?: profileProperty.value.toType(profileProperty.type)

        return retrofitProfilesService
                .updatePropertyById(id, GsonPropertyValues(values = values, value = value))
                .onErrorResumeNext {
                    if (it is HttpException) {
                        Observable.error(HerApiException(it.code(), it.fromHttpError()))
                    } else {
                        Observable.error(HerApiException(0, it))
                    }
                }
                .map { it.toProfileProperty() }
    }

    /**
     * The raw ResponseBody is returned with an identity map, so the caller owns it and must read
     * or close it.
     */
    fun deletePropertyById(profilePropertyId: Int): Observable<ResponseBody> =
            retrofitProfilesService
                    .deletePropertyById(profilePropertyId)
                    .onErrorResumeNext {
                        if (it is HttpException) {
                            Observable.error(HerApiException(it.code(), it.fromHttpError()))
                        } else {
                            Observable.error(HerApiException(0, it))
                        }
                    }
                    .map { it }

    /**
     * Photo-picker entry point, delegating straight to addItem with the same position.
     */
    override fun addImageToUser(item: UploadItem, position: Int?): Observable<NewProfileImage> =
            addItem(item, position)

    /**
     * With no image file, no request is made and the Observable fails at once with a code-0
     * HerApiException.
     */
    fun addItem(item: UploadItem, position: Int?): Observable<NewProfileImage> =
            item.image?.let { image: File ->
                val imagePart = MultipartBody.Part.createFormData("image", image.path,
                        RequestBody.create("image/*".toMediaTypeOrNull(), image))
                // Without a position the optional part is null and is passed to the service as
                // such, leaving placement to the server.
                val positionPart = position?.let {
                    MultipartBody.Part.createFormData("position", it.toString())
                }

                retrofitProfilesService
                        .addItem(imagePart, positionPart)
                        .onErrorResumeNext {
                            if (it is HttpException) {
                                Observable.error(HerApiException(it.code(), it.fromHttpError()))
                            } else {
                                Observable.error(HerApiException(0, it))
                            }
                        }
                        .map { it.toProfileImage() }
            } ?: Observable.error(HerApiException(0, Throwable("Image is empty")))

    /**
     * Widens removeItem's String result to Any to match the interface signature.
     */
    override fun removeImage(item: NewProfileImage): Observable<Any> =
            removeItem(item).map { it }

    /**
     * string() reads the whole response body into memory, and the body can be read only once.
     */
    fun removeItem(item: NewProfileImage): Observable<String> =
            retrofitProfilesService
                    .removeItem(item.id)
                    .onErrorResumeNext {
                        if (it is HttpException) {
                            Observable.error(HerApiException(it.code(), it.fromHttpError()))
                        } else {
                            Observable.error(HerApiException(0, it))
                        }
                    }
                    .map { it.string() }

    /**
     * Sends the image id and target position as a reorder body, returning the response text.
     */
    fun moveItem(item: NewProfileImage, position: Int): Observable<String> =
            retrofitProfilesService
                    .moveItem(GsonReorderItem(id = item.id, position = position))
                    .onErrorResumeNext {
                        if (it is HttpException) {
                            Observable.error(HerApiException(it.code(), it.fromHttpError()))
                        } else {
                            Observable.error(HerApiException(0, it))
                        }
                    }
                    .map { it.string() }

    /**
     * limit and offset are optional and forwarded as given, so paging rules belong to the server.
     */
    fun profileEventsById(profileId: Long, limit: Int? = null, offset: Int? = null): Observable<List<ProfileEvent>> =
            retrofitProfilesService
                    .profileEventsById(profileId,
                            limit = limit,
                            offset = offset)
                    .onErrorResumeNext {
                        if (it is HttpException) {
                            Observable.error(HerApiException(it.code(), it.fromHttpError()))
                        } else {
                            Observable.error(HerApiException(0, it))
                        }
                    }
                    .map { it.map { gson -> gson.toProfileEvent() } }

    /**
     * Synchronous and local only; it sends no request and has no effect on server state.
     */
    fun removeProfileFromCache(profileId: Long) {
        profileRepository.removeProfile(profileId)
    }

    /**
     * Posts the whole question object under its own id, with no error translation.
     */
    fun editAnswer(answer: ProfileQuestion): Observable<Unit> =
       retrofitProfilesService.addAnswer(answer.id, answer)


    /**
     * The return type is inferred from the service call, and errors pass through untranslated.
     */
    fun deleteAnswer(questionId: Int) = retrofitProfilesService.deleteAnswer(questionId)

    /**
     * Also untranslated, returning whatever type the service's getQuestion yields.
     */
    fun getQuestionById(questionId: Int) = retrofitProfilesService.getQuestion(questionId)

    /**
     * Maps the step list with toProfileCompletionStepList, but errors are not converted to
     * HerApiException.
     */
    fun getProfileCompletionSteps(): Observable<List<ProfileCompletionStep>> =
        retrofitProfilesService.getCompletionSteps()
            .map {
                it.toProfileCompletionStepList()
            }

    /**
     * Marks a step with status "canceled"; a step with a null type sends an empty string in its
     * place.
     */
    fun setCompletionClosed(step: ProfileCompletionStep): Observable<ResponseBody> {
        return retrofitProfilesService.postCompletionStatus(
            CompletionStatus(
                id = step.identifier,
                type = step.type ?: "",
                status = "canceled"
            )
        )
    }

    /**
     * Same request as setCompletionClosed, with the status set to "complete" instead.
     */
    fun setCompletionCompleted(step: ProfileCompletionStep): Observable<ResponseBody> {
        return retrofitProfilesService.postCompletionStatus(
            CompletionStatus(
                id = step.identifier,
                type = step.type ?: "",
                status = "complete"
            )
        )
    }

    /**
     * Returns the service Observable directly, so its element type and errors are unchanged.
     */
    fun unmatchUser(userId: Long) =
        retrofitProfilesService.unmatch(userId)

    /**
     * Looks up a profile by numeric id with the shared error translation applied.
     */
    fun profileV4ById(profileId: Long): Observable<NewProfile> =
            retrofitProfilesService
                    .profileById(profileId)
                    .onErrorResumeNext {
                        if (it is HttpException) {
                            Observable.error(HerApiException(it.code(), it.fromHttpError()))
                        } else {
                            Observable.error(HerApiException(0, it))
                        }
                    }
                    .map { it.toNewProfile() }

    /**
     * Same lookup keyed by username instead of id.
     */
    fun profileByUsername(username: String): Observable<NewProfile> =
            retrofitProfilesService
                    .profileByUsername(username)
                    .onErrorResumeNext {
                        if (it is HttpException) {
                            Observable.error(HerApiException(it.code(), it.fromHttpError()))
                        } else {
                            Observable.error(HerApiException(0, it))
                        }
                    }
                    .map { it.toNewProfile() }

    /**
     * The request always flags the add as not coming from a notification.
     */
    fun addFriend(profileId: Long): Observable<Friend> =
            retrofitProfilesService
                    .addFriend(GsonAddFriendRequest(id = profileId, from_notification = false))
                    .onErrorResumeNext {
                        if (it is HttpException) {
                            Observable.error(HerApiException(it.code(), it.fromHttpError()))
                        } else {
                            Observable.error(HerApiException(0, it))
                        }
                    }
                    .map { it.toFriend() }

    /**
     * Like deletePropertyById, this hands the raw ResponseBody to the caller to consume.
     */
    fun removeFriend(profileId: Long): Observable<ResponseBody> =
            retrofitProfilesService
                    .removeFriend(profileId)
                    .onErrorResumeNext {
                        if (it is HttpException) {
                            Observable.error(HerApiException(it.code(), it.fromHttpError()))
                        } else {
                            Observable.error(HerApiException(0, it))
                        }
                    }
                    .map { it }

    /**
     * The offset pages through the given profile's friend list.
     */
    fun profileFriendsById(profileId: Long, offset: Int): Observable<Friends> =
            retrofitProfilesService
                    .profileFriendsById(profileId, offset)
                    .onErrorResumeNext {
                        if (it is HttpException) {
                            Observable.error(HerApiException(it.code(), it.fromHttpError()))
                        } else {
                            Observable.error(HerApiException(0, it))
                        }
                    }
                    .map { it.toFriends() }

    /**
     * Same paging as profileFriendsById, but for the signed-in user's own friends.
     */
    fun ownLoginProfileFriends(offset: Int): Observable<Friends> =
            retrofitProfilesService
                    .ownLoginProfileFriends(offset)
                    .onErrorResumeNext {
                        if (it is HttpException) {
                            Observable.error(HerApiException(it.code(), it.fromHttpError()))
                        } else {
                            Observable.error(HerApiException(0, it))
                        }
                    }
                    .map { it.toFriends() }
}
