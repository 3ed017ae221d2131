/*
 * Holds the suspended state of ChatViewModel.updateRateLimit. On resume it saves the result, sets
 * label's sign bit and re-enters updateRateLimit with a null argument and itself.
 */
package app.chat;

public final class ChatSaveContinuation extends pj.c_2 {

    public ChatViewModel owner;
    public Boolean saved;
    public int label;
    public final ChatViewModel owner2;
    public Object result;

    public ChatSaveContinuation(ChatViewModel chatViewModel, nj.d_2 continuation) {
        super(continuation);
        this.owner2 = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return this.owner2.updateRateLimit(null, this);
    }
}
