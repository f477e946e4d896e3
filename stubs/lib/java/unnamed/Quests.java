// A stand-in for a Play-services internal type that can't be had here.
package unnamed;

import android.content.Intent;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.games.quest.Milestone;
import com.google.android.gms.games.quest.Quest;

public interface Quests {
    PendingResult<Quests.QuestsResult> loadQuest(GoogleApiClient client, String questId);
    PendingResult<Quests.QuestResult> loadQuestMilestones(GoogleApiClient client, String questId, String milestoneId);
    Intent getQuestIntent(GoogleApiClient client, String questId);
    void setListener(GoogleApiClient client, RoomStatusListener roomStatusListener);
    Intent getQuestsIntent(GoogleApiClient client, int[] questIds);
    PendingResult<Quests.MilestonesResult> loadQuests(GoogleApiClient client, int[] ids, int count, boolean flag);
    void disposeQuests(GoogleApiClient client);
    PendingResult<Quests.MilestonesResult> claimMilestones(GoogleApiClient client, boolean flag, String... ids);
    void dismissQuest(GoogleApiClient client, String questId);

    interface MilestonesResult extends Result, Releasable {
        MilestoneBuffer getMilestones();
    }

    interface QuestResult extends Result {
        Quest getQuest();

        Milestone getMilestone();
    }

    interface QuestsResult extends Result {
        Quest getQuest();
    }
}
