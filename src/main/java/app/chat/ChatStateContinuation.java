/*
 * Holds the suspended state of the static ChatViewModel.refreshUiState. When resumed it records
 * the result, sets label's sign bit and calls refreshUiState again with the owning view model and
 * itself.
 */
package app.chat;

public final class ChatStateContinuation extends pj.c_2 {

    public ChatViewModel chatOwner;
    public ChatUiState topic;
    public om.t0_2 messages;
    public int label;
    public final ChatViewModel owner;
    public Object result;
    public Object firstResult;

    public ChatStateContinuation(ChatViewModel chatViewModel, nj.d_2 continuation) {
        super(continuation);
        this.owner = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        return ChatViewModel.refreshUiState(this.owner, this);
    }
}
