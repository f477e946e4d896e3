/*
 * Implements the Quests API on top of the players service. Each load or claim call wraps the
 * request in a one-off callback subclass and hands it to the client. Later, the callback's
 * dispatchToService forwards the captured arguments to the service, and toResult turns the
 * returned Status into the matching quest result. The intent getters ask Games.getService(client)
 * directly. The listener, dismiss and dispose calls fetch the service with false and return
 * quietly when none is available.
 */
package unnamed;

import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.quest.Milestone;
import com.google.android.gms.games.quest.Quest;

public final class QuestsImpl implements Quests {

    @Override
    public PendingResult<Quests.QuestsResult> loadQuest(GoogleApiClient client, final String questId) {
        // This call uses enqueue, while loadQuests and claimMilestones use execute. The anonymous
        // factory captures questId for the later dispatch.
        return client.enqueue(new QuestsResultFactory(client) {
            protected void invokeService(IPlayersService service) throws RemoteException {
                service.loadQuest(this, questId);
            }

            @Override
            protected void dispatchToService(ApiResults.ApiResult service) throws RemoteException {
                invokeService((IPlayersService) service);
            }
        });
    }

    @Override
    public PendingResult<Quests.QuestResult> loadQuestMilestones(GoogleApiClient client, final String questId, final String milestoneId) {
        // The QuestResult built for this call carries only the status, because its quest and
        // milestone getters return null.
        return client.enqueue(new QuestResultFactory(client) {
            @Override
            protected void dispatchToService(IPlayersService service) throws RemoteException {
                service.loadQuestMilestones(this, questId, milestoneId);
            }
        });
    }

    @Override
    public Intent getQuestIntent(GoogleApiClient client, String questId) {
        // Unlike the void methods, this one fetches the service with the single-argument
        // getService and uses it without a null check.
        return Games.getService(client).getQuestIntent(questId);
    }

    @Override
    public void setListener(GoogleApiClient client, RoomStatusListener roomStatusListener) {
        final IPlayersService service = Games.getService(client, false);
        // With no service the method returns before registerListener runs, so the listener is not
        // registered either.
        if (service == null) {
            return;
        }
        // The client registers the listener, and the reference it returns is passed to the service
        // instead of the listener itself.
        service.setListener(client.registerListener(roomStatusListener));
    }

    @Override
    public Intent getQuestsIntent(GoogleApiClient client, int[] questIds) {
        return Games.getService(client).getQuestsIntent(questIds);
    }

    @Override
    public PendingResult<Quests.MilestonesResult> loadQuests(GoogleApiClient client, final int[] ids, final int count, final boolean flag) {
        // ids, count and flag are final so the anonymous callback can still pass them when the
        // client dispatches it.
        return client.execute(new MilestonesResultFactory(client) {
            protected void invokeService(IPlayersService service) throws RemoteException {
                service.loadQuests(this, ids, count, flag);
            }

            @Override
            protected void dispatchToService(ApiResults.ApiResult service) throws RemoteException {
                invokeService((IPlayersService) service);
            }
        });
    }

    @Override
    public void disposeQuests(GoogleApiClient client) {
        final IPlayersService service = Games.getService(client, false);
        if (service == null) {
            return;
        }
        service.dispose();
    }

    @Override
    public PendingResult<Quests.MilestonesResult> claimMilestones(GoogleApiClient client, final boolean flag, final String... ids) {
        return client.execute(new MilestonesResultFactory(client) {
            @Override
            protected void dispatchToService(IPlayersService service) throws RemoteException {
                service.claimMilestones(this, flag, ids);
            }
        });
    }

    @Override
    public void dismissQuest(GoogleApiClient client, String questId) {
        final IPlayersService service = Games.getService(client, false);

        if (service == null) {
            return;
        }
        service.dismissQuest(questId);
    }

    /**
     * Builds a QuestsResult whose getQuest returns null, so only the status reaches the caller.
     */
    abstract private static class QuestsResultFactory extends Games.GamesCallbackBase {

        /**
         * The private constructor means only code inside QuestsImpl, such as the anonymous
         * subclass in loadQuest, can extend this factory.
         */
        private QuestsResultFactory(GoogleApiClient client) {
            super(client);
        }

        @Override
        public Result toResult(Status status) {
            return buildQuestsResult(status);
        }

        public Quests.QuestsResult buildQuestsResult(final Status status) {
            return new Quests.QuestsResult() {
                @Override
                public Quest getQuest() {
                    return null;
                }

                @Override
                public Status getStatus() {
                    return status;
                }
            };
        }
    }

    private abstract static class QuestResultFactory extends Games.GamesCallbackBase {
        /**
         * The constructor is private, so only code inside QuestsImpl, such as the anonymous
         * subclass in loadQuestMilestones, can extend this factory.
         */
        private QuestResultFactory(GoogleApiClient client) {
            super(client);
        }

        public Quests.QuestResult buildQuestResult(final Status status) {
            return new Quests.QuestResult() {
                @Override
                public Quest getQuest() {
                    return null;
                }

                @Override
                public Milestone getMilestone() {
                    return null;
                }

                @Override
                public Status getStatus() {
                    return status;
                }
            };
        }

        @Override
        public Result toResult(Status values) {
            return buildQuestResult(values);
        }

    }

    /**
     * This factory is package-visible with a protected constructor, so MilestonesClaimCall and
     * QuestMilestonesLoadCall extend it as well as the anonymous subclasses here.
     */
    abstract static class MilestonesResultFactory extends Games.GamesCallbackBase {
        protected MilestonesResultFactory(GoogleApiClient client) {
            super(client);
        }

        @Override
        public Result toResult(Status value) {
            return buildMilestonesResult(value);
        }

        public Quests.MilestonesResult buildMilestonesResult(final Status status) {
            return new Quests.MilestonesResult() {
                @Override
                public void release() {

                }

                @Override
                public MilestoneBuffer getMilestones() {
                    // The buffer is made from DataHolder.zzbI given only the status code, so each
                    // call produces a new buffer derived from the status alone.
                    int code = status.getStatusCode();
                    return new MilestoneBuffer(DataHolder.zzbI(code));
                }

                @Override
                public Status getStatus() {
                    return status;
                }
            };
        }
    }

}
