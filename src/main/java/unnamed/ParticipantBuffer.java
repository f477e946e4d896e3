/*
 * Exposes a data holder's rows as Participant objects; each get call returns a new ParticipantRef
 * over dataHolder at that position.
 */
package unnamed;

import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.ParticipantRef;

public final class ParticipantBuffer extends DataBuffer
{
  @Override
  public Participant get(int position)
  {
    return getParticipant(position);
  }

  public Participant getParticipant(int position)
  {
    return new ParticipantRef(this.dataHolder, position);
  }

  protected ParticipantBuffer()
  {
    super(null);
  }
}
