/*
 * Implements the Players API on top of a GoogleApiClient. The getters and intent builders call the
 * Games client from Games.getClient(api) directly and return its answer. Each load or update
 * method instead enqueues an anonymous PlayerListAdapter on the client and returns the client's
 * PendingResult; that adapter's execute makes one players-service call using the method's
 * parameters. The nested adapter classes are also the bases for the separate request classes, and
 * each one turns a failure Status into the result type its callers expect through
 * createFailedResult. PlayerListAdapter forwards the client it is given to the base constructor,
 * while the other adapters pass null.
 */
package unnamed;

import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayerEntity;

public final class PlayersApiImpl implements Players
{
@Override
public String getCurrentPlayerId(GoogleApiClient api)
{
return Games.getClient(api).getCurrentPlayerId();
}

/**
 * The anonymous adapter reads count from execute, so the parameter must be final; it goes to
 * loadPlayersPage with the flags true and false.
 */
@Override
public PendingResult<Players.PlayersResult> loadConnectedPlayers(
GoogleApiClient api, final int count)
{
return api.enqueue(new PlayerListAdapter(api)
{
@Override
protected void execute(IPlayersService service) throws RemoteException
{
service.loadPlayersPage(this, count, true, false);
}
});
}

@Override
public PendingResult<Players.PlayersResult> loadPlayer(
GoogleApiClient api, final String playerId, final boolean forceReload)
{
return api.enqueue(new PlayerListAdapter(api)
{
@Override
protected void execute(IPlayersService service)
throws RemoteException
{
service.loadPlayer(
this, playerId, forceReload);
}
});
}

/**
 * Sends the "played_with" collection with count and the flags true and false;
 * loadPlayedWithPlayers sends the same collection with false and the caller's forceReload.
 */
@Override
public PendingResult<Players.PlayersResult> loadRecentlyPlayedWith(
GoogleApiClient api, final int count)
{
return api.enqueue(new PlayerListAdapter(api)
{
@Override
protected void execute(IPlayersService service) throws RemoteException
{
service.loadPlayerCollection(this, "played_with", count, true, false);
}
});
}

@Override
public Intent getPlayerSearchIntent(GoogleApiClient api)
{
return Games.getClient(api).getPlayerSearchIntent();
}

/**
 * The Games client is given a new PlayerEntity built from the passed Player, not the Player object
 * itself.
 */
@Override
public Intent getPlayerIntent(GoogleApiClient api, Player player)
{
return Games.getClient(api).getPlayerIntent(new PlayerEntity(player));
}

@Override
public PendingResult<Players.PlayersResult> loadPlayerList(
GoogleApiClient api, final int count, final boolean forceReload)
{
return api.enqueue(new PlayerListAdapter(api)
{
@Override
protected void execute(IPlayersService service)
throws RemoteException
{
service.loadPlayersPage(
this, count, false, forceReload);
}
});
}

/**
 * Visibility is set through a PlayerListAdapter, so a failed call reports a PlayersResult with an
 * empty player buffer rather than a status-only value.
 */
@Override
public PendingResult<Players.PlayersResult> setVisibility(
GoogleApiClient api, final boolean visible)
{
return api.enqueue(new PlayerListAdapter(api)
{
@Override
protected void execute(IPlayersService service)
throws RemoteException
{
service.setVisibility(this, visible);
}
});
}

@Override
public Player getCurrentPlayer(GoogleApiClient api)
{
return Games.getClient(api).getCurrentPlayer();
}

/**
 * The query goes to loadPlayer in the player-id position, with forceReload fixed at false.
 */
@Override
public PendingResult<PlayersResult> loadPlayerByQuery(
GoogleApiClient api, final String query)
{
return api.enqueue(new PlayerListAdapter(api)
{
@Override
protected void execute(IPlayersService service)
throws RemoteException
{
service.loadPlayer(this, query, false);
}
});
}

@Override
public PendingResult<Players.PlayersResult> loadPlayedWithPlayers(
GoogleApiClient api, final int count, final boolean forceReload)
{
return api.enqueue(new PlayerListAdapter(api)
{
@Override
protected void execute(IPlayersService service)
throws RemoteException
{
service.loadPlayerCollection(this, "played_with", count, false, forceReload);
}
});
}

/**
 * The failure result is the incoming Status itself; asStatus is a protected hook that subclasses
 * can override to change it.
 */
static abstract class StatusResultAdapter extends Games.GamesCallbackBase
{
@Override
protected Result createFailedResult(Status status)
{
return asStatus(status);
}

protected Status asStatus(Status status)
{
return status;
}

protected StatusResultAdapter()
{
super(null);
}
}

/**
 * On failure, builds a PlayerResultValue that carries the failure status and reports the profile
 * as visible, with the setting marked as not explicit.
 */
static abstract class ValueResultAdapter extends Games.GamesCallbackBase
{
protected PlayerResultValue toValueResult(final Status status)
{
return new PlayerResultValue()
{
@Override
public boolean isVisible()
{
return true;
}

@Override
public boolean isVisibilityExplicit()
{
return false;
}

@Override
public Status getStatus()
{
return status;
}
};
}

@Override
protected Result createFailedResult(Status status)
{
return toValueResult(status);
}

protected ValueResultAdapter()
{
super(null);
}
}

/**
 * The failure result is a StatusResultValue that exposes just the status passed in.
 */
static abstract class StatusOnlyAdapter extends Games.GamesCallbackBase
{
public StatusResultValue toStatusResult(final Status status)
{
return new StatusResultValue()
{
@Override
public Status getStatus()
{
return status;
}
};
}

@Override
public Result createFailedResult(Status status)
{
return toStatusResult(status);
}

protected StatusOnlyAdapter()
{
super(null);
}
}

/**
 * The failure result is a StatusHolderValue wrapping the status; LoadPlayerByQueryRequest extends
 * this adapter.
 */
static abstract class StatusHolderAdapter extends Games.GamesCallbackBase
{
public StatusHolderValue toStatusHolder(final Status status)
{
return new StatusHolderValue()
{
@Override
public Status getStatus()
{
return status;
}
};
}

@Override
public Result createFailedResult(Status status)
{
return toStatusHolder(status);
}

protected StatusHolderAdapter()
{
super(null);
}
}

/**
 * Base for the player-list requests; its failure result pairs the status with a player buffer.
 */
static abstract class PlayerListAdapter extends Games.GamesCallbackBase
{
protected PlayerListAdapter(GoogleApiClient api)
{
super(api);
}

public PlayersResult toPlayersResult(final Status status)
{
return new PlayersResult()
{
@Override
public PlayerBuffer getPlayers()
{
// a failed load hands out an empty buffer
return new PlayerBuffer(DataHolder.zzbI(14));
}

@Override
public Status getStatus()
{
return status;
}

// Has nothing to free, because getPlayers creates a new buffer on every call.
@Override
public void release()
{
}
};
}

@Override
public Result createFailedResult(Status status)
{
return toPlayersResult(status);
}
}
}
