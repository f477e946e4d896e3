/*
 * Claims milestones. The questId, milestoneId, flag and ids fields are set before dispatch.
 * dispatchToService then casts the service to IPlayersService and forwards all four, with this
 * call as the callback. The constructor gives the milestones factory a null client.
 */
package unnamed;

import android.os.RemoteException;

class MilestonesClaimCall extends QuestsImpl.MilestonesResultFactory{
    String questId;
    String milestoneId;
    boolean flag;
    String[] ids;

    @Override
    protected void dispatchToService(ApiResults.ApiResult service) throws RemoteException {
        invokeService((IPlayersService) service);
    }

    protected void invokeService(IPlayersService base) throws RemoteException {
        base.claimMilestones(this, questId, milestoneId, flag, ids);
    }

    protected MilestonesClaimCall() {
        super(null);
    }
}
