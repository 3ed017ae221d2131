/*
 * Runs one of two actions for a ChatPresenter when c() is called; mode chooses which. Mode 0 calls
 * h1(false) on the list's LinearLayoutManager when the panel is bound, sends a "retry" tooltip
 * analytics event, then launches PresenterRefreshTask for the presenter's tooltipTask on the view
 * model's scope. Any other mode calls h1(true), then calls j0 with the adapter's last index. Both
 * modes skip the list steps when the presenter has no binding or no list.
 */
package app.chat;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AnalyticsTracker;
import app.tooltips.ChoiceRequest;
import com.qualeren.sdk.internal.SdkUtilsKt;
import com.jalbedor.garmeria.presentation.chat.GarmeRiaChatView;
import events.AppInitializer;
import metrics.AnalyticsConstants;
import metrics.AnalyticsEvent;
import tracking.TooltipAnalytics;

/**
 * Mode 0 retries the tooltip request; any other mode pins the list to its end.
 */
public final class ChatTaskRunner extends wj.l_2 implements vj.a_2 {
    /**
     * 0 selects the retry path; every other value selects the end-of-list path.
     */
    public final int mode;
    public final ChatPresenter owner;

    public ChatTaskRunner(ChatPresenter owner, int mode) {
        super(0);
        this.mode = mode;
        this.owner = owner;
    }

    public void runScroll() {
        switch (this.mode) {
            case 0: {
                // With no binding the list steps are skipped, but the analytics event and the
                // refresh still run.
                if (this.owner.binding != null) {
                    RecyclerView listView = (GarmeRiaChatView) this.owner.binding.list;
                    if (listView != null) {
                        jm.h_2 pattern = SdkUtilsKt.hPattern;
                        RecyclerView.LayoutManager lm = listView.getLayoutManager();
                        LinearLayoutManager linearLayoutManager = null;
                        // h1 is called only when the list's layout manager is a
                        // LinearLayoutManager; any other manager, or a null one, is left alone.
                        if (lm instanceof LinearLayoutManager) {
                            linearLayoutManager = (LinearLayoutManager) lm;
                        }
                        if (linearLayoutManager != null) {
                            linearLayoutManager.h1(false);
                        }
                    }
                }
                ComposeViewModel viewModel = this.owner.viewModel;
                viewModel.getClass();
                ChoiceRequest task = this.owner.tooltipTask;
                uj.a_2.q(task, "tooltipTask");
                TooltipAnalytics analytics = viewModel.analytics;
                analytics.getClass();
                AnalyticsEvent event = AppInitializer.createDefault(AnalyticsEvent.Companion, "retry", AnalyticsConstants.TOOLTIP, null, null, 12);
                event.put("screen_types", task.screenTypes);
                // session_id is added only when shared preferences hold a topic_id; otherwise the
                // event goes out without it.
                String topicId = analytics.preferences.sharedPreferences.getString("topic_id", null);
                if (topicId != null) {
                    event.put("session_id", topicId);
                }
                ((AnalyticsTracker) analytics.tracker).send(event, false);
                // The refresh is launched on the view model's scope with its mainDispatcher, after
                // the event has been sent.
                PresenterRefreshTask refreshTask = new PresenterRefreshTask(viewModel, task, null);
                mj.a_2.Y(viewModel.scope, viewModel.mainDispatcher, refreshTask, 2);
                return;
            }
            default: {
                if (this.owner.binding != null) {
                    RecyclerView listView = (GarmeRiaChatView) this.owner.binding.list;
                    if (listView != null) {
                        jm.h_2 pattern = SdkUtilsKt.hPattern;
                        RecyclerView.LayoutManager lm = listView.getLayoutManager();
                        LinearLayoutManager linearLayoutManager = null;
                        if (lm instanceof LinearLayoutManager) {
                            linearLayoutManager = (LinearLayoutManager) lm;
                        }
                        if (linearLayoutManager != null) {
                            linearLayoutManager.h1(true);
                        }
                        RecyclerView.Adapter adapter = listView.getAdapter();
                        if (adapter != null) {
                            // An empty adapter gives lastIndex -1, so nothing is called; with 5
                            // items, j0 gets 4.
                            int lastIndex = adapter.getItemCount() - 1;
                            if (lastIndex >= 0) {
                                listView.j0(lastIndex);
                            }
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public Object c() {
        jj.q_2 value = jj.q_2.a;
        switch (this.mode) {
            case 0: {
                runScroll();
                break;
            }
            default: {
                runScroll();
                break;
            }
        }
        return value;
    }
}
