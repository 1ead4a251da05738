/*
 * Point card screen states; NotLoggedIn carries the auth info used for login.
 */
package li.yapp.sdk.features.point2.presentation.viewmodel

class YLPointCardViewModel {
    sealed class Screen {
        class NotLoggedIn(val authInfo: String) : Screen()
    }
}
