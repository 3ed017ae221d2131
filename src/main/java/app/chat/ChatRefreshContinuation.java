/*
 * Holds the suspended state of the static ChatViewModel.submitText. When resumed it records the
 * result, sets label's sign bit and calls submitText again with a null argument and itself, so the
 * call can pick up where it suspended.
 */
package app.chat;

import java.util.List;

public final class ChatRefreshContinuation extends pj.c_2 {

    public Object first;
    public Object second;
    public List items;
    public int label;
    public final ChatViewModel owner;
    public Object result;

    public ChatRefreshContinuation(ChatViewModel chatViewModel, nj.d_2 continuation) {
        super(continuation);
        this.owner = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objSubmitText = ChatViewModel.submitText(this.owner, null, this);

        return objSubmitText;
    }
}
