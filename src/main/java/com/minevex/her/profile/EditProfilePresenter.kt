/*
 * Drives the profile edit screen. When the view delivers the user and a starting position, it
 * loads the property groups on the IO scheduler and renders them on the UI thread. It also caches
 * the QUESTIONS group's section, which holds the pending questions and the given answers. Later
 * add, edit and delete events change this cached section first and then push it to the view.
 * Deletes also call the server and undo the local change if that call fails. After each such
 * change, updateAddQuestionButton chooses between the add item and the maximum-reached label.
 */
package com.minevex.her.profile

import com.minevex.corecontracts.user.UserLocalRepository
import com.minevex.her.meet.ProfileDomainService
import com.minevex.her.models.Event
import com.minevex.her.models.EventBus
import com.minevex.her.models.profiles.ProfilePropertyGroup
import com.minevex.her.models.profiles.ProfilePropertyGroupKey
import com.minevex.her.models.profiles.ProfileQuestion
import com.minevex.her.models.profiles.ProfileQuestionsSection
import com.minevex.her.models.users.NewUser
import com.minevex.her.mvp.Presenter
import com.minevex.her.mvp.SameThreadSpec
import com.minevex.her.mvp.ThreadSpec
import rx.Observable
import rx.schedulers.Schedulers

class EditProfilePresenter(

  private val profileDomainService: ProfileDomainService,

  private val userLocalRepository: UserLocalRepository,

  private val eventBus: EventBus,

  threadSpec: ThreadSpec = SameThreadSpec(),

) :
    Presenter<EditProfilePresenter.View>(threadSpec) {

  /**
   * Null until properties load, or when no QUESTIONS group exists. In that state, picker events do
   * nothing, and delete and edit events work on empty lists and leave this field null.
   */
  private var questionsSection: ProfileQuestionsSection? = null

  private val user
    get() = userLocalRepository.retrieveUser()

  override fun onViewAttached(view: View) {
    super.onViewAttached(view)

    // Each user emission starts a new properties load and a new picker subscription, nested inside
    // this one.
    subscribeUntilDetached(view.initWithUser()) { (user, editQuestionPosition) ->
      view.setUpImages(user)
      subscribeUntilDetached(profileDomainService.getUserProperties().subscribeOn(Schedulers.io()), { groups ->
        ui {
          view.displayProperties(groups)
          view.adjustImageRecyclerViewHeight()
          // Only the QUESTIONS group supplies the section; without it the section becomes null and
          // updateAddQuestionButton leaves the view unchanged.
          val group = groups.firstOrNull { it.key == ProfilePropertyGroupKey.QUESTIONS }
          questionsSection = group?.questionsSection
          updateAddQuestionButton(view)
          // Only a positive position opens an editor automatically, so 0 means none.
          if (editQuestionPosition > 0) {
            view.editProperty(editQuestionPosition)
          }
          // This is subscribed only after the load, so a picker request always sees the freshly
          // cached questions.
          subscribeUntilDetached(view.initWithQuestionsPicker()) {
            questionsSection?.questions?.let {
              view.startQuestionsPicker(it)
            }
          }
        }
      }, { error ->
        ui {
          view.openErrorDialog(error.message)
        }
      })
    }

    subscribeUntilDetached(view.onPropertyContainerClicked()) { propertyId ->
      ui { view.editProperty(propertyId) }
    }

    // A true value broadcasts a user refresh; the edit dialog closes in either case.
    subscribeUntilDetached(view.onPropertyEdited()) { reloadUser ->
      if (reloadUser) {
        eventBus.send(Event.RefreshUser())
      }
      ui { view.closeEditDialog() }
    }

    subscribeUntilDetached(view.onAddQuestionClicked()) {
      questionsSection?.questions?.let { questions ->
        view.startQuestionsPicker(questions)
      }
    }

    subscribeUntilDetached(view.onDeleteAnswerClicked()) { answer ->
      //Optimistic delete, return the item to the pending questions, and remove it from the answers
      view.removeAnswerFromList(answer)

      // The answer goes before the first pending question with a larger id, e.g. pending ids [2,
      // 5, 9] and answer 6 give index 2, so [2, 5, 6, 9]. With no larger id it is appended, and
      // with no section the index is 0.
      val insertIndex = questionsSection?.questions?.indexOfFirst { it.id > answer.id }?.takeIf { it != -1 }
          //No question with id higher than answer.id then it should be added at the end.
          ?: questionsSection?.questions?.size ?: 0

      val updatedPendingQuestions =
          questionsSection?.questions?.toMutableList()?.apply { add(insertIndex, answer) }?.toList()
              ?: emptyList()

      // minus drops only the first element equal to the answer.
      val updatedAnswers = questionsSection?.answers?.minus(answer) ?: emptyList()

      questionsSection =
          questionsSection?.copy(questions = updatedPendingQuestions, answers = updatedAnswers)

      // On error only this answer's local change is rolled back; other deletes made meanwhile stay.
      subscribeUntilDetached(
          profileDomainService.deleteAnswer(answer.id)
              .subscribeOn(Schedulers.io()),
          {},
          { error ->
            ui {
              // On rollback the answer is appended to the end of the answers, not put back in its
              // earlier place.
              questionsSection = questionsSection?.let {
                it.copy(questions = it.questions.minus(answer), answers = it.answers.plus(answer))
              }
              questionsSection?.let { view.updateAnswers(it.answers.toMutableList()) }
              updateAddQuestionButton(view)
              view.openErrorDialog(error.message)
            }
          }
      )
    }

    subscribeUntilDetached(view.onEditAnswerClicked()) { answer ->
      view.startQuestionEdit(answer, questionsSection?.questions)
    }

    // The edited question leaves the pending list. Any equal entry is taken out of the answers
    // before it is re-added at the end, so it is not listed twice.
    subscribeUntilDetached(view.onQuestionEdited()) { question ->
      val updatedQuestions = questionsSection?.questions?.minus(question) ?: emptyList()

      val updatedAnswers = questionsSection?.answers?.minus(question)?.plus(question) ?: arrayListOf()

      questionsSection =
          questionsSection?.copy(questions = updatedQuestions, answers = updatedAnswers)

      view.updateAnswers(updatedAnswers.toMutableList())

      updateAddQuestionButton(view)
    }
  }

  private fun updateAddQuestionButton(view: View) {
    questionsSection?.let {
      // For example, with a maximum of 3, two answers show the add item and three show the label.
      if (it.answers.size < it.maxAnswersAllowed) {
        view.showAddQuestionItem()
      } else {
        view.showMaxAnswersLabel(it.maxAnswersAllowed)
      }
    }
  }

  /**
   * The observables are the user inputs the presenter listens to; the other methods are the
   * commands it sends to the screen.
   */
  interface View : Presenter.View {

    fun initWithUser(): Observable<Pair<NewUser, Int>>

    fun onPropertyContainerClicked(): Observable<Int>

    fun onPropertyEdited(): Observable<Boolean>

    fun onAddQuestionClicked(): Observable<Unit>

    fun onEditAnswerClicked(): Observable<ProfileQuestion>

    fun onDeleteAnswerClicked(): Observable<ProfileQuestion>

    fun onQuestionEdited(): Observable<ProfileQuestion>

    fun initWithQuestionsPicker(): Observable<Unit>

    fun openConfirmDeleteDialog(position: Int)

    fun removeAnswerFromList(answer: ProfileQuestion)

    fun updateAnswers(answers: MutableList<ProfileQuestion>)

    fun showAddQuestionItem()

    fun displayProperties(profilePropertyGroups: List<ProfilePropertyGroup>)

    fun adjustImageRecyclerViewHeight()

    fun setHint(hint: String, position: Int)

    fun editProperty(propertyId: Int)

    fun closeEditDialog()

    fun startQuestionsPicker(questions: List<ProfileQuestion>)

    fun openErrorDialog(message: String?)

    fun startQuestionEdit(question: ProfileQuestion, fullQuestionList: List<ProfileQuestion>?)

    fun showMaxAnswersLabel(max: Int)

    fun setUpImages(user: NewUser)
  }

}
