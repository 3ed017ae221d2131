// Stand-in for the sign-in/session backend, which is not rebuilt here: it keeps one session in
// this process. signIn() signs the user in at once, with no account or server behind it.
package td

class SessionManager private constructor() {
    private var signedIn = false

    fun isSignedIn(): Boolean = signedIn

    companion object {
        private val instance = SessionManager()

        @JvmStatic
        fun instance(): SessionManager = instance

        @JvmStatic
        fun signIn() {
            instance.signedIn = true
        }
    }
}
