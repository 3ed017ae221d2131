/*
 * Holds the suspended state of ComposeViewModel.checkRateLimit for the view model kept in state.
 * On resume it stores the result, sets label's sign bit and re-enters checkRateLimit with a null
 * argument and itself.
 */
package app.chat;

public final class ChatSendContinuation extends pj.c_2 {

    public ComposeViewModel owner;
    public SessionLimitState pending;
    public Boolean isHandled;
    public int label;
    public final ComposeViewModel state;
    public Object result;

    public ChatSendContinuation(ComposeViewModel composeViewModel, nj.d_2 continuation) {
        super(continuation);
        this.state = composeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return this.state.checkRateLimit(null, this);
    }
}
