/*
 * Loads quest milestones by forwarding the quest id, milestone id, id array, count and flag to the
 * players service, with itself as the callback. QuestsImpl.MilestonesResultFactory builds the
 * result from the returned Status.
 */
package unnamed;

import android.os.RemoteException;

class QuestMilestonesLoadCall extends QuestsImpl.MilestonesResultFactory{
    String questId;
    String milestoneId;
    int[] ids;
    int count;
    boolean flag;

    @Override
    protected void dispatchToService(ApiResults.ApiResult service) throws RemoteException {
        invokeService((IPlayersService) service);
    }

    protected void invokeService(IPlayersService base) throws RemoteException {
        base.loadQuestMilestones(this, questId, milestoneId, ids, count, flag);
    }

    protected QuestMilestonesLoadCall() {
        super(null);
    }
}
