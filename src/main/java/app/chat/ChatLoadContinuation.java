/*
 * Holds the suspended state of ChatViewModel.setRequestInFlight. On resume it stores the result,
 * sets the sign bit of label and re-enters setRequestInFlight(false) with itself as the
 * continuation.
 */
package app.chat;

public final class ChatLoadContinuation extends pj.c_2 {

    public ChatViewModel owner;
    public boolean isRefreshing;
    public int label;
    public final ChatViewModel owner2;
    public Object result;

    public ChatLoadContinuation(ChatViewModel chatViewModel, nj.d_2 continuation) {
        super(continuation);
        this.owner2 = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return this.owner2.setRequestInFlight(false, this);
    }
}
