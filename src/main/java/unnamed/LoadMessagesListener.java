/*
 * Handles the result of a Bmob query for NotifyMsg records on behalf of MessageActivity, updating
 * its list, page counter and refresh layout. A refresh that returns rows clears the list and
 * resets the page to 0 before the increment, so the page ends at 1, while other loads append. An
 * error only stops the refresh indicator.
 */
package unnamed;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import java.util.List;

import nico.styTool.MessageActivity;
import nico.styTool.NotifyMsg;

public class LoadMessagesListener extends FindListener<NotifyMsg> {

    final MessageActivity activity;

    public LoadMessagesListener(MessageActivity msgAcrivity) {

        this.activity = msgAcrivity;
    }

    @Override
    public void done(List<NotifyMsg> msgList, BmobException e) {

        if (e == null) {

            // An empty result during load-more falls through to stop the load-more indicator. In
            // any state other than refresh or load-more, the page is stepped back and the method
            // returns without touching either indicator.
            if (msgList.size() <= 0) {

                if (RefreshState.REFRESH == MessageActivity.getLoadState(this.activity)) {
                    MessageActivity.getRefreshLayout(this.activity).stopRefresh();
                    return;
                } else if (RefreshState.LOAD_MORE != MessageActivity.getLoadState(this.activity)) {

                    MessageActivity.decrementPage(this.activity);
                    return;
                }
            } else {

                if (MessageActivity.getLoadState(this.activity) == RefreshState.REFRESH) {

                    MessageActivity.getAllAdapter(this.activity).clear();
                    MessageActivity.setPageNumber(this.activity, 0);
                }
                MessageActivity.incrementPage(this.activity);
                MessageActivity.getAllAdapter(this.activity).addAll(msgList);
                MessageActivity.getMsgAdapter(this.activity).notifyDataSetChanged();
                MessageActivity.getRefreshLayout(this.activity).stopRefresh();
            }
        } else {
            MessageActivity.getRefreshLayout(this.activity).stopRefresh();
        }
        MessageActivity.getRefreshLayout(this.activity).stopLoadMore();
    }
}
